package com.fenmezo.mcvideo;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_BWC_TelemetryInfo;
import com.kn.jni.KN_CAMERA_STATUS;
import com.kn.jni.KN_CameraDetails;
import com.kn.jni.KN_CameraDetails_Array;
import com.kn.jni.KN_DEVICE_TYPE;
import com.kn.jni.KN_DeviceAdditionalCapability;
import com.kn.jni.KN_DeviceCapability;
import com.kn.jni.KN_DeviceCapability_Array;
import com.kn.jni.KN_DeviceIdentityDetails;
import com.kn.jni.KN_DevicePresenceAndCapability;
import com.kn.jni.KN_DeviceTelemetryDetails;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_TelemetryInfo;
import com.kn.jni.KN_TelemetryInfo_Array;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;

import obfuscated.AppState;
import obfuscated.PocLogger;

/**
 * Keeps what the external body-worn camera reports (identity, officer, video details, battery,
 * memory, recording) and publishes it to the server through the engine: presence and
 * capabilities, and telemetry.
 */
public class BWCPresenceAndTelemetryManager {

    public static final String TAG = "BWCPresenceAndTelemetryManager";

    /** Capability type of a body-worn camera in the presence document. */
    public static final String CAPABILITY_TYPE_BWC = "BWC";

    public enum PublishState {
        NotPublished,
        Published,
        Failed
    }

    /**
     * Replaced, not cleared, by clearCache and updateDeviceId; the setters write into the current
     * instance.
     */
    public BWCPresenceAndCapabilityInfo presenceInfo = new BWCPresenceAndCapabilityInfo();
    public BWCTelemetryInfo telemetryInfo = new BWCTelemetryInfo();
    public PublishState lastPresencePublishState = PublishState.NotPublished;
    public PublishState lastTelemetryPublishState = PublishState.NotPublished;

    /**
     * Also forgets both publish results, so the next state is NotPublished until a publish runs.
     */
    public synchronized void clearCache() {
        presenceInfo = new BWCPresenceAndCapabilityInfo();
        telemetryInfo = new BWCTelemetryInfo();
        lastPresencePublishState = PublishState.NotPublished;
        lastTelemetryPublishState = PublishState.NotPublished;
    }

    /** A different camera starts with empty telemetry. */
    public synchronized void updateDeviceId(String deviceId) {
        // Telemetry is kept when the id is first set (previous id null) or set again unchanged.
        // "cam1" then "cam2" resets it.
        if (presenceInfo.deviceId != null && !presenceInfo.deviceId.equals(deviceId)) {
            telemetryInfo = new BWCTelemetryInfo();
        }
        // A null id is stored as well, and the next change from null keeps the telemetry.
        presenceInfo.deviceId = deviceId;
    }

    public synchronized void setDeviceName(String deviceName) {
        presenceInfo.deviceName = deviceName;
    }

    public synchronized void setOfficerName(String officerName) {
        presenceInfo.officerName = officerName;
    }

    public synchronized void setOfficerId(String officerId) {
        presenceInfo.officerId = officerId;
    }

    public synchronized void setAgencyId(String agencyId) {
        presenceInfo.agencyId = agencyId;
    }

    public synchronized void setMakeModel(String makeModel) {
        presenceInfo.makeModel = makeModel;
    }

    public synchronized void setVideoDetails(String resolution, String codec) {
        presenceInfo.resolution = resolution;
        presenceInfo.codec = codec;
    }

    public synchronized void setPresenceState(BWCPresenceAndCapabilityInfo.PresenceStatus status) {
        presenceInfo.presenceStatus = status;
    }

    public synchronized void setBatteryLevel(int batteryLevel) {
        telemetryInfo.batteryLevel = batteryLevel;
    }

    public synchronized void setRemainingAvailableMemory(String memory) {
        telemetryInfo.remainingAvailableMemory = memory;
    }

    public synchronized void setRecordingStatus(BWCTelemetryInfo.RecordingState state) {
        telemetryInfo.recordingState = state;
    }

