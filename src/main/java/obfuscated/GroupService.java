/*
 * Connects the app's group, camping, channel-group and talk-group scan-list features to the native
 * CdeApi layer. Almost every method follows the same pattern: allocate a native error holder, make
 * one or more KN_ calls, read the error enum back, and turn the result into an ErrorCode, a JSON
 * structure or a GroupModel. Listing methods work count-then-fetch: they ask the native side for a
 * size, pre-allocate a native array of that size, then copy each filled entry into JSON. State
 * shared across calls lives in the singleton, in the lastResult field read through getLastResult,
 * and in AppState fields such as the camped group id and the current channel group id. Some
 * results reach the UI through UIController callbacks instead of return values, notably in
 * getGroupInfo, setTGScMode and setCampInfo.
 */
package obfuscated;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_CALL_PERMISSION_TYPE;
import com.kn.jni.KN_CAMPING_STATE;
import com.kn.jni.KN_CallPermissionInfo;
import com.kn.jni.KN_CampInfo;
import com.kn.jni.KN_Channel_Group_Info;
import com.kn.jni.KN_Channel_Group_Info_Array;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_GRP_ATTR_TYPE;
import com.kn.jni.KN_GRP_FILTER_TYPE;
import com.kn.jni.KN_GRP_TYPE;
import com.kn.jni.KN_GroupInfo;
import com.kn.jni.KN_GroupInfo_Array;
import com.kn.jni.KN_MEMBER_PRIVILEGE;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_MemberIdentity_Array;
import com.kn.jni.KN_MemberInfo;
import com.kn.jni.KN_MemberInfo_Array;
import com.kn.jni.KN_StatusMessageValue;
import com.kn.jni.KN_StatusMessageValue_Array;
import com.kn.jni.KN_TGSc_Group_Info;
import com.kn.jni.KN_TGSc_Group_Info_Array;
import com.kn.jni.SWIGTYPE_p_KN_CAMPING_STATE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;
import com.kn.jni.unsigned_intp;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupService implements GroupsInterface {

	/** groups manager instance */
	public static GroupService instance;

	/** cde result */
	public ErrorCode lastResult = ErrorCode.ENUM_SUCCESS;

	public final String logTag = "com.fenmezo.groups.GroupsManager";

	/**
	 * The constructor is public, so getInstance is not the only way to get an object. A directly
	 * created instance has its own lastResult, which getLastResult on the singleton would not see.
	 */
	public GroupService() {
	}

	/**
	 * Returns the singleton instance.
	 */
	public static synchronized GroupService getInstance() {
		// The instance is created lazily on first use. Because the method is synchronized, two
		// threads calling it for the first time at once still share a single object.
		if (instance == null) {
			instance = new GroupService();
		}

		return instance;
	}

	/**
	 * Reads the persisted TGSc mode flag as a string from the preferences file named after the
	 * package plus "_preferences_new". It returns "0" when nothing has been stored yet. The native
	 * TGSc mode itself is queried separately by getTGScMode.
	 */
	@Override
	public String getTgscModeState() {
		SharedPreferences sharedPreferences = PreferenceStore.getSharedPreferences(
				DroidApiManager.getContext(), DroidApiManager.getContext()
						.getPackageName() + "_preferences_new");
		return sharedPreferences.getString("tgsc.mode.state", "0");
	}

	public void storeTGSCModeState(String modeState) {
		// This must use the same file name and key as getTgscModeState, or the getter would keep
		// returning its "0" default.
		SharedPreferences sharedPreferences = PreferenceStore.getSharedPreferences(
				DroidApiManager.getContext(), DroidApiManager.getContext()
						.getPackageName() + "_preferences_new");
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// commit writes synchronously and returns whether the write succeeded, which is what
		// drives the info and warn log branches; a failed write is only logged.
		if (editor.putString("tgsc.mode.state", modeState).commit())
			PocLogger.info(logTag, "setStoreTGSCModeState() >> "
					+ "TGSC mode state stored successfully.");
		else
			PocLogger.warn(logTag, "setStoreTGSCModeState() >> "
					+ "Failed to store TGSC mode state.");
	}

	/**
	 * Pushes the TGSc mode to the native layer and returns ENUM_SUCCESS only when the native error
	 * reads KN_SUCCESS. A native error also triggers UIController.onTGScModeFailure, while an
	 * exception returns ENUM_FAILURE without that callback.
	 */
	public ErrorCode setTGScMode(boolean mode) {
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			// The native call takes a short, so true is sent as 1 and false as 0.
			short scanMode = (short) (mode ? 1 : 0);
			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_SetTGScMode" +scanMode);
			CdeApi.KN_SetTGScMode(scanMode, error);
			int errorCode = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "--- setTGScMode error code:" + errorCode);
			PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED KN_SetTGScMode"+ errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}
			// Reached only when the native call returned an error code other than success. The
			// exception path jumps past this line and skips the UI notification.
			UIController.getInstance().onTGScModeFailure();
		} catch (Exception e) {

			e.printStackTrace();
		}

		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Returns true only when the native call succeeds and reports a mode of 1 or more. For
	 * example, a mode of 2 also gives true. A native error, or any exception, leaves the default
	 * false.
	 */
	public boolean getTGScMode() {
		boolean tgscModeFlag = false;
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_GetTGScMode");
			short mode = CdeApi.KN_GetTGScMode(error);
			int errorCode = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "--- KN_GetTGScMode error code:" + errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED -> KN_GetTGScMode : "+ errorCode);
				if (mode >= 1) {
					tgscModeFlag = true;
				}
			} else {
				PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_FAILURE, PocLogger.RETURN_TARGET, "RETURNED -> KN_GetTGScMode ErrorCode : "+ errorCode);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return tgscModeFlag;
	}

	/**
	 * Translates the app's CampingState into the native enum and applies it. The result is
	 * ENUM_SUCCESS only on KN_SUCCESS; a native error or an exception gives ENUM_FAILURE.
	 */
	@Override
	public ErrorCode setCampingState(CampingState campingState) {

		try {
			PocLogger.info(logTag, "--- setCampingState Start:" + campingState);
			KN_CAMPING_STATE inCampingState = KN_CAMPING_STATE.KN_CAMPING_STATE_INVALID;

			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

			// Only ON and OFF have native counterparts. Any other value, including null, is sent
			// as KN_CAMPING_STATE_INVALID, and the native error code decides the outcome.
			if (campingState == CampingState.ENUM_CAMPING_STATE_ON) {
				inCampingState = KN_CAMPING_STATE.KN_CAMPING_STATE_ON;
			} else if (campingState == CampingState.ENUM_CAMPING_STATE_OFF) {
				inCampingState = KN_CAMPING_STATE.KN_CAMPING_STATE_OFF;
			}

			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED setCampingState");
			CdeApi.KN_SetCampingState(inCampingState, error);
			int errorCode = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "--- setCampingState error code:" + errorCode);
			PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED "+ errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {

				return ErrorCode.ENUM_SUCCESS;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Queries the native camping state. It returns ENUM_CAMPING_STATE_INVALID only when the native
	 * call itself fails. There is no try block here, so exceptions from the native wrappers reach
	 * the caller.
	 */
	@Override
	public CampingState getCampingState() {
		CampingState campingState = CampingState.ENUM_CAMPING_STATE_OFF;
		SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

		SWIGTYPE_p_KN_CAMPING_STATE cdeCampingState = CdeApi.new_KN_CAMPING_STATE();
		CdeApi.KN_GetCampingState(cdeCampingState, error);

		PocLogger.info(logTag, "KN_GetCampingState:" + CdeApi.get_enum_KN_ERROR(error));

		// get_enum_KN_ERROR is read again here rather than reusing the logged value; both reads
		// return the same holder contents.
		if (KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(error)) != KN_ERROR.KN_SUCCESS) {
			return CampingState.ENUM_CAMPING_STATE_INVALID;
		}

		KN_CAMPING_STATE rawState = KN_CAMPING_STATE.swigToEnum(CdeApi.get_enum_KN_CAMPING_STATE(cdeCampingState));

		// Only an explicit native ON maps to ON. Every other raw value, including the native
		// INVALID state, is reported as OFF.
		if (rawState == KN_CAMPING_STATE.KN_CAMPING_STATE_ON) {

			campingState = CampingState.ENUM_CAMPING_STATE_ON;
		} else {

			campingState = CampingState.ENUM_CAMPING_STATE_OFF;
		}

		PocLogger.info(logTag, "campingState:" + campingState);
		return campingState;
	}

	/**
	 * A null id returns ENUM_FAILURE before any native call. Otherwise the outcome mirrors the
	 * native error code, and exceptions also map to ENUM_FAILURE.
	 */
	@Override
	public ErrorCode setCampedGroup(String groupId) {
		try {
			if (groupId == null)
				return ErrorCode.ENUM_FAILURE;

			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED setCampedGroup");
			CdeApi.KN_SetCampedGroup(groupId, error);
			int errorCode = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "--- KN_SetCampedGroup error code:" + errorCode);
			PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED "+ errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Follows the same contract as setCampedGroup: null is rejected up front, and only KN_SUCCESS
	 * gives ENUM_SUCCESS.
	 */
	@Override
	public ErrorCode removeCampedGroup(String groupId) {
		try {
			if (groupId == null)
				return ErrorCode.ENUM_FAILURE;

			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED removeCampedGroup");
			CdeApi.KN_RemoveCampedGroup(groupId, error);
			int errorCode = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "--- removeCampedGroup error code:" + errorCode);
			PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED "+ errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Returns the camped group id, or an empty string when the native call fails or throws;
	 * callers never receive null from this method.
	 */
	@Override
	public String getCampedGroupId() {
		String campedGroupName = "";

		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			// The native side writes up to 200 bytes into bts and the real length into
			// valueLength. The id is built from exactly that many bytes using the platform default
			// charset, so bytes past the length are ignored.
			byte bts[] = new byte[200];
			intp valueLength = new intp();

			CdeApi.KN_GetCampedGroupId(200, bts, valueLength.cast(),
					error);

			int ret = CdeApi.get_enum_KN_ERROR(error);

			PocLogger.debug(logTag, "KN_GetCampedGroupId: " + ret);

			if (KN_ERROR.swigToEnum(ret) == KN_ERROR.KN_SUCCESS) {
				String campedgroupId = new String(bts, 0, valueLength.value());
				PocLogger.debug(logTag, "KN_GetCampedGroupId: Group_ID" + campedgroupId);

				return campedgroupId;
			}

		} catch (Exception ex) {
			PocLogger.logException(logTag, ex);
		}

		return campedGroupName;
	}

	/**
	 * Looks up a group's display name through a 60-byte native buffer, decoded like
	 * getCampedGroupId. Unlike that method, it returns null when the call fails or throws.
	 */
	public String getGroupName(String groupId) {
		String groupName = null;
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			KN_MemberInfo mInfo = new KN_MemberInfo();
			byte bts[] = new byte[60];
			intp valueLength = new intp();
			CdeApi.KN_GetGroupName(groupId, (short) 60, bts, valueLength.cast(), error);
			int ret = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "---- KN_GetMemberInfo : " + ret);
			if (KN_ERROR.swigToEnum(ret) == KN_ERROR.KN_SUCCESS) {
				groupName = new String(bts, 0, valueLength.value());
				PocLogger.info(logTag, "---- Name of the Participant: Tag-NAME:(" + groupName + ")");
			}
		} catch (Exception ex) {
			PocLogger.info(logTag, "Error in getAdhocPariciapantsName() : "
					+ ex.getMessage());
		}

		return groupName;
	}

	/**
	 * Returns a one-element array holding the camp settings under the keys mode, defaultgrpId and
	 * groupName. It returns null when the native call fails or an exception occurs, so callers
	 * must check for null.
	 */
	@Override
	public JSONArray getCampInfo() {
		JSONArray groupJSONArr = null;
		try {
			String groupId = "";

			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_GetCampInfo");
			KN_CampInfo camInfo = new KN_CampInfo();
			CdeApi.KN_GetCampInfo(camInfo, error);

			int rsp = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "--- KN_GetCampInfo error code:" + rsp);

			if (KN_ERROR.swigToEnum(rsp) == KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED KN_GetCampInfo "+ rsp);
				boolean camModeState = false;
				// Only a native value of exactly 1 counts as enabled; 0 or any other number yields
				// false.
				if (camInfo.getModeEnabled() == 1) {
					camModeState = true;
				}

				groupId = camInfo.getGroupId();
				groupJSONArr = new JSONArray();
				JSONObject groupObj = new JSONObject();
				groupObj.put("mode", camModeState);
				groupObj.put("defaultgrpId", groupId);
				groupObj.put("groupName", camInfo.getGroupName());
				groupJSONArr.put(groupObj);
			} else {
				PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_FAILURE, PocLogger.RETURN_TARGET, "RETURNED KN_GetCampInfo ErrorCode ---> "+ rsp);
			}
		} catch (Exception ex) {
			PocLogger.info(logTag, "--- KN_SetCampInfo Exception " + ex.getMessage());
		}

		return groupJSONArr;
	}

	/**
	 * Sends camp settings to the native layer and returns a status object with errorCode (the raw
	 * native code) and statusCode (true only on KN_SUCCESS). On any non-success outcome it also
	 * calls notifySetCampInfoFailure before returning the same object.
	 */
	public JSONObject setCampInfo(String groupId, boolean campState, boolean waitingPeriod) {
		JSONObject statusObj = new JSONObject();
		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			PocLogger.info(logTag, "--- KN_SetCampInfo waitingPeriod:" + waitingPeriod);
			// Both booleans are passed to the native struct as shorts, 1 for true and 0 for false.
			short campInfo = (short) (campState ? 1 : 0);
			short waitPeriod = (short) (waitingPeriod ? 1 : 0);

			PocLogger.info(logTag, "--- KN_SetCampInfo waitingPeriod:" + waitPeriod);

			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_SetCampInfo" +campInfo);

			KN_CampInfo camInfo = new KN_CampInfo();

			camInfo.setGroupId(groupId);
			camInfo.setModeEnabled(campInfo);
			camInfo.setWaitingPeriod(waitPeriod);

			CdeApi.KN_SetCampInfo(camInfo, error);

			int rsp = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "--- KN_SetCampInfo error code:" + rsp);
			// The raw code is stored before the success check so that notifySetCampInfoFailure can
			// report it as the failure reason.
			statusObj.put("errorCode", rsp);
			PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED KN_SetCampInfo" +rsp);
			if (KN_ERROR.swigToEnum(rsp) == KN_ERROR.KN_SUCCESS) {
				statusObj.put("statusCode", true);
				// Success returns here, so the failure notifier below runs only for a native error
				// or an exception.
				return statusObj;
			}
			statusObj.put("statusCode", false);
		} catch (Exception ex) {
			PocLogger.info(logTag, "--- KN_SetCampInfo Exception " + ex.getMessage());
		}
		// If an exception occurred before the keys were written, statusObj lacks statusCode. The
		// notifier's getBoolean then throws, and that exception is caught inside the notifier, so
		// no UI callback is sent.
		notifySetCampInfoFailure(statusObj);
		return statusObj;
	}

	/**
	 * Returns the native channel group count, or 0 when the native call fails. The unsigned native
	 * value is narrowed to int. There is no try block, so exceptions from the native wrappers
	 * reach the caller.
	 */
	public int getChannelGroupCount() {
		SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
		unsigned_intp channelGrpCount = new unsigned_intp();
		int groupCount = 0;

		CdeApi.KN_GetChannelGroupCount(channelGrpCount.cast(), error);

		if (KN_ERROR
				.swigToEnum(CdeApi.get_enum_KN_ERROR(error)) == KN_ERROR.KN_SUCCESS) {

			PocLogger.info(logTag, "---------CDE Returned getChannelGrpCount  " + channelGrpCount.value());
			groupCount = (int) channelGrpCount.value();
		}

		return groupCount;
	}

	/**
	 * Builds a JSON array with one object per channel group. It also reconciles
	 * AppState.currentChannelGroupId: the stored id is cleared when it no longer appears in a
	 * successful listing. The result is empty when the count is 0, the native call fails, or an
	 * exception occurs.
	 */
	@Override
	public JSONArray getChannelGroupList() {
		PocLogger.info(logTag, "-----getChannelGrpList() -----");

		JSONArray jsonGrpArray = new JSONArray();

		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			boolean isChannelIdPresent = false;

			int count = getChannelGroupCount();

			// The early return happens before the reconciliation below, so a count of 0 leaves
			// AppState.currentChannelGroupId unchanged.
			if (count == 0) {
				PocLogger.info(logTag, "----- Channel Count from CDE is 0 return ---");
				return jsonGrpArray;
			}

			KN_Channel_Group_Info_Array grpInfoArray = new KN_Channel_Group_Info_Array(count);

			// Every slot is filled with empty strings and priority 0 before the native call, so
			// each entry has a fully initialised struct for the native side to overwrite.
			for (int i = 0; i < count; i++) {
				KN_Channel_Group_Info info = new KN_Channel_Group_Info();
				info.setChannelIndex("");
				info.setGrpID("");
				info.setPriority(0);
				info.setAvatarID("");
				info.setGroupName("");
				info.setZoneName("");
				info.setZoneID("");

				grpInfoArray.setitem(i, info);
			}

			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED KN_GetChannelGroupList");
			CdeApi.KN_GetChannelGroupList(grpInfoArray.cast(),count, error);

			int ret = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "-----KN_GetChannelGroupList() Error Code = " + ret);

			if (KN_ERROR.swigToEnum(ret) == KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED KN_GetChannelGroupList--> errorCode: "+ ret);
				// Only the first count entries are read. For example, with count 3 and the stored
				// id matching entry 1, three objects are added and isChannelIdPresent ends up
				// true.
				for (int i = 0; i < count; i++) {
					JSONObject channrObj = new JSONObject();
					String channrIndex = grpInfoArray.getitem(i).getChannelIndex();
					String grpID = grpInfoArray.getitem(i).getGrpID();
					long priority = grpInfoArray.getitem(i).getPriority();
					String avatarID = grpInfoArray.getitem(i).getAvatarID();
					String grpName = grpInfoArray.getitem(i).getGroupName();
					String zoneID = grpInfoArray.getitem(i).getZoneID();
					String zoneName = grpInfoArray.getitem(i).getZoneName();

					channrObj.put("channelIndex", channrIndex);
					channrObj.put("grpID", grpID);
					channrObj.put("priority", priority);
					channrObj.put("avatarID", avatarID);
					channrObj.put("grpName", grpName);
					channrObj.put("zoneID", zoneID);
					channrObj.put("zoneName", zoneName);

					PocLogger.infoFormat(logTag, "KN_GetChannelGroupList()" + "channelIndex: " + channrIndex
									+ " grpID: " + grpID + " priority: "
									+ priority + " avatarID: " + avatarID
									+ " grpName: Tag-NAME:(" + grpName + ")" + " zoneID: "
									+ zoneID + " zoneName: " + zoneName, new Object[0]);

					jsonGrpArray.put(channrObj);

					/**
					 * The stored channel group id is still among the
					 * channel groups, isChannelIdPresent set to true.
					 */
					if (grpID.contentEquals(AppState.currentChannelGroupId)) {

						isChannelIdPresent = true;
					}
				}

				/**
				 * isChannelIdPresent set to false means the stored channel
				 * was removed from CDE, so the stored channel id is cleared
				 */
				if (!isChannelIdPresent) {

					PocLogger.infoFormat(logTag, "KN_GetChannelGroupList()+ channel got removed", new Object[0]);
					// This runs only after a successful listing in which no entry matched. A
					// failed native call leaves the stored id in place.
					AppState.currentChannelGroupId = "";
				}
			} else {
				PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_FAILURE, PocLogger.GROUP_RETURN_TARGET, "RETURNED KN_GetChannelGroupList--> errorCode: "+ ret);
			}

		} catch (Exception ex) {
			PocLogger.info(logTag, "-----KN_GetChannelGroupList() Exception ");
		}

		return jsonGrpArray;
	}

	/**
	 * Returns the number of status messages for the group. On a native error or an exception it
	 * returns -1, so callers can tell a failure apart from a real count of 0.
	 */
	public int getNumOfGroupStatusMessages(String groupId) {
		try {
			unsigned_intp numOfStatusMessages = new unsigned_intp();
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			CdeApi.KN_GetNumOfGroupStatusMessages(groupId, numOfStatusMessages.cast(), error);

			int msgErrCode = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "---- getNumOfGroupStatusMessages : " + msgErrCode);

			if (KN_ERROR.swigToEnum(msgErrCode) == KN_ERROR.KN_SUCCESS) {
				PocLogger.info(logTag, "---------getNumOfGroupStatusMessages count " + numOfStatusMessages.value());
				return (int) numOfStatusMessages.value();
			}
		} catch (Exception e) {
		}
		return -1;
	}

	/**
	 * Returns an object with groupId and an smValue array of status messages converted by
	 * GroupJsonParser. The usual count-then-fetch order applies: getNumOfGroupStatusMessages sizes
	 * the native array before KN_GetGroupStatusMessageValues fills it.
	 */
	public JSONObject getGroupStatusMessageValues(String groupId) {
		PocLogger.info(logTag, "-----getGroupStatusMessageValues() -----");

		JSONArray jsonSMArray = new JSONArray();
		JSONObject rootJSONObj = new JSONObject();

		try {
			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

			int count = getNumOfGroupStatusMessages(groupId);

			// Both a real count of 0 and the -1 failure value end here, returning an object that
			// has no groupId or smValue keys.
			if (count <= 0) {
				PocLogger.info(logTag, "----- getGroupStatusMessageValues Count from CDE is 0 return ---");
				return rootJSONObj;
			}

			KN_StatusMessageValue_Array smInfoArray = new KN_StatusMessageValue_Array(count);

			for (int i = 0; i < count; i++) {
				// Each slot is pre-filled by PocMisc.createStatusMessageValue before the native
				// call writes the values into it.
				KN_StatusMessageValue smMessageValue = PocMisc.getInstance().createStatusMessageValue(false);
				smInfoArray.setitem(i, smMessageValue);
			}

			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED KN_GetGroupStatusMessageValues");
			CdeApi.KN_GetGroupStatusMessageValues(groupId, count,smInfoArray.cast(), error);

			int ret = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.info(logTag, "-----getGroupStatusMessageValues() Error Code = " + ret);
			PocLogger.trace(PocLogger.GROUP_SOURCE,PocLogger.RESULT_SUCCESS,PocLogger.GROUP_RETURN_TARGET,"RETURNED KN_GetGroupStatusMessageValues--> errorCode:" +ret);

			if (KN_ERROR.swigToEnum(ret) == KN_ERROR.KN_SUCCESS) {
				for (int i = 0; i < count; i++) {
					JSONObject smObj = GroupJsonParser
							.buildStatusMessageJson(smInfoArray.getitem(i));
					jsonSMArray.put(smObj);
				}
			}

			// These keys are added even when the native fetch failed, in which case smValue is an
			// empty array.
			rootJSONObj.put("groupId", groupId);
			rootJSONObj.put("smValue", jsonSMArray);

		} catch (Exception ex) {
			PocLogger.info(logTag, "-----getGroupStatusMessageValues() Exception "
					+ ex);
		}

		return rootJSONObj;
	}

	/**
	 * Collects all stored groups into one JSON array by running fetchGroups for two filters.
	 * Pre-arranged groups are appended first and corporate pre-arranged groups after them. A
	 * runtime exception escaping fetchGroups is caught here, and the array filled so far is
	 * returned.
	 */
	public JSONArray getStoredGroups() {
		JSONArray jsonArray = null;

		try {
			PocLogger.info(logTag, "------ IGroupsManager:getStoredGroups() ------");
			jsonArray = new JSONArray();
			fetchGroups(KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_PRE_ARRANGED, jsonArray);
			fetchGroups(KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_CORPORATE_PRE_ARRANGED, jsonArray);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return jsonArray;
	}

	/**
	 * Appends one JSON object per group of the given filter type to the caller's array. It fetches
	 * all group infos in a single native call, then asks for each group's size and details. A
	 * single member buffer is reused across groups, and avatar rows in ImageColorDb are refreshed
	 * when both avatar flags are on. Only JSONException is caught here; other exceptions reach the
	 * caller.
	 */
	public final void fetchGroups(KN_GRP_FILTER_TYPE grpFilterType, final JSONArray mGroupsJsonArray) {
		try {
			PocLogger.info(logTag, "---- mGroupsJsonArray: " + mGroupsJsonArray.toString());
			boolean isUserIconEnabled = AppState.getInstance().isUserIconEnabled();
			JSONObject groupObj = null;

			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			int count = getNumberOfGroups(grpFilterType);

			// The camped group id is refreshed into AppState only for the corporate filter while
			// the talk group feature is on. This happens before the empty check, so it runs even
			// when that filter has no groups.
			if (AppState.talkGroupFeatureEnabled) {
				if (grpFilterType == KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_CORPORATE_PRE_ARRANGED) {
					String campedGrpId = getCampedGroupId();

					if (campedGrpId == null)
						campedGrpId = "";

					PocLogger.info(logTag, "---- GOT CAMPED GROUP ID IS: " + campedGrpId);
					AppState.getInstance().setCampedGroupId(campedGrpId);
				}
			} else {
				PocLogger.info(logTag, "---- TALK GROUP FEATURE DISABLED  ----");
			}

			// With no groups, nothing is appended and the caller's array is left as it was.
			if (count == 0) {
				PocLogger.info(logTag, "No Groups Present for the requested Group Type");
				return;
			}

			KN_GroupInfo_Array groupArray = new KN_GroupInfo_Array(count);

			for (int i = 0; i < count; i++) {
				KN_GroupInfo info = new KN_GroupInfo();
				groupArray.setitem(i, info);
			}

			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED KN_GetAllGroupsInfo");
			CdeApi.KN_GetAllGroupsInfo(grpFilterType, count, groupArray.cast(),err);

			int ret = CdeApi.get_enum_KN_ERROR(err);
			PocLogger.debug(logTag, "KN_GetAllGroupsInfo: " + ret);
			if (KN_ERROR.swigToEnum(ret) != KN_ERROR.KN_SUCCESS) {
				PocLogger.info(logTag, "Error in fetching groups " + KN_ERROR.swigToEnum(ret));
				PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_FAILURE, PocLogger.GROUP_RETURN_TARGET, "RETURNED KN_GetAllGroupsInfo --> errorCode: "+ ret);
				return;
			}
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED KN_GetAllGroupsInfo --> errorCode: "+ ret);

			// The member buffer starts at 250 entries and is shared by all groups in this call, so
			// every group's details are written into the same native array.
			int mCounterOld = 250;
			KN_MemberInfo_Array membersInfoArrayold = new KN_MemberInfo_Array(mCounterOld);

			for (int i = 0; i < mCounterOld; i++) {
				KN_MemberInfo info = new KN_MemberInfo();
				membersInfoArrayold.setitem(i, info);
			}

			for (int j = 0; j < count; j++) {
				KN_GroupInfo groupInfo = groupArray.getitem(j);
				String groupId = groupInfo.getGroupId();

				int mIsLarge = groupInfo.getMCXGroupValue();
				int numberOfMembers = getGroupSize(groupId);

				PocLogger.info(logTag,
						"KN_GetGroupInfo: isLargeGroup " + mIsLarge + "member count is:" + numberOfMembers);

				KN_MemberInfo_Array membersInfoArray;

				// For example, if a group has 300 members, a 300-entry buffer replaces the
				// 250-entry one and stays in use. A later group of 100 members then reuses that
				// 300-entry buffer, with only its first 100 slots read.
				if (numberOfMembers > mCounterOld) {
					membersInfoArray = new KN_MemberInfo_Array(numberOfMembers);

					for (int i = 0; i < numberOfMembers; i++) {
						KN_MemberInfo info = new KN_MemberInfo();
						membersInfoArray.setitem(i, info);
					}

					PocLogger.info(logTag,
							"KN_GetGroupInfo: numberOfMembers > maxNrOfMembers. " +
							"Updated MemberInfo_array with latest size numberOfMembers :"
									+ numberOfMembers + "maxNrOfMembers :" + numberOfMembers);

					mCounterOld = numberOfMembers;
					membersInfoArrayold = membersInfoArray;
				} else {
					membersInfoArray = membersInfoArrayold;
				}

				boolean isEmptyGroupAllowed = false;

				// A size of 0 marks the group as empty. Such groups are still listed, but without
				// any member details.
				if(numberOfMembers == 0) {
					PocLogger.info(logTag,
							"KN_GetGroupInfo: Empty group is allowed");
					isEmptyGroupAllowed = true;
				}

				/** If Large Group Or EmptyGroup then Member details not Fetch*/
				if (mIsLarge != 1 && !isEmptyGroupAllowed) {
					if(numberOfMembers == 0) continue;

					// For normal, non-empty groups this call refreshes groupInfo and fills the
					// member buffer. If it fails, the group is skipped entirely and does not
					// appear in the output.
					CdeApi.KN_GetGroupInfo(groupInfo.getGroupId(), groupInfo,
							numberOfMembers, membersInfoArray.cast(), err);
					PocLogger.debug(logTag, "KN_GetGroupInfo: "
							+ CdeApi.get_enum_KN_ERROR(err));
					if (KN_ERROR.swigToEnum(
							CdeApi.get_enum_KN_ERROR(err)) != KN_ERROR.KN_SUCCESS) {
						continue;
					}

				} else {
					PocLogger.info(logTag, "It is a VLG. Not fetching the group members details ");
				}

				// For large or empty groups, every groupInfo field used below comes from the bulk
				// KN_GetAllGroupsInfo result.
				groupObj = new JSONObject();
				groupObj.put("groupName", groupInfo.getGroupName());
				groupObj.put("id", groupId);
				groupObj.put("favorite", isFavorite(groupId));
				groupObj.put("subscriptionType", mapGroupFilterType(grpFilterType));
				// PocMisc turns the native privilege bit set into a reversed binary string, which
				// is stored as privilegeType.
				String grpPrivi = PocMisc.getInstance().getReversedBinaryString(groupInfo.getPrivilegeBitSet());
				groupObj.put("privilegeType", grpPrivi);
				groupObj.put("ABDGOwnerUri", groupInfo.getABDGOwnerUri());
				// put large groups
				groupObj.put("largeGroup", groupInfo.getMCXGroupValue());
				groupObj.put("extCorpGroup", groupInfo.getBIsExtCorpGroup());

				if (AppState.getInstance().isLocationWatcherEnabled()) {
					// put isLocationWatcher
					groupObj.put("isLocationWatcher", groupInfo.getBIsLocWatcher());
					PocLogger.info(logTag, "----- groupName is ----Tag-NAME:(" + groupInfo.getGroupName() + ")--isLocationWatcher----" +  groupInfo.getBIsLocWatcher());
				}

				// When avatars are enabled and the user icon setting is on, the stored avatar
				// bytes and color are read, the database entry is deleted, and a fresh entry is
				// written. The color and avatar read at the end of this block reflect that
				// rewrite.
				if (FeatureFlags2.IS_GROUP_AVATAR_ENABLED) {
					ImageColorDb dbInstance = ImageColorDb.getInstance();

					if (isUserIconEnabled) {
						byte imageBytes[] = dbInstance.getAvatarBytes(groupId);
						String color = dbInstance.getColorAsString(groupId);
						// The entry is deleted before being re-inserted, so a group with neither
						// an image nor a color stays without an entry afterwards.
						dbInstance.deleteEntry(groupId);

						if (color == null) {
							color = "";
						}

						// Color names map to numeric codes through the chain below. An empty
						// string, black, or any unlisted name keeps 0.
						int colorCode = 0;

						if (color.equals(ColorCode.ENUM_BLACK.toString()) || color.equals("")) {
							colorCode = 0;
						} else if (color.equals(ColorCode.ENUM_BLUE.toString())) {
							colorCode = 1;
						} else if (color.equals(ColorCode.ENUM_BROWN.toString())) {
							colorCode = 2;
						} else if (color.equals(ColorCode.ENUM_GREEN.toString())) {
							colorCode = 6;
						} else if (color.equals(ColorCode.ENUM_PURPLE.toString())) {
							colorCode = 8;
						}

						Bitmap bmp = null;
						if (imageBytes != null) {
							bmp = PocMisc.getInstance().decodeBitmap(imageBytes);
						}

						// The current time in milliseconds becomes the new image file name. The
						// private-path existence check further down only logs the result and does
						// not change the output.
						long imageName = System.currentTimeMillis();

						if (bmp != null && (!(color.equals("")) || (color.equals("")))) {
							ImageUtil.saveBitmap(bmp,String.valueOf(imageName));
							dbInstance.insertEntry(groupId, imageName, colorCode);
						} else if (bmp == null && !(color.equals(""))) {
							// With no decodable image but a non-empty color, the entry is
							// re-inserted with image name 0 so that the color is kept.
							dbInstance.insertEntry(groupId, Long.parseLong("0"), colorCode);
						}

						String path = AppState.getInstance().getPrivateImagePath() + imageName+ ".png";

						File imageFile = new File(path);
						if (imageFile.exists()) {

							PocLogger.info(logTag, "----- Image is private path----");
						} else {

							PocLogger.info(logTag, "----- No Image is private path----");
						}
					}

					groupObj.put("color", dbInstance.getColor(groupId));
					groupObj.put("avatar", String.valueOf(dbInstance.getAvatar(groupId)));
				}

				groupObj.put("memb", numberOfMembers);
				// grpAttrType starts as the normal attribute's ordinal. It is replaced with the
				// mapped native attribute only when the ADBG or broadcast feature flag is set.
				GroupAttrType attrType = GroupAttrType.ENUM_GRP_ATTR_NORMAL;
				int grpAttrType = attrType.ordinal();

				if(AppState.adbgFeatureEnabled || AppState.IS_BROADCAST_GROUP_FEATURE_ENABLED) {
					PocLogger.info(logTag, "IS_ADBG_FEATURE_ENABLED enabled ");
					grpAttrType = mapGroupAttrType(groupInfo.getAttrType());

					PocLogger.info(logTag, "grpAttrType : " + grpAttrType);
					groupObj.put("groupAttrType", grpAttrType);

					// abdgGroupPresent is only ever set to true here, never back to false, so it
					// stays true once any ABDG group has been listed.
					if (grpAttrType == GroupAttrType.ENUM_GRP_ATTR_ABDG.getValue()) {
						if(!AppState.abdgGroupPresent)
							AppState.abdgGroupPresent = true;
					}

					PocLogger.info(logTag, "-----BGC Group Name Info----" + groupInfo.getGroupName() + "grpAttrType : "+
							grpAttrType+ "numberOfMembers : " + numberOfMembers);
				}

				//put statusmessageallowed
				groupObj.put("isStatusMessageAllowed", groupInfo.getBStatusMessageAllowed());

				JSONObject memberObject;
				JSONArray membersArray = new JSONArray();

				boolean isEmptyGrpAllowed = false;
				if(numberOfMembers == 0) {
					PocLogger.info(logTag,
							"KN_GetGroupInfo: Empty group is allowed");
					isEmptyGrpAllowed = true;
				}

				//Fetches member details if normal group, not large or not empty(vlg)
				if (grpAttrType == attrType.getValue() && mIsLarge != 1 && !isEmptyGrpAllowed) {
					// Members are read from the shared buffer that KN_GetGroupInfo just filled for
					// this group. Entries with a null identity or null URI are skipped, so
					// membersArray can hold fewer entries than memb reports.
					for (int i = 0; i < numberOfMembers; i++) {
						KN_MemberInfo memberInfo = membersInfoArray.getitem(i);
						KN_MemberIdentity memberIdentity = memberInfo.getMemberIdentity();

						if (memberIdentity != null) {
							String uri = memberIdentity.getUri();
							String mdn = memberIdentity.getPhoneNumber();

							if (uri != null) {
								memberObject = new JSONObject();
								memberObject.put("subsName", memberIdentity.getName());
								memberObject.put("mdn", mdn);

								int privilegeType = mapMemberPrivilege(memberInfo
										.getMPrivilege());
								memberObject.put("privilegeType",
										privilegeType);
								// clientType is written as the enum's ordinal, so it depends on
								// the declaration order of the native client type enum.
								memberObject.put("clientType", memberInfo.getClientType().ordinal());
								membersArray.put(memberObject);
							}
						}
					}
				}

				groupObj.put("members", membersArray);
				// Every group object ends with members (possibly empty) and call_permissions, then
				// it is appended to the caller's array.
				groupObj.put("call_permissions", populateCallPermission(groupInfo.getSCallPermInfo()));
				mGroupsJsonArray.put(groupObj);
			}

		} catch (JSONException e) {
			// A JSONException stops processing of the remaining groups, but groups already
			// appended stay in the caller's array.
			e.printStackTrace();
		}

	}

	/**
	 * Only KN_GROUP_FILTER_PRE_ARRANGED maps to the pre-arranged value. Every other filter,
	 * including KN_GROUP_FILTER_ALL, maps to the corporate pre-arranged value.
	 */
	public final int mapGroupFilterType(KN_GRP_FILTER_TYPE filterType) {
		int mappedType = GroupFilter.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED.getValue();

		if (filterType == KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_PRE_ARRANGED)
			mappedType = GroupFilter.ENUM_GROUP_FILTER_PRE_ARRANGED.getValue();

		return mappedType;
	}

	/**
	 * Returns the member count written by KN_GetNumOfGroupMembers, or 0 if an exception is thrown.
	 * fetchGroups and getGroupInfo treat 0 as an empty group, and getGroupFromCDE2 returns null
	 * for it.
	 */
	public final int getGroupSize(String groupId) {
		try {
			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			intp membersLength = new intp();
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED getGroupSize");
			CdeApi.KN_GetNumOfGroupMembers(groupId, membersLength.cast(), err);

			int errCode = CdeApi.get_enum_KN_ERROR(err);
			PocLogger.info(logTag, "KN_GetNumOfGroupMembers: " + errCode);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED getGroupSize--> errorCode: "+ errCode);
			} else {
				PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_FAILURE, PocLogger.GROUP_RETURN_TARGET, "RETURNED getGroupSize--> errorCode: "+ errCode);
			}
			PocLogger.info(logTag, "Members Count: " + membersLength.value());
			return membersLength.value();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return 0;

	}

	/**
	 * Packs the three call permission enums (initiate, receive, incall) as ordinals into a single
	 * object inside a one-element array. The same layout is produced by getCallPermission.
	 */
	public final JSONArray populateCallPermission(KN_CallPermissionInfo callInfo) {
		PocLogger.info(logTag, "Entering populateCallPermission ");
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray();
			JSONObject groupObj = new JSONObject();
			groupObj.put("initiate", callInfo.getECallInitiatePermVal().ordinal());
			groupObj.put("receive",  callInfo.getECallReceivePermVal().ordinal());
			groupObj.put("incall", callInfo.getEInCallPermVal().ordinal());
			jsonArray.put(groupObj);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The array is created before any put, so it is non-null here even if a put throws, in
		// which case it may be empty.
		PocLogger.info(logTag, "Exiting populateCallPermission " + jsonArray.toString());
		return jsonArray;
	}

	/**
	 * Maps native attribute types to GroupAttrType values. Any type other than normal, broadcast
	 * or ABDG, including null, yields the invalid value.
	 */
	public final int mapGroupAttrType(KN_GRP_ATTR_TYPE attType) {
		int attrType = GroupAttrType.ENUM_GRP_ATTR_INVALID.getValue();

		if (attType == KN_GRP_ATTR_TYPE.KN_GRP_ATTR_NORMAL) {
			attrType = GroupAttrType.ENUM_GRP_ATTR_NORMAL.getValue();
		} else if (attType == KN_GRP_ATTR_TYPE.KN_GRP_ATTR_BROADCAST) {
			attrType = GroupAttrType.ENUM_GRP_ATTR_BROADCAST.getValue();
		} else if (attType == KN_GRP_ATTR_TYPE.KN_GRP_ATTR_ABDG) {
			attrType = GroupAttrType.ENUM_GRP_ATTR_ABDG.getValue();
		}

		return attrType;
	}

	/**
	 * Maps native member privileges to PrivilegeLevel levels. The native invalid value, null, and
	 * any unlisted value all yield the invalid level.
	 */
	public final int mapMemberPrivilege(KN_MEMBER_PRIVILEGE pvt) {
		int mapPrivilegeType = PrivilegeLevel.ENUM_PRIVILEGE_INVALID.level;

		if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_NORMAL) {
			mapPrivilegeType = PrivilegeLevel.ENUM_PRIVILEGE_NORMAL.level;
		} else if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_SUPERVISOR) {
			mapPrivilegeType = PrivilegeLevel.ENUM_PRIVILEGE_SUPERVISOR.level;
		} else if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_DISPATCHER) {
			mapPrivilegeType = PrivilegeLevel.ENUM_PRIVILEGE_DISPATCHER.level;
		} else if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_INTER_OP) {
			mapPrivilegeType = PrivilegeLevel.ENUM_PRIVILEGE_INTER_OP.level;
		}

		return mapPrivilegeType;
	}

	/**
	 * Returns the group count for a filter as written by KN_GetNumOfGroups, or 0 if an exception
	 * is thrown. fetchGroups uses it to size the native group array.
	 */
	public final int getNumberOfGroups(KN_GRP_FILTER_TYPE grpFilterType) {
		try {
			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			intp groupsLength = new intp();
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED getNumberOfGroups");
			CdeApi.KN_GetNumOfGroups(grpFilterType, groupsLength.cast(), err);
			PocLogger.info(logTag, "getNumberOfGroups: Error code: " + CdeApi.get_enum_KN_ERROR(err));
			if (CdeApi.get_enum_KN_ERROR(err) == KN_ERROR.KN_SUCCESS.swigValue()) {
				PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED getNumberOfGroups--> errorCode: "+ CdeApi.get_enum_KN_ERROR(err));
			} else {
				PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_FAILURE, PocLogger.GROUP_RETURN_TARGET, "RETURNED getNumberOfGroups--> errorCode: "+ CdeApi.get_enum_KN_ERROR(err));
			}
			PocLogger.info(logTag, "Groups Count: " + groupsLength.value());
			return groupsLength.value();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

    /**
     * Creates a fresh, empty GroupModel for callers that build a group before calling createGroup
     * or updateGroup.
     */
    public GroupModel newGroup()
    {
        return new GroupModel();
    }


	/**
	 * Returns a GroupMember typed as Participant, the element type that createGroup and
	 * updateGroup read from the member list.
	 */
	public Participant newMember() {
		return new GroupMember();
	}


	/**
	 * Builds a GroupModel with members for one group. The three outcomes differ: null when the
	 * group has fewer than one member, a filled model on success, and an empty GroupModel when the
	 * native call fails or an exception occurs.
	 */
	public GroupModel getGroupFromCDE2(String groupId) {
		PocLogger.info(logTag, "-----getGroupFromCDE() >> " +" groupId = "+groupId + "-----");

		try {
			GroupModel model = new GroupModel();

			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			KN_GroupInfo grpInfo = new KN_GroupInfo();

			//Calculates the number of members of a group
			int numberOfMembers = getGroupSize(groupId);

			// This check runs before any native array is allocated, so a zero or negative size
			// never reaches KN_GetGroupInfo.
			if(numberOfMembers < 1){
				return null;
			}

			KN_MemberInfo_Array MemberInfo_array = new KN_MemberInfo_Array(numberOfMembers);

			for (int i = 0; i < numberOfMembers; i++) {
				KN_MemberInfo info = new KN_MemberInfo();
				MemberInfo_array.setitem(i, info);
			}

			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED getGroupFromCDE");
			CdeApi.KN_GetGroupInfo(groupId, grpInfo, numberOfMembers,
					MemberInfo_array.cast(), err);

			int errorCode = CdeApi.get_enum_KN_ERROR(err);
			PocLogger.info(logTag, "-----getGroupFromCDE():KN_GetGroupInfo >> Error Code = "+ errorCode);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED getGroupFromCDE--> errorCode:"+ errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {

				String groupName = grpInfo.getGroupName();
				boolean isfavorite = isFavorite(groupId);
				String group_ID = grpInfo.getGroupId();
				model.setName(groupName);
				model.setFavorite(isfavorite);
				model.setId(group_ID);
				model.setLargeGroup(grpInfo.getMCXGroupValue());

				if(AppState.getInstance().isLocationWatcherEnabled()){
					// Location watcher flag
					model.setLocationWatcher(grpInfo.getBIsLocWatcher());
					PocLogger.info(logTag, "-----isLocationWatcher----" + grpInfo.getBIsLocWatcher());
				}
				// Receive SM value
				model.setStatusMessageAllowed(grpInfo.getBStatusMessageAllowed());
				GroupFilter grpPrivi = null;
				KN_GRP_TYPE groupType = grpInfo.getGroupType();
				PocLogger.info(logTag,
						"-----getGroupFromCDE() >> grpPrivi = "+grpPrivi + "; grp name = Tag-NAME:(" + groupName + "); is favorite = "+
								isfavorite+ "; grp Id = "+ group_ID +"----- ");

				// Only corporate and self-created pre-arranged group types set a filter. Any other
				// type leaves the model's group filter unset.
				if (groupType == KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP) {
					grpPrivi = GroupFilter.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED;
				} else if (groupType == KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP) {
					grpPrivi = GroupFilter.ENUM_GROUP_FILTER_PRE_ARRANGED;
				}

				if (grpPrivi != null) {
					model.setGroupFilter(grpPrivi);
				}
				model.setPrivilegeBitSet(grpInfo.getPrivilegeBitSet());
				model.setAbdgOwnerUri(grpInfo.getABDGOwnerUri());
				model.setCallPermissions(populateCallPermission(grpInfo.getSCallPermInfo()));

				// Members with a null identity or null URI are skipped, so the model can end up
				// with fewer members than numberOfMembers.
				for (int i = 0; i < numberOfMembers; i++) {
					KN_MemberInfo memberInfo = MemberInfo_array.getitem(i);
					KN_MemberIdentity memberIdentity = memberInfo
							.getMemberIdentity();

					if (memberIdentity != null) {
						String uri = memberIdentity.getUri();
						String mdn = memberIdentity.getPhoneNumber();
						if (uri != null) {
							KN_MEMBER_PRIVILEGE pvt = memberInfo.getMPrivilege();

							try {
								GroupMember grpMember = new GroupMember();

								grpMember.setName(memberIdentity.getName());
								grpMember.setId(mdn);
								grpMember.setUri(uri);
								// The contact name is looked up by phone number through
								// ContactsManager2 and stored alongside the name supplied by the
								// native side.
								grpMember.setContactName(ContactsManager2.getInstance().getContactName(mdn));

								// Each known native privilege maps to its PrivilegeLevel, with
								// invalid mapped explicitly. Any other value leaves the member's
								// privilege unset.
								if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_INVALID) {
									grpMember.setPrivilege(PrivilegeLevel.ENUM_PRIVILEGE_INVALID);
								} else if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_NORMAL) {
									grpMember.setPrivilege(PrivilegeLevel.ENUM_PRIVILEGE_NORMAL);
								} else if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_SUPERVISOR) {
									grpMember.setPrivilege(PrivilegeLevel.ENUM_PRIVILEGE_SUPERVISOR);
								} else if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_DISPATCHER) {
									grpMember.setPrivilege(PrivilegeLevel.ENUM_PRIVILEGE_DISPATCHER);
								} else if (pvt == KN_MEMBER_PRIVILEGE.KN_MEMBER_PRI_INTER_OP) {
									grpMember.setPrivilege(PrivilegeLevel.ENUM_PRIVILEGE_INTER_OP);
								}
								grpMember.setClientType(memberInfo.getClientType().ordinal());
								model.addMember(grpMember);
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
						}
					}
				}
				return model;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return new GroupModel();
	}

	/**
	 * Returns the maximum member count for self-created pre-arranged groups. It returns 0 on a
	 * native error or an exception.
	 */
	@Override
	public int getMaxMembersLimit() {
		try {
			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			intp maxMembersLimit = new intp();

			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED getMaxMembersLimit");
			CdeApi.KN_GetMaxGroupMembersLimit(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP,maxMembersLimit.cast(), err);

			int errorCode = CdeApi.get_enum_KN_ERROR(err);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED getMaxMembersLimit--> errorCode:"+ errorCode);
			PocLogger.info(logTag, "--- KN_GetMaxGroupMembersLimit error code:"+ errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				return maxMembersLimit.value();
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Creates a self-created pre-arranged group from the model's name and members and returns the
	 * new id, which is also stored on the model. On failure it returns null, and lastResult
	 * explains why, for callers to read through getLastResult.
	 */
	@Override
	public String createGroup(GroupModel model) {
		// lastResult is reset first, so a null model returns null while lastResult still reads
		// ENUM_SUCCESS.
		lastResult = ErrorCode.ENUM_SUCCESS;

		if (model == null) {
			return null;
		}

		try {
			CallList list = model.getMembers();
			int numberOfMembers = list.size();
			String groupName = model.getName();

			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			KN_MemberIdentity_Array listOfMembers = new KN_MemberIdentity_Array(numberOfMembers);

			// Each Participant becomes a native identity. Its id is sent as the phone number, and
			// the name and URI are copied as they are.
			for (int i = 0; i < numberOfMembers; i++) {
				Participant model1 = (Participant) list.getItem(i);
				KN_MemberIdentity memberIdentity = new KN_MemberIdentity();
				memberIdentity.setName(model1.getName());
				memberIdentity.setPhoneNumber(model1.getId());
				memberIdentity.setUri(model1.getUri());
				listOfMembers.setitem(i, memberIdentity);
			}

			// The native side writes the new group id into this 200-byte buffer and its length
			// into valueLength. Only that many bytes are decoded.
			byte bts[] = new byte[200];
			intp valueLength = new intp();
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED createGroup");
			CdeApi.KN_CreateGroup(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP,
					groupName, numberOfMembers, listOfMembers.cast(), bts,valueLength.cast(), err);

			int errorCode = CdeApi.get_enum_KN_ERROR(err);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED createGroup--> errorCode:"+ errorCode);
			KN_ERROR cdeError = KN_ERROR.swigToEnum(errorCode);
			PocLogger.info(logTag, "KN_CreateGroup error code: " + cdeError);

			if (cdeError == KN_ERROR.KN_SUCCESS) {
				String formedGroupId = new String(bts, 0, valueLength.value());

				PocLogger.info(logTag, "Group Created With ID: " + formedGroupId);
				model.setId(formedGroupId);
				return formedGroupId;
			} else if (cdeError == KN_ERROR.KN_GROUP_MEMBER_LIMIT_REACHED
					|| cdeError == KN_ERROR.KN_INVALID_COUNT) {
				// Both the member-limit and invalid-count native errors are reported as
				// ENUM_GRP_MAX_MEMBERS_LIMIT_REACHED.
				lastResult = ErrorCode.ENUM_GRP_MAX_MEMBERS_LIMIT_REACHED;
				return null;
			} else if (cdeError == KN_ERROR.KN_MAX_GROUPS_EXCEEDED) {
				lastResult = ErrorCode.ENUM_MAX_GROUPS_LIMIT_REACHED;
				return null;
			} else if (cdeError == KN_ERROR.KN_GROUP_ALREADY_EXISTS) {
				lastResult = ErrorCode.ENUM_ENTRY_ALREADY_EXISTS;
				return null;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		// Any other native error, or an exception, ends here with ENUM_FAILURE.
		lastResult = ErrorCode.ENUM_FAILURE;
		return null;
	}

	/**
	 * Deletes a group by id. It returns ENUM_SUCCESS only when the native call reports KN_SUCCESS.
	 */
	@Override
	public ErrorCode deleteGroup(String groupId) {
		try {
			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED deleteGroup");
			CdeApi.KN_DeleteGroup(groupId, err);

			int errorCode = CdeApi.get_enum_KN_ERROR(err);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED deleteGroup--> errorCode:"+ errorCode);
			PocLogger.info(logTag, "KN_DeleteGroup error code: " + errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Replaces a group's name and member list on the native side using the model's id, name and
	 * members. A null model returns ENUM_FAILURE. The native errors for an existing group and for
	 * member limits map to their own codes; anything else, or an exception, gives ENUM_FAILURE.
	 */
	@Override
	public ErrorCode updateGroup(GroupModel model, String updatedGroupName) {
		try {
			if (model == null)
				return ErrorCode.ENUM_FAILURE;

			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();

			CallList list = model.getMembers();
			int updatedMemberCount = list.size();

			PocLogger.info(logTag, "------Update Group Members Size is " + updatedMemberCount);

			String groupName = model.getName();
			KN_MemberIdentity_Array memberArray = new KN_MemberIdentity_Array(updatedMemberCount);

			for (int i = 0; i < updatedMemberCount; i++) {
				Participant model1 = (Participant) list.getItem(i);
				KN_MemberIdentity memberIdentity = new KN_MemberIdentity();
				memberIdentity.setName(model1.getName());
				memberIdentity.setPhoneNumber(model1.getId());
				memberIdentity.setUri(model1.getUri());
				memberArray.setitem(i, memberIdentity);
			}

			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED updateGroupInfo");
			// The name sent is model.getName(); the updatedGroupName argument is not passed to the
			// native call.
			CdeApi.KN_UpdateGroup(model.getId(), groupName, updatedMemberCount,
					memberArray.cast(), err);

			int errorCode = CdeApi.get_enum_KN_ERROR(err);
			PocLogger.info(logTag, "--- KN_UpdateGroup error code:" + errorCode);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED updateGroupInfo--> errorCode:"+ errorCode);
			KN_ERROR cdeError = KN_ERROR.swigToEnum(errorCode);

			if (cdeError == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			} else if (cdeError == KN_ERROR.KN_GROUP_ALREADY_EXISTS) {
				return ErrorCode.ENUM_ENTRY_ALREADY_EXISTS;
			} else if (cdeError == KN_ERROR.KN_GROUP_MEMBER_LIMIT_REACHED || cdeError == KN_ERROR.KN_INVALID_COUNT) {
				return ErrorCode.ENUM_GRP_MAX_MEMBERS_LIMIT_REACHED;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Fetches one group's details and delivers them through UIController's rocker key listener as
	 * an object with status and, on success, data. Nothing is returned. A group with zero members
	 * returns early without any callback.
	 */
	@Override
	public void getGroupInfo(String groupId) {
		try {
			PocLogger.info(logTag, "getGroupInfo() grpId: " + groupId);
			JSONObject groupObj = new JSONObject();
			// The buffer starts at 250 entries and is replaced by a larger one when the group has
			// more members than that.
			int maxNrOfMembers = 250;

			KN_MemberInfo_Array mInfoArr = new KN_MemberInfo_Array(maxNrOfMembers);

			for (int i = 0; i < maxNrOfMembers; i++) {
				KN_MemberInfo info = new KN_MemberInfo();
				mInfoArr.setitem(i, info);
			}

			KN_GroupInfo grpInfo = new KN_GroupInfo();
			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();

			int numOfGrpMembers = getGroupSize(groupId);
			PocLogger.info(logTag, "numberOfMembers : " + numOfGrpMembers);

			if(numOfGrpMembers == 0){
				return;
			}

			if (numOfGrpMembers > maxNrOfMembers) {
				mInfoArr = new KN_MemberInfo_Array(numOfGrpMembers);

				for (int i = 0; i < numOfGrpMembers; i++) {
					KN_MemberInfo info = new KN_MemberInfo();
					mInfoArr.setitem(i, info);
				}
			}

			// The count passed is the actual member count, even when the buffer still has its
			// default 250 slots, so only the first numOfGrpMembers entries are filled and read.
			CdeApi.KN_GetGroupInfo(groupId, grpInfo, numOfGrpMembers,mInfoArr.cast(), err);
			PocLogger.info(logTag, "KN_GetGroupInfo: "+ CdeApi.get_enum_KN_ERROR(err));
			KN_ERROR cdeError = KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(err));

			if (cdeError == KN_ERROR.KN_SUCCESS) {
				groupObj.put("status", KN_ERROR.KN_SUCCESS.swigValue());
				JSONObject groupInfoObj = new JSONObject();
				groupInfoObj.put("groupName", grpInfo.getGroupName());
				groupInfoObj.put("id", groupId);
				groupInfoObj.put("favorite", isFavorite(groupId));
				// KN_GROUP_FILTER_ALL always maps to the corporate pre-arranged value in
				// mapGroupFilterType, so subscriptionType here does not depend on the group.
				groupInfoObj.put("subscriptionType", mapGroupFilterType(KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_ALL));
				groupInfoObj.put("privilegeType", PocMisc.getInstance().getReversedBinaryString(grpInfo.getPrivilegeBitSet()));
				groupInfoObj.put("ABDGOwnerUri", grpInfo.getABDGOwnerUri());
				/**
				 * Set flag to know if the group is part of large group
				 */
				groupInfoObj.put("largeGroup", grpInfo.getMCXGroupValue());
				groupInfoObj.put("extCorpGroup", grpInfo.getBIsExtCorpGroup());

				if(AppState.getInstance().isLocationWatcherEnabled()) {
					/** Location watcher flag */
					groupInfoObj.put("isLocationWatcher", grpInfo.getBIsLocWatcher());
					PocLogger.info(logTag, "----- groupName is ----Tag-NAME:(" + grpInfo.getGroupName() + ")--isLocationWatcher----" + grpInfo.getBIsLocWatcher());
				}

		        if(FeatureFlags2.IS_GROUP_AVATAR_ENABLED) {
		            ImageColorDb imageColorDb = ImageColorDb.getInstance();
		            groupInfoObj.put("color", imageColorDb.getColor(groupId));
		            groupInfoObj.put("avatar", String.valueOf(imageColorDb.getAvatar(groupId)));
		        }
		        groupInfoObj.put("memb", numOfGrpMembers);
		        GroupAttrType attrType = GroupAttrType.ENUM_GRP_ATTR_NORMAL;
		        int grpAttrType = attrType.ordinal();

		        if(AppState.adbgFeatureEnabled  || AppState.IS_BROADCAST_GROUP_FEATURE_ENABLED) {
		            PocLogger.info(logTag, "IS_ADBG_FEATURE_ENABLED enabled ");
		            grpAttrType = mapGroupAttrType(grpInfo.getAttrType());
		            PocLogger.info(logTag, "grpAttrType : " + grpAttrType);
		            groupInfoObj.put("groupAttrType", grpAttrType);
		            PocLogger.info(logTag,"-----BGC Group Name Info----" + "Tag-NAME:(" +grpInfo.getGroupName()+ ")"	+"---grpAttrType : " + grpAttrType + "---numberOfMembers : " + numOfGrpMembers);
		        }

		        JSONArray membersArray = new JSONArray();

		        // Members are listed only when grpAttrType equals the normal attribute's value.
		        // Broadcast and ABDG groups are sent with an empty members array.
		        if (grpAttrType == attrType.getValue()) {
					for (int i = 0; i < numOfGrpMembers; i++) {
			            KN_MemberInfo memberInfo = mInfoArr.getitem(i);
			            KN_MemberIdentity memberIdentity = memberInfo.getMemberIdentity();
			            if (memberIdentity != null) {
			                String uri = memberIdentity.getUri();
			                String mdn = memberIdentity.getPhoneNumber();
			                if (uri != null) {
			                    JSONObject memberObject = new JSONObject();
			                    memberObject.put("subsName", memberIdentity.getName());
			                    memberObject.put("mdn", mdn);
			                    int privilegeType = mapMemberPrivilege(memberInfo.getMPrivilege());
			                    memberObject.put("privilegeType", privilegeType);
			                    memberObject.put("clientType", memberInfo.getClientType().ordinal());
			                    membersArray.put(memberObject);
			                }
			            }
			        }
		        }

		        groupInfoObj.put("members", membersArray);
		        groupInfoObj.put("call_permissions", populateCallPermission(grpInfo.getSCallPermInfo()));
		        groupObj.put("data", groupInfoObj);
		    } else {
		        // On failure the object carries only the native error's swig value as status, with
		        // no data key, and is still sent to the listener below.
		        groupObj.put("status", KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(err)).swigValue());
		    }

		    JSONArray groupInfoArray = new JSONArray();
		    groupInfoArray.put(groupObj);
			PocLogger.info(logTag, "GroupMgrCB.onGroupInfoCB ="+ JsonSanitizer.flattenArray(groupInfoArray));
			// Both the success and failure objects reach the UI here. A JSONException stops
			// processing before this line, so no callback is sent in that case.
			UIController.getInstance().getRockerKeyListener().onGroupInfo(groupObj);
		} catch (JSONException e) {
		    e.printStackTrace();
		}

	}


	/**
	 * Returns true when the native call yields 1 or more. The native error holder is not examined,
	 * so only the returned short and exceptions decide the result.
	 */
	public boolean isFavorite(String groupId) {
		try {
			SWIGTYPE_p__KN_ERROR abErrorVar = CdeApi.new_KN_ERROR();

			short isFav = CdeApi.KN_IsFavorite(groupId, abErrorVar);

			if (isFav >= 1) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns the outcome recorded by the most recent createGroup, createTGScList or
	 * updateTGScList call on this instance.
	 */
	@Override
	public ErrorCode getLastResult() {
		return lastResult;
	}

	/**
	 * Returns a one-element array with the group's initiate, receive and incall permission
	 * ordinals, in the same layout as populateCallPermission. It returns null when the native call
	 * fails or a JSONException occurs.
	 */
	public JSONArray getCallPermission(String groupId) {
		PocLogger.info(logTag, "Entering getCallPermission" + groupId);
		JSONArray jsonArray = null;

		try {
			// The ordinal of KN_CALL_PERMISSION_TYPE_MAX is passed as the permission type argument
			// of the native query.
			KN_CALL_PERMISSION_TYPE callPermType = KN_CALL_PERMISSION_TYPE.KN_CALL_PERMISSION_TYPE_MAX;
			int callPermTypeInt = callPermType.ordinal();
			SWIGTYPE_p__KN_ERROR abErrorVar = CdeApi.new_KN_ERROR();
			KN_CallPermissionInfo cpnfo = new KN_CallPermissionInfo();
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED KN_GetSubscriberGroupCallPermission");
			CdeApi.KN_GetSubscriberGroupCallPermission(groupId, cpnfo, callPermTypeInt, abErrorVar);

			int errorCode = CdeApi.get_enum_KN_ERROR(abErrorVar);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED KN_GetSubscriberGroupCallPermission--> errorCode:"+ errorCode);
			KN_ERROR cdeError = KN_ERROR.swigToEnum(errorCode);

			if (cdeError == KN_ERROR.KN_SUCCESS) {

				jsonArray = new JSONArray();
				JSONObject groupObj = new JSONObject();
				groupObj.put("initiate",cpnfo.getECallInitiatePermVal().ordinal());
				groupObj.put("receive",cpnfo.getECallReceivePermVal().ordinal());
				groupObj.put("incall",cpnfo.getEInCallPermVal().ordinal());
				jsonArray.put(groupObj);

			} else {
				PocLogger.info(logTag, "KN_GetSubscriberGroupCallPermission error code: " + cdeError);
			}
		} catch (JSONException e) {
			PocLogger.info(logTag, "Exception getCallPermission ");
		}

		PocLogger.info(logTag, "Exiting getCallPermission "+ jsonArray);
		return jsonArray;
	}

	/**
	 * Adds groups to an existing scan list described by scanListID, groupsInfo and groupCount. It
	 * returns ENUM_SUCCESS only on KN_SUCCESS; missing keys or a native error give ENUM_FAILURE.
	 */
	public ErrorCode addGroupsToTGScList(JSONObject recvdObj) {
		try {
			SWIGTYPE_p__KN_ERROR abErrorVar = CdeApi.new_KN_ERROR();

			String scanListId = recvdObj.getString("scanListID");
			JSONArray groupsInfoJsonArray = recvdObj.getJSONArray("groupsInfo");
			int numberOfGroups = recvdObj.getInt("groupCount");

			KN_TGSc_Group_Info_Array cdeObj = new KN_TGSc_Group_Info_Array(numberOfGroups);
			// The loop runs groupCount times, so groupsInfo must have at least that many entries.
			// Otherwise getJSONObject throws and the method returns ENUM_FAILURE.
			for (int i = 0; i < numberOfGroups; i++) {
				KN_TGSc_Group_Info info = new KN_TGSc_Group_Info();
				JSONObject tgscObj = groupsInfoJsonArray.getJSONObject(i);
				String grpId = tgscObj.getString("groupID");
				// Priority is read with getLong here, unlike the update and create methods, which
				// read it as a string and decode it.
				long priority = tgscObj.getLong("priority");
				info.setGrpID(grpId);
				info.setPriority(priority);
				cdeObj.setitem(i, info);
			}

			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_AddGroupsToTGScList");
			CdeApi.KN_AddGroupsToTGScList(scanListId, numberOfGroups, cdeObj.cast(), abErrorVar);

			int rsp = CdeApi.get_enum_KN_ERROR(abErrorVar);
			PocLogger.info(logTag, "--- KN_AddGroupsToTGScList error code:" + rsp);
			PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED ->KN_AddGroupsToTGScList "+ rsp);

			if (KN_ERROR.swigToEnum(rsp) == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Removes the listed group ids from a scan list. It reads scanListID, groupCount, and
	 * groupIDs, an array of objects that each carry a groupID.
	 */
	public ErrorCode removeGroupsFromTGScList(JSONObject recvdObj) {
		try {
			SWIGTYPE_p__KN_ERROR abErrorVar = CdeApi.new_KN_ERROR();
			String scanListId = recvdObj.getString("scanListID");
			JSONArray groupsInfoJsonArray = recvdObj.getJSONArray("groupIDs");

			int numberOfGroups = recvdObj.getInt("groupCount");
			// The Java array is sized by groupCount, while the loop runs over the JSON length.
			// groupCount must therefore be at least the number of entries, or the array write
			// throws and the method returns ENUM_FAILURE.
			String array[] = new String[numberOfGroups];

			for (int i = 0; i < groupsInfoJsonArray.length(); i++) {
				JSONObject tgscObj = groupsInfoJsonArray.getJSONObject(i);
				String grpId = tgscObj.getString("groupID");
				array[i] = grpId;
			}

			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_RemoveGroupsFromTGScList");
			CdeApi.KN_RemoveGroupsFromTGScList(scanListId, numberOfGroups, array, abErrorVar);

			int rsp = CdeApi.get_enum_KN_ERROR(abErrorVar);
			PocLogger.info(logTag, "--- KN_RemoveGroupsFromTGScList error code:"+ rsp);
			PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED ->KN_RemoveGroupsFromTGScList " + rsp);

			if (KN_ERROR.swigToEnum(rsp) == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Updates group priorities within a scan list. It reads the same keys as addGroupsToTGScList,
	 * but each priority arrives as a string.
	 */
	public ErrorCode updateGroupsInTGScList(JSONObject recvdObj) {
		try {
			SWIGTYPE_p__KN_ERROR abErrorVar = CdeApi.new_KN_ERROR();

			String scanListId = recvdObj.getString("scanListID");
			JSONArray groupsInfoJsonArray = recvdObj.getJSONArray("groupsInfo");
			int numberOfGroups = recvdObj.getInt("groupCount");

			KN_TGSc_Group_Info_Array cdeObj = new KN_TGSc_Group_Info_Array(
					numberOfGroups);
			for (int i = 0; i < numberOfGroups; i++) {
				KN_TGSc_Group_Info info = new KN_TGSc_Group_Info();
				JSONObject tgscObj = groupsInfoJsonArray.getJSONObject(i);
				String grpId = tgscObj.getString("groupID");
				String priority = tgscObj.getString("priority");
				info.setGrpID(grpId);
				// Long.decode accepts decimal, hex with a 0x or # prefix, and octal with a leading
				// 0. For example, "10" gives 10, "0x1F" gives 31, and "010" gives 8.
				info.setPriority(Long.decode(priority));
				cdeObj.setitem(i, info);
			}

			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_UpdateGroupsInTGScList");
			CdeApi.KN_UpdateGroupsInTGScList(scanListId, numberOfGroups,
					cdeObj.cast(), abErrorVar);

			int rsp = CdeApi.get_enum_KN_ERROR(abErrorVar);
			PocLogger.info(logTag, "--- KN_UpdateGroupsInTGScList error code:"+ rsp);
			PocLogger.trace(PocLogger.RETURN_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.RETURN_TARGET, "RETURNED -->KN_UpdateGroupsInTGScList "+ rsp);

			if (KN_ERROR.swigToEnum(rsp) == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Creates a new scan list from the first element of the array and returns its id. On failure
	 * it returns null and sets lastResult to ENUM_FAILURE. Priorities are decoded with
	 * Long.decode, as in updateGroupsInTGScList.
	 */
	public String createTGScList(JSONArray recvdArr) {
		String tgscListId = null;
		try {
			lastResult = ErrorCode.ENUM_SUCCESS;
			SWIGTYPE_p__KN_ERROR abErrorVar = CdeApi.new_KN_ERROR();
			// Only element 0 is read; any further elements in recvdArr are ignored.
			String scanListName = recvdArr.getJSONObject(0).getString("scanListName");
			int numberOfGroups = recvdArr.getJSONObject(0).getInt("groupCount");
			JSONArray groupsInfoJsonArray = recvdArr.getJSONObject(0).getJSONArray("groupsInfo");
			boolean active = recvdArr.getJSONObject(0).getBoolean("isActive");
			short activeFlag = (short) (active ? 1 : 0);
			KN_TGSc_Group_Info_Array cdeObj = new KN_TGSc_Group_Info_Array(numberOfGroups);

			// The native array is sized by groupCount while the loop runs over the JSON entries,
			// so the two are expected to agree.
			for (int i = 0; i < groupsInfoJsonArray.length(); i++) {
				KN_TGSc_Group_Info info = new KN_TGSc_Group_Info();
				JSONObject tgscObj = groupsInfoJsonArray.getJSONObject(i);
				String grpId = tgscObj.getString("groupID");
				String priority = tgscObj.getString("priority");
				info.setGrpID(grpId);
				info.setPriority(Long.decode(priority));
				cdeObj.setitem(i, info);
			}

			byte bts[] = new byte[200];
			intp valueLength = new intp();
			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_CreateNewTGScList");
			CdeApi.KN_CreateNewTGScList(scanListName, numberOfGroups,
					cdeObj.cast(), bts, valueLength.cast(), activeFlag,
					abErrorVar);

			int errorCode = CdeApi.get_enum_KN_ERROR(abErrorVar);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED KN_CreateNewTGScList --> errorCode:"+ errorCode);
			KN_ERROR cdeError = KN_ERROR.swigToEnum(errorCode);
			PocLogger.info(logTag, "createTGScList error code: " + cdeError);

			if (cdeError == KN_ERROR.KN_SUCCESS) {
				// The new list id is decoded from the first valueLength bytes of the 200-byte
				// buffer that the native side filled.
				tgscListId = new String(bts, 0, valueLength.value());
				PocLogger.info(logTag, "TGSc List With ID: " + tgscListId);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// A null id covers both a native error and an exception, and both leave lastResult at
		// ENUM_FAILURE.
		if (tgscListId != null) {
			return tgscListId;
		}
		lastResult = ErrorCode.ENUM_FAILURE;
		return null;
	}

	/**
	 * Reports a failed camp update to the UI. It is called from setCampInfo only on non-success,
	 * and sends onSetCampInfo only when statusCode is false or the object is null. Any exception,
	 * including a missing key, is caught and suppresses the callback.
	 */
	public final void notifySetCampInfoFailure(JSONObject resultObj2) {
		try {
			PocLogger.info(logTag, "sendSetCampInfoFailureCB called");

			if (resultObj2 != null) {
				// getBoolean and getInt throw when a key is missing, which skips the callback and
				// lands in the catch below.
				boolean success = resultObj2.getBoolean("statusCode");
				int reason = resultObj2.getInt("errorCode");
				PocLogger.info(logTag, "statusCode =" + success + " errorCode ="+ reason);

				// A true statusCode sends nothing. The reason passed to the UI is the raw native
				// error code that setCampInfo stored.
				if (!success)
					UIController.getInstance().onSetCampInfo(success, reason, 0);

			} else {
				PocLogger.info(logTag, "sendSetCampInfoFailureCB statusObj NULL");
				// A null status object is reported as a failure with a fixed reason code.
				UIController.getInstance().onSetCampInfo(false,
						1000, 0);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Updates a scan list's name, active flag and groups from element 0 of the array. The list
	 * details are nested under scanListData, while groupCount sits on the outer object. It resets
	 * lastResult to ENUM_SUCCESS but does not set it on failure, signalling failure only through
	 * the returned ErrorCode.
	 */
	public ErrorCode updateTGScList(JSONArray recvdArr) {
		try {
			lastResult = ErrorCode.ENUM_SUCCESS;

			SWIGTYPE_p__KN_ERROR abErrorVar = CdeApi.new_KN_ERROR();

			JSONObject recvdJObj = recvdArr.getJSONObject(0);
			int numberOfGroups = recvdJObj.getInt("groupCount");
			JSONObject scanListObj = recvdJObj.getJSONObject("scanListData");
			String scanListId = scanListObj.getString("scanListID");
			String scanListName = scanListObj.getString("scanListName");
			JSONArray groupsInfoJsonArray = scanListObj.getJSONArray("groupsInfo");

			boolean active = scanListObj.getBoolean("isActive");
			short activeFlag = (short) (active ? 1 : 0);

			KN_TGSc_Group_Info_Array cdeObj = new KN_TGSc_Group_Info_Array(numberOfGroups);
			// As in createTGScList, the loop follows the JSON length while groupCount sizes the
			// native array.
			for (int i = 0; i < groupsInfoJsonArray.length(); i++) {
				KN_TGSc_Group_Info info = new KN_TGSc_Group_Info();
				JSONObject tgscObj = groupsInfoJsonArray.getJSONObject(i);
				String grpId = tgscObj.getString("groupID");
				String priority = tgscObj.getString("priority");
				info.setGrpID(grpId);
				info.setPriority(Long.decode(priority));
				cdeObj.setitem(i, info);
			}

			PocLogger.trace(PocLogger.CALL_SOURCE, PocLogger.CALL_EVENT, PocLogger.CALL_TARGET, "CALLED KN_UpdateTGScList");
			CdeApi.KN_UpdateTGScList(scanListId, numberOfGroups,cdeObj.cast(), scanListName, activeFlag, abErrorVar);

			int errorCode = CdeApi.get_enum_KN_ERROR(abErrorVar);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED KN_UpdateTGScList --> errorCode:"+ errorCode);
			KN_ERROR cdeError = KN_ERROR.swigToEnum(errorCode);
			PocLogger.info(logTag, "KN_UpdateTGScList error code: " + cdeError);

			if (cdeError == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ErrorCode.ENUM_FAILURE;
	}

	/**
	 * Deletes a scan list by id. It returns ENUM_SUCCESS only on KN_SUCCESS; a native error or an
	 * exception gives ENUM_FAILURE.
	 */
	public ErrorCode deleteTGScList(String tgscListId) {
		try {
			SWIGTYPE_p__KN_ERROR abErrorVar = CdeApi.new_KN_ERROR();

			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.GROUP_CALL_EVENT, PocLogger.GROUP_CALL_TARGET, "CALLED KN_DeleteTGScList");
			CdeApi.KN_DeleteTGScList(tgscListId, abErrorVar);

			int rsp = CdeApi.get_enum_KN_ERROR(abErrorVar);
			PocLogger.trace(PocLogger.GROUP_SOURCE, PocLogger.RESULT_SUCCESS, PocLogger.GROUP_RETURN_TARGET, "RETURNED KN_DeleteTGScList --> errorCode:"+ rsp);

			PocLogger.info(logTag, "KN_DeleteTGScList error code: " + rsp);

			if (KN_ERROR.swigToEnum(rsp) == KN_ERROR.KN_SUCCESS) {
				return ErrorCode.ENUM_SUCCESS;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ErrorCode.ENUM_FAILURE;
	}

}
