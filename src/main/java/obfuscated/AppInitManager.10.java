package obfuscated;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.HandlerThread;
import com.fenmezo.platform.MotoLexPTTDevices;
import com.fenmezo.ui.receivers.EmergencyAlertBCReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertClearBCReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class AppInitManager {
    public static Context appContext;
    public static long drxSetTime;
    public static int drxDuration;
    public static int drxCycle;
    public HandlerThread mHandlerThread;
    public boolean initDone = false;
    public boolean initDone2 = false;
    public Class<?> mSecondaryClass = null;
    public Class<?> mDrxLibCls = null;
    public EmergencyAlertBCReceiver emergencyAlertReceiver = null;
    public EmergencyAlertClearBCReceiver emergencyAlertClearReceiver = null;
    public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;
    public final BroadcastReceiver broadcastReceiver;
    public final BroadcastReceiver connectivityReceiver;
    public boolean drxValueApplied;
    public final BroadcastReceiver systemEventReceiver;
    public final ServiceConnection serviceConnection;

    // Requests the permission when it is missing, otherwise continues the action bound to the request code.
    public void checkAndRequestPermission(String permission, int requestCode) {
        if(APIAgent.getInstance().getCurrentActivity() == null) {
            return;
        }

        try {
            switch(requestCode) {
                case 2:
                    if(DroidApiManager.getContext().checkSelfPermission(permission) != 0) {
                        APIAgent.getInstance().getCurrentActivity().requestPermissions(new String[]{permission}, requestCode);
                        AppState.contactsPermissionRequested = true;
                        return;
                    }

                    UIController.getInstance().onContactsPermissionGranted();
                    return;
                case 3:
                    if(DroidApiManager.getContext().checkSelfPermission(permission) != 0) {
                        APIAgent.getInstance().getCurrentActivity().requestPermissions(new String[]{permission}, requestCode);
                        return;
                    }

                    ValidationFileManager.getInstance().copyFilesToSdCard();
                    return;
                case 7:
                    if(DroidApiManager.getContext().checkSelfPermission(permission) != 0) {
                        APIAgent.getInstance().getCurrentActivity().requestPermissions(new String[]{permission}, requestCode);
                        return;
                    }

                    this.onGalleryPermissionGranted();
                    return;
                case 8:
                    if(DroidApiManager.getContext().checkSelfPermission(permission) != 0) {
                        APIAgent.getInstance().getCurrentActivity().requestPermissions(new String[]{permission}, requestCode);
                        return;
                    }

                    this.onCameraPermissionGranted();
                    return;
                default:
                    return;
            }
        }
        catch(Exception e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", e.getMessage());
        }
    }

    public void loadCustomConfig() {
        InputStream stream = null;
        try {
            AssetManager assets = DroidApiManager.getContext().getAssets();
            if(ServiceState2.getState().isReady()) {
                String clientConfig = CdeLifecycleManager.getInstance().getClientConfigInfo();
                if(clientConfig != null) {
                    stream = new ByteArrayInputStream(clientConfig.getBytes("UTF-8"));
                }
            }
            else {
                stream = assets.open("kn_up_custom_fenmezo.xml");
            }

            XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            xmlReader.setContentHandler(new CustomFileXmlHandler());
            if(stream != null) {
                xmlReader.parse(new InputSource(stream));
            }

            if(stream != null) {
                stream.close();
                // already closed, nothing left for the finally block
                stream = null;
            }
        }
        catch(Exception e) {
            PocLogger.logDebugFormat("com.fenmezo.AppInitMgr", "Error!", e.getMessage());
        }
        finally {
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(Exception e) {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Error!", e.getMessage());
                }
            }
        }
    }

    public void acquireFloor2(boolean isLockedScreen, int source) {
        try {
            if(AppState.getSettings().isMocClient()) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "returning without handling as this is MOC client");
                return;
            }

            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", PocLogger.kodPerfTag + " ----------Inside acquireFloor()------");
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltUiTag, PocLogger.kodPerfTag + "----------Inside acquireFloor()------");
            PocMisc.storeTimestamp();
            JSONArray jsonFloorAcquisitionDataObj = null;
            try {
                jsonFloorAcquisitionDataObj = new JSONArray();
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("isPhoneScreenLocked", isLockedScreen);
                jsonObj.put("accessoryType", source);
                if(source == 1) {
                    if(AppState.accessoryEnabled && AppState.isMakeCallIgnored()) {
                        jsonObj.put("ignoreMakeCall", true);
                    }
                }
                else if(AppState.isMakeCallIgnored()) {
                    jsonObj.put("ignoreMakeCall", true);
                }

                if((FeatureFlags2.pocEnabled) && (AppState.selectedIndexEnabled)) {
                    int indexValue;
                    if((!FeatureFlags2.indexSuppressed) && (PocSdk.Companion.getInstance().getSelectedIndex() != null)) {
                        indexValue = PocSdk.Companion.getInstance().getSelectedIndex().getIndexValue();
                    }
                    else {
                        indexValue = 0;
                    }

                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Selected Index Value is " + indexValue);
                    jsonObj.put("index", indexValue);
                }

                jsonFloorAcquisitionDataObj.put(jsonObj);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", " JSON array data = " + jsonFloorAcquisitionDataObj);
            }
            catch(JSONException e) {
                e.printStackTrace();
            }

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED acquireFloor");
            UIController.getInstance().getCallController().acquireFloor(jsonFloorAcquisitionDataObj);
            if(source == 1) {
                if(AppState.accessoryEnabled && AppState.isPttAccessoryActive()) {
                    CallHelper.onFloorRequested(null);
                }
            }
            else if(AppState.isPttAccessoryActive()) {
                CallHelper.onFloorRequested(null);
            }

            PocMisc.getInstance().logKodPerf();
        }
        catch(Exception e) {
            PocLogger.logThrowable("com.fenmezo.AppInitMgr", e);
        }
    }

    public final boolean startAndBindService() {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------- starting service ----");
        if((Build.VERSION.SDK_INT >= 26) && (AppState.getSettings().isForegroundServiceSupported())) {
            DroidApiManager.getContext().startForegroundService(new Intent(DroidApiManager.getContext(), AppState.getPttServiceClass()));
        }
        else {
            DroidApiManager.getContext().startService(new Intent(DroidApiManager.getContext(), AppState.getPttServiceClass()));
        }

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------- Binding service ----");
        return DroidApiManager.getContext().bindService(new Intent(DroidApiManager.getContext(), AppState.getPttServiceClass()), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void onAlertDialogRemoved(boolean isCall, boolean isActivityCameFromBackground) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "-----------onAlertDialogRemoved isActivityCameFromBackground----------" + AudioFocusManager.getInstance().isActiveFor("onAlertDialogRemoved") + "--isCall --" + isCall);
        APIAgent.resetTonePlay();
        ((AudioManager)DroidApiManager.getContext().getSystemService("audio")).abandonAudioFocus(null);
        if(!isActivityCameFromBackground) {
            PoCAlertQueue.getInstance().clearQueue();
        }

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------------- onAlertDialogRemoved mIsPocAlertShown : " + getInstance().isResumed());
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------------- PoCAlertQueue.getSingletonObject().size() : " + PoCAlertQueue.getInstance().getPersonalAlertCount());
        if(PoCAlertQueue.getInstance().getPersonalAlertCount() > 0) {
            PoCAlertQueue.getInstance().showLatestAlert();
            UIController.getInstance().runDeferredTasks();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------------- onAlertDialogRemoved Size : " + PoCAlertQueue.getInstance().getPersonalAlertCount() + " --- mIsPocAlertShown --- " + getInstance().isResumed());
            getInstance().sendLockStateAlert();
            return;
        }

        if(PocSdk.Companion.getInstance().getAlertHandler() != null) {
            PocSdk.Companion.getInstance().getAlertHandler().clear(DroidApiManager.getContext());
        }

        UIController.getInstance().runDeferredTasks();
        if((FeatureFlags2.pocEnabled) && (AppState.selectedIndexEnabled) && (!FeatureFlags2.indexSuppressed) && (PocSdk.Companion.getInstance().getSelectedIndex() != null)) {
            PocSdk.Companion.getInstance().getSelectedIndex().setSelectedIndexState(2);
        }

        if(((AppState.emergencyInCall) && (!PocMisc.getInstance().isAmbientCallActive2())) || (PocMisc.getInstance().isVideoCallActive())) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "-----------Return considering emrg alerts dismissed during call----------");
            return;
        }

        if(!isCall) {
            getInstance().clearWindowFlags();
        }

        if(AudioFocusManager.getInstance().isActiveFor("onAlertDialogRemoved") && !isCall) {
            getInstance().minimizeApp();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "-----------Pushed app to background----------");
        }
        else if((AudioFocusManager.getInstance().isBackgroundAllowed()) && (AppState.accessoryEnabled)) {
            if(!isCall) {
                getInstance().minimizeApp();
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "-----------Pushed app to background Case : App FG and below lock screen----------");
            }
        }

        getInstance().setResumed(false);
    }

    public void unregisterReceiver2() {
        if(AppState.getAlertReceiver() != null) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----- UnRegistering mReceiver ----");
            appContext.unregisterReceiver(AppState.getAlertReceiver());
        }
    }

    public boolean changeDrx(int mode) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Entering changeDRX() Mode is : " + mode);
        if(!APIAgent.getInstance().isPttAppPackage(3) || !DroidApiManager.getInstance().isBluetoothOn()) {
            return false;
        }

        if((this.isNetworkReady()) && (AppState.getSettings().isInstaDrxLibPresent())) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "--------- Not required to changeDRX using this api as InstaDRX library exist");
            return false;
        }

        Object result = Boolean.FALSE;
        try {
            if(this.mSecondaryClass != null) {
                Object instance = this.mSecondaryClass.newInstance();
                Method declaredMethod = this.mSecondaryClass.getDeclaredMethod("changeDRX", Integer.TYPE);
                if(declaredMethod != null) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxTag, "Called ChangeDRX(mode) " + mode);
                    result = declaredMethod.invoke(instance, mode);
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.extlibPltTag, "Returned ChangeDRX() with Result = " + result);
                }
                else {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "couldn\'t able to find changeDRX() method");
                }
            }
            else {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "couldn\'t able to find DRX class");
            }
        }
        catch(NoSuchMethodException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "NoSuchMethodException = " + e.toString());
        }
        catch(IllegalAccessException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "IllegalAccessException() = " + e.toString());
        }
        catch(InstantiationException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InstantiationException() = " + e.toString());
        }
        catch(InvocationTargetException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InvocationTargetException() = " + e.getTargetException().getMessage());
        }

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Exiting changeDRX() method");
        return (Boolean) result;
    }

    public void launchMainActivity() {
        if(!FeatureFlags2.lockScreenEnabled) {
            Intent intent = new Intent(DroidApiManager.getContext(), AppState.getMainActivityClass());
            intent.setFlags(67108864);
            intent.setAction("android.intent.action.MAIN");
            intent.setFlags(335544320);
            if(((KeyguardManager)DroidApiManager.getContext().getSystemService("keyguard")).isKeyguardLocked()) {
                intent.putExtra("flag_activity", 1);
            }
            else {
                intent.putExtra("flag_activity", 21);
            }

            DroidApiManager.getContext().getApplicationContext().startActivity(intent);
            if((FeatureFlags2.alertToBackground) && !APIAgent.getInstance().isPttActive() && PocSdk.Companion.getInstance().getFloorHandler() != null) {
                PocSdk.Companion.getInstance().getFloorHandler().requestFloor(1);
            }
        }
    }

    public boolean setDrxMode2(int mode, int duration) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Entering setDrxMode() value=" + mode + " duration=" + duration);
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxTag, "Called setDRXMode value=" + mode + " Duration=" + duration);
        if(this.isNetworkReady() && AppState.getSettings().isInstaDrxLibPresent()) {
            boolean result = false;
            try {
                if(this.mDrxLibCls != null) {
                    Object instanceDRXLib = null;
                    try {
                        instanceDRXLib = this.mDrxLibCls.newInstance();
                    }
                    catch(InstantiationException e) {
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InstantiationException() for default Constructor =" + e.toString());
                        try {
                            instanceDRXLib = this.mDrxLibCls.getDeclaredConstructor(Context.class).newInstance(appContext);
                        }
                        catch(InstantiationException e1) {
                            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InstantiationException() for Constructor with AppContext as ARGS =" + e.toString());
                        }
                    }

                    Method declaredMethod = this.mDrxLibCls.getDeclaredMethod("changeDRX", Integer.TYPE, Integer.TYPE);
                    if(declaredMethod != null) {
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxTag, "Called changeDRX value=" + mode + " Duration=" + duration);
                        if(mode <= 0) {
                            mode = this.getDefaultDrxValue2();
                            if(mode <= 0) {
                                mode = -1;
                            }
                        }

                        if(duration <= 0) {
                            duration = 0;
                        }

                        result = (Boolean) declaredMethod.invoke(instanceDRXLib, mode, duration);
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.extlibPltTag, "Returned changeDRX with Result = " + result);
                    }
                    else {
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "couldn\'t able to find setDRXMode() method");
                        result = false;
                    }
                }
                else if(Build.MODEL.matches("LEX L10ig") || Build.MODEL.matches("LEX L10i")) {
                    result = MotoLexPTTDevices.getInstance().setDrxForDuration(mode, duration);
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.extlibPltTag, "Returned changeDRX for LEX L10ig/L10i with Result = " + result);
                }
                else {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "couldn\'t able to find mDrxLibCls class");
                    result = false;
                }
            }
            catch(NoSuchMethodException e) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "NoSuchMethodException = " + e.toString());
            }
            catch(IllegalAccessException e) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "IllegalAccessException() = " + e.toString());
            }
            catch(InvocationTargetException e) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InvocationTargetException() = " + e.getTargetException().getMessage());
            }

            if(this.isE6810Model()) {
                if(result) {
                    drxCycle = mode;
                    drxDuration = duration;
                    drxSetTime = System.currentTimeMillis();
                }
                else {
                    drxCycle = 0;
                    drxDuration = 0;
                    drxSetTime = 0L;
                }

                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "setDrxMode() CURRENT_DRX_CYCLE_SET=" + drxCycle);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "setDrxMode() CURRENT_DRX_DURATION=" + drxDuration);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "setDrxMode() DRX_SET_TIME=" + drxSetTime);
            }

            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Exiting setDrxMode() method");
            return result;
        }

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "setDrxMode: instaDrxSupported macro is disabled || DRX library does not exist || DRXFeatureBit disabled");
        return false;
    }
}
