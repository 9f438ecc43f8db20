/*
 * Bridges the app's UI layer to its lifecycle, login, activation and session services. The host
 * stores its activity, WebView and listeners here through setters, and most other methods forward
 * to singletons such as UIController, AppState and the CDE interface found in ServiceRegistry. One
 * shared object lives in Instance.INSTANCE. A set activity with sticky mode off decides whether a
 * call goes to appListener or to the headless path, and getInitData decides whether the client is
 * still activated while it builds the init JSON. Native user events and several CDE profile calls
 * run on newly started threads, so those methods return before the work finishes.
 */
package obfuscated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;

import com.sylenor.apis.CCFThirdPartyGenericData;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.ui.receivers.NetworkListenerService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LifecyclePlugin {

    /**
     * Set through setActivity. isActive, updateVisibility, onAppForeground and onTaskCreate all
     * require a non-null activity with sticky mode off before they call appListener.
     */
    public Activity activity = null;
    public String tag = "LifecycleAPIImpls";
    public WebView webView = null;
    public AppListener appListener = null;
    public EngineListener serviceListener = null;
    public SubLcdDisplay pluginCallback = null;
    public EventCallback eventCallback = null;
    public ClassLoader classLoader = null;

    /**
     * Starts at 1 and is set to 4 only by the default-login branch of loginFlowCheck.
     */
    public int loginStep = 1;

    // Two-thread pool of daemon threads
    public ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = Executors.defaultThreadFactory().newThread(runnable);
            // Daemon threads let the JVM exit even while pool threads are still alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    public LifecyclePlugin() {
    }

    /**
     * Holder for the shared plugin: INSTANCE is built once, when Instance is first initialized,
     * and getInstance returns that same object on every call. The public constructor still lets
     * other code create separate objects.
     */
    public static class Instance {
        public static final LifecyclePlugin INSTANCE = new LifecyclePlugin();

        public static LifecyclePlugin getInstance() {
            return Instance.INSTANCE;
        }
    }

    public AppListener getAppListener() {
        return appListener;
    }

    public EngineListener getServiceListener() {
        return serviceListener;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public EventCallback getEventCallback() {
        return eventCallback;
    }

    public boolean isSessionActive() {

        return UIController.getInstance().isSessionActive();

    }

    /**
     * Sticky mode returns true whatever else is set. Otherwise the result is
     * appListener.isResumed() when both an activity and appListener are set, and false when either
     * is missing. Example: sticky off, activity set and appListener null gives false.
     */
    public boolean isActive() {
        if (activity != null && !FeatureFlags2.stickyMode && appListener != null) {

            return appListener.isResumed();

        }

        if (FeatureFlags2.stickyMode) {
            return true;
        }

        return false;

    }

    /**
     * When enabling, the data flag is set before the lock state is refreshed, so the refresh
     * already sees data enabled. In both cases updateDataState runs last, after the flag has
     * changed.
     */
    public void applyDataState(boolean dataStatus) {

        if (dataStatus) {
            SettingsManager2.getInstance().setDataEnabled(true);
            UIController.getInstance().getLockState().refresh();
        } else {
            SettingsManager2.getInstance().setDataEnabled(false);
        }
        UIController.getInstance().updateDataState();
    }

    public void onAttach() {
    }

    /**
     * Does nothing when visibility updates are disabled, when no activity is set, or when sticky
     * mode is on. appListener is called without a null check, so it must be set whenever an
     * activity is.
     */
    public void updateVisibility(final boolean visibility) {
        if (!FeatureFlags2.visibilityUpdateDisabled) {
            // proceed when App isn't in sticky mode and activity not null
            if ((activity != null) && !FeatureFlags2.stickyMode) {
                appListener.updateVisibility(visibility);
            }
        }

    }

    /**
     * Clears the preference flags and stamps lastActiveTime, then takes the first matching path.
     * With IDM login supported and the default login type, it sets loginStep to 4 and starts the
     * app. With IDM support, the command-central type and an initialised app, it requests an
     * access token. Otherwise an initialised app continues login and an uninitialised one starts
     * the app. Example: IDM unsupported with the app initialised gives continueLogin.
     */
    public void loginFlowCheck() {
        UIController.getInstance().savePreferenceFlags(false);

        AppState.getInstance().lastActiveTime = System.currentTimeMillis();
        try {
            if (FeatureFlags2.idmLoginSupported && AppState.getInstance().getLoginType()
                    == LoginType2.ENUM_LOGIN_TYPE_DEFAULT) {
                loginStep = 4;
                AppInitManager.getInstance().startApp();
            } else if (FeatureFlags2.idmLoginSupported && AppState.getInstance().getLoginType()
                    == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL
                    && PocMisc.getInstance().isAppInit()) {
                UIController.getInstance().getEventState().onAccessTokenInfo(AccessTokenEvent.ENUM_GET_ACCESS_TOKEN);
            } else if (PocMisc.getInstance().isAppInit()) {
                UIController.getInstance().continueLogin();
            } else {
                AppInitManager.getInstance().startApp();
            }
        } catch (Exception e) {
            // Any exception from these paths is only logged with its message, and the caller gets
            // no failure signal.
            PocLogger.log(tag, "---" + e.getMessage());
        }
    }

    public void resumeSession() {
        UIController.getInstance().resumeSession();
    }

    public void postRefreshMessage() {
        UIController.getInstance().postRefreshMessage();

    }

    /**
     * lastActiveTime is updated only after refreshSession returns, so an exception from it leaves
     * the old time in place.
     */
    public void refreshSession() {
        UIController.getInstance().refreshSession();
        AppState.getInstance().lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Blanks the stored token, its expiry and the device serial number by passing empty strings to
     * the generic data mapper. Any failure is printed and swallowed.
     */
    public void resetTokens() {
        PocLogger.log(tag, "Reset tokens before login");

        JSONObject userData = new JSONObject();
        try {
            userData.put("idmToken", "");
            userData.put("idmTokenExpValue", "");
            userData.put("deviceSerialNo", ""); // Reset deviceserial number

            CCFThirdPartyGenericData.getInstance().jsonDataMapper(userData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads onsave on the calling thread. If the key is missing or not a boolean, JSONException
     * reaches the outer catch and no thread starts. The native event and the clearing of the
     * pending user fields then run on a new thread, so they may finish after this method returns.
     */
    public void saveUser(final JSONObject data) {
        try {
            final boolean save = data.getBoolean("onsave");

            PocLogger.log(tag, "-------SAVE_USER Plugin =" + save);
            Thread thread = new Thread() {
                public void run() {
                    if (save)
                    {
                        try {
                            // With save set, sends event 44 with the userid and credntls values
                            // from data and the pending timestamp, then marks the user saved. A
                            // missing key skips both steps, but the pending fields are still
                            // cleared below.
                            JNIBridge.receivedEventString(44,
                                    data.getString("userid"), data.getString("credntls"),
                                    AppState.pendingUserTimestamp);
                            AppState.getInstance().setUserSaved(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without save, sends event 43 with the pending user id, an empty second
                        // value and the pending timestamp.
                        JNIBridge.receivedEventString(43,
                                AppState.pendingUserId, "",
                                AppState.pendingUserTimestamp);
                    }

                    // Runs after either branch, so the pending id, name, credentials and timestamp
                    // are reset whether the event was sent or the JSON read failed.
                    AppState.pendingUserId = "";
                    AppState.pendingUserName = "";
                    AppState.pendingCredentials = "";
                    AppState.pendingUserTimestamp = 0;

                }
            };
            thread.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void consumeTouchEvent(final boolean consumeEvent) {
        try {
            AppState.getInstance().setConsumeTouchEvent(consumeEvent);
            PocLogger.log(tag,
                    "CONSUME_TOUCH_EVENT consumeTouchEvent =" + AppState.getInstance()
                            .isConsumeTouchEvent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports whether the string is dialable.
     */
    public boolean isDialable(final String permissionValue) {
        return DialStrings.isDialable(permissionValue);
    }

    public void setEulaVersion(final String eulaVersionValue) {
        try {
            PocLogger.log(tag, "Current Eula Version " + eulaVersionValue);

            UIController.getInstance().setEulaVersion(eulaVersionValue);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPrivacyOptStatus(final int displayMode) {
        try {
            // The pending flag is cleared before forwarding, so it stays cleared even if
            // setPrivacyOptStatus throws and the exception is only printed.
            AppState.privacyOptPending = false;
            UIController.getInstance().setPrivacyOptStatus(displayMode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setClassLoader(final ClassLoader loaderValue) {
        classLoader = loaderValue;
    }

    public void resetShutdownCode(final int shutdownCode) {

        // Passes -1 to handleAppStateChange, the same code handleStopApp forwards when no shutdown
        // value can be read.
        UIController.getInstance().handleAppStateChange(-1);

    }

    public void setClientFeatureSet() {
        CdeLifecycleManager.getInstance().setClientFeatureSet();
    }

    public void fetchProfilesIfNeeded() {
        // A login starts only when a profile fetch is due and the lifecycle state is not 50. A
        // fetch is due when the service state is neither 2 nor 5, when a profile refresh is
        // required, or when a fetch is forced. Example: state 2 with no refresh needed and nothing
        // forced does nothing, while state 3 with lifecycle state 50 only logs.
        if ((ServiceState2.getInstance().getState() != 2
                && ServiceState2.getInstance().getState() != 5)
                || PocMisc.getInstance().isProfileRefreshRequired() || AppState.profileFetchForced) {
            PocLogger.log(tag, "Before profile list fetch condition");
            if (CdeLifecycleManager.getInstance().getState()
                    != 50) {
                PocLogger.log(tag, "before user login");
                UIController.getInstance().startUserLogin();
            }
        }
    }

    public void setEventCallback(final EventCallback value) {

        eventCallback = value;
    }

    public void setActivity(final Activity activityValue) {
        this.activity = activityValue;
    }

    public void setWebView(final WebView value) {
        this.webView = value;
    }

    public void setAppListener(final AppListener appListenerValue) {
        this.appListener = appListenerValue;
    }

    public void setServiceListener(final EngineListener serviceListenerValue) {
        this.serviceListener = serviceListenerValue;
    }

    /**
     * Sets the user profile on a new thread and returns at once. The registry entry for
     * ENUM_CDE_INTERFACE is cast to CdeInterface, so any other type fails with ClassCastException
     * inside that thread.
     */
    public void  dispatchJson(final JSONObject json) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                ((CdeInterface) ServiceRegistry.getInstance()
                        .getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setUserProfile(json);
            }
        };
        thread.start();
    }

    /**
     * Marks the service initialized, refreshes Wi-Fi, phone and config state, and decides
     * activation by comparing the IMSI saved in preferences with the platform IMSI. It returns a
     * one-element array holding the init object; a JSONException while building it is printed and
     * leaves the array empty. Sending the init config, creating the text-to-speech engine and
     * handling the not-activated case are side effects of the same call.
     */
    public JSONArray getInitData() {

        int userResizedDensity;
        Context ctx;

        ServiceState2.getInstance().setInitialized(true);

        UIController.getInstance().updateWifiOnlyState();
        UIController.getInstance().refreshPhoneState();
        UIController.getInstance().reloadPhoneConfig();
        UIController.getInstance().onAppUiReady();
        APIAgent.getInstance().prepareInit();
        UIController.getInstance().setDeviceOnGsmCall();
        // Screen density is read here, before the preference checks, and is sent as density.
        userResizedDensity = DroidApiManager.getInstance().getScreenDensity().getValue();

        ctx = APIAgent.getInstance().getActivity();
        // LAUNCHED defaults to false, so a first launch, or preferences without that key, takes
        // the not-activated path below. This method only reads the key.
        boolean isAppLaunchedBefore = PreferenceStore.getPreferences(ctx,ctx.getPackageName()+ "_preferences_new").getBoolean("LAUNCHED",false);
        PocLogger.log(tag,"isAppLaunchedBefore = "+isAppLaunchedBefore);
        // The same preferences file also holds the saved IMSI and the EULA version used below.
        final SharedPreferences prefs = PreferenceStore.getPreferences(ctx,ctx.getPackageName()+ "_preferences_new");
        //Get IMSI from local preferences
        String localImsi = prefs.getString("imsi", "");
        PocLogger.log(tag,"IMSI from Local Prefs = "+localImsi);

        //Get IMSI from platform
        String currimsi = "";
        // If reading the IMSI throws SecurityException, the exception is printed and currimsi
        // stays empty, which the activation test treats like an unknown platform IMSI.
        try {
            currimsi = DroidApiManager.getInstance().getImsi();
        } catch (SecurityException se) {
            se.printStackTrace();
        }
        PocLogger.log(tag,"IMSI from Platform = "+currimsi);
        boolean clientActivated = true;
        if (isAppLaunchedBefore) {
            // The in-memory activation state is only a fallback. When the preferences object
            // exists, the stored subscription flag replaces it.
            boolean activationStatusOverSMS = AppState.getInstance().isClientActivated();
            SharedPreferences appPreferences = PreferenceStore.getPreferences(ctx,ctx.getPackageName()+ "_preferences_new");
            /* Get Client activation status from preferences */
            if(appPreferences != null)
            {
                activationStatusOverSMS = appPreferences.getBoolean("com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED", false);
                PocLogger.log(tag, "Activation Status Of Client [OverSMS] "+activationStatusOverSMS);
            }
            // Because && binds tighter than ||, the client stays activated when any one of these
            // holds: tone 4 active with subscription on; subscription on with activation
            // confirmed; unchanged IMSI with call type 0; subscription on with call type not 0 and
            // the platform IMSI null, empty or unchanged; subscription on with no saved IMSI.
            // Example: saved A, platform B, call type 0, subscription on, tone inactive and not
            // confirmed fails all five, so the IMSI change path runs.
            if((DroidApiManager.getInstance().isToneActive(4) && activationStatusOverSMS)

                    || (activationStatusOverSMS && AppState.getInstance().isActivationConfirmed())

                    || (localImsi.equals(currimsi)
                    && DroidApiManager.getInstance().getCallType() == 0)

                    || (((currimsi == null) || (currimsi.equals(""))
                    || (localImsi.equals(currimsi))))&& (DroidApiManager.getInstance().getCallType()
                    != 0) && activationStatusOverSMS
                    || (activationStatusOverSMS && localImsi.equals(""))) {
                clientActivated = true;
            } else {
                // On an IMSI change this branch deactivates the client and clears the preference
                // flags. It also saves the new IMSI synchronously with commit, restores the
                // default settings and reports the client as not activated.
                PocLogger.log(tag,"IMSI Change Detected ");
                AppState.getInstance().setActivationState(false);
                UIController.getInstance().savePreferenceFlags(false);
                prefs.edit().putString("imsi", currimsi).commit();
                SettingsManager2.getInstance().setDefaultSettings();
                clientActivated = false;
                // Audio is flushed unless Wi-Fi use is enabled and Wi-Fi is up. The same test is
                // repeated after the JSON is built.
                if (!(AppState.getInstance()
                        .isUseWifiEnabled()) || (AppState.getInstance()
                        .isUseWifiEnabled() && !(
                        DroidApiManager.getInstance()
                                .isWifiUp()))) {
                    DroidApiManager.getInstance().flushAudio();
                }
            }
        } else {
            // First launch: the client starts deactivated, and the current IMSI becomes the saved
            // one for the next comparison.
            AppState.getInstance().setActivationState(false);
            prefs.edit().putString("imsi", currimsi).commit();
            clientActivated = false;
        }

        boolean isUsewifiEnabled = AppState.getInstance().isUseWifiEnabled() ? true : false;

        String eulaVersion = (PreferenceStore.getPreferences(ctx,ctx.getPackageName()+ "_preferences_new"))
                .getString("EULA_VERSION", "");

        JSONObject requestObject = null;
        JSONArray datas = null;

        try {
            datas = new JSONArray();
            requestObject = new JSONObject();
            requestObject.put("density", userResizedDensity);
            requestObject.put("isActivated", clientActivated);
            requestObject.put("usewifienabled", isUsewifiEnabled);
            requestObject.put("touchSupport", DeviceSpecificConfiguration.isTouchSupported());
            requestObject.put("isTablet", DeviceSpecificConfiguration.isTablet());
            requestObject.put("isAPPInFG", AppState.appInForeground);
            requestObject.put("deviceSharingPhase2", FeatureFlags2.deviceSharingPhase2);
            requestObject.put("isExplicitLoginSupported", FeatureFlags2.explicitLoginSupported);
            requestObject.put("useCellularDataOnly", false);
            requestObject.put("isQuickDialSupported", FeatureFlags2.quickDialSupported);
            requestObject.put("isWidgetDialSupported", FeatureFlags2.widgetDialSupported);
            requestObject.put("isOnePTTLiteSupported", false);
            requestObject.put("ledDisplayLibrarySupported", AppInitManager.ledDisplayLibrarySupported);
            requestObject.put("isRadioNext", false);
            // eulaVersion is the saved string when EULA updates are supported and the number 0
            // otherwise, so readers must accept both types.
            if (DeviceSpecificConfiguration.isEulaUpdateSupported()) {
                requestObject.put("eulaVersion", eulaVersion);
            } else {
                requestObject.put("eulaVersion", 0);
            }
            requestObject.put("deviceModel", DeviceSpecificConfiguration.getDeviceModel());
            requestObject.put("androidApiLevel", android.os.Build.VERSION.SDK_INT);
            // Below API level Q the overlay permission is reported as granted without any check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestObject.put("canDrawOverlays", Settings.canDrawOverlays(DroidApiManager.getContext()));
            }else {
                requestObject.put("canDrawOverlays", true);
            }

            requestObject.put("locale", APIAgent.getInstance().getLocale());
            requestObject.put("is24HourFormat", APIAgent.getInstance().is24HourFormat());
            requestObject.put("timeZone", APIAgent.getInstance().getTimezoneId());
            // deviceActivationType has type 0 and an idm list holding 1 for device sharing phase 2
            // and 2 for IDM login. With both flags on the list is [1,2], and with neither it is
            // empty.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonIdmTypes = new JSONArray();

            if (FeatureFlags2.deviceSharingPhase2) {
                jsonIdmTypes.put(1);
            }
            if (FeatureFlags2.idmLoginSupported) {
                jsonIdmTypes.put(2);
            }
            jsonObject.put("type", 0);
            jsonObject.put("idm", jsonIdmTypes);
            requestObject.put("deviceActivationType", jsonObject);
            requestObject.put("isActivityRestarted", AppState.activityRestarted);
            requestObject.put("actConfPopupShow",DeviceSpecificConfiguration.isNotVanGoghOrSq80x());
            requestObject.put("codeBasedActivationForNonUI",DeviceSpecificConfiguration.isCodeBasedActivationForNonUi());
            requestObject.put("autoAcceptMsgBox", DeviceSpecificConfiguration.isAutoAcceptMsgBox());
            requestObject.put("showOnlineCntsOnly", DeviceSpecificConfiguration.showOnlineContactsOnly());
            requestObject.put("isRadioOnlyClient", DeviceSpecificConfiguration.isRadioOnlyClient());
            requestObject.put("showTutorial", DeviceSpecificConfiguration.showTutorial());
            requestObject.put("includeABDGInRockerScroll", DeviceSpecificConfiguration.includeAbdgInRockerScroll());
            requestObject.put("hidePickerSupport", DeviceSpecificConfiguration.isHidePickerSupported());
            requestObject.put("isOrientationSupported", DeviceSpecificConfiguration.isOrientationSupported());
            requestObject.put("forceExitApp", DeviceSpecificConfiguration.isForceExitApp());
            requestObject.put("forceExitOnLocaleChange", DeviceSpecificConfiguration.isForceExitOnLocaleChange());
            requestObject.put("isEulaUpdateSupported", DeviceSpecificConfiguration.isEulaUpdateSupported());
            requestObject.put("endAmbCallAllowed", DeviceSpecificConfiguration.isEndAmbientCallAllowed());
            // The object is appended only after every put succeeds, so a JSONException leaves
            // datas empty.
            datas.put(requestObject);
            PocLogger.log(tag, "DOM init CB to UI. JSON array data = " + datas);
            // The init config goes to the callback listener separately from the returned array,
            // and before text-to-speech is set up.
            UIController.getInstance().getCallbackListener().sendInitConfig(DeviceSpecificConfiguration.getInitConfig());

            // Each call creates a new TextToSpeech and stores it in AppState in place of any
            // earlier one. Its init result is only logged.
            AppState.getInstance().textToSpeech =
                    new TextToSpeech(AppInitManager.appContext, new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                PocLogger.log(tag, "UPDATE_GROUP Plugin tts onInit");
                            } else {
                                PocLogger.log(tag, "Initilization Failed!");
                            }
                        }
                    });
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Checks AppState's activation flag, which the IMSI change and first-launch paths above
        // set to false, rather than the local clientActivated value.
        if (!(AppState.getInstance().isClientActivated())) {
            if (!(AppState.getInstance().isUseWifiEnabled()) || (AppState.getInstance().isUseWifiEnabled() && !(DroidApiManager.getInstance().isWifiUp()))) {
                DroidApiManager.getInstance().flushAudio();
            }
            // Runs after the array is built, so the caller still receives the init data when the
            // client is not activated.
            APIAgent.getInstance().handleNotActivated();
        }
        return datas;

    }

    public void startNetworkService() {
        PocLogger.log(tag, "-- startNetworkService Called for all Android Versions---");
        PocLogger.log(tag, "-- Before Calling NetworkListenerService---");
        Intent intent = new Intent(DroidApiManager.getContext(), NetworkListenerService.class);
        DroidApiManager.getContext().startService(intent);
    }

    public void syncDataEvent(boolean syncEvent) {

        // Nothing happens while sync is disabled by flag. Otherwise true starts sync, and false
        // stops it only when the service state is 2, so any other state leaves sync running.
        if (!FeatureFlags2.cbLiteSyncDisabled) {
            PocLogger
                    .log(tag, "HANDLE_STOP_START_SYNC Plugin syncEvent" + syncEvent);

            CbLiteBridge m_cbLiteBridge;

            // The cast assumes the registry maps ENUM_CBLITE_INTERFACE to a CbLiteBridge.
            m_cbLiteBridge = (CbLiteBridge) ServiceRegistry.getInstance()
                        .getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
            if (syncEvent) {
                m_cbLiteBridge.startSync();
            } else if (ServiceState2.getInstance().getState() == 2) {
                m_cbLiteBridge.stopSync();
            }
        }
    }

    public void setPresenceController(final Callback2 data) {
        UIController.getInstance().setPresenceController(data);

    }

    public void notifyBackground() {
        Intent intent = new Intent("com.fenmezo.ui.action.app_staarted_in_background");
        // The broadcast is sent through the context held by APIAgent.
        BroadcastUtils.sendBroadcast(APIAgent.getInstance()
                .getContextValue(), intent);
    }

    public void onAppForeground() {
        // proceed when activity not null and device is not in sticky mode
        if ((activity != null) && !FeatureFlags2.stickyMode) {
            appListener.onAppForeground();
        }
    }

    /**
     * Reads shutdown, defaulting to -1 when it is missing. It then clears stored state, moves the
     * service state, may delete app data, and forwards the code to handleAppStateChange, always
     * returning true. Example: code 1 with the delete check on and active user 2 sets state 9,
     * skips deletion, then calls handleAppStateChange(1).
     */
    public boolean handleStopApp(final JSONObject data) {
        int shutdownCode = -1;
        try {
            shutdownCode = data.getInt("shutdown");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Code 0 on an activated client also saves the preference flags with true before clearing
        // the stored list and data, while codes 13, 14 and 16 only clear them. Code 0 on a client
        // that is not activated clears nothing.
        if ((shutdownCode == 0) && (AppState.getInstance()
                .isClientActivated())) {
            UIController.getInstance().savePreferenceFlags(true);
            AppState.getInstance().setStoredList(new JSONArray());
            AppState.getInstance().setStoredData(new JSONObject());
        } else if ((shutdownCode == 13)
                || (shutdownCode == 14)
                || (shutdownCode == 16)) {
            AppState.getInstance().setStoredList(new JSONArray());
            AppState.getInstance().setStoredData(new JSONObject());
        }

        PocLogger.log(tag, "----------STOP_APP Plugin shutdownCode :: "
                + shutdownCode);

        // Code 7 restarts the app and returns without the state change below.
        if (shutdownCode == 7) {
            UIController.getInstance().restartApp();
            return true;
        } else if ((shutdownCode == 0)
                || (shutdownCode == 1)
                || (shutdownCode == 2)
                || (shutdownCode == 3)
                || (shutdownCode == 8)
                || (shutdownCode == 9)) {
            // Codes 0, 1, 2, 3, 8 and 9 set the service state to 9. Other codes, including -1,
            // leave it unchanged.
            ServiceState2.getInstance().setState(9);
        }

        if ((shutdownCode == 1)) {
            // With the delete check enabled, data is kept when the current active user is 2.
            // Without the check, code 1 always deletes app data.
            if (FeatureFlags2.deleteDataCheckEnabled) {
                if(SettingsManager2.getInstance().getCurrentActiveUser() != 2) {
                    // Delete the App Data
                    UIController.getInstance().deleteAppData();
                }
            }else{
                // Delete the App Data
                UIController.getInstance().deleteAppData();
            }
        }
        UIController.getInstance().handleAppStateChange(shutdownCode);
        return true;
    }

    /**
     * Reports whether the string is a valid phone number.
     */
    public boolean isValidPhoneNumber(final String number) {
        return DialStrings.isValidPhoneNumber(number);
    }

    public void keepScreenOnWithLockscreen() {
        AppInitManager.getInstance().keepScreenOnWithLockscreen();
    }

    public String toCallUri(final String configValue) {
        return ((CdeInterface)
                ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE))
                .toCallUri(configValue);
    }

    public int[] getMaxContactCounts() {
        return ((CdeInterface)
                ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE))
                .getMaxContactCounts();
    }

    public void syncPresenceState() {
        UIController.getInstance().syncPresenceState();
    }

    public void handleLoginState() {
        UIController.getInstance().handleLoginState();
    }

    public void checkActivationMode() {
        UIController.getInstance().checkActivationMode();
    }

    public void setAccountId(final String accountId) {
        AppState.accountId = accountId;
    }

    public void activateWithKey(final String bTok) {
        UIController.getInstance().activateWithKey(bTok);
    }

    public void activateService() {
        UIController.getInstance().activateService();
    }

    public void restartApp() {
        UIController.getInstance().restartApp();
    }

    public void setStateListener(final StateListener stateListener) {
        UIController.getInstance().setStateListener(stateListener);
    }

    public void onTaskCreate() {
        /*
         * Either call the startup activity while the app has a UI,
         * or call the app init manager's taskOnCreate without UI.
         */
        if ((activity != null) && !FeatureFlags2.stickyMode) {
            PocLogger
                    .log(tag, "Entering taskOnCreate. invoking startupActivity");
            appListener.startStartupActivity();
        } else {
            PocLogger.log(tag, "Entering taskOnCreate. invoking appinitmgr");
            AppInitManager.getInstance().taskOnCreate();
        }
    }

    public boolean isPhoneActive() {
        return DroidApiManager.getInstance().isPhoneActive();
    }

    /**
     * Rewrites the custom XML file with the new domain, and any exception counts as failure. Only
     * on success is newDomainValue saved and true returned; the save uses apply, which writes to
     * disk asynchronously.
     */
    public boolean saveNewDomain(final String newDomain) {
        boolean bSavedCustomData = false;
        try {
            CustomFileXmlHandler xmlHandler = new CustomFileXmlHandler();
            bSavedCustomData = xmlHandler.changeCustomXml("kn_up_custom.xml", newDomain);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bSavedCustomData) {
            SharedPreferences mPref = PreferenceStore.getPreferences(DroidApiManager.getContext(),
                    DroidApiManager.getContext()
                            .getPackageName() + "_preferences_new");
            SharedPreferences.Editor editor = mPref.edit();
            editor.putString("newDomainValue", newDomain);
            editor.apply();
            return true;
        } else {
            return false;
        }
    }

    public void handleStatusCode(final JSONObject request) {
        try {
            int statusCodeValue = request.getInt("statusCode");
            // donotshow is inverted into the show flag. If statusCode or donotshow is missing or
            // has the wrong type, nothing is passed on and the exception is printed.
            boolean showClientDialog = !request.getBoolean("donotshow");
            SettingsManager2.getInstance()
                    .setClientUpgradeDialog(statusCodeValue, showClientDialog);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    public void stopCalls() {
        UIController.getInstance().stopAllCalls();
    }

    public void stopCde() {
        // Cancels the user profile selection on a new thread and returns immediately.
        Thread thread = new Thread() {
            @Override
            public void run() {
                ((CdeInterface) ServiceRegistry.getInstance()
                        .getInterface(InterfaceType.ENUM_CDE_INTERFACE)).cancelUserProfileSelection();
            }
        };
        thread.start();
    }

    public void setTheme(int presenceStateThemeId) {
        // The id is stored even when no service listener is set. It is then used as an ordinal
        // into PresenceState.values(), so it must lie between 0 and the number of states minus
        // one, or ArrayIndexOutOfBoundsException is thrown. The listener comes from the shared
        // instance, which can differ from this object's own listener when this object is not the
        // shared one.
        AppState.presenceStateThemeId = presenceStateThemeId;
        if (Instance.getInstance() != null && Instance.getInstance().getServiceListener() != null) {
            Instance.getInstance().getServiceListener()
                    .updatePresence(DroidApiManager.getContext(),
                            PresenceState.values()[presenceStateThemeId], true);
        }
    }

    public void setClientListener(final ClientListener clientListener) {
         UIController.getInstance().setClientListener(clientListener);
    }

    public SubLcdDisplay getPluginCallback() {
        return pluginCallback;
    }

    public void setPluginCallback(final SubLcdDisplay pluginCallback) {
        this.pluginCallback = pluginCallback;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getDisplayName() {

        return (
                (CdeInterface) ServiceRegistry
                        .getInstance()
                        .getInterface(InterfaceType.ENUM_CDE_INTERFACE)
        ).getDisplayName();

    }

    public JSONObject getUserInfo() {

        return AppState.getInstance().getUserInfo();
    }

    public int getPresenceStateValue() {
        return ((CdeInterface)
                ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE))
                .getPresenceState().getValue();
    }

    public void fetchUserProfiles() {
        // Runs on a new thread and asks the CDE interface for profiles only when the stored list
        // is empty. Example: with 3 stored profiles it only logs and skips the fetch.
        final Thread thread = new Thread() {
            @Override
            public void run() {
                int profileListSize = AppState.getInstance().getUserProfiles().length();
                PocLogger.log(tag, "fetchUserProfiles User profile list size : " + profileListSize);
                if (profileListSize == 0) {
                    ((CdeInterface) ServiceRegistry.getInstance()
                            .getInterface(InterfaceType.ENUM_CDE_INTERFACE)).fetchUserProfiles();
                } else {
                    PocLogger.log(tag, "Avoiding UI fetchUserProfiles call based on user profile list size.");
                }
            }
        };
        thread.start();
    }

}
