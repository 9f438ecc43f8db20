/*
 * A lazily created singleton facade over SettingsManager2. Nearly every method logs a "CALLED
 * <method>" signal through PocLogger with the same three tags, then forwards its arguments
 * unchanged to settings2 and returns that result. The delegate sits in a static field that the
 * constructor assigns, so all instances share it. A few members skip the log or add logic: timer
 * calls map onto the inherited alarm methods, setVibrateCallOn checks its write by reading it
 * back, getDisplayMode reads UIController state, and cancelRepeatingAlarm cancels an AlarmManager
 * alarm built from a broadcast intent named by class.
 */
package obfuscated;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsManager extends SettingsDelegator{
    /**
     * Set only by getInstance. An object built directly with new is not stored here.
     */
    public static SettingsManager instance = null;
    /**
     * Static, so each construction reassigns the delegate that all instances see.
     */
    public static SettingsManager2 settings2;

    public SettingsManager(boolean s)
    {
        // On the first construction the base class is built before settings2 is assigned, so the
        // SettingsDelegator constructor runs while it is still unset.
        super(s);
        settings2 = SettingsManager2.getInstance();
    }
    /**
     * Synchronized so that concurrent first calls create a single instance; the flag passed is
     * always true.
     */
    public static synchronized SettingsManager getInstance()
    {
        if (instance == null)
            instance = new SettingsManager(true);
        return instance;
    }


    /**
     * Returns the sort type as an int, while setContactSortType takes it as a String. This class
     * does no conversion between the two.
     */
    public  int getContactSortType()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getContactSortType");
        return settings2.getContactSortType();
    }

    /**
     * The String is forwarded as given; getIpaTonePlayMode later reports the mode as an int.
     */
    public void setIpaTonePlayMode(String DefaultVolume)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setIpaTonePlayMode");
        settings2.setIpaTonePlayMode(DefaultVolume);
    }

    public void setLockScreenOption(boolean enableFlag)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setLockScreenOption");
        settings2.setLockScreenOption(enableFlag);
    }



    /**
     * Hands back only settings2's boolean.
     */
    public boolean getGCMInfo()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getGCMInfo");
        return settings2.getGCMInfo();
    }

    public void setLockScreenState(boolean isForeground)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setLockScreenState");
        settings2.setLockScreenState(isForeground);
    }

    /**
     * Also reachable under the spelling getInCallToneVolume below, which calls this method and so
     * is logged under this name.
     */
    public int getInCalToneVolume() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getInCalToneVolume");
        return settings2.getInCalToneVolume();
    }

    public void setMcaTonePlayMode(String playMode)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setMcaTonePlayMode");
        settings2.setMcaTonePlayMode(playMode);
    }

    public int getIpaTonePlayMode()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getIpaTonePlayMode");
        return settings2.getIpaTonePlayMode();
    }

    /**
     * timeValue stays text and is forwarded with the enable flag. Nothing is parsed or
     * range-checked here, so any string reaches settings2 unchanged.
     */
    public void  setNetworkLossTimer(String timeValue, boolean enabledFlag )
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setNetworkLossTimer");
        settings2.setNetworkLossTimer(timeValue, enabledFlag);
    }

    /**
     * Void, so the caller gets nothing back from this call.
     */
    public void getModifiedSettingsData()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getModifiedSettingsData");
        settings2.getModifiedSettingsData();
    }

    public void setNetworkTones(String type, boolean enabledFlag)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setNetworkTones");
        settings2.setNetworkTones(type, enabledFlag);
    }

    /**
     * Void: the number is forwarded and no avatar is returned to the caller here.
     */
    public void getNativeContactAvatar(String mdnNumber )
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getNativeContactAvatar");
        settings2.getNativeContactAvatar(mdnNumber);
    }

    public void setPTTKey(String value)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setPTTKey");
        settings2.setPTTKey(value);
    }


    /**
     * Returns whatever JSONArray settings2 gives; this method makes no copy.
     */
    public JSONArray getNetworkTimeStamp()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getNetworkTimeStamp");
        return settings2.getNetworkTimeStamp();

    }

    /**
     * Both key code and action are passed as Strings, and the boolean result comes straight from
     * settings2.
     */
    public boolean setPTTKeyCurrentAction(String keyCode, String action)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setPTTKeyCurrentAction");
        return settings2.setPTTKeyCurrentAction(keyCode, action);
    }

    /**
     * The mapping from a code String to an int display type is done by settings2.
     */
    public int getOSMDisplayType(String code)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getOSMDisplayType");
        return settings2.getOSMDisplayType(code);
    }


    public void setPreferredAudioInfo()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setPreferredAudioInfo");
        settings2.setPreferredAudioInfo();
    }

    /**
     * Reads the privacy mode from settings2. This is a different source from getDisplayMode, which
     * reads a UIController field.
     */
    public int getPrivacyMode()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getPrivacyMode");
        return settings2.getPrivacyMode();
    }

    /**
     * Takes the mode as a String, though getPrivacyMode returns an int.
     */
    public void setPrivacyMode( String value)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setPrivacyMode");
        settings2.setPrivacyMode( value);
    }

    /**
     * Returns settings2's JSONArray as is; getUsageInfo and getNetworkTimeStamp follow the same
     * pattern.
     */
    public JSONArray getSettingsData()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getSettingsData");
        return settings2.getSettingsData();
    }

    public void setPtxAutoAnswerVideoEnabled(boolean enabledFlag)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setPtxAutoAnswerVideoEnabled");
        settings2.setPtxAutoAnswerVideoEnabled(enabledFlag);
    }


    public void setScanTalkBackMode(boolean enableFlag)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setScanTalkBackMode");
        settings2.setScanTalkBackMode(enableFlag);
    }

    /**
     * Void: the request is forwarded and no data is returned through this method.
     */
    public void getSpeedDialData()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getSpeedDialData");
        settings2.getSpeedDialData();
    }

    /**
     * The String is forwarded unchecked; the boolean outcome is settings2's.
     */
    public boolean setSearchBy(String pinOrName)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setSearchBy");
        return settings2.setSearchBy(pinOrName);
    }

    public JSONArray getUsageInfo()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getUsageInfo");
        return settings2.getUsageInfo();
    }

    public void setSpeakerEnabled(boolean status)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setSpeakerEnabled");
        settings2.setSpeakerEnabled(status);
    }

    public void hideEngMenu()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED hideEngMenu");
        settings2.hideEngMenu();
    }

    /**
     * The button codes are forwarded without being inspected, so an empty or null array reaches
     * settings2 unchanged.
     */
    public void setSpeedDailCode(JSONArray buttonCodes )
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setSpeedDailCode");
        settings2.setSpeedDailCode(buttonCodes);
    }

    public boolean isAudioAlertEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isAudioAlertEnabled");
        return settings2.isAudioAlertEnabled();
    }

    public void setUnconfirmedVideoPull(boolean enabled)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setUnconfirmedVideoPull");
        settings2.setUnconfirmedVideoPull(enabled);
    }

    public boolean isAvatarEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isAvatarEnabled");
        return settings2.isAvatarEnabled();
    }

    public void setUseWifiFromDialog(boolean enabledFlag)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setUseWifiFromDialog");
        settings2.setUseWifiFromDialog(enabledFlag);
    }

    public boolean isBTEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isBTEnabled");
        return settings2.isBTEnabled();
    }

    public void setUseWifiPref(boolean enabledFlag)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setUseWifiPref");
        settings2.setUseWifiPref(enabledFlag);
    }

    /**
     * Returns settings2's result; this class does not read any value back.
     */
    public boolean setUserLevelDefaultSettings() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setUserLevelDefaultSettings");
        return settings2.setUserLevelDefaultSettings();
    }

    public boolean isColorEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isColorEnabled");
        return settings2.isColorEnabled();
    }

    public void setVMFTonePlayMode(boolean playMode)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setVMFTonePlayMode");
        settings2.setVMFTonePlayMode(playMode);
    }

    public boolean isHideOfflineContactEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isHideOfflineContactEnabled");
        return settings2.isHideOfflineContactEnabled();
    }

    /**
     * Unlike most setters here, this one derives its result locally. After the write it calls
     * isVibrateCallOn and returns true only when that equals the requested value. For example,
     * asking for true while the stored flag reads back false returns false. This takes two
     * settings2 calls.
     */
    public boolean setVibrateCallOn(boolean enabledFlag)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setVibrateCallOn");
        settings2.setVibrateCallOn(enabledFlag); return settings2.isVibrateCallOn() == enabledFlag;
    }
    public boolean isIPANotificationEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isIPANotificationEnabled");
        return settings2.isIPANotificationEnabled();
    }

    public boolean setVMFConfirmPopup(boolean enabledFlag)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setVMFConfirmPopup");
        // Returns settings2's own result directly, with no read-back like setVibrateCallOn.
        return settings2.setVMFConfirmPopup(enabledFlag);
    }

    public boolean isMissedCallNotificationEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isMissedCallNotificationEnabled");
        return settings2.isMissedCallNotificationEnabled();
    }

    public  void setVolKeyAsPttKeyEnabled(boolean status)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setVolKeyAsPttKeyEnabled");
        settings2.setVolKeyAsPttKeyEnabled(status);
    }

    public boolean isSpeakerEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isSpeakerEnabled");
        return settings2.isSpeakerEnabled();
    }

    public void showTutorialScreen(String movie)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED showTutorialScreen");
        settings2.showTutorialScreen(movie);
    }

    public boolean isUseWiFiEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isUseWiFiEnabled");
        return settings2.isUseWiFiEnabled();
    }

    public void updateTalkGroup(JSONObject talkData)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED updateTalkGroup");
        settings2.updateTalkGroup(talkData);
    }

    public boolean isVibrateEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isVibrateEnabled");
        return settings2.isVibrateEnabled();
    }

    public void upgradeRequest(String level)
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED upgradeRequest");
        settings2.upgradeRequest(level);
    }

    public boolean isVolKeyAsPttKeyEnabled()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isVolKeyAsPttKeyEnabled");
        return settings2.isVolKeyAsPttKeyEnabled();
    }

    /**
     * The boolean comes from settings2; this class keeps no settings state of its own to reset.
     */
    public boolean resetClientSpecificSettings(){
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED resetClientSpecificSettings");
        return settings2.resetClientSpecificSettings();
    }

    /**
     * Returns settings2's result; restoreSettings, resetClientSpecificSettings and resetSettings
     * below each call a different settings2 method.
     */
    public boolean restoreSettings() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED restoreSettings");
        return settings2.restoreSettings();
    }

    /**
     * Forwards the whole JSONObject; which keys take effect is up to settings2.
     */
    public void saveSettings(JSONObject settingsObj) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED saveSettings");
        settings2.saveSettings(settingsObj);
    }

    /**
     * The int type is passed straight through with no range check.
     */
    public void selectAvatarImageFrom( int type) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED selectAvatarImageFrom");
        settings2.selectAvatarImageFrom(type);
    }

    public void sendSettingsInfo(JSONArray settingsArr) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED sendSettingsInfo");
        settings2.sendSettingsInfo(settingsArr);
    }

    public void setAccessoryCompatibilityMode( String mode )
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setAccessoryCompatibilityMode");
        settings2.setAccessoryCompatibilityMode(mode);
    }

    public void setAnnouncementType(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setAnnouncementType");
        settings2.setAnnouncementType(value);
    }


    /**
     * channel and mode are plain ints passed in this order, with no range check here.
     */
    public void setAudioEnhanceMode(int channel, int mode) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setAudioEnhanceMode");
        settings2.setAudioEnhanceMode( channel,  mode);
    }

    public void setAudioProfile(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setAudioProfile");
        settings2.setAudioProfile(value);
    }

    public void setBackgroundCallMode(boolean status) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setBackgroundCallMode");
        settings2.setBackgroundCallMode(status);
    }

    /**
     * Returns settings2's answer directly, without the read-back that setVibrateCallOn does.
     */
    public boolean setBatterySaverOn(boolean enabledFlag) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setBatterySaverOn");
        return settings2.setBatterySaverOn(enabledFlag);
    }

    public boolean setBGCConfirmPopup(boolean flag) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setBGCConfirmPopup");
        return settings2.setBGCConfirmPopup(flag);
    }

    public void setBleTonePlayState(boolean state) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setBleTonePlayState");
        settings2.setBleTonePlayState(state);
    }


    public void setCallAudioBand(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setCallAudioBand");
        settings2.setCallAudioBand(value);
    }

    public void setCallAudioChannel(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setCallAudioChannel");
        settings2.setCallAudioChannel(value);
    }

    /**
     * Pairs with isCallReconnectToneEnabled below, which reads through settings2 without logging.
     */
    public boolean setCallReconnectToneEnable(boolean enable) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setCallReconnectToneEnable");
        return settings2.setCallReconnectToneEnable(enable);
    }


    /**
     * Takes a String, though getContactSortType returns an int.
     */
    public void setContactSortType(String type) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setContactSortType");
        settings2.setContactSortType(type);
    }


    public void setCurrentLanguage(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setCurrentLanguage");
        settings2.setCurrentLanguage(value);
    }

    public void setDefaultSpeedial(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setDefaultSpeedial");
        settings2.setDefaultSpeedial(value);
    }


    public void setDiscreteMDN(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setDiscreteMDN");
        settings2.setDiscreteMDN(value);
    }

    public void setDualAudioModeForSameTalker(int mode){
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setDualAudioModeForSameTalker");
        settings2.setDualAudioModeForSameTalker(mode);
    }

    /**
     * The alert data array is forwarded untouched; an empty array is passed on as is.
     */
    public void setEmergencyAlert(JSONArray data) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setEmergencyAlert");
        settings2.setEmergencyAlert(data);
    }


    public void setGsmCallAsPriority(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setGsmCallAsPriority");
        settings2.setGsmCallAsPriority(value);
    }


    public void clearTempAvatar(String value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED clearTempAvatar");
        settings2.clearTempAvatar(value);
    }

    public void setHideOfflineContactEnabled(boolean value) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setHideOfflineContactEnabled");
        settings2.setHideOfflineContactEnabled(value);
    }

    public int getAlertRepeatMode()
    {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getAlertRepeatMode");
        return settings2.getAlertRepeatMode();
    }
    /**
     * The tone state String and enable flag are forwarded together in one call.
     */
    public void setInCallTonesSettings(String state,boolean enable){
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setInCallTonesSettings");
        settings2.setInCallTonesSettings(state,enable);
    }

    /**
     * Static and reads SettingsManager2.getInstance() directly, so it works without a
     * SettingsManager instance and logs nothing. The result is settings2's lock-screen-enabled
     * flag.
     */
    public static boolean isFeatureAvailable() {
        return SettingsManager2.getInstance().isLockScreenEnabled();
    }

     /**
      * This line and resetSettings below forward without logging a CALLED signal.
      */
     public int getRingVolume(){ return settings2.getRingVolume();}

     public void resetSettings(){settings2.resetSettings();}

    // Names SettingsMgrPlugin and the tone players call.
    public void startTimer(int timerValue, int timerId) {
        // The argument order flips, because the inherited startAlarm takes the id first. For
        // example, startTimer(30, 2) calls startAlarm(2, 30).
        startAlarm(timerId, timerValue);
    }

    public void stopTimer(int timerId) {
        // Cancels by id alone through the inherited cancelAlarm.
        cancelAlarm(timerId);
    }

    /**
     * An alias through isBTEnabled, so this call is still logged, under that name.
     */
    public boolean isBluetoothEnabled() {
        return isBTEnabled();
    }

    public int getInCallToneVolume() {
        return getInCalToneVolume();
    }

    /**
     * Forwarded without logging, unlike setCallReconnectToneEnable.
     */
    public boolean isCallReconnectToneEnabled() {
        return settings2.isCallReconnectToneEnabled();
    }

    /**
     * Forwarded without logging. setVibrateCallOn also calls it to check its write.
     */
    public boolean isVibrateCallOn() {
        return settings2.isVibrateCallOn();
    }

    /**
     * Forwarded without logging; the int mode is passed unchecked.
     */
    public void setAudioInteractionType(int audioInteractionMode) {
        settings2.setAudioInteractionType(audioInteractionMode);
    }

    /**
     * The display (privacy) mode the UI set through LifecyclePlugin.setDisplayMode.
     */
    public int getDisplayMode() {
        // Reads a public field on the UIController singleton, not settings2, and returns whatever
        // value was last stored there.
        return UIController.getInstance().privacyOptStatus;
    }

    /**
     * Stops the repeating alert alarm com.fenmezo.ui.receivers.AlertRepeateReceiver schedules
     * (same request code and target).
     */
    public void cancelRepeatingAlarm() {
        // getContext comes from the base class. With no context, nothing is cancelled and the
        // method returns silently.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // An explicit intent by class name, with no action or extras. AlarmManager.cancel matches
        // on intent equality (action, data, type, class, categories) plus the request code. The
        // scheduling side must therefore match these; extras play no part.
        Intent alertIntent = new Intent().setClassName(context, "com.fenmezo.ui.receivers.AlertRepeateReceiver");
        // From API 31 a PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE, or creation
        // throws for apps targeting that level. Older versions pass no flags.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        // Request code 0 is part of the match, so a different code would cancel nothing. Without
        // FLAG_NO_CREATE, getBroadcast creates the PendingIntent if needed, so pi is never null
        // here.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, alertIntent, flags);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
    }
}
