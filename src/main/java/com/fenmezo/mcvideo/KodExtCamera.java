/*
 * Streams video and audio from an ExternalCamera to native code and shows the video locally on the
 * app's TextureView. The native interface and its userData arrive first through
 * setKodCameraInterfaceInstance and setCameraSpecificData. Start then builds a Surface on the
 * TextureView, clears it to black, attaches ExternalAudio and starts the camera with
 * cameraListener. Each video frame is pushed to native code, preceded by the stored SPS/PPS
 * buffers on key frames, and is fed to a MediaDecoder drawing onto the Surface. Audio goes to
 * ExternalAudioDecoder, and CanvasMessage shows connection status text over the video. The
 * listener callbacks are synchronized on the listener object, and Stop takes the same lock while
 * changing isRunning, the decoder and the surface.
 */
package com.fenmezo.mcvideo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmezo.jni.KodCameraInterface;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import obfuscated.CameraController;
import obfuscated.PocMisc;
import obfuscated.DroidApiManager;
import obfuscated.LifecyclePlugin;
import obfuscated.PocLogger;
import obfuscated.UiThread;
import obfuscated.VideoCallHandler;

/**
 * Camera controller that streams video from an external camera to native code.
 */

@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal"})
public class KodExtCamera implements CameraController, SurfaceHolder.Callback {
    private static final String TAG = "KodExtCamera";
    // Single shared instance, created by getInstance on first use.
    private static KodExtCamera mCamera;
    private KodCameraInterface kodCameraInterface = null;
    private boolean isRunning = false;
    // Starts at the same 640x360 that Start sets as the texture buffer size, and is replaced when
    // stream metadata arrives.
    private Size mVideoSize = new Size(640, 360);
    private TextureView mTextureView;
    private Matrix mTextureMatrix;
    private Surface surface;
    // Filled by onSpsPpsReceived. Both buffers must be present before a MediaDecoder can be
    // created or key frames get their parameter sets pushed.
    private ByteBuffer mSps;
    private ByteBuffer mPps;
    // Opaque value from setCameraSpecificData, passed back with every PushFramePassthrough call.
    private long userData;

    private MediaDecoder mediaDecoder;
    // Built when the field is initialised, so constructing KodExtCamera needs a valid
    // DroidApiManager context.
    private final CanvasMessage canvasMessage = new CanvasMessage();
    private final ExternalAudioDecoder mAudioDec = ExternalAudioDecoder.getInstance();

    // The first call creates the instance and later calls return the same object.
    public static KodExtCamera getInstance() {
        if (mCamera == null)
            mCamera = new KodExtCamera();
        return mCamera;
    }

    @Override
    public int SwitchDevice(int mode) {
        return 0;
    }

    @Override
    public void restartCamera() {

    }

    @Override
    public void restartPreview() {

    }

    @Override
    public void setKodCameraInterfaceInstance(KodCameraInterface kinst) {
        kodCameraInterface = kinst;
        // The native interface is handed to VideoCallHandler along with the ready flag, so it
        // should be set before frames arrive.
        VideoCallHandler.getInstance().setReady(true);
        VideoCallHandler.getInstance().setCameraInterface(kinst);
    }

    @Override
    public void setDisplayOrientation() {

    }

    @Override
    public int setParameters(int unused1, int unused2, int unused3, int unused4) {
        // Ignores all arguments and always returns 1.
        return 1;
    }

    @Override
    public synchronized int Start() {

        PocLogger.logVerboseFormat(TAG, "Entering start camera");

        if (isRunning) {
            PocLogger.logVerboseFormat(TAG, "Camera is already running. return");
            return -10;
        }

        if (getCamera() == null) {
            PocLogger.logVerboseFormat(TAG, "Camera instance not available, unable to start stream");
            return -10;
        }

        mTextureView = LifecyclePlugin.Instance.getInstance().getAppListener().getTextureView();
        mTextureMatrix = mTextureView.getMatrix();
        SurfaceTexture tex = mTextureView.getSurfaceTexture();
        // The buffer size is fixed at 640x360 whatever the stream size is.
        tex.setDefaultBufferSize(640, 360);
        surface = new Surface(tex);
        // Paints the new surface black so no stale content shows before the first decoded frame.
        clearSurface();

        // The flag is set before the camera starts, so frames arriving right away pass the running
        // check in onVideoFrameReceived.
        isRunning = true;
        ExternalAudio.attach();

        PocLogger.logVerboseFormat(TAG, "Starting camera");
        getCamera().start(cameraListener);

        return 0;
    }

