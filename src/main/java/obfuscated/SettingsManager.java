package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton facade over ConfigNotifier: each method logs a "CALLED <name>" signal and then
 * forwards its arguments unchanged, returning whatever the delegate returns.
 */
public class SettingsManager extends SettingsDelegator{
    public static SettingsManager instance4 = null;
    /**
     * Static, yet assigned in the constructor, so every new SettingsManager replaces the delegate
     * all instances use; it stays null until the first instance is built.
     */
    public static ConfigNotifier settings2;

    public SettingsManager(boolean s)
    {
        super(s);
        settings2 = ConfigNotifier.InstanceHolder.getInstance();
    }
    /**
     * Synchronized lazy creation: the first call builds the instance and sets settings2, and every
     * later call returns that same object.
     */
    public static synchronized SettingsManager getInstance()
    {
        if (instance4 == null)
            instance4 = new SettingsManager(true);
        return instance4;
    }


    public  int getContactSortType()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getContactSortType");
        return settings2.getContactSortType();
    }

    public void setIpaTonePlayMode(String DefaultVolume)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setIpaTonePlayMode");
        settings2.setIpaTonePlayMode(DefaultVolume);
    }

    public void setLockScreenOption(boolean enableFlag)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setLockScreenOption");
        settings2.setLockScreenOption(enableFlag);
    }



    /**
     * Returns the delegate's boolean unchanged; this method adds nothing beyond the log line.
     */
    public boolean getGCMInfo()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getGCMInfo");
        return settings2.getGCMInfo();
    }

    public void setLockScreenState(boolean isForeground)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setLockScreenState");
        settings2.setLockScreenState(isForeground);
    }

    public int getInCalToneVolume() {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getInCalToneVolume");
        return settings2.getInCalToneVolume();
    }

    public void setMcaTonePlayMode(String playMode)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setMcaTonePlayMode");
        settings2.setMcaTonePlayMode(playMode);
    }

    public int getIpaTonePlayMode()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getIpaTonePlayMode");
        return settings2.getIpaTonePlayMode();
    }

    public void  setNetworkLossTimer(String timeValue, boolean enabledFlag )
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setNetworkLossTimer");
        settings2.setNetworkLossTimer(timeValue, enabledFlag);
    }

    /**
     * Return type is void, so any data this produces must reach callers through the delegate, not
     * through this return value.
     */
    public void getModifiedSettingsData()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getModifiedSettingsData");
        settings2.getModifiedSettingsData();
    }

    public void setNetworkTones(String type, boolean enabledFlag)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setNetworkTones");
        settings2.setNetworkTones(type, enabledFlag);
    }

    /**
     * Returns nothing here; the avatar lookup result is left to the delegate.
     */
    public void getNativeContactAvatar(String mdnNumber )
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getNativeContactAvatar");
        settings2.getNativeContactAvatar(mdnNumber);
    }

    public void setPTTKey(String value)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setPTTKey");
        settings2.setPTTKey(value);
    }


    public JSONArray getNetworkTimeStamp()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getNetworkTimeStamp");
        return settings2.getNetworkTimeStamp();

    }

    /**
     * The boolean result comes straight from the delegate; this wrapper adds no check of its own.
     */
    public boolean setPTTKeyCurrentAction(String keyCode, String action)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setPTTKeyCurrentAction");
        return settings2.setPTTKeyCurrentAction(keyCode, action);
    }

    public int getOSMDisplayType(String code)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getOSMDisplayType");
        return settings2.getOSMDisplayType(code);
    }


    public void setPreferredAudioInfo()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setPreferredAudioInfo");
        settings2.setPreferredAudioInfo();
    }

    public int getPrivacyMode()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getPrivacyMode");
        return settings2.getPrivacyMode();
    }

    public void setPrivacyMode( String value)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setPrivacyMode");
        settings2.setPrivacyMode( value);
    }

    public JSONArray getSettingsData()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getSettingsData");
        return settings2.getSettingsData();
    }

    public void setPtxAutoAnswerVideoEnabled(boolean enabledFlag)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setPtxAutoAnswerVideoEnabled");
        settings2.setPtxAutoAnswerVideoEnabled(enabledFlag);
    }


    public void setScanTalkBackMode(boolean enableFlag)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setScanTalkBackMode");
        settings2.setScanTalkBackMode(enableFlag);
    }

    /**
     * Void like the other get-style calls here; the result is not returned to the caller.
     */
    public void getSpeedDialData()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getSpeedDialData");
        settings2.getSpeedDialData();
    }

    public boolean setSearchBy(String pinOrName)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setSearchBy");
        return settings2.setSearchBy(pinOrName);
    }

    public JSONArray getUsageInfo()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getUsageInfo");
        return settings2.getUsageInfo();
    }

    public void setSpeakerEnabled(boolean status)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setSpeakerEnabled");
        settings2.setSpeakerEnabled(status);
    }

    public void hideEngMenu()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED hideEngMenu");
        settings2.hideEngMenu();
    }

    public void setSpeedDailCode(JSONArray buttonCodes )
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setSpeedDailCode");
        settings2.setSpeedDailCode(buttonCodes);
    }

    public boolean isAudioAlertEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isAudioAlertEnabled");
        return settings2.isAudioAlertEnabled();
    }

    public void setUnconfirmedVideoPull(boolean enabled)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setUnconfirmedVideoPull");
        settings2.setUnconfirmedVideoPull(enabled);
    }

    public boolean isAvatarEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isAvatarEnabled");
        return settings2.isAvatarEnabled();
    }

    public void setUseWifiFromDialog(boolean enabledFlag)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setUseWifiFromDialog");
        settings2.setUseWifiFromDialog(enabledFlag);
    }

    public boolean isBTEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isBTEnabled");
        return settings2.isBTEnabled();
    }

    public void setUseWifiPref(boolean enabledFlag)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setUseWifiPref");
        settings2.setUseWifiPref(enabledFlag);
    }

    public boolean setUserLevelDefaultSettings() {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setUserLevelDefaultSettings");
        return settings2.setUserLevelDefaultSettings();
    }

    public boolean isColorEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isColorEnabled");
        return settings2.isColorEnabled();
    }

    public void setVMFTonePlayMode(boolean playMode)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setVMFTonePlayMode");
        settings2.setVMFTonePlayMode(playMode);
    }

    public boolean isHideOfflineContactEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isHideOfflineContactEnabled");
        return settings2.isHideOfflineContactEnabled();
    }

    public boolean setVibrateCallOn(boolean enabledFlag)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setVibrateCallOn");
        return settings2.setVibrateCallOn(enabledFlag);
    }
    public boolean isIPANotificationEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isIPANotificationEnabled");
        return settings2.isIPANotificationEnabled();
    }

    public boolean setVMFConfirmPopup(boolean enabledFlag)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setVMFConfirmPopup");
        return settings2.setVMFConfirmPopup(enabledFlag);
    }

    public boolean isMissedCallNotificationEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isMissedCallNotificationEnabled");
        return settings2.isMissedCallNotificationEnabled();
    }

    public  void setVolKeyAsPttKeyEnabled(boolean status)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setVolKeyAsPttKeyEnabled");
        settings2.setVolKeyAsPttKeyEnabled(status);
    }

    public boolean isSpeakerEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isSpeakerEnabled");
        return settings2.isSpeakerEnabled();
    }

    public void showTutorialScreen(String movie)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED showTutorialScreen");
        settings2.showTutorialScreen(movie);
    }

    public boolean isUseWiFiEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isUseWiFiEnabled");
        return settings2.isUseWiFiEnabled();
    }

    public void updateTalkGroup(JSONObject talkData)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED updateTalkGroup");
        settings2.updateTalkGroup(talkData);
    }

    public boolean isVibrateEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isVibrateEnabled");
        return settings2.isVibrateEnabled();
    }

    public void upgradeRequest(String level)
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED upgradeRequest");
        settings2.upgradeRequest(level);
    }

    public boolean isVolKeyAsPttKeyEnabled()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED isVolKeyAsPttKeyEnabled");
        return settings2.isVolKeyAsPttKeyEnabled();
    }

    public boolean resetClientSpecificSettings(){
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED resetClientSpecificSettings");
        return settings2.resetClientSpecificSettings();
    }

    public boolean restoreSettings() {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED restoreSettings");
        return settings2.restoreSettings();
    }

    public void saveSettings(JSONObject settingsObj) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED saveSettings");
        settings2.saveSettings(settingsObj);
    }

    public void selectAvatarImageFrom( int type) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED selectAvatarImageFrom");
        settings2.selectAvatarImageFrom(type);
    }

    public void sendSettingsInfo(JSONArray settingsArr) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED sendSettingsInfo");
        settings2.sendSettingsInfo(settingsArr);
    }

    public void setAccessoryCompatibilityMode( String mode )
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setAccessoryCompatibilityMode");
        settings2.setAccessoryCompatibilityMode(mode);
    }

    public void setAnnouncementType(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setAnnouncementType");
        settings2.setAnnouncementType(value);
    }


    public void setAudioEnhanceMode(int channel, int mode) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setAudioEnhanceMode");
        settings2.setAudioEnhanceMode( channel,  mode);
    }

    public void setAudioProfile(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setAudioProfile");
        settings2.setAudioProfile(value);
    }

    public void setBackgroundCallMode(boolean status) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setBackgroundCallMode");
        settings2.setBackgroundCallMode(status);
    }

    public boolean setBatterySaverOn(boolean enabledFlag) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setBatterySaverOn");
        return settings2.setBatterySaverOn(enabledFlag);
    }

    public boolean setBGCConfirmPopup(boolean flag) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setBGCConfirmPopup");
        return settings2.setBGCConfirmPopup(flag);
    }

    public void setBleTonePlayState(boolean state) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setBleTonePlayState");
        settings2.setBleTonePlayState(state);
    }


    public void setCallAudioBand(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setCallAudioBand");
        settings2.setCallAudioBand(value);
    }

    public void setCallAudioChannel(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setCallAudioChannel");
        settings2.setCallAudioChannel(value);
    }

    public boolean setCallReconnectToneEnable(boolean enable) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setCallReconnectToneEnable");
        return settings2.setCallReconnectToneEnable(enable);
    }


    public void setContactSortType(String type) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setContactSortType");
        settings2.setContactSortType(type);
    }


    public void setCurrentLanguage(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setCurrentLanguage");
        settings2.setCurrentLanguage(value);
    }

    public void setDefaultSpeedial(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setDefaultSpeedial");
        settings2.setDefaultSpeedial(value);
    }


    public void setDiscreteMDN(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setDiscreteMDN");
        settings2.setDiscreteMDN(value);
    }

    public void setDualAudioModeForSameTalker(int mode){
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setDualAudioModeForSameTalker");
        settings2.setDualAudioModeForSameTalker(mode);
    }

    public void setEmergencyAlert(JSONArray data) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setEmergencyAlert");
        settings2.setEmergencyAlert(data);
    }


    public void setGsmCallAsPriority(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setGsmCallAsPriority");
        settings2.setGsmCallAsPriority(value);
    }


    public void clearTempAvatar(String value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED clearTempAvatar");
        settings2.clearTempAvatar(value);
    }

    public void setHideOfflineContactEnabled(boolean value) {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setHideOfflineContactEnabled");
        settings2.setHideOfflineContactEnabled(value);
    }

    public int getAlertRepeatMode()
    {
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED getAlertRepeatMode");
        return settings2.getAlertRepeatMode();
    }
    public void setInCallTonesSettings(String state,boolean enable){
        Logger2.logSignal(Logger2.cextlibTag, Logger2.pluginExtlibTag, Logger2.extlibPltTag, "CALLED setInCallTonesSettings");
        settings2.setInCallTonesSettings(state,enable);
    }

    /**
     * Static and independent of settings2, so it works before any SettingsManager exists; it reads
     * lock-screen state from SettingsManager2 instead.
     */
    public static boolean isFeatureAvailable() {
        return SettingsManager2.getInstance().isLockScreenEnabled();
    }

     /**
      * Unlike the other methods, this one and resetSettings log no signal before forwarding.
      */
     public int getRingVolume(){ return settings2.getRingVolume();}

     public void resetSettings(){settings2.resetSettings();}

}
