/*
 * Turns requests that arrive with JSON or plain arguments into calls on the app's native
 * singletons: UIController, AppInitManager, DroidApiManager, APIAgent, the CDE interface looked up
 * in ServiceRegistry, and the listeners held by LifecyclePlugin. Many methods wrap the call in
 * try/catch, so a malformed argument or a failing service is printed or logged and then dropped.
 * Getters fall back to null, false or a partly filled JSONObject when the call behind them throws.
 * The class keeps little state: two static toasts shared by all instances, and a per-instance
 * ToneGenerator made on first use. Other effects land in static fields of AppState and
 * GroupJsonParser.
 */
package obfuscated;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.evdaro.sdcplus.R;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenericApiImpls {

    /**
     * Eagerly created shared object. It is a different object from InstanceHolder.INSTANCE, so
     * each of the two has its own toneGenerator, while the static toast fields are shared by both.
     */
    public static final GenericApiImpls instance = new GenericApiImpls();
    /**
     * Static, so every instance sees the same toasts. Each is cancelled before it is replaced, so
     * a new message is not left waiting behind an older one.
     */
    public static Toast shortToast, longToast;
    /**
     * Created lazily by playTouchTone and reused for every later tone from this instance.
     */
    private ToneGenerator toneGenerator;

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialised, which the JVM does
     * once, on the first access such as getInstance.
     */
    public static class InstanceHolder {
        public static final GenericApiImpls INSTANCE = new GenericApiImpls();

        public static GenericApiImpls getInstance() {
            return INSTANCE;
        }
    }
    /**
     * Passes the event code to the service listener registered with LifecyclePlugin. With no
     * listener registered, the call does nothing.
     */
    public void dismissNotification(int serviceEventType) {

        if(LifecyclePlugin.Instance.getInstance().getServiceListener()!=null)
            LifecyclePlugin.Instance.getInstance().getServiceListener().onServiceEvent(serviceEventType);
    }

    /**
     * Writes args.auditLogStr to the audit log with an empty tag. A missing key writes nothing,
     * and null args throws inside the try and is only printed.
     */
    public void auditUiLog(JSONObject args) {
        try {
            if (args.has("auditLogStr")) {
                PocLogger.logAudit("", args.getString("auditLogStr"));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records both traversal events, callable screen first and then tab. If ServiceRegistry has no
     * CDE interface, nothing is recorded and no error is raised.
     */
    public void sendKeepAlive() {

        try {
            CdeInterface cdeInterface = (CdeInterface) (ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_CDE_INTERFACE));

            if (cdeInterface != null) {
                cdeInterface.recordActivityTraversal(ActivityEvent.ENUM_CALLABLE_SCREEN_TRAVERSAL);
                cdeInterface.recordActivityTraversal(ActivityEvent.ENUM_TAB_TRAVERSAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as sendKeepAlive, but records only the tab traversal.
     */
    public void tabTraverse() {
        try {
            CdeInterface cdeInterface = (CdeInterface) (ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_CDE_INTERFACE));
            if (cdeInterface != null) {
                cdeInterface.recordActivityTraversal(ActivityEvent.ENUM_TAB_TRAVERSAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads tabScreen from the first object of arr; for example, [{"tabScreen":2}] selects screen
     * 2. An empty array or a missing key throws JSONException, which is printed, and no screen is
     * selected.
     */
    public void tabScreenTraverse(JSONArray arr) {
        try {
            int screen = arr.getJSONObject(0).getInt("tabScreen");
            UIController.getInstance().selectTabScreen(screen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records only the callable-screen traversal; the tab event is left to tabTraverse.
     */
    public void callScreenTraverse() {
        try {
            CdeInterface cdeInterface = (CdeInterface) (ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_CDE_INTERFACE));

            if (cdeInterface != null) {
                cdeInterface.recordActivityTraversal(ActivityEvent.ENUM_CALLABLE_SCREEN_TRAVERSAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole array goes to the CDE interface unparsed, tagged as a callable-contact selection.
     */
    public void selectCallableContact(JSONArray arr) {
        try {
            CdeInterface cdeInterface = (CdeInterface) (ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_CDE_INTERFACE));

            if (cdeInterface != null) {
                cdeInterface.trackCallableContactSelected(ActivityEvent.ENUM_CALLABLE_CONTACT_SELECTED, arr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is shown only when notification popups are not disabled and a plugin callback is
     * registered; otherwise it is dropped silently.
     */
    public void showSubLcdMessage(String message) {
        if(!FeatureFlags2.notificationPopupDisabled && LifecyclePlugin.Instance.getInstance().getPluginCallback()!=null)
            LifecyclePlugin.Instance.getInstance().getPluginCallback().showToast(message);
    }

    /**
     * The caller's int is matched against the AppEventType ordinal. Only the UI_READY ordinal is
     * recognised, and every other value, out-of-range ones included, is reported as NTWK_WAIT.
     * Reordering the enum therefore changes which int means ready.
     */
    public void trackAppEvent(int eventType) {
        try {
            AppEventType appEventType = AppEventType.ENUM_EVENT_APP_NTWK_WAIT;
            if (eventType == AppEventType.ENUM_EVENT_APP_UI_READY.ordinal()) {
                appEventType = AppEventType.ENUM_EVENT_APP_UI_READY;
                // Set to true only here; nothing in this class resets it to false.
                AppState.appUiReady = true;
            }

            UIController.getInstance().trackAppEvent(appEventType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two try blocks are separate. A bad or missing "call" argument leaves isCall false, but
     * the alert queue is still cleared.
     */
    public void clearIpaQueue(JSONArray args) {
        boolean isCall = false;

        try {
            if (args != null) {
                // parseBoolean returns true only for the text "true", ignoring case, so
                // {"call":"yes"} gives false.
                isCall = Boolean.parseBoolean(args.getJSONObject(0).getString("call"));
                PocLogger.logDebug(TAG, "----------CLEAR_IPA_QUEUE isCall---" + isCall);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Non-IPA alerts are removed before AppInitManager is told a dialog was removed,
            // passing isCall and true.
            PoCAlertQueue.getInstance().clearNonIpaAlerts();
            AppInitManager.getInstance().onAlertDialogRemoved(isCall, true);
        } catch (Exception e) {
            PocLogger.logDebug(TAG, "---" + e.getMessage());
        }
    }

    public void dismissSoftKeyboard() {

        try {
            AppInitManager.getInstance().hideSoftKeyboard();
        } catch (Exception e) {
            PocLogger.logDebug(TAG, "---" + e.getMessage());
        }
    }

    /**
     * Sets the static AppState flag, which deregisterWebViewTouch clears; nothing else happens
     * here.
     */
    public void registerWebViewTouch() {
        PocLogger.logDebug(TAG, "-----------------called REGISTER_FOR_WEBVIEWTOUCH-------------");
        AppState.webViewTouchRegistered = true;
    }

    public void deregisterWebViewTouch() {
        PocLogger.logDebug(TAG, "-----------------called DE_REGISTER_FOR_WEBVIEWTOUCH-------------");
        AppState.webViewTouchRegistered = false;
    }

    public void setClipboardText(String data) {
        APIAgent.getInstance().setClipboardText(data);
    }

    public String getClipboardText() {
        return APIAgent.getInstance().getClipboardText();
    }

    public void sendEeiEventData(JSONObject jo) {
        CdeInterface cdeInterface = (CdeInterface) (ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE));
        cdeInterface.handleKapEvent(jo);
    }

    /**
     * Only true has an effect, sending the app to the background. False is ignored.
     */
    public void setTabScreenShown(boolean flag) {
        if (flag) {
            try {
                AppInitManager.getInstance().sendToBackground();
            } catch (Exception e) {
                PocLogger.logDebug(TAG, "---" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads displayString, duration and position from args. A missing key throws JSONException,
     * which is printed, and no toast is shown. Other exceptions, such as from null args, are not
     * caught here.
     */
    public void showSystemToast(JSONObject args) {
        try {
            // From Android 11 on the toast is shown with a custom view
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String displayString = args.getString("displayString");
                PocLogger.log(TAG, "displayStringTag-NAME:" + "(" + displayString + ")");
                long duration = args.getLong("duration");
                final String position = args.getString("position");
                // The previous static toast is cancelled first, so the new one replaces it instead
                // of queueing after it.
                if (longToast != null) {
                    longToast.cancel();
                }
                longToast = new Toast(DroidApiManager.getContext());
                LayoutInflater inflater = (LayoutInflater) DroidApiManager.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customToast = inflater.inflate(R.layout.custom_toast, null);
                TextView toastTextView = customToast.findViewById(R.id.tv);
                // The background drawable is resolved by name at run time through AppState.
                toastTextView.setBackgroundResource(AppState.getInstance().getDrawableId("bg_rounded"));
                toastTextView.setText(displayString);
               
                // Any position other than "top", compared ignoring case, falls to the bottom
                // branch.
                if (position.equalsIgnoreCase("top")) {
                    longToast.setView(customToast);
                    // Offsets are in pixels: x is 1 and y is 48 from the top, or 80 from the
                    // bottom in the other branch. The vertical margin of 0.075 is 7.5% of the
                    // container.
                    longToast.setGravity(Gravity.TOP,1,48);
                    longToast.setMargin(0,0.075f);
                    longToast.setDuration(Toast.LENGTH_SHORT);
                    longToast.show();
                } else {
                    longToast.setView(customToast);
                    longToast.setGravity(Gravity.BOTTOM,1,80);
                    longToast.setMargin(0,0.075f);
                    longToast.setDuration(Toast.LENGTH_SHORT);
                    longToast.show();
                }


            }else {
                String displayString = args.getString("displayString");
                PocLogger.log(TAG, "displayStringTag-NAME:" + "(" + displayString + ")");
                long duration = args.getLong("duration");
                final String position = args.getString("position");
                if (shortToast != null) {
                    shortToast.cancel();
                }
                // duration is cast to int and used as the toast length, for which Toast defines
                // LENGTH_SHORT as 0 and LENGTH_LONG as 1.
                shortToast = Toast.makeText(DroidApiManager.getContext(), displayString, (int) duration);
                if (position.equalsIgnoreCase("top")) {
                    shortToast.setGravity(Gravity.TOP,1,48);
                    shortToast.setMargin(0,0.075f);
                } else {
                    shortToast.setGravity(Gravity.BOTTOM,1,80);
                    shortToast.setMargin(0,0.075f);
                }
                shortToast.show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an ACTION_VIEW intent for the URI, for example a geo: URI, from the current activity.
     * Uri.parse does not validate, so a bad string or no app to handle it shows up as an exception
     * from startActivity, which is logged.
     */
    public void openThirdPartyMap(String geoAddrURI) {
        PocLogger.logDebug(TAG, "GenericPlugin.launchThirdpartyMapApp() >> Launching thirdparty Map application.");
        if (geoAddrURI == null) {
            PocLogger.logDebug(TAG, "GenericPlugin.launchThirdpartyMapApp() >> Aborting! Geo address URI is null");
            return;
        }
        try {
            Uri gmUri = Uri.parse(geoAddrURI);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmUri);
            DroidApiManager.getInstance().getActivity().startActivity(mapIntent);
        } catch (Exception e) {
            PocLogger.logError(TAG, "GenericPlugin.launchThirdpartyMapApp() >> Exception" + e);
            e.printStackTrace();
        }
    }

    /**
     * Only codes 21 and 22 are acted on, as text-send success and failure. Every other code is
     * logged as unsupported. Supported codes are also logged at error level.
     */
    public void sendMetricoEvent(final int eventType) {
        try {
            PocLogger.logError(TAG, "METRICO PTX EventType from UI:" + eventType);
            if(eventType == 21) {
                DroidApiManager.getInstance().handlePtxTextSendSuccess();
            } else if(eventType == 22) {
                DroidApiManager.getInstance().handlePtxTextSendFailure();
            } else {
                PocLogger.logError(TAG, "Received Unsupported METRICO PTX EventType from UI:" + eventType);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the next two setters store through static methods of GroupJsonParser, so the value
     * is shared rather than held by this instance.
     */
    public void setLocationWatcher(int watcher) {
        GroupJsonParser.setLocationWatcher(watcher);
    }

    public void setPrivilegeType(int status) {
        GroupJsonParser.setVideoSupervisorStatus(status);
    }

    public void setTalkerInfo(String videoTalker) {
        GroupJsonParser.setVideoTalkerInfo(videoTalker);
    }

    public void setEmergencyMode(boolean mode){
        APIAgent.getInstance().setDeviceEmergencyMode(mode);
    }

    public void openPttApp(){
        try {
            if (AppState.getInstance().isExplicitSwitchInProgress() ||
                    AppState.getInstance().getLoginState() == 14) {
                PocLogger.logDebug(TAG,"Switch to explicit login is in progress.. So ignore: Open PTT");
            }
            // With PKA mode off, or the device unlocked, or the last action already OPEN_PTT, the
            // inner check runs. Otherwise, with PKA on, the device locked and a different last
            // action, app event 1 is sent.
            if (!PocMisc.getInstance().isPkaModeSet() || !KeyguardStateManager.getInstance().isDeviceLocked()
                    || AppState.lastAction == ActionType.ENUM_ACTION_OPEN_PTT) {
                // Only when audio is not idle and the device is unlocked is the pushed state
                // updated and app event 21 sent. Other cases in this branch send nothing.
                if (!DroidApiManager.getInstance().isAudioIdle() && !KeyguardStateManager.getInstance().isDeviceLocked()) {
                    PocLogger.logDebug(TAG, "-----------------Application in Backgroud and Not Locked Launching the app -------------");
                    KeyguardStateManager.getInstance().updateAppPushedState();
                    if(LifecyclePlugin.Instance.getInstance().getAppListener()!=null)
                        LifecyclePlugin.Instance.getInstance().getAppListener().onAppEvent(21);
                }
            } else {

                if(LifecyclePlugin.Instance.getInstance().getAppListener()!=null)
                    LifecyclePlugin.Instance.getInstance().getAppListener().onAppEvent(1);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Declared after the methods that use it, which Java allows for a static field referenced
     * inside method bodies.
     */
    private static final String TAG = "com.sylenor.apis.GenericAPIImpls";

    /**
     * Sets the static flag and then requests a presence refresh. An exception from either is
     * printed and dropped.
     */
    public void setEulaChanged(boolean eulaChanged) {
        try {
            PocLogger.logDebug(TAG, "-----------------called EULA_CHANGE-------------");
            AppState.eulaChanged = eulaChanged;
            UIController.getInstance().refreshPresenceStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name-based (version 3) UUID from the platform default charset bytes; the same string gives
     * the same UUID. A null name throws.
     */
    public UUID getUuidNameBased(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    /**
     * Always returns a JSONObject. If a getter throws partway, the keys put before the failure
     * stay and the rest are absent. Each getter is called twice, once for the log and once for the
     * put.
     */
    public JSONObject getAppVersion() {
        JSONObject out = new JSONObject();
        try {
            PocLogger.logDebug(TAG, "getAppVersion()");
            PocLogger.logDebug(TAG, "GET_APP_VERSION Plugin");

            APIAgent apiAgent = APIAgent.getInstance();

            PocLogger.logDebug(TAG, "platform :: " + apiAgent.getPlatformVersionTag());
            PocLogger.logDebug(TAG, "engine :: " + apiAgent.getEngineVersion());
            PocLogger.logDebug(TAG, "version :: " + apiAgent.getVersion());
            PocLogger.logDebug(TAG, "cblversion :: " + apiAgent.getCblTag());

            out.put("platform", apiAgent.getPlatformVersionTag());
            out.put("engine", apiAgent.getEngineVersion());
            out.put("version", apiAgent.getVersion());
            out.put("cblversion", apiAgent.getCblTag());
        } catch (Exception e) {
            PocLogger.logDebug(TAG, "getAppVersion() from exception" + e.getMessage());
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Returns null when the lookup throws or itself yields null, so callers must handle null.
     */
    public String getHomeMcc() {
        String mcc = null;
        try {
            PocLogger.logDebug(TAG, "getMcc()");
            mcc = DroidApiManager.getInstance().getMcc();
        } catch (Exception e) {
            PocLogger.logDebug(TAG, "getMcc() from exception" + e.getMessage());
            e.printStackTrace();
        }
        return mcc;
    }

    /**
     * Same fallback as getHomeMcc: null on any exception.
     */
    public String getHomeMnc() {
        String mnc = null;
        try {
            PocLogger.logDebug(TAG, "getMnc()");
            mnc = DroidApiManager.getInstance().getMnc();
        } catch (Exception e) {
            PocLogger.logDebug(TAG, "getMnc() from exception" + e.getMessage());
            e.printStackTrace();
        }
        return mnc;
    }

    /**
     * False both when the network is invalid and when the check throws, so the caller cannot tell
     * the two apart.
     */
    public boolean isNetworkUp() {

        boolean isNetworkValid = false;
        try {
            PocLogger.logDebug(TAG, "getNetworkState()");
            isNetworkValid = DroidApiManager.getInstance().isNetworkValid();
        } catch (Exception e) {
            PocLogger.logDebug(TAG, "getNetworkState() from exception" + e.getMessage());
            e.printStackTrace();

        }
        return isNetworkValid;
    }

    public void dispatchJsonCallback(JsonCallback jsonCallback) {
        UIController.getInstance().handleJsonCallback(jsonCallback);
    }

    /**
     * The "[HTML5LOG]" tag keeps page logs apart from the KPI events that writeKpiLog tags
     * "[HTML5KPILOG]".
     */
    public void writeUiLog(String html5Log){
        PocLogger.logAudit("[HTML5LOG]",html5Log);
    }

    public void writeKpiLog(String kpiEvent){
        PocLogger.logAudit("[HTML5KPILOG]",kpiEvent);
    }

    /**
     * Unlike setTabScreenShown, this also releases the MCIF resource after backgrounding, and
     * exceptions reach the caller.
     */
    public void moveToBackground(){
        AppInitManager.getInstance().sendToBackground();
        DroidApiManager.getInstance().releaseMcifResource();
    }

    public boolean setLastPtxEntry(JSONObject arr){

        return false;
    }

    /**
     * Plays the DTMF tone of the key the page pressed (arr[0]: "0"-"9", "*" or "#"); false for any
     * other key.
     */
    public boolean playTouchTone(JSONArray arr){
        // The index matches the ToneGenerator constants: TONE_DTMF_0 to TONE_DTMF_9 are 0 to 9,
        // TONE_DTMF_S is 10 and TONE_DTMF_P is 11. For example, "*" gives 10.
        int tone = "0123456789*#".indexOf(arr.optString(0));
        // The length must be 1, so a multi-character value such as "12", which indexOf finds at 1,
        // is rejected, as is a missing entry.
        if (tone < 0 || arr.optString(0).length() != 1) {
            return false;
        }
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, ToneGenerator.MAX_VOLUME);
        }
        // Plays for 150 ms on the DTMF stream at the generator's maximum volume.
        toneGenerator.startTone(tone, 150);
        return true;
    }

    /**
     * Alias that goes through setEmergencyMode to APIAgent.
     */
    public void setDeviceEmergencyMode(boolean mode) {
        setEmergencyMode(mode);
    }
}
