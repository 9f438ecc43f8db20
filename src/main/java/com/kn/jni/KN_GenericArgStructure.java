/*
 * Wraps a native generic argument record holding a data type tag, an untyped data pointer and a
 * string array length, either owned or borrowed as set by the construction flag. The tag is
 * written as a raw int but read back through KN_GENERIC_DATA_TYPE.swigToEnum.
 */
package com.kn.jni;

public class KN_GenericArgStructure {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_GenericArgStructure(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GenericArgStructure obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_GenericArgStructure(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDataType(int value) {
    CdeApiJNI.KN_GenericArgStructure_dataType_set(swigCPtr, this, value);
  }

  public KN_GENERIC_DATA_TYPE getDataType() {
    // Throws IllegalArgumentException if the stored tag is outside 0 to 3, so set it from a
    // constant's swigValue(), for example 2 for UINT_P.
    return KN_GENERIC_DATA_TYPE.swigToEnum(CdeApiJNI.KN_GenericArgStructure_dataType_get(swigCPtr, this));
  }

  public void setData(SWIGTYPE_p_void value) {
    CdeApiJNI.KN_GenericArgStructure_data_set(swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
  }

  public SWIGTYPE_p_void getData() {
    long cPtr = CdeApiJNI.KN_GenericArgStructure_data_get(swigCPtr, this);
    // A zero pointer comes back as null. Otherwise the wrapper does not own the data, so deleting
    // it leaves the data in place.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setGenericStringArrayLen(int value) {
    CdeApiJNI.KN_GenericArgStructure_genericStringArrayLen_set(swigCPtr, this, value);
  }

  public int getGenericStringArrayLen() {
    return CdeApiJNI.KN_GenericArgStructure_genericStringArrayLen_get(swigCPtr, this);
  }

  public KN_GenericArgStructure() {
    this(CdeApiJNI.new_KN_GenericArgStructure(), true);
  }

}
