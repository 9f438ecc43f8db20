package obfuscated;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Video twin of CallHandlerPlugin: unpacks the video call plugin's arguments and hands them to
 * VideoCallHandler, which reaches the engine through CallsManager and CdeApi. Call ids travel as
 * "videoCallId", the key VideoCallHandler reports them under.
 */
public class VideoCallController {

	public String logTag = "VideoCallController";

	/**
	 * The instance is created when Holder is first touched, and get() always returns that one
	 * instance.
	 */
	public static class Holder {
		public final static VideoCallController INSTANCE = new VideoCallController();

		public static VideoCallController get() {
			return INSTANCE;
		}
	}

	/**
	 * A private or group call reads {"uri", "name", "callScreen"} at [0]; an adhoc call reads the
	 * member list ({"uri"} each) at [0] and the call object at [1], which may carry "participants".
	 * The CallType2 value is VideoCallHandler's call type (1 private, 2 group, 3 adhoc).
	 */
	public void makeCall(CallType2 callType, JSONArray params) {
		// Only JSONException is caught here. A missing key or index is logged and no call is made.
		try {
			VideoCallHandler handler = VideoCallHandler.getInstance();
			// An adhoc call sends the list of member uris with an empty single uri. Other call
			// types send a null list and a single "uri".
			if (callType == CallType2.ENUM_CALL_ADHOC_GROUP) {
				JSONArray members = params.getJSONArray(0);
				String[] uris = new String[members.length()];
				for (int i = 0; i < members.length(); i++) {
					uris[i] = members.getJSONObject(i).getString("uri");
				}
				JSONObject callData = params.getJSONObject(1);
				// If "participants" is present, the participant list is passed on as well. If not,
				// the call is made from the member uris alone.
				if (callData.has("participants")) {
					handler.makeVideoCallWithParticipants(callType.value, uris, "", callData.getString("name"),
							callData.getInt("callScreen"), callData.getJSONArray("participants"));
				} else {
					handler.makeVideoCall(callType.value, uris, "", callData.getString("name"), callData.getInt("callScreen"));
				}
			} else {
				JSONObject callData = params.getJSONObject(0);
				handler.makeVideoCall(callType.value, null, callData.getString("uri"), callData.getString("name"),
						callData.getInt("callScreen"));
			}
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in makeCall " + e.getMessage());
		}
	}

	/**
	 * Unlike the other requests, this one takes the object itself rather than an array. The id is
	 * read as a long.
	 */
	public void endCall(JSONObject params) {
		try {
			VideoCallHandler.getInstance().endCall(params.getLong("videoCallId"));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in endCall " + e.getMessage());
		}
	}

	public void resetCall() {
		PocLogger.logVerbose(logTag, "Called resetVideoCallInstance");
		VideoCallHandler.getInstance().resetAppRestartData();
	}

	/**
	 * params is ignored. Only the tone state is reset.
	 */
	public void resetTonePlay(JSONArray params) {
		APIAgent.resetTonePlay();
	}

	/**
	 * [0] true routes the call audio to the speaker, false away from it.
	 */
	public void toggleSpeaker(JSONArray params) {
		try {
			DroidApiManager.getInstance().requestRouting(params.getBoolean(0));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in toggleSpeaker " + e.getMessage());
		}
	}

	/**
	 * [0] {"audioInteractivityMode"}: the dual-audio mode for the same talker.
	 */
	public void setVideoCallParams(JSONArray params) {
		try {
			VideoCallHandler.getInstance().setDualAudioMode(params.getJSONObject(0).getInt("audioInteractivityMode"));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in setVideoCallParams " + e.getMessage());
		}
	}

	/**
	 * The id is read with getInt here, while accept and decline read it as a string.
	 */
	public void flipCamera(JSONArray params) {
		try {
			VideoCallHandler.getInstance().switchCamera(params.getJSONObject(0).getInt("videoCallId"));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in flipCamera " + e.getMessage());
		}
	}

	public void acceptIncomingCall(JSONArray params) {
		try {
			JSONObject callData = params.getJSONObject(0);
			VideoCallHandler.getInstance().acceptVideoCall(callData.getString("videoCallId"), callData.getInt("callScreen"));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in acceptIncomingCall " + e.getMessage());
		}
	}

	public void declineIncomingCall(JSONArray params) {
		try {
			VideoCallHandler.getInstance().declineVideoCall(params.getJSONObject(0).getString("videoCallId"));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in declineIncomingCall " + e.getMessage());
		}
	}

	/**
	 * [0] true shows the video surface again, false asks for it to be hidden and releases it while
	 * transmitting.
	 */
	public void setPlatformView(JSONArray params) {
		try {
			boolean show = params.getBoolean(0);
			// The hide flag is recorded before the surface is restarted or released, so PocMisc
			// already holds the new request while either step runs.
			PocMisc.getInstance().setHideSurfaceViewRequested(!show);
			if (show) {
				VideoCallHandler.getInstance().restartCameraPreview();
			} else {
				VideoCallHandler.getInstance().releaseSurfaceIfTransmitting();
			}
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in setPlatformView " + e.getMessage());
		}
	}

	/**
	 * [0] {"videoCallId", "requestType"}: 0 starts sending, 1 stops sending, 2 asks to receive,
	 * 3 is a supervisor override.
	 */
	public void requestMediaTransmission(JSONArray params) {
		try {
			JSONObject request = params.getJSONObject(0);
			String callId = request.getString("videoCallId");
			switch (request.getInt("requestType")) {
			case 0:
				VideoCallHandler.getInstance().requestStartMediaTransmission(callId);
				break;
			case 1:
				VideoCallHandler.getInstance().requestEndMediaTransmission(callId);
				break;
			case 2:
				VideoCallHandler.getInstance().requestReceiveMediaTransmission(callId);
				break;
			case 3:
				VideoCallHandler.getInstance().supervisorOverride(callId);
				break;
			// Any other value is only logged. No request reaches VideoCallHandler.
			default:
				PocLogger.logVerbose(logTag, "requestMediaTransmission: unknown request type");
				break;
			}
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in requestMediaTransmission " + e.getMessage());
		}
	}

	/**
	 * [0] {"videoCallId", "mode"}: mode 0 starts and 1 stops the outgoing stream.
	 */
	public void startStopStream(JSONArray params) {
		try {
			JSONObject request = params.getJSONObject(0);
			VideoCallHandler.getInstance().startStopStream(request.getInt("mode"), request.getString("videoCallId"));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in startStopStream " + e.getMessage());
		}
	}

	/**
	 * [0] {"videoCallId", "mode"}: the mute mode of the video call microphone.
	 */
	public void muteUnmuteMic(JSONArray params) {
		try {
			JSONObject request = params.getJSONObject(0);
			VideoCallHandler.getInstance().muteUnMuteVideoMic(request.getInt("mode"), request.getString("videoCallId"));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in muteUnmuteMic " + e.getMessage());
		}
	}

	/**
	 * [0] {"videoCallId", "mode"}: the pause mode of the video call speaker.
	 */
	public void toggleVideoSpeaker(JSONArray params) {
		try {
			JSONObject request = params.getJSONObject(0);
			VideoCallHandler.getInstance().pauseSpeakerForVideo(request.getInt("mode"), request.getString("videoCallId"));
		} catch (JSONException e) {
			PocLogger.logError(logTag, "Error in toggleVideoSpeaker " + e.getMessage());
		}
	}
}
