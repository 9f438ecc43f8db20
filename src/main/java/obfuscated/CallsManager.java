/*
 * Connects the app's call features to the native CdeApi layer. Each action method allocates a
 * native error holder, makes one CdeApi call and reads the status back with get_enum_KN_ERROR. It
 * then maps that status to an ErrorCode, to a decimal call-id string, or to null. Call history is
 * loaded into two shared Vectors, historyEntries (CallHistoryEntry objects) and callRecords
 * (CallDetail objects), and the anonymous CallList and CallIterator fields expose those Vectors
 * directly. Each loader first resets the matching iterator, which empties the Vector and rewinds
 * the index, and only then fills it. The singleton, lastErrorCode and outgoingCall are static, so
 * every caller shares them.
 */
package obfuscated;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_CALL_HIST_REC_DIR;
import com.kn.jni.KN_CALL_HIST_REC_FLAGS;
import com.kn.jni.KN_CALL_HIST_REC_TYPE;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallDetail;
import com.kn.jni.KN_CallHistCallParticipants;
import com.kn.jni.KN_CallHistRec;
import com.kn.jni.KN_CallHistRecDetails;
import com.kn.jni.KN_CallHistRecDetailsNew_Array;
import com.kn.jni.KN_CallHistRecNew_Array;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_Delivery_Report;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_MemberIdentity_Struct_Array;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;
import com.kn.jni.KN_StatusMessageValue;
import com.kn.jni.KN_UI_CALL_SCREEN;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;
import com.kn.jni.unsigned_intp;

import java.util.Vector;

import org.json.JSONObject;

/**
 * Besides the lazily created instance from getInstance, other instances can still be built with
 * new, but they all share the static error code and outgoing-call flag.
 */
public class CallsManager implements CallsInterface {
    /**
     * Elements are CallHistoryEntry objects: one per history thread added by getHistoryRecords, or
     * the single entry added by loadRecordDetails.
     */
    public final Vector<Object> historyEntries = new Vector<>();
    /**
     * Elements are CallDetail objects: one per record of a thread added by
     * getHistoryDetailsByThread, or the single detail added by loadRecordDetails.
     */
    public final Vector<CallRecord3> callRecords = new Vector<>();
    /**
     * One shared cursor over callRecords. Its index moves forward in next and goes back to 0 only
     * in reset, which also empties callRecords. A second pass over unchanged contents therefore
     * starts where the first pass stopped, and hasNext returns false at once.
     */
    public final CallIterator callRecordIterator = new CallIterator() {
        public int index = 0 ;
        @Override
        public Object next() {
            if(callRecords != null){
               // Returns the element at the current index and then advances. hasNext must pass
               // first, because Vector.get throws ArrayIndexOutOfBoundsException once the index
               // reaches size.
               return callRecords.get(index++);
            }

            return null;
        }

        @Override
        public boolean hasNext() {
            // True only while the index is inside the Vector and that slot holds a non-null
            // element. For contents [a, null, b] at index 1 this returns false, so b is never
            // reached.
            if( callRecords != null && index < callRecords.size() && callRecords.get(index) != null) {
                return true;
            }

            return false;
        }

        @Override
        public void reset() {
            // Reset is destructive: it empties callRecords as well as rewinding. The loaders
            // depend on this to start from an empty list.
            if(callRecords != null){
                callRecords.clear();
            }
            index = 0;
        }
    };

    /**
     * Same single-cursor rules as callRecordIterator, applied to historyEntries.
     */
    public final CallIterator historyIterator = new CallIterator() {
        public int index = 0 ;
        @Override
        public Object next() {
            if(historyEntries != null){
                // Same rule as the other iterator: check hasNext first, or Vector.get throws past
                // the end.
                return historyEntries.get(index++);
            }

            return null;
        }

        @Override
        public boolean hasNext() {

            if( historyEntries != null) {
                if(index < historyEntries.size()) {
                    if(historyEntries.get(index) != null) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void reset() {
            // Empties historyEntries as well as rewinding, which drops the result of the previous
            // load.
            if(historyEntries != null){
                historyEntries.clear();
            }
            index = 0;
        }
    };

    /**
     * Live view over historyEntries, returned by getCallHistory and getHistoryRecords. get reads
     * the Vector directly, so an index at or past size throws instead of returning null.
     */
    public final CallList historyList = new CallList() {

        @Override
        public Object get(int index) {
            if(historyEntries != null){
                return historyEntries.get(index);
            }
            return null;
        }

        @Override
        public void clear() {
            // Unlike historyIterator.reset, this clear leaves the iterator index where it was.
            if(historyEntries != null) {
                historyEntries.clear();
            }
        }

        @Override
        public int size() {
            if(historyEntries != null) {
                return historyEntries.size();
            }
            return 0;
        }

        @Override
        public CallIterator iterator() {
            // Hands out the one shared iterator, so every caller's loop moves the same index.
            return historyIterator;

        }
    };

    /**
     * Live view over callRecords, returned by getHistoryDetails and getHistoryDetailsByThread. It
     * follows the same rules as historyList.
     */
    public final CallList callRecordList = new CallList() {

        @Override
        public Object get(int index) {
            if(callRecords != null){
                return callRecords.get(index);
            }
            return null;
        }

        @Override
        public void clear() {
            if(callRecords != null) {
                callRecords.clear();
            }
        }

        @Override
        public int size() {
            if(callRecords != null) {
                return callRecords.size();
            }
            return 0;
        }

        @Override
        public CallIterator iterator() {
            // Returns the shared callRecordIterator, so it carries the same index rules as
            // historyList.iterator.
            return callRecordIterator;
        }
    };

    /**
     * Result of the most recent call-setup attempt. Each make*Call method sets it to KN_SUCCESS on
     * entry and to the native status when the native call fails. A null-argument early return or a
     * caught exception leaves it at KN_SUCCESS. No other method in this class writes it.
     */
    public static KN_ERROR lastErrorCode = KN_ERROR.KN_SUCCESS;
    
    /**
     * Public, static and assignable, so getInstance creates an object only while nothing has been
     * stored here.
     */
    public static CallsManager instance = null;
    /**
     * Read by hasActiveCall. In this class it is written only through setOutgoingCall, which each
     * successful make*Call path calls with true, except a remote ambient rejoin.
     */
    public static boolean outgoingCall = false;

    /**
     * Synchronized, so that concurrent first calls share a single created instance.
     */
    public synchronized static CallsManager getInstance() {
        if (instance == null) {
            instance = new CallsManager();
        }
        return instance;
    }

    /**
     * Read this right after a make*Call method returned null. A value of KN_SUCCESS at that point
     * means the argument was null or an exception was caught, not that the native layer refused.
     */
    public KN_ERROR getLastErrorCode() {
        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "mLastKnownErrorCode = "+lastErrorCode) ; 
        return lastErrorCode;
    }

    /**
     * Returns the live list without loading anything; it is empty until getHistoryRecords or
     * loadRecordDetails has filled it.
     */
    @Override
    public CallList getCallHistory() {
        return historyList;
    }

    /**
     * Returns the live detail list without loading anything; it is filled by
     * getHistoryDetailsByThread or loadRecordDetails.
     */
    @Override
    public CallList getHistoryDetails() {
        return callRecordList;
    }

    /**
     * Asks the native layer how many records the thread named by tag holds. The count is read from
     * the intp out-parameter whatever the status, which is only logged. getHistoryDetailsByThread
     * uses this count to size its native array and to bound its loop.
     */
    public static int getCallThreadCount(String tag) {
        int numOfCallRecords = 0;
        SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
        intp numberOfRecords = new intp();
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED testKN_GetNumOfCallHistThreadedCallRecs") ;
        CdeApi.KN_GetNumOfCallHistThreadedCallRecs(tag, numberOfRecords.cast(), p_Err);
        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "KN_GetNumOfCallHistThreadedCallRecs: Error code: " + CdeApi.get_enum_KN_ERROR(p_Err));
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED testKN_GetNumOfCallHistThreadedCallRecs--> errorCode:" + CdeApi.get_enum_KN_ERROR(p_Err)) ;
        // The value is taken from the out-parameter even when the native call reported an error.
        numOfCallRecords = numberOfRecords.value();
        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "Call Thread Count: " + numOfCallRecords);
        return numOfCallRecords;
    }

