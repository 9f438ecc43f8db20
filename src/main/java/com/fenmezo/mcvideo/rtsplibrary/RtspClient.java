package com.fenmezo.mcvideo.rtsplibrary;

import obfuscated.PocLogger;

/**
 * Native RTSP(S) client used for the WGV300 camera's live stream. The native side reports the
 * connection state, the stream metadata and each media frame to the NativeCallback.
 */
public class RtspClient {

    private static final String TAG = "RtspClient";

    static {
        try {
            // A load failure is only logged, so the class still loads; any native call afterwards
            // throws UnsatisfiedLinkError.
            System.loadLibrary("rtsplibrary");
        } catch (UnsatisfiedLinkError e) {
            PocLogger.logInfo(TAG, "Failed to load native library rtsplibrary: " + e.getMessage());
        }
    }

    /** Read by the native side to deliver events. */
    private final NativeCallback callback;

    public RtspClient(NativeCallback callback) {
        // The native side reads this field for every event, so it is fixed for the client's
        // lifetime.
        this.callback = callback;
    }

    /** Binds the native client's sockets to the given network (Network.getNetworkHandle()). */
    public static native void bindToNetwork(long networkHandle, int flags);

    /** Connects to the url and starts streaming. */
    public native void play(String url);

    /** Ends the stream and closes the connection. */
    public native void stop();
}
