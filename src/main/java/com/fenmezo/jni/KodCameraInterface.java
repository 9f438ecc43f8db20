/*
 * Connects a native video engine to a camera controller. The constructor picks a CameraController
 * from ServiceRegistry by interface type, registers itself on it, and hands over size, format,
 * fps, the native handle and the preview surface. Later control calls are forwarded to that
 * controller, and Start, SwitchDevice and setParameters then tell the LifecyclePlugin app listener
 * that video state changed. Frames come back through onPreviewFrame into the native PushFrame. The
 * static onDecoderResolutionChange stores the decoder size in PocMisc and notifies the listener
 * only while reception is initialising or started.
 */
package com.fenmezo.jni;

import android.view.SurfaceView;

import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;

import obfuscated.ServiceRegistry;
import obfuscated.CameraController;
import obfuscated.InterfaceType;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.LifecyclePlugin;

public class KodCameraInterface {
    public final String logTag = "KodCameraInterface";

    /**
     * Stays null when the registry has no controller for the chosen type. Start and Stop check for
     * this, but the other forwarding methods call it directly, so they need the constructor to
     * have found a controller.
     */
    public CameraController cameraDevice = null;

    public KodCameraInterface(int rink, int width, int height, int format, int fps, long podcomNativeInstance,
            SurfaceView surfaceView) {
        PocLogger.logVerboseFormat(logTag,
                "Entering constructor of KodCameraInterface width is %d and height is %d and fps is %d and format is %d",
                width, height, fps, format);

        // 99 selects the external camera interface
        InterfaceType cameraType = InterfaceType.ENUM_CAMERA_INTERFACE;
        if (rink == 99) {
            cameraType = InterfaceType.ENUM_EXT_CAMERA_INTERFACE;
        }

        cameraDevice = (CameraController) ServiceRegistry.getInstance().getInterface(cameraType);

        if (cameraDevice != null) {
            cameraDevice.setKodCameraInterfaceInstance(this);
            cameraDevice.setCameraSpecificData(rink, width, height, format, fps, podcomNativeInstance, surfaceView);
        } else {
            PocLogger.logVerboseFormat(logTag, "KodCamera object not found");
        }
    }

    public static int onDecoderResolutionChange(int x, int y) {
        PocLogger.logVerboseFormat("KodCameraInterface", "Entering onDecoderResolutionChange. width and height is %d and %d", x, y);
        // The incoming width x is stored as the ROI X and the height y as the ROI Y.
        PocMisc.getInstance().setRoiX(x);
        PocMisc.getInstance().setRoiY(y);
        // Only in RX_INIT or RX_STARTED does a resolution change reach the listener. In any other
        // transmission status the ROI values are still stored, but nobody is told.
        if ((PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_INIT)
                || (PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED)) {
            if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                LifecyclePlugin.Instance.getInstance().getAppListener().onVideoStateChanged();
            }
        }

        // Reports 1 to the caller whether or not the listener was notified.
        return 1;
    }

    public int Start() {
        PocLogger.logVerboseFormat(logTag, "Inside start");
        int ret = 0;
        // With no active video call, the controller is not touched, the listener is not notified,
        // and 0 is returned.
        if (!PocMisc.getInstance().isVideoCallActive()) {
            PocLogger.logVerboseFormat(logTag, "Video call is not active.. So returning");
            return 0;
        }
        try {
            if (cameraDevice != null) {
                ret = cameraDevice.Start();
            }
        } catch (Exception e) {
            // An exception from the controller is only logged. ret stays 0 and the listener is
            // still notified below.
            PocLogger.logVerboseFormat(logTag, "Exception in Strat:" + e.getMessage());
        }
        if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
            LifecyclePlugin.Instance.getInstance().getAppListener().onVideoStateChanged();
        }

        return ret;
    }

    public void Stop() {
        PocLogger.logVerboseFormat(logTag, "Entering stop camera");
        if (cameraDevice != null) {
            cameraDevice.Stop();
        }
    }

    public int SwitchDevice(int rink) {
        int ret = cameraDevice.SwitchDevice(rink);
        if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
            LifecyclePlugin.Instance.getInstance().getAppListener().onVideoStateChanged();
        }
        return ret;
    }

    public int setParameters(int r, int x, int y, int z) {
        PocLogger.logVerboseFormat(logTag, "Entering setParameters width is %d and height is %d and fps is %d", x, y, z);
        // The four values are passed through in the same order; the log treats x, y and z as
        // width, height and fps.
        int ret = cameraDevice.setParameters(r, x, y, z);
        if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
            LifecyclePlugin.Instance.getInstance().getAppListener().onVideoStateChanged();
        }
        return ret;
    }

    /**
     * A native method: its body comes from a JNI library, and calling it before that library is
     * loaded throws UnsatisfiedLinkError.
     */
    public native void PushFrame(byte[] p, int deviceId, long pOdcom);

    public native void PushFramePassthrough(byte[] p, int deviceId, long pOdcom);

    public String getCameraClassName() {
        return cameraDevice.getClass().getSimpleName();
    }

    public void onPreviewFrame(byte[] frame, int frameSize, long pOdcomContext) {
        // The frame size goes into PushFrame's second parameter and the context handle into its
        // third.
        KodCameraInterface.this.PushFrame(frame, frameSize, pOdcomContext);
    }

    public void restartCamera() {
        cameraDevice.restartCamera();
    }

    public void restartPreview() {
        cameraDevice.restartPreview();
    }

    public void setPreviewOrientation() {
        cameraDevice.setDisplayOrientation();
    }

    public void unsetSurfaceView() {
        cameraDevice.unsetSurfaceView();
    }
}
