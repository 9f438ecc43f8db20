package obfuscated;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import com.kn.jni.KN_CALL_HISTORY_DATA;
import com.kn.jni.KN_CDE_CHANGE_TYPE_E;
import com.kn.jni.KN_CH_Operation;
import com.kn.jni.KN_ChangeInfo;
import com.kn.jni.KN_ChangeInfoList;
import com.kn.jni.KN_DB_STATUS;
import com.kn.jni.KN_GPS_Info;
import com.kn.jni.KN_GRP_ATTR_TYPE;
import com.kn.jni.KN_GroupDataFromServer;
import com.kn.jni.KN_GroupDeltaInfo;
import com.kn.jni.KN_Location_Info;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_New_Loc_Info;
import com.kn.jni.KN_New_Loc_Info_Array;
import com.kn.jni.KN_Notify_Location;
import com.kn.jni.KN_POC_GRP_DATA_T;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.KN_PresentityInfo_Array;
import com.kn.jni.KN_Presentity_Info;
import com.kn.jni.KN_Presentity_List;
import com.kn.jni.KN_TGSC_LIST_Change_Info;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the core class which manages the communication with the CDE core engine
 * it defines methods for listening to engine callbacks and passing user driven events
 */

public class CdeLifecycleManager implements CdeInterface
{
    /**
     * Tag under which this class's logs are written.
     */
    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";

    public final Lock lock;
    public final Condition condition;

    public final CdeVendorCallback vendorCallback = new CdeVendorCallback(null);
    public int engineState;
    public final int configVersion;
    public static CdeLifecycleManager instance;
    public Handler handler;
    /**
     * Content URI of the PoC groups table.
     */
    public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");
    public ExecutorService executor;

    public static String lastProfileMdn = new String();

    public PowerManager.WakeLock wakeLock;
    public final int retryLimit;
    public JSONObject mapStatsData;

