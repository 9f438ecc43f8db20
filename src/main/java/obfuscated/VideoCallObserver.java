package obfuscated;

import com.kn.jni.KN_MCVDEO_PRIV_ANSWER_MODE;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;

/**
 * Video call events of the engine, as VideoCallHandler takes them.
 */
public interface VideoCallObserver {

	/**
	 * The status comes with both the transmission reason enum and a separate int reason.
	 * talkerName names the current talker.
	 */
	void onVideoCallStatusChange(long callId, CallState callStatus, KN_VIDEO_TRANSMISSION_STATUS videoTransmissionStatus,
			KN_VIDEO_TRANSMISSION_STATUS_REASON videoTransmissionStatusReason, UserMode userType, int reason, String talkerName);

	/**
	 * userData and strGroupId are passed through as received from the engine.
	 */
	void onIncomingVideoCall(String callerID, String userData, String strGroupId, long callId, CallType callingType, String originatorName,
			KN_MCVDEO_PRIV_ANSWER_MODE answerMode);

	/**
	 * Takes the same arguments as onIncomingVideoCall. Only the event it reports differs.
	 */
	void onVideoPullRequest(String callerID, String userData, String strGroupId, long callId, CallType callingType, String originatorName,
			KN_MCVDEO_PRIV_ANSWER_MODE answerMode);
}
