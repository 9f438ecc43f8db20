/*
 * Drives a single Android camera through the legacy android.hardware.Camera API and forwards every
 * preview frame, with the stored userData, to a KodCameraInterface. A configuration call
 * (setCameraSpecificData or one of the setParameters methods) stores the camera index and preview
 * settings in a Param and records the size in PocMisc. SetSurfaceView then chooses the
 * SurfaceHolder and restarts capture if it was running. Start checks PocMisc's video-call flag
 * twice and releases the camera if the call has ended. The isRunning flag is shared state:
 * onPreviewFrame forwards frames only while it is true, Stop clears it, and SwitchDevice decides
 * whether to restart from it.
 */
package com.fenmezo.mcvideo;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.fenmezo.jni.KodCameraInterface;

import java.io.IOException;
import java.util.List;

import obfuscated.APIAgent;
import obfuscated.UIController;
import obfuscated.VideoCallHandler;
import obfuscated.VideoSessionManager;
import obfuscated.CameraController;
import obfuscated.PocLogger;
import obfuscated.PocMisc;

import org.json.JSONException;
import org.json.JSONObject;

public class KodCamera implements Camera.PreviewCallback, SurfaceHolder.Callback,CameraController {

    private final String TAG = "KodCamera";
    /**
     * Camera index passed to Camera.open and Camera.getCameraInfo; the configuration methods and
     * SwitchDevice change it.
     */
    private int camIdx;
    /**
     * Opaque value stored by the configuration methods and handed back unchanged with every
     * preview frame.
     */
    private long userData;
    private Camera camera = null;
    /**
     * True only from a successful startPreview in Start until the next Stop.
     */
    private boolean isRunning = false;
    /**
     * Stays null until a configuration method runs; Start and the four-argument setParameters read
     * it without a null check, so configuration must come first.
     */
    private Param param = null;

    private static KodCamera mKodCamera;

