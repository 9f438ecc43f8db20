/*
 * Callback contract that an implementer fills in to receive device values: agency, memory, battery
 * percentage, device and officer identity, recording flag, device type, plus a no-argument
 * completion callback.
 */
package com.fenmezo.mcvideo.wgv300;

public interface wgv300EventListener {
    void agencyUpdated(String agency);

    void availableMemoryUpdated(String usedMemory);

    void batteryStatusUpdated(int batteryPercent);

    void deviceDetailsUpdated(String deviceId, String deviceName);

    void officerInfoUpdated(String officerName, String officerId);

    void onTelemetryUpdateCompleted();

    void recordingStatusUpdated(boolean isRecording);

    void updateMakeAndModel(String deviceType);
}
