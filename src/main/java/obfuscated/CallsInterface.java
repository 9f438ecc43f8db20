package obfuscated;

import com.kn.jni.KN_CallDetail;

/**
 * Calls service registered under InterfaceType.ENUM_CALLS_INTERFACE; CallsManager implements it
 * over the native engine.
 */
public interface CallsInterface {

    CallList getCallHistory();

    CallList getHistoryDetails();

    int getHistoryCount();

    ErrorCode deleteCallHistory();

    ErrorCode deleteThreadRecord(String tag, long xtime);

    ErrorCode deleteCallHistoryThread(String tag);

    ErrorCode endCall(KN_CallDetail callDetails);

    ErrorCode endCall(String callId);

    int getMaxAdhocMembers();

    boolean hasActiveCall();

    void setOutgoingCall(boolean call);

    boolean isFloorGranted();

    void clearHistory();

    CallList getHistoryRecords(CallType callType_Filter);

    CallList getHistoryDetailsByThread(String tag);

    ErrorCode rejectCall(long callId);

    ErrorCode answerCall(long callId);

    ErrorCode sendDtmf(long callId, String cDtmf);

    ErrorCode releaseFloor(String callId);

    ErrorCode requestFloor(String callId);

    ErrorCode requestPriorityFloor(String callId);
}
