package com.fenmezo.mcvideo;

/**
 * Presence and capabilities of the connected body-worn camera, as published to the server.
 */
public class BWCPresenceAndCapabilityInfo {

    public enum PresenceStatus {
        OFFLINE,
        ONLINE
    }

    /**
     * Fields stay null until the camera reports them, and a new instance starts OFFLINE.
     */
    public PresenceStatus presenceStatus = PresenceStatus.OFFLINE;
    public String deviceId = null;
    public String deviceName = null;
    public String officerId = null;
    public String officerName = null;
    public String agencyId = null;
    public String makeModel = null;
    public String resolution = null;
    public String codec = null;
}