    /**
     * Receives the group management callbacks of the CDE engine.
     */
    public class CdeCallback extends com.kn.jni.Callback
    {
        @Override
        public void KN_OnGroupMgmtInfoChangeCB(KN_DB_STATUS eKN_DB_STATUS, SWIGTYPE_p_void pvDeltaInfo)
        {
            // Engine callback for database changes. pvDeltaInfo is read as a different native
            // struct for each status, and every wrapper is built with ownership false, so the
            // engine keeps ownership of that memory.
            PocLogger.logVerbose(getLifecycleClassName(), "--- KN_OnGroupMgmtInfoChangeCB: --- " + eKN_DB_STATUS.toString());

            // Nothing is dispatched while no engine observer is registered; the event is dropped.
            if(getEngineObserver(CdeLifecycleManager.this) == null)
                return;
            switch (eKN_DB_STATUS)
            {
                case KN_DB_GROUP_LIST_UPDATED: {
                    PocLogger.logVerbose(getLifecycleClassName(), "------ KN_DB_GROUP_LIST_UPDATED ------");
                    // With refreshStateOnDbChange set, the shared state is refreshed before the
                    // observer is told, so listeners see the new state.
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_GROUP_LIST_UPDATED, ErrorCode.ENUM_SUCCESS);
                        }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_GROUP_LIST_UPDATED, ErrorCode.ENUM_SUCCESS);
                    }
                    // The group id is read after the observer has been told, and the group is then
                    // refreshed through the groups interface.
                    KN_POC_GRP_DATA_T tmpGrpData = new KN_POC_GRP_DATA_T(SWIGTYPE_p_void.getCPtr(pvDeltaInfo), false);
                    String grpId = tmpGrpData.getGrpId();
                    PocLogger.logVerbose(getLifecycleClassName(),"---------Group id = " + grpId);
                    ((GroupsInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GROUPS_INTERFACE)).refreshGroup(grpId);
                    break;
                }
                case KN_DB_GROUP_CREATED: {
                    if(FeatureFlags2.refreshStateOnDbChange){
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_ADD_GROUP, ErrorCode.ENUM_SUCCESS);
                        }
                    } else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_ADD_GROUP, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }
                case KN_DB_GROUP_DELETED: {
                    // Deleted groups are reported by id only; the state is not refreshed for this
                    // event.
                    KN_POC_GRP_DATA_T tmpGrpData = new KN_POC_GRP_DATA_T(SWIGTYPE_p_void.getCPtr(pvDeltaInfo), false);
                    String grpId = tmpGrpData.getGrpId();
                    PocLogger.logVerbose(getLifecycleClassName(),"---------Group id = " + grpId);
                    getEngineObserver(CdeLifecycleManager.this).notifyGroupDeleted(grpId, ErrorCode.ENUM_SUCCESS);

                    break;
                }


                case KN_DB_GROUP_MODIFIED: {
                    if(FeatureFlags2.refreshStateOnDbChange){
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_UPDATE_GROUP, ErrorCode.ENUM_SUCCESS);
                        }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_UPDATE_GROUP, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }


                case KN_DB_MEMBER_NAME_CHANGED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                    if (FeatureFlags2.refreshStateOnDbChange) {
                        AppState.getInstance().refreshState();
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE, ErrorCode.ENUM_SUCCESS);
                    }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }

                case KN_DB_SUBSCRIBER_NAME_UPDATED:
                    getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_SELF_NAME_UPDATED, ErrorCode.ENUM_SUCCESS);
                    break;

                case KN_DB_GROUP_UPDATED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                           AppState.getInstance().refreshState();
                        }
                    }
                    try {
                        PocLogger.logVerbose(getLifecycleClassName(), "------ KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED --------");
                        final JSONArray jsonGroupDataArray = new JSONArray();
                        final JSONArray jsonMemDataArray = new JSONArray();
                        final JSONObject jsonGroupData = new JSONObject();
                        KN_GroupDeltaInfo grp = new KN_GroupDeltaInfo(SWIGTYPE_p_void.getCPtr(pvDeltaInfo), false);
						/* Get group data */
                        int changeType = grp.getChangeType();
                        int priviledge = (int) grp.getPrivilegeBitSet();
                        int numOfElements = grp.getNumberOfElemet();
                        String grpId = grp.getGroupId();
                        String grpName = grp.getGroupName();
                        PocLogger.logVerbose(getLifecycleClassName(),
                                "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> ChangeType=" + changeType +
                                        "; Group priviledge=" + priviledge +
                                        "; Number of element=" + numOfElements +
                                        "; group Id=" + grpId +
                                        "; group Name=" + grpName +
                                        "; grpAttrType");
                        // The privilege bit set is stored as the string built by
                        // getReversedBinaryString, not as a number.
                        jsonGroupData.put("groupPriviledge", PocMisc.getInstance().getReversedBinaryString(priviledge));
                        jsonGroupData.put("NumberOfElemet", numOfElements);
                        jsonGroupData.put("groupId", grpId);

                        jsonGroupData.put("groupName", grpName);
                        if(AppState.groupAttributesEnabled || AppState.groupMemberCountEnabled) {
                            KN_GRP_ATTR_TYPE grpAttrType = grp.getGrpAttr();
                            int memberCnt = grp.getGroupMemberCount();
                            jsonGroupData.put("grpAttrType", getGroupAttrValue(CdeLifecycleManager.this, grpAttrType));
                            jsonGroupData.put("memb", memberCnt);
                            PocLogger.logVerbose(getLifecycleClassName(),
                                    "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> ChangeType=" + changeType +
                                            "; Group priviledge=" + priviledge +
                                            "; Number of element=" + numOfElements +
                                            "; group Id=" + grpId +
                                            "; group Name=" + grpName +
                                            "; grpAttrType" + grpAttrType+
                                            "memberCount" + memberCnt);
                        }else {
                            // Without group attributes or member counts, the member-count change
                            // bit is cleared so that observers never see a count change they
                            // cannot read.
                            changeType = changeType & ~GroupChangeBit.ENUM_XCAP_DIFF_GROUP_COUNT_CHANGE.getValue();
                        }

                        jsonGroupData.put("ChangeType", changeType);
                        /* Get member delta list */
                        SWIGTYPE_p_void deltaPtr = grp.getDeltaList();
						/* If no member data, then return */
                        if ( null == deltaPtr){
                            PocLogger.logVerbose(getLifecycleClassName(), "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Delta list is NULL -----");
                            jsonGroupDataArray.put(jsonGroupData);
                            getEngineObserver(CdeLifecycleManager.this).notifyGroupUpdated(102,jsonGroupDataArray);
                            return;
                        }

                        int nSize = grp.getSizeOfDeltaInfoStruct();
                        /* Loop through member data */
                        long ptr = SWIGTYPE_p_void.getCPtr(deltaPtr);
                        // No members are read when numOfElements is 249 or more; the group is
                        // still sent, with an empty deltaList and the change type kept as computed
                        // above.
                        for(int i=0; numOfElements < 249 && i < numOfElements; i++)
                        {
                            final JSONObject jsonMemData = new JSONObject();
                            // Delta entries sit back to back in native memory nSize bytes apart:
                            // with nSize 40, entry 2 starts at ptr + 80. The wrapper is built with
                            // ownership false, so Java never frees this memory.
                            KN_GroupDataFromServer delta = new KN_GroupDataFromServer(ptr + i*nSize, false);
                            /* Only member additions are handled here, anything else refreshes the group */
                            changeType = delta.getChangeBit();
                            // One non-add entry abandons the whole delta. Members gathered so far
                            // are dropped, and only message 101 with the group id goes to the
                            // handler; no notifyGroupUpdated is sent for this callback.
                            if(changeType != GroupChangeBit.ENUM_XCAP_DIFF_MEMBER_ADD.getValue()){
                                PocLogger.logVerbose(getLifecycleClassName(),"----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Change bit is other than add member; i.e. changeBit="+
                                        changeType+"-----groupId--"+grpId);
                                Message msg = new Message();
                                msg.what = 101;
                                msg.obj = grpId;
                                getHandler(CdeLifecycleManager.this).sendMessage(msg);
                                PocLogger.logVerbose(getLifecycleClassName(), "-------------KN_OnGroupMgmtInfoChangeCB Control back to CDE thread---------- " );
                                return;
                            }
							/* Get member data */
                            jsonMemData.put("mUri", delta.getMUri());
                            jsonMemData.put("mName", delta.getMName());
                            jsonMemData.put("mSupervisorStr", delta.getMSupervisor());
                            jsonMemData.put("changeBit", changeType);
                            jsonMemData.put("clientType", delta.getMClientType().ordinal());
                            jsonMemDataArray.put(jsonMemData);
                        }
                        jsonGroupData.put("deltaList", jsonMemDataArray);
                        jsonGroupDataArray.put(jsonGroupData);
                        getEngineObserver(CdeLifecycleManager.this).notifyGroupUpdated(102,jsonGroupDataArray);
                    } catch (Exception e) {
                        PocLogger.logVerbose(getLifecycleClassName(),"----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Error" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                }

                case KN_DB_TGSC_LIST_MODE_UPDATED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        }
                    }
                    long ptr = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                    intp scanModeStatus = new intp(ptr, false);
                    boolean scanModeStatusON = true;
					/* Zero is off */
                    if(scanModeStatus.value() < 1){
                        scanModeStatusON = false;
                    }
                    JSONObject resultJson = new JSONObject();
                    try {
                        resultJson.put("opStatus", "SUCCESS");
                        resultJson.put("opType","TGSC_MODE");
                        resultJson.put("scanModeStatus", scanModeStatusON);
                        getEngineObserver(CdeLifecycleManager.this).notifyTgscResult(resultJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED:
                case KN_DB_TGSC_LIST_CREATED:
                case KN_DB_TGSC_LIST_UPDATED:
                case KN_DB_TGSC_LIST_GROUP_ADDED:
                case KN_DB_TGSC_LIST_GROUP_UPDATED:
                // While refreshStateOnDbChange is set the state is refreshed first. With the flag
                // clear the event is still reported.
                case KN_DB_TGSC_LIST_GROUP_DELETED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        } else {
                            PocLogger.logVerbose(getLifecycleClassName(), "KN_OnGroupMgmtInfoChangeCB() >> Ignore! Client is CBL lite client.");
                            return;
                        }
                    }
                    long ptr = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                    KN_TGSC_LIST_Change_Info tgscChangeInfo = new KN_TGSC_LIST_Change_Info(ptr, false);
                    int nTGSCListCnt = (int) tgscChangeInfo.getNoOfLists();
                    String[] pScanListID = tgscChangeInfo.getPScanListId();
                    String scanListEvent = "";
                    // KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED matches none of these branches, so it
                    // is passed on with an empty event name.
                    if(eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_CREATED)){
                        scanListEvent = "CREATE";
                    } else if(eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_ADDED)){
                        scanListEvent = "ADD";
                    } else if(eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_UPDATED) || eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_UPDATED)) {
                        scanListEvent = "UPDATE";
                    } else if(eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_DELETED)){
                        scanListEvent = "REMOVE";
                    }
                    JSONObject resultJson = getScanListJson(CdeLifecycleManager.this, scanListEvent,nTGSCListCnt, pScanListID);
                    getEngineObserver(CdeLifecycleManager.this).notifyTgscResult(resultJson);
                    break;
                }
                case KN_DB_TGSC_LIST_DELETED: {

                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        } else {
                            PocLogger.logVerbose(getLifecycleClassName(), "KN_OnGroupMgmtInfoChangeCB():KN_DB_TGSC_LIST_DELETED>> Ignore! Client is CBL lite client.");
                            return;
                        }
                    }
                    long ptr = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                    KN_TGSC_LIST_Change_Info tgscChangeInfo = new KN_TGSC_LIST_Change_Info(ptr, false);
                    String[] pScanListID = tgscChangeInfo.getPScanListId();
                    JSONObject resultJson = new JSONObject();
                    JSONArray scanListDataArray = new JSONArray();
                    try {
                        // Deleted lists are reported by id only, with one {"scanListID"} object
                        // per id.
                        for (int i = 0; i < pScanListID.length; i++) {
                            JSONObject scanListInfoJson = new JSONObject();
                            scanListInfoJson.put("scanListID", pScanListID[i]);
                            scanListDataArray.put(scanListInfoJson);
                        }
                        resultJson.put("scanListData", scanListDataArray);
                        resultJson.put("opStatus", "SUCCESS");
                        resultJson.put("opType", "DELETE");
                        getEngineObserver(CdeLifecycleManager.this).notifyTgscResult(resultJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case KN_DB_CHANNEL_LIST_UPDATED: {
                    if(getEngineObserver(CdeLifecycleManager.this) != null)
                        getEngineObserver(CdeLifecycleManager.this).notifyChannelListUpdated();
                    break;
                }
                case KN_DB_CAMP_SETTING_UPDATED: {
                    if(getEngineObserver(CdeLifecycleManager.this) != null)
                        getEngineObserver(CdeLifecycleManager.this).notifySettingChanged(true, 1000, 0);
                    break;
                }
                case KN_DB_SELECTED_GROUP_CHANGE_BY_AU:
                    if(getEngineObserver(CdeLifecycleManager.this) != null)
                        getEngineObserver(CdeLifecycleManager.this).notifySettingChanged(true, 1000, 1);
                    break;
                case KN_DB_GROUP_CALL_PERMISSION_UPDATED: {
                    // Permission changes are not sent straight to the observer. Message 101 with
                    // the group id goes to the handler instead, as for non-add member deltas.
                    KN_POC_GRP_DATA_T tmpGrpData = new KN_POC_GRP_DATA_T(SWIGTYPE_p_void.getCPtr(pvDeltaInfo), false);
                    String grpId = tmpGrpData.getGrpId();
                    PocLogger.logVerbose(getLifecycleClassName(),"---------Group id = " + grpId);
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = grpId;
                    getHandler(CdeLifecycleManager.this).sendMessage(msg);
                    break;
                }
                case KN_DB_TARGET_USER_SERVICE_UPDATED: {
                    // The changed contact's URI goes to the handler as message 105.
                    KN_MemberIdentity pUriIdentity = new KN_MemberIdentity(SWIGTYPE_p_void.getCPtr(pvDeltaInfo),false);
                    String contactId = pUriIdentity.getUri();
                    PocLogger.logVerbose(getLifecycleClassName(),"---------Contact id = " + contactId);
                    Message msg = new Message();
                    msg.what = 105;
                    msg.obj = contactId;
                    getHandler(CdeLifecycleManager.this).sendMessage(msg);
                    break;
                }
                case KN_DB_CONTACT_DELETED:
                {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_DELETE_CONTACTS, ErrorCode.ENUM_SUCCESS);
                        }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_DELETE_CONTACTS, ErrorCode.ENUM_SUCCESS);
                    }
                }
                break;

                case KN_DB_CONTACT_RENAMED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_EDIT_CONTACT, ErrorCode.ENUM_SUCCESS);
                        }
                    } else{
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_EDIT_CONTACT, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }

                case KN_DB_CONTACT_ADDED:{
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_ADD_CONTACTS, ErrorCode.ENUM_SUCCESS);
                        }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_ADD_CONTACTS, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }

                // The contact list update is always reported; the refresh before it runs only
                // while the flag is set.
                case KN_DB_CONTACT_LIST_UPDATED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        }
                    }
                    getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_CONTACT_LIST_UPDATED, ErrorCode.ENUM_SUCCESS);
                    break;
                }

                case KN_DB_CONTACT_PRESENCE_CHANGE:
                {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        }
                    }
                    // A null delta gives no presence or location notification at all, though the
                    // state refresh above has already run.
                    if(pvDeltaInfo != null)
                    {
                        try
                        {
                            long contactsNativePointer = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                            KN_Presentity_List presenceList = new KN_Presentity_List(contactsNativePointer,false);
                            KN_PresentityInfo_Array presenceInfoArray = KN_PresentityInfo_Array.frompointer(presenceList.getPresentityList());

                            long listCount = presenceList.getCount();
                            PocLogger.logVerbose(getLifecycleClassName(),"presenceListCount : "+listCount+" Default Pres Bit : "+presenceList.getDefaultPresenceStatus().ordinal());
                            // Arrays are sized from the native count, and items past that count
                            // are never read.
                            String[] uris = new String[(int)listCount];
                            int[] presBits = new int[(int)listCount];
                            JSONArray locInfoArray = new JSONArray();
                            for(int i = 0; i < (int)listCount; i++){
                                KN_Presentity_Info presInfo = presenceInfoArray.getitem(i);
                                KN_PRESENCE_STATUS prsStatus = presInfo.getPresenceStatus();
                                uris[i] = presInfo.getUri();
                                presBits[i] = prsStatus.ordinal();
                                KN_GPS_Info gpsInfo = presInfo.getGps_Info();
                                JSONObject locJSONObject = null;
                                // A location entry is built only when latitude and longitude are
                                // both present; a missing timestamp is sent as an empty string.
                                if(gpsInfo != null && gpsInfo.getLatitude() != null && gpsInfo.getLongitude() != null){
                                    locJSONObject = new JSONObject();
                                    locJSONObject.put("telUri", presInfo.getUri());
                                    if(presInfo.getTimeStamp() != null)
                                        locJSONObject.put("receivedTime", presInfo.getTimeStamp());
                                    else
                                        locJSONObject.put("receivedTime", "");
                                    locJSONObject.put("latitude", gpsInfo.getLatitude());
                                    locJSONObject.put("longitude", gpsInfo.getLongitude());
                                }
                                if(locJSONObject != null)
                                    locInfoArray.put(locJSONObject);
                            }
                            JSONObject uriPresListJson = new JSONObject();
                            uriPresListJson.put("uri", uris);
                            uriPresListJson.put("prs", presBits);
                            boolean serviceClientMode = FeatureFlags2.serviceClientMode;
                            // Presence is reported before locations, and both use the same batch.
                            // An exception anywhere in the batch skips both notifications.
                            getEngineObserver(CdeLifecycleManager.this).notifyPresenceChanged(uris, presBits, presenceList.getDefaultPresenceStatus().ordinal());

                            PocLogger.logVerbose(getLifecycleClassName(),"----Successfully Updated PrresenceChange-----");
                            PocLogger.logVerbose(getLifecycleClassName(),"locInfoArray length ="+locInfoArray.length());
                            getEngineObserver(CdeLifecycleManager.this).notifyLocationUpdate(locInfoArray);

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    break;
                }

                case KN_DB_CALL_HISTORY_UPDATED:
                {
                    // The wrapper reads the engine's call-history struct in place, so operation,
                    // thread id and record id are copied into finals before the thread starts.
                    long memberId = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                    KN_CALL_HISTORY_DATA callHistoryTmp = new KN_CALL_HISTORY_DATA(memberId,false);
                    final KN_CH_Operation operation = callHistoryTmp.getCh_operation();
                    final String threadId = callHistoryTmp.getThreadId();
                    final int recordId = callHistoryTmp.getRecordId();
                    PocLogger.logVerbose(getLifecycleClassName(),"------------KN_DB_CALL_HISTORY_UPDATED" + " ----kn_CH_Operation" + operation + "--threadId--"+ threadId + "---recId --" + recordId);
                    // Record loading runs on a new thread so that the engine callback returns at
                    // once; the observer is notified only after loadRecordDetails finishes.
                    Thread cdeProcessingThread = new Thread (new Runnable(){
                        @Override
                        public void run() {
                            Thread.currentThread().setName("KN_DB_CALL_HISTORY_UPDATEDThread");
                            // Add, thread update and record update all report Enum_CH_REC_ADD;
                            // every other operation is ignored.
                            switch (operation) {
                                case KN_CH_REC_ADD:
                                case KN_CH_THREAD_UPDATE:
                                case KN_CH_REC_UPDATE:
                                    CallsManager.getInstance().loadRecordDetails(recordId);
                                    getEngineObserver(CdeLifecycleManager.this).notifyCallHistoryUpdated(threadId, recordId, ChatEventType.Enum_CH_REC_ADD);
                                    break;
                                default:break;
                            }
                        }
                    });
                    cdeProcessingThread.start();
                }
                break;

                case KN_DB_CONTACT_UPDATED:
                {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        }
                    }
                    JSONArray receivedContactArray = new JSONArray();
                    ConcurrentHashMap<String, String> concurrentHashMapId = null;
                    ConcurrentHashMap<String, String> concurrentHashMapForCache = null;
                    long ptr = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);

                    PocLogger.logVerbose(getLifecycleClassName(),"KN_DB_CONTACT_UPDATED : Pointer Value"+ptr );
                    // A zero native pointer ends the callback early, so no contacts notification
                    // is sent for it.
                    if(ptr == 0)
                        return;
                    KN_ChangeInfoList contctList = new KN_ChangeInfoList(ptr, false);

                    int nCount = contctList.getCount();
                    int nSize = contctList.getSizeOfDeltaInfoStruct();
                    PocLogger.logVerbose(getLifecycleClassName(),"------------KN_DB_CONTACT_UPDATED----------" + "Count:" + nCount);


                    for (int iCount = 0; iCount < nCount; iCount++) {
                        try {
                            JSONObject jsonObject = null;
                            // The base pointer is read again on every pass; each entry sits at
                            // base + iCount * nSize, so with nSize 24 the entry at iCount 3 is at
                            // base + 72.
                            ptr = contctList.getPChangeInfo();
                            long currentPtr = ptr + (iCount * nSize);
                            KN_ChangeInfo delta = new KN_ChangeInfo(currentPtr, false);

                            String teleUri = delta.getUri();
                            // The id is the text after the first ':' of the URI. A URI with no ':'
                            // gives indexOf -1, so the whole URI is used.
                            String id = teleUri.substring(teleUri.indexOf(":") + 1);
                            // Non-delete changes re-read the contact from the engine and queue it
                            // for caching; deletes send only the URI and change type and queue the
                            // id for removal.
                            if (delta.getChangeType() != KN_CDE_CHANGE_TYPE_E.KN_CDE_EVENT_DELETE) {
                                jsonObject = ContactsManager2.getInstance().getContactFromCde(teleUri, delta.getChangeType().ordinal());
                                if (concurrentHashMapForCache == null) {
                                    concurrentHashMapForCache = new ConcurrentHashMap<String, String>();
                                }
                                String localMdn1 = teleUri.substring(teleUri.indexOf(":") + 1);
                                concurrentHashMapForCache.put(localMdn1, localMdn1);
                                ContactsManager2.getInstance().cacheContact(localMdn1);

                            } else {
                                jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("teluri", delta.getUri());
                                    jsonObject.put("ChangeType", delta.getChangeType().ordinal());
                                    String localMdn = teleUri.substring(teleUri.indexOf(":") + 1);
                                    if (concurrentHashMapId == null) {
                                        concurrentHashMapId = new ConcurrentHashMap<String, String>();
                                    }
                                    concurrentHashMapId.put(localMdn, localMdn);
                                    // The local avatar image and its colour entry are removed
                                    // unless skipLocalAvatarCleanup is set; a failure to clear the
                                    // image is logged and cleanup continues.
                                    if(!FeatureFlags2.skipLocalAvatarCleanup){
                                        long tempImageId = ImageColorDb.getInstance().getAvatar(delta.getUri());
                                        try {
                                            AppInitManager.getInstance().clearTempImage("" + tempImageId);
                                        } catch (Exception e) {
                                            PocLogger.logVerbose(getLifecycleClassName(), "---" + e.getMessage());
                                        }
                                        ImageColorDb.getInstance().deleteEntry(delta.getUri());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Each entry is handled in its own try, so one bad contact is logged
                            // and skipped without dropping the rest of the batch.
                            if (jsonObject != null)
                                receivedContactArray.put(jsonObject);
                        } catch (Exception e) {
                            PocLogger.logVerbose(getLifecycleClassName(),"KN_DB_CONTACT_UPDATED Exception " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    boolean serviceClientMode = FeatureFlags2.serviceClientMode;
                    // The maps are created only when their kind of change occurred, so message 104
                    // or 103 is sent only when it has ids to carry. Both go out before the
                    // observer receives the contact array.
                    if (concurrentHashMapForCache != null) {
                        Message msg = new Message();
                        msg.what = 104;
                        msg.obj = concurrentHashMapForCache;
                        getHandler(CdeLifecycleManager.this).sendMessage(msg);
                    }
                    if (concurrentHashMapId != null) {
                        Message msg = new Message();
                        msg.what = 103;
                        msg.obj = concurrentHashMapId;
                        getHandler(CdeLifecycleManager.this).sendMessage(msg);
                    }
                    getEngineObserver(CdeLifecycleManager.this).notifyContactsUpdated(receivedContactArray);
                    break;
                }

                case KN_DB_LOCATION_UPDATE: {
                    if(pvDeltaInfo != null)
                    {
                        try
                        {
                            long contactsNativePointer = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                            KN_Notify_Location locInfoList = new KN_Notify_Location(contactsNativePointer,false);
                            KN_New_Loc_Info_Array newLocInfoArray = KN_New_Loc_Info_Array.frompointer(locInfoList.getLocInfo());
                            int count = locInfoList.getCount();
                            String[] uris = new String[count];
                            JSONArray locInfoArray = new JSONArray();
                            for(int i = 0; i < count; i++){
                                KN_New_Loc_Info newLocInfo = newLocInfoArray.getitem(i);
                                uris[i] = newLocInfo.getUri();
                                KN_GPS_Info gpsInfo = newLocInfo.getGpsInfo();
                                KN_Location_Info locInfo = newLocInfo.getLocInfo();
                                JSONObject locJSONObject = null;
                                // Members without both coordinates are left out of the location
                                // list, though their URI is still recorded in uris.
                                if(gpsInfo != null && gpsInfo.getLatitude() != null && gpsInfo.getLongitude() != null){
                                    locJSONObject = new JSONObject();
                                    locJSONObject.put("telUri", newLocInfo.getUri());
                                    if(locInfo != null && locInfo.getTimeStamp() != null)
                                        locJSONObject.put("receivedTime", locInfo.getTimeStamp());
                                    else
                                        locJSONObject.put("receivedTime", "");
                                    locJSONObject.put("latitude", gpsInfo.getLatitude());
                                    locJSONObject.put("longitude", gpsInfo.getLongitude());
                                    String name = newLocInfo.getName();
                                    PocLogger.logVerbose(getLifecycleClassName(),"memberNameTag-NAME:("+name+")");
                                    // A null member name is sent as an empty string so that the
                                    // key is always present.
                                    if(name == null)
                                        locJSONObject.put("memberName","");
                                    else
                                        locJSONObject.put("memberName",name);
                                    String strArr[] = newLocInfo.getGroupIDList();
                                    JSONArray groupIDList = new JSONArray();
                                    for(int j =0 ;j <strArr.length ; j++)
                                        groupIDList.put(strArr[j]);
                                    locJSONObject.put("memberGrpIDs",groupIDList);
                                }
                                if(locJSONObject != null)
                                    locInfoArray.put(locJSONObject);
                            }
                            PocLogger.logVerbose(getLifecycleClassName(),"locDBInfoArray length ="+locInfoArray.length());
                            getEngineObserver(CdeLifecycleManager.this).notifyLocationUpdate(locInfoArray);

                        } catch (Exception e)
                        {
                            // Any failure while reading the batch is logged and the whole location
                            // notification is dropped.
                            PocLogger.logVerbose(getLifecycleClassName(),"KN_OPTYPE_LOCATION_DATA: " + "Exception...!");
                        }
                    }
                    break;
                }

                // Statuses not listed here are ignored.
                default:
                    break;
            }
        }
    }
}
