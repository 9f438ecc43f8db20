package obfuscated;

/**
 * The MCC/MNC the engineering menu sets while roaming is faked (EngOptionManager.setMccMnc);
 * null until set.
 */
public class CarrierInfo {
    /**
     * One shared instance, so a set value is seen by every reader.
     */
    public static CarrierInfo instance;
    public String mcc;
    public String mnc;

    public static synchronized CarrierInfo getInstance() {
        if (instance == null) {
            instance = new CarrierInfo();
        }
        return instance;
    }

    public String getMcc() {
        return mcc;
    }

    /**
     * No format check: any string, null included, is stored as given.
     */
    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }
}
