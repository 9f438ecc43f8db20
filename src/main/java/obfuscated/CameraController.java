package obfuscated;

import android.view.SurfaceView;
import android.view.View;

import com.fenmezo.jni.KodCameraInterface;

/**
 * A video capture source the native camera bridge (KodCameraInterface) drives: the device camera
 * (com.fenmezo.mcvideo.KodCamera) or an external body-worn camera (KodExtCamera). ServiceRegistry
 * loads both by class name through their static getInstance().
 */
public interface CameraController {

    /** Starts capture; 0 on success, a negative code on failure. */
    int Start();

    void Stop();

    /** Switches to camera camIdx; 0 on success. */
    int SwitchDevice(int camIdx);

    /** Switches to camera camIdx of the given facing; the device camera also tells the UI. */
    default int SwitchDevice(int camIdx, int facing) {
        // By default the facing argument is dropped; only sources that override this use it.
        return SwitchDevice(camIdx);
    }

    void restartCamera();

    void restartPreview();

    void setKodCameraInterfaceInstance(KodCameraInterface kodCameraInstance);

    void setDisplayOrientation();

    /**
     * Returns a status, while the seven-argument overload below returns nothing.
     */
    int setParameters(int camIdx, int width, int height, int fps1000);

    /** Sets the capture parameters and the preview surface, as setCameraSpecificData does. */
    default void setParameters(int camIdx, int width, int height, int format, int fps1000, long userData, SurfaceView CDEsurfaceView) {
        // Only a forward: setting parameters and setting camera-specific data do the same work.
        setCameraSpecificData(camIdx, width, height, format, fps1000, userData, CDEsurfaceView);
    }

    void setCameraSpecificData(int camIdx, int width, int height, int format, int fps1000, long userData, SurfaceView CDEsurfaceView);

    /** Attaches a preview view; sources without a local preview keep their own surface. */
    default void setPreviewCallback(View CDEsurfaceView) {
        // The default only logs, and the given view is never attached.
        PocLogger.logVerboseFormat("CameraController", "setPreviewCallback: no local preview for " + getClass().getSimpleName());
    }

    void unsetSurfaceView();
}
