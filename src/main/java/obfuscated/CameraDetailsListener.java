package obfuscated;

import org.json.JSONObject;

/**
 * Told which camera a video call uses, or that switching failed.
 * Registered in UIController; its getCameraDetailsListener() gives it to the callers.
 */
public interface CameraDetailsListener {

    void onCameraSwitched(JSONObject cameraDetails);

    void onCameraSwitchFailed(JSONObject cameraDetails);
}
