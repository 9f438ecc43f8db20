/*
 * Keeps process-wide call, permission, video and launch state for the PTT client in one lazily
 * created singleton, alongside helpers that talk to the native call engine. Most members are
 * getters and setters over public fields that log, so code that writes a field directly gets the
 * same state without the log line. applyActiveFeatureSet rebuilds many AppState and FeatureFlags2
 * flags from the engine's active feature set string, read back to front so that position i is bit
 * i. processEeiEvents takes mobile API intents. It first checks the sender's signing certificate
 * against fingerprints that parseFingerPrint stored in preferences, then hands the event data to
 * the UI or the native bridge. Requests to the engine are JSON objects of apiId, argCount, argType
 * and argData passed to the CDE interface; callSetCdeGenericApi sends them from a new thread each
 * time.
 */
package obfuscated;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Network;
import android.os.Build;

import com.kn.jni.KN_FEATURE_SET_BITS;
import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_GenericString;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;
import com.kn.jni.KN_StatusMessageText;
import com.kn.jni.KN_StatusMessageValue;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.SocketFactory;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * State lives on the single object that getInstance returns. The exceptions are globalFlag,
 * staticFlag and startPttToneTime, which are static and so keep their values after clearInstance.
 */
public class PocMisc {
    public static boolean globalFlag;
    /**
     * getInstance sets this lazily and clearInstance sets it to null. A reference a caller kept to
     * the old object still works, but its changes are no longer seen through getInstance.
     */
    public static PocMisc instance;
    public static boolean staticFlag;
    public boolean kapInitDone;
    public boolean activeCall;
    public boolean pttReady;
    /**
     * Only setDefaultNetwork writes this and only getDefaultNetwork reads it. Nothing in this
     * class derives it.
     */
    public Network defaultNetwork;
    public boolean pttSilent;
    public boolean appStartNeeded;
    public boolean ptxReady;
    public boolean newIntentReceived;
    /**
     * Two setters write this. setDeviceOnGsmCall may play a deferred tone and notifies the event
     * controller; setDeviceOnGsmCallFlag only stores the value.
     */
    public boolean deviceOnGsmCall = false;
    /**
     * Starts true, so setDeviceOnGsmCall plays no deferred tone until something calls
     * setTonePlayed(false).
     */
    public boolean tonePlayed = true;
    public boolean extraStateFlag = false;
    public boolean auxStateFlag = false;
    /**
     * isPttCallActive and isBusy both read this together with activeCall to tell a video call from
     * an audio one.
     */
    public boolean videoCallActive = false;
    public boolean ptxAudioPlayed = false;
    public boolean serviceStartCommandCalled = false;
    public boolean streamPaused = false;
    public JSONObject mobileApiObject = null;
    public boolean locationFlag = false;
    public boolean locationDialogShown = false;
    public boolean readPhoneStateDialogShown = false;
    public boolean mobileApiReady = false;
    /**
     * setDeviceOnGsmCall compares this with AlertType values to choose which tone to play once a
     * GSM call ends, then resets it to 0.
     */
    public int callAlertType = 0;
    public boolean appInit = false;
    public boolean appStartFromBootup = false;
    public boolean sipReady = false;
    public boolean floorEventsEnabled = true;
    /**
     * After getIncomingCallArray runs, this names the same JSONArray as incomingCallObject. From
     * then on getRingingCallObject appends into the array that setIncomingCallObject stored.
     */
    public JSONArray incomingCallArray = null;
    public boolean hotSimSwapDetected = false;
    public boolean simSwapDetected = false;
    public boolean mobileApiDataReceived = false;
    /**
     * videoWidth and videoHeight default to 480 by 640, with roiX and roiY at 0.
     * resetVideoDimensions and resetDefaults restore these four values; videoMaxWidth and
     * videoMaxHeight keep whatever was last set.
     */
    public int videoWidth = 480;
    public int videoHeight = 640;
    public int roiX = 0;
    public int roiY = 0;
    public boolean autoAcceptFromNotification = false;
    public int videoMaxWidth = 1280;
    public int videoMaxHeight = 720;
    public boolean hideSurfaceViewRequested = false;
    public boolean pttVideoEnabled = false;
    public boolean userlessMode = false;
    public int lcmsCount = 0;
    public int mapCount = 0;
    public boolean windowShared = false;
    /**
     * callPriority and ptxPriority start at 1, and audioIndex and videoIndex at 0. resetCounters
     * puts all four back to these values.
     */
    public int callPriority = 1;
    public int ptxPriority = 1;
    public int audioIndex = 0;
    public int videoIndex = 0;
    /**
     * Holds the last non-empty PTTData extra that processEeiEvents accepted. mobileApiDataReceived
     * is set true at the same moment, and nothing in this class clears it.
     */
    public String mobileApiData = "";
    public FloorStatus floorState = FloorStatus.ENUM_FLOOR_TAKEN;
    public UserMode userMode = UserMode.ENUM_USER_NORMAL;
    public boolean ptxAudioRecording = false;
    public boolean ptxAudioPreviewStarted = false;
    public SessionState sessionState = SessionState.ENUM_UNKNOWN;
    public boolean locationPublished = false;
    /**
     * Only setAmbientCall writes this, together with remoteAmbientCall. isAmbientCallActive
     * reports it only while a call is up.
     */
    public boolean ambientCall = false;
    public boolean remoteAmbientCall = false;
    public boolean restrictedMode = false;
    public boolean catoCalled = false;
    public int cameraCount = 0;
    /**
     * Starts as KN_TRANSMISSION_UNKNOWN. setTransmissionStatus and getTransmissionStatus both log
     * ordinal(), so a null value throws from either one.
     */
    public KN_VIDEO_TRANSMISSION_STATUS transmissionStatus = KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_UNKNOWN;
    public boolean moveToBackgroundOnSwipe = false;
    public boolean deviceGpsState = true;
    public boolean nwkRoamingState = false;
    /**
     * callObject, incomingCallObject and ringingCallObject hold the caller's JSON by reference.
     * Their setters assign the argument directly, so later changes the caller makes to those
     * objects show through here.
     */
    public JSONObject callObject = null;
    public JSONArray incomingCallObject = null;
    public JSONObject ringingCallObject = null;
    public JSONArray pendingCallArray = null;
    /**
     * Null until setSocketFactory is called. getSocketFactory returns it as stored.
     */
    public SocketFactory socketFactory = null;
    public boolean lcmsResponseReceived = false;
    public boolean initEventFromBt = false;
    public boolean initEventFromMobileApi = false;
    public boolean intentFromUsb = false;
    /**
     * storeTimestamp writes this using PocLogger.timestampFormat and logKodPerf prints it. It
     * stays empty until the first store.
     */
    public String timeStamp = "";
    /**
     * processEeiEvents raises this for ET=102 data while no PTT call is active and lowers it again
     * at the end of the same call. It is therefore true only while that one event is being
     * handled.
     */
    public boolean floorHandleEvents = false;
    public boolean btConnectDialogShown = false;
    /**
     * Holds -1 until setPlt5GNwkType caches a value. getPlt5GNwkType returns it unchanged.
     */
    public int plt5GNwkType = -1;

    /**
     * Hashes the whole array with the named MessageDigest algorithm and writes each digest byte as
     * two lowercase hex digits, joined by colons. For the bytes 0x0A and 0xFF the result is
     * "0a:ff". An unknown algorithm name throws NoSuchAlgorithmException to the caller.
     */
    public static String digestHex(final byte[] array, final String s) throws NoSuchAlgorithmException {
        final MessageDigest instance = MessageDigest.getInstance(s);
        instance.update(array);
        final byte[] digest = instance.digest();
        String str = "";
        int index = 0;
        while (true) {
            if (index >= digest.length) {
                return str;
            }
            // The separator goes before every byte except the first, so an n-byte digest gives n-1
            // colons, for example 95 characters for a 32-byte digest.
            if (index != 0) {
                str += ":";
            }
            // Masking with 0xFF turns a negative byte into its unsigned value; for example the
            // byte -1 becomes 255, which prints as "ff" instead of a sign-extended int.
            final String hexString = Integer.toHexString(0xFF & digest[index]);
            // toHexString drops leading zeros, so the values 0 to 15 need the extra "0" to keep
            // every byte two characters wide; 10 becomes "a" and is padded to "0a".
            if (hexString.length() == 1) {
                str += "0";
            }
            str += hexString;
            ++index;
        }
    }

    /**
     * Formats the current time with the shared PocLogger formatter and stores it on the singleton,
     * not on any instance a caller may hold. processEeiEvents calls this when ET=102 data arrives,
     * and logKodPerf prints the result.
     */
    public static void storeTimestamp() {
        final Date date = new Date();
        final String format = PocLogger.timestampFormat.format(date);
        getInstance().setTimeStamp(format);
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one object; the second null
     * test repeats the first and changes nothing. After clearInstance, the next call builds a new
     * object with every instance field back at its declared default.
     */
    public static synchronized PocMisc getInstance() {
        if (PocMisc.instance == null && PocMisc.instance == null) {
            PocMisc.instance = new PocMisc();
        }
        return PocMisc.instance;
    }

    /**
     * Wraps a Java string for the native layer. bufLen is the UTF-8 byte count, not the char
     * count, and bufSize is one more. For "héllo" that is 5 chars but 6 bytes, so bufLen is 6 and
     * bufSize 7. Any exception is caught and logged, and the object built so far is returned, so
     * it may come back with its length fields unset. Null is returned only if the constructor
     * throws.
     */
    public static KN_GenericString toGenericString(final String text) {
        KN_GenericString kn_GenericString = null;
        try {
            kn_GenericString = new KN_GenericString();
            kn_GenericString.setPbuf(text);
            kn_GenericString.setBufLen(text.getBytes("UTF-8").length);
            kn_GenericString.setBufSize(text.getBytes("UTF-8").length + 1);
        } catch (Exception ex) {
            PocLogger.error("com.fenmezo.ui.util.POCMisc", "javaStringToGenericString Error!", ex.getMessage());
        }
        return kn_GenericString;
    }

    /**
     * Wraps the object in a throwaway JSONArray only so JsonSanitizer can log it. The stored value
     * is the caller's object itself, and a logging failure does not prevent the store.
     */
    public void setRingingCallObject(final JSONObject jsonObject) {
        try {
            final JSONArray array = new JSONArray();
            array.put((Object) jsonObject);
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setRingingCallObject= " + JsonSanitizer.flattenArray(array));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.ringingCallObject = jsonObject;
    }

    public void setInitEventFromBt(final boolean initEventFromBt) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setInitEventReceivedFromBT:   " + initEventFromBt);
        this.initEventFromBt = initEventFromBt;
    }

    /**
     * Besides storing the flag, every call clears AppState.disableAudioRouteDialog, whether the
     * call is starting or ending. setCallConnected also reaches this method.
     */
    public void setActiveCall(final boolean activeCall) {
        this.activeCall = activeCall;
        AppState.disableAudioRouteDialog = false;
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-------- setActiveCall ------" + activeCall);
    }

    public void setServiceStartCommandCalled(final boolean serviceStartCommandCalled) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setServiceonStartCommandCalled " + this.serviceStartCommandCalled);
        this.serviceStartCommandCalled = serviceStartCommandCalled;
    }

