/* Part of the plain stand-in for the chart library: which index a search returns when the value is
   not in the list. */
package com.ixvevio.data.numerics;

public enum SearchMode {
    Exact, Nearest, RoundDown, RoundUp
}
