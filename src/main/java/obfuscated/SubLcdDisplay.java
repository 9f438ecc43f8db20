package obfuscated;

import android.content.Context;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sub-LCD (external display) callback the UI plugin sets on LifecyclePlugin; SubLcdDisplayObserver
 * implements it.
 */
public interface SubLcdDisplay {

    void showIncomingCall(int priority, String title);

    void updateTypingState(String message);

    void showReceivedMessage(PttContentType type, String content);

    void showPttCall(int priority, String title);

    void showCallStatus(boolean isPrivate, boolean isBroadCast);

    void loadSubLcdManager(Context context);

    void showVideoCall(int priority, String title);

    void showEmergencyCall(SupplServCallType2 type, boolean isEmergencyStop);

    void showPrivateVideoCall(String title);

    void onGroupUpdate(JSONObject obj);

    void showEmergencyStatus(SupplServCallType2 type, String message);

    void showCallState(int callMode);

    void showIncomingVideoCall(CallType callType, String title);

    void showConnectedState(boolean isConnected);

    void showPocCall(SupplServCallType2 cType, String originatorName, String callerID, CallType callType, boolean isEmrgState);

    void showIncomingPrivateCall(CallType callType, String displayName);

    void handleGroupRequest(JSONObject group);

    void updateFloorStatus(boolean floorTaken);

    ArrayList<String> getHistoryList();

    void loadHistoryFromJson(JSONArray groups);

    void resetDisplay();

    void dismissNotification();

    void applyCallState(int callState);

    int getSubId();

    int notifySubLcdDisplay(int state);

    int cancelNotification(int state);

    void showQuickGroupName();

    void showQuickGroupDefault();

    int cancelAllNotifications();

    void clearHistoryList();

    void setPresenceState(PresenceState state);

    void setLskText(String content);

    Object getSubLcdManager();

    Class<?> getSubLcdClass();

    void setDisplayName(String message);

    void setSubId(int id);

    void clearAnnunciatorIcon();

    void setRskText(String message);

    boolean isExtLockEngaged();

    void showHistory();

    void postPttBusy();

    String getErrorMsg();

    int querySelectedIndex();

    void setTalkerName(String talkerName);

    void cancelSubLcdNotification(int event);

    void setCallType(String callType);

    void postPhoneLocked();

    void setErrorMsg(String message);

    /**
     * A short message on the sub display (GenericApiImpls): the same as setErrorMsg.
     */
    default void showToast(String message) {
        setErrorMsg(message);
    }
}
