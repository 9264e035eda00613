/* Part of the plain stand-in for the chart library: the Java side of the library's native core.
   There is no native library here; this class answers for it. The licence side refuses: no key
   is accepted, no licence is valid, no feature is licensed and no trial runs. The int vectors are
   kept in a map by handle. */
package com.ixvevio.core.cpp;

import java.util.Arrays;
import java.util.HashMap;

public class IxveVioCoreNativeJNI {
    /**
     * The vectors are kept in this map under handles taken from a counter that starts at 1, where
     * the library's native code would hand out handles to native objects. After delete_IntVector,
     * or for a handle that was never issued, store gives null, so each IntVector_ call on that
     * handle throws NullPointerException.
     */
    private static final HashMap<Long, IntStore> intVectors = new HashMap<>();
    private static long nextHandle = 1;

    private static final class IntStore {
        int[] items = new int[0];
        int size;
    }

    private static synchronized long newHandle() {
        return nextHandle++;
    }

    private static synchronized IntStore store(long handle) {
        return intVectors.get(handle);
    }

    // Licence

    public static boolean NativeCredentials_checkLicenseValid() {
        return false;
    }

    public static boolean NativeCredentials_checkMachineIdValid() {
        return false;
    }

    public static boolean NativeCredentials_checkTrial() {
        return false;
    }

    public static String NativeCredentials_dump() {
        return "No licence";
    }

    public static boolean NativeCredentials_getAllowDebugging() {
        return false;
    }

    public static String NativeCredentials_getExpiryDate() {
        return "";
    }

    public static int NativeCredentials_getLicenseDaysRemaining() {
        return 0;
    }

    public static String NativeCredentials_getLicenseFeatureNameAndroid2d() {
        return "Android2D";
    }

    public static String NativeCredentials_getLicenseFeatureNameAndroid3d() {
        return "Android3D";
    }

    public static String NativeCredentials_getLicenseFeatureNameEnterprise() {
        return "Enterprise";
    }

    public static String NativeCredentials_getLicenseFeatureNameIos2d() {
        return "iOS2D";
    }

    public static String NativeCredentials_getLicenseFeatureNameIos3d() {
        return "iOS3D";
    }

    public static String NativeCredentials_getLicenseFeatureNameWpf2d() {
        return "WPF2D";
    }

    public static String NativeCredentials_getLicenseFeatureNameWpf3d() {
        return "WPF3D";
    }

    public static int NativeCredentials_getLicenseType() {
        return 0;
    }

    public static String NativeCredentials_getProductCode() {
        return "";
    }

    public static int NativeCredentials_hasFeature(String featureName) {
        return 0;
    }

    public static boolean NativeCredentials_mergeRuntimeLicenseKey(String licenseKey) {
        return false;
    }

    public static boolean NativeCredentials_mergeRuntimeLicenseKeyW(String licenseKey) {
        return false;
    }

    public static void NativeCredentials_resetRuntimeLicense() {
    }

    public static boolean NativeCredentials_setRuntimeLicenseKey(String licenseKey) {
        return false;
    }

    public static boolean NativeCredentials_setRuntimeLicenseKeyW(String licenseKey) {
        return false;
    }

    /**
     * In this stub the credentials handle is only the next counter value and nothing is stored
     * under it, so delete_NativeCredentials has nothing to release and ignores its argument.
     */
    public static long new_NativeCredentials() {
        return newHandle();
    }

    public static void delete_NativeCredentials(long handle) {
    }

    // Int vectors

    public static long new_IntVector__SWIG_0() {
        long handle = newHandle();
        synchronized (IxveVioCoreNativeJNI.class) {
            intVectors.put(handle, new IntStore());
        }
        return handle;
    }

    public static long new_IntVector__SWIG_1(long size) {
        long handle = new_IntVector__SWIG_0();
        IntStore store = store(handle);
        store.items = new int[(int) size];
        store.size = (int) size;
        return handle;
    }

    public static synchronized void delete_IntVector(long handle) {
        intVectors.remove(handle);
    }

    public static void IntVector_add(long handle, IntVector vector, int value) {
        IntStore store = store(handle);
        if (store.size == store.items.length) {
            store.items = Arrays.copyOf(store.items, Math.max(4, store.size * 2));
        }
        store.items[store.size++] = value;
    }

    public static long IntVector_capacity(long handle, IntVector vector) {
        return store(handle).items.length;
    }

    public static void IntVector_clear(long handle, IntVector vector) {
        store(handle).size = 0;
    }

    public static int IntVector_get(long handle, IntVector vector, int index) {
        IntStore store = store(handle);
        if (index < 0 || index >= store.size) {
            throw new IndexOutOfBoundsException("vector index out of range");
        }
        return store.items[index];
    }

    public static boolean IntVector_isEmpty(long handle, IntVector vector) {
        return store(handle).size == 0;
    }

    public static void IntVector_reserve(long handle, IntVector vector, long capacity) {
        IntStore store = store(handle);
        if (capacity > store.items.length) {
            store.items = Arrays.copyOf(store.items, (int) capacity);
        }
    }

    public static void IntVector_set(long handle, IntVector vector, int index, int value) {
        IntStore store = store(handle);
        if (index < 0 || index >= store.size) {
            throw new IndexOutOfBoundsException("vector index out of range");
        }
        store.items[index] = value;
    }

    public static long IntVector_size(long handle, IntVector vector) {
        return store(handle).size;
    }
}
