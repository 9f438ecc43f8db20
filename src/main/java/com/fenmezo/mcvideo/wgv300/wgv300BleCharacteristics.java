/*
 * UUID strings for the WGV 300 GATT characteristics and the service UUID, each formed by prefixing
 * a short segment to one shared suffix.
 */
package com.fenmezo.mcvideo.wgv300;

import java.util.UUID;

/**
 * Interface class to hold holders to search characteristics on WGV 300.
 */
public interface wgv300BleCharacteristics {
    String baseUuidSuffix = "af9d-b772-4229-bbe3-41dcc7218167";

    /**
     * Interface fields are implicit compile-time constants, so the handler can use them as switch
     * case labels.
     */
    String deviceName = "900" + "1" + baseUuidSuffix;
    String connectionRequest = "a002" + baseUuidSuffix;
    String connectionState = "a003" + baseUuidSuffix;
    String wifiSsid = "a004" + baseUuidSuffix;
    String wifiPassword = "a005" + baseUuidSuffix;
    String serverUri = "a006" + baseUuidSuffix;
    String officerName = "a001" + baseUuidSuffix;
    String pushNotification = "a010" + baseUuidSuffix;

    UUID serviceUuid = UUID.fromString("9525" + baseUuidSuffix);
}
