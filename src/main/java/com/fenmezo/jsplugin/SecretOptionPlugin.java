/*
 * Dispatches string-named engineering actions from the web UI to singleton managers. execute
 * matches the action against the constants below in one if-else chain. It reads the argument from
 * index 0 of data, passes it to EngOptionManager, AppState, AlertStatus or ActionDispatcher, and
 * answers on the callback. A handled branch normally sends OK and returns true. A branch that
 * finds data null falls out of the chain to the shared ERROR result and false at the end, as does
 * an unmatched action or any exception not caught inside its branch. Two branches hand file or
 * configuration work to a new thread and reply without waiting for it.
 */
package com.fenmezo.jsplugin;

import android.content.Intent;

import com.fenmezo.ManDownDetectionService;
import com.evdaro.sdcplus.PocApplication;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import obfuscated.ActionDispatcher;
import obfuscated.AlertStatus;
import obfuscated.ServiceRegistry;
import obfuscated.InterfaceType;
import obfuscated.CustomFileXmlHandler;
import obfuscated.CbLiteBridge;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.AppState;
import obfuscated.SecurityUtil;
import obfuscated.PocLogger;
import obfuscated.EngOptionManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each constant is an action string the UI passes to execute; the matching branch decides whether
 * index 0 of data is read as a scalar, a nested array of one object, or a bare object.
 */
public class SecretOptionPlugin extends CordovaPlugin {

    /**
     * Passed as the tag on every log call in execute.
     */
    private static final String TAG = "com.fenmezo.jsplugin.SecretOptionPlugin";
	/**
	 * The four log actions each read a single scalar at index 0 and forward it unchanged.
	 */
	private static final String LOG_LEVEL = "logLevel";
	private static final String LOG_ENABLE = "logEnable";
	private static final String LOG_PRINT_CONSOLE = "logPrintConsole";
	private static final String LOG_PRINT_LOGFILE = "logPrintLogfile";
	/**
	 * The two copy actions ignore what data holds, but their branches still require data to be
	 * non-null.
	 */
	private static final String COPY_PTT_FILES_TO_SDCARD = "copyLogs";
	private static final String COPY_CONFIG_FILES_FROM_SDCARD = "copyConfigfromsdcard";
	/**
	 * Read as a nested array, [[{"smsAdd","url","wifi"}]], unlike the scalar actions.
	 */
	private static final String CHANGE_CONFIGURATION = "configuration";
	private static final String AUTO_PUBLISH_LOG = "autopublish";
	private static final String FAKE_MENU_SETTINGS = "fakeMenuSettings";
	private static final String LAUNCHER_ENABLE = "enablePttLauncher";
	private static final String WIFI_ACTIVATION_SETTINGS = "allowWifiActivation";
	private static final String SET_MCC_MNC = "mccmnc";
	private static final String SEND_MAIL = "sendmail";
	/**
	 * Both this action and GET_HASH_VALUE are excluded from the incoming-JSON log line in execute.
	 */
	private static final String SAVE_MAIL_CONFIG="savemailconfig";
	private static final String GET_SECRET_DEFAULT_DATA="getSecretDefaultData";
	private static final String FAKE_LTE = "fakelte";
	private static final String IMS_RESTRICTION = "imsRestriction";
	private static final String CSTD_TOOL_SUPPORT = "cstdToolSetting";
	private static final String AUDIO_DEBUG = "audiodebug";
	private static final String AUDIO_MODE = "audiomode";
	private static final String AUDIO_SOURCE = "audiosource";
	private static final String AUDIO_STREAM = "audiostream";
	private static final String FAKE_CROSS_CARRIER_SETTINGS = "fakeCrossCarrierSettings";
	private static final String DUMP_PLT_CB = "dumpPltCB";
	private static final String SET_CROSS_CARRIER_INFO = "setCrossCarrierInfo";

	private static final String SET_MAP_TYPE= "setMapType";
	private static final String GET_MAP_TYPE= "getMapType";
	
