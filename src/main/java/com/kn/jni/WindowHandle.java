package com.kn.jni;

/**
 * Handle to the native window record that KN_setVideoWindow hands to the video engine. setWindow
 * stores the Android surface the engine renders into.
 */
public class WindowHandle {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public WindowHandle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(WindowHandle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so a later delete or finalize never frees
        // the record twice; swigCPtr then goes to 0.
        swigCMemOwn = false;
        CdeApiJNI.delete_WindowHandle(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setWindow(Object window) {
    CdeApiJNI.WindowHandle_setWindow(swigCPtr, this, window);
  }

  public WindowHandle() {
    this(CdeApiJNI.new_WindowHandle(), true);
  }

}
