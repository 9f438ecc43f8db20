/*
 * Callback contract for a native stream connection: lifecycle events (initiated, opened, closed,
 * failed) and delivery of video frames, audio frames, bitrate and width metadata, and SPS/PPS byte
 * arrays.
 */
package com.fenmezo.mcvideo.rtsplibrary;

public interface NativeCallback {

    void onConnectionInitiated();

    void onConnectionOpened();

    void onVideoFrameReceived(byte[] data, boolean isMP3);

    void onAudioFrameReceived(byte[] data);

    void onMetadataReceived(int bitrateInKbps, int width, String metadata);

    void onSpsPpsReceived(byte[] sps, byte[] pps);

    void onConnectionClosed();

    void onConnectionFailed();
}
