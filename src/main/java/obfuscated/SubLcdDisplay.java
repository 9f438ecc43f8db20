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

    /**
     * Loads the manager class named in SubLcdClassNames by reflection; without the extension
     * library the sub LCD stays off.
     */
    void loadSubLcdManager(Context context);

    void showVideoCall(int priority, String title);

    void showEmergencyCall(SupplServCallType2 type, boolean isEmergencyStop);

    void showPrivateVideoCall(String title);

    void onGroupUpdate(JSONObject obj);

    void showEmergencyStatus(SupplServCallType2 type, String message);

    void showCallState(int callMode);

    void showIncomingVideoCall(CallType callType, String title);

    void showConnectedState(boolean isConnected);

    /**
     * The only call that gets the full description: service type, caller name and id, call type,
     * and whether an emergency is in progress.
     */
    void showPocCall(SupplServCallType2 cType, String originatorName, String callerID, CallType callType, boolean isEmrgState);

    void showIncomingPrivateCall(CallType callType, String displayName);

    void handleGroupRequest(JSONObject group);

    void updateFloorStatus(boolean floorTaken);

    ArrayList<String> getCallerList();

    void setGroupList(JSONArray groups);

    void resetCallState();

    void stopCall();

    void applyCallState(int callState);

    int getCallMode();

    int setDisplayMode(int state);

    int setNotificationFlag(int state);

    void showQuickGroupName();

    void showQuickGroupDefault();

    int getStatus();

    void resetDisplay();

    void setPresenceState(PresenceState state);

    void setSecondaryText(String content);

    Object getSubLcdManager();

    Class<?> getSubLcdClass();

    void setTitle(String message);

    void setIcon(int id);

    void clearNotification();

    void setSubtitle(String message);

    boolean isActive();

    void hideNotification();

    void dismiss();

    String getTitle();

    int getPriority();

    void setMessage(String talkerName);

    void setCount(int event);

    void setText(String callType);

    void refresh();

    void showSubText(String message);

    /**
     * A short message on the sub display (GenericApiImpls): the same as showSubText.
     */
    default void showToast(String message) {
        // An implementation that overrides showSubText changes toasts as well.
        showSubText(message);
    }
}
