package com.fenmezo.mcvideo;

/**
 * Telemetry of the connected body-worn camera, as published to the server.
 */
public class BWCTelemetryInfo {

    /** Recording state; the code is the value sent to the server. */
    public enum RecordingState {
        NOT_RECORDING(0),
        RECORDING(1);

        public final int code;

        RecordingState(int code) {
            this.code = code;
        }
    }

    /**
     * -1 means the camera has not reported a battery level.
     */
    public int batteryLevel = -1;
    public String remainingAvailableMemory = null;
    /** Null until the camera has reported it. */
    public RecordingState recordingState = null;
}
