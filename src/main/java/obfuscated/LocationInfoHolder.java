/*
 * Turns a location-reporting configuration received from CDE into armed triggers, location
 * subscriptions and timers, and reports each fired trigger back to CDE as a generic API call.
 * setLocationConfigInfo tears down the previous state, decodes the trigger bitmask and copies the
 * emergency or non-emergency thresholds into static fields. validateTrigger then gates each
 * request, and processTriggers routes it to travelled-distance updates, the periodic alarm cycle,
 * a battery check or the queued GPS-timeout chain. Fired triggers are queued in arrayOfTriggers
 * and posted to a background HandlerThread, whose handler builds the JSON and calls CdeInterface.
 * Each timer runs either as a java.util.Timer task or as a CDE alarm, depending on
 * FeatureFlags2.useCdeAlarms.
 */
package obfuscated;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_LOCATION_METADATA_IDS;
import com.kn.jni.KN_LOCATION_TRIGGER_IDS;
import com.kn.jni.KN_Location_ConfigInfo;
import com.kn.jni.KN_Location_ConfigParams;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shared instance is reached through InstanceHolder. Most reporting state is static, so it is
 * shared no matter how many instances exist, while timers, plugins and the trigger thread belong
 * to the instance.
 */
public class LocationInfoHolder {

    /**
     * Reassigned from DroidApiManager each time an instance is constructed; because the field is
     * static, the last constructed instance's value is the one kept.
     */
    public  static Context m_AppContext = null;

    /**
     * Source for every trigger except travelled distance, as getLocationData shows.
     * registerForLocationReporting creates it lazily, deRegisterForLocationReporting only stops
     * its updates, and resetConfiguration stops and nulls it.
     */
    public static LocationPlugin mFusedLocaton = null;
    /**
     * Source for the travelled-distance trigger. resetConfiguration and
     * deRegisterForTravelledDistance only remove its updates and keep the object, so
     * registerForTravelledDistance reuses it.
     */
    public static LocationPlugin mSLCLocaton = null;

    /**
     * Triggers waiting to be reported, in insertion order. Callers add to it, resetGpsTimer reads
     * and removes from Timer threads, and the handler thread removes sent entries. Vector
     * synchronizes each single call, not a sequence of calls such as a size check followed by get.
     */
    public static Vector<LocationTriggerState> arrayOfTriggers = new Vector<LocationTriggerState>();

    /**
     * Active thresholds, copied from one half of the configuration by setLocationConfigInfo or
     * onEmergencyStateChange. Periods and timeouts are in seconds and are multiplied by 1000
     * before scheduling. mBatteryLevelPer is compared with the battery percentage, and
     * periodicityAlarmVal is the wait part of the periodic cycle computed by getPeriodicAlarmTime.
     */
    public static  long mPeriodicityVal = 0;
    public static  long mGpsTimeoutVal = 0;
    public static  long mTraveldDistInMeter = 0;
    public static  long periodicityAlarmVal = 0;
    public static  long mBatteryLevelPer = 0;

    /**
     * Null before the first configuration and again after resetConfiguration; validateTrigger
     * refuses every trigger while it is null.
     */
    public static LocationConfig mLocationConfigInfo = null;

    /**
     * Bound to mPltTriggersThread's looper. Message 1 sends every queued trigger through
     * triggersToCde, and message 2 sends the single trigger carried in msg.obj through
     * triggerToCde.
     */
    public Handler mPltTriggersHandler;
    public HandlerThread mPltTriggersThread = null;

    /**
     * Set after a battery-low report is sent, so later battery-low requests send nothing while it
     * stays true.
     */
    public static boolean mIsBatteryLowEventSent = false;

    /**
     * Length in seconds of the GPS window at the end of each periodic cycle. A value of 0 means
     * the periodic report is sent as soon as the periodic timer expires, with no separate window.
     */
    public long mGpsTimeoutAlarmVal = 0;
    /**
     * True while the GPS-timeout chain in resetGpsTimer is active. Only stopGpsTimeoutTimer clears
     * it, and registerForLocationReporting starts a new chain only when it is false.
     */
    public boolean mIsGPSTimerRunning = false;

    /**
     * Location source for periodic reports, created by registerForPeriodicLoc; resetConfiguration
     * removes its updates and nulls it.
     */
    public LocationPlugin mLocationPlugin = null;

    /**
     * Each Timer and task pair holds the latest scheduled instance so the matching cancel method
     * can stop it. The pairs are used only when FeatureFlags2.useCdeAlarms is false; otherwise CDE
     * alarms with fixed ids take their place.
     */
    public Timer mPeriodicTimer = null;
    public TimerTask mPeriodicTimerTask = null;
    public Timer mGPSTimeoutTimer = null;
    public TimerTask mGPSTimeoutTimerTask = null;
    public Timer mPeriodicGPSTimeoutTimer = null;
    public TimerTask mPeriodicGPSTimeoutTask = null;
    /**
     * One-off source for the initial periodic report. getPeriodicLocation returns its data once
     * and then nulls it.
     */
    public static LocationPlugin mInitialPeriodicLoc = null;
    
    /**
     * Mid-call location sources; this class only cancels them, through cancelMidCallLocation and
     * cancelMidVideoCallLocation.
     */
    public LocationPlugin mMidcallLocation = null;
    public LocationPlugin mMidVideoCallLocation = null;

    /**
     * Source for getOdlInfo, created on the first startOdlUpdates call and kept for later calls.
     */
    public LocationPlugin mODLLocation = null;


    /**
     * mPltInitialLogin is true while the initial login report is still to be sent.
     * mPltInitialPeriodic is set by validateTrigger for the initial periodic trigger, so the next
     * getPeriodicLocation call returns mInitialPeriodicLoc's reading.
     */
    public boolean mPltInitialLogin = false;
    public boolean mPltInitialPeriodic = false;

    /**
     * The JVM builds INSTANCE_LOCATION_INFO when InstanceHolder is first initialised, so the
     * constructor, and with it the trigger thread, runs on first access to the holder rather than
     * when LocationInfoHolder itself is loaded.
     */
    public static class InstanceHolder {
        public static final LocationInfoHolder INSTANCE_LOCATION_INFO = new  LocationInfoHolder();
        public static LocationInfoHolder getInstance()
        {
            return INSTANCE_LOCATION_INFO;
        }
    }

