/*
 * Gathers device status into a KN_UserCheckInfo and sends it through the contacts interface from
 * ServiceRegistry, on a new thread per call. The status is the battery level and the cellular and
 * Wi-Fi levels (0 to 4), with 999 marking an unknown reading; cancel-type reports also carry a
 * location block parsed from JSON. A successful start send creates a LocationPlugin and arms a
 * one-shot 40-second Timer or, under FeatureFlags2.useAlarmScheduler, an alarm. When the Timer
 * fires, onLocTimerElapsed sends a cancel-type report from the listener's data, and a successful
 * cancel-type send stops the alarm or Timer and drops the listener. The shared singleton keeps
 * context, managers, session id, timer and listener between calls; until init sets the context and
 * managers, every status reading is 999.
 */
package obfuscated;

import androidx.core.content.PermissionChecker;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_LocationInfo;
import com.kn.jni.KN_USER_CHECK_TYPE;
import com.kn.jni.KN_UserCheckInfo;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/***********************************************************************
 Method   : public class ConnectionManager
 Purpose  : Encapsulate User Check Request.
 ***********************************************************************/
public class ConnectionManager {

    private static final String LOG_TAG = "com.fenmezo.platform.UserCheckManager";
    /**
     * Filled lazily by getInstance; later getInstance calls return this same object.
     */
    public static ConnectionManager instance = null;
    public final String naValue = "NA";
    public final String emptyMcc = "000";
    public final String emptyMnc = "0000";
    public final String emptyCellId = "0000000";
    public final String zeroLevel = "0";
    public final String zeroLevelText = "0";

    /**
     * Set by init or setContext; read by getBatteryLevel, the permission checks and the alarm
     * scheduling.
     */
    public Context context = null;
    public boolean enabled = false;
    /**
     * Stored only by a start send and reused by every cancel-type send, including the timer-driven
     * one that passes null.
     */
    public String sessionId = null;

    // following variables for getting location info
    public Timer locTimer = null;
    /**
     * Pending one-shot task of the Timer path; cancelLocTimer cancels and clears it together with
     * locTimer.
     */
    public TimerTask locTimerTask = null;
    /**
     * startLocationListener creates one only while this is null; a successful cancel-type send,
     * onLocTimerElapsed and release clear it.
     */
    public LocationPlugin locationListener = null;

    /**
     * Fetched once by init; while null, the signal readers fall back to 999.
     */
    public TelephonyManager telephonyManager = null;
    public WifiManager wifiManager = null;

    /********************************************************************
     Method   : constructor
     Scope    : public
     Purpose  : constructor.
     ********************************************************************/
    public ConnectionManager() {}

    /********************************************************************
     Method   : getInstance
     Scope    : public static
     Purpose  : Returns the shared instance, creating it on first use.
     ********************************************************************/
    synchronized public static ConnectionManager getInstance(){
        // The class lock makes concurrent first calls share one instance.
        if (instance == null){
            instance = new ConnectionManager();
        }
        return instance;
    }

    /********************************************************************
     Method   : init
     Scope    : public
     Purpose  : To initialize connection manager.
     ********************************************************************/
    synchronized public void init(Context context){
        this.context = context;
        // The context is replaced on each call, but a system service is fetched only while its
        // field is null, so later calls keep the managers obtained from the first context.
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            PocLogger.log(LOG_TAG,"--- mTelephonyMgr instance --- " + telephonyManager);
        }

