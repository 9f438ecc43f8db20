package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The engine API the app layer (plugins, application service) calls; CdeApiFacade implements it
 * over LifecyclePlugin and CdeInterface.
 */
public abstract class CdeApiBase {

    /**
     * Whether calls go on to the CDE interface; set once by the subclass constructor.
     */
    public final boolean cdeInterfaceFlag;

    public CdeApiBase(boolean cdeInterfaceFlag) {
        this.cdeInterfaceFlag = cdeInterfaceFlag;
    }

    public abstract int[] getMaxContactsCount();

    public abstract String getSelfName();

    public abstract int getSelfPresence();

    public abstract void getSubscriptionType();

    public abstract void handleStopStartSync(boolean flag);

    public abstract void initializeApp();

    public abstract boolean isValidCallNumber(String number);

    public abstract boolean isValidLength(String number);

    public abstract void sendToCdeInterface(JSONObject usageTimeBase);

    public abstract void setAppUiVersion(String version);

    public abstract void setClientFeatureSet();

    public abstract void setConsumeTouchEvent(boolean flag);

    public abstract void setEulaVersion(String version);

    public abstract void setPrivacyOptStatus(int pd);

    public abstract boolean updateDomainName(String val);

    public abstract void updatePresenceNotification(int status);

    public abstract void activateService();

    public abstract void appExit();

    public abstract void appStop(int status);

    public abstract void clearSavedActiveFs();

    public abstract void clientShowUpgradeDialog(JSONObject descriptor);

    public abstract JSONArray domInitialized();

    public abstract String getFormattedPhoneNumber(String modifiedNumber);

    public abstract boolean isInitialized();

    public abstract void handleEvent(Callback2 event);

    public abstract void flushQueue();

    public abstract void notifyEventString(String eventName, String eventString, int appFriendlyId);

    public abstract void refreshState();

    public abstract void stopService();

    public abstract void releaseResources();

    public abstract void resetSession();
}
