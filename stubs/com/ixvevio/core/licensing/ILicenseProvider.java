/* Part of the plain stand-in for the chart library: checks whether an object may use a licensed
   feature. */
package com.ixvevio.core.licensing;

public interface ILicenseProvider {
    void validate(Object object);
}
