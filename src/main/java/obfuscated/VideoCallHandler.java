/*
 * Drives video calls through the native CdeApi layer and keeps app-wide call state in step with
 * them. Outgoing calls go from makeVideoCall or makeVideoCallWithParticipants onto a worker
 * thread. A make* method then writes a call record into AppState and passes a VideoCallStarter to
 * initiateCall and attemptCall, which hand a success to processCallSuccess or a failure to
 * handleCallError. Incoming calls, pull requests and status changes arrive through the
 * VideoCallObserver methods. updateVideoCallStatus applies them one at a time, mirroring the
 * transmission status into PocMisc, notifying the UI, and tearing down surfaces and call records
 * on disconnect. The stored callId, isCameraBlocked and the PocMisc transmission status are shared
 * by all paths and gate the media, mute, speaker and camera requests.
 */
package obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MCVDEO_PRIV_ANSWER_MODE;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;
import com.kn.jni.KN_VIDEO_WINDOW_TYPE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.WindowHandle;
import com.fenmezo.jni.KodCameraInterface;
import com.fenmezo.mcvideo.ExternalCamera;
import com.fenmezo.mcvideo.KodCamera;
import com.fenmezo.mcvideo.edesix.EdesixCamera;
import com.fenmezo.mcvideo.videosource.VideoSource;
import com.fenmezo.mcvideo.videosource.VideoSourceList;
import com.fenmezo.mcvideo.videosource.VideoSourceManager;
import com.fenmezo.mcvideo.wgv300.wgv300;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A singleton whose constructor hands this instance to UIController as the video call status
 * observer, so the observer methods below share its fields with the request methods.
 */
public class VideoCallHandler implements VideoCallObserver {

	/**
	 * Log tag passed to every PocLogger call in this class.
	 */
	public final String TAG = "VideoCallHandler";

	/**
	 * The singleton reference
	 */
	public static VideoCallHandler instance = null;

	/**
	 * Set through setVideoSurface, then unset and cleared to null by the disconnect branch;
	 * releaseSurfaceIfTransmitting dereferences it, so it must be set whenever TX has started.
	 */
	public CameraController videoSurface;

	/**
	 * The current CDE call id, or -1 when there is no call. processCallSuccess,
	 * onVideoCallStatusChange and onIncomingVideoCall write it, and resetAppRestartData sets it
	 * back to -1. It is cast to int for the window, pause and resume CDE calls.
	 */
	public long callId = -1;

	/**
	 * Cleared on every disconnect. In the TX_STARTED floor change it decides whether the preview
	 * window is selected, and the orientation and restart methods need it to be set.
	 */
	public KodCameraInterface cameraInterface;

	/**
	 * Application Context
	 */
	public Context context = null;

	/**
	 * Local copy of the last transmission state applied by the floor change handling; the request
	 * methods read the copy kept in PocMisc, which this value is written into.
	 */
	public KN_VIDEO_TRANSMISSION_STATUS transmissionStatus = KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_UNKNOWN;

	/**
	 * Result of the last end call request
	 */
	public ErrorCode lastResult = ErrorCode.ENUM_FAILURE;

	/**
	 * Flag to indicate, if initialized
	 */
	public boolean ready = false;

	/**
	 * Driven by the camera availability callbacks registered in the constructor. When true, new
	 * outgoing calls are refused and a start-transmission request ends the call. On models where
	 * registration is skipped it stays false.
	 */
	public boolean isCameraBlocked = false;

	/**
	 * onVideoPullRequest compares the APIAgent audio mode with this value; the device vibrates
	 * when the mode differs from it or when the call mode is 2.
	 */
	public static String audioAlertSilent = "Silent";

	/**
	 * Video source selection menu
	 */
	public VideoSourceList videoSourceList = null;

	/**
	 * Stores the controller whose surface the disconnect branch and releaseSurfaceIfTransmitting
	 * release; after a disconnect it is null again until this is called.
	 */
	public void setVideoSurface(CameraController videoSurface) {
		this.videoSurface = videoSurface;
	}

	/**
	 * Interface CallStatusListener (notify)
	 */
	public interface CallStatusListener {
		/**
		 * Called by onVideoCallStatusChange after updateVideoCallStatus has returned, with the
		 * same id and state.
		 */
		void onStatusChanged(Long callId, CallState callState);
	}

	/**
	 * Return the VideoCallHandler instance (singleton)
	 * 
	 * @return
	 */
	public static VideoCallHandler getInstance() {

		// Created lazily on the first call. The constructor creates a Handler for the camera
		// callback, so that first call must come from a thread with a Looper unless the model
		// check returns early.
		if (instance == null) {
			instance = new VideoCallHandler();
		}
		return instance;
	}

	/**
	 * Set when the BWC feature set update failed and has to be retried
	 */
	public boolean bwcFsUpdateFailed = false;

	/**
	 * External camera type selected
	 */
	public ClientBootstrap extCamType = ClientBootstrap.Undefined;

	/**
	 * Pass the render surface to CDE
	 * 
	 * @param surfaceView
	 */
	public void setVideoWindow(SurfaceView surfaceView) {
		PocLogger.logVerboseFormat(TAG, "Passing the SurfaceView handler to CDE. KN_setVideoWindow.");
		// The native window handle wraps the Surface taken from the view's holder.
		WindowHandle windowHandle = new WindowHandle();
		windowHandle.setWindow(surfaceView.getHolder().getSurface());
		// The long callId is narrowed to int for this API; with no call this passes -1.
		CdeApi.KN_setVideoWindow((int) callId, KN_VIDEO_WINDOW_TYPE.MC_VIDEO_WINDOW_TYPE_RENDER, windowHandle);
		// A shared window stops the RX_INIT floor change from showing the render window again;
		// disconnect and session refresh set the flag back to false.
		PocMisc.getInstance().setWindowShared(true);
	}

	/**
	 * Constructor
	 * 
	 */
	public VideoCallHandler() {
		// Registration comes first, so the early return for the matched model still leaves this
		// instance registered as the observer.
		UIController.getInstance().setVideoCallStatusObserver(this);

		// This context is later used for the camera service, the cellular call receiver and the
		// video source menu.
		context = APIAgent.getInstance().getContextValue();

		// On models whose name contains this string no availability callback is registered, so
		// isCameraBlocked never changes from false.
		if (android.os.Build.MODEL.contains("sq80x")) {// Aware that it is Taurus will not listen to the callbacks
			PocLogger.logVerboseFormat(TAG, "Not Calling CameraManger Services for Taurus");
			return;
		}
		
		CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
		// The callback fires per camera id, so the flag reflects whichever camera was reported
		// last. The Handler passed with it delivers the callbacks on the constructing thread's
		// Looper.
		cameraManager.registerAvailabilityCallback(new CameraManager.AvailabilityCallback() {
		    @Override
		    public void onCameraAvailable(String cameraId){
		        super.onCameraAvailable(cameraId);
		        PocLogger.logVerboseFormat(TAG, "onCameraAvailable : ");
		        // Any camera becoming available clears the block.
		        isCameraBlocked=false;
		    }

		    @Override
		    public void onCameraUnavailable(String cameraId) {
		        super.onCameraUnavailable(cameraId);
		        PocLogger.logVerboseFormat(TAG, "onCameraUnavailable : ");
		        // Any camera becoming unavailable sets the block, which stops makeVideoCall and
		        // turns start requests into a disconnect.
		        isCameraBlocked=true;
		    }
		}, new Handler());
	}

	/**
	 * Update callback
	 * 
	 * @param statusListener
	 */
	public void setStatusListener(CallStatusListener statusListener) {
		// Only one listener is held: a later call replaces the earlier one, and null turns
		// notification off.
		this.statusListener = statusListener;
	}

	public CallStatusListener statusListener;

	/**
	 * Make adhoc group call
	 * 
	 * @param adhocNumbers
	 * @param videomode
	 * @param displayName
	 */
	public final void makeAdhocGroupCall(final String[] adhocNumbers, final int videomode, final String displayName) {

		try {

			// Both AppState fields point to one fresh array, so the videoCallId that attemptCall
			// adds to outgoingCallInfo is also visible through videoCallData.
			AppState.outgoingCallInfo = AppState.videoCallData = new JSONArray();
			JSONObject callObject1 = new JSONObject();
			callObject1.put("displayName", displayName);
			callObject1.put("mdn", "");
			callObject1.put("originatorName", "");
			callObject1.put("callType", GroupJsonParser.VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode());

			AppState.outgoingCallInfo.put(callObject1);

		} catch (Exception e) {

			// A JSON failure is only printed and the call is still dialled; attemptCall's
			// getJSONObject(0) then fails on the empty array, and only the id write is skipped.
			e.printStackTrace();
		}

		// The starter defers the dial, so initiateCall can let a connected external camera run it
		// with its own picker flag.
		initiateCall(new VideoCallStarter() {
			@Override
			public String start(Boolean preferCamera) {

				// Returns the call id string or null; null makes attemptCall read the service's
				// last error code.
				return getCallsService().makeAdhocGroupVideoCall(adhocNumbers, videomode, preferCamera);
			}
		});

	}

	/**
	 * Make adhoc group call with participants list
	 * 
	 * @param adhocNumbers
	 * @param videomode
	 * @param displayName
	 */
	public final void makeAdhocGroupCallWithParticipants(final String[] adhocNumbers, final int videomode, final String displayName,
			JSONArray participantList) {

		try {

			AppState.outgoingCallInfo = AppState.videoCallData = new JSONArray();
			JSONObject callObject1 = new JSONObject();
			callObject1.put("displayName", displayName);
			callObject1.put("mdn", "");
			callObject1.put("originatorName", "");
			callObject1.put("callType", GroupJsonParser.VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode());
			// Same record as makeAdhocGroupCall, plus the caller's participant array stored under
			// "participants".
			callObject1.put("participants", participantList);

			AppState.outgoingCallInfo.put(callObject1);

		} catch (Exception e) {

			e.printStackTrace();
		}

		initiateCall(new VideoCallStarter() {
			@Override
			public String start(Boolean showCameraPicker) {

				// The dial is identical to makeAdhocGroupCall: the participants reach only the
				// stored call record, not the calls service.
				return getCallsService().makeAdhocGroupVideoCall(adhocNumbers, videomode, showCameraPicker);
			}
		});

	}

