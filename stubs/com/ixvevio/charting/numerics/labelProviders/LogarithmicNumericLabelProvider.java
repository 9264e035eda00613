/* Part of the plain stand-in for the chart library: labels of a logarithmic axis (numeric labels
   in the axis's exponent format). */
package com.ixvevio.charting.numerics.labelProviders;

public class LogarithmicNumericLabelProvider extends NumericLabelProvider {
}
