package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.kn.jni.KN_APP_STATE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_MI_MSG_DELETE_STATUS;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_STATUS;
import java.util.concurrent.locks.Lock;
import org.json.JSONObject;

/**
 * CDE Lifecycle Management.
 * - CDE Call back class {@link CdeLifecycleManager.Callback}
 */
public class CdeLifecycleManager implements CdeInterface {
    public Handler handler;
    public final int retryLimit;
    public final int pollIntervalMs;
    public final int configVersionI;

    public final Lock lock;
    public int engineState;
//------------------------------------------------------------------------------
//-----Call back classes-------------------------------------------------------
//------------------------------------------------------------------------------
    public class Callback extends com.kn.jni.Callback {

        @Override
        public void KN_OnInitCompleteCB(KN_STATUS kn_status, KN_ERROR error){

            // All post-init setup runs only on KN_SUCCESS; any other error only reports
            // ENUM_FAILURE for ENUM_OPERATION_APP_INIT to the engine observer, if one is set.
            if (error == KN_ERROR.KN_SUCCESS){
                if (FeatureFlags2.eetActivationMode == true) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"For framework eet activation mode type once CDE init complete");
                    UIController.getInstance().initEetActivation();
                    UIController.getInstance().enableEetActivation();
                    UIController.getInstance().applyEetActivation();
                }
                // Mark the custom file as encrypted
                Context context = AppContext.getContext();
                if (null != context) {
                    // This flag is written with commit, which blocks until it is stored, and only
                    // when an application context is available; with no context the flag stays
                    // unchanged.
                    SharedPreferences userPreferences = PrefsHelper.getPreferences(context, context.getPackageName() + "_preferences_new");
                    SharedPreferences.Editor editor = userPreferences.edit();
                    editor.putBoolean("IS_CUSTOM_FILE_ENCRYPTED", true);
                    editor.commit();
                }

                // The ready flag is set before the app state thread and the battery event, so
                // those steps run with the phone already marked ready.
                ServiceState2.getInstance().setReady(true);

                // The app state is worked out and pushed on a separate thread so this callback can
                // return without waiting on setCurrentAppState; the initial pocAppState value is
                // never used.
                new Thread() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("pocAppState Thread");

                        KN_APP_STATE pocAppState = KN_APP_STATE.KN_APP_STATE_INVALID, plmnAppState;

                        if (AppContext.getInstance().isAudioIdle()) {
                            plmnAppState = KN_APP_STATE.KN_APP_NON_CALL_STATE_FOREGROUND;
                        } else {
                            plmnAppState = KN_APP_STATE.KN_APP_NON_CALL_STATE_BACKGROUND;
                        }

