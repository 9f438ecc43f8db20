/*
 * Turns call, message, emergency, video, group and floor events into text for the sub LCD. Each
 * event sets a call-type label, display name, talker name or soft-key text on SubLcdNotifier, and
 * many then post the result with notifySubLcdDisplay. A few only set these fields and post
 * nothing. loadSubLcdManager builds the device's manager class by reflection, stores it in static
 * fields and initializes SubLcdNotifier, so getSubLcdManager and getSubLcdClass return null until
 * it succeeds. A lazily created singleton registers itself as the plugin callback, and the plain
 * accessors forward straight to SubLcdNotifier.
 */
package obfuscated;

import android.content.Context;

import com.evdaro.sdcplus.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubLcdDisplayObserver implements SubLcdDisplay {

    /**
     * Holds the instance created by getInstance. The constructor is public, so an object built
     * directly registers itself as the plugin callback without replacing this field.
     */
    public static SubLcdDisplayObserver instance = null;
    /**
     * Public static fields shared by every instance and filled only by a successful
     * loadSubLcdManager. A failed load leaves them as they were, which is null on the first
     * attempt.
     */
    public static Object subLcdManager = null;
    public static Class<?> subLcdClass = null;

    public SubLcdDisplayObserver() {
        // Every construction registers the new object with the app components, so a second
        // instance replaces the first as the plugin callback.
        APIAgent.getAppComponents().setPluginCallback(this);
    }

    public static SubLcdDisplayObserver getInstance() {
        if (instance == null) {
            instance = new SubLcdDisplayObserver();
        }
        return instance;
    }

    /**
     * Chooses the label in priority order. The custom label is used when its flag is on and the
     * priority equals the medium level. Otherwise the phone-call string is used if a phone call is
     * active, and the PTT string if not. This method only sets fields and never calls
     * notifySubLcdDisplay.
     */
    @Override
    public void showIncomingCall(int priority, String title) {
        if (FeatureFlags.isCustomCallLabelEnabled() && priority == Levels.getMediumLevel()) {
            SubLcdNotifier.setCallType(SdkFacade.getCustomCallLabel());
        }
        else if (SdkFacade.isPhoneCallActive()) {
            SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_sub_lcd_phone_call));
        }
        else {
            SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
        }
        SubLcdNotifier.setDisplayName(title);
    }

    @Override
    public void updateTypingState(String message) {
        try {
            // Does nothing unless error display is enabled. A null message throws
            // NullPointerException at the isEmpty check after setErrorMsg has already run, and the
            // catch below only prints the stack trace.
            if (SdkFacade.isErrorDisplayEnabled()) {

                setErrorMsg(message);
                // Cancels notification 1 only when no call is in progress, so an active call's
                // display stays up while the error is shown.
                if (!SdkFacade.isCallInProgress()) {
                    SubLcdNotifier.cancelNotification(1);
                }
                // The same id 4 is posted for a nonempty message and cancelled for an empty one,
                // so passing "" clears what an earlier message posted.
                if (!message.isEmpty() && message.length() > 0) {
                    SubLcdNotifier.notifySubLcdDisplay(4);
                }
                else if (message.length() == 0) {
                    SubLcdNotifier.cancelNotification(4);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showReceivedMessage(PttContentType type, String content) {
        // Text content becomes the call-type line itself, while every media type maps to a fixed
        // resource string. An enum value not listed here leaves the display unchanged, and nothing
        // is posted.
        switch (type) {
            case PTX_TEXT:
                SubLcdNotifier.setCallType(content);
                break;
            case PTX_IMAGE:
                SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_photo_received));
                break;
            case PTX_VIDEO:
                SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_video_received));
                break;
            case PTX_AUDIO:
                SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_voice_msg_received));
                break;
            case PTX_LOCATION:
                SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_location_received));
                break;
            case PTX_FILE:
                SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_file_received));
                break;
        }
    }

    @Override
    public void showPttCall(int priority, String title) {
        // Uses the same custom-label rule as showIncomingCall but skips the phone-call check, and
        // it likewise posts nothing.
        if (FeatureFlags.isCustomCallLabelEnabled() && priority == Levels.getMediumLevel()) {
            SubLcdNotifier.setCallType(SdkFacade.getCustomCallLabel());
        }
        else {
            SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
        }
        SubLcdNotifier.setDisplayName(title);
    }

    @Override
    public void showCallStatus(boolean isPrivate, boolean isBroadCast) {
        // A private call shows fixed phone-call strings. Otherwise the name comes from the first
        // member entry: floor members for a broadcast, call members otherwise.
        if (isPrivate) {
            SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_sub_lcd_phone_call));
            SubLcdNotifier.setDisplayName(SubLcdNotifier.getContext().getString(R.string.str_noti_dial_call));
        } else {
            SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
            try {
                if (isBroadCast) {
                    SubLcdNotifier.setDisplayName(SdkFacade.getFloorMembers().getJSONObject(0).getString("displayName"));
                } else {
                    SubLcdNotifier.setDisplayName(SdkFacade.getCallMembers().getJSONObject(0).getString("displayName"));
                }
            } catch (JSONException e) {
                PocLogger.info("SecDispNotificationMgrObs","displayName not found");
            }
        }
        int mode = 1;
        SubLcdNotifier.notifySubLcdDisplay(mode);
    }

    @Override
    public void loadSubLcdManager(Context context) {
        try {
            PocLogger.info("SecDispNotificationMgrObs","... Entering in to SubLcdManager class to load and instantion....");
            // The sub LCD manager class is device specific, so it is loaded by reflection.
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            // The alternate class name is used only when feature 2 is enabled on the delegator
            // instance and the static isEnabled check also passes. Otherwise the default sub LCD
            // class name is loaded.
            if (PlatformApiDelegator.getInstance().isFeatureEnabled(2) && PlatformApiDelegator.isEnabled()) {
                subLcdClass = classLoader.loadClass(SubLcdClassNames.getAltSubLcdClassName());
            } else {
                subLcdClass = classLoader.loadClass(SubLcdClassNames.getSubLcdClassName());
            }
            // Requires a public or accessible constructor taking exactly one Context. A class
            // without it gives NoSuchMethodException, and an exception thrown inside the
            // constructor arrives wrapped as InvocationTargetException.
            Constructor<?> constructor = subLcdClass.getDeclaredConstructor(new Class[]{Context.class});
            subLcdManager = constructor.newInstance(context);
            PocLogger.info("SecDispNotificationMgrObs","... Exiting SubLcdManager class loaded and instantiated success....");
            // Runs only after the manager object exists, so the notifier is never initialized when
            // class loading or construction fails. Soft-key intents are registered only if the
            // notifier reports external soft-key support.
            SubLcdNotifier.initialize();
            if (SubLcdNotifier.isExtSoftKeySupported()) {
                PlatformApiDelegator.getInstance().registerForSubLcdKeysIntent();
            }
        } catch (ClassNotFoundException e) {
            PocLogger.error("SecDispNotificationMgrObs","class not found.");
        } catch (InstantiationException e) {
            PocLogger.error("SecDispNotificationMgrObs","InstantiationException = " + e.toString());
        } catch (NoSuchMethodException e) {
            PocLogger.error("SecDispNotificationMgrObs","NoSuchMethodException = " + e.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecDispNotificationMgrObs","IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecDispNotificationMgrObs","IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecDispNotificationMgrObs","InvocationTargetException = " + e.toString());
        }
    }

    @Override
    public void showVideoCall(int priority, String title) {
        // Compares the priority against the max, min and default levels. For example, the min
        // level selects the private video string. A priority matching none of them keeps the
        // previous call type, but the name is still set, the talker cleared and notification 1
        // posted. All updates go through the plugin callback from LifecyclePlugin rather than
        // SubLcdNotifier directly.
        if (priority == Levels.getMaxLevel()) {
            PocLogger.logEvent(PocLogger.LEVEL_INFO, "SecDispNotificationMgrObs", PocLogger.EVENT_OUTGOING, "AdhocGroupVideo.");
            LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(SubLcdNotifier.getContext().getString(R.string.str_quick_video_group_name));
        }
        else if (priority == Levels.getMinLevel()) {
            PocLogger.logEvent(PocLogger.LEVEL_INFO, "SecDispNotificationMgrObs", PocLogger.EVENT_OUTGOING, "PrivateVideo.");
            LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_pvt_video_call));
        }
        else if (priority == Levels.getDefaultLevel()) {
            PocLogger.logEvent(PocLogger.LEVEL_INFO, "SecDispNotificationMgrObs", PocLogger.EVENT_OUTGOING, "GroupVideo.");
            LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_group_video_call));
        }
        LifecyclePlugin.Instance.getInstance().getPluginCallback().setDisplayName(title);
        LifecyclePlugin.Instance.getInstance().getPluginCallback().setTalkerName("");
        LifecyclePlugin.Instance.getInstance().getPluginCallback().notifySubLcdDisplay(1);
    }


    @Override
    public void showEmergencyCall(SupplServCallType2 type, boolean isEmergencyStop) {
        // Sets the labels for an emergency first. The phone-call check below runs afterwards, so
        // an active phone call always replaces the emergency or PTT label. For example, an
        // emergency during a phone call ends with the phone-call label and an empty talker, while
        // the end-call right soft key set here stays.
        if (type == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
            SubLcdNotifier.setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_emergency));
            // Goes through this class's own setLskText, so a subclass override of that method also
            // changes what happens here.
            setLskText("");
            if (isEmergencyStop != true) {
                SubLcdNotifier.setRskText(
                        SubLcdNotifier.getContext().getString(R.string.str_sub_lcd_end_call));
            } else {
                SubLcdNotifier.setRskText("");
            }
        } else {
            SubLcdNotifier.setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
        }
        if (SdkFacade.isPhoneCallActive()) {
            SubLcdNotifier.setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_sub_lcd_phone_call));
            SubLcdNotifier.setTalkerName("");
        } else {
            SubLcdNotifier.setTalkerName(
                    SubLcdNotifier.getContext().getString(R.string.str_idl_talker_name));
        }
        SubLcdNotifier.notifySubLcdDisplay(1);
    }

    @Override
    public void showPrivateVideoCall(String title) {
        SubLcdNotifier.setCallType(
                SubLcdNotifier.getContext().getString(R.string.str_pvt_video_call));
        SubLcdNotifier.setDisplayName(title);
        SubLcdNotifier.setTalkerName("");
        SubLcdNotifier.notifySubLcdDisplay(1);
    }

    @Override
    public void onGroupUpdate(JSONObject obj) {
        try {
            // The group object is not read; the PTT label is posted whenever the sub LCD feature
            // flag is on.
            if (FeatureFlags.isSubLcdEnabled()) {
                SubLcdNotifier.setCallType(
                        SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
                SubLcdNotifier.notifySubLcdDisplay(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmergencyStatus(SupplServCallType2 type, String message) {
        // The custom label applies only to non-emergency types while its flag is on. An emergency
        // always gets the emergency label and the message as display name, whatever the flag.
        // Nothing is posted.
        if (FeatureFlags.isCustomCallLabelEnabled() && type != SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_EMERGENCY)
            SubLcdNotifier.setCallType(SdkFacade.getCustomCallLabel());
        else {
            SubLcdNotifier.setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_emergency));
            SubLcdNotifier.setDisplayName(message);
        }
    }

    @Override
    public void showCallState(int callMode) {
        SubLcdNotifier.setCallType(
                SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
        // Forwards the caller's mode as the notification id, after forcing the PTT label.
        SubLcdNotifier.notifySubLcdDisplay(callMode);
    }

    @Override
    public void showIncomingVideoCall(CallType callType, String title) {
        // Maps each video call type to its label, and a type matching none keeps the old label.
        // Both soft-key texts and the talker are then cleared before notification 1 is posted
        // through the plugin callback.
        if (callType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL) {
            PocLogger.logEvent(PocLogger.LEVEL_INFO, "SecDispNotificationMgrObs", PocLogger.EVENT_INCOMING, "incoming_Adhoc_Group_Video");
            LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(SubLcdNotifier.getContext()
                    .getString(R.string.str_quick_video_group_name));
        }
        else if (callType == CallType.ENUM_PRIVATE_VIDEO_CALL) {
            PocLogger.logEvent(PocLogger.LEVEL_INFO, "SecDispNotificationMgrObs", PocLogger.EVENT_INCOMING, "incoming_Private_Video");
            LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(SubLcdNotifier.getContext()
                    .getString(R.string.str_pvt_video_call));
        }
        else if (callType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) {
            PocLogger.logEvent(PocLogger.LEVEL_INFO, "SecDispNotificationMgrObs", PocLogger.EVENT_INCOMING, "incoming_PRE_Arranged_Group_Video");
            LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(SubLcdNotifier.getContext()
                    .getString(R.string.str_group_video_call));
        }
        LifecyclePlugin.Instance.getInstance().getPluginCallback().setRskText("");
        LifecyclePlugin.Instance.getInstance().getPluginCallback().setLskText("");
        LifecyclePlugin.Instance.getInstance().getPluginCallback().setDisplayName(title);
        LifecyclePlugin.Instance.getInstance().getPluginCallback().setTalkerName("");
        LifecyclePlugin.Instance.getInstance().getPluginCallback().notifySubLcdDisplay(1);
    }

    @Override
    public void showConnectedState(boolean isConnected) {
        PocLogger.info("SecDispNotificationMgrObs","onCallStatusConnected " + isConnected);
        if (FeatureFlags.isSubLcdEnabled()) {
            // Shows the connecting talker text until the connection is reported, then clears it.
            // Nothing changes while the sub LCD flag is off.
            if (isConnected != true) {
                SubLcdNotifier.setTalkerName(
                        SubLcdNotifier.getContext().getString(R.string.str_connecting_talker_name));
            } else {
                SubLcdNotifier.setTalkerName("");
            }
            SubLcdNotifier.notifySubLcdDisplay(1);
        }
    }

    @Override
    public void showPocCall(SupplServCallType2 cType, String originatorName,
                            String callerID, CallType callType, boolean isEmrgState) {
        PocLogger.info("SecDispNotificationMgrObs","handlePocCall---cType--"+cType+"originatorName--"+originatorName+"callType--"+callType+
                "isEmrgState--"+isEmrgState);
        // A null supplementary type is treated like a non-emergency one and gets the PTT label.
        // For an emergency, an active phone call takes precedence and leaves the right soft key
        // untouched. Otherwise the end-call key appears unless the call is already in emergency
        // state.
        if (cType != null) {
            if (!cType.equals(SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_EMERGENCY)){
                SubLcdNotifier.setCallType(
                        SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
            } else {
                if(SdkFacade.isPhoneCallActive()) {
                    SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_sub_lcd_phone_call));
                } else {
                    SubLcdNotifier.setCallType(SubLcdNotifier.getContext().getString(R.string.str_emergency));
                    if(isEmrgState != true) {
                        SubLcdNotifier.setRskText(SubLcdNotifier.getContext().getString(R.string.str_sub_lcd_end_call));
                    } else {
                        SubLcdNotifier.setRskText("");
                    }
                }
            }
        } else {
            SubLcdNotifier.setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
        }
        // The non-null check is made on originatorName, but callerID is what is displayed.
        if (originatorName != null)
            SubLcdNotifier.setDisplayName(callerID);
        if (callType == null) {
        }
        else if (callType == CallType.ENUM_ADHOC_GROUP_CALL) {
            if (originatorName != null)
                SubLcdNotifier.setDisplayName(callerID);
        } else if (callType == CallType.ENUM_BROADCAST_GROUP_CALL) {
            SubLcdNotifier.setCallType(SubLcdNotifier.getContext().
                    getString(R.string.str_listen_only));
        }
        SubLcdNotifier.notifySubLcdDisplay(1);
    }

    @Override
    public void showIncomingPrivateCall(CallType callType, String displayName) {
        // Any other call type makes this method a no-op, so nothing is set or posted. A null
        // displayName keeps the previous name but still posts the incoming-call talker text.
        if (callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) {
            if (SdkFacade.isPhoneCallActive()) {
                SubLcdNotifier.setCallType(
                        SubLcdNotifier.getContext().getString(R.string.str_sub_lcd_phone_call));
            } else {
                SubLcdNotifier.setCallType(
                        SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
            }
            SubLcdNotifier.setTalkerName(
                    SubLcdNotifier.getContext().getString(R.string.str_noti_incoming_call));
            if (displayName != null) {
                SubLcdNotifier.setDisplayName(displayName);
            }
            SubLcdNotifier.notifySubLcdDisplay(1);
        }
    }

    @Override
    public void handleGroupRequest(JSONObject group) {
        try {
            if (FeatureFlags.isSubLcdEnabled()) {
                // A missing "name" key throws JSONException, which is caught below with nothing
                // changed. A missing "msg" key throws after the shown flag has already been set to
                // true.
                String name = group.getString("name");
                if (name != null && !name.equals("")) {
                    SdkFacade.setGroupRequestShown(true);
                    String message = group.getString("msg");
                    SubLcdNotifier.setCallType(SubLcdNotifier.getContext().
                            getString(R.string.str_ptt_call));
                    SubLcdNotifier.setDisplayName(name);
                    SubLcdNotifier.setTalkerName(message);
                    setLskText("");
                    SubLcdNotifier.setRskText("");
                    SubLcdNotifier.notifySubLcdDisplay(1);
                } else {
                    SdkFacade.setGroupRequestShown(false);
                    SubLcdNotifier.cancelSubLcdNotification(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateFloorStatus(boolean floorTaken) {
        PocLogger.info("SecDispNotificationMgrObs","updateFloorStatus to Sub lcd");
        try {
            if (floorTaken) {
                // Picks the first floor member while the floor is taken and the first call member
                // otherwise. On JSONException the old name is kept and processing continues.
                SubLcdNotifier.setDisplayName(SdkFacade.getFloorMembers().getJSONObject(0).getString("displayName"));
            } else {
                SubLcdNotifier.setDisplayName(SdkFacade.getCallMembers().getJSONObject(0).getString("displayName"));
            }
        } catch (JSONException e) {
            PocLogger.info("SecDispNotificationMgrObs","displayName not found");
        }
        // Stays -1 when the user info lookup fails, because the decrement is skipped. Since enum
        // ordinals are never negative, that case always falls to the PTT label.
        int calltype = -1;
        try {
            calltype = SdkFacade.getInstance().getUserInfo().getInt("suppServCallType");
            PocLogger.info("SecDispNotificationMgrObs","calltype"+calltype);
            // Shift the stored value to compare it with the enum ordinal.
            calltype--;
        }catch(Exception e){
            PocLogger.info("SecDispNotificationMgrObs","suppServCallType");
        }
        // Debug mode forces the emergency label whatever the stored call type. It clears the right
        // soft key only while the floor is taken.
        if(SdkFacade.isDebugMode()){
            SubLcdNotifier.setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_emergency));
            if (floorTaken) {
                SubLcdNotifier.setRskText("");
            }
        }
        else if (calltype == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_EMERGENCY.ordinal()) {
            PocLogger.info("SecDispNotificationMgrObs","Enum_Suppl_Serv_call_Emergency");
            SubLcdNotifier.setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_emergency));
        }
        else {
            SubLcdNotifier.setCallType(
                    SubLcdNotifier.getContext().getString(R.string.str_ptt_call));
        }
        // The floor-taken talker text is set for both values of floorTaken before notification 1
        // is posted.
        SubLcdNotifier.setTalkerName(SubLcdNotifier.getContext().
                getString(R.string.str_floor_taken_talker_name));
        SubLcdNotifier
                .notifySubLcdDisplay(1);
    }

    @Override
    public ArrayList<String> getHistoryList() {
        return SubLcdNotifier.getHistoryList();
    }

    @Override
    public void loadHistoryFromJson(JSONArray groups) {
        SubLcdNotifier.loadHistoryFromJson(groups);
    }

    @Override
    public void resetDisplay() {
        SubLcdNotifier.resetDisplay();
    }

    @Override
    public void dismissNotification() {
        SubLcdNotifier.dismissNotification();
    }

    @Override
    public void applyCallState(int callState) {
        // Posts the given state directly as the notification id, with no label changes, the same
        // as notifySubLcdDisplay below but without returning its result.
        SubLcdNotifier.notifySubLcdDisplay(callState);
    }

    @Override
    public int getSubId() {
        return SubLcdNotifier.getSubId();
    }

    @Override
    public int notifySubLcdDisplay(int state) {
        return SubLcdNotifier.notifySubLcdDisplay(state);
    }

    @Override
    public int cancelNotification(int state) {
        return SubLcdNotifier.cancelNotification(state);
    }

    @Override
    public void showQuickGroupName() {
        SubLcdNotifier.setDisplayName(SubLcdNotifier.getContext().getString(R.string.str_quick_group_name));
    }

    @Override
    public void showQuickGroupDefault() {
        // Sets the same quick-group string as showQuickGroupName, and neither method posts a
        // notification.
        SubLcdNotifier.setDisplayName(SubLcdNotifier.getContext().getString(R.string.str_quick_group_name));
    }

    @Override
    public int cancelAllNotifications() {
        return SubLcdNotifier.cancelAllNotifications();
    }

    @Override
    public void clearHistoryList() {
        SubLcdNotifier.clearHistoryList();
    }

    @Override
    public void setPresenceState(PresenceState state) {
        SubLcdNotifier.postPresenceIcon(state);
    }

    @Override
    public void setLskText(String content) {
        SubLcdNotifier.setLskText(content);
    }

    @Override
    public Object getSubLcdManager() {
        // Returns the reflected manager object, which is null until loadSubLcdManager succeeds
        // unless other code assigns the public field.
        return subLcdManager;
    }

    @Override
    public Class<?> getSubLcdClass() {
        return subLcdClass;
    }

    /**
     * Not an interface override. updateTypingState calls it, so an override in a subclass changes
     * how error text is stored there.
     */
    public void setErrorMsg(String message){
        SubLcdNotifier.setErrorMsg(message);
    }

    @Override
    public void setDisplayName(String message) {
        SubLcdNotifier.setDisplayName(message);
    }

    @Override
    public void setSubId(int id) {
        SubLcdNotifier.setSubId(id);
    }

    @Override
    public void clearAnnunciatorIcon() {
        SubLcdNotifier.clearAnnunciatorIcon();
    }

    @Override
    public void setRskText(String message) {
        // showEmergencyCall, showPocCall and handleGroupRequest call SubLcdNotifier.setRskText
        // directly, so overriding this method does not affect them.
        SubLcdNotifier.setRskText(message);
    }

    @Override
    public boolean isExtLockEngaged() {
        return SubLcdNotifier.isExtLockEngaged();
    }

    @Override
    public void showHistory() {
        SubLcdNotifier.showHistory();
    }

    @Override
    public void postPttBusy() {
        SubLcdNotifier.postPttBusy();
    }

    @Override
    public String getErrorMsg() {
        return SubLcdNotifier.getErrorMsg();
    }

    @Override
    public int querySelectedIndex() {
        return SubLcdNotifier.querySelectedIndex();
    }

    @Override
    public void setTalkerName(String talkerName) {
        SubLcdNotifier.setTalkerName(talkerName);
    }

    @Override
    public void cancelSubLcdNotification(int event) {
        // Unlike cancelNotification, this returns nothing. handleGroupRequest uses this variant
        // when it clears a group request.
        SubLcdNotifier.cancelSubLcdNotification(event);
    }

    @Override
    public void setCallType(String callType) {
        SubLcdNotifier.setCallType(callType);
    }

    @Override
    public void postPhoneLocked() {
        SubLcdNotifier.postPhoneLocked();
    }
}