    /**
     * Logs on every read. isActive, isCallActive, isCallInProgress, isPttCallActive and isBusy all
     * come through here, so each of them logs too.
     */
    public boolean isActiveCall() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-------- getActiveCall ------" + this.activeCall);
        return this.activeCall;
    }

    /**
     * Returns false if READ_PHONE_STATE is denied, or CALL_PHONE on API 26 and later, or
     * ANSWER_PHONE_CALLS on API 28 and later.
     */
    public boolean isReadPhoneStatePermissionGranted() {
        // The checks short-circuit left to right, so a later permission is queried only when the
        // ones before it are granted and the API level applies.
        if (DroidApiManager.getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_DENIED)) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isReadPhoneStatePermissionGranted false");
            return false;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isReadPhoneStatePermissionGranted true");
        return true;
    }

    /**
     * ambientCall counts only while a call is up, meaning activeCall here or
     * AppState.callSessionActive. Outside a call this returns false even if setAmbientCall left
     * ambientCall true.
     */
    public boolean isAmbientCallActive() {
        if (this.activeCall || AppState.callSessionActive) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isAmbientCallActive() = " + this.ambientCall);
            return this.ambientCall;
        }
        return false;
    }

    /**
     * Takes a raw call type number and compares it with swigValue() of the four ambient kinds:
     * local and remote, plain and rejoin. Any other number gives false. No state is read or
     * changed apart from the log.
     */
    public boolean isAmbientCallTU(final int n) {
        if (n != KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT.swigValue() && n != KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT.swigValue() && n != KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT_REJOIN.swigValue() && n != KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN.swigValue()) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isAmbientCallTU is false");
            return false;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isAmbientCallTU is true");
        return true;
    }

    /**
     * Reads a persisted flag from the "<package>_preferences_new" preferences under
     * NotificationIds.getLocationDialogKey(). It defaults to false when unset, and any exception
     * also yields false. The locationDialogShown field plays no part.
     */
    public boolean isLocationUserDialogShown() {
        boolean boolean1 = false;
        try {
            DroidApiManager.getInstance();
            final Context context = DroidApiManager.getContext();
            DroidApiManager.getInstance();
            boolean1 = PreferenceStore.getPreferences(context, DroidApiManager.getContext().getPackageName() + "_preferences_new").getBoolean(NotificationIds.getLocationDialogKey(), false);
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isLocationUserDialogShown: " + boolean1);
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isLocationUserDialogShown Exception" + ex.getMessage());
        }
        return boolean1;
    }

    public boolean isAppStartNeeded() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isAppStartNeeded: " + this.appStartNeeded);
        return this.appStartNeeded;
    }

    public void setInitEventFromMobileApi(final boolean initEventFromMobileApi) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setInitEventReceivedFromMobileApi:   " + initEventFromMobileApi);
        this.initEventFromMobileApi = initEventFromMobileApi;
    }

    public boolean isRemoteAmbientCallActive() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isRemoteAmbientCallActive() = " + this.remoteAmbientCall);
        return this.remoteAmbientCall;
    }

    /**
     * Only coarse location is checked here.
     */
    public boolean isApproximateLocationGranted() {
        if (DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isApproximateLocationGranted:   true");
            return true;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isApproximateLocationGranted:   false");
        return false;
    }

    public int getPlt5GNwkType() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getPlt5GNwkType: " + this.plt5GNwkType);
        return this.plt5GNwkType;
    }

    /**
     * Keeps the tone controller's copy in step with this field. setDeviceOnGsmCall tests the
     * field, not the controller.
     */
    public void setTonePlayed(final boolean tonePlayed) {
        this.tonePlayed = tonePlayed;
        UIController.getInstance().getToneController().setTonePlayed(tonePlayed);
    }

    public void setAppInit(final boolean appInit) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----------setAppInit state is " + appInit);
        this.appInit = appInit;
    }

    /**
     * Below API 31 this returns true without any check. From API 31 it returns false unless
     * BLUETOOTH_CONNECT is granted. No location permission is queried here.
     */
    public boolean isBackgroundLocationGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isBackgroundLocationGranted:   false");
            return false;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isForeGroundLocationGranted:   true");
        return true;
    }

    public void setIntentFromUsb(final boolean intentFromUsb) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setIntentIsFromUSB:   " + intentFromUsb);
        this.intentFromUsb = intentFromUsb;
    }

    public void setVideoCallActive(final boolean videoCallActive) {
        this.videoCallActive = videoCallActive;
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------------- setVideoCallActive : -----------" + this.videoCallActive);
    }

    public void setCameraCount(final int cameraCount) {
        this.cameraCount = cameraCount;
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setCameraCount. No of Cameras:" + cameraCount);
    }

    public boolean isSimSwapDetected() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setSIMSwapDetected " + this.simSwapDetected);
        return this.simSwapDetected;
    }

    /**
     * Below API 29, both fine and coarse location must be granted. From API 29 only
     * ACCESS_BACKGROUND_LOCATION decides the result; the foreground pair is checked separately by
     * isForeGroundLocationGranted.
     */
    public boolean isLocationGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        if (DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "  isBackgroundLocationGranted:   false");
            return false;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", " isForeGroundLocationGranted:   true");
        return true;
    }

    /**
     * Expects a JSON document whose "mobileApiFingerPrintsPackages" member is an object, and
     * stores that object whole through setFingerPrintJsonObject, replacing any earlier map.
     * Malformed JSON, or a member that is missing or not an object, is caught and logged, and the
     * stored fingerprints stay as they were.
     */
    public void parseFingerPrint(final String s) {
        try {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "parseFingerPrint stringFromBase: " + s);
            final JSONObject jsonObject = new JSONObject(s).getJSONObject("mobileApiFingerPrintsPackages");
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "parseFingerPrint mobileApiAppFingerPrintObject:   " + jsonObject.toString());
            setFingerPrintJsonObject(jsonObject);
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "parseFingerPrint: " + ex.getMessage());
        }
    }

    public void setAppStartNeeded(final boolean appStartNeeded) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setAppStartNeeded: " + appStartNeeded);
        this.appStartNeeded = appStartNeeded;
    }

    public boolean isBtConnectDialogShown() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isBtConnectPermissionDialogShown: " + this.btConnectDialogShown);
        return this.btConnectDialogShown;
    }

    public boolean isAppInit() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----------appInit state is " + this.appInit);
        return this.appInit;
    }

    public void setWindowShared(final boolean windowShared) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setWindowShared:" + windowShared);
        this.windowShared = windowShared;
    }

    public boolean isMoveToBackgroundOnSwipe() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isMoveApptoBackgroundOnSwipe: " + this.moveToBackgroundOnSwipe);
        return this.moveToBackgroundOnSwipe;
    }

    public boolean isServiceStartCommandCalled() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isServiceonStartCommandCalled " + this.serviceStartCommandCalled);
        return this.serviceStartCommandCalled;
    }

    public boolean isCatoCalled() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isCatoCalled : " + this.catoCalled);
        return this.catoCalled;
    }

    public void setAutoAcceptFromNotification(final boolean autoAcceptFromNotification) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setAutoAcceptFromNotification " + autoAcceptFromNotification);
        this.autoAcceptFromNotification = autoAcceptFromNotification;
    }

    public boolean isStreamPaused() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isStreamPaused:" + this.streamPaused);
        return this.streamPaused;
    }

    /**
     * Writes the flag to two places, AppState's static copy and this field, so readers of either
     * see the same value.
     */
    public void setAppStartFromBootup(final boolean appStartFromBootup) {
        AppState.appStartFromBootup = appStartFromBootup;
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----------set_appStartFromBootup " + appStartFromBootup);
        this.appStartFromBootup = appStartFromBootup;
    }

    public boolean getAutoAcceptFromNotification() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getAutoAcceptFromNotification " + this.autoAcceptFromNotification);
        return this.autoAcceptFromNotification;
    }

    public boolean isDeviceOnGsmCall() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isDeviceOnGSMCall " + this.deviceOnGsmCall);
        return this.deviceOnGsmCall;
    }

    public boolean isFloorHandleEvents() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isFloorHandleEvents:   " + this.floorHandleEvents);
        return this.floorHandleEvents;
    }

    /**
     * Returns callObject, or null when none is set. The null test only keeps toString() in the log
     * from throwing.
     */
    public JSONObject getCallJsonObject() {
        if (this.callObject != null) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getCallJsonOject= " + this.callObject.toString());
            return this.callObject;
        }
        return null;
    }

    public boolean isTonePlayed() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------------- isTonePlayed : -----------" + this.tonePlayed);
        return this.tonePlayed;
    }

    /**
     * Needs both fine and coarse location, checked on every API level.
     * isApproximateLocationGranted, by contrast, accepts coarse location alone.
     */
    public boolean isForeGroundLocationGranted() {
        if (DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isForeGroundLocationGranted:   true");
            return true;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isForeGroundLocationGranted:   false");
        return false;
    }

    public boolean isHideSurfaceViewRequested() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isHideSurfaceViewRequested: " + this.hideSurfaceViewRequested);
        return this.hideSurfaceViewRequested;
    }

    public void setKapInitDone(final boolean kapInitDone) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----------------setKapInitDone:------------- " + kapInitDone);
        this.kapInitDone = kapInitDone;
    }

    public boolean isHotSimSwapDetected() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----------getHotSIMSwapDetected  is " + this.hotSimSwapDetected);
        return this.hotSimSwapDetected;
    }

    public void setBtConnectDialogShown(final boolean btConnectDialogShown) {
        this.btConnectDialogShown = btConnectDialogShown;
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isBtConnectPermissionDialogShown: " + this.btConnectDialogShown);
    }

    public boolean isInitEventFromBt() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isInitEventReceivedFromBT:   " + this.initEventFromBt);
        return this.initEventFromBt;
    }

    public boolean isNewIntentReceived() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isNewIntentReceived: " + this.newIntentReceived);
        return this.newIntentReceived;
    }

    public boolean isIntentFromUsb() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isIntentIsFromUSB:   " + this.initEventFromBt);
        return this.intentFromUsb;
    }

    public Network getDefaultNetwork() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getDefNetworkPtx: " + this.defaultNetwork);
        return this.defaultNetwork;
    }

    /**
     * Stores into lcmsResponseReceived, which isLcmsReceived reads. setLcmsParameters calls this
     * with true.
     */
    public void setLcmsReceived(final boolean lcmsReceived) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setLCMSResposneReceived:   " + lcmsReceived);
        this.lcmsResponseReceived = lcmsReceived;
    }

    /**
     * Maps the native status message type to the app's integer code. FORM and INSTANT map to their
     * StatusMessageType values, and anything else maps to the INVALID value; because only == is
     * used, that includes null.
     */
    public int getStatusMessageType(final KN_STATUSMESSAGE_TYPE kn_STATUSMESSAGE_TYPE) {
        int n = StatusMessageType.ENUM_STATUSMESSAGE_TYPE_INVALID.getValue();
        if (kn_STATUSMESSAGE_TYPE == KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_FORM) {
            n = StatusMessageType.ENUM_STATUSMESSAGE_TYPE_FORM.getValue();
        } else if (kn_STATUSMESSAGE_TYPE == KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INSTANT) {
            n = StatusMessageType.ENUM_STATUSMESSAGE_TYPE_INSTANT.getValue();
        }
        return n;
    }

    public void setPlt5GNwkType(final int plt5GNwkType) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setPlt5GNwkType :: caching PLT nwk type: " + plt5GNwkType);
        this.plt5GNwkType = plt5GNwkType;
    }

    public boolean isVideoCallActive() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------------- isVideoCallActive : -----------" + this.videoCallActive);
        return this.videoCallActive;
    }

    public void setMoveToBackgroundOnSwipe(final boolean moveToBackgroundOnSwipe) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setMoveApptoBackgroundOnSwipe: " + moveToBackgroundOnSwipe);
        this.moveToBackgroundOnSwipe = moveToBackgroundOnSwipe;
    }

    /**
     * Every call appends ringingCallObject to incomingCallArray before returning it, so n calls
     * add n entries. While incomingCallArray is null, the put throws, the exception is caught and
     * printed, and ringingCallObject is still returned.
     */
    public JSONObject getRingingCallObject() {
        try {
            this.incomingCallArray.put((Object) this.ringingCallObject);
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getRingingCallObject= " + JsonSanitizer.flattenArray(this.incomingCallArray));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this.ringingCallObject;
    }

    /**
     * Builds an empty status message with order and message ids of 0, type INVALID, and
     * preallocated text buffers. The long description holds 1201 chars and the short description
     * 61, and bufLen and bufSize both equal that capacity. With b true a 61-char form text buffer
     * is added; with b false the form text is left unset.
     */
    public KN_StatusMessageValue createStatusMessageValue(final boolean b) {
        final KN_StatusMessageValue kn_StatusMessageValue = new KN_StatusMessageValue();
        kn_StatusMessageValue.setOrderID(0);
        kn_StatusMessageValue.setStatusMsgID(0);
        kn_StatusMessageValue.setStatusMsgType(KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID);
        final KN_StatusMessageText kn_StatusMessageText = new KN_StatusMessageText();
        final KN_GenericString kn_GenericString = new KN_GenericString();
        kn_GenericString.setPbuf(new String(new char[1201]));
        kn_GenericString.setBufLen(1201);
        kn_GenericString.setBufSize(1201);
        kn_StatusMessageText.setLongDescText(kn_GenericString);
        final KN_GenericString kn_GenericString2 = new KN_GenericString();
        kn_GenericString2.setPbuf(new String(new char[61]));
        kn_GenericString2.setBufLen(61);
        kn_GenericString2.setBufSize(61);
        kn_StatusMessageText.setShortDescText(kn_GenericString2);
        if (b) {
            final KN_GenericString kn_GenericString3 = new KN_GenericString();
            kn_GenericString3.setPbuf(new String(new char[61]));
            kn_GenericString3.setBufLen(61);
            kn_GenericString3.setBufSize(61);
            kn_StatusMessageText.setFormText(kn_GenericString3);
        }
        kn_StatusMessageValue.setStatusMsgText(kn_StatusMessageText);
        return kn_StatusMessageValue;
    }

    public boolean isNwkRoamingStateEnabled() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isNwkRoamingStateEnabled=" + this.nwkRoamingState);
        return this.nwkRoamingState;
    }

    public void setLocationPublished(final boolean locationPublished) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "--------- setLocationPublishedEnbled : " + locationPublished);
        this.locationPublished = locationPublished;
    }

    /**
     * Returns the binary digits of value with the least significant first, the same order
     * applyActiveFeatureSet reads the feature set in. For 6, Long.toBinaryString gives "110" and
     * the result is "011", so index 0 holds bit 0. A negative value gives all 64 digits because
     * toBinaryString treats it as unsigned. On an exception, null is returned.
     */
    public String getReversedBinaryString(final long value) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getReversedBinaryString long: " + value);
        String reversed;
        try {
            reversed = new StringBuilder(Long.toBinaryString(value)).reverse().toString();
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getReversedBinaryString Exception: " + ex.getMessage());
            reversed = null;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getReversedBinaryString: " + reversed);
        return reversed;
    }

    /**
     * Looks up packageName in the JSON map stored under "fingerprintdetails" by
     * setFingerPrintJsonObject. An absent preference is treated as an empty map. A missing key, or
     * JSON that fails to parse, is logged and leaves the result as an empty string rather than
     * null.
     */
    public String getFingerPrint(final String packageName) {
        String fingerPrint = "";
        JSONObject details;
        try {
            final String stored = PreferenceStore.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new").getString("fingerprintdetails", "");
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "fingerprint details:" + stored);
            if (stored.equals("")) {
                details = new JSONObject();
            } else {
                details = new JSONObject(stored);
            }
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getProfile Exception" + ex.getMessage());
            ex.printStackTrace();
            details = null;
        }
        if (details != null) {
            try {
                fingerPrint = details.getString(packageName);
            } catch (Exception ex) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getFingerPrint Exception:" + ex.getMessage());
            }
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getFingerPrint:" + fingerPrint);
        return fingerPrint;
    }

    public void setDeviceGpsState(final boolean deviceGpsState) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setDeviceGPSState :" + deviceGpsState);
        this.deviceGpsState = deviceGpsState;
    }

    /**
     * Persists the flag with commit(), which writes synchronously, into the same preferences file
     * and key that isLocationUserDialogShown reads. The file name here is built from
     * PlatformApiDelegator's context, while the reader uses DroidApiManager's, so the two must
     * report the same package name for the pair to agree.
     */
    public void setLocationUserDialogShown(final boolean shown) {
        try {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setLocationUserDialogShown: " + this.locationDialogShown);
            PlatformApiDelegator.getInstance();
            final Context context = PlatformApiDelegator.getContext();
            PlatformApiDelegator.getInstance();
            PreferenceStore.getPreferences(context, PlatformApiDelegator.getContext().getPackageName() + "_preferences_new").edit().putBoolean(NotificationIds.getLocationDialogKey(), shown).commit();
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setLocationUserDialogShown Exception" + ex.getMessage());
        }
    }

    /**
     * Restores the capture size to 480 by 640 and roiX and roiY to 0. The max width and height are
     * left as they were set.
     */
    public void resetVideoDimensions() {
        this.videoWidth = 480;
        this.videoHeight = 640;
        this.roiX = 0;
        this.roiY = 0;
    }

    /**
     * Takes the value after the last '=' in the first ';'-terminated field of eventString and builds an
     * APP2APP event with a fixed VI, SI and TI, ending with SC set to scValue. For example
     * "ET=101;..." with "5" gives "EA=101;VI=2;SI=1;TI=1;EE=APP2APP;SC=5". Input with no ';'
     * throws inside the try, and "" is returned.
     */
    public String formatEaEvent(final String eventString, final String scValue) {
        String eaEvent = "";
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", " formateEAEvent  : " + eventString + " SCInputString: " + scValue);
        try {
            // Only the text before the first ';' is searched for its last '='. So "A=B=7;ET=9"
            // yields "EA=7;...", and a first field with no '=' is used whole, turning "101;..."
            // into "EA=101;...".
            eaEvent = "EA=" + eventString.substring(0, eventString.indexOf(";")).substring(eventString.substring(0, eventString.indexOf(";")).lastIndexOf("=") + 1) + ";VI=" + 2 + ";SI=" + 1 + ";TI=" + 1 + ";EE=" + "APP2APP" + ";SC=" + scValue;
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", " formateEAEvent  : Exception " + ex.getMessage());
        }
        return eaEvent;
    }

    /**
     * True only when the build supports PKA mode and the configured PTT action is anything other
     * than ENUM_ACTION_OPEN_PTT.
     */
    public boolean isPkaModeSet() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isPKAModeSet() " + AppState.pttAction);
        return FeatureFlags2.pkaModeSupported && AppState.pttAction != PttAction.ENUM_ACTION_OPEN_PTT;
    }

    public boolean isWindowShared() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isWindowShared:" + this.windowShared);
        return this.windowShared;
    }

    public void setNewIntentReceived(final boolean newIntentReceived) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setNewIntentReceived: " + newIntentReceived);
        this.newIntentReceived = newIntentReceived;
    }

    /**
     * Sends one boolean argument, value true, under the power-off API id, on the calling thread.
     * It uses the shape callSetCdeGenericApi builds: apiId, argCount 1, argType [0] and argData
     * [{"value":true}]. A JSONException is logged and nothing is sent.
     */
    public void sendPowerOffIndication() {
        try {
            final JSONObject jsonObject = new JSONObject();
            final JSONArray jsonArray = new JSONArray();
            final JSONArray jsonArray2 = new JSONArray();
            final JSONObject jsonObject2 = new JSONObject();
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> KN_GENERIC_API_ID_DEV_POWEROFF_INDICATION -----");
            AppState.getInstance();
            jsonObject2.put("value", true);
            jsonArray2.put((Object) jsonObject2);
            jsonArray.put(0);
            jsonObject.put("apiId", KN_GENERIC_API_ID.KN_GENERIC_API_ID_DEV_POWEROFF_INDICATION.swigValue());
            jsonObject.put("argCount", 1);
            jsonObject.put("argType", (Object) jsonArray);
            jsonObject.put("argData", (Object) jsonArray2);
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() JSON Object " + jsonObject.toString());
            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(jsonObject);
        } catch (JSONException ex) {
            ex.printStackTrace();
            PocLogger.error("com.fenmezo.ui.util.POCMisc", "Error!", ex.getMessage());
        }
    }

    /**
     * Restores callPriority and ptxPriority to 1 and both media indices to 0, their declared
     * defaults. resetDefaults does not call this.
     */
    public void resetCounters() {
        this.callPriority = 1;
        this.ptxPriority = 1;
        this.audioIndex = 0;
        this.videoIndex = 0;
    }

    /**
     * Starts a new named thread on every call and returns at once. The request therefore reaches
     * the CDE interface after this method has returned, and two calls in quick succession may
     * arrive in either order. Ids without a case only log, and 43 sends nothing.
     */
    public void callSetCdeGenericApi(final int apiId) {
        new Thread(new Runnable() {

            // Fresh JSON holders for each Runnable, so every thread builds its own request and no
            // holder is shared between calls.
            public JSONObject apiJson = new JSONObject();
            public JSONArray argTypes = new JSONArray();
            public JSONArray argData = new JSONArray();
            public JSONObject valueJson = new JSONObject();

            @Override
            public void run() {
                Thread.currentThread().setName("callingSetCDEGenericAPIThread");
                switch (apiId) {
                    // Example: with apnFrameworkEnabled true this sends
                    // {"apiId":8,"argCount":1,"argType":[0],"argData":[{"value":true}]}. Every
                    // case here except 40 uses argType 0 and a single value.
                    case 8: {
                        try {
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> KN_GENERIC_API_ID_APN_FRAMEWORK -----");
                            // The AppState values are read when the thread runs, which may be some
                            // time after callSetCdeGenericApi was called, so a change made in
                            // between is what gets sent.
                            if (AppState.getInstance().apnFrameworkEnabled) {
                                this.valueJson.put("value", true);
                            } else {
                                this.valueJson.put("value", false);
                            }
                            this.argData.put((Object) this.valueJson);
                            this.argTypes.put(0);
                            this.apiJson.put("apiId", apiId);
                            this.apiJson.put("argCount", 1);
                            this.apiJson.put("argType", (Object) this.argTypes);
                            this.apiJson.put("argData", (Object) this.argData);
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() JSON Object " + this.apiJson.toString());
                            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(this.apiJson);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            PocLogger.error("com.fenmezo.ui.util.POCMisc", "Error!", ex.getMessage());
                        }
                        break;
                    }
                    case 9: {
                        try {
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> KN_GENERIC_API_ID_UPGRADE_DETECTED -----");
                            AppState.getInstance();
                            this.valueJson.put("value", true);
                            this.argData.put((Object) this.valueJson);
                            this.argTypes.put(0);
                            this.apiJson.put("apiId", apiId);
                            this.apiJson.put("argCount", 1);
                            this.apiJson.put("argType", (Object) this.argTypes);
                            this.apiJson.put("argData", (Object) this.argData);
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() JSON Object " + this.apiJson.toString());
                            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(this.apiJson);
                            // Runs only when setGenericApi was reached without a JSONException. It
                            // has the lifecycle manager push the client feature set after this
                            // id's request has been passed on.
                            CdeLifecycleManager.getInstance().setClientFeatureSet();
                        } catch (JSONException ex2) {
                            ex2.printStackTrace();
                            PocLogger.error("com.fenmezo.ui.util.POCMisc", "Error!", ex2.getMessage());
                        }
                        break;
                    }
                    case 30: {
                        try {
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> KN_GENERIC_API_ID_APN_SWITCH_STATUS -----");
                            if (AppState.getInstance().isApnSwitched()) {
                                this.valueJson.put("value", true);
                            } else {
                                this.valueJson.put("value", false);
                            }
                            this.argData.put((Object) this.valueJson);
                            this.argTypes.put(0);
                            this.apiJson.put("apiId", apiId);
                            this.apiJson.put("argCount", 1);
                            this.apiJson.put("argType", (Object) this.argTypes);
                            this.apiJson.put("argData", (Object) this.argData);
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() JSON Object " + this.apiJson.toString());
                            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(this.apiJson);
                        } catch (JSONException ex3) {
                            ex3.printStackTrace();
                            PocLogger.error("com.fenmezo.ui.util.POCMisc", "Error!", ex3.getMessage());
                        }
                        // This sits outside the try, so the switched flag is cleared even when
                        // building the request failed. The value already read for the request is
                        // not affected.
                        AppState.getInstance().setApnSwitched(false);
                        break;
                    }
                    case 31: {
                        try {
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> KN_GENERIC_API_ID_EXTERNAL_IDM_CLI -----");
                            this.valueJson.put("value", AppState.externalIdmCli);
                            this.argData.put((Object) this.valueJson);
                            this.argTypes.put(0);
                            this.apiJson.put("apiId", apiId);
                            this.apiJson.put("argCount", 1);
                            this.apiJson.put("argType", (Object) this.argTypes);
                            this.apiJson.put("argData", (Object) this.argData);
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() JSON Object " + this.apiJson.toString());
                            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(this.apiJson);
                        } catch (JSONException ex4) {
                            ex4.printStackTrace();
                            PocLogger.error("com.fenmezo.ui.util.POCMisc", "Error!", ex4.getMessage());
                        }
                        break;
                    }
                    case 32: {
                        try {
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> KN_GENERIC_API_ID_PTT_FUNCTIONS_OFF -----");
                            this.valueJson.put("value", AppState.pttFunctionsOff);
                            this.argData.put((Object) this.valueJson);
                            this.argTypes.put(0);
                            this.apiJson.put("apiId", apiId);
                            this.apiJson.put("argCount", 1);
                            this.apiJson.put("argType", (Object) this.argTypes);
                            this.apiJson.put("argData", (Object) this.argData);
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() JSON Object " + this.apiJson.toString());
                            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(this.apiJson);
                        } catch (JSONException ex5) {
                            ex5.printStackTrace();
                            PocLogger.error("com.fenmezo.ui.util.POCMisc", "KN_GENERIC_API_ID_PTT_FUNCTIONS_OFF Error!", ex5.getMessage());
                        }
                        break;
                    }
                    case 40: {
                        try {
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> KN_GENERIC_API_IDM_IDENTIFICATION -----");
                            this.valueJson.put("value", 1);
                            this.argData.put((Object) this.valueJson);
                            // This case alone uses argType 1 and a fixed integer value of 1
                            // instead of a value read from AppState.
                            this.argTypes.put(1);
                            this.apiJson.put("apiId", apiId);
                            this.apiJson.put("argCount", 1);
                            this.apiJson.put("argType", (Object) this.argTypes);
                            this.apiJson.put("argData", (Object) this.argData);
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() JSON Object " + this.apiJson.toString());
                            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(this.apiJson);
                        } catch (JSONException ex6) {
                            ex6.printStackTrace();
                            PocLogger.error("com.fenmezo.ui.util.POCMisc", "Error!", ex6.getMessage());
                        }
                        break;
                    }
                    case 42: {
                        try {
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> KN_GENERIC_API_ID_LOCATION_PUBLISH -----");
                            this.valueJson.put("value", AppState.locationPublishEnabled);
                            this.argData.put((Object) this.valueJson);
                            this.argTypes.put(0);
                            this.apiJson.put("apiId", apiId);
                            this.apiJson.put("argCount", 1);
                            this.apiJson.put("argType", (Object) this.argTypes);
                            this.apiJson.put("argData", (Object) this.argData);
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() JSON Object " + this.apiJson.toString());
                            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(this.apiJson);
                        } catch (JSONException ex7) {
                            ex7.printStackTrace();
                            PocLogger.error("com.fenmezo.ui.util.POCMisc", "KN_GENERIC_API_ID_LOCATION_PUBLISH Error!", ex7.getMessage());
                        }
                        break;
                    }
                    case 43: {
                        // nothing is sent for this id
                        break;
                    }
                    default: {
                        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPI() >> ENUM_INVALID_GENERIC_API_ID -----");
                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * Sends, on the calling thread, one argument of type 3 whose value is a three-string array:
     * messageText, s, then the database key, with "length" set to 3 to match. The key is decrypted
     * through EncryptionUtils when AppState reports it as encrypted, and otherwise taken from
     * getDbKey as stored. Both lookups run before the try, so their failures reach the caller
     * instead of the JSONException handler.
     */
    public void callSetCdeGenericApiForString(final int n, final String messageText, final String s) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPIForString() --------- ");
        final AppState settings = AppState.getInstance();
        new String();
        final String key = settings.isKeyEncrypted() ? EncryptionUtils.getInstance().getDecryptedKey(DroidApiManager.getContext()) : settings.getDbKey();
        final JSONObject jsonObject = new JSONObject();
        final JSONArray jsonArray = new JSONArray();
        final JSONArray jsonArray2 = new JSONArray();
        final JSONObject jsonObject2 = new JSONObject();
        try {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPIForString() >>> KN_GENERIC_API_ID_DEC_DB -----");
            // This count equals the number of strings put into the value array below. If an entry
            // is added or removed, this number must change with it.
            jsonObject2.put("length", 3);
            JSONArray value = new JSONArray();
            value.put((Object) messageText);
            value.put((Object) s);
            value.put((Object) key);
            jsonObject2.put("value", (Object) value);
            jsonArray2.put((Object) jsonObject2);
            jsonArray.put(3);
            jsonObject.put("apiId", n);
            jsonObject.put("argCount", 1);
            jsonObject.put("argType", (Object) jsonArray);
            jsonObject.put("argData", (Object) jsonArray2);
            // the object carries the database key, so only its id is logged
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- callingSetCDEGenericAPIForString() JSON Object apiId: " + n);
            ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(jsonObject);
        } catch (JSONException ex) {
            PocLogger.error("com.fenmezo.ui.util.POCMisc", "callingSetCDEGenericAPIForString() from exception ", ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void setNwkRoamingState(final boolean nwkRoamingState) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setNwkRoamingState :" + nwkRoamingState);
        this.nwkRoamingState = nwkRoamingState;
    }

    /**
     * Brings the launcher activity up through a PendingIntent, but only when neither launch flag
     * in FeatureFlags2 blocks it. It returns early when only emergency calls are allowed and no
     * emergency call is active, or when the call came from the lock screen while the device is
     * locked.
     */
    @SuppressLint("WrongConstant")
    public final void launchAppInBackground(final Context context) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----------------MobileAPIReceiver :-------- Application in Backgroud Launching the app-------------");
        final VideoWindowController controller = ServiceRegistry.getInstance().getVideoWindowController();
        if (!FeatureFlags2.launchBlocked && !FeatureFlags2.launchSuppressed) {
            if (isEmergencyOnly() && !EmrgCallsManager.emrgCallActive) {
                return;
            }
            if (APIAgent.isCallFromLockScreen() && APIAgent.getInstance().isLocked()) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----------------call from lock screen is true and device is locked not Launching the app-------------");
                return;
            }
            final Intent intent = new Intent(context, AppState.getLauncherActivityClass());
            // The branch below always replaces this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_MAIN);
            final int sdk_INT = Build.VERSION.SDK_INT;
            // && binds tighter than ||, so this reads as (getPermissionCount() is -1 and the video
            // window is not visible) or the user is not logged in. A logged-out user therefore
            // takes this branch even when the window is visible.
            if (ServiceState2.getInstance().getPermissionCount() == -1 && !controller.isVisible() || !AppState.getInstance().isLoggedIn()) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "perm length is not 0");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            } else {
                // Keeping CLEAR_TOP alongside NEW_TASK means an existing instance of the activity
                // is brought forward and the activities above it are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            final String model = Build.MODEL;
            // Only the listed device model names receive the "flag_activity" extra, 1 on tablets
            // and 21 otherwise. Matching is by substring of Build.MODEL, so longer model names
            // that contain one of these also match.
            if (model.contains("RG500") || model.contains("RG310") || model.contains("RG160") || model.contains("DH-B310K") || model.contains("XP5800") || model.contains("XP3800") || model.contains("XP3900") || model.contains("XP5900") || model.contains("XP9900") || model.contains("XP7700")) {
                if (DeviceSpecificConfiguration.isTablet()) {
                    intent.putExtra("flag_activity", 1);
                } else {
                    intent.putExtra("flag_activity", 21);
                }
            }
            try {
                // From API 31 a PendingIntent must declare its mutability.
                final PendingIntent activity = sdk_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                        : PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Request code 0 with FLAG_UPDATE_CURRENT means every launch from here shares one
                // PendingIntent and replaces its extras. A cancelled intent is logged and the
                // method carries on.
                activity.send();
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Launch app using pendingIntent.send() in XP5S-------");
            } catch (PendingIntent.CanceledException ex) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-------Exception while Launch app using pendingIntent.send()-------" + ex.getMessage());
            }
            // In embedded mode, if the app is still not in the foreground after the send, the
            // video window controller is switched to mode 1.
            if (FeatureFlags2.embeddedMode && !DroidApiManager.getInstance().isInForeground()) {
                controller.setMode(1);
            }
        }
    }

    public void setFloorHandleEvents(final boolean floorHandleEvents) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setFloorHandleEvents:   " + floorHandleEvents);
        this.floorHandleEvents = floorHandleEvents;
    }

    public SocketFactory getSocketFactory() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getSocketFactory: " + this.socketFactory);
        return this.socketFactory;
    }

    /**
     * Handles a mobile API broadcast. b decides whether the foreground launches below may happen
     * and whether AppState's mobile API intent flag is raised. The sender is identified by the
     * creator package of the PendingIntent in the "secureintent" extra, and isIntentAllowed must
     * accept it. Without that extra the creator is null, and only a debuggable build lets the
     * intent through. Any exception in the whole flow is logged and swallowed.
     */
    public void processEeiEvents(final Context context, final Intent intent, final boolean b) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----  processEEIEvents called --  isCallFromMobileApi:" + b);
        try {
            // A null action ends the method without touching the mobile API intent flag.
            if (intent.getAction() != null) {
                final PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("secureintent");
                String creatorPackage;
                if (pendingIntent != null) {
                    creatorPackage = pendingIntent.getCreatorPackage();
                } else {
                    creatorPackage = null;
                }
                // The action test and the sender check share one branch, so a wrong action and a
                // rejected sender are handled alike: the else branch clears AppState's mobile API
                // intent flag.
                if (intent.getAction().equals("com.mcx.intent.action.mobileapi") && getInstance().isIntentAllowed(creatorPackage)) {
                    if (!b) {
                        AppState.getInstance().setMobileApiIntent(true);
                    }
                    final String stringExtra = intent.getStringExtra("PTTData");
                    PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----- PTT mobile APi Data-----" + stringExtra);
                    if (stringExtra != null && !stringExtra.equals("")) {
                        getInstance().setMobileApiDataReceived(true);
                        getInstance().setMobileApiData(stringExtra);
                        // Until provisioning completes, any data that does not contain ET=144 is
                        // answered at once with an EA reply from formatEaEvent with SC=5, sent
                        // over the native bridge with its length. None of that data reaches the
                        // UI.
                        if (!ServiceState2.getInstance().isProvisioned() && !stringExtra.contains("ET=144")) {
                            final String formatEaEvent = getInstance().formatEaEvent(stringExtra, "5");
                            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----processEEIEvents: ----" + formatEaEvent);
                            com.fenmezo.jni.JNIBridge.sendKapBtMsg("", formatEaEvent, formatEaEvent.length());
                        } else {
                            // Event ids are found with contains anywhere in the data string.
                            // ET=144 only asks for the app to come forward: the mobile API intent
                            // flag is cleared and, when b is true, outside embedded mode and in
                            // the background, the video window controller launches the UI.
                            if (stringExtra.contains("ET=144")) {
                                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----processEEIEvents: ET=144 just bring app to FG ----" + stringExtra);
                                AppState.getInstance().setMobileApiIntent(false);
                                if (b && !FeatureFlags2.embeddedMode && !APIAgent.getInstance().isAppInForeground() && ServiceRegistry.getInstance().getVideoWindowController() != null) {
                                    ServiceRegistry.getInstance().getVideoWindowController().launch(context, NotificationIds.getLaunchExtra());
                                }
                            } else {
                                // ET=102 while no PTT call is active sets floorHandleEvents and
                                // records a timestamp. That flag drives the launch test after this
                                // block and is cleared again at its end.
                                if (stringExtra.contains("ET=102") && !AppState.getInstance().isPttCallActive()) {
                                    this.setFloorHandleEvents(true);
                                    storeTimestamp();
                                }
                                // ET=101 launches from the background here. If floorHandleEvents
                                // is also set, the test below can launch again in the same pass.
                                if (stringExtra.contains("ET=101") && b && !FeatureFlags2.embeddedMode && !APIAgent.getInstance().isAppInForeground()) {
                                    this.launchAppInBackground(context);
                                }
                                UIController.getInstance().handleMobileApiEvent();
                            }
                            // This sits after the inner if-else, so it runs for ET=144 and for
                            // every other event once provisioned. Order matters: floorHandleEvents
                            // must be set above before this test and cleared only after it.
                            if (b && !FeatureFlags2.embeddedMode && !APIAgent.getInstance().isAppInForeground() && this.isFloorHandleEvents()) {
                                this.launchAppInBackground(context);
                            } else {
                                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----processEEIEvents: Permission disbaled for andorid Q or app is already in FG or events not of floorHandle events ---- ");
                            }
                            // Clearing the flag here limits it to this one event, so a later event
                            // without ET=102 does not launch the app again.
                            if (stringExtra.contains("ET=102")) {
                                this.setFloorHandleEvents(false);
                            }
                        }
                    } else {
                        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----processEEIEvents :Event data is wrong ---- ");
                    }
                } else {
                    PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----processEEIEvents :this is not EEI device ---- ");
                    AppState.getInstance().setMobileApiIntent(false);
                }
            }
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----processEEIEvents : Exception " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    public boolean isDeviceGpsState() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getDeviceGPSState :" + this.deviceGpsState);
        return this.deviceGpsState;
    }

    /**
     * Prints the stored timestamp under the "[KOD_PERF]" tag, but only during an active
     * pre-arranged group call. callType starts null, so nothing is printed until setCallType has
     * run.
     */
    public void logKodPerf() {
        if (getInstance().isActiveCall() && PocMisc.getInstance().getCallType() == CallType.ENUM_PRE_ARRANGED_GROUP_CALL) {
            PocLogger.debug("[KOD_PERF]", "KOD PERF: Type:11 Status:2 TS:" + getInstance().getTimeStamp());
        }
    }

    public void setTransmissionStatus(final KN_VIDEO_TRANSMISSION_STATUS transmissionStatus) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setTransmissionStatus: " + transmissionStatus.ordinal());
        this.transmissionStatus = transmissionStatus;
    }

    /**
     * Points incomingCallArray at incomingCallObject before logging, so both names share one array
     * from then on. The return value is incomingCallObject, which is null if setIncomingCallObject
     * has not stored one.
     */
    public JSONArray getIncomingCallArray() {
        try {
            this.incomingCallArray = this.incomingCallObject;
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getIncomingCallJsonOject= " + JsonSanitizer.flattenArray(this.incomingCallArray));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this.incomingCallObject;
    }

    /**
     * Reverses the engine's feature set string so that charAt(i) is bit i counted from the right
     * of the original; for "100", the reversed "001" has charAt(2) == '1'. Each tested position
     * sets or clears one AppState or FeatureFlags2 value, so every call rewrites them all. There
     * is no length check: a string that is too short throws StringIndexOutOfBoundsException
     * partway through, leaving earlier flags updated and later ones at their old values.
     */
    public void applyActiveFeatureSet() {
        // Enables or disables feature flags from the bits of the active feature set.
        final String featureSet = ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getActiveFeatureSet();
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------getActiveFeatureSet-----" + featureSet);
        final String string = new StringBuilder(featureSet).reverse().toString();
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------getActiveFeatureSet-----After reverse" + string);
        if (string != null) {
            // Positions 54 to 57 feed the four flags that isAmbientFeatureEnabled combines.
            if (Character.toString(string.charAt(54)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Ambient Listening Feature bit is ----- True");
                AppState.ambientListeningEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Ambient Listening Feature bit is ----- False");
                AppState.ambientListeningEnabled = false;
            }
            if (Character.toString(string.charAt(55)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Discrete Listening Feature bit is ----- True");
                AppState.discreteListeningEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Discrete Listening Feature bit is ----- False");
                AppState.discreteListeningEnabled = false;
            }
            if (Character.toString(string.charAt(56)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------User check Feature bit is ----- True");
                AppState.userCheckEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------User Check Feature bit is ----- False");
                AppState.userCheckEnabled = false;
            }
            if (Character.toString(string.charAt(57)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------User Service Feature bit is ----- True");
                AppState.userServiceEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------User Service Feature bit is ----- False");
                AppState.userServiceEnabled = false;
            }
            // Position 28 sets tgscEnabled, but a set position 44 below forces it back to true, so
            // 44 wins when the two disagree.
            if (Character.toString(string.charAt(28)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------TGSc Feature bit is ----- True");
                AppState.tgscEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------TGSc Feature bit is ----- False");
                AppState.tgscEnabled = false;
            }
            if (Character.toString(string.charAt(31)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Camp Group Feature bit is ----- True");
                AppState.campGroupEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Camp Group Feature bit is ----- false");
                AppState.campGroupEnabled = false;
            }
            if (Character.toString(string.charAt(5)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------BGC Feature bit enabled ? ----- True");
                AppState.bgcEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------BGC Feature bit enabled ? ----- false");
                AppState.bgcEnabled = false;
            }
            if (Character.toString(string.charAt(32)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Pre call CQI Feature bit enabled ? ----- True");
                AppState.preCallCqiEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Pre call CQI Feature bit enabled ? ----- false");
                AppState.preCallCqiEnabled = false;
            }
            if (Character.toString(string.charAt(14)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------PRESENCE_ROBUSTNESS_FEATURE Feature bit enabled ? ----- True");
                AppState.presenceRobustnessEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------PRESENCE_ROBUSTNESS_FEATURE Feature bit enabled ? ----- false");
                AppState.presenceRobustnessEnabled = false;
            }
            // Position 37 goes through AppState.setPresenceFeatureEnabled instead of a field and
            // is independent of position 14 above.
            if (Character.toString(string.charAt(37)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------PRESENCE_ROBUSTNESS_FEATURE Feature bit enabled ? ----- True");
                AppState.setPresenceFeatureEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------PRESENCE_ROBUSTNESS_FEATURE Feature bit enabled ? ----- false");
                AppState.setPresenceFeatureEnabled(false);
            }
            if (Character.toString(string.charAt(27)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_LOCATION_PUBLISH Feature bit enabled ? ----- True");
                AppState.locationPublishFeatureEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_LOCATION_PUBLISH Feature bit enabled ? ----- false");
                AppState.locationPublishFeatureEnabled = false;
            }
            // Position 45 is written to two places, AppState's setter and
            // FeatureFlags2.xcapCouchEnabled, so both stay in step.
            if (Character.toString(string.charAt(45)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------XCAP COUCH Feature bit enabled ? ----- True");
                AppState.getInstance().setXcapCouchEnabled(true);
                FeatureFlags2.xcapCouchEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------XCAP COUCH Feature bit enabled ? ----- false");
                AppState.getInstance().setXcapCouchEnabled(false);
                FeatureFlags2.xcapCouchEnabled = false;
            }
            //Radio Client
            if (Character.toString(string.charAt(44)).equals("1")) {
                // With bit 44 set, the radio client is initialised and the feature views refreshed
                // every time this method runs. The menu and radio list are refreshed only once
                // AppState.appUiReady is true.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Radio Client Feature bit enabled ? ----- True");
                FeatureFlags2.radioClientEnabled = true;
                AppState.tgscEnabled = true;
                APIAgent.getInstance().refreshFeatureViews();
                APIAgent.getInstance().initRadioClient();
                if (AppState.appUiReady) {
                    APIAgent.getInstance().refreshMenu();
                    APIAgent.getInstance().refreshRadioList();
                }
            }
            else {
                // A clear bit 44 refreshes the feature views, and the menu when the UI is ready,
                // but leaves tgscEnabled as position 28 set it.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Radio Client Feature bit enabled ? ----- false");
                FeatureFlags2.radioClientEnabled = false;
                APIAgent.getInstance().refreshFeatureViews();
                if (AppState.appUiReady) {
                    APIAgent.getInstance().refreshMenu();
                }
            }
            // DRX
            if (Character.toString(string.charAt(50)).equals("1")) {
                // isDrxActiveInFeatureSet reads this same position 50 without changing any state.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------DRX Feature bit enabled ? ----- True");
                AppState.getInstance().setDrxEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------DRX Feature bit enabled ? ----- false");
                AppState.getInstance().setDrxEnabled(false);
            }
            if (Character.toString(string.charAt(41)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------In call CQI feature bit enabled ? ----- True");
                AppState.inCallCqiEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------In call CQI feature bit enabled ? ----- false");
                AppState.inCallCqiEnabled = false;
            }
            if (Character.toString(string.charAt(59)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_ADBG_FEATURE_ENABLED ? ----- True");
                AppState.adbgFeatureEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ IS_ADBG_FEATURE_ENABLED ? ----- false");
                AppState.adbgFeatureEnabled = false;
            }
            // Position 58 is read only when the build supports emergency alerts. Otherwise
            // AppState.emergencyEnabled keeps its previous value.
            if (FeatureFlags2.emergencyAlertsSupported) {
                if (Character.toString(string.charAt(58)).equals("1")) {
                    PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_EMRG_CALLS_ALERTS_ENABLED ?------True");
                    AppState.emergencyEnabled = true;
                }
                else {
                    PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_EMRG_CALLS_ALERTS_ENABLED ?-----False");
                    AppState.emergencyEnabled = false;
                }
            }
            if (Character.toString(string.charAt(7)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_QPP_PTX_ENABLED ?------True");
                AppState.qppPtxEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_QPP_PTX_ENABLED ?-----False");
                AppState.qppPtxEnabled = false;
            }

            // plain status message
            if (Character.toString(string.charAt(9)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_STATUS_MESSAGE_ENABLED ?------True");
                AppState.statusMessageEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_STATUS_MESSAGE_ENABLED ?-----False");
                AppState.statusMessageEnabled = false;
            }
            if (Character.toString(string.charAt(10)).equals("1")) {
                // A set bit 10 turns SIP push on and forces FeatureFlags2.ptxBgSyncSupported off.
                // A clear bit leaves ptxBgSyncSupported untouched, so this method never turns it
                // back on.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "[KN-PTX] SIP PUSH Notification Feature Bit enabled so Making IS_PTX_SIP_PUSH_NOTIFICATION_ENABLED = True & PoCMacro.ptxBgSyncSupported = false");
                AppState.ptxSipPushEnabled = true;
                FeatureFlags2.ptxBgSyncSupported = false;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "[KN-PTX] SIP PUSH Notification Feature Bit Disabled so Making IS_PTX_SIP_PUSH_NOTIFICATION_ENABLED = false");
                AppState.ptxSipPushEnabled = false;
            }

            if (Character.toString(string.charAt(63)).equals("1")) {
                // Position 63 is only logged; no flag depends on it.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Presence during FG Feature bit enabled ? ----- True");
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------Presence during FG Feature bit enabled ? ----- false");
            }

            // enhanced status message
            if (Character.toString(string.charAt(66)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_ENHANCED_STATUS_MESSAGE_ENABLED ?------True");
                AppState.enhancedStatusMessageEnabled = true;
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_ENHANCED_STATUS_MESSAGE_ENABLED ?-----False");
                AppState.enhancedStatusMessageEnabled = false;
            }
            // video calling feature
            if (Character.toString(string.charAt(67)).equals("1")) {
                // Positions 67 to 71 each drive one video capability setter on AppState: transmit,
                // receive, group receive, confirmed pull and unconfirmed pull.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------IS_FEATURE_MC_VIDEO_TX_ENABLED ?------True");
                AppState.getInstance().setVideoTxSupported(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_TX_SUPPORT ?-----False");
                AppState.getInstance().setVideoTxSupported(false);
            }
            if (Character.toString(string.charAt(68)).equals("1")) {
                AppState.getInstance().setVideoRxSupported(true);
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_RX_SUPPORT ?------True");
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_RX_SUPPORT ?-----False");
                AppState.getInstance().setVideoRxSupported(false);
            }
            if (Character.toString(string.charAt(69)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_GRP_RX_SUPPORT ?------True");
                AppState.getInstance().setVideoGroupRxSupported(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_GRP_RX_SUPPORT ?-----False");
                AppState.getInstance().setVideoGroupRxSupported(false);
            }
            if (Character.toString(string.charAt(70)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT ?------True");
                AppState.getInstance().setConfirmedVideoPullSupported(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT ?-----False");
                AppState.getInstance().setConfirmedVideoPullSupported(false);
            }
            if (Character.toString(string.charAt(71)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT ?------True");
                AppState.getInstance().setUnconfirmedVideoPullSupported(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT ?-----False");
                AppState.getInstance().setUnconfirmedVideoPullSupported(false);
            }
            if (Character.toString(string.charAt(KN_FEATURE_SET_BITS.FEATURE_HOOK_SIGNALLING.swigValue())).equals("1")) {
                // These positions come from KN_FEATURE_SET_BITS.swigValue() instead of literals,
                // so they follow the native enum and add to the length the string must have.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ FEATURE_HOOK_SIGNALLING Feature bit enabled ? ----- True");
                AppState.getInstance().setHookSignallingEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ FEATURE_HOOK_SIGNALLING Feature bit enabled ? ----- false");
                AppState.getInstance().setHookSignallingEnabled(false);
            }
            if (Character.toString(string.charAt(KN_FEATURE_SET_BITS.FEATURE_FULL_DUPLEX.swigValue())).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ FEATURE_FULL_DUPLEX Feature bit enabled ? ----- True");
                AppState.getInstance().setFullDuplexEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ FEATURE_FULL_DUPLEX Feature bit enabled ? ----- false");
                AppState.getInstance().setFullDuplexEnabled(false);
            }
            // Userless support is read only in builds with userlessModeSupported. Otherwise the
            // AppState value is left as it was.
            if (FeatureFlags2.userlessModeSupported) {
                if (Character.toString(string.charAt(KN_FEATURE_SET_BITS.FEATURE_USERLESS_MODE_SUPPORT.swigValue())).equals("1")) {
                    PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ FEATURE_USERLESS_MODE_SUPPORT Feature bit enabled ? ----- True");
                    AppState.getInstance().setUserlessModeSupported(true);
                }
                else {
                    PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ FEATURE_USERLESS_MODE_SUPPORT Feature bit enabled ? ----- false");
                    AppState.getInstance().setUserlessModeSupported(false);
                }
            }
            if (Character.toString(string.charAt(33)).equals("1")) {
                // Positions 33, 34, 35 and 39 drive the four PTX setters for text, multimedia,
                // location and geofence.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ptx text Feature bit enabled ? ----- True");
                AppState.getInstance().setPtxTextEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ptx text Feature bit enabled ? ----- false");
                AppState.getInstance().setPtxTextEnabled(false);
            }
            if (Character.toString(string.charAt(34)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ptx multimedia Feature bit enabled ? ----- True");
                AppState.getInstance().setPtxMultimediaEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ptx multimedia Feature bit enabled ? ----- false");
                AppState.getInstance().setPtxMultimediaEnabled(false);
            }
            if (Character.toString(string.charAt(35)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ptx location Feature bit enabled ? ----- True");
                AppState.getInstance().setPtxLocationEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ptx locationFeature bit enabled ? ----- false");
                AppState.getInstance().setPtxLocationEnabled(false);
            }
            if (Character.toString(string.charAt(39)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ptx geofence Feature bit enabled ? ----- True");
                AppState.getInstance().setPtxGeofenceEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ptx geofence Feature bit enabled ? ----- false");
                AppState.getInstance().setPtxGeofenceEnabled(false);
            }
            if (Character.toString(string.charAt(81)).equals("1")) {
                // Position 81 is the highest literal index read, so the reversed string needs at
                // least 82 characters as well as room for the enum positions above.
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------ FEATURE_MCPTT_USER Feature bit enabled ? ----- True");
                AppState.getInstance().setMcpttUserEnabled(true);
            }
            else {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------FEATURE_MCPTT_USER Feature bit enabled  ? ----- false");
                AppState.getInstance().setMcpttUserEnabled(false);
            }
        }
    }

    public void setSocketFactory(final SocketFactory socketFactory) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setSocketFactory: " + socketFactory);
        this.socketFactory = socketFactory;
    }

    public void setPtxAudioPreviewStarted(final boolean ptxAudioPreviewStarted) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "--------- setPtxAudioRecordingStarted : " + ptxAudioPreviewStarted);
        this.ptxAudioPreviewStarted = ptxAudioPreviewStarted;
    }

    /**
     * When the GSM call ends while no call is active here and tonePlayed is false, the calling
     * thread sleeps 700 ms. It then plays the personal alert tone or the missed-call tone
     * according to callAlertType, and resets callAlertType to 0 whether or not a tone matched. The
     * event controller is told the new state on every call, after any tone.
     */
    public void setDeviceOnGsmCall(final boolean deviceOnGsmCall) {
        this.deviceOnGsmCall = deviceOnGsmCall;
        if (!deviceOnGsmCall && !getInstance().isActiveCall() && !isTonePlayed()) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "Play tone after GSM CALL start !!!");
            try {
                // This blocks whichever thread called the setter. An interrupt ends the wait
                // early, the exception is printed, and the tone still plays.
                Thread.sleep(700L);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            if (getInstance().getCallAlertType() == AlertType.ENUM_INSTANT_PERSONAL_ALERT.getValue()) {
                UIController.getInstance().playPersonalAlertTone();
            }
            else if (getInstance().getCallAlertType() == AlertType.ENUM_CALL_ALERT_TYPE_MISSED.getValue() || getInstance().getCallAlertType() == AlertType.ENUM_MISSED_CALL_ALERT.getValue()) {
                UIController.getInstance().playMissedCallTone();
            }
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "Play tone after GSM CALL " + " END !!!");
            getInstance().setCallAlertType(0);
        }
        UIController.getInstance().getEventController().onGsmCallStateChanged(this.deviceOnGsmCall);
    }

    /**
     * Wraps the array in a second JSONArray only for logging and stores the caller's array itself.
     * A logging failure does not prevent the store.
     */
    public void setIncomingCallObject(final JSONArray incomingCalls) {
        try {
            final JSONArray array = new JSONArray();
            array.put((Object) incomingCalls);
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setIncomingCallObject= " + JsonSanitizer.flattenArray(array));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.incomingCallObject = incomingCalls;
    }

    public boolean isPtxAudioPreviewStarted() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "--------- isPtxAudioPreviewStarted : " + this.ptxAudioPreviewStarted);
        return this.ptxAudioPreviewStarted;
    }

    /**
     * Stores the object as passed, or clears it for null. The null test only keeps toString() in
     * the log from throwing.
     */
    public void setCallObject(final JSONObject callObject) {
        if (callObject != null) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setCallObject= " + callObject.toString());
            this.callObject = callObject;
        }
        else {
            this.callObject = null;
        }
    }

    public KN_VIDEO_TRANSMISSION_STATUS getTransmissionStatus() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getTransmissionStatus: " + this.transmissionStatus.ordinal());
        return this.transmissionStatus;
    }

    /**
     * With b true and one of the four ambient call types, ambientCall becomes true, and for the
     * two remote types remoteAmbientCall does too; a local type leaves remoteAmbientCall at its
     * earlier value. Any other combination clears both. The type must be non-null when b is true,
     * because equals is called on it. With b false it is only logged.
     */
    public void setAmbientCall(final boolean b, final KN_SUPPL_SERV_CALL_TYPE kn_SUPPL_SERV_CALL_TYPE) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "ssCallType = " + kn_SUPPL_SERV_CALL_TYPE);
        if (b && (kn_SUPPL_SERV_CALL_TYPE.equals((Object) KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT) || kn_SUPPL_SERV_CALL_TYPE.equals((Object) KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT) || kn_SUPPL_SERV_CALL_TYPE.equals((Object) KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT_REJOIN) || kn_SUPPL_SERV_CALL_TYPE.equals((Object) KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN))) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setAmbientCall True ");
            this.ambientCall = true;
            if (kn_SUPPL_SERV_CALL_TYPE.equals((Object) KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT) || kn_SUPPL_SERV_CALL_TYPE.equals((Object) KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN)) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isRemoteAmbientCall True ");
                this.remoteAmbientCall = true;
            }
            return;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setAmbientCall False ");
        this.remoteAmbientCall = (this.ambientCall = false);
    }

    public void setPtxAudioRecording(final boolean ptxAudioRecording) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "--------- setPtxAudioRecordingStarted : " + ptxAudioRecording);
        this.ptxAudioRecording = ptxAudioRecording;
    }

    /**
     * Applies the same reversal as applyActiveFeatureSet and then reads only position 50. It sets
     * nothing, so it reflects the engine's current set even before the flags are applied again. A
     * string shorter than 51 characters throws out of this method.
     */
    public boolean isDrxActiveInFeatureSet() {
        final String featureSet = ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getActiveFeatureSet();
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------isInstaDrxActiveFSEnabled: getActiveFeatureSet-----" + featureSet);
        final String string = new StringBuilder(featureSet).reverse().toString();
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------isInstaDrxActiveFSEnabled: getActiveFeatureSet-----After reverse" + string);
        if (string != null) {
            if (Character.toString(string.charAt(50)).equals("1")) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------isInstaDrxActiveFSEnabled: DRX Feature bit enabled ? ----- True");
                return true;
            }
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "------isInstaDrxActiveFSEnabled: DRX Feature bit enabled ? ----- false");
        }
        return false;
    }

    public void setHideSurfaceViewRequested(final boolean hideSurfaceViewRequested) {
        this.hideSurfaceViewRequested = hideSurfaceViewRequested;
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setHideSurfaceViewRequested: " + this.hideSurfaceViewRequested);
    }

    /**
     * Maps bearer state to "wifi", "cellular", "others" or "invalid". It returns null when no
     * branch matches or anything throws. When PTT traffic is dedicated and PTX traffic is not, the
     * IMS bearer type from APIAgent decides: 3G gives "wifi" off-carrier and "cellular" otherwise,
     * Wi-Fi gives "wifi", and any other type gives null. Otherwise the CDE bearer decides, with
     * the same off-carrier rule applied first.
     */
    public String getActiveBearer() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getActiveBearer");
        String bearer = null;
        try {
            final BearerType bearerType = ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getBearerType();
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getActiveBearer bearerType :" + bearerType);
            // The IP family is only logged and plays no part in the choice.
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getActiveBearer getIpFamily :" + ((CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE)).getIpFamily());
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getActiveBearer ipV4FallbackSupported :false");
            final String networkPreference = AppState.getInstance().getNetworkPreference();
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getActiveBearer getCarrier :" + AppState.getInstance().getCarrierType());
            AppState.getInstance();
            if (AppState.pttTrafficDedicated && !AppState.getInstance().ptxTrafficDedicated) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getActiveBearer PTX IMS bearerType :" + APIAgent.getInstance().getImsBearerType());
                if (AppState.getInstance().getCarrierType() == CarrierType.ENUM_OFF_CARRIER && APIAgent.getInstance().getImsBearerType() == BearerType.ENUM_NETWORK_BEARER_3G) {
                    bearer = "wifi";
                }
                else if (APIAgent.getInstance().getImsBearerType() == BearerType.ENUM_NETWORK_BEARER_3G) {
                    bearer = "cellular";
                }
                else if (APIAgent.getInstance().getImsBearerType() == BearerType.ENUM_NETWORK_BEARER_WIFI) {
                    bearer = "wifi";
                }
            }
            else if (AppState.getInstance().getCarrierType() == CarrierType.ENUM_OFF_CARRIER && bearerType == BearerType.ENUM_NETWORK_BEARER_3G) {
                bearer = "wifi";
            }
            else if (bearerType == BearerType.ENUM_NETWORK_BEARER_3G) {
                // A 3G bearer still counts as "wifi" when bearer mode is 1 and the network
                // preference is anything but "2", compared ignoring case. Mode 1 with preference
                // "0" gives "wifi", and mode 1 with "2" gives "cellular". A null preference throws
                // here, so the method returns null.
                if (AppState.getInstance().getBearerMode() == 1 && !networkPreference.equalsIgnoreCase("2")) {
                    bearer = "wifi";
                }
                else {
                    bearer = "cellular";
                }
            }
            else if (bearerType == BearerType.ENUM_NETWORK_BEARER_WIFI) {
                bearer = "wifi";
            }
            else if (bearerType == BearerType.ENUM_NETWORK_BEARER_OTHERS) {
                bearer = "others";
            }
            else if (bearerType == BearerType.ENUM_NETWORK_BEARER_INVALID) {
                bearer = "invalid";
            }
        }
        catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getActiveBearer Exception" + ex.getMessage());
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "getActiveBearer bType :" + bearer);
        return bearer;
    }

    public boolean isPtxAudioRecording() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "--------- isPtxAudioRecordingStarted : " + this.ptxAudioRecording);
        return this.ptxAudioRecording;
    }

    /**
     * Uses the same persistence as setLocationUserDialogShown, but under
     * NotificationIds.getReadPhoneStateDialogKey(). isReadPhoneStateDialogShown reads the value
     * back.
     */
    public void setReadPhoneStateDialogShown(final boolean shown) {
        try {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setReadPhoneStateDialogShown: " + this.readPhoneStateDialogShown);
            PlatformApiDelegator.getInstance();
            final Context context = PlatformApiDelegator.getContext();
            PlatformApiDelegator.getInstance();
            PreferenceStore.getPreferences(context, PlatformApiDelegator.getContext().getPackageName() + "_preferences_new").edit().putBoolean(NotificationIds.getReadPhoneStateDialogKey(), shown).commit();
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setReadPhoneStateDialogShown Exception" + ex.getMessage());
        }
    }

    /**
     * Replaces the whole stored fingerprint map, one entry per package name, serialised as JSON
     * under "fingerprintdetails" and committed synchronously. The commit result is only logged. A
     * null object throws from length() before anything is written.
     */
    public void setFingerPrintJsonObject(final JSONObject jsonObject) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setFingerPrintJsonObject fingerPrintJSONObject.size(): " + jsonObject.length());
        final SharedPreferences.Editor edit = PreferenceStore.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new").edit();
        edit.putString("fingerprintdetails", jsonObject.toString());
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setFingerPrintJsonObject" + edit.commit());
    }

    /**
     * Picks one XML source and feeds it through a SAX reader to CustomFileXmlHandler. With
     * apnFramework the bundled APN framework asset is used. Otherwise a provisioned client reads
     * the configuration string from CdeLifecycleManager, and an unprovisioned client reads the
     * bundled custom asset. A null configuration string means nothing is parsed. Errors are
     * logged, and the finally block closes any stream still open.
     */
    public void parseCustomFileXml(final boolean apnFramework) {
        InputStream stream = null;
        try {
            final AssetManager assets = DroidApiManager.getContext().getAssets();
            if (!apnFramework) {
                if (ServiceState2.getInstance().isProvisioned()) {
                    final String xml = CdeLifecycleManager.getInstance().getClientConfigInfo();
                    if (xml != null) {
                        stream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
                    }
                } else {
                    stream = assets.open("kn_up_custom_fenmezo.xml");
                }
            } else {
                stream = assets.open("kn_up_apn_framework.xml");
            }
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // CustomFileXmlHandler matches elements by local name, which only a namespace-aware parser reports
            parserFactory.setNamespaceAware(true);
            final XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
            // external entities are never loaded while parsing the configuration
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ex) {
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "parseCustomFileXML() entity features not supported " + ex.getMessage());
            }
            // Any external entity still requested resolves to empty input, so a DOCTYPE reference
            // causes no file or network read.
            xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            xmlReader.setContentHandler(new CustomFileXmlHandler());
            if (stream != null) {
                xmlReader.parse(new InputSource(stream));
            }
            // Runs only after a successful parse, because a failure jumps to the catch. It loads
            // and applies the APN configuration, then copies the three dedicated-traffic results
            // into the AppState fields that getActiveBearer reads.
            if (apnFramework) {
                final AppState settings = AppState.getInstance();
                settings.loadApnConfig();
                settings.applyApnConfig();
                AppState.pttTrafficDedicated = settings.isPttTrafficDedicated();
                settings.ptxTrafficDedicated = settings.isPtxTrafficDedicated();
                settings.mapTrafficDedicated = settings.isMapTrafficDedicated();
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "parseCustomFileXML() isPTTTrafficDedicated : " + AppState.pttTrafficDedicated + " isPTXTrafficDedicated : " + settings.ptxTrafficDedicated + " isMapTrafficDedicated : " + settings.mapTrafficDedicated);
            }
            if (stream != null) {
                stream.close();
                // Setting the stream to null after close stops the finally block from closing it a
                // second time.
                stream = null;
            }
        } catch (Exception ex) {
            PocLogger.error("com.fenmezo.ui.util.POCMisc", "Error!", ex.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ex) {
                    PocLogger.error("com.fenmezo.ui.util.POCMisc", "Error!", ex.getMessage());
                }
            }
        }
    }

    public void setHotSimSwapDetected(final boolean hotSimSwapDetected) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----------setHotSIMSwapDetected state is " + hotSimSwapDetected);
        this.hotSimSwapDetected = hotSimSwapDetected;
    }

    public void setSimSwapDetected(final boolean simSwapDetected) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "setSIMSwapDetected :" + simSwapDetected);
        this.simSwapDetected = simSwapDetected;
    }

    /**
     * Accepts a sender whose signing certificate matches the fingerprint stored for its package.
     * Debuggable builds accept any package, including null; otherwise null is refused. Each
     * signer's digest, named "SHA256", is formatted by digestHex as colon-separated hex, and both
     * sides are lowercased before the lookup, so the stored fingerprint must use the same
     * "aa:bb:..." form. An unknown package, a missing fingerprint or any exception gives false.
     */
    public boolean isIntentAllowed(final String packageName) {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isIntentAllowed packageName: " + packageName);
        // debuggable builds accept intents from any package
        if ((DroidApiManager.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return true;
        }
        if (packageName == null) {
            return false;
        }
        boolean contains;
        try {
            Signature[] apkContentsSigners;
            // From API 28 the signers come from signingInfo. Earlier releases read the signatures
            // array, which needs GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                apkContentsSigners = DroidApiManager.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            } else {
                apkContentsSigners = DroidApiManager.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }
            final List<String> list = new ArrayList<>();
            final int length = apkContentsSigners.length;
            for (int i = 0; i < length; i++) {
                final Signature signature = apkContentsSigners[i];
                PocLogger.debug("com.fenmezo.ui.util.POCMisc", "signature: " + signature);
                list.add(digestHex(signature.toByteArray(), "SHA256").toLowerCase());
            }
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "signaturesList: " + list.toString());
            // Matching any one signer is enough when a package is signed by several certificates.
            contains = list.contains(getFingerPrint(packageName).toLowerCase());
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "Exception NameNotFoundException |NoSuchAlgorithmException ");
            contains = false;
        } catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isIntentAllowed: " + ex.getMessage());
            contains = false;
        }
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isFingerPrintPresent: " + contains);
        return contains;
    }

    public boolean isKapInitDone() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "-----------------setKapInitDone:------------- " + this.kapInitDone);
        return this.kapInitDone;
    }

    /**
     * Reads the persisted flag that setReadPhoneStateDialogShown writes. It defaults to false when
     * unset or on any exception; the readPhoneStateDialogShown field is not used.
     */
    public boolean isReadPhoneStateDialogShown() {
        boolean boolean1 = false;
        try {
            DroidApiManager.getInstance();
            final Context context = DroidApiManager.getContext();
            DroidApiManager.getInstance();
            boolean1 = PreferenceStore.getPreferences(context, DroidApiManager.getContext().getPackageName() + "_preferences_new").getBoolean(NotificationIds.getReadPhoneStateDialogKey(), false);
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isReadPhoneStateDialogShown: " + boolean1);
        }
        catch (Exception ex) {
            PocLogger.debug("com.fenmezo.ui.util.POCMisc", "isReadPhoneStateDialogShown Exception" + ex.getMessage());
        }
        return boolean1;
    }

    public boolean isAppStartFromBootup() {
        PocLogger.debug("com.fenmezo.ui.util.POCMisc", "----------get_appStartFromBootup " + this.appStartFromBootup);
        return this.appStartFromBootup;
    }

    public SessionState getSessionState() {
        return this.sessionState;
    }

    public void setPtxReady(final boolean ptxReady) {
        this.ptxReady = ptxReady;
    }

    /**
     * Reads the static globalFlag, which keeps its value after clearInstance, unlike the instance
     * fields.
     */
    public boolean isGlobalFlag() {
        return PocMisc.globalFlag;
    }

    public String getMobileApiData() {
        return this.mobileApiData;
    }

    public void setStreamPaused(final boolean streamPaused) {
        this.streamPaused = streamPaused;
    }

    public void setVideoIndex(final int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public int getCallAlertType() {
        return this.callAlertType;
    }

    public void setSipReady(final boolean sipReady) {
        this.sipReady = sipReady;
    }

    public void setCallAlertType(final int callAlertType) {
        this.callAlertType = callAlertType;
    }

    /**
     * Passes the message straight to the UI controller's message controller without inspecting it.
     */
    public void forwardMessage(final String message) {
        UIController.getInstance().getMessageController().handleMessage(message);
    }

    public void setLcmsCount(final int lcmsCount) {
        this.lcmsCount = lcmsCount;
    }

    public boolean isMobileApiDataReceived() {
        return this.mobileApiDataReceived;
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    public void setPtxAudioPlayed(final boolean ptxAudioPlayed) {
        this.ptxAudioPlayed = ptxAudioPlayed;
    }

    public void setMapCount(final int mapCount) {
        this.mapCount = mapCount;
    }

    /**
     * Writes the static staticFlag, so every instance and any instance created after clearInstance
     * see the same value.
     */
    public void setStaticFlag(final boolean staticFlag) {
        PocMisc.staticFlag = staticFlag;
    }

    public void setVideoMaxWidth(final int videoMaxWidth) {
        this.videoMaxWidth = videoMaxWidth;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    public void setPttVideoEnabled(final boolean pttVideoEnabled) {
        this.pttVideoEnabled = pttVideoEnabled;
    }

    public void setMobileApiData(final String mobileApiData) {
        this.mobileApiData = mobileApiData;
    }

    public void setCatoCalled(final boolean catoCalled) {
        this.catoCalled = catoCalled;
    }

    public boolean isRestrictedMode() {
        return this.restrictedMode;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public boolean isUserlessMode() {
        return this.userlessMode;
    }

    public void setFloorEventsEnabled(final boolean floorEventsEnabled) {
        this.floorEventsEnabled = floorEventsEnabled;
    }

    public void setVideoMaxHeight(final int videoMaxHeight) {
        this.videoMaxHeight = videoMaxHeight;
    }

    public int getRoiX() {
        return this.roiX;
    }

    public void setTimeStamp(final String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Requires build support and at least one of the four listening and user flags that
     * applyActiveFeatureSet sets from positions 54 to 57.
     */
    public boolean isAmbientFeatureEnabled() {
        return FeatureFlags2.ambientSupported && (AppState.ambientListeningEnabled || AppState.discreteListeningEnabled || AppState.userServiceEnabled || AppState.userCheckEnabled);
    }

    public int getRoiY() {
        return this.roiY;
    }

    public int getCallPriority() {
        return this.callPriority;
    }

    /**
     * Synchronized on this instance, so only one decode at a time runs through it. Null input
     * returns null, and BitmapFactory itself returns null for bytes it cannot decode.
     */
    public synchronized Bitmap decodeBitmap(final byte[] array) {
        if (array == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(array, 0, array.length);
    }

    public void setRestrictedMode(final boolean restrictedMode) {
        this.restrictedMode = restrictedMode;
    }

    /**
     * Drops the singleton so the next getInstance starts from defaults. This object keeps working
     * for anyone still holding it, but getInstance no longer returns it.
     */
    public void clearInstance() {
        PocMisc.instance = null;
    }

    public int getPtxPriority() {
        return this.ptxPriority;
    }

    public void setVideoWidth(final int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public boolean isPtxAudioPlayed() {
        return this.ptxAudioPlayed;
    }

    public void setUserlessMode(final boolean userlessMode) {
        this.userlessMode = userlessMode;
    }

    public boolean isPttSilent() {
        return this.pttSilent;
    }

    public int getAudioIndex() {
        return this.audioIndex;
    }

    public void setVideoHeight(final int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Stores the flag alone. Unlike setDeviceOnGsmCall, it plays no tone, does not sleep and does
     * not notify the event controller.
     */
    public void setDeviceOnGsmCallFlag(final boolean deviceOnGsmCall) {
        this.deviceOnGsmCall = deviceOnGsmCall;
    }

    public void setGlobalFlag(final boolean globalFlag) {
        PocMisc.globalFlag = globalFlag;
    }

    public boolean isPttReady() {
        return this.pttReady;
    }

    public boolean isPtxReady() {
        return this.ptxReady;
    }

    public int getVideoIndex() {
        return this.videoIndex;
    }

    public void setRoiX(final int roiX) {
        this.roiX = roiX;
    }

    public boolean isPttVideoEnabled() {
        return this.pttVideoEnabled;
    }

    /**
     * Sends a fixed APP2APP event over the native bridge. 36 is the character count of the string,
     * including its closing carriage return.
     */
    public void sendAppToAppEvent() {
        com.fenmezo.jni.JNIBridge.sendKapBtMsg("", "ET=202;VI=2;SI=1;TI=729;EE=APP2APP;\r", 36);
    }

    public void setMobileApiDataReceived(final boolean mobileApiDataReceived) {
        this.mobileApiDataReceived = mobileApiDataReceived;
    }

    public void setPttReady(final boolean pttReady) {
        this.pttReady = pttReady;
    }

    public void setDefaultNetwork(final Network defaultNetwork) {
        this.defaultNetwork = defaultNetwork;
    }

    public boolean isFloorEventsEnabled() {
        return this.floorEventsEnabled;
    }

    public boolean isMobileApiReady() {
        return this.mobileApiReady;
    }

    public void setRoiY(final int roiY) {
        this.roiY = roiY;
    }

    public void setSessionState(final SessionState sessionState) {
        this.sessionState = sessionState;
    }

    public boolean isSipReady() {
        return this.sipReady;
    }

    public void setCallPriority(final int callPriority) {
        this.callPriority = callPriority;
    }

    public int getLcmsCount() {
        return this.lcmsCount;
    }

    public void setPtxPriority(final int ptxPriority) {
        this.ptxPriority = ptxPriority;
    }

    public int getMapCount() {
        return this.mapCount;
    }

    public boolean isStaticFlag() {
        return PocMisc.staticFlag;
    }

    public void setPttSilent(final boolean pttSilent) {
        this.pttSilent = pttSilent;
    }

    public void setAudioIndex(final int audioIndex) {
        this.audioIndex = audioIndex;
    }

    // ------------------------------------------------------------------
    // Members callers use under other names, and the call state flags they set.

    public static long startPttToneTime = 0L;
    /**
     * Null until setCallType runs, so the comparison in logKodPerf is false until then.
     */
    public CallType callType = null;
    public boolean disconnectPending = false;
    public JSONObject lastFloorData = null;
    public boolean pttKeyPending = false;
    public boolean floorRequested = false;
    public boolean localRecordingEnabled = false;
    public boolean sipSecure = false;
    public boolean audioRoutedToHeadset = false;
    public boolean groupNotificationEnabled = false;
    public boolean followOutToneAllowed = true;
    public boolean groupSelected = false;
    public boolean tgsEnabled = false;
    public boolean remoteOperationsEnabled = false;
    public boolean profileRefreshRequired = false;
    public boolean refreshNeeded = false;
    public boolean forcedLogin = false;
    public boolean loginPending = false;
    public boolean syncInProgress = false;
    public String callerMessage = null;
    public String lcmsParameters = null;
    /**
     * Holds -1 until setSpeakerPrefCallType runs, so shouldKeepSpeakerPref returns false for every
     * call type other than -1.
     */
    public int speakerPrefCallType = -1;

    /**
     * Stamps the static startPttToneTime with wall-clock milliseconds. Being static, it keeps its
     * value after clearInstance.
     */
    public static void setStartPttToneTime() {
        startPttToneTime = System.currentTimeMillis();
    }

    public boolean isActive() {
        return isActiveCall();
    }

    public boolean isCallActive() {
        return isActiveCall();
    }

    public boolean isCallInProgress() {
        return isActiveCall();
    }

    /**
     * True for an active call that is not a video call. Both underlying reads log.
     */
    public boolean isPttCallActive() {
        return isActiveCall() && !isVideoCallActive();
    }

    /** A PoC, video or GSM call is up. */
    public boolean isBusy() {
        return isActiveCall() || isVideoCallActive() || isDeviceOnGsmCall();
    }

    /**
     * Behaves like setActiveCall, including clearing AppState.disableAudioRouteDialog.
     */
    public void setCallConnected(boolean connected) {
        setActiveCall(connected);
    }

    public CallType getCallType() {
        return callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public boolean isAppInitDone() {
        return isAppInit();
    }

    /**
     * Reports sipReady under another name; this method performs no registration check of its own.
     */
    public boolean isImsRegistered() {
        return isSipReady();
    }

    public boolean isLcmsReceived() {
        return lcmsResponseReceived;
    }

    /**
     * Stores the parameters and marks the response as received, so isLcmsReceived is true
     * afterwards even when parameters is null.
     */
    public void setLcmsParameters(String parameters) {
        lcmsParameters = parameters;
        setLcmsReceived(true);
    }

    /**
     * Asynchronous like callSetCdeGenericApi: it returns before the request is sent.
     */
    public void setGenericApi(int apiId) {
        callSetCdeGenericApi(apiId);
    }

    public boolean isRoaming() {
        return isNwkRoamingStateEnabled();
    }

    public void setRoaming(boolean roaming) {
        setNwkRoamingState(roaming);
    }

    /** While Wi-Fi carries PTT, a mobile network coming up changes nothing. */
    public boolean shouldIgnoreMobileUp() {
        return APIAgent.getInstance().isWifiUp() && AppState.getInstance().isUseWifiEnabled();
    }

    /**
     * Applies the same Wi-Fi test as shouldIgnoreMobileUp.
     */
    public boolean shouldIgnoreNetworkUp() {
        return shouldIgnoreMobileUp();
    }

    /**
     * For example, after setSpeakerPrefCallType(2), shouldKeepSpeakerPref(2) is true and
     * shouldKeepSpeakerPref(1) is false.
     */
    public boolean shouldKeepSpeakerPref(int callType) {
        return speakerPrefCallType == callType;
    }

    public void setSpeakerPrefCallType(int callType) {
        speakerPrefCallType = callType;
    }

    public void setDisconnectPending(boolean pending) {
        disconnectPending = pending;
    }

    public void setLastFloorData(JSONObject data) {
        lastFloorData = data;
    }

    public void setPttKeyPending(boolean pending) {
        pttKeyPending = pending;
    }

    /**
     * Marks the floor as requested and drops any pending PTT key press in one step, so the two
     * flags never both report a waiting request after this.
     */
    public void onFloorRequested() {
        floorRequested = true;
        pttKeyPending = false;
    }

    public void setCallerMessage(String message) {
        callerMessage = message;
    }

    public void setLocationFlag(boolean flag) {
        locationFlag = flag;
    }

    public void setLocalRecordingEnabled(boolean enabled) {
        localRecordingEnabled = enabled;
    }

    public boolean isLocalRecordingEnabled() {
        return localRecordingEnabled;
    }

    public void setSipSecure(boolean secure) {
        sipSecure = secure;
    }

    public boolean isSipSecure() {
        return sipSecure;
    }

    /** Back to the video defaults after a call. */
    public void resetDefaults() {
        // Covers width, height, roiX and roiY. Priorities and media indices keep their values;
        // resetCounters handles those.
        resetVideoDimensions();
        localRecordingEnabled = false;
        sipSecure = false;
        locationFlag = false;
    }

    public boolean isAudioRoutedToHeadset() {
        return audioRoutedToHeadset;
    }

    public void setAudioRoutedToHeadset(boolean routed) {
        audioRoutedToHeadset = routed;
    }

    public boolean isGroupNotificationEnabled() {
        return groupNotificationEnabled;
    }

    public boolean isFollowOutToneAllowed() {
        return followOutToneAllowed;
    }

    public boolean isGroupSelected() {
        return groupSelected;
    }

    public boolean isTgsEnabled() {
        return tgsEnabled;
    }

    public boolean isRemoteOperationsEnabled() {
        return remoteOperationsEnabled;
    }

    public boolean isProfileRefreshRequired() {
        return profileRefreshRequired;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public boolean isForcedLogin() {
        return forcedLogin;
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    public boolean isSyncInProgress() {
        return syncInProgress;
    }

    /**
     * Plain flags with getters and setters and no side effects. Unlike most earlier setters, these
     * do not log.
     */
    public boolean ipaReceived = false;
    public boolean mcaReceived = false;
    public boolean shownOnLockScreen = false;
    public boolean unlockPending = false;
    public boolean landingPageRefreshPending = false;
    public boolean launchPending = false;
    public boolean pttKeyMappingSupported = false;
    public boolean pttCallOnConversationScreen = false;

    public boolean isIpaReceived() {
        return ipaReceived;
    }

    public void setIpaReceived(boolean received) {
        ipaReceived = received;
    }

    public boolean isMcaReceived() {
        return mcaReceived;
    }

    public void setMcaReceived(boolean received) {
        mcaReceived = received;
    }

    public boolean isShownOnLockScreen() {
        return shownOnLockScreen;
    }

    public void setShownOnLockScreen(boolean shown) {
        shownOnLockScreen = shown;
    }

    public boolean isUnlockPending() {
        return unlockPending;
    }

    public void setUnlockPending(boolean pending) {
        unlockPending = pending;
    }

    public boolean isLandingPageRefreshPending() {
        return landingPageRefreshPending;
    }

    public void setLandingPageRefreshPending(boolean pending) {
        landingPageRefreshPending = pending;
    }

    public void setLaunchPending(boolean pending) {
        launchPending = pending;
    }

    /**
     * Another name for isAppInit, which logs the state on every read.
     */
    public boolean isAppStarted() {
        return isAppInit();
    }

    public boolean isPttKeyMappingSupported() {
        return pttKeyMappingSupported;
    }

    public boolean isPttCallOnConversationScreen() {
        return pttCallOnConversationScreen;
    }

    /**
     * Reads AppState's static flag, not a field of this class.
     */
    public boolean isCallSetupInProgress() {
        return AppState.callSetupInProgress;
    }

    /** Only emergency calls are allowed; a background launch is then skipped. */
    public boolean emergencyOnly = false;

    public boolean isEmergencyOnly() {
        return emergencyOnly;
    }

    public void setEmergencyOnly(boolean emergencyOnly) {
        this.emergencyOnly = emergencyOnly;
    }
}