        if(wifiManager == null){
            wifiManager = (WifiManager) this.context.getSystemService
                    (Context.WIFI_SERVICE);
            PocLogger.log(LOG_TAG, "--- mWifiMgr instance --- " + wifiManager);

        }
    }

    /********************************************************************
     Purpose  : To send user check info on a background thread.
     ********************************************************************/
    public void sendUserCheckInfo(final String sessionId, final JSONObject msgObj, final boolean cancel){

        // Each call gets its own thread, so sends from separate calls have no order between them.
        // Any exception inside, such as a null JSON object in a cancel-type send, is only logged.
        Thread sendUserCheckInfoThread = new Thread( new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("sendUserCheckInfo");
                try{
                    // Only a start send stores its session id, so a cancel-type send may pass null
                    // and still use the id stored earlier.
                    if(!cancel){
                        setSessionId(sessionId);
                    }

                    // The cancel flag is passed as checkAllParams, so cancel-type reports carry
                    // parsed location info and start reports carry only device status.
                    int rc = ((ContactsService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CONTACTS_INTERFACE)).sendUserInfo(getSessionId(), buildUserCheckInfo(msgObj, cancel));
                    PocLogger.log(LOG_TAG, "--- sendUserCheckInfo --- " + rc);
                    // On any other code nothing changes: the listener and any pending timer or
                    // alarm stay as they were.
                    if(rc == KN_ERROR.KN_SUCCESS.swigValue()){
                        // Success on cancel stops the pending timer or alarm and the listener;
                        // success on start creates the listener and arms its timer.
                        if(cancel){
                            cancelLocationAlarm();
                            if(locationListener != null){
                                locationListener.removeLocationUpdates();
                                locationListener = null;
                            }
                        } else {
                            startLocationListener();
                        }
                    }
                } catch (Exception e){
                    PocLogger.log(LOG_TAG, "-------------sendUserCheckInfo------------" + e.getMessage());
                }
            }
        });
        sendUserCheckInfoThread.start();
    }

    /********************************************************************
     Method   : getLocationInfo
     Purpose  : To populate fenmezo LocationInfo.
     ********************************************************************/
    public final KN_LocationInfo parseLocationInfo(JSONObject locObj){

        KN_LocationInfo locInfo = new KN_LocationInfo();
        // Keys are read in order with getString, so the first missing or null key throws
        // JSONException. Earlier fields stay filled, that one and all later ones stay unset, and
        // the partly filled object is still returned. A null locObj throws NullPointerException,
        // which is not caught here.
        try{
            locInfo.setCellId(locObj.getString("cellId"));
            locInfo.setMcc(locObj.getString("mcc"));
            locInfo.setMnc(locObj.getString("mnc"));
            locInfo.setLac(locObj.getString("lac"));
            locInfo.setLatitude(locObj.getString("lat"));
            locInfo.setLongitude(locObj.getString("long"));
            locInfo.setHoriztlAccuracy(locObj.getString("hacc"));
            locInfo.setTimeStamp(locObj.getString("tStamp"));
        } catch (JSONException e){
            PocLogger.log(LOG_TAG, "--- getLocationInfo --- " + e.getMessage());
        }
        return locInfo;
    }

    /********************************************************************
     Method   : buildUserCheckInfo
     Purpose  : To populate user check params.
     ********************************************************************/
    public KN_UserCheckInfo buildUserCheckInfo(JSONObject locObj, boolean checkAllParams){

        KN_UserCheckInfo chkInfo = new KN_UserCheckInfo();
        chkInfo.setEUserCheckType(KN_USER_CHECK_TYPE.KN_USER_CHECK_TYPE_INFO);

        // Device status is filled for every report: the charging flag as 1 or 0, and the three
        // levels from readers that use 999 for unknown.
        chkInfo.setBBatteryCharging(APIAgent.getInstance().isBatteryCharging()?(short)1:(short)0);
        chkInfo.setIBatteryAvailability(getBatteryLevel());
        chkInfo.setICellSignalStrength(getCellSignalLevel());
        chkInfo.setIWifiSignalStrength(getWifiSignalLevel());

        // Only the full variant attaches location info, and its request bit value is 31 against 23
        // for the status-only report.
        if(checkAllParams){
            chkInfo.setStLocationInfo(parseLocationInfo(locObj));
            chkInfo.setReqInfoBit(31);
        } else {
            chkInfo.setReqInfoBit(23);
        }
        return chkInfo;
    }

    /**
     * Undoes startLocationTimer along the same FeatureFlags2.useAlarmScheduler branch; the id
     * 679915 has to match the one given to setAlarm there.
     */
    public void cancelLocationAlarm(){
        PocLogger.log(LOG_TAG, "----- cancelLocAlarm called ----");
        if(FeatureFlags2.useAlarmScheduler){
            TimerAlarmManager.getInstance().cancelCdeAlarm(679915L);
            AlarmScheduler2.cancelTimers(679915L);
        } else {
            cancelLocTimer();
        }
    }

    /********************************************************************
     Method   : startLocationListener
     Purpose  : To init LocationPlugin object
     ********************************************************************/
    public final void startLocationListener(){
        PocLogger.log(LOG_TAG, "----- startLocationListener called :- ");

        // The guard keeps a second start from creating another listener or rearming the timer; a
        // listener installed through setListener blocks it as well.
        if(locationListener == null){
            locationListener = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_USER_CHECK);
            locationListener.requestInitialLocationUpdate();
            startLocationTimer();
        }
    }

    /********************************************************************
     Method   : startLocationTimer
     Purpose  : To start Location Timer
     ********************************************************************/
    public final void startLocationTimer(){
        PocLogger.log(LOG_TAG, "----- startLocationTimer called :- ");

        if(FeatureFlags2.useAlarmScheduler){
            // The alarm goes through TimerAlarmManager under id 679915, the id that
            // cancelLocationAlarm later cancels.
            TimerAlarmManager.getInstance().setAlarm(context, 40000L, 679915L);
            PocLogger.log(LOG_TAG, "----- Called setAlarmorTimer for-----679915");
        } else {
            // Cancelling first leaves at most one Timer alive. schedule with a delay and no period
            // runs LocationTimerTask once, 40000 ms = 40 s later.
            cancelLocTimer();
            locTimer = new Timer();
            locTimerTask = new LocationTimerTask();
            locTimer.schedule(locTimerTask, 40000L);
            PocLogger.log(LOG_TAG, "-----loc timer scheduled for :- 40000");
        }
    }

    /********************************************************************
     Method   : cancelLocTimer
     Purpose  : When timers expires, cancel location timer.
     ********************************************************************/
    public final void cancelLocTimer(){

        PocLogger.log(LOG_TAG, "cancelLocTimer");
        // Timer.cancel drops the scheduled task and lets the timer thread end, and it may be
        // called from inside the running task, as LocationTimerTask does. Nulling both fields lets
        // a later start build a fresh pair.
        if(locTimer != null){
            locTimer.cancel();
            locTimer = null;
        }
        if(locTimerTask != null){
            locTimerTask.cancel();
            locTimerTask = null;
        }
    }

    /**
     * Stops the location reports: the timer, the alarm and the listener.
     */
    public void release(){
        // Both stop paths run whatever the flag says; with the flag off, cancelLocTimer runs twice
        // and the second call finds both fields null.
        cancelLocTimer();
        cancelLocationAlarm();
        if(locationListener != null){
            locationListener.removeLocationUpdates();
        }
        locationListener = null;
    }

    /********************************************************************
     Method   : getBatteryLevel
     Purpose  : To get battery level.
     ********************************************************************/
    public int getBatteryLevel(){
        PocLogger.log(LOG_TAG, "getBatteryStatus()");

        // 999 is the unknown value: it is returned when context is null, when there is no sticky
        // battery intent, or when the intent lacks EXTRA_LEVEL.
        int level = 999;
        if (context != null){
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // A null receiver registers nothing and only returns the current sticky
            // ACTION_BATTERY_CHANGED intent.
            Intent batteryStatus = context.registerReceiver(null, ifilter);

            if ( null == batteryStatus ) {
                PocLogger.log(LOG_TAG, "getBatteryStatus() >> Sticky intent is null.");
                return 999;
            }
            // The raw EXTRA_LEVEL is returned as is, with no division by EXTRA_SCALE.
            level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 999);
        }

        PocLogger.logSignal(PocLogger.cpltTag, LOG_TAG, PocLogger.pltTag, "BATTERY_LEVEL = " + level);
        return level;
    }

    /********************************************************************
     Method   : getCellSignalLevel
     Purpose  : To get cellular signal level.
     ********************************************************************/
    @SuppressLint("Range")
    public int getCellSignalLevel() {
        PocLogger.log(LOG_TAG, "----- getCellSignalLevel() -----");
        // 999 means unknown and survives every path that reads no level, including any exception
        // caught at the end.
        int sigLevel = 999;
        try {
            // From API 28 on, the single SignalStrength level is used and the cell list below
            // serves only older releases. A null telephonyManager here throws, and the catch
            // leaves 999.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SignalStrength ss = telephonyManager.getSignalStrength();
                if(ss != null){
                    sigLevel = ss.getLevel();
                    PocLogger.log(LOG_TAG, "getCellSignalLevel signalStrength.getLevel =" + sigLevel );
                }
                else {
                    sigLevel = 999;
                    PocLogger.log(LOG_TAG, "getCellSignalLevel signalStrength is NULL");
                }
            } else if (telephonyManager == null) {
                sigLevel = 999;
            } else {

                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S){
                    boolean checkFlag;
                    checkFlag = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                            || PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
                    if(!checkFlag){
                        PocLogger.log(LOG_TAG, "Location permission disabled");
                    }
                } else {
                    boolean checkFlag  = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
                    if(!checkFlag){
                        PocLogger.log(LOG_TAG, "Location permission disabled");
                    }
                }

                // The permission result above is only logged; getAllCellInfo runs either way, and
                // any exception it throws is caught below with 999 kept.
                List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
                // A null list returns 999 at once, skipping the clamp and the final log.
                if (cellInfoList == null) {
                    PocLogger.logSignal(PocLogger.cpltTag, LOG_TAG, PocLogger.pltTag,"cellInfoList null and Data State " + telephonyManager.getDataState());
                    return 999;
                }

                // The first registered LTE, GSM, CDMA or WCDMA cell decides the level. Null,
                // unregistered and other cell types are skipped, and with no match the value stays
                // 999.
                for (CellInfo cellInfo : cellInfoList) {

                    if(cellInfo == null || !cellInfo.isRegistered()){
                        continue;
                    }

                    if (cellInfo instanceof CellInfoLte) {
                        PocLogger.log(LOG_TAG, "cellularSignalStrength() >> CellInfoLte ");
                        CellSignalStrengthLte lteSignalStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();
                        sigLevel = lteSignalStrength.getLevel();
                        break;
                    }

                    if(cellInfo instanceof CellInfoGsm) {
                        PocLogger.log(LOG_TAG, "cellularSignalStrength() >> CellInfoGsm ");
                        android.telephony.CellSignalStrengthGsm cellSigStrGsm = ((CellInfoGsm)cellInfo).getCellSignalStrength();
                        sigLevel = cellSigStrGsm.getLevel();
                        break;
                    }

                    if(cellInfo instanceof android.telephony.CellInfoCdma) {
                        PocLogger.log(LOG_TAG, "cellularSignalStrength() >> CellInfoCdma ");
                        CellSignalStrengthCdma cellSigStrCdma = ((CellInfoCdma)cellInfo).getCellSignalStrength();
                        sigLevel = cellSigStrCdma.getLevel();
                        break;
                    }

                    if(cellInfo instanceof android.telephony.CellInfoWcdma) {
                        PocLogger.log(LOG_TAG, "cellularSignalStrength() >> CellInfoWcdma ");
                        CellSignalStrengthWcdma cellSigStrWcdma = ((CellInfoWcdma)cellInfo).getCellSignalStrength();
                        sigLevel = cellSigStrWcdma.getLevel();
                        break;
                    }

                }
            }
        } catch (Exception e) {
            PocLogger.log(LOG_TAG, " Exception in CELLULAR SIGNAL STRENGTH Level ");
        }

        // Clamps to the 0 to 4 scale while keeping 999: a reading of 5 becomes 4, and 999 passes
        // through.
        if ((sigLevel > 4) && (sigLevel != 999)) {
            sigLevel = 4;
        }
        PocLogger.logSignal(PocLogger.cpltTag,LOG_TAG, PocLogger.pltTag, "CELLULAR SIGNAL STRENGTH Level = " + sigLevel);
        return sigLevel;
    }

    /********************************************************************
     Method   : getWifiSignalLevel
     Scope    : public
     Purpose  : Return wifi signal level. Scale is 0 to 4
     ********************************************************************/
    public int getWifiSignalLevel() {
        PocLogger.log(LOG_TAG, "----- getWifiStrengthLevel() -----");
        // 999 stays when wifiManager is null, Wi-Fi is not enabled, there is no connection info or
        // BSSID, or an exception occurs.
        int iWifiLevel = 999;

        try{
            if (null != wifiManager){
                if(wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED){
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if((wifiInfo != null) && (wifiInfo.getBSSID() != null)){
                        // With 5 levels, calculateSignalLevel maps the RSSI onto 0 to 4, so a
                        // connected network never reports 999.
                        iWifiLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                    } else {
                        iWifiLevel = 999;
                    }
                }
                PocLogger.log(LOG_TAG, "----- getWifiStrengthLevel() >> Wifi signal strength in level = " + iWifiLevel + " -----");
            }
        } catch (Exception e){
            PocLogger.log(LOG_TAG, "----- getWifiStrengthLevel() >> unable to get wifi signal level ---");
            iWifiLevel = 999;
        }
        return iWifiLevel;
    }

    /*******************************************************************
     Method   : onLocTimerElapsed
     Scope    : public
     Purpose  : Sends the user check info with the collected location.
     ********************************************************************/
    public void onLocTimerElapsed() {
        PocLogger.log(LOG_TAG, "---------onLocTimerElapsed-------");

        // send user check info.
        if(locationListener != null){
            // The cancel-type report carries the listener's own built data and a null session id,
            // so the id stored by the start send is reused.
            getInstance().sendUserCheckInfo(null, locationListener.buildUserCheckInfo(), true);
            // The listener is stopped and cleared here, so a second firing of the timer sends nothing.
            locationListener.removeLocationUpdates();
            locationListener = null;
        }
    }

    private String getSessionId() {
        return sessionId;
    }

    private String setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return sessionId;
    }

    /*******************************************************************
     Scope    : public
     Purpose  : Location Timer task class.
     ********************************************************************/
    public class LocationTimerTask extends TimerTask {
        @Override
        public void run() {
            // The wake-lock calls bracket the report and the timer cleanup, with releaseWakeLock
            // last.
            APIAgent.getInstance().manageWakeLock(0);
            AppState.getInstance().counter++;
            // cancelLocTimer runs after the send so that this fired one-shot Timer's thread ends
            // and the fields are free for the next start.
            onLocTimerElapsed();
            cancelLocTimer();
            APIAgent.getInstance().releaseWakeLock();
        }
    }

    /**
     * Same as sendUserCheckInfo, under the name the location code uses.
     */
    public void sendLocation(final String sessionId, final JSONObject msgObj, final boolean cancel){
        sendUserCheckInfo(sessionId, msgObj, cancel);
    }

    /**
     * Replaces the listener without touching the timer or alarm; a non-null listener makes
     * startLocationListener do nothing.
     */
    public void setListener(LocationPlugin listener){
        locationListener = listener;
    }

    public void reset(){
        release();
    }

    /**
     * Unlike init, fetches no system services.
     */
    public void setContext(Context context){
        this.context = context;
    }
}
