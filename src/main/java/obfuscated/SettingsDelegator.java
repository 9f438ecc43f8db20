/*
 * Exposes app settings through one shared delegator. Some calls pass straight to SettingsManager2,
 * while others read or write keys in a preference file named after the app package plus
 * "_preferences_new", obtained through PreferenceStore with the context from DroidApiManager. Each
 * preference read catches any exception, including one from a null context, and returns a fixed
 * fallback; for some keys this differs from the default used when the key is simply missing.
 * Display name and alarm calls go through alarmApi, and the rest go through settings.
 */
package obfuscated;

import android.content.Context;

/**
 * Facade for settings, display name and alarm configuration.
 */
public class SettingsDelegator {

    /**
     * Both fields are filled from SettingsManager2.getInstance(); the boolean constructor fills
     * only this one.
     */
    public SettingsManager2 alarmApi = null;
    public SettingsManager2 settings = null ;

    /**
     * Constructor
     */
    public SettingsDelegator() {
        alarmApi = SettingsManager2.getInstance();
        settings =  SettingsManager2.getInstance();
    }

    public static SettingsDelegator instance;

    /**
     * Lazy singleton; synchronized so that concurrent first calls create only one delegator.
     */
    public static synchronized SettingsDelegator getInstance() {
        if (instance == null) {
            instance = new SettingsDelegator() ;
        }
        return instance ;
    }

    public boolean isBackgroundCallMode() {
        return settings.isBackgroundCallMode() ;
    }

    /**
     * The synchronized methods lock this delegator, which serializes them against each other only,
     * not against the unsynchronized methods.
     */
    public synchronized int getBwcSelection() {
        return settings.getBwcSelection() ;
    }

    public int getCurrentActiveUser() {
        return settings.getCurrentActiveUser() ;
    }

    public synchronized int getMcaTonePlayMode() {
        return settings.getMcaTonePlayMode() ;
    }

    public synchronized boolean isAutoStartEnabled() {
        return settings.isAutoStartEnabled() ;
    }

    public synchronized boolean isExplicitLink() {
        return settings.isExplicitLink() ;
    }

    public void setExplicitLoginCalled(boolean flag) {
        settings.setExplicitLoginCalled(flag) ;
    }

    public void setHistorySortType(String option) {
        settings.setHistorySortType(option) ;
    }

    /**
     * @param alertName
     * @return whether the audio alert is enabled for the given alert
     */
    public synchronized boolean isToneEnabled(SettingsKey alertName) {
        // Delegates to the GCM audio alert check, keyed by the alert name.
        return settings.isGcmAudioAlertEnabled(alertName) ;
    }


    /**
     *
     * @return a context
     */
    public Context getContext(){
        return DroidApiManager.getContext();
    }


    /**
     *
     * @return should return discrete mdn
     */
    public String getDiscreteMdn(){
        // Returns "0" when the key is absent, but null if reading the preferences throws.
        String discreteMDN = null;
        try{
           discreteMDN =  PreferenceStore.getSharedPreferences(
                   getContext(),
                   getContext().getPackageName() + "_preferences_new")
                   .getString("discrete_mdn", "0");
               PocLogger.logDebug("CCFSettingsAPIDelegator", "----------- getDiscreteMDN: " + discreteMDN + "-----------");
        }
        catch(Exception e){
            PocLogger.logDebug("TAG", "Exception in getDiscreteMDN" + e.getMessage());
        }
        return discreteMDN;
    }