	/**
	 * Starts a call and returns its id, or null on failure.
	 */
	public interface VideoCallStarter {
		/**
		 * Implementations return an id that processCallSuccess can parse with Long.decode, or null
		 * on failure; the flag is forwarded to the calls service.
		 */
		String start(Boolean showCameraPicker);
	}

	/**
	 * Kick off a call
	 * 
	 * @param starter
	 */
	public final void initiateCall(final VideoCallStarter starter) {

		KeyguardStateManager.getInstance().updateAppPushedState();

		// The external camera route needs API 29 or later and a CONNECTED service state.
		// ExternalCamera receives the predicate and is the one that calls it, getting
		// attemptCall's result back.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (ExternalCamera.getInstance() != null
				&& ExternalCamera.getInstance().getServiceState() == ExternalCamera.ConnectionState.CONNECTED)) {

			ExternalCamera.getInstance().initiateVideoCall(new Predicate<Boolean>() {
				@Override
				public boolean test(Boolean showCameraPicker) {

					return attemptCall(starter, showCameraPicker);
				}
			});
		} else {
			// Without that route the picker flag is false, so a successful start also makes the
			// back camera the active source.
			attemptCall(starter, false);
		}
	}

	/**
	 * Start the call and handle its result
	 * 
	 * @param starter
	 * @param showCameraPicker
	 * @return true if the call was started
	 */
	public final boolean attemptCall(final VideoCallStarter starter, boolean showCameraPicker) {

		// Launch the call
		final String callId = starter.start(showCameraPicker);

		// Success needs both a non-null id and a current call record; if outgoingCallInfo was
		// reset to null meanwhile, this takes the error path even though an id came back.
		if (callId != null && AppState.outgoingCallInfo != null) {

			try {
				// The id is stored as a string in the first record, the one the make* method
				// created.
				AppState.outgoingCallInfo.getJSONObject(0).put("videoCallId", callId);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// processCallSuccess parses the id into the callId field, notifies the UI and
			// registers the cellular call receiver.
			processCallSuccess(callId);

			// With no picker offered, the source manager falls back to the back camera, which
			// cameraIndexFromName maps to index 0.
			if (!showCameraPicker) {
				VideoSourceManager.getInstance().setActiveSource("Back Camera");
			}

			return true;

		} else { // Call start error

			// The service's last error code is read right after the failed start; handleCallError
			// maps it to a disconnect reason, notifies the UI and clears the call records.
			final KN_ERROR errorCode = getCallsService().getLastErrorCode();
			handleCallError(errorCode);
		}

		return false;
	}

	public void requestReceiveMediaTransmission(String callId) {

		// A null id returns before any native call.
		if (callId == null) {

			return;
		}

		try {
			// CDE reports its result through this native error holder, which get_enum_KN_ERROR
			// reads back as an int after the call.
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			PocLogger.logVerboseFormat(TAG, "requestReceiveMediaTransmission - Long.decode(callId) : " + Long.decode(callId));
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED requestReceiveMediaTransmission");
			// Long.decode accepts decimal, 0x hex and leading-zero octal strings, so "010" decodes
			// to 8. A malformed id throws NumberFormatException, which the catch only prints.
			CdeApi.KN_ReceiveMediaTransmission(Long.decode(callId), errorCode);
			int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
			// The result is only logged; no UI notification or state change follows either way.
			PocLogger.logDebugFormat(TAG, "requestReceiveMediaTransmission: " + errorCodeInt);
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED requestReceiveMediaTransmission--> errorCode:" + errorCodeInt);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reject an incoming video call
	 * 
	 * @param callId
	 */
	public void declineVideoCall(String callId) {

		if (callId == null) {

			return;
		}

		try {
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			PocLogger.logVerboseFormat(TAG, "CDE onVideoCallDeclined - Long.decode(callId) : " + Long.decode(callId));
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED onVideoCallDeclined");
			// The rejection's result is only logged; no call state is reset here.
			CdeApi.KN_RejectVideoCall(Long.decode(callId), errorCode);
			int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
			PocLogger.logDebugFormat(TAG, "onVideoCallDeclined: " + errorCodeInt);
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED onVideoCallDeclined--> errorCode:" + errorCodeInt);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Handle call success
	 * 
	 * @param accepted_callId
	 */
	public final void processCallSuccess(final String accepted_callId) {
		PocLogger.logVerboseFormat(TAG, "processCallSuccess : " + accepted_callId);
		// A null id leaves callId, the UI and the receiver untouched.
		if (accepted_callId != null) {
			// For example "42" sets callId to 42. This parse sits outside the try, so a malformed
			// id throws out to attemptCall and the caller of initiateCall.
			callId = Long.decode(accepted_callId);
			try {
				JSONObject callObject1 = new JSONObject();
				callObject1.put("videoCallId", callId);
				// The UI gets a minimal object carrying only the numeric videoCallId.
				UIController.getInstance().getNotificationState().notifyCallSuccess(callObject1);
			} catch (Exception ex) {
				PocLogger.logVerboseFormat(TAG, "processCallSuccess() Exception !!!" + ex.getMessage());
			}
			// The cellular call receiver is registered on each successful start.
			registerGsmCallListener();
		}

	}

	/**
	 * Notify the UI of the call start error
	 * 
	 * @param errorCode
	 */
	public final void handleCallError(final KN_ERROR errorCode) {

		int disconnectReason;

		// KN_INVALID_SIZE and KN_INVALID_MEMBER share one reason; every code not listed,
		// KN_SUCCESS included, becomes the unknown reason.
		switch (errorCode) {
		case KN_MEMBER_DND:
			disconnectReason = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_DND_USER.getCode();
			break;
		case KN_MEMBER_OFFLINE:
			disconnectReason = DisconnectReason.DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER.getCode();
			break;
		case KN_CANNOT_CALL_TO_SELF_MDN:
			disconnectReason = DisconnectReason.DISCONNECT_REASON_CANNOT_CALL_TO_SELF.getCode();
			break;
		case KN_NETWORK_ERROR:
			disconnectReason = DisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE.getCode();
			break;
		case KN_INVALID_SIZE:
		case KN_INVALID_MEMBER:
			disconnectReason = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER.getCode();
			break;
		case KN_HIGHER_PRIORITY_CALL_PENDING:
			disconnectReason = DisconnectReason.DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING.getCode();
			break;
		default:
			disconnectReason = DisconnectReason.DISCONNECT_REASON_UNKNOWN.getCode();
			break;
		}
		// Uses the callId field, which after a failed start still holds the previous value, or -1
		// after a reset.
		notifyVideoCallDisconnectToUI(callId, disconnectReason);

		// The reset comes after the notification, so the UI receives the id as it was before
		// callId returns to -1.
		resetAppRestartData();
	}

	/**
	 * Convenience accessor for the calls service
	 * 
	 * @return
	 */
	public final CallsManager getCallsService() {
		// The registry is queried on every call and the result cast to CallsManager, so that
		// interface type must be registered as a CallsManager or the cast throws.
		return (CallsManager) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
	}

	/**
	 * Make call
	 * 
	 * @param callType
	 * @param adhocMdn
	 * @param strGroupId
	 * @param displayName
	 * @param videomode
	 */

	public void makeVideoCall(final int callType, final String[] adhocMdn, final String strGroupId, final String displayName, final int videoMode) {
		// The call type picks the call: 1 private, 2 pre-arranged group, 3 ad hoc. strGroupId
		// carries the MDN for a private call and the group id for a group call.
		PocLogger.logVerboseFormat(TAG, "Entering makeVideoCall");
		// A blocked camera refuses the call at once. The camera-unavailable disconnect is sent
		// from a new thread with the current callId, so the caller does not run the UI
		// notification itself.
		if (isCameraBlocked) {

			new Thread(new Runnable() {
				@Override
				public void run() {

					notifyVideoCallDisconnectToUI(callId, DisconnectReason.DISCONNECT_REASON_CAMRERA_UNAVAILABLE.getCode());
					PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.errTag, PocLogger.pltUiTag, "CAMERA_UNAVAILABLE.");
				}
			}).start();

		} else {

			// The app window is closed on the calling thread before the dial work is queued.
			if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
				LifecyclePlugin.Instance.getInstance().getAppListener().closeWindow();
			}

			// Each call gets its own single-thread executor, so the make* method and its native
			// calls run off the caller's thread.
			final Executor executer = Executors.newSingleThreadExecutor();
			executer.execute(new Runnable() {
				@Override
				public void run() {
					PocLogger.logVerboseFormat(TAG, "MakeCall Thread Priority:" + Thread.currentThread().getPriority());
					// The sub LCD is updated only when the feature is enabled, the sub LCD is on
					// and it is not suppressed.
					if (FeatureFlags.enabled && (AppState.subLcdEnabled && !FeatureFlags.suppressed)) {
						if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null)
							LifecyclePlugin.Instance.getInstance().getPluginCallback().showVideoCall(callType, displayName);
					}

					switch (callType) {

					case 1:
						makePrivateVideoCall(strGroupId, displayName, videoMode);
						break;

					case 2:
						makeGroupVideoCall(strGroupId, displayName, videoMode);
						break;

					case 3:
						makeAdhocGroupCall(adhocMdn, videoMode, displayName);
						break;

					// Other values are only logged; no disconnect is reported to the UI.
					default:
						PocLogger.logVerboseFormat(TAG, "makeVideoCall() >> Invalid call type value!");
						break;
					}

				}
			});

		}
	}

	/**
	 * Make an adhoc group video call with a participants list
	 * 
	 * @param callType
	 * @param adhocMdn
	 * @param strGroupId
	 * @param displayName
	 * @param videoMode
	 * @param participantList
	 */
	public void makeVideoCallWithParticipants(final int callType, final String[] adhocMdn, final String strGroupId, final String displayName,
			final int videoMode, final JSONArray participantList) {
		// Same camera check, window close and worker thread as makeVideoCall, but only call type 3
		// is accepted, and the participant list goes into the stored call record.
		if (isCameraBlocked) {

			new Thread(new Runnable() {
				@Override
				public void run() {

					notifyVideoCallDisconnectToUI(callId, DisconnectReason.DISCONNECT_REASON_CAMRERA_UNAVAILABLE.getCode());
					PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.errTag, PocLogger.pltUiTag, "CAMERA_UNAVAILABLE.");
				}
			}).start();

		} else {

			if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
				LifecyclePlugin.Instance.getInstance().getAppListener().closeWindow();
			}

			final Executor executer = Executors.newSingleThreadExecutor();
			executer.execute(new Runnable() {
				@Override
				public void run() {
					PocLogger.logVerboseFormat(TAG, "MakeCall Thread Priority:" + Thread.currentThread().getPriority());
					if (FeatureFlags.enabled && (AppState.subLcdEnabled && !FeatureFlags.suppressed)) {
						if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null)
							LifecyclePlugin.Instance.getInstance().getPluginCallback().showVideoCall(callType, displayName);
					}

					if (callType != 3) {
						PocLogger.logVerboseFormat(TAG, "makeVideoCall() >> Invalid call type value!");
					} else {
						makeAdhocGroupCallWithParticipants(adhocMdn, videoMode, displayName, participantList);
					}
				}
			});

		}
	}

	/**
	 * Make private video call
	 * 
	 * @param mdn
	 * @param displayName
	 * @param videomode
	 */
	public final void makePrivateVideoCall(final String mdn, final String displayName, final int videomode) {
		try {

			String onlyMdn = null;
			int subStartIndex = -1;
			// Only the text after the first '+' is stored as the mdn: "x+123" stores "123", and
			// "123" is stored unchanged.
			subStartIndex = mdn.indexOf('+');
			AppState.outgoingCallInfo = AppState.videoCallData = new JSONArray();
			JSONObject callObject1 = new JSONObject();
			callObject1.put("displayName", displayName);
			if (subStartIndex != -1) {

				onlyMdn = mdn.substring(subStartIndex + 1);
				callObject1.put("mdn", onlyMdn);
			} else {
				callObject1.put("mdn", mdn);
			}

			callObject1.put("originatorName", "");
			callObject1.put("callType", GroupJsonParser.VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
			callObject1.put("groupId", "");

			AppState.outgoingCallInfo.put(callObject1);

		} catch (Exception e) {

			e.printStackTrace();
		}
		initiateCall(new VideoCallStarter() {
			@Override
			public String start(Boolean showCameraPicker) {

				// The calls service receives the mdn exactly as passed; the '+' stripping above
				// affects only the stored record.
				return getCallsService().makePrivateVideoCall(mdn, displayName, videomode, showCameraPicker);
			}
		});

	}

	/**
	 * Make group video call
	 * 
	 * @param groupId
	 * @param displayName
	 * @param videomode
	 */
	public final void makeGroupVideoCall(final String groupId, final String displayName, final int videomode) {

		try {

			AppState.outgoingCallInfo = AppState.videoCallData = new JSONArray();
			JSONObject callObject1 = new JSONObject();
			callObject1.put("displayName", displayName);
			callObject1.put("mdn", "");
			callObject1.put("originatorName", "");
			callObject1.put("callType", GroupJsonParser.VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode());
			// A group record carries the group id and an empty mdn.
			callObject1.put("groupId", groupId);

			AppState.outgoingCallInfo.put(callObject1);

		} catch (Exception e) {

			e.printStackTrace();
		}

		initiateCall(new VideoCallStarter() {
			@Override
			public String start(Boolean showCameraPicker) {

				// Dials a pre-arranged group call, passing the group id unchanged.
				return getCallsService().makePreArrangedGroupVideoCall(groupId, displayName, videomode, showCameraPicker);
			}
		});

	}

	/**
	 * End call
	 */
	public ErrorCode endCall(long callId) {
		// The result is kept in lastResult as well as returned. The id is sent as its decimal
		// string, so -1 is sent as "-1".
		lastResult = ((CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE))
				.endCall(Long.toString(callId));

		// Any result other than ENUM_SUCCESS is logged as a failure.
		if (lastResult == ErrorCode.ENUM_SUCCESS) {
			PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.ccdeTag, PocLogger.cdePltTag, "----- End call error code is SUCCESS.");
			PocLogger.logVerboseFormat(TAG, "End call error code is SUCCESS.");
		} else {
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "----- End call error code is FAILURE.");
			PocLogger.logVerboseFormat(TAG, "End call error code is FAILURE.");
		}

		return lastResult;
	}

	/**
	 * Must be set before setCameraPreviewOrientation or restartCameraPreview is called; the
	 * disconnect branch clears it again.
	 */
	public void setCameraInterface(KodCameraInterface cameraInterface) {
		this.cameraInterface = cameraInterface;
	}

	/**
	 * Dismisses only a menu that exists and is showing; with no menu this does nothing.
	 */
	public void dismissVideoSourceMenuAlt() {
		if (videoSourceList != null && videoSourceList.isPresented()) {
			videoSourceList.dismissVideoSourceSelectionMenu();
		}
	}

	/**
	 * Same check and effect as dismissVideoSourceMenuAlt.
	 */
	public void dismissVideoSourceMenu() {
		if (videoSourceList != null && videoSourceList.isPresented()) {
			videoSourceList.dismissVideoSourceSelectionMenu();
		}
	}

	public void releaseSurfaceIfTransmitting() {
		// Acts only while PocMisc reports an active call with TX started; videoSurface must be set
		// in that state.
		if (PocMisc.getInstance().isVideoCallActive() && PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {
			videoSurface.unsetSurfaceView();
		}
	}

	public void dismissPendingVideoCall() {
		// Forwards to the external camera only when one exists.
		if (ExternalCamera.getInstance() != null) {
			ExternalCamera.getInstance().dismissPendingVideoCall();
		}
	}

	/**
	 * Request CDE to stop the outgoing media transmission
	 * 
	 * @param callId
	 */
	public void requestEndMediaTransmission(String callId) {
		try {
			PocLogger.logVerboseFormat(TAG, "requestEndMediaTransmission - Long.decode(callId) : " + Long.decode(callId));

			// Only an active transmission can be ended; any other status stored in PocMisc makes
			// this call do nothing.
			if (PocMisc.getInstance().getTransmissionStatus() != KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {
				PocLogger.logVerboseFormat(TAG, "TX not started. Ignoring the request");
				return;
			}

			if (callId == null) {
				return;
			}
			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED requestEndMediaTransmission");
			// This method never changes the stored transmission status; only the floor change
			// handling in updateVideoCallStatus does.
			CdeApi.KN_EndMediaTransmissionReq(Long.decode(callId), errorCode);
			int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
			PocLogger.logVerboseFormat(TAG, "requestEndMediaTransmission: " + errorCodeInt);
			// A failure sends notifyMediaFailed with the id string; a success is only logged.
			if (KN_ERROR.swigToEnum(errorCodeInt) != KN_ERROR.KN_SUCCESS) {
				JSONObject callObject = new JSONObject();
				callObject.put("videoCallId", callId);
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED requestEndMediaTransmission--> errorCode:" + errorCodeInt);
				UIController.getInstance().getNotificationState().notifyMediaFailed(callObject);
			} else {
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED requestEndMediaTransmission--> errorCode:" + errorCodeInt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void requestStreamResume() {
		PocLogger.logVerboseFormat(TAG, "App came to foreground. Requesting for stream resume.");
		PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.pltCdeTag, "CALLED stopStreamOnPause");
		// Counterpart of pauseStreamOnBackground. The flag that method sets in PocMisc stays true
		// until resetAppRestartData clears it.
		CdeApi.KN_ResumeVideoOnAppFG((int) callId);
	}

	public int getStreamLevel() {

		// Returns the ROI X while receiving (RX_INIT or RX_STARTED), the video width while
		// transmitting, and 0 otherwise. For example, TX_STARTED with a 1280-wide video returns
		// 1280.
		if (PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_INIT
				|| PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED) {

			return PocMisc.getInstance().getRoiX();
		} else if (PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {

			return PocMisc.getInstance().getVideoWidth();
		}
		return 0;
	}

	public int getStreamLevelAlt() {

		// Mirrors getStreamLevel with the ROI Y and the video height; every other status returns
		// 0.
		if (PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_INIT
				|| PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED) {

			return PocMisc.getInstance().getRoiY();
		} else if (PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {

			return PocMisc.getInstance().getVideoHeight();
		}
		return 0;
	}

	/**
	 * Start (mode 0) or stop (mode 1) the outgoing stream
	 * 
	 * @param stream_mode
	 * @param callId
	 */
	public void startStopStream(int stream_mode, String callId) {

		PocLogger.logVerboseFormat(TAG, "startStopStream. Stream mode %d, videocallId %s", stream_mode, callId);

		// Mode 0 starts and mode 1 stops; any other mode is only logged.
		if (stream_mode == 0) {
			requestStartMediaTransmission(callId);
		} else if (stream_mode == 1) {
			requestEndMediaTransmission(callId);
		}
	}

	/**
	 * Request CDE to start the outgoing media transmission
	 * 
	 * @param callId
	 */
	public void requestStartMediaTransmission(String callId) {
		try {

			PocLogger.logVerboseFormat(TAG, "requestStartMediaTransmission - Long.decode(callId) : " + Long.decode(callId));

			// A blocked camera turns a start request into a camera-unavailable disconnect and an
			// end of the stored callId; the id passed in is used for neither.
			if (isCameraBlocked) {

				notifyVideoCallDisconnectToUI(this.callId, DisconnectReason.DISCONNECT_REASON_CAMRERA_UNAVAILABLE.getCode());
				endCall(this.callId);
			} else {

				// While TX_STARTED is stored, repeated start requests send nothing to CDE.
				if (PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {

					PocLogger.logVerboseFormat(TAG, "TX already started. Ignoring the request");
					return;
				}

				if (callId == null) {
					return;
				}

				SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED requestStartMediaTransmission");
				CdeApi.KN_StartMediaTransmissionReq(Long.decode(callId), errorCode);
				int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
				PocLogger.logVerboseFormat(TAG, "requestStartMediaTransmission: " + errorCodeInt);

				// A failure tells the UI through notifyMediaFailed; a success is only logged, and
				// TX_STARTED is recorded later by the floor change handling.
				if (KN_ERROR.swigToEnum(errorCodeInt) != KN_ERROR.KN_SUCCESS) {

					JSONObject callObject = new JSONObject();
					callObject.put("videoCallId", callId);
					PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED requestStartMediaTransmission--> errorCode:" + errorCodeInt);
					UIController.getInstance().getNotificationState().notifyMediaFailed(callObject);
				} else {

					PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED requestStartMediaTransmission--> errorCode:" + errorCodeInt);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plugin is ready to process (actively)
	 * 
	 * @param ready
	 */
	public void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * Return current call Id
	 * 
	 * @return
	 */
	public long getCallId() {
		return callId;
	}

	/**
	 * Accessor to estblish readiness
	 * 
	 * @return
	 */
	public boolean isReady() {
		return ready;
	}

	/**
	 * Video quality setting (AppState.videoQuality) pushed with the video settings.
	 */
	public int videoQuality = 0;

	public void setVideoQuality(int videoQuality) {
		this.videoQuality = videoQuality;
	}

	public void setDualAudioMode(int audioInteractivityMode) {
		try {
			PocLogger.logVerboseFormat(TAG, "Entering setDualAudioModeForSameTalker. Audio mode:" + audioInteractivityMode);
			int errorCodeInt = -1;

			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			// The mode is narrowed to short, so values outside the short range wrap; 65537 becomes
			// 1.
			CdeApi.KN_DualAudioForSameTalker((short) audioInteractivityMode, errorCode);
			errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
			PocLogger.logVerboseFormat(TAG, "KN_DualAudioForSameTalker: " + errorCodeInt);
			// The interaction type is saved only after CDE accepts the mode, so a rejected mode
			// leaves the stored setting unchanged.
			if (KN_ERROR.swigToEnum(errorCodeInt) == KN_ERROR.KN_SUCCESS) {

				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_DualAudioForSameTalker--> errorCode:" + errorCodeInt);
				SettingsManager.getInstance().setAudioInteractionType(audioInteractivityMode);
			} else {
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_DualAudioForSameTalker--> errorCode:" + errorCodeInt);
				PocLogger.logVerboseFormat(TAG, "Failed to set the DualAudioMode for Same talker" + errorCodeInt);
			}
		} catch (Exception e) {
			// Every exception is logged with its message and swallowed.
			PocLogger.logVerboseFormat(TAG, "Exception while setting the audio mode" + e.getMessage());
		}
	}

	public void setUserSelectedExtCam(final ClientBootstrap extCam) {

		PocLogger.logVerboseFormat(TAG, "setUserSelectedExtCam: " + extCam);

		// Choosing the type that is already selected does nothing.
		if (extCamType != extCam) {

			ClientBootstrap previous = extCamType;
			extCamType = extCam;

			// The feature set is forced to update only when switching to or from None; a switch
			// between two camera types skips it.
			if (previous == ClientBootstrap.None || extCam == ClientBootstrap.None) {

				updateBwcFsState(true);
			}

			// Camera teardown or creation runs on its own thread, after extCamType has already
			// changed.
			new Thread(new Runnable() {
				@Override
				public void run() {

					if (extCam == ClientBootstrap.None) {

						if (ExternalCamera.getInstance() != null) {

							// None releases the current external camera, if there is one.
							ExternalCamera.getInstance().release();
						}
					} else if (extCam == ClientBootstrap.Edesix) {

						// Only the object is constructed here; this class keeps no reference to
						// it.
						new EdesixCamera(context);
					} else if (extCam == ClientBootstrap.WatchGuard) {

						new wgv300();
					}
				}
			}).start();
		}
	}

	public void supervisorOverride(String callId) {
		try {
			PocLogger.logVerboseFormat(TAG, "supervisorOverrride - Long.decode(callId) : " + Long.decode(callId));

			// Acts only while receiving (RX_STARTED), and then sends the same end-transmission
			// request that requestEndMediaTransmission sends while transmitting.
			if (PocMisc.getInstance().getTransmissionStatus() != KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED) {
				PocLogger.logVerboseFormat(TAG, "RX not started. Ignoring the request");
				return;
			}

			if (callId == null) {
				return;
			}

			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED requestEndMediaTransmission");
			CdeApi.KN_EndMediaTransmissionReq(Long.decode(callId), errorCode);
			int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
			PocLogger.logVerboseFormat(TAG, "requestEndMediaTransmission: " + errorCodeInt);

			// A failure reaches the UI through notifyMediaFailed; a success is only logged.
			if (KN_ERROR.swigToEnum(errorCodeInt) != KN_ERROR.KN_SUCCESS) {

				JSONObject callObject1 = new JSONObject();
				callObject1.put("videoCallId", callId);
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED requestEndMediaTransmission--> errorCode:" + errorCodeInt);
				UIController.getInstance().getNotificationState().notifyMediaFailed(callObject1);
			} else {

				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED requestEndMediaTransmission--> errorCode:" + errorCodeInt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enable or disable the video call statistics in CDE
	 * 
	 * @param flag
	 */
	public void setVideoStatsEnabled(boolean flag) {
		try {
			PocLogger.logVerboseFormat(TAG, "Entering setVideoStatsEnabled. :" + flag);

			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			// true maps to 1 and false to 0; the CDE result is only logged.
			CdeApi.KN_EnableStatsForVideoCall((short) (flag ? 1 : 0), errorCode);
			int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
			PocLogger.logVerboseFormat(TAG, "setVideoStatsEnabled. error code: " + errorCodeInt);

		} catch (Exception e) {
			PocLogger.logVerboseFormat(TAG, "Exception while setting the audio mode" + e.getMessage());
		}
	}

	/**
	 * Mute or unmute the microphone of the video call
	 * 
	 * @param mute_mode
	 * @param callId
	 */
	public void muteUnMuteVideoMic(int mute_mode, String callId) {
		try {
			PocLogger.logVerboseFormat(TAG, "muteUnMuteVideoMic - callId: %d, mutemode:%d : ", Long.decode(callId), mute_mode);

			// Muting is honoured only while transmitting.
			if (PocMisc.getInstance().getTransmissionStatus() != KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {
				PocLogger.logVerboseFormat(TAG, "TX not started. Ignoring the request");
				return;
			}

			if (callId == null) {
				return;
			}

			short tempMuteMode = 0;
			// The mode is inverted for CDE: mute_mode 0 sends 1, and any other value, 5 for
			// instance, sends 0.
			if (mute_mode == 0) {
				tempMuteMode = 1;
			} else {
				tempMuteMode = 0;
			}

			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED muteUnMuteVideoMic");
			CdeApi.KN_MuteMicForVideo(Long.decode(callId), tempMuteMode, errorCode);
			int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
			PocLogger.logVerboseFormat(TAG, "muteUnMuteVideoMic: " + errorCodeInt);

			JSONObject callObject1 = new JSONObject();
			callObject1.put("videoCallId", callId);
			// The inverted value is written to PocMisc before the result is checked, so it changes
			// even when CDE fails.
			PocMisc.getInstance().setLcmsCount(tempMuteMode);
			if (KN_ERROR.swigToEnum(errorCodeInt) != KN_ERROR.KN_SUCCESS) {
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED muteUnMuteVideoMic--> errorCode:" + errorCodeInt);
				UIController.getInstance().getNotificationState().notifyMuteFailed(callObject1);
			} else {

				// muteStatus carries the inverted value sent to CDE, not the caller's mute_mode.
				callObject1.put("muteStatus", tempMuteMode);
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED muteUnMuteVideoMic--> errorCode:" + errorCodeInt);
				UIController.getInstance().getNotificationState().notifyMuted(callObject1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pause or resume the speaker of the video call
	 * 
	 * @param pauseMode
	 * @param callId
	 */
	public void pauseSpeakerForVideo(int pauseMode, String callId) {
		try {
			PocLogger.logVerboseFormat(TAG, "pauseSpeakerForVideo - callId: %d, pause mode:%d : ", Long.decode(callId), pauseMode);

			// Unlike muting, speaker pause needs RX_STARTED.
			if (PocMisc.getInstance().getTransmissionStatus() != KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED) {
				PocLogger.logVerboseFormat(TAG, "RX not started. Ignoring the request");
				return;
			}

			if (callId == null) {
				PocLogger.logVerboseFormat(TAG, "pauseSpeakerForVideo - videoCallId is null. returning");
				return;
			}

			short tempPauseMode = 0;
			// Same inversion as muting: pauseMode 0 sends 1 and any other value sends 0.
			if (pauseMode == 0) {
				tempPauseMode = 1;
			} else {
				tempPauseMode = 0;
			}

			SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED PauseSpeakerForVideo");
			CdeApi.KN_PauseSpeakerForVideo(Long.decode(callId), tempPauseMode, errorCode);
			int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
			PocLogger.logVerboseFormat(TAG, "PauseSpeakerForVideo: " + errorCodeInt);

			JSONObject callObject1 = new JSONObject();
			callObject1.put("videoCallId", callId);
			// Stored before the result is checked, as in muteUnMuteVideoMic.
			PocMisc.getInstance().setMapCount(tempPauseMode);
			if (KN_ERROR.swigToEnum(errorCodeInt) != KN_ERROR.KN_SUCCESS) {
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "pauseSpeakerForVideo" + errorCodeInt);
				UIController.getInstance().getNotificationState().notifySpeakerPauseFailed(callObject1);
			} else {
				// speakerStatus carries the inverted value that was sent.
				callObject1.put("speakerStatus", tempPauseMode);
				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "pauseSpeakerForVideo" + errorCodeInt);
				UIController.getInstance().getNotificationState().notifySpeakerPaused(callObject1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reset all variables
	 */
	public final void resetAppRestartData() {
		PocLogger.logVerboseFormat(TAG, "Inside ResetAppRestartData");
		// Clears the call records, the cached timestamp and the per-call PocMisc flags, then sets
		// callId to -1. transmissionStatus, videoSurface and cameraInterface are untouched; the
		// disconnect branch clears those itself.
		AppState.incomingCallInfo = null;
		// Both fields are nulled together because the make* methods point them at one array.
		AppState.outgoingCallInfo = AppState.videoCallData = null;
		AppState.cachedTimestamp = 0;
		PocMisc pocMiscInstance = PocMisc.getInstance();
		pocMiscInstance.setLocationFlag(false);
		pocMiscInstance.setMapCount(0);
		pocMiscInstance.setLcmsCount(0);
		pocMiscInstance.setLocalRecordingEnabled(false);
		pocMiscInstance.setPttVideoEnabled(false);
		pocMiscInstance.setSipSecure(false);
		pocMiscInstance.resetDefaults();
		pocMiscInstance.setHideSurfaceViewRequested(false);
		callId = -1;

	}

	public void notifyVideoCallDisconnectToUI(long videocallId, int reason) {
		try {
			JSONObject json = new JSONObject();
			json.put("videoCallId", videocallId);
			json.put("reason", reason);
			// isCameraBlocked in the message is true only for the camera-unavailable reason; the
			// field of the same name is not read.
			json.put("isCameraBlocked", false);
			if (reason == DisconnectReason.DISCONNECT_REASON_CAMRERA_UNAVAILABLE.getCode())
				json.put("isCameraBlocked", true);
			
			json.put("isFPOActive", APIAgent.fpoActive);
			
			UIController.getInstance().getNotificationState().notifyDisconnect(json);
		} catch (JSONException exp) {
			PocLogger.logVerboseFormat(TAG, "notifyVideoCallDisconnectToUI() Exception !!!" + exp.getMessage());
		}
	}

	/**
	 * Handle the video call status callbacks
	 * 
	 * @param callId
	 * @param callStatus
	 */
	@Override
	public void onVideoCallStatusChange(long callId, CallState callStatus, KN_VIDEO_TRANSMISSION_STATUS videoTransmissionStatus,
	KN_VIDEO_TRANSMISSION_STATUS_REASON videoTransmissionStatusReason, UserMode userType, int reason, String talkerName) {
		// Every status callback overwrites the stored callId with the id it carries, before any
		// state is updated.
		this.callId = callId;
		PocLogger.logVerboseFormat(TAG, "---- onVideoCallStatusChange: " + callId + " ---- callStatus:" + callStatus.getCode());
		PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.ccdeTag, PocLogger.cdePltTag, "---- onVideoCallStatusChange: " + callId + " ---- callStatus:" + callStatus.getCode());
		updateVideoCallStatus(callId, callStatus, videoTransmissionStatus, videoTransmissionStatusReason, userType, reason, talkerName);

		// The listener runs only after updateVideoCallStatus returns, so it sees the updated
		// AppState and PocMisc.
		if (statusListener != null) { // Only if a listener is set up
			statusListener.onStatusChanged(callId, callStatus);
		}
	}

	/**
	 * Update the application status on call status change
	 * 
	 * @param callId
	 * @param callStatus
	 */
	public final synchronized void updateVideoCallStatus(long callId, CallState callStatus, KN_VIDEO_TRANSMISSION_STATUS videoTransmissionStatus,
			KN_VIDEO_TRANSMISSION_STATUS_REASON videoTransmissionStatusReason, UserMode userType, int reason, String talkerName) {

		// The method is synchronized on this instance, so callbacks from several threads apply one
		// at a time. Every exception is logged and swallowed, so a failure part way leaves the
		// rest of that branch undone.
		try {
			PocLogger.logVerboseFormat(TAG, "Entering updateVideoCallStatus");
			// The session manager is told about every state before any branch runs.
			VideoSessionManager.getInstance().onVideoCallStatus(callStatus, talkerName);
			JSONObject callObject = new JSONObject();
			callObject.put("videoCallId", callId);
			if (callStatus == CallState.ENUM_CONNECTED) {
				// The connect time goes into AppState.cachedTimestamp, which resetAppRestartData
				// later zeroes.
				AppState.cachedTimestamp = System.currentTimeMillis();
				// The connected notification always reports camera 0.
				callObject.put("cameraId", 0);
				callObject.put("userType", userType.getCode());
				PocMisc.getInstance().setVideoCallActive(true);
				UIController.getInstance().getNotificationState().notifyVideoCallStatus(callObject);
				// The web view is attached only when video is enabled in the settings and an app
				// listener exists.
				if (AppState.getSettings().isVideoEnabled()) {
					final WebView webview = LifecyclePlugin.Instance.getInstance().getWebView();
					if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
						LifecyclePlugin.Instance.getInstance().getAppListener().attachWebView(webview);
					}
				}

			} else if (callStatus == CallState.ENUM_DISCONNECTED) {
				// Overlay handling on disconnect happens only with the emergency flag; it first
				// clears the displayed call info and hides the overlay.
				if (FeatureFlags.emergencyFlag) {
					UIController.callDisplayInfo.setCallType(CallType.ENUM_INVALID_CALL_TYPE);
					UIController.callDisplayInfo.setCallerName(null);
					UIController.callDisplayInfo.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
					if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
						LifecyclePlugin.Instance.getInstance().getAppListener().hideOverlay();
					}

					// Cancels a fixed CDE alarm id.
					APIAgent.getInstance().cancelCdeAlarm(679927L);
					final ClientType clientMode = AppState.getSettings().getClientMode();
					// Because && binds tighter than ||, the overlay returns for a radio handset or
					// cross-carrier client in radio call mode, or a handset or cross-carrier
					// client with an active call. Both are vetoed when the feature is enabled and
					// the device is locked.
					if ((((clientMode == ClientType.ENUM_PTT_RADIO_HANDSET) ||
							(clientMode == ClientType.ENUM_PTT_RADIO_CROSS_CARRIER)) &&
							AppState.isRadioCallMode() ||
							((clientMode == ClientType.ENUM_HANDSET_CLIENT)
									|| (clientMode == ClientType.ENUM_CROSS_CARRIER_CLIENT)) &&
									PocMisc.getInstance().isActiveCall())
							&& !(APIAgent.getInstance().isFeatureEnabled() && KeyguardStateManager.getInstance().isDeviceLocked())) {
						String callerName = null;
						int callType = -1;
						CallDirection direction = CallDirection.ENUM_DIR_UNKNOWN;
						// Caller info comes from incomingCallData, else outgoingCallData, or in
						// radio mode from AppState.cachedObject; these are separate from the
						// incomingCallInfo and outgoingCallInfo that this class writes.
						if (!AppState.isRadioCallMode()) {
							if (AppState.incomingCallData != null) {
								callerName = AppState.incomingCallData.getJSONObject(0).getString("displayName");
								callType = AppState.incomingCallData.getJSONObject(0).getInt("callType");
								direction = CallDirection.ENUM_RECEIVED;
							} else if (AppState.outgoingCallData != null) {
								callerName = AppState.outgoingCallData.getJSONObject(0).getString("displayName");
								callType = AppState.outgoingCallData.getJSONObject(0).getInt("callType");
								direction = CallDirection.ENUM_DIALLED;
							}
						} else {
							if (AppState.cachedObject != null) {
								callerName = AppState.cachedObject.getString("displayName");
								callType = AppState.cachedObject.getInt("callType");
								direction = CallDirection.ENUM_RECEIVED;
							}
						}
						CallType selectedCallType = CallType.ENUM_INVALID_CALL_TYPE;
						// Codes 1, 2 and 3 map to private, pre-arranged group and ad hoc; -1 or
						// any other code stays invalid.
						switch (callType) {
							case 1:
								selectedCallType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
								break;

							case 2:
								selectedCallType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
								break;

							case 3:
								selectedCallType = CallType.ENUM_ADHOC_GROUP_CALL;
								break;
						}

						UIController.callDisplayInfo.setCallType(selectedCallType);
						UIController.callDisplayInfo.setCallerName(callerName);
						UIController.callDisplayInfo.setCallDirection(direction);
						if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
							LifecyclePlugin.Instance.getInstance().getAppListener().showOverlay();
						}
					} else {
						// With no remaining call to show, AppState.clearCallState runs with false.
						AppState.clearCallState(false);
					}
				}
				// The initiation tone flag is cleared only when neither a regular nor an ambient
				// call is active.
				if (!PocMisc.getInstance().isActiveCall() && !PocMisc.getInstance().isAmbientCallActive())
					APIAgent.callInitiationToneInProgress = false;
				callObject.put("reason", reason);
				// The disconnect message carries the raw reason and the swig integer values of the
				// transmission status and its reason.
				callObject.put("transmissionStatus", videoTransmissionStatus.swigValue());
				callObject.put("transmissionReason", videoTransmissionStatusReason.swigValue());
				callObject.put("isFPOActive", APIAgent.fpoActive);
				PocLogger.logVerboseFormat(TAG, "videoCallDisconnected: " + callObject.toString());
				UIController.getInstance().getNotificationState().notifyDisconnect(callObject);
				// overlay changes
				if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
					LifecyclePlugin.Instance.getInstance().getAppListener().clearOverlay();
				}

				CallsInterface callsInterface = (CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
				// playInCallTones(-1) runs only when tones need not be kept, radio mode is off and
				// the calls interface reports no active call.
				if (!AppState.keepCallTones && !AppState.isRadioCallMode() && !callsInterface.hasActiveCall()) {
					DroidApiManager.getInstance().playInCallTones(-1L);
				}
				PocMisc.getInstance().setVideoCallActive(false);
				AppState.videoCallPending = false;
				if (AudioLoudnessManager.getInstance().isEnhanceAudioSupported())
					AudioLoudnessManager.getInstance().setPttCallStatus(AudioLoudnessManager.pttCallStatusFlag);
				PocMisc.getInstance().setHideSurfaceViewRequested(false);
				// The surface is released and dropped, so a new call needs setVideoSurface again.
				if (videoSurface != null) {
					videoSurface.unsetSurfaceView();
					videoSurface = null;
				}

				cameraInterface = null;
				// The source menu is dismissed and dropped; switchCamera builds a new one when it
				// is next needed.
				if (videoSourceList != null) {

					if (videoSourceList.isPresented()) {
						videoSourceList.dismissVideoSourceSelectionMenu();
					}
					videoSourceList = null;
				}
				VideoSourceManager.getInstance().setActiveSource("Back Camera");
				// Both the local and the PocMisc status return to UNKNOWN, so the media, mute and
				// speaker requests treat the call as idle.
				transmissionStatus = KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_UNKNOWN;
				PocMisc.getInstance().setTransmissionStatus(transmissionStatus);
				PocMisc.getInstance().setWindowShared(false);
				if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
					LifecyclePlugin.Instance.getInstance().getAppListener().resetWindow();
				}

				// Runs after the disconnect notification, so callId becomes -1 only after the UI
				// has been told.
				resetAppRestartData();
				if (FeatureFlags.enabled && (AppState.subLcdEnabled && !FeatureFlags.suppressed)) {

					if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
						LifecyclePlugin.Instance.getInstance().getPluginCallback().showCallState(1);

						// When another call is still active, the sub LCD is switched back to show
						// that call.
						if (PocMisc.getInstance().isActiveCall()) {
							String callerName = null;
							if (AppState.incomingCallData != null) {
								callerName = AppState.incomingCallData.getJSONObject(0).getString("displayName");
							} else if (AppState.outgoingCallData != null) {
								callerName = AppState.outgoingCallData.getJSONObject(0).getString("displayName");
							}
							LifecyclePlugin.Instance.getInstance().getPluginCallback().setRskText(StringResources.getInstance().getString("str_sub_lcd_end_call"));
							LifecyclePlugin.Instance.getInstance().getPluginCallback().setLskText("");
							LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(StringResources.getInstance().getString("str_ptt_call"));
							LifecyclePlugin.Instance.getInstance().getPluginCallback().setTalkerName(StringResources.getInstance().getString("str_idl_talker_name"));
							LifecyclePlugin.Instance.getInstance().getPluginCallback().setDisplayName(callerName);
							LifecyclePlugin.Instance.getInstance().getPluginCallback().notifySubLcdDisplay(1);
						}
					}
				}
				// The disconnect event goes out when the feature is off, when the activity came
				// from the background with the device unlocked, or when the device is locked with
				// the feature off. Reasons 486 and 487 never send it.
				if ((!APIAgent.getInstance().isFeatureEnabled() || KeyguardStateManager.getInstance().isActivityCameFromBackground("Toast") && !KeyguardStateManager.getInstance().isDeviceLocked()
						|| KeyguardStateManager.getInstance().isDeviceLocked() && !APIAgent.getInstance().isFeatureEnabled())
						&& reason != 486 && reason != 487) {
					if (LifecyclePlugin.Instance.getInstance().getEventCallback() != null) {
						LifecyclePlugin.Instance.getInstance().getEventCallback().notifyEvent(CallEvent.ENUM_VIDEO_CALL_DISCONNECTED);
					}
				}
			} else if (callStatus == CallState.ENUM_DIALING) {
				// Dialing marks a pending call and clears the ringing status.
				AppState.videoCallPending = true;
				GroupJsonParser.setVideoRingingStatus(false);
				if (AudioLoudnessManager.getInstance().isEnhanceAudioSupported())
					AudioLoudnessManager.getInstance().setPttCallStatus(AudioLoudnessManager.pttCallStateFlag);

			} else if (callStatus == CallState.ENUM_RINGING) {

				// Ringing clears the pending flag, sets the ringing status and marks the video
				// call active.
				AppState.videoCallPending = false;
				GroupJsonParser.setVideoRingingStatus(true);
				if (AudioLoudnessManager.getInstance().isEnhanceAudioSupported())
					AudioLoudnessManager.getInstance().setPttCallStatus(AudioLoudnessManager.pttCallStateFlag);

				UIController.getInstance().getNotificationState().notifyRinging(callObject);
				PocMisc.getInstance().setVideoCallActive(true);
			} else if (callStatus == CallState.ENUM_FLOOR_CHANGE) {
				PocLogger.logVerboseFormat(TAG, "ENUM_FLOOR_CHANGE: " + videoTransmissionStatus.swigValue());
				callObject.put("userType", userType.getCode());
				callObject.put("transmissionStatus", videoTransmissionStatus.swigValue());
				callObject.put("transmissionReason", videoTransmissionStatusReason.swigValue());
				callObject.put("callStatus", callStatus.getCode());
				String talkerInfo = "";
				if (talkerName != null) {
					talkerInfo = talkerName;
				}
				callObject.put("talkerInfo", talkerInfo);
				PocLogger.logVerboseFormat(TAG, "------ KN_OnVideoCallStatusChangeCB updateVideoTransmissionStatus data %s--talker name is %s------------", callObject.toString(),
						talkerName);
				UIController.getInstance().getNotificationState().notifyFloorChange(callObject);
				// This writes the previous local status into PocMisc. Matched branches below
				// overwrite it with the new status, while an unmatched status leaves PocMisc at
				// the old value.
				PocMisc.getInstance().setTransmissionStatus(transmissionStatus);
				GroupJsonParser.setVideoTalkerInfo(talkerInfo);
				if (videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {
					PocLogger.logVerboseFormat(TAG, "TX started set the preview");
					transmissionStatus = videoTransmissionStatus;
					PocMisc.getInstance().setTransmissionStatus(transmissionStatus);
					// The preview window is selected only when a camera interface has been set.
					if (cameraInterface != null) {

						if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
							LifecyclePlugin.Instance.getInstance().getAppListener().setWindowType(VideoWindowType.ENUM_VIDEO_WINDOW_PREVIEW);
							LifecyclePlugin.Instance.getInstance().getAppListener().refreshWindow();
						}
					}
					// A pending local recording flag, set by the reconnecting branch, reopens the
					// render window once and is then cleared.
					if (PocMisc.getInstance().isLocalRecordingEnabled()) {
						if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
							LifecyclePlugin.Instance.getInstance().getAppListener().showRenderWindow();
						}
						PocMisc.getInstance().setLocalRecordingEnabled(false);
					}

				} else if (videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_ENDED
						|| videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_ENDED
						|| videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_FLOOR_REVOKE) {
					// Any end of transmission or floor revoke activates the preview, stops the
					// camera and disables PTT video.
					PocLogger.logVerboseFormat(TAG, "RX/TX Ended or KN_TRANSMISSION_FLOOR_REVOKE happened.");
					transmissionStatus = videoTransmissionStatus;
					PocMisc.getInstance().setTransmissionStatus(transmissionStatus);
					if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
						LifecyclePlugin.Instance.getInstance().getAppListener().setPreviewActive(true);
					}

					KodCamera.getInstance().Stop();
					PocMisc.getInstance().setPttVideoEnabled(false);

				} else if (videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED
						|| videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_INIT) {
					PocLogger.logVerboseFormat(TAG, "RX started set the active call flag");
					PocMisc.getInstance().setVideoCallActive(true);
					transmissionStatus = videoTransmissionStatus;
					PocMisc.getInstance().setTransmissionStatus(transmissionStatus);
					// The render window type and PTT video are set only while the flag raised by
					// pauseStreamOnBackground is false.
					if (!PocMisc.getInstance().isSipSecure()) {
						if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
							LifecyclePlugin.Instance.getInstance().getAppListener().setWindowType(VideoWindowType.ENUM_VIDEO_WINDOW_RENDER);
						}

						PocMisc.getInstance().setPttVideoEnabled(true);
					}
					// RX_INIT also shows the render window unless setVideoWindow has already
					// shared it, and consumes any pending local recording flag.
					if (videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_INIT) {
						if (!PocMisc.getInstance().isWindowShared()) {
							if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
								LifecyclePlugin.Instance.getInstance().getAppListener().showRenderWindow();
							}
						}
						if (PocMisc.getInstance().isLocalRecordingEnabled()) {
							if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
								LifecyclePlugin.Instance.getInstance().getAppListener().showRenderWindow();
							}
							PocMisc.getInstance().setLocalRecordingEnabled(false);
						}

					}

				} else if (videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_VIDEO_CALL_RECONNECTING) {
					// Reconnecting stops the camera as an end does, then sets the local recording
					// flag so the next TX start or RX_INIT reopens the render window.
					PocLogger.logVerboseFormat(TAG, "KN_TRANSMISSION_VIDEO_CALL_RECONNECTING.");
					transmissionStatus = videoTransmissionStatus;
					PocMisc.getInstance().setTransmissionStatus(transmissionStatus);

					if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
						LifecyclePlugin.Instance.getInstance().getAppListener().setPreviewActive(true);
					}

					KodCamera.getInstance().Stop();
					PocMisc.getInstance().setPttVideoEnabled(false);
					PocMisc.getInstance().setLocalRecordingEnabled(true);
					// Tone 4 plays when the reconnect tone is enabled and either profile switching
					// is supported with floor events on, or it is unsupported and audio is
					// unsupported.
					if (SettingsManager.getInstance().isCallReconnectToneEnabled()
							&& ((DeviceSpecificConfiguration.isUserProfileSwitchSupported() && PocMisc.getInstance().isFloorEventsEnabled())
									|| (!DeviceSpecificConfiguration.isUserProfileSwitchSupported() && !DroidApiManager.getInstance().isAudioSupported()))) {

						if (!DeviceSpecificConfiguration.getModel().contains("AX1030") && !DeviceSpecificConfiguration.getModel().contains("AX570")
								&& !DeviceSpecificConfiguration.getModel().contains("Y360-U23")) {
							DeviceSpecificConfiguration.getModel().contains("RG220");
						}
						DroidApiManager.getInstance().playInCallTones(4L);
						AppState.reconnectTonePlayed = true;
					}
					try {
						JSONObject callObject1 = new JSONObject();
						callObject1.put("videoCallId", callId);
						callObject1.toString();
					} catch (Exception ex) {
						PocLogger.logVerboseFormat(TAG, "Exception in reconnectingVideoCallCB " + ex.getMessage());
					}
				} else if (videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_VIDEO_CALL_SESSION_REFRESH_IND) {
					// Clearing the shared flag lets the next RX_INIT show the render window again.
					PocLogger.logVerboseFormat(TAG, "KN_TRANSMISSION_VIDEO_CALL_SESSION_REFRESH_IND");
					transmissionStatus = videoTransmissionStatus;
					PocMisc.getInstance().setTransmissionStatus(transmissionStatus);
					PocMisc.getInstance().setWindowShared(false);
				} else if (videoTransmissionStatus == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_STOPPING_TX) {
					// Stopping TX records the status and activates the preview without stopping
					// the camera.
					transmissionStatus = videoTransmissionStatus;
					PocMisc.getInstance().setTransmissionStatus(transmissionStatus);
					if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
						LifecyclePlugin.Instance.getInstance().getAppListener().setPreviewActive(true);
					}
				}
			} else if (callStatus == CallState.ENUM_RECONNECTING_CALL) {
				// Reconnect state goes to the server listener rather than the notification state,
				// keyed by "callId" instead of "videoCallId".
				try {
					JSONObject callObject1 = new JSONObject();
					callObject1.put("callId", callId);
					callObject1.put("suppServCallType", "");
					UIController.getInstance().getServerListener().notifyReconnecting(callObject1);
				} catch (Exception ex) {
					PocLogger.logVerboseFormat(TAG, "Exception in reconnectingCallCB " + ex.getMessage());
				}

			} else if (callStatus == CallState.ENUM_CONNECTION_RESTORED) {
				try {
					JSONObject callObject1 = new JSONObject();
					callObject1.put("callId", callId);
					// The active bearer is included only when that feature flag is on.
					if (FeatureFlags.bearerTypeEnabled) {
						callObject1.put("bearerType", PocMisc.getInstance().getActiveBearer());
					}
					callObject1.put("suppServCallType", "");
					UIController.getInstance().getServerListener().notifyReconnectingComplete(callObject1);
				} catch (Exception ex) {
					PocLogger.logVerboseFormat(TAG, "Exception in reconnectingCompleteCB " + ex.getMessage());
				}

			}

		} catch (JSONException exp) {
			// JSON errors and all other exceptions are both only logged.
			PocLogger.logVerboseFormat(TAG, "---" + exp.getMessage());
		} catch (Exception e) {
			PocLogger.logVerboseFormat(TAG, "Exception " + e.getMessage());
		}

		PocLogger.logVerboseFormat(TAG, "------ Exiting updateVideoCallStatus -----");
	}

	public void updateBwcFsState(boolean forced) {

		// Runs when forced or when the last attempt failed, so a later unforced call retries a
		// failed update; a success clears the retry flag.
		if (forced || bwcFsUpdateFailed) {

			if (!CdeLifecycleManager.getInstance().setClientFeatureSet()) {
				PocLogger.logVerboseFormat(TAG, "BWC FS failed to update");
				bwcFsUpdateFailed = true;
			} else {
				PocLogger.logVerboseFormat(TAG, "BWC FS successfully updated");
				bwcFsUpdateFailed = false;
			}
		}
	}

	/**
	 * Accept a video call. A pull request goes through the external camera when its network is connected.
	 * 
	 * @param callId
	 * @param videomode
	 */
	public void acceptVideoCall(final String callId, final int videomode) {

		// The accept work is built as a thread that is started either here or by the external
		// camera.
		Thread acceptThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
					PocLogger.logVerboseFormat(TAG, "CDE onVideoCallAccepted - Long.decode(callId) : " + Long.decode(callId));
					PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED onVideoCallAccepted");
					// The last argument is 1 when an external camera exists and reports a
					// CONNECTED connection state, otherwise 0.
					CdeApi.KN_AcceptVideoCall(Long.decode(callId), errorCode, (ExternalCamera.getInstance() != null
							&& ExternalCamera.getInstance().getConnectionState() == ExternalCamera.ConnectionState.CONNECTED) ? (short) 1 : (short) 0);
					int errorCodeInt = CdeApi.get_enum_KN_ERROR(errorCode);
					PocLogger.logDebugFormat(TAG, "KN_AcceptVideoCall: " + errorCodeInt);

					PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED onVideoCallAccepted--> errorCode:" + errorCodeInt);

					JSONObject callObject1 = new JSONObject();
					callObject1.put("videoCallId", callId);
					// A success marks the call active, stores the connect time and notifies the
					// UI; a failure is only logged, with no UI notification.
					if (KN_ERROR.swigToEnum(errorCodeInt) == KN_ERROR.KN_SUCCESS) {
						AppState.cachedTimestamp = System.currentTimeMillis();
						PocMisc.getInstance().setVideoCallActive(true);
						// With the emergency flag on and the feature disabled, PocMisc is told the
						// call was auto-accepted from a notification.
						if (FeatureFlags.emergencyFlag && (!APIAgent.getInstance().isFeatureEnabled())) {
							PocMisc.getInstance().setAutoAcceptFromNotification(true);
						}
						PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED onVideoCallAccepted--> errorCode:" + errorCodeInt);
						UIController.getInstance().getNotificationState().notifyAccepted(callObject1);
						if (FeatureFlags.enabled && (AppState.subLcdEnabled)) {
							if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
								LifecyclePlugin.Instance.getInstance().getPluginCallback().setRskText(StringResources.getInstance().getString("str_sub_lcd_end_call"));
								LifecyclePlugin.Instance.getInstance().getPluginCallback().setLskText("");
								LifecyclePlugin.Instance.getInstance().getPluginCallback().notifySubLcdDisplay(1);
							}
						}
						// Video mode 0 also shows the render window once the accept succeeds.
						if (videomode == 0)
							if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
								LifecyclePlugin.Instance.getInstance().getAppListener().showRenderWindow();
							}
					} else {

						PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED onVideoCallAccepted--> errorCode:" + errorCodeInt);
					}
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// Mode 0, no external camera, or a network state other than CONNECTED starts the accept
		// now. Otherwise acceptIncomingPullRequest gets the thread and decides when it runs; this
		// test reads the network state, while the accept flag reads the connection state.
		if (videomode == 0 || ExternalCamera.getInstance() == null
				|| ExternalCamera.getInstance().getNetworkState() != ExternalCamera.ConnectionState.CONNECTED) {

			acceptThread.start();
			return;
		}

		ExternalCamera.getInstance().acceptIncomingPullRequest(acceptThread);
	}

	/**
	 * Handle an incoming video call indication
	 *
	 * @param callerID
	 * @param userData
	 * @param strGroupId
	 * @param callId
	 * @param callingType
	 * @param originatorName
	 * @param answerMode
	 */
	@Override
	public void onIncomingVideoCall(String callerID, String userData, String strGroupId, long callId, CallType callingType, String originatorName,
	KN_MCVDEO_PRIV_ANSWER_MODE answerMode) {
		// The cellular receiver is registered through CallsHandler here, not through this class's
		// registerGsmCallListener.
		CallsHandler.getInstance().registerGsmCallListener();
		AppState.videoCallIncoming = true;
		// Both fields get the built JSON. If it is null, the UI notification is skipped, but
		// callId is still stored.
		AppState.incomingCallInfo = AppState.videoCallData = GroupJsonParser.buildVideoCallJson(callerID, userData, strGroupId, callId, callingType, originatorName, answerMode);
		this.callId = callId;
		if (AppState.incomingCallInfo != null) {
			AppState.videoCallPending = true;
			UIController.getInstance().stopAudioRecorder();
			AppState.incomingCallHandled = false;
			if (AudioLoudnessManager.getInstance().isEnhanceAudioSupported())
				AudioLoudnessManager.getInstance().setPttCallStatus(AudioLoudnessManager.pttCallStateFlag);

			PocLogger.logSignal(PocLogger.uiTag, PocLogger.csk1Tag, PocLogger.pltUiTag, "CALLED RECEIVER_VIDEO_CALL_INCOMING. callId:" + callId);
			UIController.getInstance().getNotificationState().notifyIncomingCall(AppState.incomingCallInfo);

		}
		if (FeatureFlags.enabled && (AppState.subLcdEnabled && !FeatureFlags.suppressed)) {

			if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null)
				LifecyclePlugin.Instance.getInstance().getPluginCallback().showIncomingVideoCall(callingType, callerID);
		}

		if (ExternalCamera.getInstance() != null) {

			// The external camera is told about the call with the pull flag false.
			ExternalCamera.getInstance().handleIncomingVideoCall(callId, false);
		}
	}

	/**
	 * Handle an incoming video pull request
	 * 
	 * @param callerID
	 * @param userData
	 * @param strGroupId
	 * @param callId
	 * @param callingType
	 * @param originatorName
	 * @param answerMode
	 */
	@Override
	public void onVideoPullRequest(String callerID, String userData, String strGroupId, long callId, CallType callingType, String originatorName,
	KN_MCVDEO_PRIV_ANSWER_MODE answerMode) {
		PocLogger.logVerboseFormat(TAG, "Enering handleIncomingVideoPullRequest");
		// Unlike onIncomingVideoCall, this sets neither videoCallIncoming nor the stored callId.
		CallsHandler.getInstance().registerGsmCallListener();
		AppState.incomingCallInfo = AppState.videoCallData = GroupJsonParser.buildVideoCallJson(callerID, userData, strGroupId, callId, callingType, originatorName, answerMode);
		if (AppState.incomingCallInfo != null) {
			AppState.videoCallPending = true;
			UIController.getInstance().stopAudioRecorder();
			AppState.incomingCallHandled = false;
			if (AudioLoudnessManager.getInstance().isEnhanceAudioSupported())
				AudioLoudnessManager.getInstance().setPttCallStatus(AudioLoudnessManager.pttCallStateFlag);

			PocLogger.logSignal(PocLogger.uiTag, PocLogger.csk1Tag, PocLogger.pltUiTag, "CALLED RECEIVER_VIDEO_PULL_REQUEST");
			UIController.getInstance().getNotificationState().notifyPullRequest(AppState.incomingCallInfo);
			// Vibrates for 1000 ms when call vibration is on and either the audio mode is not
			// audioAlertSilent or the call mode is 2.
			if (SettingsManager.getInstance().isVibrateCallOn()
					&& (!APIAgent.getInstance().getAudioMode().equals(audioAlertSilent) || AppState.getSettings().getCallMode() == 2)) {

				DroidApiManager.getInstance().vibrate(1000);
			}
		}
		if (FeatureFlags.enabled && (AppState.subLcdEnabled && !FeatureFlags.suppressed)) {
			if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null)
				LifecyclePlugin.Instance.getInstance().getPluginCallback().showPrivateVideoCall(callerID);
		}
		if (ExternalCamera.getInstance() != null) {

			// The external camera is told about the call with the pull flag true.
			ExternalCamera.getInstance().handleIncomingVideoCall(callId, true);
		}
	}

	/**
	 * Pause the stream when the application goes to the background
	 */
	public void pauseStreamOnBackground() {

		if (PocMisc.getInstance().isVideoCallActive()) {

			PocLogger.logVerboseFormat(TAG, "App went to background. Requesting for stopping stream.");
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.pltCdeTag, "CALLED stopStreamOnPause");
			// The flag is raised before the pause, so RX handling skips the render window while
			// the app is in the background; all of this happens only while a video call is active.
			PocMisc.getInstance().setSipSecure(true);
			CdeApi.KN_PauseVideoOnAppBG((int) callId);
		}
	}

	/**
	 * Handle camera pause on device application pause
	 */
	public void stopCameraOnBackground() {

		if (PocMisc.getInstance().isVideoCallActive() && PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {

			PocLogger.logVerboseFormat(TAG, "App went to background. Stop the camera");
		}

	}

	/**
	 * Handle camera resume on device application resume
	 */

	public void startCameraOnForeground() {
		try {
			// Needs an active call, TX started and AppState.resumeCameraOnForeground; the preview
			// is restarted before the camera, and only when a camera interface is set.
			if (PocMisc.getInstance().isVideoCallActive()
					&& (PocMisc.getInstance().getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED && AppState.resumeCameraOnForeground)) {

				PocLogger.logVerboseFormat(TAG, "App came to foreground. Start the camera");
				if (cameraInterface != null) {
					cameraInterface.restartPreview();
					cameraInterface.restartCamera();
				}
			}

		} catch (Exception ex) {
			PocLogger.logVerboseFormat(TAG, "Exception in startCamera:" + ex.getMessage());
		}
	}

	/**
	 * Set the camera preview rotation angle based on the device orientation
	 */
	public void setCameraPreviewOrientation() {

		// Needs cameraInterface set; it is null before setCameraInterface and after any
		// disconnect.
		cameraInterface.setPreviewOrientation();
	}

	/**
	 * Restart the camera preview
	 */
	public void restartCameraPreview() {

		// Same precondition as setCameraPreviewOrientation.
		cameraInterface.restartPreview();
	}

	/**
	 * Register GSM Call Receiver.
	 */
	public void registerGsmCallListener() {
		PocLogger.logVerboseFormat(TAG, "registerGsmCallListener()");
		try {
			// Listens for the two app-defined cellular call actions, registered through
			// BroadcastUtils with the stored context.
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.fenmezo.ui.action.incoming_cellular_call");
			intentFilter.addAction("com.fenmezo.ui.action.cellular_call_ended");
			BroadcastUtils.registerReceiver(context, gsmCallReceiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
			PocLogger.logVerboseFormat(TAG, "unRegisterGsmCallListener() >> Error! " + e.getMessage());
		}
	}

	/**
	 * Gsm Call Receiver.
	 */
	public final BroadcastReceiver gsmCallReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				String action = intent.getAction();

			} catch (Exception e) {
				PocLogger.logThrowable(TAG, e);
			}
		}

	};

	/**
	 * Switch to another video source; with more than two sources the user picks one from a menu
	 * 
	 * @param callId
	 */
	public void switchCamera(int callId) {

		// Fewer than 2 sources does nothing, exactly 2 switches straight to the inactive one, and
		// more than 2 shows or hides a selection menu.
		int cameraCount = VideoSourceManager.getInstance().getAvailableSourceCount();

		if (cameraCount < 2) {

			PocLogger.logVerboseFormat(TAG, "switchCamera(): No other available camera (cameraCount=%d)", cameraCount);

			return;
		}

		if (cameraCount == 2) {

			final VideoSource source = VideoSourceManager.getInstance().getInactiveSource();
			if (source != null) {
				final String name = source.getId();
				PocLogger.logVerboseFormat(TAG, "switchCamera(): auto selected camera %s", name);
				// CDE is given the index first, then the manager's active source changes to the
				// same name.
				switchCameraSource(callId, cameraIndexFromName(name));
				VideoSourceManager.getInstance().setActiveSource(name);
			}

			return;
		}

		// The menu is built once and reused until a disconnect drops it.
		if (videoSourceList == null) {

			videoSourceList = new VideoSourceList(context);
		}

		// A second call while the menu is showing dismisses it instead.
		if (!videoSourceList.isPresented()) {

			// This path calls getAppListener() directly, so an app listener must exist for the
			// menu to open.
			videoSourceList.presentVideoSourceSelectionMenu(LifecyclePlugin.Instance.getInstance().getAppListener().getOverlayContainer(), new VideoSourceList.VideoSourceListSelection() {
				@Override
				public void onVideoSourceSelected(final String name) {
					PocLogger.logVerboseFormat(TAG, "switchCamera(): user selected camera %s", name);

					final VideoSource currentActiveSource = VideoSourceManager.getInstance().getCurrentActiveSource();

					// A switch happens when no source is active or this comparison finds the name
					// different from the active id. The menu is then dismissed after 100 ms on the
					// main looper, while choosing the active source dismisses it at once.
					if (currentActiveSource == null || name != currentActiveSource.getId()) {

						switchCameraSource(callId, cameraIndexFromName(name));
						VideoSourceManager.getInstance().setActiveSource(name);
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {

								videoSourceList.dismissVideoSourceSelectionMenu();
							}
						}, 100);
					} else {

						videoSourceList.dismissVideoSourceSelectionMenu();
					}
				}
			});

		} else {

			videoSourceList.dismissVideoSourceSelectionMenu();
		}
	}

	/**
	 * Returns 0 and 1 for the two built-in camera names and 2 for any other name, null included.
	 */
	public static int cameraIndexFromName(final String name) {
		// Do reference based name comparison
		if (name == "Back Camera") {
			return 0;
		} else if (name == "Front Camera") {
			return 1;
		} else {
			return 2;
		}
	}

	public final void switchCameraSource(final int callId, final int cameraIndex) {

		// Each switch runs KN_SwitchCamera on a new thread, so the caller returns at once and
		// switchCamera updates the active source before CDE has finished switching.
		final Runnable command = new Runnable() {
			@Override
			public void run() {

				CdeApi.KN_SwitchCamera(callId, cameraIndex);
			}
		};
		final Thread cmdThread = new Thread(command);
		cmdThread.start();
	}
}
