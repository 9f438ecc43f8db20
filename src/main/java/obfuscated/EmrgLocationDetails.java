package obfuscated;

/**
 * Location and device status carried by an incoming emergency alert, put into the alert JSON as
 * "emrgOrgInfo".
 */
public class EmrgLocationDetails implements LocationInfo {
    /**
     * userInEmrg and targetId have no LocationInfo getter; they are read through the public
     * fields.
     */
    public String userInEmrg = null;
    public String targetId = null;
    /**
     * Numbers default to 0 and strings to null when the alert carries no value.
     */
    public int batteryLevel = 0;
    public boolean batteryCharging = false;
    public int cellSignalLevel = 0;
    public int wifiStrengthLevel = 0;
    public String cellId = null;
    /**
     * Location values stay strings as received; nothing here parses or range-checks them.
     */
    public String accuracy = null;
    public String lac = null;
    public String latitude = null;
    public String longitude = null;
    public String mcc = null;
    public String mnc = null;
    public String timeStamp = null;

    public void setUserInEmrg(String userInEmrg) {
        this.userInEmrg = userInEmrg;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryCharging(boolean batteryCharging) {
        this.batteryCharging = batteryCharging;
    }

    public void setCellSignalLevel(int cellSignalLevel) {
        this.cellSignalLevel = cellSignalLevel;
    }

    public void setWifiStrengthLevel(int wifiStrengthLevel) {
        this.wifiStrengthLevel = wifiStrengthLevel;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String getLat() {
        return latitude;
    }

    @Override
    public String getLong() {
        return longitude;
    }

    /**
     * The single accuracy value is reported as horizontal accuracy.
     */
    @Override
    public String getHAccuracy() {
        return accuracy;
    }

    @Override
    public String getCellId() {
        return cellId;
    }

    @Override
    public String getLac() {
        return lac;
    }

    @Override
    public String getMcc() {
        return mcc;
    }

    @Override
    public String getMnc() {
        return mnc;
    }

    /**
     * Returns timeStamp unparsed, in whatever form the alert carried it.
     */
    @Override
    public String getTime() {
        return timeStamp;
    }

    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Here, battery status means charging: true while the battery charges. It is not a level.
     */
    @Override
    public boolean getBatteryStatus() {
        return batteryCharging;
    }

    @Override
    public int getCellSignal() {
        return cellSignalLevel;
    }

    @Override
    public int getWifiSignal() {
        return wifiStrengthLevel;
    }
}