                        CdeLifecycleManager.this.setCurrentAppState(plmnAppState);
                    }
                }.start();

                // Battery errors are caught and logged here so a failure in preferences or the
                // battery level read does not stop the rest of the init-complete steps below.
                try {
                    SharedPreferences userPreferences = PrefsHelper.getPreferences(APIAgent.getInstance().getContextValue(), APIAgent.getInstance().getContextValue().getPackageName() + "_preferences_new");
                    int savedBattStatus = userPreferences.getInt("battery_status", 1);
                    int currentBattStatus = APIAgent.getInstance().getBatteryLevel();

                    /* ******************* Battery ********************************/
                    if (currentBattStatus >= 20) {
                        if (savedBattStatus != 1) {

                            SharedPreferences.Editor editor = userPreferences.edit();
                            editor.putInt("battery_status", 1);
                            boolean result = editor.commit();
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "-------------appInitComplete set battery_okay preference : -----------" + result);
                        }

                    } else {

                        if (savedBattStatus != 0) {

                            SharedPreferences.Editor editor = userPreferences.edit();
                            editor.putInt("battery_status", 0);
                            boolean result = editor.commit();
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "-------------appInitComplete set battery_low preference : -----------" + result);

                        }
                    }


                    // The value is read back from preferences rather than taken from the branch
                    // above, so the event carries whatever is stored: 1 when the level is at least
                    // 20, 0 below it, and 1 if nothing was stored and the level is 20 or more.
                    int batteryStatus = userPreferences.getInt("battery_status", 1);
                    APIAgent.getInstance().sendBatteryStatusEvent(batteryStatus);
                    /* ******************* Battery ********************************/
                }
                catch(Exception e) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "------------- appInitComplete Exception while setting battery_status preference : -----------");

                    e.printStackTrace();
                }

                CallState.getInstance().parseCustomFileXml(false);

                AppState.lastStatus = getLastStatus();
                PocLogger.writeHeader(false);
                PocLogger.writeHeader(true);

                PocLogger.logVerboseFormat(getLifecycleClassName(), "----------------------- KN_OnInitCompleteCB Starting mActivationStatusCheckTimer ----------- ");

                PocLogger.logVerboseFormat(getLifecycleClassName(), "---------DeviceSpecificConfiguration.getPhoneType():" + DeviceInfo.getPhoneType());

                // Configure Wifi-Only device
                if (!AppState.getSettings().isWifiOnlyClient() &&
                        DeviceInfo.isCcForTabletEnabled() == false &&
                        DeviceInfo.getPhoneType() == 0) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "------- KN_OnInitCompleteCB Non Tablet device: setting WifiOnlyClient ------");
                    CdeLifecycleManager.this.setWifiOnlyClient();
                }


                // The alarm engine is started here only while the mobile API is not ready and the
                // alarm feature flag is on.
                if(!FeatureFlags2.mobileApiReady) {
                    if (FeatureFlags2.alarmEngineEnabled) {
                        CdeLifecycleManager.this.initAlarmEngine();
                    }
                }

                // Start the network timer
                AppContext.getInstance().networkTimer.start();


                AppState.getSettings().applySetting(AppState.getSettings().getSettingValue(KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue()));

            }
            else {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "----------------------- KN_OnInitCompleteCB :- ENUM_FAILURE with error ----------- " + error);
                // The observer is looked up again for the call; it is assumed to stay non-null
                // between the check and the use.
                if(getEngineObserver(CdeLifecycleManager.this) != null) {
                    getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_APP_INIT, ErrorCode.ENUM_FAILURE);
                }
            }
        }

        @Override
        public void KN_OnIpaRecievedCB(KN_MemberIdentity ipa){

            // Any exception from reading the identity or building the alert is logged and dropped,
            // so it never reaches the caller of this callback.
            try {
                final String senderUri = ipa.getUri();
                String senderDisplayName = ipa.getName();

                PocLogger.logVerboseFormat(getLifecycleClassName(), "IPA Recvd: " + senderUri);

                if(getEngineObserver(CdeLifecycleManager.this) != null) {
                    Alert alert = new Alert(null, null, senderUri, senderDisplayName,
                            AlertType.ENUM_INSTANT_PERSONAL_ALERT, CallType2.ENUM_ONE_TO_ONE_PRIVATE_CALL, null);
                    getEngineObserver(CdeLifecycleManager.this).onIpaReceived(alert);
                }
            }
            catch(Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnInboxMessageDeleteCallBack(long uiUserCbParam, KN_MI_MSG_DELETE_STATUS deleteSts, KN_ERROR failureReason) {
            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnInboxMessageDeleteCallBack");
                PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnInboxMessageDeleteCallBack: ");

                JSONObject data = new JSONObject();
                data.put("deleteSts", deleteSts);
                data.put("uiCbID", uiUserCbParam);
                // failureReason is added to the payload only for KN_MI_DELETE_FAILURE; for the
                // other statuses that argument is left out.
                if(deleteSts== KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_FAILURE)
                {
                    data.put("failureReason",failureReason);
                }

                // A status that matches none of the four known values leaves miDeleteResult null,
                // and null is still passed on to onInboxDeleteStatus.
                MiDeleteStatus miDeleteResult = null;
                if(KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_INVALID == deleteSts) {
                    miDeleteResult = MiDeleteStatus.KN_MI_DELETE_INVALID;
                }
                else if(KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_INPROGRESS == deleteSts) {
                    miDeleteResult = MiDeleteStatus.KN_MI_DELETE_INPROGRESS;
                }
                else if(KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_FAILURE == deleteSts) {
                    miDeleteResult = MiDeleteStatus.KN_MI_DELETE_FAILURE;
                }
                else if(KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_SUCCESS == deleteSts) {
                    miDeleteResult = MiDeleteStatus.KN_MI_DELETE_SUCCESS;
                }

                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendTag, "SEND KN_OnInboxMessageDeleteCallBack");
                PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnInboxMessageDeleteCallBack: " + data.toString());
                UIController.getInstance().instance().onInboxDeleteStatus(miDeleteResult,data);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