    private SurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    private SurfaceTexture surfaceTexture = null;
    private KodCameraInterface kodCameraInterface = null;
    public native void PushFrame(byte[] data, int length, long user);

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive after Stop has cleared isRunning are dropped. kodCameraInterface must
        // already be set by setKodCameraInterfaceInstance before Start, because it is called here
        // without a check.
        if (isRunning == true) {
            kodCameraInterface.onPreviewFrame(data, data.length, userData);
        }
    }

    /**
     * Builds the instance on first use and returns that same object until setInstanceToNull clears
     * the field.
     */
    public static KodCamera getInstance() {
        if (mKodCamera == null)
            mKodCamera = new KodCamera();
        return mKodCamera;
    }

    /**
     * The next getInstance then builds a new KodCamera with empty state; callers holding the old
     * reference keep using the old object.
     */
    public void setInstanceToNull() {
        if (mKodCamera != null)
            mKodCamera = null;
    }

    /**
     * Leaves camIdx at 0 and param null until a configuration call fills them in.
     */
    private KodCamera() {
        PocLogger.logVerboseFormat(TAG, "Entering constructor of KodCamera.");
    }

    /**
     * Does the same set-up as setCameraSpecificData, except that it does not record the maximum
     * video size in PocMisc.
     */
    private KodCamera(int camIdx, int width, int height, int format, int fps1000, long userData, SurfaceView CDEsurfaceView) {
        PocLogger.logVerboseFormat(TAG, "Entering constructor od KodCamera width is %d and height is %d and fps is %d", width, height, fps1000);
        this.camIdx = camIdx;
        this.userData = userData;
        this.param = new KodCamera.Param();
        this.param.width = width;
        this.param.height = height;
        this.param.format = format;
        this.param.fps1000 = fps1000;
        VideoCallHandler.getInstance().setVideoSurface(this);
        PocMisc.getInstance().setVideoHeight(height);
        PocMisc.getInstance().setVideoWidth(width);
        SetSurfaceView(CDEsurfaceView);
    }

    /**
     * Requested preview settings. Start applies only width, height and format; fps1000 is stored
     * and logged only.
     */
    public class Param {
        public int width;
        public int height;
        public int format;
        public int fps1000;
    }

    @Override
    public void setCameraSpecificData(int camIdx, int width, int height, int format, int fps1000, long userData, SurfaceView CDEsurfaceView) {
        this.camIdx = camIdx;
        this.userData = userData;
        this.param = new KodCamera.Param();
        this.param.width = width;
        this.param.height = height;
        this.param.format = format;
        this.param.fps1000 = fps1000;
        VideoCallHandler.getInstance().setVideoSurface(this);
        PocMisc.getInstance().setVideoHeight(height);
        PocMisc.getInstance().setVideoWidth(width);
        PocMisc.getInstance().setVideoMaxHeight(param.height);
        PocMisc.getInstance().setVideoMaxWidth(param.width);
        SetSurfaceView(CDEsurfaceView);
    }

    /**
     * Capture is stopped before the holder is replaced, because Start attaches its callback and
     * the preview display to the holder. A null argument reuses the previous surfaceView. If both
     * are null, surfaceHolder keeps its current value, which may be null.
     */
    private void SetSurfaceView(SurfaceView CDEsurfaceView) {
        boolean isRun = isRunning;
        if (isRun) {
            Stop();
        }

        //Set the surface view:
        if (CDEsurfaceView != null) {
            surfaceView = CDEsurfaceView;
            this.surfaceHolder = this.surfaceView.getHolder();
            PocLogger.logVerboseFormat(TAG, "Using the surfaceview from CDE for preview");
        } else if (surfaceView != null) {
            this.surfaceHolder = surfaceView.getHolder();
            PocLogger.logVerboseFormat(TAG, "Using the surfaceview from Platform for preview");
        }
        //Restart the camera if it was running before:
        if (isRun) {
            PocLogger.logVerboseFormat(TAG, "Calling start method");
            Start();
        }
    }

    // Picks the size closest in height with a matching aspect ratio, else the size closest in height.
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        // The target is height/width, but each size is tested as width/height, with a tolerance of
        // 0.1. Example: width 480 and height 640 give a target of 1.333. A 1280x720 size (ratio
        // 1.778) is skipped, and a 640x480 size (ratio 1.333, height gap 160) is picked.
        double targetRatio = (double) height / width;
        Camera.Size optimalSize = null;
        if (sizes == null) {
            return null;
        }
        double minDiffAny = Double.MAX_VALUE;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // A size is skipped if its ratio is off by more than 0.1 or its height is not strictly
            // closer than the best so far, so the first of two equal matches wins.
            if (Math.abs((double) size.width / size.height - targetRatio) > 0.1 || !(Math.abs(size.height - height) < minDiff)) {
                continue;
            }
            minDiff = Math.abs(size.height - height);
            optimalSize = size;
        }
        // Fallback when no size matches the ratio: it ignores the ratio and takes the first size
        // whose height is nearest.
        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - height) < minDiffAny) {
                    minDiffAny = Math.abs(size.height - height);
                    optimalSize = size;
                }
            }
        }
        return optimalSize;
    }

    /**
     * Opens the camera and starts the preview.
     */
    @Override
    public int Start() {

        PocLogger.logVerboseFormat(TAG, "Inside start");
        // Return codes: 0 on success. -10 if already running, if the open failed, if the call has
        // ended or if the preview could not start. -20 if the preview surface could not be
        // attached. -30 if the camera rejected the parameters.
        if (isRunning == true) {
            PocLogger.logVerboseFormat(TAG, "Camera is already running. return");
            return -10;
        }

        try {
            camera = Camera.open(camIdx);
            PocLogger.logVerboseFormat(TAG, "Camera opened successfully");
        } catch (Exception e) {
            Log.d("IOException", e.getMessage());
            PocLogger.logVerboseFormat(TAG, "IOException:" + e.getMessage());
            return -10;
        } finally {
            // This finally block runs after both the try and the catch. Its return overrides a
            // normal exit from the try, so a camera opened after the call ended is released at
            // once and isRunning stays false.
            if (!PocMisc.getInstance().isVideoCallActive() && camera != null) {
                PocLogger.logVerboseFormat(TAG, "Video call is already disconnected. Close the camera.");
                camera.release();
                camera = null;
                return -10;
            }
        }

        try {
            // With no holder, the preview starts without a display surface. The added callback
            // lets surfaceCreated and surfaceDestroyed attach and detach the camera as the surface
            // comes and goes.
            if (surfaceHolder != null) {
                PocLogger.logVerboseFormat(TAG, "adding surfaceholdercallback");
                surfaceHolder.addCallback(this);
                camera.setPreviewDisplay(surfaceHolder);
                int orientation = getPreviewOrientation();
                camera.setDisplayOrientation(orientation);
            }
        } catch (IOException e) {
            Log.d("IOException", e.getMessage());
            PocLogger.logVerboseFormat(TAG, "IOException:" + e.getMessage());
            // Stop releases the camera opened above and removes the holder callback again.
            Stop();
            return -20;
        }

        Camera.Parameters parameters = camera.getParameters();
        parameters.getSupportedPreviewSizes();
        // The requested size is passed as is. A size the device does not support shows up as a
        // RuntimeException from setParameters below, which gives -30.
        parameters.setPreviewSize(param.width, param.height);
        PocLogger.logVerboseFormat(TAG, "Param width and height is %d, %d and format is %d", param.width, param.height, param.format);
        parameters.setPreviewFormat(param.format);

        // Continuous-picture focus is preferred, then auto. If the device supports neither, its
        // default focus mode stays.
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            PocLogger.logVerboseFormat(TAG, "RuntimeException:" + e.getMessage());
            // A dropped call is left to the finally below, which frees the camera and returns -10.
            if (PocMisc.getInstance().isVideoCallActive()) Stop();
            return -30;
        } finally {
            // After a successful setParameters, this check still frees the camera if the call
            // ended in the meantime, and returns -10.
            if (!PocMisc.getInstance().isVideoCallActive() && camera != null) {
                PocLogger.logVerboseFormat(TAG, "Video call is already disconnected. Close the camera.");
                camera.release();
                camera = null;
                return -10;
            }
        }

        try {
            // The frame callback is set before startPreview so that the first frames reach
            // onPreviewFrame. isRunning turns true only once startPreview has returned.
            camera.setPreviewCallback(this);
            camera.startPreview();
            isRunning = true;
            VideoSessionManager.getInstance().setCameraOn(true);
            PocLogger.logVerboseFormat(TAG, "After startPreview:");
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "Exception while setting the preview:" + e.getMessage());
            Stop();
            return -10;
        }
        return 0;
    }

    @Override
    public synchronized void Stop() {
        PocLogger.logVerboseFormat(TAG, "Entering stop camera");
        try {
            isRunning = false;
            VideoSessionManager.getInstance().setCameraOn(false);
            if (camera == null) {
                PocLogger.logVerboseFormat(TAG, "Camera instance is null. returning");
                return;
            }
            if (surfaceHolder != null)
                surfaceHolder.removeCallback(this);
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "Exception in stop camera");
        }
        PocLogger.logVerboseFormat(TAG,"Exiting stop camera");
    }

    @Override
    public int SwitchDevice(int camIdx) {
        boolean isRunningBeforeSwitch = isRunning;
        PocLogger.logVerboseFormat(TAG, "Switching camera device from %d to %d", this.camIdx, camIdx);
        int oldCamIdx = this.camIdx;
        if (isRunningBeforeSwitch) {
            Stop();
        }
        this.camIdx = camIdx;
        if (isRunningBeforeSwitch) {
            int status = Start();
            if (status != 0) {//If camera device did not switch successfully
                //restore old camIdx
                this.camIdx = oldCamIdx;
                //start with previous camIdx
                Start();
                return status;
            }
        }
        return 0;
    }

    /**
     * Returns 0 when APIAgent has no Activity. A rotation value outside the four cases counts as 0
     * degrees.
     */
    private int getPreviewOrientation() {

        int previewRotateDegree = 0;
        Activity activity = APIAgent.getInstance().getActivity();
        if (activity != null) {

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(camIdx, info);
            int rotation = APIAgent.getInstance().getActivity().getWindowManager().getDefaultDisplay()
                    .getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Example for a front camera: sensor orientation 270 with the display at 90 gives
                // (270+90)%360 = 0, and mirroring gives (360-0)%360 = 0.
                previewRotateDegree = (info.orientation + degrees) % 360;
                previewRotateDegree = (360 - previewRotateDegree) % 360; // compensate the mirror
            } else { // back-facing
                // Example for a back camera: sensor orientation 90 with the display at 0 gives
                // (90-0+360)%360 = 90.
                previewRotateDegree = (info.orientation - degrees + 360) % 360;
            }
        }
        return previewRotateDegree;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        PocLogger.logVerboseFormat(TAG, "VideoCaptureAndroid::surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        PocLogger.logVerboseFormat(TAG, "VideoCaptureAndroid::surfaceCreated");
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            PocLogger.logVerboseFormat(TAG, "Failed to set the preview surface!", e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        PocLogger.logVerboseFormat(TAG, "VideoCaptureAndroid::surfaceDestroyed!");
        try {
            if (camera != null) {
                camera.setPreviewDisplay(null);
            }
        } catch (IOException e) {
            PocLogger.logVerboseFormat(TAG, "Failed to clear preview surface!");
        } catch (RuntimeException e1) {
            PocLogger.logVerboseFormat(TAG, "Clear preview surface useless!");
        }
    }

    @Override
    public void setDisplayOrientation() {
        PocLogger.logVerboseFormat(TAG, "Entering setDisplayOrientation");
        try {
            if (camera != null) {
                int orientation = getPreviewOrientation();
                camera.setDisplayOrientation(orientation);
            }
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "IOException in setPreviewCallback:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void setKodCameraInterfaceInstance(KodCameraInterface kodCameraInstance) {
        kodCameraInterface = kodCameraInstance;
        VideoCallHandler.getInstance().setCameraInterface(kodCameraInstance);
    }

    @Override
    public void setParameters(int camIdx, int width, int height, int format, int fps1000, long userData, SurfaceView CDEsurfaceView) {
        PocLogger.logVerboseFormat(TAG, "Entering setParameters and fps s %d", fps1000);
        this.camIdx = camIdx;
        this.userData = userData;
        this.param = new KodCamera.Param();
        this.param.width = width;
        this.param.height = height;
        this.param.format = format;
        this.param.fps1000 = fps1000;
        PocMisc.getInstance().setVideoHeight(height);
        PocMisc.getInstance().setVideoWidth(width);
        SetSurfaceView(CDEsurfaceView);
    }

    @Override
    public int setParameters(int camIdx, int width, int height, int fps1000) {
        PocLogger.logVerboseFormat(TAG, "Entering setParameters");
        this.camIdx = camIdx;
        this.param.width = width;
        this.param.height = height;
        this.param.fps1000 = fps1000;
        PocMisc.getInstance().setVideoHeight(height);
        PocMisc.getInstance().setVideoWidth(width);
        SetSurfaceView(null);
        return 1;
    }

    @Override
    public void restartCamera() {
    }

    @Override
    public void restartPreview() {
    }

    @Override
    public void setPreviewCallback(View CDEsurfaceView) {

        PocLogger.logVerboseFormat(TAG, "Entering setPreviewCallback");
        try {
            if (camera != null) {
                if (surfaceHolder != null)
                    surfaceHolder.removeCallback(this);
                surfaceView = (SurfaceView) CDEsurfaceView;
                this.surfaceHolder = surfaceView.getHolder();
                surfaceHolder.addCallback(this);
                camera.setPreviewDisplay(surfaceHolder);
                int orientation = getPreviewOrientation();
                camera.setDisplayOrientation(orientation);
            }
        } catch (IOException e) {
            PocLogger.logVerboseFormat(TAG, "IOException in setPreviewCallback:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void unsetSurfaceView() {
        surfaceHolder = null;
        surfaceView = null;
    }

    @Override
    public int SwitchDevice(int camIdx, int facing) {
        boolean isRunningBeforeSwitch = isRunning;
        PocLogger.logVerboseFormat(TAG, "Switching camera device from %d to %d", this.camIdx, camIdx);
        int oldCamIdx = this.camIdx;
        if (isRunningBeforeSwitch) {
            Stop();
        }
        this.camIdx = camIdx;
        if (isRunningBeforeSwitch) {
            int status = Start();
            if (status != 0) {//If camera device did not switch successfully
                //restore old camIdx
                this.camIdx = oldCamIdx;
                //start with previous camIdx
                Start();
                // The failure path sends only callId, through onCameraSwitchFailed. The success
                // path sends cameraId and callId through onCameraSwitched.
                JSONObject cameraDetails = new JSONObject();
                try {
                    cameraDetails.put("callId", 0);
                    UIController.getInstance().getCameraDetailsListener().onCameraSwitchFailed(cameraDetails);
                } catch (JSONException e) {
                    PocLogger.logVerboseFormat(TAG, "Exception while framing json object:" + e.getMessage());
                }
                return status;
            }
        }
        JSONObject cameraDetail = new JSONObject();
        try {
            cameraDetail.put("cameraId", camIdx);
            cameraDetail.put("callId", 0);
            UIController.getInstance().getCameraDetailsListener().onCameraSwitched(cameraDetail);
        } catch (JSONException e) {
            PocLogger.logVerboseFormat(TAG, "Exception while framing the JSON object:" + e.getMessage());
        }
        return 0;
    }
}
