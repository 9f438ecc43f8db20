package obfuscated;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.fenmezo.mcvideo.AutoFitTextureView;

/**
 * These are the camera preview, recording, layout and timer operations for one video window.
 */
public interface VideoWindowController {

    void attachContext(Context context);
    void attachWebView(WebView webview);
    AutoFitTextureView getTextureView();

    void setMuted(boolean isMuted);

    boolean isRecording();

    void releaseCamera();

    void updateUi();
    ViewGroup getRootView();
    void setFileName(String path);
    void hidePreview();
    void showPreview();

    void prepareRecorder();

    void pausePreview();

    void resumePreview();

    void openCamera(Context context, int mCamera);

    FrameLayout getPreviewFrame();

    void closeCamera();
    void startRecording();
    void stopRecording();
    void setOutputPath(String outputFile);
    void setCallback(VideoWindowType videoWindow);


    void onResume();

    void onPause();

    void setDisplayRotation(int rotation);

    void setPaused(boolean isPaused);
    void resetCamera();

    /**
     * Position and size come as raw ints, along with visibility, screen rotation and an operation
     * code.
     */
    void setLayout(int x, int y, int width, int height, int visibility, int screenRotation, int operation);

    void setFlash(boolean flashEnabled);

    void setZoom(int zoomValue);

    void startTimer();

    void stopTimer();
    void setOrientation(int orientation);

    /** Whether the video window is on screen. */
    boolean isVisible();

    /** Switches the window mode (1: the app could not come to the foreground in embedded mode). */
    void setMode(int mode);

    /** Opens the video window's activity, passing the launch extra. */
    void launch(Context context, String extra);
}
