package obfuscated;

import android.net.Uri;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import com.fenmezo.ui.receivers.PttKeyIntentReceiver;
import com.fenmezo.ui.receivers.SMKeyIntentReceiver;
import com.fenmezo.ui.receivers.SelectedIndexIntentReceiver;
import org.json.JSONObject;

public class AppInitManager {

    public static String appInitStatus;
    /**
     * Resolved once when the class loads; keyCodeFromString returns KEYCODE_UNKNOWN if the
     * platform has no key by this name.
     */
    public static final int keyCodeRightSoftKey = KeyEvent.keyCodeFromString("KEYCODE_RSK");

    public boolean enabled;
    public SelectedIndexIntentReceiver selectedIndexReceiver;
    public Object extraObject = null;
    public boolean callEnded = false;
    public boolean isOverlayChecked = false;
    public SMKeyIntentReceiver smKeyReceiver = null;
    public PttKeyIntentReceiver pttKeyReceiver = null;
    public boolean floorRequested;
    public boolean keepAlive;
    public boolean cropRequested;
    public Uri cameraImageUri;

    /**
     * Writes one multi-line log entry listing each feature flag; constant entries are fixed
     * values, and only the FeatureFlags2 fields can vary.
     */
    public void logFeatureSettings() {
        boolean bleSupported = true;
        PocLogger.log("com.fenmezo.AppInitMgr", "----- Feature enabled details:\nisPortingViaLCMS: " + FeatureFlags2.isPortingViaLcms
                + "\nbleSupported: " + bleSupported + "\nbtAccessorySupported: " + true
                + "\ncrossCarrierSupported: " + true + "\ndrxChangeSupported: " + false
                + "\nforceDataSupported: " + FeatureFlags2.forceDataSupported + "\nipV6Supported: " + true
                + "\nmobileApiSupported: " + true + "\npagerModeSupported: " + false
                + "\npdrTestClientSupported: " + false + "\nsmsOnlyActivationSupported: " + false
                + "\nuiStatsSupportedphase1: " + true + "\nuiStatsSupportedphase2: " + true
                + "\nvibrateCallSupported: " + true + "\nwifiIpV6Supported: " + true
                + "\nwiredAccessorySupported: " + true + "\nfipsSupported: " + true
                + "\nPocAppStateToCDE: " + true + "\nsecurityFeatureSupported: " + true
                + "\nlauncherConfigSupported: " + false
                + "\nimmediateReconnectSupported: " + true + "\nisCBClient: " + FeatureFlags2.isCbClient
                + "\nsfBitSupported: " + true + "\nPMODealSupported: " + false
                + "\ncallPrioritySupported: " + FeatureFlags2.callPrioritySupported
                + "\npttKeyUserAssignSupported: " + FeatureFlags2.pttKeyUserAssignSupported
                + "\naudioProfileSupported: " + FeatureFlags2.audioProfileSupported
                + "\naccessoryCompatibilitySupported: " + FeatureFlags2.accessoryCompatibilitySupported
                + "\njavaTimersSupported: " + FeatureFlags2.javaTimersSupported
                + "\nsubLCDSupported: " + FeatureFlags2.subLcdSupported
                + "\ncellularIpv4Supported: " + true + "\npttKeyAssignmentSupported: " + false
                + "\nisWifiOnlyActivationSupported: " + false
                + "\nisPOCAccountSyncEnabled: " + true + "\nisBackgroundModeSupported: " + true
                + "\ncallPermission: " + true + "\nisSimpleUI: " + FeatureFlags2.isSimpleUi
                + "\nisFetchConfigInfo: " + true + "\nlMRSubscriberIndentification: " + true
                + "\nisAppRestartFeatureSupported: " + true + "\ncblFipsSupported: " + FeatureFlags2.cblFipsSupported
                + "\nRESTbasedCGP: " + false + "\nRESTbasedPTX: " + FeatureFlags2.restBasedPtx
                + "\nisMovetoBackDelaySupported: " + true + "\nclientCertChange: " + false
                + "\nclientConfigChange: " + false + "\nisPLTPlayToneEnabled: " + true
                + "\nisTabletCCFeatureEnabled: " + true + "\nisIDENSwGwSupported: " + false
                + "\ntonePlayMode: " + true + "\noneTouchPttKeyAction: " + FeatureFlags2.oneTouchPttKeyAction
                + "\nandroid_N_Supported: " + true + "\ndeeplinkingPhase2: " + false
                + "\nnonTouchSpeedDial: " + FeatureFlags2.nonTouchSpeedDial + "\nisCODP3FeatureEnabledPhase3: " + true
                + "\nisCODFeatureEnabled: " + true + "\ndownloadMgrSupported: " + false
                + "\nvolumeSliderSupported: " + FeatureFlags2.volumeSliderSupported
                + "\nptxSupported: " + FeatureFlags2.ptxSupported
                + "\nisEulaUpdateSupported: " + true + "\nisConvergedClient: " + true
                + "\ninstaDrxSupported: " + true + "\nInCallTones: " + FeatureFlags2.inCallTones
                + "\nNetworkTones: " + true + "\nNativeDialerSpeedDialEnabled: " + FeatureFlags2.nativeDialerSpeedDialEnabled
                + "\nenhanceLoudness: " + true + "\nipV4FilterSupported: " + false
                + "\nipV4FallbackSupported: " + false + "\nisCBSRoamingSupported: " + false
                + "\nisCBSAPNSupported: " + FeatureFlags2.isCbsApnSupported
                + "\nlanguageSupport: " + FeatureFlags2.languageSupport
                + "\nisPTXOverInet: " + false + "\nisStealthModeEnabled: " + FeatureFlags2.isStealthModeEnabled
                + "\nscanTalkBackSupport: " + true + "isprintMemoryInfo: " + true
                + "\nplayIncallToneUsingSoundPool: " + FeatureFlags2.playIncallToneUsingSoundPool
                + "\nisBulkContactAdditionSupported: " + false
                + "\nisOIDCLoginEnabled: " + FeatureFlags2.isOidcLoginEnabled
                + "\nisUADFeatureEnabled: " + FeatureFlags2.isUadFeatureEnabled
                + "\nemrCallnAlertsSupported: " + FeatureFlags2.emrCallAndAlertsSupported
                + "\nisStatusMessageEnabled: " + FeatureFlags2.isStatusMessageEnabled
                + "\nisPTXSIPPushMessageSupported: " + FeatureFlags2.isPtxSipPushMessageSupported
                + "\nisIntentBasedSMSSupported: " + false + "\nisActivationViaCode: " + FeatureFlags2.isActivationViaCode
                + "\nisEnhancedStatusMessageSupported: " + true + "\nvpnNwkSupported: " + false
                + "\nvpnFallbackToDefaultNwkSupported: " + false + "\nisAmbientAlertSupported: " + false
                + "\nisDefaultChannelSupported: " + false
                + "\nisLocReportingSupported: " + true + "\nisRadioNext" + false
                + "\nisRememberLastCallSupported:" + false + "\nisUseAsymmetricKey:" + true
                + "\nisFileTypeValidationSupported: " + true
                + "\nisDeviceRootCheckSuppported: " + FeatureFlags2.isDeviceRootCheckSupported
                + "\nmanualDialSupported" + FeatureFlags2.manualDialSupported + "\nisOnePTTLiteSupported" + false
                + "\nisLocationNotMandatory: " + false + "\nisEmergencyPhase2: " + true
                + "\nisLocationSubscribeSupported: " + true
                + "\nisHookSignallingSupported: " + true + "\nisMcPttBannerSupported: " + false
                + "\nisQuickCallSupported: " + FeatureFlags2.isQuickCallSupported + "\nisMCToneSupported: " + false
                + "\nisMessageOnlyClientSupported: " + false + "\nisProfileForUserLessSupported: " + true
                + "\nmcpttStandardSupport: " + true + "\nisLockScreenOptSupported: " + false);
    }