    /**
     * Counts history threads. A non-success status changes only the log tag, and the out value is
     * still returned. A thrown exception yields 0, which getHistoryRecords treats as empty
     * history.
     */
    @Override
    public int getHistoryCount() {
        try {
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            intp numberOfRecords = new intp();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED getNumberOfCallHistoryEntries");
            CdeApi.KN_GetNumOfCallHistThreads(numberOfRecords.cast(), p_Err);

            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "KN_GetNumOfCallHistThreads: Error code: " + CdeApi.get_enum_KN_ERROR(p_Err)) ;
            // The status is read as a swig int, then converted with swigToEnum so that it can be
            // compared against KN_ERROR constants.
            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getNumberOfCallHistoryEntries--> errorCode : " + errorCode);
            } else {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED getNumberOfCallHistoryEntries--> errorCode : " + errorCode);
            }
            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "Call History Count: " + numberOfRecords.value());
            // This count sizes the header array in getHistoryRecords.
            return numberOfRecords.value();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The three delete methods share KN_ClearAllCallHistRecs and differ only in which of its two
     * leading arguments they fill. This one passes null for both the tag and the record-id
     * pointer. Only KN_SUCCESS maps to ENUM_SUCCESS; any other status, or an exception, gives
     * ENUM_FAILURE.
     */
    @Override
    public ErrorCode deleteCallHistory() {
        try {
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED deleteCallHistory") ;
            CdeApi.KN_ClearAllCallHistRecs(null, null, p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED deleteCallHistory--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager", "KN_ClearAllCallHistRecs: " + errorCode) ;
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Deletes through KN_ClearAllCallHistRecs with both a thread tag and a record id. xtime
     * travels to the native layer by pointer, as the value of an unsigned_intp.
     */
    @Override
    public ErrorCode deleteThreadRecord(String tag, long xtime) {
        try {
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            unsigned_intp cId = new unsigned_intp();

            // assign stores xtime in the holder; cast below produces the pointer the native call
            // reads.
            cId.assign(xtime);

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED deleteThreadRecord") ;
            CdeApi.KN_ClearAllCallHistRecs(tag, cId.cast(), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_ClearAllCallHistRecs: " + errorCode) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED deleteThreadRecord--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Fills only the tag argument and leaves the record-id pointer null, which sits between
     * deleteCallHistory (neither argument) and deleteThreadRecord (both).
     */
    @Override
    public ErrorCode deleteCallHistoryThread(String tag) {
        try {
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED deleteCallHistoryThread") ;
            CdeApi.KN_ClearAllCallHistRecs(tag, null, p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_ClearAllCallHistRecs: " + errorCode) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED deleteCallHistoryThread--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Ends the call described by a native call-detail struct. A null struct is refused before any
     * native object is allocated. Apart from success, only KN_INVALID_CALL_ID gets its own
     * ErrorCode; every other status, and any exception, becomes ENUM_FAILURE.
     */
    @Override
    public ErrorCode endCall(KN_CallDetail callDetails) {
        try {
            if (callDetails == null) {
                return ErrorCode.ENUM_FAILURE;
            }

            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED endCall") ;
            CdeApi.KN_EndCall(callDetails, p_Err);
            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_EndCall: " + errorCode) ;
                // The success and invalid-id outcomes are logged under different signal tags,
                // cdePltTag with pluginCdeTag versus errTag.
                KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
                if (statusCode == KN_ERROR.KN_SUCCESS) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED endCall--> errorCode:" + errorCode) ;
                    return ErrorCode.ENUM_SUCCESS;
                } else if (statusCode == KN_ERROR.KN_INVALID_CALL_ID) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED endCall--> errorCode:" + errorCode) ;
                    return ErrorCode.ENUM_INVALID_CALL_ID;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Returns the native ad hoc group size limit unchanged. No error holder is involved, so a
     * failure cannot be told apart from a real limit.
     */
    @Override
    public int getMaxAdhocMembers() {
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED getMaxNoOfAllowedParticipantsForQuickGroupCall") ;
        int size = CdeApi.KN_GetMaxAdhocGrpSizeValue();
        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "--- KN_GetMaxAdhocGrpSizeValue: " + size) ;

        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getMaxNoOfAllowedParticipantsForQuickGroupCall--> size:" + size) ;
        return size;
    }

    /**
     * Starts a broadcast group call to groupId. It returns the native call id as a decimal string,
     * or null on a null groupId, a native failure (reason kept in lastErrorCode) or an exception.
     */
    public String makeBroadcastGroupCall(String groupId, String groupDisplayName, int uiCallScreen) {
        try {
            lastErrorCode = KN_ERROR.KN_SUCCESS;
            if (groupId == null) {
                return null;
            }
            // Only this setup path calls prepareForCall. It runs before the request is built and
            // before the native call, so it takes effect even when the call then fails.
            UIController.getInstance().prepareForCall();
            // Group calls name their target through the called-party id, so the member identity is
            // an empty struct with a count of 0.
            KN_CallInfo m_CallInfo = new KN_CallInfo();
            m_CallInfo.setCalltype(KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL);
            m_CallInfo.setPCalledPartyId(groupId);
            m_CallInfo.setPMemberIdentity(new KN_MemberIdentity());
            m_CallInfo.setPMemCount(0);
            KN_CallSupplInfo suppInfo = new KN_CallSupplInfo() ;
            // NONE marks a plain call rather than one of the supplementary services that
            // makeSupplServiceCall handles.
            suppInfo.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            m_CallInfo.setPCallSupplInfo(suppInfo);
            // A null display name is only logged, and the field keeps whatever the fresh
            // KN_CallInfo holds.
            if(groupDisplayName == null) {
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "------ Group Name is Null ------");
            }else {
                m_CallInfo.setDisplayName(groupDisplayName);
            }
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            // KN_MakeCall has two out-parameters. call_Id becomes the returned id, and cId is only
            // written to the log.
            unsigned_intp call_Id = new unsigned_intp() ;
            unsigned_intp cId = new unsigned_intp() ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, "CALLED makeBroadcastGroupCall") ;
            // uiCallScreen is converted through KN_UI_CALL_SCREEN.swigToEnum before the native
            // call.
            CdeApi.KN_MakeCall(m_CallInfo, call_Id.cast(), cId.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager", "makeBroadcastGroupCall: " + errorCode) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED makeBroadcastGroupCall--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                // The flag is set only after native success, so a failed attempt does not change
                // hasActiveCall.
                setOutgoingCall(true);
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","makeBroadcastGroupCall: cId" + cId.value()) ;
                // The unsigned value comes back as a long and is printed in base 10, so 42 becomes
                // "42". releaseFloor, requestFloor and endCall(String) read strings like this one
                // with Long.decode.
                return Long.toString(call_Id.value());
            } else {
                lastErrorCode = statusCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same request shape as makeBroadcastGroupCall but with the pre-arranged group type, and
     * without the prepareForCall step. It returns the call id string, or null with lastErrorCode
     * set on a native failure.
     */
    public String makePreArrangedGroupCall(String adhocGroupId, String groupDisplayName, int uiCallScreen) {
        try {
            lastErrorCode = KN_ERROR.KN_SUCCESS;
            if (adhocGroupId == null) {
                return null;
            }
            // The target is the group id passed in; the member identity stays empty with a count
            // of 0, as in every group setup.
            KN_CallInfo m_CallInfo = new KN_CallInfo();
            m_CallInfo.setCalltype(KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL);
            m_CallInfo.setPCalledPartyId(adhocGroupId);
            m_CallInfo.setPMemberIdentity(new KN_MemberIdentity());
            m_CallInfo.setPMemCount(0);
            KN_CallSupplInfo suppInfo = new KN_CallSupplInfo() ;
            suppInfo.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            m_CallInfo.setPCallSupplInfo(suppInfo);
            if(groupDisplayName == null) {
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "------ Group Name is Null ------");
            }else {
                m_CallInfo.setDisplayName(groupDisplayName);
            }
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            unsigned_intp call_Id = new unsigned_intp() ;
            unsigned_intp cId = new unsigned_intp() ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, PocLogger.kodPerfTag + " CALLED makePreArrangedGroupCall") ;
            CdeApi.KN_MakeCall(m_CallInfo, call_Id.cast(), cId.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager", "makePreArrangedGroupCall: " + errorCode) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED makePreArrangedGroupCall--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                setOutgoingCall(true);
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","makePreArrangedGroupCall: cId" + cId.value()) ;
                return Long.toString(call_Id.value());
            } else {
                lastErrorCode = statusCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Video variant of the pre-arranged group call. It goes through KN_MakeVideoCall, which has a
     * single id out-parameter, and passes externalCamera on through setUseExternalCamera.
     */
    public String makePreArrangedGroupVideoCall(String adhocGroupId, String groupDisplayName, int uiCallScreen, boolean externalCamera) {
        try {
            lastErrorCode = KN_ERROR.KN_SUCCESS;
            if (adhocGroupId == null) {
                return null;
            }
            KN_CallInfo m_CallInfo = new KN_CallInfo();
            m_CallInfo.setCalltype(KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_VIDEO_CALL);
            m_CallInfo.setPCalledPartyId(adhocGroupId);
            m_CallInfo.setPMemberIdentity(new KN_MemberIdentity());
            m_CallInfo.setPMemCount(0);
            // Copies the externalCamera argument into the request as given.
            m_CallInfo.setUseExternalCamera(externalCamera);
            KN_CallSupplInfo suppInfo = new KN_CallSupplInfo() ;
            suppInfo.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);

            if(groupDisplayName == null) {
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "------ Group Name is Null ------");
            }else {
                m_CallInfo.setDisplayName(groupDisplayName);
            }
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            unsigned_intp call_Id = new unsigned_intp() ;

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, "CALLED makePreArrangedGroupVideoCall") ;
            // Unlike KN_MakeCall, there is no second id out-parameter, so nothing beyond the call
            // id is logged on success.
            CdeApi.KN_MakeVideoCall(m_CallInfo, call_Id.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","makePreArrangedGroupVideoCall: " + errorCode) ;

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED makePreArrangedGroupVideoCall--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS ) {

                setOutgoingCall(true);

                // On success this returns the same decimal call-id string as the voice setups.
                return Long.toString(call_Id.value());
            } else {
                lastErrorCode = statusCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts an ad hoc group call whose members are the URIs in arrayOfMembers. A null or empty
     * array returns null before any native allocation, which leaves lastErrorCode at KN_SUCCESS.
     */
    public String makeAdhocGroupCall(String[] arrayOfMembers, int uiCallScreen ) {
        try {
            lastErrorCode = KN_ERROR.KN_SUCCESS;
            if (arrayOfMembers == null) {
                return null;
            }
            // An empty array is rejected here as well, so the native struct array below is never
            // sized 0.
            if (arrayOfMembers.length == 0) {
                return null;
            }

            // The native array is sized to the member count and filled slot by slot. Three URIs,
            // for example, fill slots 0 to 2 and give a count of 3 at setPMemCount.
            KN_MemberIdentity_Struct_Array memberIdentityStructArray = new KN_MemberIdentity_Struct_Array(arrayOfMembers.length);
            for (int i = 0; i < arrayOfMembers.length; i++) {
                KN_MemberIdentity m_MemIdentity = new KN_MemberIdentity();
                m_MemIdentity.setUri(arrayOfMembers[i]);
                memberIdentityStructArray.setitem(i, m_MemIdentity);
            }

            // No called-party id is set for ad hoc calls: the member array itself is the target.
            KN_CallInfo m_CallInfo = new KN_CallInfo();
            m_CallInfo.setCalltype(KN_CALL_TYPE.KN_ADHOC_GROUP_CALL);
            // The pointer from cast and the count must describe the same array, so both come from
            // arrayOfMembers.length.
            m_CallInfo.setPMemberIdentity(memberIdentityStructArray.cast());
            m_CallInfo.setPMemCount(arrayOfMembers.length);
            KN_CallSupplInfo suppInfo = new KN_CallSupplInfo() ;
            suppInfo.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            m_CallInfo.setPCallSupplInfo(suppInfo);
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            unsigned_intp call_Id = new unsigned_intp();
            unsigned_intp cId = new unsigned_intp() ;

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, "CALLED makeAdhocGroupCall") ;
            CdeApi.KN_MakeCall(m_CallInfo, call_Id.cast(), cId.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_MakeCall: " + errorCode) ;


            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED makeAdhocGroupCall--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {

                setOutgoingCall(true);
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","makeAdhocGroupCall: cId" + cId.value()) ;
                return Long.toString(call_Id.value());
            } else {
                lastErrorCode = statusCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Video variant of makeAdhocGroupCall, with the same null and empty checks and the same member
     * array. It uses KN_MakeVideoCall with one id out-parameter and passes externalCamera on.
     */
    public String makeAdhocGroupVideoCall(String[] arrayOfMembers, int uiCallScreen, boolean externalCamera) {
        try {
            lastErrorCode = KN_ERROR.KN_SUCCESS;
            if (arrayOfMembers == null) {
                return null;
            }
            if (arrayOfMembers.length == 0) {
                return null;
            }

            KN_MemberIdentity_Struct_Array memberIdentityStructArray = new KN_MemberIdentity_Struct_Array(arrayOfMembers.length);
            for (int i = 0; i < arrayOfMembers.length; i++) {
                KN_MemberIdentity m_MemIdentity = new KN_MemberIdentity();
                m_MemIdentity.setUri(arrayOfMembers[i]);
                memberIdentityStructArray.setitem(i, m_MemIdentity);
            }

            KN_CallInfo m_CallInfo = new KN_CallInfo();
            m_CallInfo.setCalltype(KN_CALL_TYPE.KN_ADHOC_GROUP_VIDOE_CALL);
            m_CallInfo.setPMemberIdentity(memberIdentityStructArray.cast());
            m_CallInfo.setPMemCount(arrayOfMembers.length);
            // The camera choice is the only request field the voice ad hoc setup does not set.
            m_CallInfo.setUseExternalCamera(externalCamera);
            KN_CallSupplInfo suppInfo = new KN_CallSupplInfo() ;
            suppInfo.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            unsigned_intp call_Id = new unsigned_intp();

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, "CALLED makeAdhocGroupVideoCall") ;
            // KN_MakeVideoCall takes a single id out-parameter, so no cId is allocated for this
            // path.
            CdeApi.KN_MakeVideoCall(m_CallInfo, call_Id.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","makeAdhocGroupVideoCall: " + errorCode) ;

            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            // The RETURNED signal is logged here on both branches: under pluginCdeTag on success
            // and under errTag on failure.
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED makeAdhocGroupVideoCall--> errorCode:" + errorCode);
                setOutgoingCall(true);
                return Long.toString(call_Id.value());
            } else {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED makeAdhocGroupVideoCall--> errorCode:" + errorCode);
                lastErrorCode = statusCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts a one-to-one private call to uri and returns the call id string, or null. On a native
     * failure the reason is kept in lastErrorCode.
     */
    public String makeOneToOneCall(String uri, int uiCallScreen, boolean fullDuplexCall) {
        try {
            lastErrorCode = KN_ERROR.KN_SUCCESS;
            if (uri == null) {
                return null;
            }
            
            KN_CallInfo m_CallInfo = new KN_CallInfo();
            m_CallInfo.setCalltype(KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL);
            m_CallInfo.setPCalledPartyId(uri);
            m_CallInfo.setPMemberIdentity(new KN_MemberIdentity());
            m_CallInfo.setPMemCount(0);
            KN_CallSupplInfo suppInfo = new KN_CallSupplInfo();
            suppInfo.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            m_CallInfo.setPCallSupplInfo(suppInfo);
            // Only true sets the full-duplex flag, as the short 1. False leaves the field at
            // whatever the fresh KN_CallInfo holds.
            if(fullDuplexCall){
                m_CallInfo.setIsFullDuplexCall((short) 1);
            	
            }
            
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            unsigned_intp call_Id = new unsigned_intp();
            // As in the group setups, cId is only logged and call_Id is what the caller receives.
            unsigned_intp cId = new unsigned_intp();

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, PocLogger.kodPerfTag + " CALLED makePrivateCall") ;
            CdeApi.KN_MakeCall(m_CallInfo, call_Id.cast(), cId.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_MakeCall: " + errorCode) ;

            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED makePrivateCall--> errorCode:" + errorCode) ;
                setOutgoingCall(true);
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","makePrivateCall: cId" + cId.value()) ;
                return Long.toString(call_Id.value());
            } else {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED makePrivateCall--> errorCode:"+errorCode) ;
                lastErrorCode = statusCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Starts a private video call to m_calledTag. m_calledName is passed to setDisplayName even
     * when null, whereas the group setups skip a null name. It returns the call id string, or null
     * with lastErrorCode set on a native failure.
     */
    public String makePrivateVideoCall(String m_calledTag, String m_calledName, int uiCallScreen, boolean externalCamera) {
        try {
            lastErrorCode = KN_ERROR.KN_SUCCESS;
            if (m_calledTag == null) {
                return null;
            }
            KN_CallInfo m_CallInfo = new KN_CallInfo();
            m_CallInfo.setCalltype(KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL);
            m_CallInfo.setPCalledPartyId(m_calledTag);
            // There is no null check on the name before it reaches the native struct.
            m_CallInfo.setDisplayName(m_calledName);
            m_CallInfo.setPMemberIdentity(new KN_MemberIdentity());
            m_CallInfo.setPMemCount(0);
            m_CallInfo.setUseExternalCamera(externalCamera);
            KN_CallSupplInfo suppInfo = new KN_CallSupplInfo() ;
            suppInfo.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            unsigned_intp call_Id = new unsigned_intp();

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, "CALLED makePrivateVideoCall cal type:"+m_CallInfo.getCalltype().ordinal()) ;
            // KN_MakeVideoCall takes one id out-parameter, as in the other video setups.
            CdeApi.KN_MakeVideoCall(m_CallInfo, call_Id.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","makePrivateVideoCall: " + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED -> makePrivateVideoCall "+errorCode) ;
                setOutgoingCall(true);
                return Long.toString(call_Id.value());
            } else {

                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED -> makePrivateVideoCall Error : "+errorCode) ;
                lastErrorCode = statusCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Places a call described by JSON. callType, uri, callScreen and suppServCallType are required
     * and converted with swigToEnum; further keys depend on the supplementary type. A missing
     * required key makes the org.json getter throw, which the catch turns into a null return with
     * lastErrorCode still KN_SUCCESS.
     */
    public String makeSupplServiceCall(JSONObject jsonObject) {
        try {
            lastErrorCode = KN_ERROR.KN_SUCCESS;

            // The ints are swig values, converted below through KN_CALL_TYPE and
            // KN_SUPPL_SERV_CALL_TYPE swigToEnum.
            int callType = jsonObject.getInt("callType");
            String uri = jsonObject.getString("uri");
            int uiCallScreen = jsonObject.getInt("callScreen");
            int suppServCallType = jsonObject.getInt("suppServCallType");
            KN_CALL_TYPE kn_callType = KN_CALL_TYPE.swigToEnum(callType);
            KN_SUPPL_SERV_CALL_TYPE kn_suppServCallType = KN_SUPPL_SERV_CALL_TYPE.swigToEnum(suppServCallType);

            if (uri == null) {
                return null;
            }

            KN_CallInfo m_CallInfo = new KN_CallInfo();
            m_CallInfo.setCalltype(kn_callType);
            m_CallInfo.setPCalledPartyId(uri);
            m_CallInfo.setPMemberIdentity(new KN_MemberIdentity());
            m_CallInfo.setPMemCount(0);
            KN_CallSupplInfo suppInfo = new KN_CallSupplInfo();
            suppInfo.setESuppServCallType(kn_suppServCallType);

            // The switch reads back the value just stored, so it matches kn_suppServCallType.
            // Types without a case below add nothing more to suppInfo.
            switch (suppInfo.getESuppServCallType()) {
                case KN_SUPPL_SERV_CALL_TYPE_EMERGENCY:
                    if(jsonObject.has("userInEmrg")) {
                        String userInEmrg = jsonObject.getString("userInEmrg");
                        suppInfo.setUserInEmrg(userInEmrg);
                    }
                    // The emergency location is read into suppInfo before the cancel thread starts
                    // and before the native call.
                    suppInfo.setSEmrgOrgLocation(EmrgCallsManager.InstanceHolder.getInstance().fillEmrgLocationInfo(true));
                    // Runs on its own thread, so its checks do not hold up KN_MakeCall. With
                    // location updates inactive, a set locRequested flag is only cleared, and
                    // cancelLocationForEmrg runs only when no request was flagged. With updates
                    // active nothing is cancelled.
                    Thread cancelEmrgLocationUpdatesFromCM = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Thread.currentThread().setName("cancel emrg location");
                            // The check and the flag update run unsynchronized, on a thread that
                            // may still be running after this method returns.
                            if(!EmrgCallsManager.InstanceHolder.getInstance().isLocUpdateActive()) {
                                if (EmrgCallsManager.locRequested) {
                                    EmrgCallsManager.locRequested = false;
                                }
                                else {
                                    EmrgCallsManager.InstanceHolder.getInstance().cancelLocationForEmrg();
                                }
                            }
                            else {
                                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","makeSupplServiceCall: during ELU on") ;
                            }
                        }
                    });
                    cancelEmrgLocationUpdatesFromCM.start();

                    // isHotMic is optional. When present it sets the request flag as a short, 1
                    // for true and 0 for false, and updates the app-wide hot mic state.
                    if(jsonObject.has("isHotMic")) {
                        boolean isHotMic = jsonObject.getBoolean("isHotMic");
                        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","isHotMic" + (isHotMic ? (short) 1 : 0));
                        suppInfo.setIsHotMicReq(isHotMic ? (short) 1 : 0);

                        // XOR of the stored and requested values. Stored false with requested true
                        // gives true; stored true with requested true gives false; a requested
                        // false gives false either way. The stored flag therefore ends true only
                        // when it was false and hot mic was requested.
                        if((AppState.getInstance().isHotMicEnabled() ^ jsonObject.getBoolean("isHotMic"))){
                            AppState.getInstance().setHotMicEnabled(jsonObject.getBoolean("isHotMic"));
                        } else {
                            AppState.getInstance().setHotMicEnabled(false);
                        }
                    }
                    break;
                // Both ambient rejoin types need ambientSessionTimestamp. getLong throws when the
                // key is absent, and the method then ends with null.
                case KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT_REJOIN:
                case KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN:
                    long ambientSessionTimestamp = jsonObject.getLong("ambientSessionTimestamp");
                    suppInfo.setAmbientSessionTimestamp(ambientSessionTimestamp);
                    break;
            }
            m_CallInfo.setPCallSupplInfo(suppInfo);

            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            unsigned_intp call_Id = new unsigned_intp();
            unsigned_intp cId = new unsigned_intp();

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, "CALLED makeCall") ;
            CdeApi.KN_MakeCall(m_CallInfo, call_Id.cast(), cId.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_MakeCall: " + errorCode) ;

            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED makeCall--> errorCode: " + errorCode) ;
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","makeSupplServiceCall: cId: " + cId.value()  + " CALL TYPE: " + suppInfo.getESuppServCallType()) ;
                // A remote ambient rejoin succeeds without touching outgoingCall. Every other
                // successful supplementary call sets it to true.
                if(suppInfo.getESuppServCallType() != KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN) {
                    setOutgoingCall(true);
                }
                return Long.toString(call_Id.value());
            } else {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED makeCall--> errorCode: " + errorCode) ;
                lastErrorCode = statusCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the static flag, not a native query. It reflects the last value passed to
     * setOutgoingCall.
     */
    @Override
    public boolean hasActiveCall()
    {
        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","------------isOutgoingCall(): "+outgoingCall) ;
        return outgoingCall;
    }
    
    /**
     * Writes the static flag shared by every CallsManager instance. The make*Call methods call
     * this with true on success.
     */
    @Override
    public void setOutgoingCall(boolean call)
    {
    	   outgoingCall = call;
    	   PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","------------setOutgoingCall(): "+outgoingCall) ;	
    }
    
    /**
     * Compares the floor status held by the CallsHandler singleton, without any native call.
     */
    @Override
    public boolean isFloorGranted() {
        return CallsHandler.getInstance().floorStatus == FloorStatus.ENUM_FLOOR_GRANTED;
    }

    /**
     * Empties both Vectors through the list wrappers. The shared iterators keep their indexes,
     * because only reset rewinds them.
     */
    @Override
    public void clearHistory() {
        
        if( historyList != null && callRecordList != null){
            
            historyList.clear();
            callRecordList.clear() ;
        }
    }

    /**
     * Sends an instant personal alert to m_target. Six native refusals map to their own
     * ErrorCodes: KN_MEMBER_DND, offline, not existing, subscriber deactivated, temporarily
     * unavailable and out of coverage. Any other status gives ENUM_FAILURE. call_Id is filled by
     * the native call but not returned.
     */
    public ErrorCode sendPersonalAlert(String m_target, int uiCallScreen) {
        try {
            if (m_target == null) {
                return ErrorCode.ENUM_FAILURE;
            }

            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            unsigned_intp call_Id = new unsigned_intp();

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED sendInstantPersonalAlert") ;
            // The screen value is converted with swigToEnum, as in the call setups.
            CdeApi.KN_SendInstantPersonalAlert(m_target, call_Id.cast(), KN_UI_CALL_SCREEN.swigToEnum(uiCallScreen), p_Err);
            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager", "------------------- KN_SendInstantPersonalAlert Error Code: " + errorCode + "IPA Sent ID"+call_Id);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED sendInstantPersonalAlert--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            // Statuses are checked in order and the first match returns, so each status maps to at
            // most one ErrorCode.
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
            else if (statusCode == KN_ERROR.KN_MEMBER_DND) {
                return ErrorCode.ENUM_MEMBER_DND;
            }
            else if (statusCode == KN_ERROR.KN_MEMBER_OFFLINE) {
                return ErrorCode.ENUM_MEMBER_OFFLINE;
            }
            else if (statusCode == KN_ERROR.KN_MEMBER_NOT_EXISTS) {
                return ErrorCode.ENUM_MEMBER_NOT_EXISTS;
            }
            else if (statusCode == KN_ERROR.KN_CDF_SUBSCRIBER_DEACTIVATED) {
                return ErrorCode.ENUM_CDF_SUBSCRIBER_DEACTIVATED;
            }else if (statusCode == KN_ERROR.KN_USER_TEMPORARY_UNAVAILABLE) {
                return ErrorCode.ENUM_USER_TEMPORARY_UNAVAILABLE;
            }else if (statusCode == KN_ERROR.KN_USER_OUT_OF_COVERAGE_AREA) {
                return ErrorCode.ENUM_USER_OUT_OF_COVERAGE_AREA;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Loads one history record by recordId and replaces both lists with a single CallHistoryEntry
     * and a single CallDetail built from it. The type and direction rules match the list loaders.
     * A native error is only logged, and the entry is still built from whatever the record struct
     * holds.
     */
    public void loadRecordDetails(int recordId) {
        try {
            // Each Vector is cleared, then its iterator is reset. reset clears the Vector again,
            // but it is what puts the index back to 0.
            historyEntries.clear();
            historyIterator.reset();
            callRecords.clear();
            callRecordIterator.reset();

            // The record struct is created here and filled in place by KN_GetCallHistRecDetails.
            KN_CallHistRecDetails record = new KN_CallHistRecDetails();
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            // A status-message value is attached before the native fill. buildStatusMessageJson
            // later reads this field for status-message records.
            KN_StatusMessageValue statusMsg = PocMisc.getInstance().createStatusMessageValue(true);
            record.getCallRec().setStatusMessageValue(statusMsg);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED getUpdatedRecordDetails") ;
            CdeApi.KN_GetCallHistRecDetails(recordId, record, p_Err);
            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "KN_GetCallHistRecDetails Error code: " + CdeApi.get_enum_KN_ERROR(p_Err));
            if (CdeApi.get_enum_KN_ERROR(p_Err) == KN_ERROR.KN_SUCCESS.swigValue()) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getUpdatedRecordDetails--> errorCode: " + CdeApi.get_enum_KN_ERROR(p_Err)) ;
            } else {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED getUpdatedRecordDetails--> errorCode: " + CdeApi.get_enum_KN_ERROR(p_Err)) ;
            }

            KN_CallHistRec callHistRec = record.getCallRec();

            // Record types with no match keep the one-to-one private default.
            // KN_CALL_HIST_REC_GROUP_CALL, for example, becomes ENUM_PRE_ARRANGED_GROUP_CALL.
            CallType callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;

            // Single else-if chain, so at most one mapping applies.
            KN_CALL_HIST_REC_TYPE recType = callHistRec.getRecordType();
            if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_CALL) {
                callType = CallType.ENUM_ADHOC_GROUP_CALL;
            } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_CALL) {
                callType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
            } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_IPA) {
                callType = CallType.ENUM_INSTANT_PERSONAL_ALERT;
            } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_BGC_CALL) {
                callType = CallType.ENUM_BROADCAST_GROUP_CALL;
            } else if(KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_SM == recType){
                callType = CallType.ENUM_STATUS_MESSAGE_ALERT;
            } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_PVT_VIDEO_CALL) {
                callType = CallType.ENUM_PRIVATE_VIDEO_CALL;
            } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_VIDEO_CALL) {
                callType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
            } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_VIDEO_CALL) {
                callType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
            }

            // A null direction matches neither IN nor OUT below.
            KN_CALL_HIST_REC_DIR recDir = callHistRec.getCallDir();
            // A null direction is only logged here, whereas getHistoryRecords and
            // getHistoryDetailsByThread skip such records. The direction then stays ENUM_MISSED.
            if (recDir == null){
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- recDir = null ----");
            }

            long cId = callHistRec.getId() ;
            long timeStampShort = callHistRec.getTimeStamp() ;

            // Direction starts as missed. With a flag, IN becomes missed when the flag is
            // KN_CALL_HIST_REC_CALL_MISSED and received otherwise, and OUT becomes dialled.
            // Without a flag, IN is received and OUT is dialled, so an instant-personal-alert
            // record with direction IN is always received.
            CallDirection callDirection = CallDirection.ENUM_MISSED;
            // Stays null for instant-personal-alert records, and when getFlags throws.
            KN_CALL_HIST_REC_FLAGS callHistRecFlag = null;
            if(callType != CallType.ENUM_INSTANT_PERSONAL_ALERT) {
                // An IllegalArgumentException from getFlags is treated as having no flag, so the
                // flag-free direction rules apply.
                try {
                    callHistRecFlag = callHistRec.getFlags();
                }catch (IllegalArgumentException e){
                    PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","--- IllegalArgumentException; No record Flag ---");
                }
            }
            // Set only for an outgoing record carrying KN_CALL_HIST_REC_BGC_STATS_RECVD. It gates
            // the delivery-report lookup further down.
            boolean isBgc = false;
            if(callHistRecFlag != null) {
                if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN) {
                    callDirection = callHistRecFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_CALL_MISSED? CallDirection.ENUM_MISSED:CallDirection.ENUM_RECEIVED ;
                }else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT) {
                    callDirection = CallDirection.ENUM_DIALLED;
                    // The flag is checked only on the OUT branch, so incoming broadcast records
                    // never set isBgc.
                    if(callHistRecFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_BGC_STATS_RECVD) {
                        isBgc = true;
                    }
                }
            } else {
                if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN) {
                    callDirection = CallDirection.ENUM_RECEIVED ;
                }else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT) {
                    callDirection = CallDirection.ENUM_DIALLED;
                }
            }

            CallHistoryEntry callHInfo = new CallHistoryEntry(callType) ;
            callHInfo.setCallId(Long.toString(cId)) ;
            callHInfo.setCallDirection(callDirection) ;
            // Multiplied by 1000 as a long, so 5 becomes 5000. The same value goes to both the
            // entry and the CallDetail.
            long timeStamp = timeStampShort*1000l;
            callHInfo.setTimestamp(timeStamp) ;
            // The thread id also serves below as the party URI, the group URI and the source of
            // the party number.
            callHInfo.setThreadId(callHistRec.getThreadId());

            if(CallType.ENUM_STATUS_MESSAGE_ALERT == callType){
                callHInfo.setStatusMessage(GroupJsonParser.buildStatusMessageJson(callHistRec.getStatusMessageValue()));
            }

            String tag = callHistRec.getThreadId();
            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","-----Call History callingPartId is ------- Tag-NAME:("+tag+")") ;

            // Received and missed records take the else branch. The only other direction is
            // dialled, which the inner test matches.
            if ((callDirection != CallDirection.ENUM_RECEIVED) && (callDirection != CallDirection.ENUM_MISSED)) {
                if (callDirection == CallDirection.ENUM_DIALLED) {

                    // The participants block supplies the display name and, for ad hoc calls, the
                    // participant id list.
                    KN_CallHistCallParticipants callHistCallParticipants  = record.getParticipants() ;
                    PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","-----participants size ------- " + callHistCallParticipants.getNumOfAdhocParticipants()) ;

                    String dispName = callHistCallParticipants.getDisplayName() ;
                    if(dispName != null) {
                        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","-----Call History name is ------- Tag-NAME:("+dispName+")") ;
                    }
                    // For dialled records a non-null display name sets the originator name to an
                    // empty string. The name itself goes to setDisplayName below.
                    if(dispName != null) {
                        callHInfo.setOriginatorName("");
                    }

                    // For dialled records both the calling and the called party URI are the thread
                    // id.
                    callHInfo.setCallingPartyUri(tag);
                    callHInfo.setCalledPartyUri(tag);
                    callHInfo.setDisplayName(dispName);

                    // Private, alert and private-video records go to the last else and get a party
                    // number. Group and status-message types set the group fields, and only the
                    // two ad hoc types list participants.
                    if((callType != CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) && (callType != CallType.ENUM_INSTANT_PERSONAL_ALERT)
                            && (callType != CallType.ENUM_PRIVATE_VIDEO_CALL)){

                        if((callType != CallType.ENUM_PRE_ARRANGED_GROUP_CALL) && (callType != CallType.ENUM_BROADCAST_GROUP_CALL)
                                && (callType != CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) && (CallType.ENUM_STATUS_MESSAGE_ALERT != callType)){

                            if((callType == CallType.ENUM_ADHOC_GROUP_CALL) ||  (callType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL)){

                                // The ad hoc participant ids come from the union member getU. Each
                                // non-null id is resolved through the contacts interface.
                                String [] adhocCallParticipantIds = callHistCallParticipants.getU().getAdhocCallParticipantIds() ;

                                if(adhocCallParticipantIds != null){

                                    int adhSize = adhocCallParticipantIds.length ;

                                    // Looked up once per record, and only when there are
                                    // participant ids to resolve.
                                    ContactsManager2 contapi = (ContactsManager2)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CONTACTS_INTERFACE) ;

                                    for(int j = 0 ; j < adhSize ;j++) {

                                        if(adhocCallParticipantIds[j] != null) {
                                            try {
                                                // A contact name wins; without one the raw id is
                                                // used, and "tel:" is stripped either way, so
                                                // "tel:+123" with no contact becomes "+123". A
                                                // NullPointerException skips only the name, the URI
                                                // is still added, and the name and URI counts can
                                                // then differ.
                                                String name = contapi.getContactName(adhocCallParticipantIds[j]);
                                                if(name == null){

                                                    name = new String(adhocCallParticipantIds[j]);
                                                }

                                                callHInfo.addParticipantName(name.replace("tel:",""));
                                            }catch(NullPointerException ne){
                                                ne.printStackTrace();
                                            }

                                            callHInfo.addParticipantUri(adhocCallParticipantIds[j]);
                                        }
                                    }
                                }
                            }
                        } else if(dispName != null) {
                            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- Pre-Group call ; Called Party -----Tag-NAME:("+dispName+")");
                            callHInfo.setGroupName(dispName);
                            callHInfo.setGroupUri(tag);
                        }
                    } else if(dispName != null) {
                        // Only "tel:" is removed, so "tel:+123" gives the party number "+123". The
                        // received branch removes "tel:+" and gives "123".
                        callHInfo.setPartyNumber(tag.replace("tel:",""));
                    }
                }
            } else {

                // Received or missed record: the participants' display name, when present, becomes
                // both the display name and the originator name.
                String dispName = record.getParticipants().getDisplayName() ;

                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","-----Call History name is ------- Tag-NAME:("+dispName+")") ;
                callHInfo.setCallingPartyUri(tag);

                // A null or empty display name falls back to the thread id with "tel:" removed,
                // used as both the display name and the originator name.
                if(dispName != null && !dispName.equals("")) {

                    callHInfo.setOriginatorName(dispName) ;
                    callHInfo.setDisplayName(dispName);

                } else {
                    PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","-- ENUM_RECEIVED; originator = null ----");

                    // The calling-party URI was set from the thread id above.
                    String originator = callHInfo.getCallingPartyUri();
                    if (originator!=null){
                        originator = originator.replace("tel:","");
                    }

                    callHInfo.setDisplayName(originator);
                    callHInfo.setOriginatorName(originator);
                }

                // The tag null check protects replace. "tel:+123" gives the party number "123",
                // and both party URIs are set to the tag.
                if(((callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) || (callType == CallType.ENUM_INSTANT_PERSONAL_ALERT)
                        || (callType == CallType.ENUM_PRIVATE_VIDEO_CALL)) && tag != null){

                    // Removes "tel:+" as one unit, so a tag of "tel:123" keeps its "tel:" prefix
                    // here.
                    callHInfo.setPartyNumber(tag.replace("tel:+",""));
                    callHInfo.setCallingPartyUri(tag);
                    callHInfo.setCalledPartyUri(tag);
                }

                // Group and status-message records take their group name from the display name,
                // and both group fields are skipped when that name is null.
                if(((callType == CallType.ENUM_PRE_ARRANGED_GROUP_CALL) ||  (callType == CallType.ENUM_BROADCAST_GROUP_CALL)
                        ||  (callType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) || (CallType.ENUM_STATUS_MESSAGE_ALERT == callType)) && dispName != null){

                    PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- Pre-Group call ; originator -----Tag-NAME:("+dispName+")");
                    // The display name set earlier in this branch doubles as the group name.
                    callHInfo.setGroupName(dispName);
                    // Received group and status-message entries take the group URI from the
                    // calling-party URI, which was set from the thread id above.
                    callHInfo.setGroupUri(callHInfo.getCallingPartyUri());
                }
            }

            // The history entry is added before the CallDetail is built, so historyEntries keeps
            // it even if a later step throws.
            historyEntries.add(callHInfo) ;

            long callHRecId = callHistRec.getId();
            // The record id becomes the detail's record id, and for broadcast records it also keys
            // the delivery-report lookup.
            CallDetail callDetail = new CallDetail(callType);
            callDetail.setCallDirection(callDirection);
            // Dialled records get an empty caller name. Others take the record's caller name only
            // when it is non-null.
            if (callDirection == CallDirection.ENUM_DIALLED) {
                callDetail.setCallerName("");
            } else {
                String callerName = callHistRec.getCallerName() ;
                if(callerName != null) {
                    callDetail.setCallerName(callerName);
                }
            }

            // The delivery report is fetched only when the app flag is on, the record is a
            // broadcast call and isBgc was set above. fillDeliveryReport writes into callDetail in
            // place.
            if(AppState.bgcDeliveryReportEnabled && callType == CallType.ENUM_BROADCAST_GROUP_CALL && isBgc){
                fillDeliveryReport(callHistRec.getThreadId(), callHRecId, callDetail);
            }

            // Duration, the millisecond timestamp and the record id complete the detail before it
            // joins callRecords.
            callDetail.setCallType(callType);
            callDetail.setDuration(callHistRec.getDurationInSecs());
            callDetail.setTimestamp(timeStamp);
            callDetail.setRecordId(callHRecId);
            callRecords.add(callDetail);
            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","------ Exit getUpdatedRecordDetails------");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads historyEntries with one CallHistoryEntry per history thread whose mapped type equals
     * callType_Filter, or every thread for ENUM_ANY_CALL_TYPE, and returns historyList. Fetch
     * errors are only logged. An exception stops the loop and leaves the entries added so far.
     */
    @Override
    public CallList getHistoryRecords(CallType callType_Filter) {
        try {
            
            // Clears historyEntries and rewinds the index first, so a count of 0 returns an empty
            // list.
            historyIterator.reset();
            // The thread count is read before the headers are allocated, and the same number
            // bounds the native fill and the loop below.
            int noOfRecords = getHistoryCount();
            if (noOfRecords == 0) {
                return historyList;
            }
                // Allocates one header per thread, each given a status-message value in advance so
                // status-message threads can be read later.
                KN_CallHistRecDetailsNew_Array m_RecordHeader = new KN_CallHistRecDetailsNew_Array(noOfRecords);
                for (int i = 0; i < noOfRecords; i++) {
                    KN_CallHistRecDetails recordHeader = new KN_CallHistRecDetails();
                    KN_StatusMessageValue statusMsg = PocMisc.getInstance().createStatusMessageValue(true);
                    recordHeader.getCallRec().setStatusMessageValue(statusMsg);
                    m_RecordHeader.setitem(i, recordHeader);
                }
                SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED getCallhistory") ;
                // The count passed in matches the size of m_RecordHeader.
                CdeApi.KN_GetAllCallHistThreads(noOfRecords, m_RecordHeader.cast(), p_Err);
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "KN_GetCallHistoryEntries Error code: " + CdeApi.get_enum_KN_ERROR(p_Err));
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getCallhistory--> errorCode:" + CdeApi.get_enum_KN_ERROR(p_Err)) ;


            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","**************** Details ****************") ;
            KN_CallHistRecDetails record = null;

            // Walks the headers in array order, so the list keeps the order of the native fill.
            for (int i = 0; i < noOfRecords; i++)
            {
                record = m_RecordHeader.getitem(i);
                
                // A null header or a null call record is skipped, and the loop goes on with the
                // next one.
                if (record == null) {
                    
                    PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- record = null ----");
                    continue;
                } 

                // The record inside a header is checked separately from the header itself.
                KN_CallHistRec callHistRec = record.getCallRec();
                if (callHistRec == null){
                    
                    PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- callHistRec = null ----");
                    continue;
                }
                
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- Thread ID = " + callHistRec.getThreadId()) ;

                // Same type mapping as loadRecordDetails. The three video checks are separate ifs,
                // but recType equals at most one constant, so at most one of them assigns.
                CallType callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;

                KN_CALL_HIST_REC_TYPE recType = callHistRec.getRecordType();
                if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_CALL) {
                    
                    callType = CallType.ENUM_ADHOC_GROUP_CALL;
                    
                } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_CALL) {
                    
                    callType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                    
                } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_IPA) {
                    
                    callType = CallType.ENUM_INSTANT_PERSONAL_ALERT;
                    
                } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_BGC_CALL) {
                    
                    callType = CallType.ENUM_BROADCAST_GROUP_CALL;
                    
                } else if(KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_SM == recType){
                    callType = CallType.ENUM_STATUS_MESSAGE_ALERT;
                }
                // These checks run after the else-if chain, but none of the earlier types can
                // match them.
                if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_PVT_VIDEO_CALL) {

                    callType = CallType.ENUM_PRIVATE_VIDEO_CALL;

                }
                if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_VIDEO_CALL) {

                    callType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;

                }
                if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_VIDEO_CALL) {

                    callType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;

                }
               
                // With filter ENUM_PRE_ARRANGED_GROUP_CALL only group-call threads are kept;
                // ENUM_ANY_CALL_TYPE keeps all of them. A rejected thread adds nothing to the
                // list.
                if ((callType_Filter == callType) || (callType_Filter == CallType.ENUM_ANY_CALL_TYPE)){

                    KN_CALL_HIST_REC_DIR recDir = callHistRec.getCallDir();
                    
                    // Threads with a null direction are left out of the list entirely.
                    if (recDir == null){
                        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- recDir = null ----");
                        continue;
                    }

                    long cId = callHistRec.getId() ;
                    long timeStampShort = callHistRec.getTimeStamp() ;
                    
                    // Same direction rules as loadRecordDetails. There is no isBgc tracking here,
                    // because history entries carry no delivery data.
                    CallDirection callDirection = CallDirection.ENUM_MISSED;
                    KN_CALL_HIST_REC_FLAGS callHistRecFlag = null;
                    if(callType != CallType.ENUM_INSTANT_PERSONAL_ALERT) {
                       try {
                            // An IllegalArgumentException from getFlags leaves the flag null, so
                            // the flag-free rules apply.
                            callHistRecFlag = callHistRec.getFlags();
                       }catch (IllegalArgumentException e){
                           PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","--- IllegalArgumentException; No record Flag ---");
                       }
                    }
                    if(callHistRecFlag != null) {
                        if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN) {
                            callDirection = callHistRecFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_CALL_MISSED? CallDirection.ENUM_MISSED:CallDirection.ENUM_RECEIVED ;
                        }else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT) {
                            callDirection = CallDirection.ENUM_DIALLED;
                        }
                        
                    } else {
                        
                        if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN) {
                            callDirection = CallDirection.ENUM_RECEIVED ;
                        }else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT) {
                            callDirection = CallDirection.ENUM_DIALLED;
                        }
                    }

                    // The entry carries the id, the direction, the millisecond timestamp and the
                    // thread id before any branch-specific fields are added.
                    CallHistoryEntry callHInfo = new CallHistoryEntry(callType) ;
                    callHInfo.setCallId(Long.toString(cId)) ;
                    callHInfo.setCallDirection(callDirection) ;
                    // Scaled from the native value by 1000 as a long, so 5 becomes 5000.
                    callHInfo.setTimestamp((timeStampShort*1000l)) ;
                    callHInfo.setThreadId(callHistRec.getThreadId());
                    String tag = callHistRec.getThreadId();

                    if(CallType.ENUM_STATUS_MESSAGE_ALERT == callType){
                        callHInfo.setStatusMessage(GroupJsonParser.buildStatusMessageJson(callHistRec.getStatusMessageValue()));
                    }

                    // Received and missed entries get the originator name, but unlike
                    // loadRecordDetails they get no display name.
                    if ((callDirection == CallDirection.ENUM_RECEIVED) || (callDirection == CallDirection.ENUM_MISSED)) {
                        
                        KN_CallHistCallParticipants callHistCallParticipants = record.getParticipants() ;
                        String dispName = callHistCallParticipants.getDisplayName() ;
                        // The calling-party URI is set before the originator fallback below reads
                        // it.
                        callHInfo.setCallingPartyUri(tag) ;

                        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","-----Call History name is ------- Tag-NAME:("+dispName+")") ;

                        // A non-empty display name becomes the originator name. Otherwise the
                        // thread id with "tel:" removed is used.
                        if(dispName != null && !dispName.equals("")) {
                            
                            callHInfo.setOriginatorName(dispName) ;
                            
                        } else {
                        	PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","-- ENUM_RECEIVED; originator = null ----");

                        	// The calling-party URI was already set from the thread id above, so
                        	// the fallback originator is the thread id.
                        	String originator = callHInfo.getCallingPartyUri();
                            if (originator!=null){
                                originator = originator.replace("tel:","");
                             }
                                
                           callHInfo.setOriginatorName(originator);
                        }

                        // Set again with the same tag, so the value does not change.
                        callHInfo.setCallingPartyUri(tag) ;

                        // For private, alert and private-video entries, "tel:+123" gives the party
                        // number "123".
                        if((callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) || (callType == CallType.ENUM_INSTANT_PERSONAL_ALERT)
                                || (callType == CallType.ENUM_PRIVATE_VIDEO_CALL)){

                            if(tag != null) {
                                callHInfo.setPartyNumber(tag.replace("tel:+",""));
                            }
                        }
                        
                        // Group and status-message entries get a group name only when the display
                        // name is non-null.
                        if((callType == CallType.ENUM_PRE_ARRANGED_GROUP_CALL) ||  (callType == CallType.ENUM_BROADCAST_GROUP_CALL)
                                ||  (callType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) || (CallType.ENUM_STATUS_MESSAGE_ALERT == callType) ){

                            if(dispName != null) {
                                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- Pre-Group call ; originator -----Tag-NAME:("+dispName+")");
                                callHInfo.setGroupName(dispName);
                                // The group URI here is the calling-party URI, which is the thread
                                // id.
                                callHInfo.setGroupUri(callHInfo.getCallingPartyUri());
                            }
                        }

                        
                    }else if (callDirection == CallDirection.ENUM_DIALLED){

                        // Dialled entries set only the called-party URI and the display name; the
                        // calling-party URI stays unset.
                        KN_CallHistCallParticipants callHistCallParticipants  = record.getParticipants() ;

                        String dispName = callHistCallParticipants.getDisplayName() ;
                        PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","-----Call History name is ------- Tag-NAME:("+dispName+")") ;

                        // The called-party URI is the thread id, as in loadRecordDetails.
                        callHInfo.setCalledPartyUri(tag);
                        callHInfo.setDisplayName(dispName);

                        // Only one-to-one and alert entries get a party number here. A dialled
                        // private video entry matches none of these branches, unlike in
                        // loadRecordDetails.
                        if((callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) || (callType == CallType.ENUM_INSTANT_PERSONAL_ALERT)){

                            if(dispName != null) {
                                // Only "tel:" is removed here, so "tel:+123" gives "+123".
                                callHInfo.setPartyNumber(tag.replace("tel:",""));
                            }
                        } else if((callType == CallType.ENUM_PRE_ARRANGED_GROUP_CALL) ||  (callType == CallType.ENUM_BROADCAST_GROUP_CALL)
                                ||  (callType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) || (CallType.ENUM_STATUS_MESSAGE_ALERT == callType) ){

                            if(dispName != null) {
                                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- Pre-Group call ; Called Party -----Tag-NAME:("+dispName+")");
                                callHInfo.setGroupName(dispName);
                                callHInfo.setGroupUri(tag);
                            }
                        } else if((callType == CallType.ENUM_ADHOC_GROUP_CALL) ||  (callType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL)){

                            // Ad hoc participants are resolved as in loadRecordDetails: the
                            // contact name or else the raw id, with "tel:" stripped.
                            String [] adhocCallParticipantIds = callHistCallParticipants.getU().getAdhocCallParticipantIds() ;
                            
                            if(adhocCallParticipantIds != null){

                                int adhSize = adhocCallParticipantIds.length ;

                                ContactsManager2 contapi = (ContactsManager2)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CONTACTS_INTERFACE) ;

                                for(int j = 0 ; j < adhSize ;j++) {

                                    // Null ids add neither a name nor a URI.
                                    if(adhocCallParticipantIds[j] != null) {
                                        try {
                                            String name = contapi.getContactName(adhocCallParticipantIds[j]);
                                            if(name == null){

                                                name = new String(adhocCallParticipantIds[j]);
                                            }

                                            // A NullPointerException in this block skips the name,
                                            // but the URI below is still added.
                                            callHInfo.addParticipantName(name.replace("tel:",""));
                                        }catch(NullPointerException ne){
                                            ne.printStackTrace();
                                        }

                                        callHInfo.addParticipantUri(adhocCallParticipantIds[j]);
                                    }
                                }
                            }
                        }
                    }

                    // Only entries that passed the filter and have a direction reach this add.
                    historyEntries.add(callHInfo) ;
                   
                }
            }
        } catch (Exception e) {
            // Logged through PocLogger rather than printed. Entries added before the failure stay
            // in the list.
            PocLogger.logThrowable("com.fenmezo.calls.CallsManager",e);
        }
        
        return historyList;
    }

    /**
     * Reloads callRecords with one CallDetail per record of the thread tag and returns
     * callRecordList. Unlike getHistoryRecords it applies no type filter, and broadcast records
     * can carry delivery-report counts.
     */
    @Override
    public CallList getHistoryDetailsByThread(String tag) {
        try {
            // Empties callRecords and rewinds its iterator before the reload.
            callRecordIterator.reset();
            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "testKN_GetCallHistThreadedCallRecs: " + tag) ;
            // The native count for this tag sizes both the array and the loop. With 0 nothing is
            // added and the list stays empty.
            int noOfThreadRecords = getCallThreadCount(tag);
            // One native record slot per counted record, each filled below before the fetch.
            KN_CallHistRecNew_Array m_RecordsList = new KN_CallHistRecNew_Array(noOfThreadRecords);
            KN_CallHistRec threadRecord = null;
            for (int i = 0; i < noOfThreadRecords; i++) {
                threadRecord = new KN_CallHistRec();
                // Each slot is given a status-message value before the native fill, as in the
                // other loaders.
                threadRecord.setStatusMessageValue(PocMisc.getInstance().createStatusMessageValue(true));
                m_RecordsList.setitem(i, threadRecord);
            }

            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED getCallDetailRecords") ;
            // The fetch status is only logged, and the loop below runs over whatever the slots now
            // hold.
            CdeApi.KN_GetCallHistThreadedCallRecs(tag, noOfThreadRecords, m_RecordsList.cast(), p_Err);
            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "KN_GetCallHistThreadedCallRecs Error code: " + CdeApi.get_enum_KN_ERROR(p_Err));
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getCallDetailRecords--> errorCode:" + CdeApi.get_enum_KN_ERROR(p_Err)) ;
            
            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","**************** Details ****************" + " Thread Count " +noOfThreadRecords) ;
            KN_CallHistRec threadRecords = null;
            // stays set for the rest of the thread once a broadcast call with delivery stats is seen
            boolean isBgc = false;

            // isBgc lives outside the loop, so it is shared across all records of this thread.
            for (int i = 0; i < noOfThreadRecords; i++) {

                threadRecords = m_RecordsList.getitem(i);

                // Null slots are skipped without adding a detail.
                if(threadRecords == null){
                    continue;
                }

                // Records with a null direction are skipped before any CallDetail is created.
                KN_CALL_HIST_REC_DIR recDir = threadRecords.getCallDir();
                
                if (recDir == null){
                    
                    PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- recDir = null ----");
                    continue;
                }

                // Same type mapping as the other loaders, with one-to-one private as the default.
                CallType callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;

                KN_CALL_HIST_REC_TYPE recType = threadRecords.getRecordType();
                if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_CALL) {

                    callType = CallType.ENUM_ADHOC_GROUP_CALL;

                } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_CALL) {

                    callType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;

                } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_IPA) {

                    callType = CallType.ENUM_INSTANT_PERSONAL_ALERT;

                } else if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_BGC_CALL) {

                    callType = CallType.ENUM_BROADCAST_GROUP_CALL;

                } else if(KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_SM == recType){
                    callType = CallType.ENUM_STATUS_MESSAGE_ALERT;
                }

                if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_PVT_VIDEO_CALL) {

                    callType = CallType.ENUM_PRIVATE_VIDEO_CALL;

                }
                if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_VIDEO_CALL) {

                    callType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;

                }
                if(recType == KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_VIDEO_CALL) {

                    callType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;

                }

                // The record id keys the delivery-report lookup and becomes the detail's record
                // id.
                long callHRecId = threadRecords.getId();

                CallDetail callDetail = new CallDetail(callType);
                // The detail is added before its fields are set. The setters below act on the same
                // object and so show through the list, but an exception midway leaves a partly
                // filled detail in callRecords.
                callRecords.add(callDetail);

                // Unlike loadRecordDetails, dialled records here keep the native caller name
                // instead of an empty string.
                String callerName = threadRecords.getCallerName() ;

                if(callerName != null) {
                    callDetail.setCallerName(callerName);
                }

                // Same direction rules as the other loaders. Here an OUT record with
                // KN_CALL_HIST_REC_BGC_STATS_RECVD also sets isBgc.
                CallDirection callDirection = CallDirection.ENUM_MISSED;
                KN_CALL_HIST_REC_FLAGS callHistRecFlag = null;
                if(!(callType == CallType.ENUM_INSTANT_PERSONAL_ALERT )) {
                    try {
                       
                        callHistRecFlag = threadRecords.getFlags();
                    }catch (IllegalArgumentException e){
                        PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","--- IllegalArgumentException; No record Flag ---");
                    }
                }             
                if(callHistRecFlag != null) {
                    if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN) {
                        callDirection = callHistRecFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_CALL_MISSED? CallDirection.ENUM_MISSED:CallDirection.ENUM_RECEIVED ;
                    }else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT) {
                        callDirection = CallDirection.ENUM_DIALLED;
                        if(callHistRecFlag == KN_CALL_HIST_REC_FLAGS.KN_CALL_HIST_REC_BGC_STATS_RECVD) {
                            // Because the flag carries over, if record 0 is an outgoing broadcast
                            // with stats, a later broadcast record without that flag still gets a
                            // delivery-report lookup.
                            isBgc = true;
                        }

                    }
                } else {

                    if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_IN) {
                        callDirection = CallDirection.ENUM_RECEIVED ;
                    }else if(recDir == KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT) {
                        callDirection = CallDirection.ENUM_DIALLED;
                    }
                }

                // The thread's own tag is passed, where loadRecordDetails passes the record's
                // thread id.
                if(AppState.bgcDeliveryReportEnabled && callType == CallType.ENUM_BROADCAST_GROUP_CALL && isBgc){
                    fillDeliveryReport(tag, callHRecId, callDetail);
                }

                callDetail.setCallDirection(callDirection);
                callDetail.setCallType(callType);
                callDetail.setDuration(threadRecords.getDurationInSecs());
                // Seconds scaled to milliseconds as a long, so 5 becomes 5000.
                callDetail.setTimestamp(threadRecords.getTimeStamp()*1000l);
                callDetail.setRecordId(callHRecId);
            }
        } catch (Exception e) {
            PocLogger.logThrowable("com.fenmezo.calls.CallsManager",e);
        }
        return callRecordList;
    }

    /**
     * Rejects an incoming call by native id. Negative ids are refused locally, while 0 and
     * positive ids reach the native layer. Any non-success status maps to ENUM_FAILURE and is
     * logged under errTag.
     */
    @Override
    public ErrorCode rejectCall(long callId) {
        try {
            // Only the sign of the id is checked here.
            if (callId < 0) {
                return ErrorCode.ENUM_FAILURE;
            }

            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager", "CDE KN_RejectCall - callId) : " + callId);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_RejectCall") ;
            CdeApi.KN_RejectCall(callId, p_Err);
            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_RejectCall: " + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_RejectCall--> errorCode:" + errorCode) ;
                return ErrorCode.ENUM_SUCCESS;
            }
            else {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_RejectCall--> errorCode:" + errorCode) ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Accepts an incoming call by native id, with the same local negative-id check and the same
     * success-or-failure mapping as rejectCall.
     */
    @Override
    public ErrorCode answerCall(long callId) {
        try {
            if (callId < 0) {
                return ErrorCode.ENUM_FAILURE;
            }

            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","CDE KN_AcceptCall - callId) : " + callId) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_AcceptCall") ;
            CdeApi.KN_AcceptCall(callId, p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_AcceptCall: " + errorCode) ;

            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_AcceptCall--> errorCode:" + errorCode) ;
                return ErrorCode.ENUM_SUCCESS;
            }
            else {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_AcceptCall--> errorCode:" + errorCode) ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Sends DTMF digits within a call. Only the sign of callId is validated, and cDtmf is passed
     * through unchecked. Any non-success status gives ENUM_FAILURE.
     */
    @Override
    public ErrorCode sendDtmf(long callId, String cDtmf) {
        try {
            if (callId < 0) {
                return ErrorCode.ENUM_FAILURE;
            }


            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","CDE KN_InCallDTMF - callId) : " + callId + " dtmf :"+cDtmf) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_InCallDTMF") ;
            // The digit string goes to the native layer exactly as received.
            CdeApi.KN_InCallDTMF(callId, cDtmf, p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_InCallDTMF: " + errorCode) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_InCallDTMF--> errorCode:" + errorCode) ;

            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Parses callId with Long.decode, which also accepts hex and octal: "0x1F" gives 31 and "010"
     * gives 8, while decimal ids from the make*Call methods parse as written. A string that does
     * not parse throws NumberFormatException in the log line, before the native call, and ends as
     * ENUM_FAILURE.
     */
    @Override
    public ErrorCode releaseFloor(String callId) {
        try {
            if (callId == null) {
                return ErrorCode.ENUM_FAILURE;
            }

            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            // This decode runs first, so a bad id string fails here before any native floor
            // request.
            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","CDE releaseFloor - Long.decode(callId) : " + Long.decode(callId)) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED releaseFloor") ;
            CdeApi.KN_ReleaseFloor(Long.decode(callId), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_ReleaseFloor: " + errorCode) ;
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED releaseFloor--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Requests the floor through KN_AcquireFloor. Two refusals have their own codes: too-frequent
     * requests and KN_INVALID_PRIVILEGE. Other statuses give ENUM_FAILURE. The id string follows
     * the same Long.decode rules as releaseFloor.
     */
    @Override
    public ErrorCode requestPriorityFloor(String callId) {
        try {
            if (callId == null) {
                return ErrorCode.ENUM_FAILURE;
            }
            
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","CDE acquireFloor - Long.decode(callId) : " + Long.decode(callId)) ;

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED acquireFloor") ;

            CdeApi.KN_AcquireFloor(Long.decode(callId), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_AcquireFloor: " + errorCode) ;

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED acquireFloor--> errorCode:" + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);

            // Statuses are compared in order, and the first match decides the ErrorCode.
            if (statusCode == KN_ERROR.KN_SUCCESS) {

                return ErrorCode.ENUM_SUCCESS;
            } else if (statusCode == KN_ERROR.KN_POC_TOO_FREQUENT_FLR_REQUESTS) {

                return ErrorCode.ENUM_TOO_MANY_FLOOR_REQUESTS;
            } else if (statusCode == KN_ERROR.KN_INVALID_PRIVILEGE) {

                return ErrorCode.ENUM_INVALID_PRIVILEGE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Issues KN_AcquireHotMic for the decoded call id. Only too-frequent requests get their own
     * code; other failures, including a bad id string, give ENUM_FAILURE.
     */
    @Override
    public ErrorCode requestFloor(String callId) {
        try {
            if (callId == null) {
                return ErrorCode.ENUM_FAILURE;
            }
            
            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();

            PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","CDE acquireHotMic - Long.decode(callId) = " + Long.decode(callId));

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED acquireHotMic") ;

            // Long.decode applies here too, so hex and octal forms of the id are accepted.
            CdeApi.KN_AcquireHotMic(Long.decode(callId), p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_AcquireHotMic = " + errorCode);

            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);

            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED acquireHotMic--> errorCode = " + errorCode);
                return ErrorCode.ENUM_SUCCESS;
            } else if (statusCode == KN_ERROR.KN_POC_TOO_FREQUENT_FLR_REQUESTS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED acquireHotMic--> errorCode = " + errorCode);
                return ErrorCode.ENUM_TOO_MANY_FLOOR_REQUESTS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Ends a call by decoded id through KN_EndVideoCall. Results map like endCall(KN_CallDetail):
     * success, KN_INVALID_CALL_ID, or ENUM_FAILURE for everything else.
     */
    @Override
    public ErrorCode endCall(String callId) {
        try {
            if (callId == null) {
                return ErrorCode.ENUM_FAILURE;
            }

            SWIGTYPE_p__KN_ERROR p_Err = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_EndVideoCall") ;
            // The second argument, (short) 00, is an octal literal equal to 0.
            CdeApi.KN_EndVideoCall(Long.decode(callId), (short) 00, p_Err);

            int errorCode = CdeApi.get_enum_KN_ERROR(p_Err);
            PocLogger.logDebugFormat("com.fenmezo.calls.CallsManager","KN_EndVideoCall: " + errorCode) ;
            KN_ERROR statusCode = KN_ERROR.swigToEnum(errorCode);
            if (statusCode == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_EndVideoCall--> errorCode:" + errorCode) ;
                return ErrorCode.ENUM_SUCCESS;
            }
            else if (statusCode == KN_ERROR.KN_INVALID_CALL_ID) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_EndVideoCall--> errorCode:" + errorCode) ;
                return ErrorCode.ENUM_INVALID_CALL_ID;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * Fetches the delivery report for record id in thread tag and copies its counts into
     * callRecord, which is cast to CallDetail. On a non-success status the record is left
     * unchanged and its availability flag stays unset. Exceptions, including a failed cast, are
     * caught and printed here.
     */
    public void fillDeliveryReport(String tag, long id, CallRecord3 callRecord){
        try {
            SWIGTYPE_p__KN_ERROR  KN_Error = CdeApi.new_KN_ERROR();
            KN_Delivery_Report deliveryReport = new KN_Delivery_Report();
            PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetDeliveryReport");
            CdeApi.KN_GetDeliveryReport(tag,id,deliveryReport ,KN_Error);
            int errorCode = CdeApi.get_enum_KN_ERROR(KN_Error);
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag,"RETURNED ->KN_GetDeliveryReport "+errorCode);
            // Availability is set first, then the missed, offline, rejected and unavailable
            // failure counts, the successful count and the total.
            if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                ((CallDetail)callRecord).setDeliveryReportAvailable(true);
                ((CallDetail)callRecord).setMissedCount(deliveryReport.getNoOfFailCntMissed());
                ((CallDetail)callRecord).setOfflineCount(deliveryReport.getNoOfFailCntOffline());
                ((CallDetail)callRecord).setRejectedCount(deliveryReport.getNoOfFailCntRejected());
                ((CallDetail)callRecord).setUnavailableCount(deliveryReport.getNoOfFailCntUnavailable());
                ((CallDetail)callRecord).setSuccessfulCount(deliveryReport.getNoOfSuccessfulCalls());
                ((CallDetail)callRecord).setTotalCount(deliveryReport.getTotalCount());
                PocLogger.logVerboseFormat("com.fenmezo.calls.CallsManager","--- getDeliveryReport error code:" + errorCode);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
