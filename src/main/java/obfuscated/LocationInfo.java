package obfuscated;

/**
 * Location and device status last reported for a user in emergency, as put into the emergency
 * JSON sent to the UI.
 */
public interface LocationInfo {
    String getLat();

    String getLong();

    String getHAccuracy();

    String getCellId();

    String getLac();

    String getMcc();

    String getMnc();

    String getTime();

    int getBatteryLevel();

    boolean getBatteryStatus();

    int getCellSignal();

    int getWifiSignal();
}
