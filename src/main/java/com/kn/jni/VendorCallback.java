package com.kn.jni;

/**
 * Java peer of the native vendor callback object. Native code asks it for the vendor's platform,
 * audio, hook, alarm and Bluetooth accessory interface tables, and subclasses override the
 * kn_plt_vendor_* methods to fill them. swigCPtr holds the native object's address and
 * swigCMemOwn says whether this peer frees it.
 */
public class VendorCallback {
   private long swigCPtr;
   public boolean swigCMemOwn;

   public VendorCallback(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
   }

   public static long getCPtr(VendorCallback obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   @Override
   public void finalize() {
      delete();
   }

   public synchronized void delete() {
      // Zero address means already deleted; a second delete or the finalizer then does nothing.
      if (swigCPtr != 0)
          {
          if (swigCMemOwn)
              {
              // Ownership is cleared before the native delete, so a concurrent or later call
              // cannot free the object twice.
              swigCMemOwn = false;
              com.kn.jni.CdeApiJNI.delete_VendorCallback(swigCPtr);
              }
          // The address is dropped even when not owned, so this peer stops reaching native code
          // afterwards.
          swigCPtr=0;
          }
   }

   public void swigDirectorDisconnect() {
      // Clearing ownership first makes delete only forget the address, leaving the native object
      // alive.
      swigCMemOwn = false;
      delete();
   }

   public void swigReleaseOwnership() {
      swigCMemOwn = false;
      // Java and native sides are both told, so neither frees the object on the other's behalf.
      com.kn.jni.CdeApiJNI.VendorCallback_change_ownership(this, swigCPtr, false);
   }

   public void swigTakeOwnership() {
      // After this, delete or the finalizer frees the native object; the native side is told to
      // match.
      swigCMemOwn = true;
      com.kn.jni.CdeApiJNI.VendorCallback_change_ownership(this, swigCPtr, true);
   }

   /**
    * Creates a native object owned by this peer and links it to this Java instance, so native
    * requests reach the overrides of a subclass.
    */
   public VendorCallback() {
      this(com.kn.jni.CdeApiJNI.new_VendorCallback(), true);
      // Must follow this(...), because connecting needs swigCPtr and swigCMemOwn already set.
      com.kn.jni.CdeApiJNI.VendorCallback_director_connect(this, swigCPtr, swigCMemOwn, false);
   }

   /**
    * As in Callback: the exact base class dispatches through the native virtual method, a subclass
    * calling super reaches the explicit base implementation.
    */
   public short kn_plt_vendor_alarm_funcs(kn_vendor_alarm_interface cde_alarm_gather) {
      // The class check avoids endless recursion: native calls back into Java overrides, so
      // subclasses must reach the explicit base version.
      return (getClass() == VendorCallback.class) ? com.kn.jni.CdeApiJNI.VendorCallback_kn_plt_vendor_alarm_funcs(swigCPtr, this, kn_vendor_alarm_interface.getCPtr(cde_alarm_gather), cde_alarm_gather) : com.kn.jni.CdeApiJNI.VendorCallback_kn_plt_vendor_alarm_funcsSwigExplicitVendorCallback(swigCPtr, this, kn_vendor_alarm_interface.getCPtr(cde_alarm_gather), cde_alarm_gather);
   }

   public short kn_plt_vendor_getFactoryImpls(kn_plt_platform_interface cde_app_platform_interface, kn_plt_audio_device_interface cde_audio_device_interface) {
      // Same dispatch rule as kn_plt_vendor_alarm_funcs; getCPtr turns null tables into address 0.
      return (getClass() == VendorCallback.class) ? com.kn.jni.CdeApiJNI.VendorCallback_kn_plt_vendor_getFactoryImpls(swigCPtr, this, kn_plt_platform_interface.getCPtr(cde_app_platform_interface), cde_app_platform_interface, kn_plt_audio_device_interface.getCPtr(cde_audio_device_interface), cde_audio_device_interface) : com.kn.jni.CdeApiJNI.VendorCallback_kn_plt_vendor_getFactoryImplsSwigExplicitVendorCallback(swigCPtr, this, kn_plt_platform_interface.getCPtr(cde_app_platform_interface), cde_app_platform_interface, kn_plt_audio_device_interface.getCPtr(cde_audio_device_interface), cde_audio_device_interface);
   }

   public short kn_plt_vendor_getHookImpls(kn_plt_vendor_hook_funcs cde_hook_fucs_interface) {
      // Same dispatch rule as kn_plt_vendor_alarm_funcs; a null table is passed as address 0.
      return (getClass() == VendorCallback.class) ? com.kn.jni.CdeApiJNI.VendorCallback_kn_plt_vendor_getHookImpls(swigCPtr, this, kn_plt_vendor_hook_funcs.getCPtr(cde_hook_fucs_interface), cde_hook_fucs_interface) : com.kn.jni.CdeApiJNI.VendorCallback_kn_plt_vendor_getHookImplsSwigExplicitVendorCallback(swigCPtr, this, kn_plt_vendor_hook_funcs.getCPtr(cde_hook_fucs_interface), cde_hook_fucs_interface);
   }

   public short kn_plt_vendor_getKapBtImpls(kn_plt_kap_bt_interface bt_interface) {
      // Same dispatch rule as kn_plt_vendor_alarm_funcs; a null interface becomes address 0.
      return (getClass() == VendorCallback.class) ? com.kn.jni.CdeApiJNI.VendorCallback_kn_plt_vendor_getKapBtImpls(swigCPtr, this, kn_plt_kap_bt_interface.getCPtr(bt_interface), bt_interface) : com.kn.jni.CdeApiJNI.VendorCallback_kn_plt_vendor_getKapBtImplsSwigExplicitVendorCallback(swigCPtr, this, kn_plt_kap_bt_interface.getCPtr(bt_interface), bt_interface);
   }

}