    @Override
    public synchronized void Stop() {
        PocLogger.logVerboseFormat(TAG, "Entering stop camera");
        canvasMessage.clear();
        if (isRunning) {
            // The flag is flipped under the listener's monitor, so a callback already running
            // finishes first and later callbacks see false.
            synchronized (cameraListener) {
                isRunning = false;
            }

            getCamera().stop();
            mTextureView.setSurfaceTextureListener(null);
            // Restores the matrix captured in Start, undoing any transform applied while
            // streaming.
            mTextureView.setTransform(mTextureMatrix);

            // The decoder is stopped before the surface is cleared and released. Doing this under
            // the listener lock keeps a frame callback from feeding a decoder whose surface is
            // going away.
            synchronized (cameraListener) {
                if (mediaDecoder != null) {
                    mediaDecoder.stop();
                    mediaDecoder = null;
                }

                clearSurface();

                if (surface != null) {
                    surface.release();
                    surface = null;
                }
            }

            mAudioDec.stop();
            ExternalAudio.detach();
            PocLogger.logVerboseFormat(TAG, "Camera stopped");

        } else {
            PocLogger.logVerboseFormat(TAG, "Already stopped");
        }
    }

    private ExternalCamera getCamera() {
        return ExternalCamera.getInstance();
    }

    @Override
    public void unsetSurfaceView() {

    }

    @Override
    public void setCameraSpecificData(int bufferMode, int streamWidth, int streamHeight, int
            streamRate, int workingBufferLength, long jniUserData, SurfaceView previewSurface) {
        userData = jniUserData;
        VideoCallHandler.getInstance().setVideoSurface(this);
    }

    // A full-size, centred, white status TextView placed over the app's overlay container. Adding
    // and removing happen on the UI thread.
    public static class CanvasMessage {
        public TextView textView;

