/*
 * Java access to native credential and license functions through JNI. Nearly all members are
 * static and forward their arguments to a same-named native function, returning its result
 * unchanged. The instance side follows the same pattern as the other native handles: nativePtr
 * holds the address, swigCMemOwn says whether this object frees it, and delete or finalize
 * releases it.
 */
package com.ixvevio.core.cpp;

public class NativeCredentials {
  public transient boolean swigCMemOwn;
  private transient long nativePtr;

  public NativeCredentials(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Each static query holds no Java state and returns whatever the native function reports.
   */
  public static boolean checkLicenseValid() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid();
  }

  public static boolean checkMachineIdValid() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkMachineIdValid();
  }

  public static boolean checkTrial() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkTrial();
  }

  public static String dump() {
    return IxveVioCoreNativeJNI.NativeCredentials_dump();
  }

  public static boolean getAllowDebugging() {
    return IxveVioCoreNativeJNI.NativeCredentials_getAllowDebugging();
  }

  /**
   * Returns 0 for a null object, otherwise the held address.
   */
  public static long getCPtr(NativeCredentials obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public static String getExpiryDate() {
    return IxveVioCoreNativeJNI.NativeCredentials_getExpiryDate();
  }

  /**
   * The count is returned exactly as the native function gives it; no range check is made here.
   */
  public static int getLicenseDaysRemaining() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseDaysRemaining();
  }

  public static String getLicenseFeatureNameAndroid2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid2d();
  }

  public static String getLicenseFeatureNameAndroid3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid3d();
  }

  public static String getLicenseFeatureNameEnterprise() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameEnterprise();
  }

  public static String getLicenseFeatureNameIos2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameIos2d();
  }

  public static String getLicenseFeatureNameIos3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameIos3d();
  }

  public static String getLicenseFeatureNameWpf2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameWpf2d();
  }

  public static String getLicenseFeatureNameWpf3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameWpf3d();
  }

  public static int getLicenseType() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseType();
  }

  public static String getProductCode() {
    return IxveVioCoreNativeJNI.NativeCredentials_getProductCode();
  }

  /**
   * Returns the native int result as is, not a boolean.
   */
  public static int hasFeature(String featureName) {
    return IxveVioCoreNativeJNI.NativeCredentials_hasFeature(featureName);
  }

  /**
   * Every setter and merger passes the key straight through and returns the native success flag.
   */
  public static boolean mergeRuntimeLicenseKey(String licenseKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_mergeRuntimeLicenseKey(licenseKey);
  }

  public static boolean mergeRuntimeLicenseKeyW(String licenseKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_mergeRuntimeLicenseKeyW(licenseKey);
  }

  /**
   * Calls the native reset with no arguments and returns nothing.
   */
  public static void resetRuntimeLicense() {
    IxveVioCoreNativeJNI.NativeCredentials_resetRuntimeLicense();
  }

  public static boolean setRuntimeLicenseKey(String licenseKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKey(licenseKey);
  }

  public static boolean setRuntimeLicenseKeyW(String licenseKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKeyW(licenseKey);
  }

  /**
   * Frees the native object at most once, and only when owned. Zeroing nativePtr afterwards makes
   * repeated calls harmless. For an unowned handle it only clears the pointer.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVioCoreNativeJNI.delete_NativeCredentials(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public void finalize() {
    // Releases an owned native object if delete was never called explicitly.
    delete();
  }

  public NativeCredentials() {
    // Creates a native object and marks this handle as its owner.
    this(IxveVioCoreNativeJNI.new_NativeCredentials(), true);
  }

}
