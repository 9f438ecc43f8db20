/*
 * Callback contract for call events: incoming calls with their IDs, group and type, call end,
 * state changes carrying floor status, disconnect reason, user mode and error code, and call info
 * as JSON.
 */
package obfuscated;

import com.kn.jni.KN_CallSupplInfo;

import org.json.JSONObject;

public interface CallEventListener {

    // Call related events
    void onCallIncoming(long callID, String callID_p, String callID_str, String groupID, int callType,
                        KN_CallSupplInfo physicalLocation);

    void onCallEnded(long callID, KN_CallSupplInfo physicalLocation);

    void onCallStateChanged(long callID, SessionState callState, FloorStatus floorStatus,
                            DisconnectReason disconnectReason, UserMode userMode, KN_CallSupplInfo physicalLocation, short errorCode);

    void onCallInfoReceived(JSONObject jsonData);

}
