package obfuscated;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MCVDEO_PRIV_ANSWER_MODE;
import com.kn.jni.KN_MCVideoCallStatusChangeInfo;
import com.kn.jni.KN_MCVideoIncomingCallInfo;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_SYNC_STATUS;
import com.kn.jni.KN_USER_TYPE;
import com.kn.jni.KN_UserCheckInfo;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;
import com.kn.jni.KN_VideoTalkerInfo;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.VIDEO_STAT_INTO_TYPE_E;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * Holds the native callback bridge, together with the retry, poll, lock and wake-lock state used
 * for the engine lifecycle.
 */
public class CdeLifecycleManager implements CdeInterface {

	public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";

	public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");

	public Handler handler;
	public final VendorCallbackAdapter vendorCallback = new VendorCallbackAdapter();

	public final int retryLimit;
	public final int pollIntervalMs;

	public PowerManager.WakeLock wakeLock;
	public final Lock lock;
	public final Condition condition;
	public int engineState;


	 /**
	  * Native engine callbacks are bridged to the engine observer here. Each handler returns
	  * without doing anything when no observer is registered. Most handlers catch exceptions so
	  * they do not propagate back across JNI.
	  */
	 public class CdeCallback extends com.kn.jni.Callback
	{
		@Override
		public void KN_OnSyncStatusChangeCB(KN_SYNC_STATUS syncStatus, SWIGTYPE_p_void userData)
		{
			PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OnSyncStatusChangeCB " + syncStatus);
			// With no observer the flag is not touched either. A sync that runs with no observer
			// leaves the flag as it was.
			if(getEngineObserver(CdeLifecycleManager.this) == null)
			{
				return;
			}
			// the delta change flag is cleared when a sync begins and set again when it ends, fails or aborts
			switch(syncStatus)
			{
				// Begun clears the delta change flag to 0. The FORCE_SYNC_BEGUN result is reported
				// even when the native call returns an error.
				case KN_SYNC_BEGUN:
				{
					SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
					CdeApi.KN_SetDeltaChangeFlag((short) 0, error);
					int errorCode = CdeApi.get_enum_KN_ERROR(error);
					if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"-----KN_SetDeltaChangeFlag is Successs---- ");
						PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeInfoTag, PocLogger.cdePltTag, "CALLED KN_SetDeltaChangeFlag " + errorCode);
					}
					else
					{
						PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeErrorTag, PocLogger.cdePltTag,
								"CALLED KN_SetDeltaChangeFlag Error Code ---> " + errorCode);
					}
					getEngineObserver(CdeLifecycleManager.this).onOperationResult(OperationType.ENUM_OPERATION_FORCE_SYNC_BEGUN, ErrorCode.ENUM_SUCCESS);
					break;
				}

				// Ended, failure and aborted all set the flag back to 1, so any sync that begins
				// is followed by the flag being restored, whatever the outcome.
				case KN_SYNC_ENDED:
				{
					SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
					CdeApi.KN_SetDeltaChangeFlag((short) 1, error);
					int errorCode = CdeApi.get_enum_KN_ERROR(error);
					if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"-----KN_SetDeltaChangeFlag is Successs---- ");
						PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeInfoTag, PocLogger.cdePltTag, "CALLED KN_SetDeltaChangeFlag " + errorCode);
					}
					else
					{
						PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeErrorTag, PocLogger.cdePltTag,
								"CALLED KN_SetDeltaChangeFlag Error Code ---> " + errorCode);
					}
					boolean generalFlag = FeatureFlags2.generalFlag;
					getEngineObserver(CdeLifecycleManager.this).onOperationResult(OperationType.ENUM_OPERATION_FORCE_SYNC_END, ErrorCode.ENUM_SUCCESS);
					break;
				}

				case KN_SYNC_FAILURE:
				{
					SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
					CdeApi.KN_SetDeltaChangeFlag((short) 1, error);
					if(KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(error)) == KN_ERROR.KN_SUCCESS)
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"-----KN_SetDeltaChangeFlag is Successs---- ");
					}
					// A failed KN_SetDeltaChangeFlag is ignored here; the observer is still told
					// the sync ended, and the end is always reported as ENUM_SUCCESS.
					EngineObserver observer = getEngineObserver(CdeLifecycleManager.this);
					OperationType operation = OperationType.ENUM_OPERATION_FORCE_SYNC_END;
					ErrorCode result = ErrorCode.ENUM_SUCCESS;
					observer.onOperationResult(operation, result);
					// On failure the observer gets two results in order: FORCE_SYNC_END first,
					// then FORCE_SYNC_FAILURE, both carrying ENUM_SUCCESS as the result code.
					getEngineObserver(CdeLifecycleManager.this).onOperationResult(OperationType.ENUM_OPERATION_FORCE_SYNC_FAILURE, result);
					break;
				}

				case KN_SYNC_ABORTED:
				{
					SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
					CdeApi.KN_SetDeltaChangeFlag((short) 1, error);
					if(KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(error)) == KN_ERROR.KN_SUCCESS)
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"-----KN_SetDeltaChangeFlag is Successs---- ");
					}
					// Aborted is handled the same as failure: the flag is set back to 1, then
					// FORCE_SYNC_END and FORCE_SYNC_FAILURE are reported in that order.
					EngineObserver observer = getEngineObserver(CdeLifecycleManager.this);
					OperationType operation = OperationType.ENUM_OPERATION_FORCE_SYNC_END;
					ErrorCode result = ErrorCode.ENUM_SUCCESS;
					observer.onOperationResult(operation, result);
					getEngineObserver(CdeLifecycleManager.this).onOperationResult(OperationType.ENUM_OPERATION_FORCE_SYNC_FAILURE, result);
					break;
				}

				// Other sync statuses change neither the flag nor the observer.
				default:
					break;
			}
		}

		@Override
		public void KN_OnUserCheckAlertDeliveryStatusCB(long alertId, short isDeliverySuccess, KN_ERROR error)
		{
			PocLogger.logVerboseFormat(getLifecycleClassName(),
					"---------KN_OnUserCheckAlertDeliveryStatusCB ----- ID " + alertId + "isDeliverySuccess  " + (int) isDeliverySuccess
					+ "ERROR  " + error);
			PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeInfoTag, PocLogger.cdePltTag, "CALLED KN_OnUserCheckAlertDeliveryStatusCB Error : " + error);
			if(getEngineObserver(CdeLifecycleManager.this) != null)
			{
				// The native error is passed on as its raw SWIG integer value. A null error here
				// would throw, since there is no catch in this method.
				getEngineObserver(CdeLifecycleManager.this).onUserCheckAlertDeliveryStatus(error.swigValue());
			}
		}

		@Override
		public void KN_OnUserCheckAlertRecievedCB(String senderUri, KN_UserCheckInfo checkInfo)
		{
			PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OnUserCheckAlertRecievedCB " + senderUri);
			PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeInfoTag, PocLogger.cdePltTag, "CALLED KN_OnUserCheckAlertRecievedCB ");
			// Exceptions thrown by the observer are logged and swallowed, so they never return
			// into the native callback.
			try
			{
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					getEngineObserver(CdeLifecycleManager.this).onUserCheckAlertReceived(senderUri, checkInfo);
				}
			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
			}
		}

		@Override
		public void KN_OnVideoCallStatusChangeCB(long i_lConvId, KN_CALL_STATUS i_eCallStatus, KN_VIDEO_TRANSMISSION_STATUS i_eVideoStatus,
												 KN_VIDEO_TRANSMISSION_STATUS_REASON i_eVideoReason, KN_USER_TYPE i_eUsertype, int dissConnectReason, KN_VideoTalkerInfo talkerInfo)
		{
			try
			{
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					CallState callState = CallState.ENUM_UNKNOWN;
					FloorState floorState = FloorState.ENUM_UNKNOWN;
					DisconnectReason endReason = DisconnectReason.DISCONNECT_REASON_INVALID;
					LoginInfo userType = LoginInfo.ENUM_USER_INVALID;

					switch(i_eCallStatus)
					{
						case KN_ANSWERING:
							callState = CallState.ENUM_ANSWERING;
							break;

						case KN_CONNECTED:
							callState = CallState.ENUM_CONNECTED;
							break;

						case KN_DISCONNECTED:
							callState = CallState.ENUM_DISCONNECTED;
							break;

						case KN_DIALING:
							callState = CallState.ENUM_DIALING;
							break;

						case KN_HANGINGUP:
							callState = CallState.ENUM_HANGINGUP;
							break;

						case KN_RINGING:
							callState = CallState.ENUM_RINGING;
							break;

						case KN_FLOOR_CHANGE:
							callState = CallState.ENUM_FLOOR_CHANGE;
							break;

						// Entering reconnect sets the global networkDisconnectPending flag. This
						// happens only when an observer is registered, because the switch sits
						// inside that check.
						case KN_RECONNECTING_CALL:
							NetworkState.networkDisconnectPending = true;
							callState = CallState.ENUM_RECONNECTING_CALL;
							break;
						case KN_RECONNECTING_CALL_PARTICIPANT:
							callState = CallState.ENUM_RECONNECTING_CALL_PARTICIPANT;
							break;
						case KN_CONNECTION_RESTORED:
							callState = CallState.ENUM_CONNECTION_RESTORED;
							break;
						// Unmapped call statuses are still reported to the observer, as
						// ENUM_UNKNOWN.
						default:
							break;
					}



					switch(i_eUsertype)
					{
						case KN_USER_NORMAL:
							userType = LoginInfo.ENUM_USER_NORMAL;
							break;

						case KN_USER_DISPATCHER:
							userType = LoginInfo.ENUM_USER_DISPATCHER;
							break;

						case KN_USER_SUPERVISOR:
							userType = LoginInfo.ENUM_USER_SUPERVISOR;
							break;

						case KN_USER_PDR:
							userType = LoginInfo.ENUM_USER_PDR;
							break;

						// Unmapped user types are reported as ENUM_USER_INVALID.
						default:
							break;
					}

					String talkerID=null;
					// A missing talker info or talker URI results in a null contact URI being
					// passed to the observer.
					if(talkerInfo != null)
					{
						talkerID=talkerInfo.getTalkerURI();
					}
					String uriConatctL = null;
					if(talkerID != null)
					{
						uriConatctL = talkerID;
					}

					getEngineObserver(CdeLifecycleManager.this).onVideoCallStatusChange(i_lConvId,callState,i_eVideoStatus,i_eVideoReason,userType,dissConnectReason,uriConatctL);
				}
				else
				{
					PocLogger.logVerboseFormat(getLifecycleClassName(),"-----  mEngineObserver = null --------");
				}
				PocLogger.logVerboseFormat(getLifecycleClassName(),"------ Exiting KN_OnVideoCallStatusChangeCB--------------");

			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}

		}
		@Override
		public void KN_OnVideoPullRequestIncomingCB(long lConvId, KN_CallInfo cinfo, KN_MCVDEO_PRIV_ANSWER_MODE kn_mcvdeo_priv_answer_mode)
		{
			try
			{
				PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnVideoCallIncomingCB : " + lConvId);
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					String uri = null;
					String displayName=null;
					String userName=null;
					CallType callType = CallType.ENUM_INVALID_CALL_TYPE;
					if(cinfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL)
					{
						callType = CallType.ENUM_ADHOC_GROUP_CALL;
					}
					else if (cinfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL)
					{
						callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
					}
					else if(cinfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL)
					{
						callType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
						// Only pre-arranged and broadcast group calls carry a called-party URI.
						// For every other type, uri stays null.
						uri=cinfo.getPCalledPartyId();
					}
					else if(cinfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL)
					{
						callType = CallType.ENUM_BROADCAST_GROUP_CALL;
						uri=cinfo.getPCalledPartyId();
					}
					KN_MemberIdentity originator = cinfo.getCallOriginator();
					displayName = cinfo.getDisplayName();
					KN_MemberIdentity nameSource = cinfo.getCallOriginator();
					if(nameSource!=null)userName= nameSource.getName();
					// The originator is dereferenced without a null check, even though the name
					// lookup above checks it. A null originator throws here, the catch logs it,
					// and the observer is never told about the request.
					String phonenumber = originator.getPhoneNumber();
					PocLogger.logVerboseFormat(getLifecycleClassName(),"Incoming call number = " + phonenumber);
					PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED callOriginator.getPhoneNumber "+originator.getPhoneNumber());

					// When a voice call is active but the client is unregistered or offline, the
					// app's pending incoming-call state is cleared before the video pull request
					// is passed on.
					if (FeatureFlags2.voiceCallFlag && PocMisc.getInstance().isActiveCall()) {
						if (!APIAgent.getInstance().isRegistered() || !ServiceState2.getInstance().isOnline()) {
							UIController.appState.setCallName(null);
							UIController.appState.setCallType(CallType.ENUM_INVALID_CALL_TYPE);
							UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
							if (PocSdk.Companion.getInstance().getAppListener() != null)
								PocSdk.Companion.getInstance().getAppListener()
										.notifyIncomingCallCleared();
						}
					}
					// The observer is only notified when a display name is present. Without one,
					// the request is logged and dropped.
					if ((displayName != null))
					{
						if(callType==CallType.ENUM_ADHOC_GROUP_CALL)
						{
							// Adhoc group calls pass on the part of the originator URI after the
							// first '+'. When there is no '+', indexOf gives -1, so substring(0)
							// returns the whole URI. For example, a URI with "+15551234" yields
							// "15551234". A null URI throws, and the catch below logs it and drops
							// the request.
							int plusIndex = originator.getUri().indexOf('+');
							String originatorNumber = originator.getUri().substring(plusIndex + 1);
							getEngineObserver(CdeLifecycleManager.this).onIncomingVideoPullRequest(displayName, originatorNumber, userName, lConvId, callType,
									uri, kn_mcvdeo_priv_answer_mode);
						}
						else {
							getEngineObserver(CdeLifecycleManager.this).onIncomingVideoPullRequest(displayName, originator.getPhoneNumber(), userName, lConvId, callType,
									uri, kn_mcvdeo_priv_answer_mode);
						}
					}
					else
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"--- callOriginator = null ----------");
					}
				}
			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}

		}

		@Override
		public void KN_OnVideoCallIncomingCB(long lConvId, KN_CallInfo cinfo, short i_iVideoCapable, KN_MCVDEO_PRIV_ANSWER_MODE i_eMode/*answer mode*/)
		{
			try
			{
				PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnVideoCallIncomingCB : " + lConvId);
				// When a voice call is active or the app is in use, any pending incoming-call
				// state in the UI is cleared first. The video call then takes its place.
				if (FeatureFlags2.voiceCallFlag && (PocMisc.getInstance().isActiveCall() || AppState.isAppActive())) {
					UIController.appState.setCallType(CallType.ENUM_INVALID_CALL_TYPE);
					UIController.appState.setCallName(null);
					UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
					if (PocSdk.Companion.getInstance().getAppListener() != null)
						PocSdk.Companion.getInstance().getAppListener().notifyIncomingCallCleared();
				}

				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					String uri = null;
					CallType callType = CallType.ENUM_INVALID_CALL_TYPE;
					// Call types other than these three stay ENUM_INVALID_CALL_TYPE, yet they are
					// still passed on to the observer if a display name is present.
					if(cinfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_VIDOE_CALL)
					{
						callType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
					}
					else if (cinfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL)
					{
						callType = CallType.ENUM_PRIVATE_VIDEO_CALL;
					}
					else if(cinfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_VIDEO_CALL)
					{
						callType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
						uri=cinfo.getPCalledPartyId();
					}
					KN_MemberIdentity originator = cinfo.getCallOriginator();
					String displayName = cinfo.getDisplayName();
					String username=null;
					KN_MemberIdentity nameSource = cinfo.getCallOriginator();
					if(nameSource!=null)username= nameSource.getName();
					// A null originator throws here, and the catch logs it and drops the call.
					String phonenumber = originator.getPhoneNumber();
					PocLogger.logVerboseFormat(getLifecycleClassName(),"Incoming call number = " + phonenumber);

					// The return value is discarded, so this call has no effect on what is passed
					// on.
					cinfo.getPCallSupplInfo();
					if ((displayName != null))
					{
						if(callType==CallType.ENUM_ADHOC_GROUP_VIDOE_CALL)
						{
							int plusIndex = originator.getUri().indexOf('+');
							String originatorNumber = originator.getUri().substring(plusIndex + 1);
							getEngineObserver(CdeLifecycleManager.this).incomingVideoCall(displayName, originatorNumber, username, lConvId, callType,
									uri, i_eMode);
						}
						else {
							getEngineObserver(CdeLifecycleManager.this).incomingVideoCall(displayName, originator.getPhoneNumber(), username, lConvId, callType,
									uri, i_eMode);
						}
					}
					else
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"--- callOriginator = null ----------");
					}
				}
			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}

		}

		@Override
		public void KN_OnVideoCallStatsChangeCB(long i_lConvId, String pI_sStatsChange, int iSize, VIDEO_STAT_INTO_TYPE_E i_statType)
		{
			PocLogger.logVerboseFormat(getLifecycleClassName(),"Entering KN_OnVideoCallStatsChangeCB");
			PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag,PocLogger.cdePltTag,"RETURNED KN_OnVideoCallStatsChangeCB : ");
			// Stats are only forwarded when the video stats setting is enabled and an app listener
			// exists. Otherwise they are dropped silently.
			if(  AppState.getSettingsStore().isVideoStatsEnabled() && PocSdk.Companion.getInstance().getAppListener() != null )
				PocSdk.Companion.getInstance().getAppListener().onVideoCallStats(pI_sStatsChange);
		}

		@Override
		public void KN_OnVideoCallIncomingExtdCB(long i_lConvId, SWIGTYPE_p_void i_hCallInfo)
		{
			// The wrapper is built with ownership false, so the Java object does not free the
			// native call info. That memory stays owned by the native side, and this wrapper must
			// not be kept past the callback.
			KN_MCVideoIncomingCallInfo kn=new KN_MCVideoIncomingCallInfo(SWIGTYPE_p_void.getCPtr(i_hCallInfo), false);
			// This runs outside the try, so an exception while wrapping the handle or reading the
			// call info reaches the native caller instead of being logged.
			KN_CallInfo cinfo=kn.getCallInfo();


			try
			{
				PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnVideoCallIncomingExtdCB : " + i_lConvId);
				if (FeatureFlags2.voiceCallFlag && (PocMisc.getInstance().isActiveCall() || AppState.isAppActive())) {
					UIController.appState.setCallType(CallType.ENUM_INVALID_CALL_TYPE);
					UIController.appState.setCallName(null);
					UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
					if (PocSdk.Companion.getInstance().getAppListener() != null)
						PocSdk.Companion.getInstance().getAppListener().notifyIncomingCallCleared();
				}
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					String uri = null;
					CallType callType = CallType.ENUM_INVALID_CALL_TYPE;
					if(cinfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_VIDOE_CALL)
					{
						callType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
					}
					else if (cinfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL)
					{
						callType = CallType.ENUM_PRIVATE_VIDEO_CALL;
					}
					else if(cinfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_VIDEO_CALL)
					{
						callType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
						uri=cinfo.getPCalledPartyId();
					}
					KN_MemberIdentity originator = cinfo.getCallOriginator();
					String displayName = cinfo.getDisplayName();
					String username = null;
					KN_MemberIdentity nameSource = cinfo.getCallOriginator();
					if (nameSource != null) username = nameSource.getName();
					String phonenumber = originator.getPhoneNumber();
					PocLogger.logVerboseFormat(getLifecycleClassName(), "Incoming call number = " + phonenumber);

					cinfo.getPCallSupplInfo();
					if ((displayName != null)){
						if (callType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL) {
							int plusIndex = originator.getUri().indexOf('+');
							String originatorNumber = originator.getUri().substring(plusIndex + 1);
							getEngineObserver(CdeLifecycleManager.this).incomingVideoCall(displayName, originatorNumber, username, i_lConvId, callType,
									uri, kn.getMode());
						} else {
							getEngineObserver(CdeLifecycleManager.this).incomingVideoCall(displayName, originator.getPhoneNumber(), username, i_lConvId, callType,
									uri, kn.getMode());
						}
					}
					else
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"--- callOriginator = null ----------");
					}
				}
			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}


		}

		@Override
		public void KN_OnVideoCallStatusChangeExtdCB(long i_lConvId, SWIGTYPE_p_void i_hCallInfo)
		{
			// As above, this wrapper does not own the native memory and is only valid for the
			// duration of this callback.
			KN_MCVideoCallStatusChangeInfo kn=new KN_MCVideoCallStatusChangeInfo(SWIGTYPE_p_void.getCPtr(i_hCallInfo),false);

			try
			{
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					CallState callState = CallState.ENUM_UNKNOWN;
					FloorState floorState = FloorState.ENUM_UNKNOWN;
					DisconnectReason endReason = DisconnectReason.DISCONNECT_REASON_INVALID;
					LoginInfo userType = LoginInfo.ENUM_USER_INVALID;

					switch(kn.getState())
					{
						case KN_ANSWERING:
							callState = CallState.ENUM_ANSWERING;
							break;

						case KN_CONNECTED:
							callState = CallState.ENUM_CONNECTED;
							break;

						case KN_DISCONNECTED:
							callState = CallState.ENUM_DISCONNECTED;
							break;

						case KN_DIALING:
							callState = CallState.ENUM_DIALING;
							break;

						case KN_HANGINGUP:
							callState = CallState.ENUM_HANGINGUP;
							break;

						case KN_RINGING:
							callState = CallState.ENUM_RINGING;
							break;

						case KN_FLOOR_CHANGE:
							callState = CallState.ENUM_FLOOR_CHANGE;
							break;

						case KN_RECONNECTING_CALL:
							NetworkState.networkDisconnectPending = true;
							callState = CallState.ENUM_RECONNECTING_CALL;
							break;
						case KN_RECONNECTING_CALL_PARTICIPANT:
							callState = CallState.ENUM_RECONNECTING_CALL_PARTICIPANT;
							break;
						case KN_CONNECTION_RESTORED:
							callState = CallState.ENUM_CONNECTION_RESTORED;
							break;
						default:
							break;
					}

					switch(kn.getUserType_e())
					{
						case KN_USER_NORMAL:
							userType = LoginInfo.ENUM_USER_NORMAL;
							break;

						case KN_USER_DISPATCHER:
							userType = LoginInfo.ENUM_USER_DISPATCHER;
							break;

						case KN_USER_SUPERVISOR:
							userType = LoginInfo.ENUM_USER_SUPERVISOR;
							break;

						case KN_USER_PDR:
							userType = LoginInfo.ENUM_USER_PDR;
							break;

						default:
							break;
					}

					 KN_VideoTalkerInfo talkerInfo = kn.getTalkerInfo();
					String talkerID=null;
					if(talkerInfo != null)
					{
						talkerID=talkerInfo.getTalkerURI();
					}
					String uriConatctL = null;
					if(talkerID != null)
					{
						uriConatctL = talkerID;
					}

					// Transmission status, reason and disconnect reason come from the extended
					// info. Apart from that, this mirrors KN_OnVideoCallStatusChangeCB.
					getEngineObserver(CdeLifecycleManager.this).onVideoCallStatusChange(i_lConvId,callState,kn.getTransStatus(),kn.getReason(),userType,kn.getVideoCallDissConnectReason(),uriConatctL);
				}
				else
				{
					PocLogger.logVerboseFormat(getLifecycleClassName(),"-----  mEngineObserver = null --------");
				}
				PocLogger.logVerboseFormat(getLifecycleClassName(),"------ Exiting KN_OnVideoCallStatusChangeExtdCB--------------");

			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}
		}
	}

}