    /** This API sets the config from cde to local.
     */
    public void setLocationConfigInfo(KN_Location_ConfigInfo locationConfigInfo){

        try{
            long triggerEnabled;

            // The reset flag goes up before teardown, so processTriggerToCde drops any report that
            // fires while the old configuration is torn down and the new one is built. Both the
            // normal paths and the exception path below lower it again.
            AppState.getInstance().setLocationResetInProgress(true);
            resetConfiguration();

            // While a publish is running, this thread sleeps 2.5 seconds before reading the new
            // values. The caller's thread is blocked for that time.
            if(AppState.getInstance().locPublishInProgress) {
                PocLogger.log("com.fenmezo.platform.LocationReporting","As location publish is in process, made thread to sleep for 2.5 sec");
                Thread.sleep(2500);
            } else {
                PocLogger.log("com.fenmezo.platform.LocationReporting","Location publish is not in process");
            }
            KN_Location_ConfigParams emeConfig = locationConfigInfo.getEmerConfig();
            KN_Location_ConfigParams nonEMERConfig = locationConfigInfo.getNonEmerConfig();

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering setLocationConfigInfo---");

            boolean isEmrgCfgApicable = false;
            boolean isNonEMrgCfgApicable = false;

            // A fresh LocationConfig replaces the one that resetConfiguration nulled. When the
            // bitmask is 0 or negative, the config keeps only its default settings and stays
            // non-null, so validateTrigger can still consult it.
            mLocationConfigInfo = new LocationConfig();

            mLocationConfigInfo.setEmergencyState(mLocationConfigInfo.getDefaultEmergencyState());//emg state will be for default.
            triggerEnabled = locationConfigInfo.getTriggerCriterias();

            PocLogger.log("com.fenmezo.platform.LocationReporting","---setLocationConfigInfo() trigger enabled rcvd from CDE---"+triggerEnabled);

            // Each trigger owns one bit of triggerEnabled, at the position given by its swigValue.
            // The two configuration halves and the trigger flags are read only when the mask is
            // positive.
            if(triggerEnabled > 0) {

                PocLogger.log("com.fenmezo.platform.LocationReporting","---setLocationConfigInfo() trigger enabled rcvd from CDE---"+triggerEnabled);

                // Any nonzero getIsApplicable counts as applicable. The five emergency limits are
                // copied only in that case; otherwise LocationConfig keeps its own values for
                // them. The non-emergency half below follows the same rule.
                isEmrgCfgApicable = (emeConfig.getIsApplicable() != 0 ? true: false);

                mLocationConfigInfo.setEmergencyApplicable(isEmrgCfgApicable);
                
                if(isEmrgCfgApicable) {

                    mLocationConfigInfo.setEmergencyTravelledDistance(emeConfig.getTravelledDistance());

                    mLocationConfigInfo.setEmergencyMaxGpsTimeout(emeConfig.getMaxGpsTimeout());

                    mLocationConfigInfo.setEmergencyMaxStalenessTime(emeConfig.getMaxStalenessTime());

                    mLocationConfigInfo.setEmergencyLowBatteryPercentage(emeConfig.getLowBatteryPercentage());

                    mLocationConfigInfo.setEmergencyPeriodicInterval(emeConfig.getPeriodicIntvl());

                }

                isNonEMrgCfgApicable = (nonEMERConfig.getIsApplicable() != 0 ? true : false);

                mLocationConfigInfo.setNonEmergencyApplicable(isNonEMrgCfgApicable);

                if(isNonEMrgCfgApicable) {

                    mLocationConfigInfo.setNonEmergencyPeriodicInterval(nonEMERConfig.getPeriodicIntvl());

                    mLocationConfigInfo.setNonEmergencyTravelledDistance(nonEMERConfig.getTravelledDistance());

                    mLocationConfigInfo.setNonEmergencyMaxGpsTimeout(nonEMERConfig.getMaxGpsTimeout());

                    mLocationConfigInfo.setNonEmergencyMaxStalenessTime(nonEMERConfig.getMaxStalenessTime());

                    mLocationConfigInfo.setNonEmergencyLowBatteryPercentage(nonEMERConfig.getLowBatteryPercentage());

                }

                // (triggerEnabled >> n) % 2 == 1 tests bit n. For triggerEnabled = 6 (binary 110)
                // and a swigValue of 2, 6 >> 2 = 1 and 1 % 2 = 1, so the trigger is enabled; with
                // a swigValue of 0 it gives 6 % 2 = 0, so it is not. The test is reliable here
                // because triggerEnabled is positive in this branch.
                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_PERIODIC_REPORT.swigValue())%2 == 1) {
                    mLocationConfigInfo.setPeriodicReportEnabled(true);
                }
                PocLogger.log("com.fenmezo.platform.LocationReporting","isInitialLoginTriggerNotSent : "+mPltInitialLogin );
                // Initial login is enabled only while mPltInitialLogin marks it as still pending,
                // even if its bit is set in the mask.
                if(mPltInitialLogin && (triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_INITIAL_LOGIN.swigValue())%2 == 1) {
                    mLocationConfigInfo.setInitialLoginEnabled(true);
                }

                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE.swigValue())%2 == 1) {
                    mLocationConfigInfo.setTravelledDistanceEnabled(true);
                }

                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_NON_EMERG_GROUP_CALL.swigValue())%2 == 1) {
                    mLocationConfigInfo.setNonEmergGroupCallEnabled(true);
                }

                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_NON_EMERG_PRIVATE_CALL.swigValue())%2 == 1) {
                    mLocationConfigInfo.setNonEmergPrivateCallEnabled(true);
                }

                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_ACTIVATED.swigValue())%2 == 1) {
                    mLocationConfigInfo.setEmergActivatedEnabled(true);
                }
                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_CLEARED.swigValue())%2 == 1) {
                    mLocationConfigInfo.setEmergClearedEnabled(true);
                }
                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_GROUP_CALL.swigValue())%2 == 1) {
                    mLocationConfigInfo.setEmergGroupCallEnabled(true);
                }
                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_PRIVATE_CALL.swigValue())%2 == 1) {
                    mLocationConfigInfo.setEmergPrivateCallEnabled(true);
                }
                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_OPERATIONAL_STATUS_MESSAGE_CHANGE.swigValue())%2 == 1) {
                    mLocationConfigInfo.setOperationalStatusMessageEnabled(true);
                }
                if((triggerEnabled >> KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_BATTERY_LOW.swigValue())%2 == 1) {
                    mLocationConfigInfo.setBatteryLowEnabled(true);
                }
                
                // The thresholds follow the current emergency state. In emergency with emergency
                // enabled, the emergency values are used; otherwise the non-emergency values are
                // used when those are enabled. With neither, the static fields keep whatever they
                // held before, because resetConfiguration does not clear them.
                if(EmrgCallsManager.emrgState && mLocationConfigInfo.isEmergencyEnabled()){ // In Emergency and Emergency triggers are enabled.
                    mPeriodicityVal = mLocationConfigInfo.getEmergencyPeriodicInterval();
                    mGpsTimeoutVal = mLocationConfigInfo.getEmergencyMaxGpsTimeout();
                    mTraveldDistInMeter = mLocationConfigInfo.getEmergencyTravelledDistance();
                    mBatteryLevelPer = mLocationConfigInfo.getEmergencyLowBatteryPercentage();
                }else if(mLocationConfigInfo.isNonEmergencyEnabled()){
                    mPeriodicityVal = mLocationConfigInfo.getNonEmergencyPeriodicInterval();
                    mGpsTimeoutVal = mLocationConfigInfo.getNonEmergencyMaxGpsTimeout();
                    mTraveldDistInMeter = mLocationConfigInfo.getNonEmergencyTravelledDistance();
                    mBatteryLevelPer = mLocationConfigInfo.getNonEmergencyLowBatteryPercentage();
                }

                // The flag has to drop before the validateTrigger calls, because any report
                // produced from these triggers passes through processTriggerToCde, which ignores
                // reports while the flag is set.
                AppState.getInstance().setLocationResetInProgress(false);

                // Initial login is sent at most once per pending mark. The mark is cleared right
                // after the call, so later configurations skip it until
                // setInitialLoginTriggerNotSent(true) marks it pending again.
                if(mPltInitialLogin) { //Initial login trigger is sent only once.
                    validateTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_INITIAL_LOGIN);
                    setInitialLoginTriggerNotSent(false);
                } else {
                    PocLogger.log("com.fenmezo.platform.LocationReporting", "Not processing INITIAL LOGIN trigger, as already sent");
                }

                // Initial periodic and travelled distance are requested on every configuration;
                // validateTrigger drops each one whose flag is off.
                validateTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_INITIAL_PERIODIC);

                validateTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE);

            } else {
                AppState.getInstance().setLocationResetInProgress(false);
                PocLogger.log("com.fenmezo.platform.LocationReporting", "---setLocationConfigInfo:: Case:triggers disabled ---");
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting setLocationConfigInfo---mGpsTimeoutVal"+mGpsTimeoutVal);
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Excpetion while setLocationConfigInfo()---"+ex.getMessage());
            // Lowering the flag on the exception path as well keeps a failure, including an
            // interrupted sleep, from leaving every later report blocked.
            AppState.getInstance().setLocationResetInProgress(false);
        }

    }

    /** Builds the supported triggers and location data string for CDE.
     */
    public static String getSupportedLocationData() {
        String supportedLocData = null;
        long supportedTriggers = 0;
        long supportedLocDataType = 0;
        String timeOutForFailedPub,numberOfRetries;

        try {
            // Bitmask of every trigger this client can report, with bit 1L << swigValue for each
            // trigger id. This is the same layout that setLocationConfigInfo decodes. The 1L
            // literal keeps each shift in long arithmetic, so bit positions up to 63 fit.
            supportedTriggers = supportedTriggers |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_PERIODIC_REPORT.swigValue())|(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_INITIAL_LOGIN.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_NON_EMERG_GROUP_CALL.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_NON_EMERG_PRIVATE_CALL.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_ACTIVATED.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_CLEARED.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_GROUP_CALL.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_PRIVATE_CALL.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_OPERATIONAL_STATUS_MESSAGE_CHANGE.swigValue())
                    |(1L<<KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_BATTERY_LOW.swigValue());
            // Second bitmask, with one bit per location metadata field this client can supply,
            // built the same way as the trigger mask.
            supportedLocDataType = supportedLocDataType |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METADATA_ALTITUDE.swigValue())|(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METADATA_ACCURACY.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METADATA_GPS_TIMESTAMP.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METDATA_BATTERY_PERCENTAGE.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METDATA_VERTICAL_ACCURACY.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METDATA_LOC_DIST_FRM_LAST_LOC.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METDATA_HOR_DIRECTION.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METDATA_HOR_VELOCITY.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METADATA_LATITUDE.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METADATA_LONGITUDE.swigValue())
                    |(1L<<KN_LOCATION_METADATA_IDS.KN_LOC_METDATA_DELTA_DIST_VELOCITY.swigValue());

            int batteryLevel = getDefaultBatteryLevel();

            timeOutForFailedPub = "10";
            numberOfRetries = "5";
            // The result is five fields joined by ';': trigger mask, metadata mask, low-battery
            // percentage, then the fixed strings 10 and 5, named by their variables as
            // failed-publish timeout and retry count. With masks T and M and a battery level of
            // 15, the string is "T;M;15;10;5". On exception the value stays null and null is
            // returned.
            supportedLocData = Long.toString(supportedTriggers)+";"+Long.toString(supportedLocDataType)+";"+batteryLevel+";"+timeOutForFailedPub+";"+numberOfRetries;

        } catch (Exception e) {
            e.getMessage();
        }
        PocLogger.log("com.fenmezo.platform.LocationReporting", "Supported Location Data :" + supportedLocData);
        return supportedLocData;
    }

    @SuppressLint("SoonBlockedPrivateApi")
    public static int getDefaultBatteryLevel(){

        // This 10 percent value is returned when the reflective lookup below fails.
        int batteryLowPerc = 10;

        try {
            // Reads the platform's internal resource id for the low-battery warning level by
            // reflection, then resolves that id through the application context's Resources. Only
            // the three reflection exceptions are caught here; any other exception leaves this
            // method.
            Class<?> clazz = Class.forName("com.android.internal.R$integer");
            Field field = clazz.getDeclaredField("config_lowBatteryWarningLevel");
            field.setAccessible(true);
            batteryLowPerc  = ((DroidApiManager.getContext().getResources().getInteger(field.getInt(null))));

            PocLogger.log("com.fenmezo.platform.LocationReporting", "---Exiting getDefaultBatteryLevel---"+batteryLowPerc );

        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            PocLogger.log("com.fenmezo.platform.LocationReporting", "---Exception in getDefaultBatteryLevel---" );
        }
        return batteryLowPerc;
    }

    /** Returns the periodic location info.
     */
    public String getPeriodicLocation(){
        String localLoc = "";

        // The fetch-in-progress flag stays set while the reading is taken and is cleared on every
        // return path, including the exception path.
        AppState.getInstance().setLocationFetchInProgress(true);

        try {

            // Right after an initial periodic trigger, the one-off plugin's reading is returned
            // once. The flag and the plugin are then cleared, so the next call falls through to
            // the regular periodic source.
            if(mPltInitialPeriodic && mInitialPeriodicLoc != null) {

                mPltInitialPeriodic = false;

                localLoc = mInitialPeriodicLoc.getLocationInfo();

                mInitialPeriodicLoc = null;

                AppState.getInstance().setLocationFetchInProgress(false);

                return localLoc;

            }

            if(mLocationPlugin != null){

                localLoc = mLocationPlugin.getLocationInfo();
                AppState.getInstance().setLocationFetchInProgress(false);

            } else {

                // Without a registered periodic source, a temporary INSTANCE_APIAGENT plugin
                // answers the call and is discarded, so mLocationPlugin is null again afterwards.
                mLocationPlugin = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_APIAGENT);
                localLoc = mLocationPlugin.getLocationInfo();
                mLocationPlugin = null;
                AppState.getInstance().setLocationFetchInProgress(false);
            }


        } catch (Exception e) {
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in getLocPreiodic()---"+e.getMessage());
            e.printStackTrace();
            AppState.getInstance().setLocationFetchInProgress(false);
        }

        return localLoc;
    }

    public String getOdlInfo(){

        // Stays empty when startOdlUpdates has not yet created the plugin or when the read throws.
        String odlData = "";

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","----Entering getODLInfo()----");

            if(mODLLocation != null) {
                odlData = mODLLocation.getLocationInfo();
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","----Exiting getODLInfo()----");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","----Exception while getODLInfo():"+ex.getMessage());
        }

        return odlData;
    }

    public void startOdlUpdates(){

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","----Entering startODLUpdates()----");

            // The plugin is created once and reused; each call asks it for a fresh initial update.
            if(mODLLocation == null) {
                mODLLocation = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_ODL);
            }
            mODLLocation.requestInitialLocationUpdate();

            PocLogger.log("com.fenmezo.platform.LocationReporting","----Exiting startODLUpdates()----");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","----Exception while startODLUpdates():"+ex.getMessage());
        }
    }

    public LocationInfoHolder(){
        m_AppContext                = DroidApiManager.getContext();
        // The thread has to be started before createTriggerHandler runs, because
        // HandlerThread.getLooper returns null for a thread that is not alive. The thread runs at
        // background priority.
        mPltTriggersThread = new HandlerThread("trigger_events_thread", Process.THREAD_PRIORITY_BACKGROUND);
        mPltTriggersThread.start();
        createTriggerHandler();
    }

    public final void createTriggerHandler(){
        Looper looper = mPltTriggersThread.getLooper();
        // Every message is handled on this single thread in posting order, so reports sent through
        // the handler go out one at a time. Unknown message codes fall through to the default
        // Handler behaviour.
        mPltTriggersHandler = new Handler(looper){
            @Override
            public void handleMessage(Message msg) {
                PocLogger.log("com.fenmezo.platform.LocationReporting"," --- mPltTriggersHandler --- msg.what :-"+msg.what);
                switch (msg.what){

                    case 1:
                    {
                        triggersToCde();
                    }
                    break;

                    case 2:
                    {
                        triggerToCde((LocationTriggerState) msg.obj);
                    }
                    break;


                    default:{
                        super.handleMessage(msg);
                    }
                    break;

                }

            }

        };

    }

    /*
     * API to process triggers
     *@param - trigger
     */
    public void processTriggers(LocationTriggerState trigger){

        try {
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering processTriggers()---");

            // Travelled distance, initial periodic and periodic report each start their own
            // location mechanism and are never queued. Battery low is checked immediately. Every
            // other trigger is queued and waits for the GPS-timeout chain before it is reported.
            if(trigger.getTriggerId() == KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE){
                registerForTravelledDistance();
            } else if(trigger.getTriggerId() == KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_INITIAL_PERIODIC){
                registerForInitialPeriodic();
            } else if(trigger.getTriggerId() == KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_PERIODIC_REPORT) {
                startPeriodicAlarm();
            } else {

                if(trigger.getTriggerId() == KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_BATTERY_LOW) {

                    // With mBatteryLevelPer at 15, a level of 12 sends one report and sets the
                    // flag, while a level of 20 sends nothing. A threshold of 0 matches only a
                    // level of 0 or below.
                    long battPercentage = APIAgent.getInstance().getBatteryLevel();

                    if(battPercentage <= mBatteryLevelPer && !mIsBatteryLowEventSent ) {
                        processTriggerToCde(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_BATTERY_LOW);
                        mIsBatteryLowEventSent = true;
                    }
                } else {
                    // The entry is queued before registering because registerForLocationReporting
                    // may start the chain, which opens its window for the queue's first entry;
                    // with an empty queue resetGpsTimer would only stop the timer.
                    arrayOfTriggers.add(trigger);
                    registerForLocationReporting();
                }

            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting processTriggers()---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception while processTriggers()---"+ex.getMessage());
        }

    }

    public final void registerForLocationReporting() {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering registerForLocationReporting()---"+mFusedLocaton+"isGPSTimerRunning?"+mIsGPSTimerRunning);

            // A new plugin gets an initial update request. An existing plugin, which
            // deRegisterForLocationReporting keeps, is restarted with startLocationUpdates(0).
            if(mFusedLocaton == null){
                mFusedLocaton = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_LOCATION_REPORTING);
                mFusedLocaton.requestInitialLocationUpdate();
            } else {
                mFusedLocaton.startLocationUpdates(0);
            }

            // While the chain is running, the new entry waits until the current window expires.
            // Otherwise resetGpsTimer opens a window for the queue's first entry.
            if(!mIsGPSTimerRunning){//if there is trigger in array list then timer will be running if not then we need to start it.
                resetGpsTimer();
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting registerForLocationReporting()---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in registerForLocationReporting()---");
        }

    }

    public final void startPeriodicAlarm() {

        try{
            // getPeriodicAlarmTime runs on the caller's thread and, for short periods, starts
            // periodic location updates itself. Only the scheduling moves to the new thread.
            long periodicAlarmTime = getPeriodicAlarmTime();

            // A period of 0 or less stops the cycle: no alarm is set, and nothing below
            // reschedules it.
            if(periodicAlarmTime > 0) {
                (new Thread() {
                    public void run() {

                        Thread.currentThread().setName("Thread-startPeriodicAlarm");

                        if (!FeatureFlags2.useCdeAlarms) {
                            startPeriodicTimer(periodicAlarmTime * 1000);//converting to millisec
                        } else {
                            // Both paths take milliseconds, for example 210 seconds becomes
                            // 210000. The CDE alarm uses the same id that cancelPeriodicTimer
                            // cancels.
                            APIAgent.getInstance().setAlarmForCde(periodicAlarmTime * 1000, 679917L);//converting to millisec; periodic alarm id
                        }
                    }
                }).start();
            } else {
                PocLogger.log("com.fenmezo.platform.LocationReporting", "---Not starting periodic location alarm as value is zero or less---");
            }

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in startPeriodicAlarm()---"+ex.getMessage());
        }
    }

    /*
     * Method to calculate Alarm time
     */
    public final long getPeriodicAlarmTime(){

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering getPeriodicAlarmTime---");

            // Splits one period into a wait and a GPS window that add up to mPeriodicityVal. For
            // periods of 60 seconds or less there is no window: location updates start now and
            // stay on, and the report goes out when the wait ends. A period of 45 gives an alarm
            // of 45 and a window of 0.
            if(mPeriodicityVal <= 60){

                periodicityAlarmVal = mPeriodicityVal;

                if(periodicityAlarmVal > 0) {
                    registerForPeriodicLoc();
                }

                mGpsTimeoutAlarmVal = 0;

            } else {

                // Longer periods reserve the configured GPS timeout as the window when it is set
                // and shorter than the period, and 60 seconds otherwise. A period of 300 with
                // timeout 90 gives 210 + 90, with timeout 0 gives 240 + 60, and a period of 100
                // with timeout 120 gives 40 + 60.
                if(mGpsTimeoutVal != 0 && mPeriodicityVal > mGpsTimeoutVal){
                    periodicityAlarmVal = mPeriodicityVal - mGpsTimeoutVal;
                    mGpsTimeoutAlarmVal = mGpsTimeoutVal;
                }else {
                    periodicityAlarmVal = mPeriodicityVal - 60;
                    mGpsTimeoutAlarmVal = 60;
                }

            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting frm getPeriodicAlarmTime PeriodicityAlarmVal ---"+periodicityAlarmVal);

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","Exception in getPeriodicAlarmTime :"+ex.getMessage());
        }

        // If an exception occurs, the previous periodicityAlarmVal is returned unchanged.
        return periodicityAlarmVal;
    }
    /*
     * Method to stop periodic alarm
     */
    public final void stopPeriodicAlarm() {

        try{
            // Stops both halves of the periodic cycle, because cancelPeriodicTimer also cancels
            // the periodic GPS-timeout timer.
            cancelPeriodicTimer();
        }catch (Exception ex) {
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in stopPeriodicAlarm()---"+ex.getMessage());
        }
    }

    /*
     * Register location updates for distance based criteria
     */
    public final void registerForTravelledDistance() {
        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering registerForTravelledDistance()---"+mTraveldDistInMeter);

            if(mSLCLocaton == null){
                mSLCLocaton = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_SLC);
            }

            // A distance of 0 or less creates the plugin but registers nothing, so no
            // distance-based location is requested.
            if(mTraveldDistInMeter > 0){
                mSLCLocaton.requestSLCBasedLocation(mTraveldDistInMeter);
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting registerForTravelledDistance()---"+mTraveldDistInMeter);
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception while registerForTravelledDistance()---"+ex.getMessage());
        }

    }

    /*
     * Register location updates for periodic location data.
     */
    public final void registerForPeriodicLoc(){

        try {
            PocLogger.log("com.fenmezo.platform.LocationReporting","--Entering in registerForPeriodicLoc--"+mLocationPlugin);
            // The first call creates the plugin and asks for an initial update; later calls
            // restart updates on the kept plugin. The updates stay on until resetConfiguration
            // removes them.
            if(mLocationPlugin == null){
                mLocationPlugin = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_APIAGENT);
                mLocationPlugin.requestInitialLocationUpdate();
            } else {
                mLocationPlugin.startLocationUpdates(0);
            }
            PocLogger.log("com.fenmezo.platform.LocationReporting","--Exiting registerForPeriodicLoc--");

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","Exception in registerForPeriodicLoc :"+ex.getMessage());
        }
    }

    /*
     * Publish location data to CDE for triggers
     */
    public void processTriggerToCde(KN_LOCATION_TRIGGER_IDS triggerID){

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering ProcessTriggerToCDE()---"+triggerID);

            // While a configuration reset is under way, the report is dropped rather than
            // deferred.
            if(AppState.getInstance().isLocationResetInProgress()) {
                PocLogger.log("com.fenmezo.platform.LocationReporting","ProcessTriggerToCDE()==> Not Triggering since Location reset in-progress. Reset flag is: "+AppState.getInstance().isLocationResetInProgress());
            } else {
                PocLogger.log("com.fenmezo.platform.LocationReporting","ProcessTriggerToCDE()==>Triggering since Location reset done. Reset flag is: "+AppState.getInstance().isLocationResetInProgress());

                // A new entry with the current time is queued, and the same object is posted as
                // message 2 so triggerToCde can find it by id and timestamp. If triggersToCde
                // sends and removes the queue first, that message finds nothing and the trigger is
                // not sent twice.
                LocationTriggerState trigger = new LocationTriggerState();
                trigger.setTimeStamp(System.currentTimeMillis());
                trigger.setTriggerId(triggerID);

                arrayOfTriggers.add(trigger);

                Message msg = new Message();
                msg.what = 2;
                msg.obj = trigger;
                sendTriggerMsg(msg);
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting ProcessTriggerToCDE()---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in ProcessTriggerToCDE()---");
        }
    }

    /*
     * Method to process all queued triggers to CDE
     */
    public final void triggersToCde() {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering triggersToCDE()---");

            // mFusedLocaton's updates stop first, because every queued report is sent now.
            deRegisterForLocationReporting();


            //For getting particular trigger and its time stamp
            Vector<LocationTriggerState> sentTriggers = new Vector<LocationTriggerState>(arrayOfTriggers);
            // Iterating over a snapshot lets other threads add entries meanwhile. Those entries
            // are not in the snapshot, so removeAll below leaves them queued.
            for(int i = 0 ; i < sentTriggers.size(); i ++) {

                JSONObject locSetGenericApi = new JSONObject();
                LocationTriggerState trigger = sentTriggers.get(i);

                // Every trigger indication has the same shape: the trigger-indication apiId, one
                // argument of type 2, and argData holding one object with the value.
                locSetGenericApi.put("apiId", KN_GENERIC_API_ID.KN_GENERIC_API_ID_LOC_TRIGGER_INDICATION.swigValue());
                locSetGenericApi.put("argCount", 1);
                JSONArray argType = new JSONArray();
                argType.put(2);
                locSetGenericApi.put("argType", argType);
                JSONArray argData = new JSONArray();


                JSONObject json6 = new JSONObject();
                // The argument is the trigger's single bit as an int; a swigValue of 3 gives 1 <<
                // 3 = 8.
                json6.put("value", (1<<trigger.getTriggerId().swigValue()));
                argData.put(json6);
                locSetGenericApi.put("argData", argData);

                PocLogger.log("com.fenmezo.platform.LocationReporting","SetGenericAPI is called for the Trigger :"+ KN_LOCATION_TRIGGER_IDS.swigToEnum(trigger.getTriggerId().swigValue()));

                setGenericApi(locSetGenericApi);
            }

            // The sent entries are removed from the queue only after every one has been sent.
            arrayOfTriggers.removeAll(sentTriggers);

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting triggersToCDE()---" + arrayOfTriggers.size());


        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception while triggersToCDE()---"+ex.getMessage());
        }

    }


    /*
     * Method to send a single queued trigger to CDE
     */
    public final void triggerToCde(LocationTriggerState trigger) {

        try {


            if(arrayOfTriggers != null) {

                for(int i = 0 ; i < arrayOfTriggers.size();i ++) {

                    LocationTriggerState temp = arrayOfTriggers.get(i);
                    // A match needs both id and timestamp, which tells apart two pending entries
                    // for the same trigger. Only the first match is sent.
                    if(temp.getTriggerId() == trigger.getTriggerId() && temp.getTimeStamp() == trigger.getTimeStamp()) {

                        PocLogger.log("com.fenmezo.platform.LocationReporting","---triggerToCDE()got the object in the array list at position" + i);

                        JSONObject locSetGenericApi = new JSONObject();
                        locSetGenericApi.put("apiId", KN_GENERIC_API_ID.KN_GENERIC_API_ID_LOC_TRIGGER_INDICATION.swigValue());
                        locSetGenericApi.put("argCount", 1);
                        JSONArray argType = new JSONArray();
                        argType.put(2);
                        locSetGenericApi.put("argType", argType);
                        JSONArray argData = new JSONArray();

                        JSONObject json6 = new JSONObject();
                        json6.put("value", (1<<temp.getTriggerId().swigValue()));
                        argData.put(json6);
                        locSetGenericApi.put("argData", argData);

                        PocLogger.log("com.fenmezo.platform.LocationReporting","---Removed data from arrayList as triggerToCDE() called for "+ i);

                        // The entry is removed by index before sending, so a second message for
                        // the same entry finds nothing to send.
                        arrayOfTriggers.remove(i);

                        PocLogger.log("com.fenmezo.platform.LocationReporting","SetGenericAPI is called for the Trigger :"+ KN_LOCATION_TRIGGER_IDS.swigToEnum(temp.getTriggerId().swigValue()));

                        setGenericApi(locSetGenericApi);
                        break;
                    }
                }
            }

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in triggerToCDE()---"+ex.getMessage());
        }
    }

    /*
     * Method to send generic api to CDE
     */
    public final void setGenericApi(JSONObject locSetGenericApi) {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering in setGenericAPI()---");
            // The CDE interface is looked up from the registry on each call; when none is
            // registered the report is dropped.
            CdeInterface nativeInf = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
            if(nativeInf != null){
                nativeInf.setGenericApi(locSetGenericApi);
            }
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting in setGenericAPI()---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in setGenericAPI()---"+ex.getMessage());
        }
    }

    /*
     * API to get Location Data for a trigger.
     *
     * @param triggerID - trigger id to decide which location plugin to be used.
     */
    public  String getLocationData(KN_LOCATION_TRIGGER_IDS triggerId){
        String data = "";

        try {
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering getLocationData()---");

            // Travelled-distance data comes from mSLCLocaton and every other trigger reads
            // mFusedLocaton. An empty string is returned when the needed plugin is null or the
            // read throws.
            if(triggerId == KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE){
                PocLogger.log("com.fenmezo.platform.LocationReporting","---getLocationData() for TRIGGER_TRAVELLED_DISTANCE ---");
                if(mSLCLocaton != null) {
                    data = mSLCLocaton.getLocationInfo();
                }
            }else {
                PocLogger.log("com.fenmezo.platform.LocationReporting","---getLocationData() for OTHER_TRIGGERS ---");
                if(mFusedLocaton != null) {
                    data = mFusedLocaton.getLocationInfo();
                }
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting", "---Exiting getLocationData()---");
        }catch (Exception ex) {
            PocLogger.log("com.fenmezo.platform.LocationReporting", "---Exception in getLocationData()---"+ex.getMessage());
        }
        return data;

    }


    /*
     * Handles the GPS timeout timer for the queued triggers.
     */
    public void resetGpsTimer(){


        PocLogger.log("com.fenmezo.platform.LocationReporting","Entering resetGPSTimer size :"+arrayOfTriggers.size());

        try{

            // Drives the GPS-timeout chain over arrayOfTriggers. The first call opens a window for
            // the first entry, and each expiry of that window, through GpsTimeoutTask or the CDE
            // alarm, calls this method again to report the enabled entry and move on. An empty
            // queue stops the timer.
            if(arrayOfTriggers.size() > 0){

                if(mIsGPSTimerRunning){

                    // The loop acts on the first enabled entry it meets and then breaks, except in
                    // the single-entry branch, which ends by stopping the timer.
                    for(int i=0 ; i< arrayOfTriggers.size(); i++){
                        PocLogger.log("com.fenmezo.platform.LocationReporting","Inside the for loop");

                        LocationTriggerState curTriggerObj = arrayOfTriggers.get(i);

                        if(curTriggerObj.isEnabled()){

                            // With two or more entries, the next window is set from the timestamp
                            // gap, so the next entry's window ends as long after its own timestamp
                            // as the current one did. For entries at 1000 and 4000 ms with a 60 s
                            // window, the first expires at 61000 and the next timer is set for
                            // 3000 ms, firing at 64000.
                            if(arrayOfTriggers.size() > 1){
                                LocationTriggerState nextTriggerObj = arrayOfTriggers.get(i+1);
                                long curTriggerTimeStamp = arrayOfTriggers.get(i).getTimeStamp();
                                long nextTriggerTimeStamp = arrayOfTriggers.get(i+1).getTimeStamp();

                                if(nextTriggerTimeStamp >= curTriggerTimeStamp ){

                                    long timestampDiff = nextTriggerTimeStamp - curTriggerTimeStamp;

                                    // A gap over 500 ms gets its own window. A gap of 500 ms or
                                    // less sends both entries now, stops the timer and restarts
                                    // the chain for whatever remains.
                                    if(timestampDiff > 500) {

                                        PocLogger.log("com.fenmezo.platform.LocationReporting", "GPS timeout timer is running setting alarm for next trigger timeout diff :" + timestampDiff / 1000 + "secs");

                                        if (!FeatureFlags2.useCdeAlarms) {
                                            startGpsTimeoutTimer(timestampDiff);
                                        } else {
                                            APIAgent.getInstance().setAlarmForCde(timestampDiff, 679918L);//GPS timeout alarm id
                                        }

                                        //here we are going to disable current trigger and enable next trigger.//

                                        curTriggerObj.setEnabled(false);
                                        // The next entry is enabled before the current one is
                                        // removed, so the next expiry finds an enabled entry to
                                        // report.
                                        nextTriggerObj.setEnabled(true);
                                        arrayOfTriggers.remove(curTriggerObj);
                                        // processTriggerToCde queues a fresh entry for the handler
                                        // thread, so the queue holds that entry until triggerToCde
                                        // or triggersToCde removes it.
                                        processTriggerToCde(curTriggerObj.getTriggerId());//send this trigger to CDE.
                                        break;
                                    }else {
                                        PocLogger.log("com.fenmezo.platform.LocationReporting","---Array list size is 2,time diff is less than 500millisec, pass both triggers to CDE---");
                                        arrayOfTriggers.remove(curTriggerObj);
                                        arrayOfTriggers.remove(nextTriggerObj);
                                        PocLogger.log("com.fenmezo.platform.LocationReporting","removed data");
                                        processTriggerToCde(curTriggerObj.getTriggerId());//send this trigger to CDE.
                                        processTriggerToCde(nextTriggerObj.getTriggerId());
                                        stopGpsTimeoutTimer();
                                        // stopGpsTimeoutTimer has just cleared mIsGPSTimerRunning,
                                        // so the recursive call opens a new window for the new
                                        // first entry.
                                        if(arrayOfTriggers.size() > 0) {
                                            resetGpsTimer();//process remaining triggers
                                        }
                                        break;
                                    }

                                }

                            }else {

                                PocLogger.log("com.fenmezo.platform.LocationReporting","---Array list size is 1,pass 0th trigger to CDE---");

                                // With a single entry, mFusedLocaton's updates stop, the entry is
                                // reported, and the timer is stopped so that the next queued
                                // trigger starts a new chain.
                                if(arrayOfTriggers != null && arrayOfTriggers.size() == 1){
                                    deRegisterForLocationReporting();
                                    LocationTriggerState tempTrigger = arrayOfTriggers.get(0);
                                    arrayOfTriggers.remove(tempTrigger); //Removing trigger as we are sending to CDE
                                    processTriggerToCde(tempTrigger.getTriggerId());
                                    PocLogger.log("com.fenmezo.platform.LocationReporting","---arrayOfTriggers.get(0)---"+tempTrigger.getTriggerId());
                                }
                                stopGpsTimeoutTimer();
                            }
                        }
                    }

                }else {

                    // The chain is marked running before scheduling, so
                    // registerForLocationReporting does not open a second window for a trigger
                    // queued meanwhile.
                    mIsGPSTimerRunning = true;

                    //this is enabling trigger in the zeroth position and setting alarm for it.
                    LocationTriggerState triggerObj = arrayOfTriggers.get(0);

                    triggerObj.setEnabled(true);

                    long triggerDuration = triggerObj.getDuration();

                    PocLogger.log("com.fenmezo.platform.LocationReporting", "GPS timeout timer Started for :" + triggerDuration);

                    // A duration of 0 or less falls back to 60 seconds. Durations are in seconds
                    // here and in milliseconds once multiplied, so 30 becomes 30000.
                    if(triggerDuration <= 0) { //to handle default case
                        triggerDuration = 60;
                    }

                    if (!FeatureFlags2.useCdeAlarms) {
                        startGpsTimeoutTimer(triggerDuration * 1000);//converting to millisec.
                    } else {
                        // This is the same alarm id that stopGpsTimeoutTimer cancels.
                        APIAgent.getInstance().setAlarmForCde(triggerDuration * 1000, 679918L);
                    }
                }

            }else {
                PocLogger.log("com.fenmezo.platform.LocationReporting","GPS timeout timer stopping as no triggers to process :");
                stopGpsTimeoutTimer();
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","Exiting resetGPSTimer :");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","Exception in resetGPSTimer :"+ex.getMessage());
        }

    }

    public final void registerForInitialPeriodic() {

        try {
            PocLogger.log("com.fenmezo.platform.LocationReporting","--Entering in registerForInitialPeriodic--"+mInitialPeriodicLoc);

            // The one-off plugin is created on the first call and restarted on later calls while
            // it still exists; getPeriodicLocation nulls it after reading it once.
            if(mInitialPeriodicLoc == null){
                mInitialPeriodicLoc = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_INITIAL_PERIODIC);
                mInitialPeriodicLoc.requestInitialLocationUpdate();
            } else {
                mInitialPeriodicLoc.startLocationUpdates(0);
            }

            // A zero timeout is replaced by 60 seconds in the shared field itself, so later
            // periodic calculations in getPeriodicAlarmTime also see 60.
            if(mGpsTimeoutVal == 0){
                mGpsTimeoutVal = 60;//taking default value as 60 secs when it is 0.
            }
            (new Thread() {
                public void run() {

                    Thread.currentThread().setName("Thrd-init_peri_gps_Timeout");


                    if (!FeatureFlags2.useCdeAlarms) {
                        startPeriodicGpsTimeoutTimer(mGpsTimeoutVal * 1000);//converting to millisec.
                    } else {
                        APIAgent.getInstance().setAlarmForCde(mGpsTimeoutVal * 1000, 679919L);//periodic GPS timeout alarm id
                    }
                }
            }).start();

            PocLogger.log("com.fenmezo.platform.LocationReporting","--Exiting registerForInitialPeriodic--");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","Exception in registerForInitialPeriodic :"+ex.getMessage());
        }
    }

    public final void startGpsTimeoutTimer(long pStartAfterInMS) {

        try{

            // Each call makes a new single-shot Timer, and the fields keep the newest one so
            // stopGpsTimeoutTimer can cancel it. The task runs resetGpsTimer on the Timer's own
            // thread, not on the trigger thread.
            mGPSTimeoutTimer = new Timer();

            mGPSTimeoutTimerTask = new GpsTimeoutTask();

            mGPSTimeoutTimer.schedule(mGPSTimeoutTimerTask, pStartAfterInMS);

            PocLogger.log("com.fenmezo.platform.LocationReporting","-----startGPSTimeoutTimer scheduled for :- " + pStartAfterInMS);

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in startGPSTimeoutTimer()---");
        }

    }

    public final void stopGpsTimeoutTimer() {
        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering stopGPSTimeoutTimer---");
            // The running flag is cleared first, so the next queued trigger can start a new window
            // through registerForLocationReporting.
            mIsGPSTimerRunning = false;
            // With CDE alarms, the id is cancelled both in TimerAlarmManager and in
            // AlarmScheduler2.
            if(FeatureFlags2.useCdeAlarms){
                TimerAlarmManager.getInstance().cancelCdeAlarm(679918L);
                AlarmScheduler2.cancelTimers(679918L);
            } else {
                if (mGPSTimeoutTimer != null) {
                    mGPSTimeoutTimer.cancel();
                    mGPSTimeoutTimer = null;
                }

                if (mGPSTimeoutTimerTask != null) {
                    mGPSTimeoutTimerTask.cancel();
                    mGPSTimeoutTimerTask = null;
                }
            }
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting stopGPSTimeoutTimer---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","Exception in stopGPSTimeoutTimer :"+ex.getMessage());
        }
    }

    public void sendTriggerMsg(Message pMessage){

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering sendTriggerMsg()---");

            // Messages are handled in posting order on the trigger thread; when the handler is
            // null the message is dropped.
            if(mPltTriggersHandler!=null) {
                mPltTriggersHandler.sendMessage(pMessage);
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting sendTriggerMsg()---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception while sendTriggerMsg()---"+ex.getMessage());
        }
    }

    public void resetConfiguration() {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering resetConfiguration()---");
            // Periodic alarms are stopped only when the old configuration enabled periodic
            // reports. This reads the old config before it is nulled at the end.
            if(mLocationConfigInfo != null && mLocationConfigInfo.isPeriodicReportEnabled()){
                stopPeriodicAlarm();
            }

            if(mSLCLocaton != null){
                mSLCLocaton.removeLocationUpdates();
            }

            // mFusedLocaton and mLocationPlugin are nulled so the next registration builds new
            // plugins, while mSLCLocaton is kept and only stops its updates.
            if(mFusedLocaton != null){
                mFusedLocaton.removeLocationUpdates();
                mFusedLocaton = null;
            }

            if(mIsGPSTimerRunning){
                stopGpsTimeoutTimer();
            }

            // Pending triggers are discarded without being reported.
            if(arrayOfTriggers != null){
                arrayOfTriggers.clear();
            }

            if(mLocationPlugin != null){
                mLocationPlugin.removeLocationUpdates();
                mLocationPlugin = null;
            }

            if(mInitialPeriodicLoc != null) {
                mInitialPeriodicLoc.removeLocationUpdates();
                mInitialPeriodicLoc = null;
            }

            mPltInitialPeriodic = false;
            
            deRegisterForTravelledDistance();

            // With the config null, validateTrigger refuses every trigger until
            // setLocationConfigInfo builds a new one. The threshold fields keep their values.
            mLocationConfigInfo = null;

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting resetConfiguration()---"+"activeConfigInfo "+mLocationConfigInfo);

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in resetConfiguration()---"+ex.getMessage());
        }


    }

    /*
     * Method to deRegister for location updates for distance based reporting.
     */
    public final void deRegisterForTravelledDistance() {
        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering deRegisterForTravelledDistance()---");

            if(mSLCLocaton != null) {
                mSLCLocaton.removeLocationUpdates();
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting deRegisterForTravelledDistance()---");

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Excpetion while deRegisterForTravelledDistance()---"+ex.getMessage());
        }


    }
    public final void deRegisterForLocationReporting() {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering deRegisterForLocationReporting()---"+mFusedLocaton);

            // The plugin object is kept, so registerForLocationReporting restarts it with
            // startLocationUpdates(0) instead of creating a new one.
            if(mFusedLocaton != null){
                mFusedLocaton.removeLocationUpdates();
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting deRegisterForLocationReporting()---");

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Excpetion while deRegisterForLocationReporting()---"+ex.getMessage());
        }
    }

    public final void startPeriodicTimer(long pStartAfterInMS) {

        try{

            // A new single-shot Timer is made for each period, and the fields keep it so
            // cancelPeriodicTimer can stop it. The task runs onPeriodicTimerExpiry on the Timer's
            // thread.
            mPeriodicTimer = new Timer();
            mPeriodicTimerTask = new PeriodicTimerTask();
            mPeriodicTimer.schedule(mPeriodicTimerTask, pStartAfterInMS);
            PocLogger.log("com.fenmezo.platform.LocationReporting","-----startPeriodicTimer scheduled for :- " + pStartAfterInMS);

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in startPeriodicTimer()---");
        }

    }

    public void onPeriodicTimerExpiry() {
        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering onPeriodicTimerExpiry mGpsTimeoutAlarmVal ---"+mGpsTimeoutAlarmVal);


            // A zero window means location updates ran throughout the wait, so the report goes out
            // now and the next wait is scheduled. Otherwise location updates start now, and the
            // periodic GPS-timeout timer sends the report after mGpsTimeoutAlarmVal seconds, for
            // example 90 s of a 300 s period.
            if(mGpsTimeoutAlarmVal == 0){//when periodicity <= 60 secs (i.e mPeriodicityVal)
                processTriggerToCde(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_PERIODIC_REPORT);

                startPeriodicAlarm();
            } else {
                (new Thread() {
                    public void run() {

                        Thread.currentThread().setName("Thread-Peri_gps_Timeout");
                        registerForPeriodicLoc();


                        if (!FeatureFlags2.useCdeAlarms) {
                            startPeriodicGpsTimeoutTimer(mGpsTimeoutAlarmVal * 1000);//converting to millisec.
                        } else {
                            APIAgent.getInstance().setAlarmForCde(mGpsTimeoutAlarmVal * 1000, 679919L);
                        }
                    }
                }).start();
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting onPeriodicTimerExpiry---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","Exception in onPeriodicTimerExpiry :"+ex.getMessage());
        }
    }


    public final void startPeriodicGpsTimeoutTimer(long pStartAfterInMS) {

        try{

            // Single-shot timer for the GPS window of the periodic cycle; its task calls
            // onGpsTimeOutAlarmExpiry, and cancelPeriodicGpsTimeoutTimer stops it through these
            // fields.
            mPeriodicGPSTimeoutTimer = new Timer();
            mPeriodicGPSTimeoutTask = new PeriodicGpsTimeoutTask();
            mPeriodicGPSTimeoutTimer.schedule(mPeriodicGPSTimeoutTask, pStartAfterInMS);
            PocLogger.log("com.fenmezo.platform.LocationReporting","-----startPeriodicGPSTimeoutTimer scheduled for :- " + pStartAfterInMS);

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in startPeriodicGPSTimeoutTimer()---");
        }

    }


    /**
     * Single-shot task for the wait part of the periodic cycle. Each expiry schedules the next
     * period through onPeriodicTimerExpiry, either directly or after a GPS window.
     */
    public class PeriodicTimerTask extends TimerTask {

        public PeriodicTimerTask() {
            super();
        }


        @Override
        public void run() {

            PocLogger.log("com.fenmezo.platform.LocationReporting","--- On PeriodicTask Expired calling onPeriodicTimerExpiry() ---");

            onPeriodicTimerExpiry();
        }
    }

    public void cancelMidCallLocation() {
        // Stops the mid-call source's updates and drops it; a second call does nothing.
        if(mMidcallLocation != null) {
            PocLogger.log("com.fenmezo.platform.LocationReporting","cancel location updates of mid call");
            mMidcallLocation.removeLocationUpdates();
            mMidcallLocation = null;
        }
    }

    
    public void cancelMidVideoCallLocation() {
        if(mMidVideoCallLocation != null) {
            PocLogger.log("com.fenmezo.platform.LocationReporting","cancel location updates of mid video call");
            mMidVideoCallLocation.removeLocationUpdates();
            mMidVideoCallLocation = null;
        }
    }

    public final void cancelPeriodicGpsTimeoutTimer() {
        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering cancelPeriodicGPSTimeoutTimer()---");
            // With CDE alarms the periodic GPS-timeout id is cancelled in both alarm managers;
            // otherwise the stored Timer and task are cancelled and cleared.
            if(FeatureFlags2.useCdeAlarms){
                TimerAlarmManager.getInstance().cancelCdeAlarm(679919L);
                AlarmScheduler2.cancelTimers(679919L);
            } else {
                if (mPeriodicGPSTimeoutTimer != null) {
                    mPeriodicGPSTimeoutTimer.cancel();
                    mPeriodicGPSTimeoutTimer = null;
                }
                if (mPeriodicGPSTimeoutTask != null) {
                    mPeriodicGPSTimeoutTask.cancel();
                    mPeriodicGPSTimeoutTask = null;
                }
            }
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting cancelPeriodicGPSTimeoutTimer()---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","Exception in cancelPeriodicGPSTimeoutTimer()"+ex.getMessage());
        }

    }

    public void sendInitialPeriodicTrigger() {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering in sendInitialPeriodicTriggr---");
            // The initial GPS-timeout timer is cancelled first so that onGpsTimeOutAlarmExpiry
            // does not send a second initial report and start a second periodic alarm.
            cancelPeriodicGpsTimeoutTimer();
            processTriggerToCde(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_PERIODIC_REPORT);
            startPeriodicAlarm();
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in sendInitialPeriodicTrigger---"+ex.getMessage());
        }
    }

    public void cancelPeriodicTimer() {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering cancelPeriodicTimer---");

            if(FeatureFlags2.useCdeAlarms){
                TimerAlarmManager.getInstance().cancelCdeAlarm(679917L);
                AlarmScheduler2.cancelTimers(679917L);
            } else {

                if (mPeriodicTimer != null) {
                    mPeriodicTimer.cancel();
                    mPeriodicTimer = null;
                }
                if (mPeriodicTimerTask != null) {
                    mPeriodicTimerTask.cancel();
                    mPeriodicTimerTask = null;
                }
            }
            // Cancels the GPS window as well as the wait, so no part of the current periodic cycle
            // can send a report afterwards.
            cancelPeriodicGpsTimeoutTimer();

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in cancelPeriodicTimer---"+ex.getMessage());
        }
    }

    /**
     * Fires when a queued trigger's GPS window ends and advances the chain on the Timer's thread.
     */
    public class GpsTimeoutTask extends TimerTask {

        public GpsTimeoutTask() {
            super();
        }

        @Override
        public void run() {
            PocLogger.log("com.fenmezo.platform.LocationReporting", "--- On GPSTimeoutTask Expired calling resetGPSTimer()() ---");
            resetGpsTimer();
        }
    }

    /**
     * Fires when the GPS window of a periodic cycle ends.
     */
    public class PeriodicGpsTimeoutTask extends TimerTask {

        public PeriodicGpsTimeoutTask() {
            super();
        }

        @Override
        public void run() {
            PocLogger.log("com.fenmezo.platform.LocationReporting", "--- On PeriodicGPSTimeoutTask expired calling onGPSTimeOutAlarmExpiry() ---");
            onGpsTimeOutAlarmExpiry();
        }
    }

    public void onGpsTimeOutAlarmExpiry() {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering onGPSTimeOutAlarmExpiry()---");

            // Ends a GPS window: sends the periodic report, then startPeriodicAlarm recomputes the
            // split from the current thresholds and schedules the next wait.
            processTriggerToCde(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_PERIODIC_REPORT);

            startPeriodicAlarm();

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exiting onGPSTimeOutAlarmExpiry()---");
        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in onGPSTimeOutAlarmExpiry()---");
        }
    }
    /*
     * API to validate the trigger
     *@param - trigger type.
     */
    public void validateTrigger(KN_LOCATION_TRIGGER_IDS pKnLocationTriggerIdsCmd){
        try{

            LocationTriggerState triggerInfo = new LocationTriggerState();

            // With no config, or with the config half for the current emergency state not
            // applicable, no trigger is processed. The state consulted is
            // EmrgCallsManager.emrgState, not the trigger requested.
            if(mLocationConfigInfo == null){
                PocLogger.log("com.fenmezo.platform.LocationReporting","---Location config is null, cant process triggers---");
                return;
            }
            
            if(EmrgCallsManager.emrgState && !mLocationConfigInfo.emergencyApplicable){
                PocLogger.log("com.fenmezo.platform.LocationReporting","---Emrg config is not applicable so returning---");
                return;
            }
            
            if(!EmrgCallsManager.emrgState && !mLocationConfigInfo.nonEmergencyApplicable){
                PocLogger.log("com.fenmezo.platform.LocationReporting","---Client is not in Emrg and non emrg config is not applicable so returning---");
                return;
            }

            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering validateTrigger() for trigger type :"+pKnLocationTriggerIdsCmd.swigValue());

            // Each case maps a numeric swigValue to its trigger and sets the id only when that
            // trigger's flag is on. PERIODIC_REPORT and INITIAL_PERIODIC both depend on the
            // periodic flag.
            switch (pKnLocationTriggerIdsCmd.swigValue()) {

                case 3:
                {
                    if(mLocationConfigInfo.isNonEmergGroupCallEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_NON_EMERG_GROUP_CALL);
                    }
                }
                break;

                case 4:
                {
                    if(mLocationConfigInfo.isNonEmergPrivateCallEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_NON_EMERG_PRIVATE_CALL);
                    }
                }
                break;

                case 5:
                {
                    if(mLocationConfigInfo.isEmergActivatedEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_ACTIVATED);
                    }

                }
                break;

                case 6:
                {
                    if(mLocationConfigInfo.isEmergClearedEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_CLEARED);
                    }

                }
                break;

                case 7:
                {

                    if(mLocationConfigInfo.isEmergGroupCallEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_GROUP_CALL);
                    }

                }
                break;

                case 8:
                {

                    if(mLocationConfigInfo.isEmergPrivateCallEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_PRIVATE_CALL);
                    }
                }
                break;

                case 2:
                {
                    if(mLocationConfigInfo.isTravelledDistanceEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE);
                    }
                }
                break;

                case 0:
                {

                    if(mLocationConfigInfo.isPeriodicReportEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_PERIODIC_REPORT);
                    }

                }
                break;

                case 9:
                {
                    if(mLocationConfigInfo.isOperationalStatusMessageEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_OPERATIONAL_STATUS_MESSAGE_CHANGE);
                    }
                }
                break;

                case 10:
                {
                    if(mLocationConfigInfo.isBatteryLowEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_BATTERY_LOW);
                    }
                }
                break;

                case 1:
                {
                    if(mLocationConfigInfo.isInitialLoginEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_INITIAL_LOGIN);
                    }
                }
                break;

                case 12:{

                    if(mLocationConfigInfo.isPeriodicReportEnabled()){
                        triggerInfo.setTriggerId(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_INITIAL_PERIODIC);
                        // Marks the initial periodic reading as pending for getPeriodicLocation.
                        mPltInitialPeriodic = true;
                    }
                }
                break;
            }

            // Only a trigger whose id differs from KN_LOCATION_TRIGGER_MAX gets a timestamp,
            // duration and mode and reaches processTriggers. It starts disabled, and resetGpsTimer
            // enables it when its window opens.
            if(triggerInfo.getTriggerId().swigValue() != KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_MAX.swigValue()){

                triggerInfo.setTimeStamp(System.currentTimeMillis());
                triggerInfo.setEnabled(false);

                // The GPS window and the active mode come from the emergency state when the
                // trigger is created, so a queued trigger keeps them after the state changes.
                if(EmrgCallsManager.emrgState) {
                    triggerInfo.setDuration(mLocationConfigInfo.getEmergencyMaxGpsTimeout());
                    triggerInfo.setActive(true);//emerg config is active
                } else {
                    triggerInfo.setDuration(mLocationConfigInfo.getNonEmergencyMaxGpsTimeout());
                    triggerInfo.setActive(false);//emerg config is not active.
                }

                PocLogger.log("com.fenmezo.platform.LocationReporting","---Calling processTriggers() for trigger type :"+triggerInfo.getTriggerId());
                processTriggers(triggerInfo);

            }

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Exception in validateTrigger() for trigger type :"+ex.getMessage());
        }


    }

    public void onEmergencyStateChange(KN_LOCATION_TRIGGER_IDS pmCommand) {

        try{
            PocLogger.log("com.fenmezo.platform.LocationReporting","---Entering in onEmergencyStateChange---"+ KN_LOCATION_TRIGGER_IDS.swigToEnum(pmCommand.swigValue()));
            // Does nothing before the first configuration or after a reset.
            if(mLocationConfigInfo != null) {
                // The flush runs later on the trigger thread and sends a snapshot taken at that
                // time, so it can also include entries that the validateTrigger calls below queue
                // before it runs.
                if(arrayOfTriggers.size() > 0) { //pending triggers are given to CDE before the config values change

                    PocLogger.log("com.fenmezo.platform.LocationReporting","On emrg state change give all triggers to CDE :"+arrayOfTriggers.size());
                    Message msg = new Message();
                    msg.what = 1;
                    InstanceHolder.getInstance().sendTriggerMsg(msg);
                }

                // Activation with emergency enabled switches to the emergency thresholds. Any
                // other event, including activation when emergency is not enabled, uses the
                // non-emergency thresholds when those are enabled.
                if(pmCommand == KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_ACTIVATED && mLocationConfigInfo.isEmergencyEnabled()){

                    mPeriodicityVal = mLocationConfigInfo.getEmergencyPeriodicInterval();
                    mGpsTimeoutVal = mLocationConfigInfo.getEmergencyMaxGpsTimeout();
                    mTraveldDistInMeter = mLocationConfigInfo.getEmergencyTravelledDistance();
                    mBatteryLevelPer = mLocationConfigInfo.getEmergencyLowBatteryPercentage();
                    PocLogger.log("com.fenmezo.platform.LocationReporting","---Emr config val :---"+"mPeriodicityVal :"+mPeriodicityVal+"mGpsTimeoutVal :"+mGpsTimeoutVal+"mTraveldDistInMeter :"+mTraveldDistInMeter+"mBatteryLevelPer :"+mBatteryLevelPer);

                }else if(mLocationConfigInfo.isNonEmergencyEnabled()){

                    mPeriodicityVal = mLocationConfigInfo.getNonEmergencyPeriodicInterval();
                    mGpsTimeoutVal = mLocationConfigInfo.getNonEmergencyMaxGpsTimeout();
                    mTraveldDistInMeter = mLocationConfigInfo.getNonEmergencyTravelledDistance();
                    mBatteryLevelPer = mLocationConfigInfo.getNonEmergencyLowBatteryPercentage();
                    PocLogger.log("com.fenmezo.platform.LocationReporting","---Non Emr config val :---"+"mPeriodicityVal :"+mPeriodicityVal+"mGpsTimeoutVal :"+mGpsTimeoutVal+"mTraveldDistInMeter :"+mTraveldDistInMeter+"mBatteryLevelPer :"+mBatteryLevelPer);
                }

                // The event's own trigger, the periodic report and travelled distance are
                // validated again, so the latter two start with the new thresholds.
                validateTrigger(pmCommand);
                validateTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_PERIODIC_REPORT);
                validateTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE);
            }

        }catch (Exception ex){
            PocLogger.log("com.fenmezo.platform.LocationReporting","Exception in onEmergencyStateChange :"+ex.getMessage());
        }
    }


    public  void setInitialLoginTriggerNotSent(boolean isTriggerSent) {

        PocLogger.log("com.fenmezo.platform.LocationReporting","setInitialLoginTriggerNotSent : "+isTriggerSent);
        // True marks the initial login report as still to be sent; setLocationConfigInfo passes
        // false right after sending it.
        mPltInitialLogin = isTriggerSent;
    }

    public void updateMidCallLocation(int ptt_event, double lat, double lng, int sdk, long ts)
    {
        try
        {
            // Builds one argument of type 3 whose value is a five-element array in fixed order
            // (event, latitude, longitude, sdk, timestamp) with its length of 5 alongside.
            JSONObject midCallData = new JSONObject();
            JSONArray argType = new JSONArray();
            JSONArray argData = new JSONArray();
            JSONObject tempData = new JSONObject();
            JSONArray celParamsBlockArray = new JSONArray();
            celParamsBlockArray.put(ptt_event);
            celParamsBlockArray.put(lat);
            celParamsBlockArray.put(lng);
            celParamsBlockArray.put(sdk);
            celParamsBlockArray.put(ts);
            tempData.put("value", celParamsBlockArray);
            tempData.put("length", celParamsBlockArray.length());

            argData.put(tempData);
            argType.put(3);
            midCallData.put("apiId", KN_GENERIC_API_ID.KN_GENERIC_API_ID_UPDATE_MID_CALL_LOCATION.swigValue());
            midCallData.put("argCount", 1);
            midCallData.put("argType", argType);
            midCallData.put("argData", argData);

            CdeInterface cdeInterface = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
            // Unlike setGenericApi, this call has no null check, so a missing interface raises an
            // exception that the catch below prints.
            cdeInterface.setGenericApi(midCallData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Validates a location trigger and sends it to the engine (callers outside this class). */
    public void triggerLocationUpdate(KN_LOCATION_TRIGGER_IDS triggerId) {
        // Gated and routed the same way as every other trigger request.
        validateTrigger(triggerId);
    }

    public void trigger(KN_LOCATION_TRIGGER_IDS triggerId) {
        // Same path as triggerLocationUpdate.
        validateTrigger(triggerId);
    }

    /** Emergency activated/cleared triggers switch the reporting thresholds. */
    public void onLocationTrigger(KN_LOCATION_TRIGGER_IDS triggerId) {
        onEmergencyStateChange(triggerId);
    }

    /** After a login the initial login trigger is pending again. */
    public void setLoggedIn(boolean loggedIn) {
        setInitialLoginTriggerNotSent(loggedIn);
    }

    public void onConfigReceived(KN_Location_ConfigInfo locationConfigInfo) {
        // The caller's thread may be blocked for 2.5 seconds, because setLocationConfigInfo sleeps
        // while a publish is in progress.
        setLocationConfigInfo(locationConfigInfo);
    }

    /** Stops every location registration and timer of the current configuration. */
    public void stopLocationUpdates() {
        // Pending triggers are discarded rather than reported.
        resetConfiguration();
    }

    public void clearCache() {
        // Performs the same teardown as stopLocationUpdates.
        resetConfiguration();
    }

    public String getLocationString() {
        // Subject to the same one-off initial periodic reading as getPeriodicLocation.
        return getPeriodicLocation();
    }

    public static String getLocationInfo() {
        // Returns the capability string built by getSupportedLocationData, not a location reading.
        return getSupportedLocationData();
    }

    public String getLocationForTrigger(KN_LOCATION_TRIGGER_IDS triggerId) {
        // Returns an empty string when the plugin for that trigger has not been created.
        return getLocationData(triggerId);
    }
}