    /**
     *
     * @param i set count
     */
        public void setCount(int i){
            PocLogger.logDebug("CCFSettingsAPIDelegator", "----setcount : -------- method is called---------- " +i);
            // Without a context nothing is written and the call returns silently; commit writes
            // synchronously and its result is ignored.
            if(getContext()!=null){
                try{
                    PreferenceStore.getSharedPreferences(
								getContext(),
								getContext().getPackageName()
								+ "_preferences_new")
						.edit().putInt("count", i).commit();
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

    /**
     *
     * @return value stored in key <set_Current_Language>
     */
    public synchronized String getCurrentLanguage()
    {
        String defaultCurrentLanguage  = "";
        try {
            // A missing key yields "en", while a failed read yields "" instead.
            defaultCurrentLanguage = PreferenceStore.getSharedPreferences(
                    getContext(),
                    getContext().getPackageName() + "_preferences_new").getString("set_Current_Language", "en");

            PocLogger.logDebug("CCFSettingsAPIDelegator", "---- setCurrentLanguage defaultCurrentLanguage -----" + defaultCurrentLanguage);

        }
        catch(Exception e){
            e.printStackTrace();
            defaultCurrentLanguage = "";
        }
        return defaultCurrentLanguage;
    }

    /**
     * <h1>Method to retrieve the user selected PTT key assignments</h1>
     * from the shared preference...
     *
     * @return the ptt key assignments
     */
    public String getPttKeyAssignment(){
        String pttKeyVal = null;
        try{
            // Null both when the key is absent and when the read fails, so callers cannot tell the
            // two cases apart.
            pttKeyVal = PreferenceStore.getSharedPreferences(
                    getContext(),
                    getContext().getPackageName() + "_preferences_new").
                    getString("ptt_key_user_assign", null);
            PocLogger.logDebug("CCFSettingsAPIDelegator", "----------- PTT_KEY : " + pttKeyVal + "-----------");

        }
        catch(Exception e){
            e.printStackTrace();
            pttKeyVal = null;
        }
        return pttKeyVal;
    }

    /**
     *
     * User alert tone selection.
     */
    public String getAlertToneSelection(){
        // Stays "0" if the read throws, which matches the missing-key default.
        String alertSel = "0";
        try{
            alertSel = PreferenceStore.getSharedPreferences(getContext(), getContext().getPackageName() + "_preferences_new").
                    getString("str_alert_tone_sel_key", "0");

        }
        catch(Exception e){
            e.printStackTrace();
        }
        PocLogger.logDebug("CCFSettingsAPIDelegator", "----------- alert selected : " + alertSel + "-----------");
        return alertSel;
    }


  /**
  *
  * User tone selection for the given alert.
  */
 public String getUserSelectedGcmTone(SettingsKey alertId){
     String gcmToneSelection = "0";

     try{
         // Only message and geofence alerts have stored tones; any other alert id returns "0"
         // without reading preferences.
         if(alertId == SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT) {
             gcmToneSelection = PreferenceStore.getSharedPreferences(getContext(), getContext().getPackageName() + "_preferences_new").
                     getString("str_msg_tone_sel_key", "0");
         }else if(alertId == SettingsKey.ENUM_SETTINGS_GEOFENCE_ALERT) {
             gcmToneSelection = PreferenceStore.getSharedPreferences(getContext(), getContext().getPackageName() + "_preferences_new").
                     getString("str_geofence_tone_sel_key", "0");
         }
     }
     catch(Exception e){
         e.printStackTrace();
     }
     PocLogger.logDebug("CCFSettingsAPIDelegator", "----------- getUserSelectedGCMTone : " + gcmToneSelection + "-----------");
     return gcmToneSelection;
 }

    /**
     * Set display name.
     */
    public ErrorCode setDisplayName(String displayName) {
        PocLogger.logExtlibPlugin(PocLogger.EXTLIB_LEVEL, PocLogger.EXTLIB_MODULE, PocLogger.EXTLIB_COMPONENT, "CALLED setDisplayName");
        // Returns the ErrorCode from alarmApi unchanged.
        return alarmApi.setDisplayName(displayName);
    }


    /**
     * Get display name.
     */
    public String getDisplayName() {
        PocLogger.logExtlibPlugin(PocLogger.EXTLIB_LEVEL, PocLogger.EXTLIB_MODULE, PocLogger.EXTLIB_COMPONENT, "CALLED getDisplayName");
        return alarmApi.getDisplayName();
    }


    /**
     * Start alarm.
     */
    public void startAlarm(int alarmType, int interval) {
        PocLogger.logExtlibPlugin(PocLogger.EXTLIB_LEVEL, PocLogger.EXTLIB_MODULE, PocLogger.EXTLIB_COMPONENT, "CALLED startAlarm");
        alarmApi.startAlarm(alarmType,interval);
    }

    /**
     * Cancel alarm.
     */
    public void cancelAlarm(int alarmType) {
        PocLogger.logExtlibPlugin(PocLogger.EXTLIB_LEVEL, PocLogger.EXTLIB_MODULE, PocLogger.EXTLIB_COMPONENT, "CALLED cancelAlarm");
        alarmApi.cancelAlarm(alarmType);
    }




    /**
     * @return the stored selectedRingPath
     */
    public String getSelectedRingPath(){
        // "NA" when the key is missing but null after an exception, so callers must handle both
        // values.
        String selectedRingPath = "NA";
        try{
            selectedRingPath = PreferenceStore.getSharedPreferences(getContext(), getContext().getPackageName() + "_preferences_new").
                    getString("selectedRingPath", "NA");

        }
        catch(Exception e){
            e.printStackTrace();
            selectedRingPath = null;
        }
        return selectedRingPath;
    }

    /**
     * @return the stored selectedRingPathMsg
     */
    public String getSelectedRingPathMsg(){
        // Same fallbacks as getSelectedRingPath: "NA" for a missing key and null on failure.
        String selectedRingPathMsg= "NA";
        try{
            selectedRingPathMsg = PreferenceStore.getSharedPreferences(getContext(), getContext().getPackageName() + "_preferences_new").
                    getString("selectedRingPathMsg", "NA");

        }
        catch(Exception e){
            e.printStackTrace();
            selectedRingPathMsg = null;
        }
        return selectedRingPathMsg;
    }

    /**
     * The flag is not read, and settings stays null, so after this constructor only the
     * alarmApi-backed methods (display name and alarms) have a target.
     */
    public SettingsDelegator(boolean flag) {
        alarmApi = SettingsManager2.getInstance();
    }
}
