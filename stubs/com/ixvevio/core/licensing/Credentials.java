/* Part of the plain stand-in for the chart library: the licence state, read from the native
   credentials. The stand-in's native side holds no licence and accepts no key, so the licence is
   never valid and no feature is licensed. */
package com.ixvevio.core.licensing;

import com.ixvevio.core.cpp.NativeCredentials;

public class Credentials {
    public static final String FEATURE_2D = NativeCredentials.getLicenseFeatureNameAndroid2d();

    public static boolean isLicenseValid() {
        return NativeCredentials.checkLicenseValid();
    }

    public static boolean hasFeature(String featureName) {
        return NativeCredentials.hasFeature(featureName) != 0;
    }
}