    /**
     * Returns a fixed user-agent string that does not depend on the device the app runs on.
     */
    public String getUserAgent2() {
        return "Mozilla/5.0 (Linux; android 9; SM-G889F Build/PPR1.180610.011; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/77.0.3865.92 Mobile Safari/537.36 ";
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    /**
     * May return null if no camera image URI has been set.
     */
    public Uri getContentUri() {
        return this.cameraImageUri;
    }

    public void logBuildConfig() {
        PocLogger.log("com.fenmezo.AppInitMgr", "Build Config data:\n" + "HEART_BEAT_TIMER_VALUE: 5\nHEART_BEAT_DOZE_TIMER_VALUE: 20");
    }

    /**
     * Sends the latest missed-call or alert record to the UI event dispatcher, tagged with the
     * current lock state.
     */
    public void sendLockStateAlert() {
        // The work is posted to the UI thread instead of running on the caller's thread.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                PocLogger.logModule(PocLogger.MODULE_UI, PocLogger.MODULE_CALL, PocLogger.MODULE_ALERT, "CALLED RECEIVER_IPA_OR_MISSED_CALL_ALERT");
                CallRecord callRecord = PoCAlertQueue.getInstance().getLastRecord();
                AudioFocusManager focusManager = AudioFocusManager.getInstance();
                boolean locked;
                // A lock reported by the focus manager counts as locked without checking the
                // keyguard; otherwise the keyguard state decides.
                if (AudioFocusManager.getInstance().isLocked()) {
                    locked = true;
                } else {
                    locked = focusManager.isKeyguardLocked();
                }
                PocLogger.log("com.fenmezo.AppInitMgr", "---------Lock state is lockState ---" + locked);
                // The last queued alert record is serialized together with the lock state, so the
                // event carries whether the screen was locked when it was sent.
                JSONObject alertJson = CallHistoryJson.toJson(callRecord, locked);
                IUiController2.getInstance().getEventDispatcher().dispatch(alertJson);
                // The sub-display is refreshed only while the app is fully initialized and not
                // exiting, and only when that feature flag is set.
                if (FeatureFlags2.subLcdSupported && AppState.appInitialized && !AppState.appExiting) {
                    APIAgent.getInstance().updateSubLcd();
                }
            }
        });
    }

    public void setKeepAlive(boolean enabled) {
        this.keepAlive = enabled;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Countdown that starts app init exactly once per run: at the first tick that sees a valid
     * network, or at the end of the countdown if none does. Arguments go straight to
     * CountDownTimer as total duration and tick interval.
     */
    public class DelayTimer extends CountDownTimer {
        public boolean stopped;

        public DelayTimer(long j, long j2) {
            super(j, j2);
            this.stopped = false;
            PocLogger.log("com.fenmezo.AppInitMgr", "----- Force3GUpTimer constructor called -----");
        }

        @Override
        public void onTick(long j) {
            // Once the timer has stopped itself, later ticks only log; the flag is needed because
            // a tick may still be delivered after cancel().
            if (this.stopped) {
                PocLogger.log("com.fenmezo.AppInitMgr", "mForce3GUpTimer --------- Timer is Stopped --------");
                return;
            }
            DroidApiManager apiManager = DroidApiManager.getInstance();
            String tag = "com.fenmezo.AppInitMgr";
            // Without a valid network the tick does nothing and the countdown continues, so init
            // waits for the next tick or for onFinish.
            if (!apiManager.hasValidNetwork()) {
                PocLogger.log(tag, "mForce3GUpTimer ------- POC does not have valid network ----------");
                return;
            }
            // Set before cancel() so that any onTick or onFinish arriving afterwards sees the
            // timer as stopped and does not start init a second time.
            this.stopped = true;
            cancel();
            PocLogger.log(tag, "mForce3GUpTimer --------- POC has valid network ---------");
            // Starts app init as soon as a valid network appears, before the full countdown has
            // run out.
            AppInitManager.callHandleAppInit(AppInitManager.this);
        }

        @Override
        public void onFinish() {
            String tag = "com.fenmezo.AppInitMgr";
            PocLogger.log(tag, "mForce3GUpTimer --------- onFinish ---------");
            // If no tick ever found a valid network, init still runs once when time runs out, so
            // it is never skipped just because the network did not come up.
            if (!this.stopped) {
                PocLogger.log(tag, "mForce3GUpTimer --------- Call callAppinit() ---------");
                AppInitManager.callHandleAppInit(AppInitManager.this);
                return;
            }
            // Clears the flag so the same instance can be started again and will start init on a
            // later run.
            this.stopped = false;
        }
    }
}