    /** Sends the camera's presence and capabilities; the result is kept in lastPresencePublishState. */
    public synchronized void publishPresence() {
        KN_DevicePresenceAndCapability presence = new KN_DevicePresenceAndCapability();
        presence.setMdn(AppState.getInstance().getSelfMdn());

        KN_DeviceIdentityDetails identity = new KN_DeviceIdentityDetails();
        identity.setAgencyID(presenceInfo.agencyId);
        identity.setOfficerID(presenceInfo.officerId);
        identity.setOfficerName(presenceInfo.officerName);
        presence.setIdentityDetails(identity);

        KN_DeviceAdditionalCapability addInfo = new KN_DeviceAdditionalCapability();
        addInfo.setCodec(presenceInfo.codec);
        addInfo.setMakeModel(presenceInfo.makeModel);
        addInfo.setResolution(presenceInfo.resolution);

        KN_CameraDetails camera = new KN_CameraDetails();
        camera.setId(presenceInfo.deviceId);
        camera.setName(presenceInfo.deviceName);
        camera.setType(KN_DEVICE_TYPE.KN_DEVICE_TYPE_BWC);
        // Every status other than ONLINE is sent as offline.
        camera.setStatus(presenceInfo.presenceStatus == BWCPresenceAndCapabilityInfo.PresenceStatus.ONLINE
                ? KN_CAMERA_STATUS.KN_CAMERA_STATUS_ONLINE : KN_CAMERA_STATUS.KN_CAMERA_STATUS_OFFILE);
        camera.setAddInfo(addInfo);
        // Each list is a one-element native array; the count set next must match its size.
        KN_CameraDetails_Array cameras = new KN_CameraDetails_Array(1);
        cameras.setitem(0, camera);

        KN_DeviceCapability capability = new KN_DeviceCapability();
        capability.setCapabilityType(CAPABILITY_TYPE_BWC);
        capability.setCameraDetails(cameras.cast());
        capability.setCameraDetailCount((short) 1);
        KN_DeviceCapability_Array capabilities = new KN_DeviceCapability_Array(1);
        capabilities.setitem(0, capability);
        presence.setCapabilities(capabilities.cast());
        presence.setCapabilityCount((short) 1);

        SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
        CdeApi.KN_SendDevicePresenceAndCapability(presence, error);
        // Overwritten on every call; a failed publish is not retried here.
        lastPresencePublishState = result(error);
        PocLogger.logVerbose(TAG, "publishPresence " + presenceInfo.presenceStatus + ": " + lastPresencePublishState);
    }

    /** Sends the camera's telemetry; the result is kept in lastTelemetryPublishState. */
    public synchronized void publishTelemetry() {
        KN_BWC_TelemetryInfo bwc = new KN_BWC_TelemetryInfo();
        // Sent as a short; the default -1 means not reported and is sent unchanged.
        bwc.setBatteryLevel((short) telemetryInfo.batteryLevel);
        bwc.setMemoryRemaining(telemetryInfo.remainingAvailableMemory);
        // The recording status and its "provided" flag are set only once the camera has reported a
        // state.
        if (telemetryInfo.recordingState != null) {
            bwc.setRecordingStatus((short) telemetryInfo.recordingState.code);
            bwc.setRecordingStatusProvided((short) 1);
        }

        KN_TelemetryInfo info = new KN_TelemetryInfo();
        // The camera id identifies the source; it is null if no id was reported.
        info.setSourceID(presenceInfo.deviceId);
        info.setType(KN_DEVICE_TYPE.KN_DEVICE_TYPE_BWC);
        info.getEncTelemetryData().setTelemetryBWC(bwc);
        KN_TelemetryInfo_Array infos = new KN_TelemetryInfo_Array(1);
        infos.setitem(0, info);

        KN_DeviceTelemetryDetails details = new KN_DeviceTelemetryDetails();
        details.setMdn(AppState.getInstance().getSelfMdn());
        details.setTelemetryInfo(infos.cast());
        details.setTelemetryInfoCount((short) 1);

        SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
        CdeApi.KN_SendDeviceTelemetryDetails(details, error);
        lastTelemetryPublishState = result(error);
        PocLogger.logVerbose(TAG, "publishTelemetry: " + lastTelemetryPublishState);
    }

    private static PublishState result(SWIGTYPE_p__KN_ERROR error) {
        // Any result other than KN_SUCCESS counts as Failed.
        return KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(error)) == KN_ERROR.KN_SUCCESS ? PublishState.Published : PublishState.Failed;
    }
}
