package obfuscated;

/**
 * Location and device status of an emergency originator, kept per tel URI in the alert queue.
 */
public class OrgLocationInfo implements LocationInfo {
    /**
     * Location fields are kept as strings and are null until set; nothing here parses or
     * range-checks them.
     */
    public String telUri = null;
    public String name = null;
    /**
     * targetId has a getter but no setter, so it stays null unless assigned directly.
     */
    public String targetId = null;
    public String cellId = null;
    public String lac = null;
    public String mcc = null;
    public String mnc = null;
    public String latitude = null;
    public String longitude = null;
    public String horizontalAccuracy = null;
    public String timeStamp = null;
    /**
     * The defaults 0 and false mean both unset and not charging, so a zero reading cannot be told
     * apart from no reading.
     */
    public int batteryAvailability = 0;
    public boolean batteryCharging = false;
    public int cellSignalStrength = 0;
    public int wifiSignalStrength = 0;

    public String getTelUri() {
        return telUri;
    }

    public void setTelUri(String telUri) {
        this.telUri = telUri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    @Override
    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    @Override
    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    @Override
    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    @Override
    public String getLat() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String getLong() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getHAccuracy() {
        return horizontalAccuracy;
    }

    public void setHorizontalAccuracy(String horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    @Override
    public String getTime() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getBatteryAvailability() {
        return batteryAvailability;
    }

    public void setBatteryAvailability(int batteryAvailability) {
        this.batteryAvailability = batteryAvailability;
    }

    /**
     * LocationInfo's battery level and getBatteryAvailability read the same field.
     */
    @Override
    public int getBatteryLevel() {
        return batteryAvailability;
    }

    public boolean isBatteryCharging() {
        return batteryCharging;
    }

    public void setBatteryCharging(boolean batteryCharging) {
        this.batteryCharging = batteryCharging;
    }

    @Override
    public boolean getBatteryStatus() {
        return batteryCharging;
    }

    public int getCellSignalStrength() {
        return cellSignalStrength;
    }

    public void setCellSignalStrength(int cellSignalStrength) {
        this.cellSignalStrength = cellSignalStrength;
    }

    @Override
    public int getCellSignal() {
        return cellSignalStrength;
    }

    public int getWifiSignalStrength() {
        return wifiSignalStrength;
    }

    public void setWifiSignalStrength(int wifiSignalStrength) {
        this.wifiSignalStrength = wifiSignalStrength;
    }

    @Override
    public int getWifiSignal() {
        return wifiSignalStrength;
    }
}