        public CanvasMessage() {
            LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            DroidApiManager.getInstance();
            Context context = DroidApiManager.getContext();
            textView = new TextView(context);
            textView.setLayoutParams(tparams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(32f);
        }

        public void clear() {
            // The parent check runs on the calling thread, while the removal itself is posted to
            // the UI thread.
            if (textView.getParent() != null) {
                PocLogger.logVerboseFormat(TAG, "CanvasMessage clear: " + textView.getText());
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        LifecyclePlugin.Instance.getInstance().getAppListener().getOverlayContainer().removeView(textView);
                    }
                });
            }
        }

        public void show() {
            if (textView.getParent() == null) {
                PocLogger.logVerboseFormat(TAG, "CanvasMessage draw: " + textView.getText());
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because several show posts can be queued before the first
                        // one runs, and adding a view that already has a parent throws
                        // IllegalStateException.
                        if (textView.getParent() == null) {
                            LifecyclePlugin.Instance.getInstance().getAppListener().getOverlayContainer().addView(textView);
                        }
                    }
                });
            }
        }

        public void postText(final String text) {
            PocLogger.logVerboseFormat(TAG, "CanvasMessage post: " + text);
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    textView.setText(text);
                    // Called on the UI thread after the text is set; the posted add checks the
                    // parent again when it runs.
                    show();
                }
            });
        }
    }

    // Creates a temporary EGL display, context and window surface on surface, clears it to opaque
    // black, swaps and tears everything down again. Any exception is only logged.
    private void clearSurface() {
        if (surface == null) return;
        PocLogger.logVerboseFormat(TAG, "MATRIX CLEAR SURFACE BEGIN");
        try {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(eglDisplay, null);
            // Requests an RGBA 8-bit config that can render OpenGL ES 2.
            int[] attrList = new int[]{
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE, 0,
                    EGL10.EGL_NONE
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            egl.eglChooseConfig(eglDisplay, attrList, configs, configs.length, numConfigs);
            // Only one config slot is requested, so the first match is used.
            EGLConfig eglConfig = configs[0];
            int[] contextAttrs = new int[]{
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL14.EGL_NONE
            };
            EGLContext eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttrs);
            EGLSurface eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surface, new int[]{EGL10.EGL_NONE});
            egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            GLES20.glClearColor(0.f, 0.f, 0.f, 1.f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            egl.eglSwapBuffers(eglDisplay, eglSurface);
            // The EGL window surface is destroyed before returning, so the Surface is free for
            // another producer such as the decoder to connect.
            egl.eglDestroySurface(eglDisplay, eglSurface);
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(eglDisplay, eglContext);
            egl.eglTerminate(eglDisplay);
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "MATRIX: " + e);
        }
        PocLogger.logVerboseFormat(TAG, "MATRIX CLEAR SURFACE END");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    // Width and height are stored swapped, so a 640x360 size records video width 360 and height
    // 640.
    private void adjustView(Size newSize) {
        PocMisc.getInstance().setVideoWidth(newSize.getHeight());
        PocMisc.getInstance().setVideoHeight(newSize.getWidth());
    }

    // Only installed once the stream reaches CONNECTED, and removed again in Stop. A size change
    // feeds adjustView.
    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public synchronized void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            PocLogger.logVerboseFormat(TAG, "onSurfaceTextureSizeChanged w:" + width + " h:" + height);
            adjustView(new Size(width, height));
        }

        @Override
        public synchronized void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            PocLogger.logVerboseFormat(TAG, "onSurfaceTextureAvailable w:" + width + " h:" + height);
        }

        @Override
        public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            PocLogger.logVerboseFormat(TAG, "onSurfaceTextureDestroyed");
            // Returning false tells the TextureView not to release the SurfaceTexture itself,
            // which keeps it available for a later Start.
            return false;
        }

        @Override
        public synchronized void onSurfaceTextureUpdated(SurfaceTexture surface) {
            PocLogger.logVerboseFormat(TAG, "onSurfaceTextureUpdated");
        }
    };

    // Every callback is synchronized on this listener object, the same monitor Stop locks, so
    // callbacks run one at a time and never overlap the locked teardown steps.
    private final ExternalCamera.Listener cameraListener = new ExternalCamera.Listener() {

        @Override
        public synchronized void onNetworkStateChanged(ExternalCamera.ConnectionState state) {
            PocLogger.logVerboseFormat(TAG, "onNetworkStateChanged: " + state);
            switch (state) {
                case CONNECTING:
                    // The connecting text is only posted when the default camera is the external
                    // one.
                    if (getCamera().getDefaultCamera() == ExternalCamera.DefaultCamera.EXTERNAL) {
                        canvasMessage.postText("Connecting to camera...");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public synchronized void onStreamStateChanged(ExternalCamera.ConnectionState state) {
            PocLogger.logVerboseFormat(TAG, "onStreamStateChanged: " + state);
            switch (state) {
                case CONNECTING:
                    canvasMessage.postText("Starting stream...");
                    break;
                case CONNECTED:
                    mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
                    // A new surface is built only while running and after a disconnect released
                    // the old one; in Start's first run the surface already exists.
                    if (isRunning && surface == null) {
                        surface = new Surface(mTextureView.getSurfaceTexture());
                        clearSurface();
                    }
                    break;
                case DISCONNECTED:
                    // On disconnect the decoder and surface are released but isRunning stays true;
                    // a new surface is made when the stream connects again.
                    canvasMessage.clear();
                    if (mediaDecoder != null) {
                        mediaDecoder.stop();
                        mediaDecoder = null;
                    }
                    clearSurface();
                    mTextureView.setTransform(mTextureMatrix);
                    if (surface != null) {
                        surface.release();
                        surface = null;
                    }
                    ExternalAudio.startSilence();
                    break;
                default:
                    break;
            }
        }

        @Override
        public synchronized void onVideoFrameReceived(byte[] data, boolean isKey) {
            // Any arriving frame removes the status text, even a frame that is then skipped.
            canvasMessage.clear();
            // Frames are dropped unless Start has run, Stop has not, and the camera's call state
            // is CONNECTED.
            if (!isRunning || getCamera() == null || getCamera().getCallState() != ExternalCamera.CallState.CONNECTED) {
                PocLogger.logVerboseFormat(TAG, "Not running, skipping frame");
                return;
            }

            PocLogger.logVerboseFormat(TAG, "onVideoFrameReceived: len=" + data.length + ", key=" + isKey);
            // The decoder is created lazily at the first key frame that follows SPS/PPS while a
            // surface exists. The parameter sets are pushed to native code ahead of every such key
            // frame.
            if (isKey && (mSps != null) && (mPps != null)) {
                if ((mediaDecoder == null) && (surface != null)) {
                    mediaDecoder = new MediaDecoder(surface, mSps, mPps);
                }

                kodCameraInterface.PushFramePassthrough(mSps.array(), mSps.remaining(), userData);
                kodCameraInterface.PushFramePassthrough(mPps.array(), mPps.remaining(), userData);
            }

            // Frames before the first usable key frame reach native code but not the decoder,
            // since it is still null.
            if (mediaDecoder != null) {
                mediaDecoder.input(data);
            }

            kodCameraInterface.PushFramePassthrough(data, data.length, userData);
        }

        @Override
        public synchronized void onVideoMetadataReceived(Size size, String codec) {
            // The size is stored and passed to adjustView; the codec string is not used.
            mVideoSize = size;
            adjustView(size);
        }

        @Override
        public synchronized void onSpsPpsReceived(ByteBuffer sps, ByteBuffer pps) {
            PocLogger.logVerboseFormat(TAG, "onSpsPpsReceived");
            // Stores the given buffers, which take effect from the next key frame.
            mSps = sps;
            mPps = pps;
        }

        @Override
        public synchronized void onAudioFrameReceived(byte[] data) {
            PocLogger.logVerboseFormat(TAG, "onAudioFrameReceived");
            // Audio frames, codec data and metadata all go to the shared ExternalAudioDecoder,
            // which Stop stops.
            mAudioDec.onFrameReceived(data);
        }

        @Override
        public synchronized void onAudioCsdReceived(byte[] data) {
            PocLogger.logVerboseFormat(TAG, "onAudioCsdReceived");
            mAudioDec.setCodecData(data);
        }

        @Override
        public synchronized void onAudioMetadataReceived(String codec, int sampleRate, int channelCount) {
            PocLogger.logVerboseFormat(TAG, "onAudioMetadataReceived");
            mAudioDec.setMetaData(codec, sampleRate, channelCount);
        }

        @Override
        public synchronized void onServiceStateChanged(ExternalCamera.ConnectionState connectionState) {

        }

        @Override
        public synchronized void onConnectionStateChanged(ExternalCamera.ConnectionState connectionState) {

        }
    };
}