	private static final String GET_CELLTOWERINFOANDLOCATION_TYPE="getCellTowerInfoAndLocation";

	private static final String WEB_CONTENT_DEBUG = "webContentDebugEnabled";
	private static final String SET_VIDEO_STATS_ENABLED = "setVideoStatsEnabled";
	private static final String SET_ROOT_DETECT_MACRO = "setRootDetectMacro";
	private static final String SHARE_PTT_LOGS = "sharePttLogs";
	
	/**
	 * The action string says enabled, but the branch passes the negated flag to
	 * setScreenShotEnabled.
	 */
	private static final String SET_SCREEN_SHOT_NOT_ALLOWED_MACRO = "setScreenShotEnabled";
	
	private static final String GET_HASH_VALUE = "getHsh256";
	


	/**
	 * These two configs arrive as a bare JSONObject at index 0, not wrapped in an inner array.
	 */
	private static final String SET_MAN_DOWN_CONFIG = "setManDownConfig";
	private static final String SET_LONE_WORKER_CONFIG = "setLoneWorkerConfig";

	private static final String GET_GENERIC_SETTINGS = "getGenericSettings";

	/**
	 * Exactly one branch runs per call. Its return value is true when it finished its work, and
	 * false when it fell through, hit null data or threw. GET_HASH_VALUE is the exception: it
	 * returns true even when it reports an error.
	 */
	@Override
	public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
		// JSONException from getInt, getBoolean or getString on a missing index or wrong type
		// propagates to the single catch below unless the branch has its own try.
		try {

			// Mail credentials and values to be hashed are kept out of the log.
			if (data != null && !action.equals(SAVE_MAIL_CONFIG) && !action.equals(GET_HASH_VALUE)) {
				PocLogger.log(TAG, "SecretOptionPlugin UI -> Platform JSON = " + data.toString());
			}
								
				// Example: data [3] calls setLogLevel(3), and the OK result carries 3, read again
				// from index 0.
				if (action.equals(LOG_LEVEL)) {
				PocLogger.log(TAG, "LOG_LEVEL Plugin");
				if (data != null) {
					int logLevel = data.getInt(0);
					EngOptionManager.getInstance().setLogLevel(logLevel);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data.getInt(0)));
					return true;
				}
			}else if (action.equals(LOG_ENABLE)) {
				PocLogger.log(TAG, "LOG_ENABLE Plugin");
				if (data != null) {
					// A value that is neither a boolean nor "true"/"false" makes getBoolean throw,
					// and the UI gets the shared ERROR.
					boolean logEnable = data.getBoolean(0);
					EngOptionManager.getInstance().setLogEnabled(logEnable);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			}
			 else if (action.equals(LOG_PRINT_CONSOLE)) {
				PocLogger.log(TAG, "LOG_PRINT_CONSOLE Plugin");
				if (data != null) {
					boolean sysOutConsole = data.getBoolean(0);
					EngOptionManager.getInstance().setLogPrintConsole(sysOutConsole);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			}
			else if (action.equals(LOG_PRINT_LOGFILE)) {
				PocLogger.log(TAG, "LOG_PRINT_LOGFILE Plugin");
				if (data != null) {
					// The variable name is reused from the console branch, but this value goes to
					// setLogPrintLogfile.
					boolean sysOutConsole = data.getBoolean(0);
					EngOptionManager.getInstance().setLogPrintLogfile(sysOutConsole);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(FAKE_MENU_SETTINGS)) {
				PocLogger.log(TAG, "FAKE_MENU_SETTINGS Plugin");
				if(data != null) {
					// The flag is forwarded as is; true turns on the fake menu settings in the
					// manager.
					boolean fakePltSettings = data.getBoolean(0);
					EngOptionManager.getInstance().setFakeMenuSettings(fakePltSettings);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(LAUNCHER_ENABLE)) {
				PocLogger.log(TAG, "LAUNCHER_ENABLE Plugin");
				if (data != null) {
					boolean launcherEnable = data.getBoolean(0);
					// With no application context the branch returns true without changing the
					// launcher flag and without sending any result to the callback.
					if(PocApplication.appContext == null) {
						PocLogger.log(TAG, "PocApplication.applicationContext is null");
						return true;
					}
					EngOptionManager.getInstance().setLauncherEnabled(launcherEnable);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(WIFI_ACTIVATION_SETTINGS)) {				
				PocLogger.log(TAG, "WIFI_ACTIVATION_SETTINGS Plugin");
				if(data != null) {
					boolean allowWifiActivation = data.getBoolean(0);
					// AppState takes an int, so true is stored as 1 and false as 0.
					if(allowWifiActivation) {
						AppState.getInstance().setAllowWifiActivation(1);
					} else {
						AppState.getInstance().setAllowWifiActivation(0);
					}
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(COPY_PTT_FILES_TO_SDCARD)) {
				PocLogger.log(TAG, "COPY_PTT_FILES_TO_SDCARD Plugin");
				if (data != null) {
					// Nothing is read from data; the copy runs synchronously before OK is sent.
					EngOptionManager.getInstance().copyLogsToSdcard();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(COPY_CONFIG_FILES_FROM_SDCARD)) {
				PocLogger.log(TAG, "COPY_CONFIG_FILES_FROM_SDCARD Plugin");
				if (data != null) {
					EngOptionManager.getInstance().copyConfigFromSdcard();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(SET_MCC_MNC)) {			
				PocLogger.log(TAG, "----- execute() >> SET_MCC_MNC Plugin -----");
            	if (data != null) {
					// Expected input is [[{"mcc":..,"mnc":..,"lac":..,"cellid":..}]]. A missing
					// key makes getString throw, so the UI gets ERROR and the manager is not
					// called.
					JSONArray jsons = data.getJSONArray(0);
					JSONObject json = jsons.getJSONObject(0);

					if (json == null) {
						PocLogger.log(TAG, "----- execute() >> SET_MCC_MNC Plugin; json object is null-----");
						// Returns false with an error result.
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
						return false;
					} else {
						String mcc = json.getString("mcc");
						String mnc = json.getString("mnc");
						String lac = json.getString("lac");
						String cellid = json.getString("cellid");

						EngOptionManager.getInstance().setMccMnc(mcc, mnc, lac, cellid);
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
						return true;
					}
				}
			} else if (action.equals(CHANGE_CONFIGURATION)) {
				PocLogger.log(TAG, "CHANGE_CONFIGURATION Plugin");
				if (data != null) {
					JSONArray jsons = data.getJSONArray(0);
					JSONObject json = jsons.getJSONObject(0);
					final String smsAdd = json.getString("smsAdd");
					final String url = json.getString("url");
					final String wifi = json.getString("wifi");
					// All three values must be non-blank after trimming. For example, wifi "  "
					// skips the change, yet the UI still receives OK below.
					if (smsAdd.toString().trim().length() != 0 && url.toString().trim().length() != 0
							&& wifi.toString().trim().length() != 0) {
						// changeConfiguration runs on its own named thread, so OK reaches the UI
						// before the change completes, and a failure there is not reported back.
						Thread changeConfiguration = new Thread() {
							public void run() {
								Thread.currentThread().setName("changeConfiguration Thread");
								EngOptionManager.getInstance().changeConfiguration(smsAdd, url, wifi);
							}
						};
						changeConfiguration.start();
					} else {
						PocLogger.log(TAG, "-----CHANGE_CONFIGURATION >> Warning!! Some of IP addresses missing -----");
					}
					callbackContext.sendPluginResult(new PluginResult(
							PluginResult.Status.OK));

					return true;
				}
			} else if (action.equals(AUTO_PUBLISH_LOG)) {
				PocLogger.log(TAG, "AUTO_PUBLISH_LOG Plugin");
				if (data != null) {
					// The value is stored as a string. The reply then reads index 0 again with
					// getInt, which accepts a numeric string such as "1". A non-numeric value
					// throws at that point, after setAutoPublish has already run, and the UI gets
					// ERROR.
					String autoPublish = data.getString(0);
					PocLogger.log(TAG, "auto publish data send from ui"+autoPublish);
					EngOptionManager.getInstance().setAutoPublish(autoPublish);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data.getInt(0)));
					return true;
				}
			} else if (action.equals(SEND_MAIL)) {				
				PocLogger.log(TAG, "SEND_MAIL Plugin");
				if (data != null) {
					// The mail id is taken as a string from index 0 and handed straight to
					// sendMail.
					String sendMailId=data.getString(0);
					EngOptionManager.getInstance().sendMail(sendMailId);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(SHARE_PTT_LOGS)) {				
				PocLogger.log(TAG, "SHARE_PTT_LOGS Plugin");
				if (data != null) {
					// Only presence of data is checked; its content is ignored.
					EngOptionManager.getInstance().sharePttLogs();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(SAVE_MAIL_CONFIG)) {				//SAVE_MAIL_CONFIG
				PocLogger.log(TAG, "SAVE_MAIL_CONFIG Plugin");
				// This branch also requires a non-empty array and expects
				// [[{"emailId","credntls"}]].
				if (data != null && data.length()>0){
					JSONArray jsonArray = data.getJSONArray(0);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					String userMailId=jsonObject.getString("emailId");
					String credntls=jsonObject.getString("credntls");
					EngOptionManager.getInstance().saveMailConfig(userMailId, credntls);
					
					// The values are read back from the manager after saving, so both the XML file
					// and the reply use what the manager holds rather than the raw input.
					final String newEmailID=EngOptionManager.getInstance().getMailId();
					final String newCredntls=EngOptionManager.getInstance().getMailCredentials();
					// The two keys are written to the same XML file one after another on a
					// background thread. The reply below does not wait for the writes.
					Thread retrieveConfiguration = new Thread(new Runnable() {

						@Override
						public void run() {
							Thread.currentThread().setName("SAVE MAIL CONFIG Thread");
							CustomFileXmlHandler.writeToXmlFile("kn_up_custom_fenmezo.xml", "auto_log_publish_email_id",newEmailID);
							CustomFileXmlHandler.writeToXmlFile("kn_up_custom_fenmezo.xml", "auto_log_publish_email_passwd",newCredntls);
						}
					});
					retrieveConfiguration.start();
					
					// Reply shape is [{"newEmailID":..,"credntls":..}].
					JSONArray array=new JSONArray();
					JSONObject newMailId=new JSONObject();
					newMailId.put("newEmailID", newEmailID);
					newMailId.put("credntls", newCredntls);
					array.put(newMailId);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, array));
					return true;
				}
			} else if (action.equals(GET_SECRET_DEFAULT_DATA)) {			
				PocLogger.log(TAG, "GET_SECRET_DEFAULT_DATA Plugin");
				if (data != null) {
					// The manager's array is returned to the UI unchanged.
					JSONArray data1=EngOptionManager.getInstance().getSecretDefaultData();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,data1));
					return true;
				}
			} else if (action.equals(FAKE_LTE)) {				
				if (data != null) {
					PocLogger.log(TAG, "FAKE_LTE Plugin");
					// Unlike most branches, the log line here is written only when data is
					// present.
					boolean fakeLtePltSettings = data.getBoolean(0);
					EngOptionManager.getInstance().setFakeLte(fakeLtePltSettings);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			}  else if (action.equals(IMS_RESTRICTION)) {				
				if (data != null) {
					PocLogger.log(TAG, "IMS_RESTRICTION Plugin");
					// The restriction is read as an int and forwarded unchanged; a non-numeric
					// value throws to the shared ERROR.
					int restriction = data.getInt(0);
					EngOptionManager.getInstance().setImsRestriction(restriction);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(CSTD_TOOL_SUPPORT)) {				
				// CSDT is enabled only on non-MOS builds; MOS builds report 100 to the UI.
				if(data!=null)
				{
					// The flag is parsed before the build check, so a bad value fails even on
					// builds where it would not be applied.
					boolean cstdToolEnable = data.getBoolean(0);

					// Build type 1 replies 100 and leaves the setting untouched. Any other type
					// applies the flag and replies 101, so the UI can tell the cases apart from
					// the number.
					if (AppState.getInstance().getBuildType() == 1) {

						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, 100));
						PocLogger.log(TAG, "----- CSTD_TOOL_SUPPORT >> MOS build : CSDT not enabled  -----");
					}
					else {	//non MOS build.
							EngOptionManager.getInstance().setCstdToolSupport(cstdToolEnable);
							callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, 101));
					}
					return true;
				}
			} else if (action.equals(AUDIO_DEBUG)) {
				PocLogger.log(TAG, "AUDIO_DEBUG Plugin");
				if (data != null) {
					// After applying the flag, the reply carries the device defaults as
					// [{"audioMode","audioSource","audioStream"}], so the UI can show the starting
					// values.
					boolean debugEnable = data.getBoolean(0);
					EngOptionManager.getInstance().setAudioDebug(debugEnable);
					JSONArray array = new JSONArray();
					final JSONObject mode = new JSONObject();
					mode.put("audioMode", DeviceSpecificConfiguration.getDefaultAudioMode());
					mode.put("audioSource", DeviceSpecificConfiguration.getDefaultAudioSource());
					mode.put("audioStream", DeviceSpecificConfiguration.getDefaultAudioStream());
					array.put(mode);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,array));
					return true;

				}
			}else if (action.equals(AUDIO_MODE)) {
				PocLogger.log(TAG, "AUDIO_MODE Plugin");
				if(data != null) {
					// This path sends no result to the callback; only the return value signals
					// success. AUDIO_STREAM and AUDIO_SOURCE below behave the same.
					int mode = data.getInt(0);
					EngOptionManager.getInstance().setAudioMode(mode);
					return true;
				}
			}else if (action.equals(AUDIO_STREAM)) {
				PocLogger.log(TAG, "AUDIO_STREAM Plugin");
				if(data != null) {
					int stream = data.getInt(0);
					EngOptionManager.getInstance().setAudioStream(stream);
					return true;
				}
			}else if (action.equals(AUDIO_SOURCE)) {
				PocLogger.log(TAG, "AUDIO_SOURCE Plugin");
				if(data != null) {
					int source = data.getInt(0);
					EngOptionManager.getInstance().setAudioSource(source);
					return true;
				}
			} else if(action.equals(FAKE_CROSS_CARRIER_SETTINGS)) {				
				PocLogger.log(TAG, "FAKE_CROSS_CARRIER_SETTINGS Plugin");
				if(data != null) {
					// Same pattern as FAKE_MENU_SETTINGS, but routed to
					// setFakeCrossCarrierSettings.
					boolean fakePltSettings = data.getBoolean(0);
					EngOptionManager.getInstance().setFakeCrossCarrierSettings(fakePltSettings);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if(action.equals(DUMP_PLT_CB)) {
				// data is not read. The service is fetched from the registry on each call and cast
				// to CbLiteBridge. A null or different service throws to the shared ERROR.
				// dumpState runs before flush.
				CbLiteBridge cblClient = (CbLiteBridge) ServiceRegistry.getInstance().getService(InterfaceType.ENUM_CBLITE_INTERFACE);
				cblClient.dumpState();
				cblClient.flush();
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if (action.equals(SET_CROSS_CARRIER_INFO)) {			
				PocLogger.log(TAG, "SET_CROSS_CARRIER_INFO Plugin");
            	if (data != null) {
					// Expected input is
					// [[{"homemcc","homemnc","homesid","homenid","deviceType"}]]. All five keys
					// are required before the manager is called.
					JSONArray jsons = data.getJSONArray(0);
					JSONObject json = jsons.getJSONObject(0);

					if (json == null) {
						PocLogger.log(TAG, "----- execute() >> SET_CROSS_CARRIER_INFO Plugin; json object is null-----");
						// Returns false with an error result.
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
						return false;
					} else {
						String homeMcc = json.getString("homemcc");
						String homeMnc = json.getString("homemnc");
						String homeSid = json.getString("homesid");
						String homeNid = json.getString("homenid");
						String deviceType = json.getString("deviceType");

						EngOptionManager.getInstance().setCrossCarrierInfo(homeMcc, homeMnc, homeSid, homeNid, deviceType);
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
						return true;
					}
				}
			}  else if (action.equals(SET_MAP_TYPE)){
				// The local catch also covers a null data, which would throw here. Every failure
				// in this branch is logged with logError and answered with ERROR and false.
				try{
					int maptype=data.getInt(0);
					EngOptionManager.getInstance().setMapType(maptype);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}catch(Exception e){
					PocLogger.logError(TAG, "Exception in SET_MAP_TYPE: "+e);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
			}else if(action.equals(GET_MAP_TYPE)){

				try{
					// data is not read; the current map type is returned as an int.
					int data_recv= EngOptionManager.getInstance().getMapType();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,data_recv));
					return true;
				}catch(Exception e){
					PocLogger.logError(TAG, "Exception in GET_MAP_TYPE: "+e);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
			} else if (action.equals(GET_CELLTOWERINFOANDLOCATION_TYPE)) {
				try {
					PocLogger.log(TAG, "GET_CELLTOWERINFOANDLOCATION_TYPE Plugin");
					// data is not read; any exception from the manager is answered with ERROR here
					// rather than at the shared tail.
					JSONArray cellInfoarr= EngOptionManager.getInstance().getCellTowerInfoAndLocation();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, cellInfoarr));
					return true;
				}catch(Exception e){
					PocLogger.logError(TAG, "Exception in GET_CELLTOWERINFOANDLOCATION_TYPE: "+e);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
			} else if(action.equals(WEB_CONTENT_DEBUG)) {
				PocLogger.log(TAG, "WEB_CONTENT_DEBUG Plugin");
				if(data != null) {
					// Forwarded unchanged to setWebContentDebugEnabled.
					boolean debugEnable = data.getBoolean(0);
					EngOptionManager.getInstance().setWebContentDebugEnabled(debugEnable);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if(action.equals(SET_VIDEO_STATS_ENABLED)) {
				PocLogger.log(TAG, "SET_VIDEO_STATS_ENABLED Plugin");
				if(data != null) {
					boolean isEnable = data.getBoolean(0);
					EngOptionManager.getInstance().setVideoStatsEnabled(isEnable);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if(action.equals(SET_ROOT_DETECT_MACRO)) {
				PocLogger.log(TAG, "SET_ROOT_DETECT_MACRO Plugin");
				if(data != null) {
					// Forwarded unchanged to setRootDetectMacro.
					boolean isEnable = data.getBoolean(0);
					EngOptionManager.getInstance().setRootDetectMacro(isEnable);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if(action.equals(SET_SCREEN_SHOT_NOT_ALLOWED_MACRO)) {
				PocLogger.log(TAG, "SET_SCREEN_SHOT_NOT_ALLOWED_MACRO Plugin");
				if (data != null) {
					boolean isEnable = data.getBoolean(0);
					// Example: data [true] (screenshots not allowed) calls
					// setScreenShotEnabled(false).
					EngOptionManager.getInstance().setScreenShotEnabled(!isEnable);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if(action.equals(GET_HASH_VALUE)) {
				PocLogger.log(TAG, "GET_HASH_VALUE Plugin");
				// password stays null unless hashing succeeds, so every error result from this
				// branch carries a null message.
				String password =null;
				if(data != null) {
					String input = data.getString(0);
					try {
						// The hash is sent as the OK message. The two checked exceptions of
						// hashString are logged and answered with ERROR.
						password = SecurityUtil.hashString(input);
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, password));
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
						PocLogger.log(TAG, "GET_HASH_VALUE NoSuchAlgorithmException Msg="+ e.getMessage());
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, password));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						PocLogger.log(TAG, "GET_HASH_VALUE UnsupportedEncodingException Msg="+ e.getMessage());
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, password));
					}
				} else {
					PocLogger.log(TAG, "GET_HASH_VALUE data is NULL. giving ERROR callback to UI");
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, password));
				}
				// This branch returns true even after an ERROR result. Only a throwing getString
				// reaches the shared catch and returns false.
				return true;
			} else if(action.equals(SET_LONE_WORKER_CONFIG)) {
				PocLogger.log(TAG, " SET_LONE_WORKER_CONFIG Plugin");


				if(data != null) {
					// Expects data [{"noActivityAlarmTime":int,"loneWorkerMode":bool}]. The whole
					// object is stored before the fields are read, so a missing field throws after
					// storage.
					JSONObject json =data.getJSONObject(0);

					if(json!=null){
						AlertStatus.getInstance().storeLoneWorkerConfig(json);
						int noActivityAlarmTime = json.getInt("noActivityAlarmTime");
						boolean loneWorkerMode = json.getBoolean("loneWorkerMode");
						// The alarm is restarted only when the time or the mode differs from the
						// current values. For example, 300/true against 300/true does nothing,
						// while 600/true updates both before the restart is requested.
						long alarmTime = noActivityAlarmTime;
						if(alarmTime != ActionDispatcher.noActivityAlarmTime || AlertStatus.getInstance().isLoneWorkerMode()!=loneWorkerMode) {
							ActionDispatcher.noActivityAlarmTime = alarmTime;
							AlertStatus.getInstance().setLoneWorkerMode(loneWorkerMode);
							ActionDispatcher.Companion.getInstance().restartNoActivityAlarm(loneWorkerMode);
						}
					}

					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}

			} else if(action.equals(SET_MAN_DOWN_CONFIG)) {
				PocLogger.log(TAG, " SET_MAN_DOWN_CONFIG Plugin");

				if(data != null) {
					// The config is stored and the indication flag set before the service is
					// started or stopped.
					JSONObject json = data.getJSONObject(0);

					AlertStatus.getInstance().storeManDownConfig(json);
					boolean manDownMode = json.getBoolean("manDownIndication");
					boolean angleAlert = json.getBoolean("angleAlert");
					boolean noMovementAlert = json.getBoolean("noMovementAlert");
					boolean fallingAlert = json.getBoolean("fallingAlert");

					AlertStatus.getInstance().setManDownIndication(manDownMode);

					// The detection service runs only when the indication is on and at least one
					// of the three alerts is on. For example, manDownIndication true with all
					// three alerts false stops the service.
					if(manDownMode && (angleAlert||noMovementAlert||fallingAlert)){
						PocApplication.appContext.startService(new Intent(PocApplication.appContext, ManDownDetectionService.class));
					}else{
						PocLogger.log(TAG, "manDownMode and angleAlert , noMovementAlert , fallingAlert any one should be true");
						PocApplication.appContext.stopService(new Intent(PocApplication.appContext, ManDownDetectionService.class));
					}

					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(GET_GENERIC_SETTINGS)) {
				// OK is sent before getGenericSettings is called; this branch does not use that
				// call's result.
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));

				EngOptionManager.getInstance().getGenericSettings();
				return true;
				
			}

		} catch (Exception e) {
			// Catches exceptions from every branch without its own try. They are logged, and
			// control continues to the ERROR result below.
			PocLogger.logError(TAG, "Exception in SecretOptionPlugin execute : " + e);
		}
		// Shared tail, reached for an unmatched action, for null data in a branch that checks it,
		// and after a caught exception. The UI gets ERROR and Cordova gets false.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));

		return false;
	}


}
