package obfuscated;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_FAVORITE_TYPE;
import com.kn.jni.KN_FEATURE_SET_BITS;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;
import java.util.Arrays;
import java.util.concurrent.locks.Condition;

import org.json.JSONArray;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {

	public static String cdeManagerClassName="com.fenmezo.cde.CdeLifecycleManager";

	public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");

	public HandlerThread handlerThread;
	public Handler handler;

	public final VendorCallbackAdapter vendorCallback = new VendorCallbackAdapter(null);

	public final int eventCode;
	public final int stateCode;
	public final int resultCode;
	public PowerManager.WakeLock wakeLock;
	public final Condition condition;

	/**
	 * This builds the client feature-set bit string from flags, lite mode and device model, then
	 * passes it to the native layer. It returns true only when the native layer reports success.
	 */
	public boolean setClientFeatureSet2()
	{
		boolean status = false;
		try
		{
			PocLogger.debug(cdeManagerClassName, "--------KN_FEATURE_SET_BITS.FEATURE_PTX_TEXT.ordinal():"+KN_FEATURE_SET_BITS.FEATURE_PTX_TEXT.ordinal()+"----KN_FEATURE_SET_BITS.valueOf FEATURE_PTX_TEXT:"+KN_FEATURE_SET_BITS.FEATURE_SCAN_LIST_SUPPORT.swigValue());
			// Every feature position starts as '0', so any bit that no branch below sets is
			// reported as off. The swig values of the features must stay below this length, or
			// setCharAt throws and the method returns false.
			char[] initialBitArray = new char[KN_FEATURE_SET_BITS.KN_MAX_CLIENT_FS_LEN.swigValue()];
			Arrays.fill(initialBitArray, '0');

			// Any bit not set will be treated as OFF and note that the first
			// character
			// in the string is most significant bit
			String bitArray = new String(initialBitArray);
			StringBuffer bits = new StringBuffer(bitArray);
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PREDICTIVE_WAKEUP.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_SUPERVISORY_OVERRIDE.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MISSED_CALL_ALERT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_XCAP_DIFF.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_DECOUPLE_PRES_SUPPORT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_SCAN_LIST_SUPPORT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_BROADCAST_GROUP.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_LOCATION_SUBSCRIPTION.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_IN_CALL_CQI_SUPPORT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PRE_CALL_CQI_SUPPORT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_RADIO_CLIENT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_LOCATION_PUBLISH.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_QOS_CALL.swigValue(), '1');
			if(FeatureFlags2.ptxFeatureEnabled)
			{
				if(UIController.liteMode){
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_TEXT.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_MULTIMEDIA.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_LOCATION.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_URGENT_MESSAGE.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_CBMS.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_GROUP_MEMBER_LOCATION.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_GEO_FENCE.swigValue(), '0');
					// Lite mode clears most messaging bits, but XCAP CGP and presence robustness
					// are still reported as on.
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_XCAP_CGP.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_VMF.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PUSH_NOTIFICATION.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_QOS_PTX.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PRESENCE_ROBUSTNESS.swigValue(), '1');
				}
				else
				{
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_TEXT.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_MULTIMEDIA.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_LOCATION.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_URGENT_MESSAGE.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_CBMS.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_GROUP_MEMBER_LOCATION.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_GEO_FENCE.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_XCAP_CGP.swigValue(), '1');
					// Build.MODEL is checked here, while the UAD block checks
					// DeviceSpecificConfiguration.getModel() for the same model name, so the two
					// checks can disagree.
					if(Build.MODEL.contains("VanGogh")){
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_VMF.swigValue(), '0');
					}else
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_VMF.swigValue(), '1');
					if(DeviceSpecificConfiguration.isTouchScreenSupported()){
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PUSH_NOTIFICATION.swigValue(), '1');
					}
					if(DeviceSpecificConfiguration.getPhoneType() != 0){
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PRESENCE_ROBUSTNESS.swigValue(), '1');
					}
				}

			}
			if (UIController.getInstance().isDrxLibraryAvailable())
			{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_INSTADRX_SUPPORT.swigValue(), '1');
			}
			else
			{
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : DRX library does not exist");
			}
			if(FeatureFlags2.uadFeatureEnabled)
			{
				PocLogger.debug(cdeManagerClassName, "--------KN_FEATURE_SET_BITS for UAD feature ----");
				// In lite mode, ambient listening is set only for the two listed models. For any
				// other model the bit stays at whatever it already held, which is normally '0'.
				if(UIController.liteMode){
					if (DeviceSpecificConfiguration.getModel().equals("toronto_sd7"))
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_AMBIENT_LISTENING.swigValue(), '0');
					else if(DeviceSpecificConfiguration.getModel().equals("sq80x"))
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_AMBIENT_LISTENING.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_DISCRETE_LISTENING.swigValue(), '0');

				}else if(DeviceSpecificConfiguration.getModel().contains("VanGogh")){
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_AMBIENT_LISTENING.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_DISCRETE_LISTENING.swigValue(), '0');
				} else {
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_AMBIENT_LISTENING.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_DISCRETE_LISTENING.swigValue(), '1');
				}
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_USER_CHECK.swigValue(), '1');
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_USER_SERVICE_CHANGE.swigValue(), '1');
			}
			// The same lite-mode model rule applies to ABDG: toronto_sd7 is off, sq80x is on, and
			// any other lite model keeps '0'.
			if(UIController.liteMode){
				if (DeviceSpecificConfiguration.getModel().equals("toronto_sd7"))
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_ABDG_SUPPORT.swigValue(), '0');
				else if(DeviceSpecificConfiguration.getModel().equals("sq80x"))
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_ABDG_SUPPORT.swigValue(), '1');
			}else {
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_ABDG_SUPPORT.swigValue(), '1');
			}
			if(FeatureFlags2.emergencyAlertsEnabled)
			{
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_EMRG_CALLS_ALERTS" +KN_FEATURE_SET_BITS.FEATURE_EMRG_CALLS_ALERTS.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_EMRG_CALLS_ALERTS.swigValue(), '1');
			}
			if(FeatureFlags2.statusMessageEnabled)
			{
				if(!UIController.liteMode){
					PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_STATUS_MESSAGE " +KN_FEATURE_SET_BITS.FEATURE_STATUS_MESSAGE.swigValue());
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_STATUS_MESSAGE.swigValue(), '1');
				}
			}
			if(FeatureFlags2.sipPushEnabled)
			{
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_SIP_PUSH_NOTIFICATION " +KN_FEATURE_SET_BITS.FEATURE_SIP_PUSH_NOTIFICATION.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_SIP_PUSH_NOTIFICATION.swigValue(), '1');
			}
			PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_PRESENCE_OVER_BG_FG " +KN_FEATURE_SET_BITS.FEATURE_PRESENCE_OVER_BG_FG.swigValue());
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PRESENCE_OVER_BG_FG.swigValue(), '1');

			if(!UIController.liteMode){
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_ENHANCED_STATUS_MESSAGE "+KN_FEATURE_SET_BITS.FEATURE_ENHANCED_STATUS_MESSAGE.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_ENHANCED_STATUS_MESSAGE.swigValue(), '1');
			}

			//video pull call feature bits
			if(UIController.liteMode){
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_RX_SUPPORT.swigValue(), '0');
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_GRP_RX_SUPPORT.swigValue(), '0');
			}else{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_RX_SUPPORT.swigValue(), '1');
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_GRP_RX_SUPPORT.swigValue(), '1');
			}
			PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_RX_SUPPORT " + KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_RX_SUPPORT.swigValue());
			PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_GRP_RX_SUPPORT "+KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_GRP_RX_SUPPORT.swigValue());
			if (APIAgent.getInstance().isVideoTxSupported()){
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_TX_SUPPORT.swigValue(), '1');
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_TX_SUPPORT "+KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_TX_SUPPORT.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT.swigValue(), '1');
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT "+KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT.swigValue(), '1');
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT "+KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT.swigValue());
			}
			//set client bit for BWC feature
			ClientBootstrap.setBwcClientBit(SettingsManager2.getInstance().getBwcSelection());

			// These three bits are always cleared, even when an earlier branch set them.
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_EXTERNAL_CAM_CAPABLE.swigValue(), '0');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_TELEMETRY_PUBLISH.swigValue(), '0');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_IO_PRESENCE_PUBLISH.swigValue(), '0');

			if(FeatureFlags2.mcdataEnabled)
			{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MCDATA_SDS.swigValue(), '1');
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MCDATA_FD.swigValue(), '1');
			}
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_USER_PROFILE_MANAGMENT.swigValue(), '1');

			if(UIController.liteMode){
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_HOOK_SIGNALLING.swigValue(), '0');
			}else{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_HOOK_SIGNALLING.swigValue(), '1');
			}

            if(FeatureFlags2.mcdataEnabled){
                if(DeviceSpecificConfiguration.isH55tgOrH35ucDeviceModel()){
                    bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_POC_CALL_CONTROL_VIA_GATEWAY.swigValue(), '1');
                }
                if (DeviceSpecificConfiguration.isH55tgOrH35ucDevice()) {
                    bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MCPTT_LOCATION_TRIGGER_VIA_GATEWAY.swigValue(), '1');
                }
            }
			
			if(FeatureFlags2.userlessModeEnabled) {
				// Userless mode is advertised only while no Bluetooth headset is connected, so the
				// bit depends on the state at the time of the call.
				if(!AppState.getInstance().isBluetoothHeadsetConnected2()){
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_USERLESS_MODE_SUPPORT.swigValue(), '1');
				}
			}
			
			if(UIController.liteMode){
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_FULL_DUPLEX.swigValue(), '0');
			}else{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_FULL_DUPLEX.swigValue(), '1');
			}
			
			// Device Specific Features.
			if (Build.MODEL.contains("MSLB-MKZ")) {
				PocLogger.debug(cdeManagerClassName, "setClientBit FEATURE_DUAL_MODE_SUPPORT: " + KN_FEATURE_SET_BITS.FEATURE_DUAL_MODE_SUPPORT.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_DUAL_MODE_SUPPORT.swigValue(), '1');
			}

			// The buffer is built with index 0 as the lowest bit, but the native side reads the
			// first character as the most significant, so the reversal is required. With a length
			// of 8 and only bit 2 set, "00100000" becomes "00000100".
			String versionChar = bits.reverse().toString(); // It is very
			// important to
			// reverse the
			// string
			// Do not delete reverse
			SWIGTYPE_p__KN_ERROR errorP = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED setClientFeatureSet");
			PocLogger.debug(cdeManagerClassName, "--Feature Bits : " +versionChar);
			CdeApi.KN_SetClientFeatureSet(versionChar, errorP);
			// The native call reports failure through errorP, not by throwing. Only KN_SUCCESS
			// makes the method return true.
			int errorCode = CdeApi.get_enum_KN_ERROR(errorP);
			KN_ERROR error = KN_ERROR.swigToEnum(errorCode);
			if (error == KN_ERROR.KN_SUCCESS)
			{
				PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED setClientFeatureSet--> errorCode:" + errorCode);
				status = true;
			}
			else
			{
				PocLogger.trace(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED setClientFeatureSet--> errorCode:" + errorCode);
				PocLogger.debug(cdeManagerClassName, "--KN_SetClientFeatureSet: " + errorCode);
				status = false;
			}
		}
		catch (Exception e)
		{
			PocLogger.logException(cdeManagerClassName, e);
		}
		return status;
		
	}

	@Override
	public JSONArray getAllTgScLists() {
		JSONArray favTgScArray = null;
		try{
			PocLogger.debug(cdeManagerClassName,"------ getAllTGScLists() ------");
			favTgScArray = new JSONArray();
			populateTgScLists(favTgScArray);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return favTgScArray;
	}

	@Override
	public int getMaxFavoriteCount(FavouriteType favouriteType) {
		int maxCount = 0;
		try{
			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			intp msgCountint = new intp();
			// For the default case no native call is made, so err holds whatever new_KN_ERROR put
			// there, and that value decides whether msgCountint is read.
			switch(favouriteType){
				case ENUM_FAVOURITE_CONTACT:{
					CdeApi.KN_GetMaxFavoriteCount(KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_CONTACT, msgCountint.cast(),err);
					break;
				}
				case ENUM_FAVOURITE_GROUP:{
					CdeApi.KN_GetMaxFavoriteCount(KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_GROUP, msgCountint.cast(),err);
					break;
				}
				default:
					break;
			}
			int errCode = CdeApi.get_enum_KN_ERROR(err);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS){
				maxCount = msgCountint.value();
			}
		}catch(Exception e){
			PocLogger.logException(cdeManagerClassName,e);
		}
		return maxCount;
	}

	/**
	 * This builds the configuration JSON from login type, user identity and flags, resets per-user
	 * state when the user changes, and may start the login. Exceptions are logged and not
	 * rethrown, so any keys placed before the failure are lost.
	 */
	public void setConfigData2() {
		JSONObject configObj = new JSONObject();
		
		DeviceLoginType loginType = getDeviceLoginType();
		PocLogger.debug(cdeManagerClassName, "---- setConfigData() -----"+loginType);
		// The login type is stored before the try block, so it stays in place even if building the
		// configuration fails later.
		AppState.getInstance().setDeviceLoginType(loginType);
		try {

			PocLogger.debug(cdeManagerClassName, "---- GlobalSettingsAgent.isPrivateUserLogin -----"+AppState.getInstance().isPrivateUserLogin());
			if (AppState.getInstance().isPrivateUserLogin()) {
				AppState.getInstance().setPrivateUserLogin(true);
				configObj.put("isPrivateUserLogin", true);				
			} else if((FeatureFlags2.userlessModeEnabled) && (loginType == DeviceLoginType.ENUM_DEV_LOGIN_IMPLICIT)){
				configObj.put("isPrivateUserLogin", false);				
			} else if (AppState.getInstance().isPrivateUserLogin()) {
				configObj.put("isPrivateUserLogin", true);				
			} else {
				configObj.put("isPrivateUserLogin", false);				
			}
			
			if (loginType == DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT) {
				if(FeatureFlags2.userLicensedClient){
					configObj.put("isUserLicensedClient", true);
				} else {
					configObj.put("isUserLicensedClient", false);	
				}
			} else {
				configObj.put("isUserLicensedClient", false);
			}
			if(FeatureFlags2.userlessModeEnabled){
				if (SettingsManager2.getInstance().getCurrentActiveUser2() == 1) {
					configObj.put("isExplicitViaUserLess", false);
				}else{
					configObj.put("isExplicitViaUserLess", true);
				}
			}
			String savedSelfMobileNumber = AppState.getInstance().getSelfMobileNumber();
			PocLogger.debug(cdeManagerClassName,"GlobalSettingsAgent.getSingletonObject().getSelfMobileNumber() = "+savedSelfMobileNumber);
			CdeInterface lDeviceApi = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
			String selfNumber = lDeviceApi.getSelfMobileNumber2();
			
			PocLogger.debug(cdeManagerClassName, "selfNumber :: "+selfNumber+"---savedSelfMobileNumber---"+savedSelfMobileNumber);
			
			// A new login in userless mode always counts as a new user and resets settings and the
			// EULA version, whatever number is saved.
			if(FeatureFlags2.userlessModeEnabled && AppState.getInstance().isNewUserLogin()){
				configObj.put("isReturningUser", false);
				AppState.settingsReset = true;
				SettingsManager2.getInstance().setDefaultSettings();
				SettingsManager2.getInstance().setUserLevelDefaultSettings();
				UIController.getInstance().setEulaVersion("");
			} else if (!savedSelfMobileNumber.equals("") && savedSelfMobileNumber.equals(selfNumber)) {
				PocLogger.debug(cdeManagerClassName, "Is a Returing User");
				configObj.put("isReturningUser", true);
				AppState.getInstance().setReturningUser(true);
			} else {
				if(!savedSelfMobileNumber.equals("")) {
					AppState.settingsReset = true;
					SettingsManager2.getInstance().setDefaultSettings();
					SettingsManager2.getInstance().setUserLevelDefaultSettings();
					try{
						// A non-numeric shutdown code throws, is caught here, and the EULA version
						// is kept. Code 13 also keeps it.
						int mShutdownCode = Integer.parseInt(UIController.getInstance().getShutdownCode());
						if( mShutdownCode != 13){
							UIController.getInstance().setEulaVersion("");
						}
					} catch (Exception e) {
						PocLogger.debug(cdeManagerClassName, "--------Exception while resetting eula version--------");
					}
					if(FeatureFlags2.cbliteEnabled) {
						PocLogger.debug(cdeManagerClassName, "--------clean all database.--------");
						CbLiteBridge lCouchBaseBridge = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
						lCouchBaseBridge.cleanAllDatabases();
					}
				}
				AppState.getInstance().setReturningUser(false);
				configObj.put("isReturningUser", false);
			}
			if (FeatureFlags2.lmrClient) {
				configObj.put("isLmrClient", true);
			} else {
				configObj.put("isLmrClient", false);
			}
			configObj.put("isMOCClient", AppState.getInstance().isMocClient());
			// This reads back the isReturningUser flag that every branch above has set, so
			// getBoolean does not throw here.
			if (!configObj.getBoolean("isReturningUser")) {
				AppState.getInstance().setNewUser(true);
				PocLogger.debug(cdeManagerClassName, "User is not a returning user");
				// A new user gets an empty profile before the userprofile key is added below, so
				// the configuration never carries the previous user's profile.
				AppState.getInstance().setUserProfile(new JSONObject());
			} else {
				AppState.getInstance().setNewUser(false);
				PocLogger.debug(cdeManagerClassName, "User is a returning user");
			}

			configObj.put("isActivityRestarted", AppState.activityRestarted);

			configObj.put("userprofile", AppState.getInstance().getUserProfile());
			String activeFeatureSet = lDeviceApi.getActiveFeatureSet();
			configObj.put("activefs1", activeFeatureSet);
			PocLogger.debug(cdeManagerClassName, "Setconfigdata() = " + configObj.toString());
			// The configuration is handed over before the login decision, so it is in place when
			// startUserLogin runs.
			UIController.getInstance().getLockState().setConfigData(configObj);
			if(!ServiceState2.getInstance().isUiInitialized()){
				PocLogger.debug(cdeManagerClassName,"setConfigData() UI not init call KN_USER_LOGIN from PLT ");
				// When the UI is not initialized, login starts unless the call state is 2 or 5. A
				// pending login or forceLogin overrides that check.
				if((ServiceState2.getInstance().getCallState() != 2 && ServiceState2.getInstance().getCallState() != 5) || PocMisc.getInstance().isLoginPending() || AppState.forceLogin){
					UIController.getInstance().startUserLogin();
				}
			}
		} catch (Exception e) {
			PocLogger.error(cdeManagerClassName, "Error in Setconfigdata() :: " + e.getMessage());
		}
	}

}
