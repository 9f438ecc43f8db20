package obfuscated;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_APP_STATE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_GENERIC_DATA_TYPE;
import com.kn.jni.KN_GenericArgStructure;
import com.kn.jni.KN_GenericArgStructure_Array;
import com.kn.jni.KN_GenericString;
import com.kn.jni.KN_GenericString_Array;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_p_KN_GenericString;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {

    public static CdeLifecycleManager instance;
    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";
    public static final Uri contactsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");
    public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");
    public EngineObserver listener = null;
    public static String cachedName = new String();

    public final int retryLimit = 101;

    public final int flagTwo = 102;

    public final int stateThree = 103;

    public final int pollIntervalMs = 104;

    public final int configVersionI = 105;
    public static String lastProfileMdn = new String();

    public static long lastUpdateTime = 0L;
    public static long lastCheckTime = 0L;

    public PowerManager.WakeLock wakeLock = null;

    public HandlerThread handlerThread = null;

    public Handler handler;

    public final CdeApiCallback cdeCallback = new CdeApiCallback(null);
    public final CdeCallback vendorCallback = new CdeCallback(null);

    public final Lock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public boolean awaitingMapStats = false;
    public int engineState = 1;

    public JSONObject mapStatsData = null;

    /**
     * Daemon threads so pending tasks do not keep the process alive.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = Executors.defaultThreadFactory().newThread(r);
            t.setDaemon(true);
            return t;
        }
    });

    public CdeLifecycleManager() {
        handlerThread = new HandlerThread("group_update_thread");
        handlerThread.start();
        initHandler();
        CdeApi.setCallback(cdeCallback);
        CdeApi.setVendorCallback(vendorCallback);
    }

    /**
     * Lazily creates one shared instance; the constructor starts a handler thread and registers
     * native callbacks, so it must run once only.
     */
    public static synchronized CdeLifecycleManager getInstance() {
        if (instance == null) {
            instance = new CdeLifecycleManager();
        }
        return instance;
    }

    @Override
    public void setMapStatsData(JSONObject mapstatsData) {
        PocLogger.logVerbose(logTag, "setMapstatsData Entering");
        lock.lock();
        try {
            this.mapStatsData = mapstatsData;
            // A waiting reader takes this data and is woken instead of a native update being
            // triggered; only one waiter is signalled.
            if (awaitingMapStats) {
                awaitingMapStats = false;
                condition.signal();
                return;
            }
            // Null data is stored but does not trigger a native update.
            if (this.mapStatsData != null) {
                SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
                CdeApi.KN_UpdateMapStats((short) 0, error);
                int errorCode = CdeApi.get_enum_KN_ERROR(error);
                PocLogger.logVerbose(logTag, "KN_UpdateMapStats:" + errorCode);
                if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                    PocLogger.logVerbose(logTag, "Failed to update mapstats");
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public final void handleSipNotification(String type, JSONObject payLoadObject) {
        try {
            // A null payload is only logged. A missing "dest_mdn" throws, and the exception is
            // swallowed by the catch below.
            if(payLoadObject != null) {
                // compare selfMDN with target MDN
                String selfMdn = payLoadObject.getString("dest_mdn");
                PocLogger.logVerbose(logTag, "--------------selfMdn: " + selfMdn);
                String profileMdn = "";
                // A profile without "profileMDN" leaves profileMdn empty, so only the base MDN can
                // match.
                JSONObject profileObject = AppState.getInstance().getProfileObject();
                if (profileObject.has("profileMDN")) {
                    profileMdn = profileObject.getString("profileMDN");
                }
                PocLogger.logVerbose(logTag, "--------------profileMDN: " + profileMdn);
                // Check for base or profile MDN
                if((selfMdn != null && selfMdn.equals(AppState.getInstance().getBaseMdn()))
                        || (selfMdn != null && selfMdn.equals(profileMdn))) {
                    PocLogger.logVerbose(logTag, "--------------SIP notification dest_mdn is matched for BASE MDN or PROFILE MDN: ");
                    // Other notification types addressed to this device are ignored without a log.
                    if (type != null && (type.equals("ptx_notify_req") || type.equals("exdm_notify_req") || type.equals("geo_fence_cross_notify_req"))) {
                        JSONObject gcmPayLoadObject = new JSONObject();
                        gcmPayLoadObject.put("type", type);
                        try {
                            // A missing sub-object for the type is logged and skipped; the payload
                            // is still forwarded with type and dest_mdn.
                            gcmPayLoadObject.put(type, payLoadObject.getJSONObject(type));
                        } catch (Exception e) {
                            PocLogger.logVerbose(logTag, "gcm payload exception: " + e.getMessage());
                        }
                        gcmPayLoadObject.put("dest_mdn", payLoadObject.getString("dest_mdn"));
                        JSONArray gcmPayLoadArray = new JSONArray();
                        gcmPayLoadArray.put(gcmPayLoadObject);
                        PocLogger.logVerbose(logTag, "Received GCM payload" + JsonSanitizer.flattenArray(gcmPayLoadArray));
                        SettingsState settingsState = UIController.getInstance().getSettingsState();
                        settingsState.handleGcmPayload(gcmPayLoadObject);
                    } else if (type != null && type.equals("geo_on_demand_loc_req")) {
                        // Location is requested on a new thread for each notification so the
                        // caller is not blocked.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Thread.currentThread().setName("parseXMPPGCMPayLoad Thread");
                                GeolocationService geoLocServ = (GeolocationService)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                                geoLocServ.requestLocation();
                            }
                        }).start();
                    }
                } else {
                    PocLogger.logVerbose(logTag, "--------------SIP notification dest_mdn is not matched  for BASE MDN or PROFILE MDN: ");
                }
            } else {
                PocLogger.logVerbose(logTag, "--------------payLoadObject is NULL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String[] getCdeDialPlan() {
        String[] retval = null;
        try {
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            // Each field gets a 10-byte buffer; the returned lengths decide how many bytes become
            // text, using the platform default charset.
            short maxLen = 10;
            byte[] contryCode = new byte[maxLen];
            intp retlen1 = new intp();
            byte[] IDCode = new byte[maxLen];
            intp retlen2 = new intp();
            byte[] NDCode = new byte[maxLen];
            intp retlen3 = new intp();
            CdeApi.KN_GetCDEDialPlan(contryCode, maxLen, retlen1.cast(), IDCode, maxLen, retlen2.cast(), NDCode, maxLen, retlen3.cast(), error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            // On failure null is returned, not an empty array; callers must check it.
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                retval = new String[3];
                retval[0] = new String(contryCode, 0, retlen1.value());
                retval[1] = new String(IDCode, 0, retlen2.value());
                retval[2] = new String(NDCode, 0, retlen3.value());
                PocLogger.logVerbose(logTag, "--KN_GetCDEDialPlan: CC = " + retval[0] + "IDC = " + retval[1] + "NDC = " + retval[2]);
            }
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
        return retval;
    }

    @Override
    public JSONObject getCdeGenericApi(JSONObject jsonData, boolean isNotifyApp) {
        JSONObject genericDataResult = new JSONObject();
        JSONArray argDataArray = new JSONArray();
        JSONArray argTypeArray = new JSONArray();
        boolean isPluginSignalable = true;
        int genericCallStatus = KN_ERROR.KN_FAILURE.swigValue();
        int knApiId = -1;
        try {
            PocLogger.logVerbose(logTag, " getCDEGenericAPI Start");
            knApiId = jsonData.getInt("apiId");
            int argCount = jsonData.getInt("argCount");
            JSONArray argTypes = jsonData.getJSONArray("argType");
            JSONArray argDatas = jsonData.getJSONArray("argData");
            genericDataResult.put("apiId", knApiId);
            genericDataResult.put("argCount", argCount);
            KN_GenericArgStructure[] genericArgArray = new KN_GenericArgStructure[argCount];
            KN_GenericArgStructure_Array knGenericArgStructure_Array = new KN_GenericArgStructure_Array(argCount);
            // Types 0 and 1 both allocate a zeroed int slot tagged BOOL_P; the native call may
            // retag it, and the read-back switch after the call goes by the returned data type,
            // not by the requested argType.
            for (int index = 0; index < argCount; index++) {
                int argType = argTypes.getInt(index);
                genericArgArray[index] = new KN_GenericArgStructure();
                // An argType other than 0 to 3 leaves this slot with a default structure that has
                // no data pointer, and it is still passed to the native call.
                switch (argType) {
                    case 0: /*bool*/
                    case 1: /*int*/
                        intp boolValue = new intp();
                        SWIGTYPE_p_void ptrVoid = new SWIGTYPE_p_void(intp.getCPtr(boolValue), false);
                        genericArgArray[index].setData(ptrVoid);
                        genericArgArray[index].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_BOOL_P.ordinal());
                        break;
                    case 2: /*unsigned int*/
                        boolValue = new intp();
                        // Only the PDS result API sends an input value here; for every other API
                        // the unsigned slot goes in as an empty out-parameter. The long is
                        // narrowed to int, so a value of 4294967295 arrives as -1, keeping the
                        // same 32 bits.
                        if (knApiId == KN_GENERIC_API_ID.KN_GENERIC_API_ID_PDS_RESULT.swigValue()) {
                            JSONObject jObject = (JSONObject) argDatas.getJSONObject(index);
                            long argValue = jObject.getLong("value");
                            boolValue.assign((int)argValue);
                        }
                        ptrVoid = new SWIGTYPE_p_void(intp.getCPtr(boolValue), false);
                        genericArgArray[index].setData(ptrVoid);
                        genericArgArray[index].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_UINT_P.ordinal());
                        break;
                    case 3: /*KN_GenericString_Array*/
                        JSONObject strObject = (JSONObject) argDatas.getJSONObject(index);
                        int strSize = strObject.getInt("length");
                        JSONArray countArray = null;
                        // "count" is optional; when absent or not an array, every string buffer
                        // falls back to 1024 chars.
                        try {
                            countArray = strObject.getJSONArray("count");
                        } catch (JSONException jsonException) {
                        }
                        genericArgArray[index].setGenericStringArrayLen(strSize);
                        KN_GenericString_Array knGenericString_Array = new KN_GenericString_Array(strSize);
                        for (int strIndex = 0; strIndex < strSize; strIndex++) {
                            KN_GenericString knGenericString = new KN_GenericString();
                            PocLogger.logVerbose(logTag, "ptrValue of knGenericString: " + KN_GenericString.getCPtr(knGenericString));
                            // A missing or short "count" entry for this index also falls back to
                            // 1024, so "count":[64] with length 3 gives buffers of 64, 1024 and
                            // 1024.
                            int buffSize = 1024; /*default size*/
                            try {
                                if (countArray != null) {
                                    buffSize = countArray.getInt(strIndex);
                                }
                            } catch (Exception e) {
                            }
                            // The buffer is a string of buffSize NUL chars; buffSize doubles as
                            // the reported length and capacity the native side may fill. A
                            // negative count throws and aborts the whole call into the catch
                            // below.
                            char[] valuePbuf = new char[buffSize];
                            knGenericString.setPbuf(new String(valuePbuf));
                            knGenericString.setBufLen(buffSize);
                            knGenericString.setBufSize(buffSize);
                            knGenericString_Array.setitem(strIndex, knGenericString);
                        }
                        // Only the raw address of the string array is handed over as a void
                        // pointer with ownership false, so the Java array object must stay
                        // reachable until the read-back below has finished.
                        long ptrValue = SWIGTYPE_p_p_KN_GenericString.getCPtr(knGenericString_Array.cast());
                        PocLogger.logVerbose(logTag, "ptrValue while alloc : " + ptrValue);
                        ptrVoid = new SWIGTYPE_p_void(ptrValue, false);
                        genericArgArray[index].setData(ptrVoid);
                        genericArgArray[index].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_GEN_STRING_ARRAY.ordinal());
                        break;
                }
            }
            // Elements are copied into the native array only after all of them are built, so each
            // slot holds its final data pointer.
            for (int index = 0; index < argCount; index++) {
                knGenericArgStructure_Array.setitem(index, genericArgArray[index]);
            }
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

            PocLogger.logSignal(PocLogger.uiTag, PocLogger.uiTag, PocLogger.cdeTag, "CALLED KN_FetchGenericData");
            CdeApi.KN_FetchGenericData(knApiId, argCount, knGenericArgStructure_Array.cast(), error);
            genericCallStatus = CdeApi.get_enum_KN_ERROR(error);
            // A failed PDS result call skips the read-back and later reports the failure to the
            // listener; failures of any other API still have their arguments read back as if they
            // succeeded.
            if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_PDS_RESULT.swigValue() == knApiId && KN_ERROR.swigToEnum(genericCallStatus) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logVerbose(logTag, " getCDEGenericAPI CDE errorCode: " + genericCallStatus);
                PocLogger.logSignal(PocLogger.uiTag, PocLogger.errTag, PocLogger.returnTag, "RETURNED KN_FetchGenericData--> errorCode : " + genericCallStatus);
                isPluginSignalable = false;
            } else {
                PocLogger.logSignal(PocLogger.uiTag, PocLogger.successTag, PocLogger.returnTag, "RETURNED KN_FetchGenericData--> errorCode : " + genericCallStatus);

                for (int index = 0; index < argCount; index++) {
                    JSONObject fetchData = new JSONObject();
                    KN_GenericArgStructure genericArgStructure = knGenericArgStructure_Array.getitem(index);
                    KN_GENERIC_DATA_TYPE dataType = genericArgStructure.getDataType();
                    // The switch goes by the ordinal of the returned type, so these cases depend
                    // on the order of KN_GENERIC_DATA_TYPE constants. An unknown type still adds
                    // an empty object to the data array but nothing to the type array, so the two
                    // arrays can differ in length.
                    switch (dataType.ordinal()) {
                        case 0: /*bool*/
                            intp boolValue = new intp();
                            long value = SWIGTYPE_p_void.getCPtr(genericArgStructure.getData());
                            boolValue = new intp(value, false);
                            // Only exactly 1 reads as true; any other nonzero value is false.
                            boolean boolPValue = boolValue.value() == 1;
                            argTypeArray.put(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_BOOL_P.ordinal());
                            fetchData.put("value", boolPValue);
                            break;
                        case 1: /*int*/
                            boolValue = new intp();
                            value = SWIGTYPE_p_void.getCPtr(genericArgStructure.getData());
                            boolValue = new intp(value, false);
                            int intPValue = boolValue.value();
                            argTypeArray.put(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_INT_P.ordinal());
                            fetchData.put("value", intPValue);
                            break;
                        case 2: /*unsigned int*/
                            boolValue = new intp();
                            value = SWIGTYPE_p_void.getCPtr(genericArgStructure.getData());
                            boolValue = new intp(value, false);
                            // The unsigned value is read back into a signed int, so values above
                            // 2147483647 come out negative.
                            intPValue = boolValue.value();
                            argTypeArray.put(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_UINT_P.ordinal());
                            fetchData.put("value", intPValue);
                            break;
                        case 3: /*KN_GenericString_Array*/
                            int strArraySize = genericArgStructure.getGenericStringArrayLen();
                            long ptrValueAfterAlloc = SWIGTYPE_p_void.getCPtr(genericArgStructure.getData());
                            PocLogger.logVerbose(logTag, "ptrValue while fetch : " + ptrValueAfterAlloc);
                            // The address is rewrapped without ownership; the strings are read
                            // from the same buffers allocated before the call.
                            KN_GenericString_Array fecthedKNGenericString_Array = KN_GenericString_Array.frompointer(new SWIGTYPE_p_p_KN_GenericString(ptrValueAfterAlloc, false));
                            JSONArray strArray = new JSONArray();
                            for (int strIndx = 0; strIndx < strArraySize; strIndx++) {
                                KN_GenericString strPtr = fecthedKNGenericString_Array.getitem(strIndx);
                                strArray.put(strPtr.getPbuf());
                            }
                            argTypeArray.put(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_GEN_STRING_ARRAY.ordinal());
                            fetchData.put("value", strArray);
                            break;
                    }
                    argDataArray.put(fetchData);
                }
                // These key spellings are what callers read; they differ from the
                // "argType"/"argData" input keys.
                genericDataResult.put("argumenType", argTypeArray);
                genericDataResult.put("argumenData", argDataArray);
            }
            PocLogger.logVerbose(logTag, " getCDEGenericAPI End genericDataResult: " + genericDataResult.toString());
        } catch (Exception e) {
            isPluginSignalable = false;
            PocLogger.logVerbose(logTag, " getCDEGenericAPI  Exception" + e.getMessage());
        }
        // For a PDS failure, from the native status or from any exception, the listener receives
        // the status and the app is not notified, even when isNotifyApp is set. With no listener,
        // flow falls through to the normal notification.
        if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_PDS_RESULT.swigValue() == knApiId && !isPluginSignalable && null != listener) {
            PocLogger.logVerbose(logTag, " getCDEGenericAPI KN_GENERIC_API_ID_PDS_RESULT : " + genericCallStatus);
            listener.onPdsResult(genericCallStatus, null);
            return genericDataResult;
        } else if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue() == knApiId && isPluginSignalable) {
            PocLogger.logVerbose(logTag, " getCDEGenericAPI KN_GENERIC_API_ID_KPI_LOGS : " + genericDataResult);
        }
        // Reached on success and on failure alike; an exception leaves the result holding only the
        // fields put before it was thrown.
        if (isNotifyApp) {
            CallbackListener cda = UIController.getInstance().getCallbackListener();
            cda.onGenericResult(genericDataResult);
        }
        return genericDataResult;
    }

    @Override
    public ErrorCode setCurrentAppState(KN_APP_STATE state) {
        try{
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            PocLogger.logVerbose(logTag, "KN_CurrentAppState: calling with App state ->  "+state);
            PocLogger.logSignal(PocLogger.uiTag, PocLogger.cdePluginTag, PocLogger.cdeTag, "CALLED KN_CurrentAppState");
            CdeApi.KN_CurrentAppState(state, error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.logVerbose(logTag, "KN_CurrentAppState: "+errorCode);
            // Any non-success code maps to ENUM_FAILURE; the specific code only reaches the log.
            if(KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.uiTag, PocLogger.errTag, PocLogger.returnTag, "RETURNED KN_CurrentAppState--> errorCode : " + errorCode);
                return ErrorCode.ENUM_FAILURE;
            }
            PocLogger.logSignal(PocLogger.uiTag, PocLogger.successTag, PocLogger.returnTag, "RETURNED KN_CurrentAppState--> errorCode : " + errorCode);
            return ErrorCode.ENUM_SUCCESS;
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
        return ErrorCode.ENUM_FAILURE;
    }

}
