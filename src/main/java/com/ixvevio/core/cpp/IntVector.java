/*
 * Java handle to a native int vector reached through JNI. nativePtr holds the native address, and
 * swigCMemOwn records whether this object frees it. Every method forwards the pointer, this object
 * and its arguments to the matching native function.
 */
package com.ixvevio.core.cpp;

public class IntVector {
  public transient boolean swigCMemOwn;
  private transient long nativePtr;

  public IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Returns 0 for a null object, otherwise the held address.
   */
  public static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public void add(int elem) {
    IxveVioCoreNativeJNI.IntVector_add(nativePtr, this, elem);
  }

  public long capacity() {
    return IxveVioCoreNativeJNI.IntVector_capacity(nativePtr, this);
  }

  public void clear() {
    IxveVioCoreNativeJNI.IntVector_clear(nativePtr, this);
  }

  /**
   * Frees the native vector at most once, and only when owned. Zeroing nativePtr afterwards makes
   * later calls no-ops. An unowned handle only drops its pointer.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVioCoreNativeJNI.delete_IntVector(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public void finalize() {
    // Frees an owned native vector if delete was never called.
    delete();
  }

  public int get(int index) {
    return IxveVioCoreNativeJNI.IntVector_get(nativePtr, this, index);
  }

  public boolean isEmpty() {
    return IxveVioCoreNativeJNI.IntVector_isEmpty(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVioCoreNativeJNI.IntVector_reserve(nativePtr, this, n);
  }

  public void set(int index, int val) {
    IxveVioCoreNativeJNI.IntVector_set(nativePtr, this, index, val);
  }

  public long size() {
    return IxveVioCoreNativeJNI.IntVector_size(nativePtr, this);
  }

  public IntVector() {
    // Allocates a new native vector and takes ownership of it, so delete will free it.
    this(IxveVioCoreNativeJNI.new_IntVector__SWIG_0(), true);
  }

  /**
   * Passes n to the sized native allocator and also takes ownership.
   */
  public IntVector(long n) {
    this(IxveVioCoreNativeJNI.new_IntVector__SWIG_1(n), true);
  }

}
