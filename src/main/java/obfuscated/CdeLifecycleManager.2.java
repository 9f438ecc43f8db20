package obfuscated;
import android.os.HandlerThread;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_BEARER_TYPE;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_GENERIC_DATA_TYPE;
import com.kn.jni.KN_GenericArgStructure;
import com.kn.jni.KN_GenericArgStructure_Array;
import com.kn.jni.KN_GenericString;
import com.kn.jni.KN_GenericString_Array;
import com.kn.jni.KN_TGSC_Config_Info;
import com.kn.jni.KN_TGSc_Group_Info;
import com.kn.jni.KN_TGSc_Group_Info_Array;
import com.kn.jni.KN_TGSc_List_Info;
import com.kn.jni.KN_TGSc_List_Info_Array;
import com.kn.jni.SWIGTYPE_p_KN_BEARER_TYPE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_p_KN_GenericString;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import com.fenmezo.jni.JNIBridge;
import java.util.concurrent.locks.Condition;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface
{

    public static String cdeManagerClassName = "com.fenmezo.cde.CdeLifecycleManager";

    public final int retryLimit;

    public HandlerThread handlerThread;

    public final Condition condition;

    /**
     * Obtain TG SC Data from CDE
     * @param tgScArray
     */
    public final void fillTgscListsData(JSONArray tgScArray)
    {
        try
        {
            SWIGTYPE_p__KN_ERROR errCode = CdeApi.new_KN_ERROR();
            int tgScListCount = getTgScListCount();
            // With no lists, tgScArray is left unchanged and no native array is allocated.
            if (tgScListCount == 0)
            {
                PocLogger.log(cdeManagerClassName, "fillTGscListsData:No lists Present...");
                return;
            }
            KN_TGSc_List_Info_Array tgScListInfoArray = new KN_TGSc_List_Info_Array(tgScListCount);
            // Each slot is given a fresh struct before the engine call, so the native array holds
            // valid memory for every element.
            for (int tgScListInfoNum = 0; tgScListInfoNum < tgScListCount; tgScListInfoNum++)
            {
                tgScListInfoArray.setitem(tgScListInfoNum, new KN_TGSc_List_Info());
            }
            PocLogger.logFlow(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetAllTGScLists");
            CdeApi.KN_GetAllTGScLists(tgScListCount, tgScListInfoArray.cast(), errCode);
            int errorCode = CdeApi.get_enum_KN_ERROR(errCode);
            PocLogger.log(cdeManagerClassName, "KN_GetAllTGScLists: " + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Error in fetching TGSc lists " + KN_ERROR.swigToEnum(errorCode));
                PocLogger.logFlow(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED -> KN_GetAllTGScLists Error : " + errorCode);
            }
            else
            {
                PocLogger.logFlow(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED -> KN_GetAllTGScLists : " + errorCode);

                for (int index = 0; index < tgScListCount; index++)
                {
                    KN_TGSc_List_Info tgScDetails = tgScListInfoArray.getitem(index);
                    int grpCount = (int) tgScDetails.getNoOfGroups();
                    String scListID = tgScDetails.getScanListId();
                    String scListName = tgScDetails.getScanListName();
                    PocLogger.log(cdeManagerClassName, "Fetching TGSc lists details:-" + "grpCount :- " + grpCount + "scListID :- " + scListID + "scListName :-" + scListName);
                    JSONObject jsonTGSc = new JSONObject();
                    jsonTGSc.put("scanListID", scListID);
                    jsonTGSc.put("scanListName", scListName);
                    // The native flag is an integer, and any non-zero value means active.
                    jsonTGSc.put("isActive", (tgScDetails.getIsActive() != 0));
                    KN_TGSc_Group_Info_Array tgScGroupListInfoArray = new KN_TGSc_Group_Info_Array(grpCount);
                    for (int tgScGroupListInfoNum = 0; tgScGroupListInfoNum < grpCount; tgScGroupListInfoNum++)
                    {
                        tgScGroupListInfoArray.setitem(tgScGroupListInfoNum, new KN_TGSc_Group_Info());
                    }
                    // Reuses errCode for each list. A list whose group fetch fails is left out of
                    // tgScArray, and the loop moves on to the next list.
                    CdeApi.KN_GetTGScList(scListID, new KN_TGSc_List_Info(), tgScGroupListInfoArray.cast(), grpCount, errCode);
                    if (KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(errCode)) == KN_ERROR.KN_SUCCESS)
                    {
                        JSONArray tgGrpArray = new JSONArray();
                        for (int tgScGroupListInfoNum = 0; tgScGroupListInfoNum < grpCount; tgScGroupListInfoNum++)
                        {
                            KN_TGSc_Group_Info group_info = tgScGroupListInfoArray.getitem(tgScGroupListInfoNum);

                            JSONObject jsonGroup = new JSONObject();
                            jsonGroup.put("groupID", group_info.getGrpID());
                            jsonGroup.put("priority", group_info.getPriority());
                            tgGrpArray.put(jsonGroup);
                        }
                        jsonTGSc.put("scanListGroups", tgGrpArray);
                        tgScArray.put(jsonTGSc);
                    }
                }
            }


        }
        catch (Exception e)
        {
            // Any failure, including a JSON error, is only printed. Entries already added to
            // tgScArray stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Obtain the active bearer type from CDE.
     * @return
     */
    @Override
    public BearerType getActiveBearerType()
    {

        SWIGTYPE_p__KN_ERROR errCode = CdeApi.new_KN_ERROR();
        SWIGTYPE_p_KN_BEARER_TYPE curBearerType = CdeApi.new_KN_BEARER_TYPE();
        PocLogger.logFlow(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_GetActiveBearerType");
        CdeApi.KN_GetActiveBearerType(curBearerType, errCode);
        int errorCode = CdeApi.get_enum_KN_ERROR(errCode);
        PocLogger.log(cdeManagerClassName, "KN_GetActiveBearerType:" + CdeApi.get_enum_KN_ERROR(errCode));
        if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
        {
            PocLogger.logFlow(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_GetActiveBearerType--> errorCode : " + errorCode);
        }
        else
        {
            PocLogger.logFlow(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_GetActiveBearerType--> errorCode : " + errorCode);
        }
        PocLogger.log(cdeManagerClassName, "KN_GetActiveBearerType:" + CdeApi.get_enum_KN_BEARER_TYPE(curBearerType));
        // The bearer is read even when the engine call failed, so the result may reflect an unset
        // value.
        KN_BEARER_TYPE type = KN_BEARER_TYPE.swigToEnum(CdeApi.get_enum_KN_BEARER_TYPE(curBearerType));

        if (type == KN_BEARER_TYPE.KN_NETWORK_BEARER_3G)
        {
            return BearerType.ENUM_NETWORK_BEARER_3G;
        }
        else if (type == KN_BEARER_TYPE.KN_NETWORK_BEARER_WIFI)
        {
            return BearerType.ENUM_NETWORK_BEARER_WIFI;
        }
        else if (type == KN_BEARER_TYPE.KN_NETWORK_BEARER_OTHERS)
        {
            return BearerType.ENUM_NETWORK_BEARER_OTHERS;
        }
        else if (type == KN_BEARER_TYPE.KN_NETWORK_BEARER_INVALID)
        {
            return BearerType.ENUM_NETWORK_BEARER_INVALID;
        }
        else
        {
            return BearerType.ENUM_NETWORK_BEARER_3G;
        }
    }


    public final void fillTgscConfigInfo(JSONObject schedulingObj)
    {
        try
        {
            SWIGTYPE_p__KN_ERROR errCode = CdeApi.new_KN_ERROR();
            KN_TGSC_Config_Info tgscConfigInfo = new KN_TGSC_Config_Info();
            // Wraps the struct's address without taking ownership. The engine fills tgscConfigInfo
            // in place through this void pointer.
            SWIGTYPE_p_void data = (new SWIGTYPE_p_void(KN_TGSC_Config_Info.getCPtr(tgscConfigInfo), false));
            PocLogger.logFlow(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetConfigInfo");
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_TGSC_CONFIG_INFO, data, errCode);
            int errorCode = CdeApi.get_enum_KN_ERROR(errCode);
            PocLogger.log(cdeManagerClassName, "--- KN_GetConfigInfo error code:" + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Error in Config data " + KN_ERROR.swigToEnum(errorCode));
                PocLogger.logFlow(PocLogger.uiTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo--> errorCode : " + errorCode);
            }
            else
            {
                PocLogger.logFlow(PocLogger.uiTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo--> errorCode : " + errorCode);
                long cPtr = SWIGTYPE_p_void.getCPtr(data);
                // Re-wraps the same address as non-owning. The fields are read from the
                // engine-filled memory, while the original tgscConfigInfo object still owns that
                // memory.
                tgscConfigInfo = new KN_TGSC_Config_Info(cPtr, false);
                schedulingObj.put("opStatus", "SUCCESS");
                schedulingObj.put("opType", "TGSC_INFO");
                schedulingObj.put("maxtgscgroups", tgscConfigInfo.getMaxNoGrpsInScanList());
                schedulingObj.put("maxtgscpriority", tgscConfigInfo.getMaxPriority());
                schedulingObj.put("tgscmaxscanlistcount", tgscConfigInfo.getMaxNoScanLists());
                schedulingObj.put("tgscgroupdefaultpriority", tgscConfigInfo.getGroupDefaultPriority());
                if (FeatureFlags2.channelModeEnabled)
                {
                    schedulingObj.put("channelgrpcount", tgscConfigInfo.getMaxNoChannels());
                    schedulingObj.put("modechangecapability", tgscConfigInfo.getModeChangeCapability());
                }
                // Stored on every successful fetch, even when channel mode is disabled and the
                // value is left out of the JSON.
                AppState.modeChangeCapability = tgscConfigInfo.getModeChangeCapability();
                PocLogger.log(cdeManagerClassName, "--- KN_GetConfigInfo " +
                        "maxtgscgroups :-" + tgscConfigInfo.getMaxNoGrpsInScanList() +
                        " maxtgscpriority :- " + tgscConfigInfo.getMaxPriority() +
                        " tgscmaxscanlistcount :- " + tgscConfigInfo.getMaxNoScanLists() +
                        " modechangecapability :- " + (int) tgscConfigInfo.getModeChangeCapability()+" editMode From CDE :"+(int) tgscConfigInfo.getIsEditEnable()
                        );

                schedulingObj.put("tgsceditmode", (tgscConfigInfo.getIsEditEnable() != 0));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* Forward a generic API request with its typed arguments to CDE */
    @Override
    public synchronized void setCdeGenericApi(JSONObject dataObj)
    {
        // These defaults survive an early exception. The trailing callback block then sees either
        // the INVALID id, which matches no branch, or the parsed id together with KN_FAILURE.
        int apiId = KN_GENERIC_API_ID.KN_GENERIC_API_ID_INVALID.swigValue();
        int errorCode = KN_ERROR.KN_FAILURE.swigValue();
        int txnId = -1;
        boolean kpiLogState = false;
        try
        {
            PocLogger.log(cdeManagerClassName, " setCDEGenricAPI Start ");
            apiId = dataObj.getInt("apiId");
            int argCount = dataObj.getInt("argCount");
            // argStructure keeps one slot per declared argument. An argType outside 0..3 falls
            // into the default case and leaves its slot null, and that null is still copied into
            // the native array below.
            KN_GenericArgStructure argStructure[] = new KN_GenericArgStructure[argCount];
            JSONArray argTypeArray = dataObj.getJSONArray("argType");
            JSONArray argDataArray = dataObj.getJSONArray("argData");

            for (int argCountIndex = 0; argCountIndex < argCount; argCountIndex++)
            {

                int typeData = argTypeArray.getInt(argCountIndex);
                switch (typeData)
                {

                    case 0:
                    {
                        argStructure[argCountIndex] = new KN_GenericArgStructure();
                        JSONObject data = argDataArray.getJSONObject(argCountIndex);
                        // The engine expects booleans as an int pointer: true becomes 1 and false
                        // becomes 0.
                        int actualBoolean = data.getBoolean("value") ? 1 : 0;

                        intp actualBooleanData = new intp();
                        actualBooleanData.assign(actualBoolean);

                        // The native pointer borrows the memory owned by actualBooleanData
                        // (cMemoryOwn is false). The engine reads that memory during
                        // KN_UpdateGenericData, so the intp must stay reachable until the call
                        // returns.
                        SWIGTYPE_p_void actualData = new SWIGTYPE_p_void(intp.getCPtr(actualBooleanData), false);

                        // The data type is taken from the Java enum's ordinal(), not its
                        // swigValue(). This only matches the engine if the enum constants are
                        // declared in the same order as the native values.
                        argStructure[argCountIndex].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_BOOL_P.ordinal());
                        argStructure[argCountIndex].setData(actualData);
                    }
                    break;

                    case 1:
                    {
                        argStructure[argCountIndex] = new KN_GenericArgStructure();
                        JSONObject data = argDataArray.getJSONObject(argCountIndex);
                        int actualInt = data.getInt("value");

                        intp actualIntegere = new intp();
                        actualIntegere.assign(actualInt);

                        SWIGTYPE_p_void actualData = new SWIGTYPE_p_void(intp.getCPtr(actualIntegere), false);

                        argStructure[argCountIndex].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_INT_P.ordinal());
                        argStructure[argCountIndex].setData(actualData);

                    }


                    break;

                    case 2:
                    {
                        argStructure[argCountIndex] = new KN_GenericArgStructure();
                        JSONObject data = argDataArray.getJSONObject(argCountIndex);
                        int actualInt = data.getInt("value");

                        intp actualIntegere = new intp();
                        actualIntegere.assign(actualInt);

                        SWIGTYPE_p_void actualData = new SWIGTYPE_p_void(intp.getCPtr(actualIntegere), false);

                        argStructure[argCountIndex].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_UINT_P.ordinal());
                        argStructure[argCountIndex].setData(actualData);
                    }
                    break;

                    case 3:
                    {
                        JSONObject stringData = argDataArray.getJSONObject(argCountIndex);
                        // "length" sets the native array size and the loop count. If it is larger
                        // than the "value" array, getString throws and the whole request is
                        // abandoned.
                        int arrayLen = stringData.getInt("length");
                        JSONArray actualStringDataLst = stringData.getJSONArray("value");
                        KN_GenericString_Array actualStringDataArr = new KN_GenericString_Array(arrayLen);

                        for (int i = 0; i < arrayLen; i++)
                        {
                            String actualStringData = actualStringDataLst.getString(i);
                            PocLogger.log(cdeManagerClassName, "actualStringData :   " + actualStringData);
                            PocLogger.log(cdeManagerClassName, "actualStringData:=" + actualStringData.getBytes().length);
                            KN_GenericString actualStringDataItem = new KN_GenericString();

                            actualStringDataItem.setPbuf(actualStringData);
                            // BufLen is the byte count in the platform default charset, and
                            // BufSize adds one byte for a terminating NUL. For example, "abc"
                            // gives BufLen 3 and BufSize 4. A multi-byte character counts as more
                            // than one byte.
                            actualStringDataItem.setBufLen(actualStringData.getBytes().length);
                            actualStringDataItem.setBufSize(actualStringData.getBytes().length + 1);

                            actualStringDataArr.setitem(i, actualStringDataItem);
                        }
                        argStructure[argCountIndex] = new KN_GenericArgStructure();
                        argStructure[argCountIndex].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_GEN_STRING_ARRAY.ordinal());
                        argStructure[argCountIndex].setGenericStringArrayLen(arrayLen);
                        SWIGTYPE_p_p_KN_GenericString cast = actualStringDataArr.cast();

                        SWIGTYPE_p_void actualStringData = new SWIGTYPE_p_void(SWIGTYPE_p_p_KN_GenericString.getCPtr(cast), false);
                        argStructure[argCountIndex].setData(actualStringData);
                    }
                    break;

                    default:
                    {

                    }
                    break;
                }
            }

            KN_GenericArgStructure_Array setArgStructure = new KN_GenericArgStructure_Array(argCount);

            for (int i = 0; i < argCount; i++)
            {
                setArgStructure.setitem(i, argStructure[i]);
            }

            SWIGTYPE_p__KN_ERROR errCode = CdeApi.new_KN_ERROR();
            PocLogger.logFlow(PocLogger.cpltTag, PocLogger.cpltTag, PocLogger.pltCdeTag, "CALLED KN_UpdateGenericData");
            CdeApi.KN_UpdateGenericData(apiId, argCount, setArgStructure.cast(), errCode);
            errorCode = CdeApi.get_enum_KN_ERROR(errCode);
            if ((KN_GENERIC_API_ID.KN_GENERIC_API_ID_START_PDS.swigValue() == apiId) && KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                PocLogger.logFlow(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_UpdateGenericData--> errorCode:" + errorCode);

                // Reads the START_PDS transaction id from argument index 2 after the engine has
                // written into it. This assumes the caller sent at least three arguments and that
                // the third one is an int pointer. If the array is shorter or the third slot is a
                // string array, the result is wrong or the call throws.
                KN_GenericArgStructure arg = setArgStructure.getitem(2);

                SWIGTYPE_p_void data = arg.getData();
                long cPtr = SWIGTYPE_p_void.getCPtr(data);
                intp integer = new intp(cPtr, false);
                txnId = integer.value();
                PocLogger.log(cdeManagerClassName, "txnId " + txnId);

            }
            else
            {
                PocLogger.logFlow(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_UpdateGenericData--> errorCode:" + errorCode);
            }

            if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue() == apiId &&
                    KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                // kpiLogState is re-read from the first argument only after success. This keeps
                // the stored flag and the callback's "state" unchanged when the engine rejects the
                // request.
                kpiLogState = dataObj.getJSONArray("argData").getJSONObject(0).getBoolean("value");
                AppState.getAppState().setKpiLogsEnabled(kpiLogState);
            }

            if ((31 == apiId) && KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Successfully set activation mode");


            }
            if ((40 == apiId) && KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Successfully set idm type: " + apiId);


            }

            boolean updateEnableStatus = AppState.getAppState().isEnggMenuUpdating();

            // Saves the first edited setting to shared preferences only when it was not part of a
            // menu refresh. Settings are matched by "text", ignoring case, and only the first
            // match is updated.
            if (!updateEnableStatus && (KN_GENERIC_API_ID.KN_GENERIC_API_ID_UPDATE_ENGG_MENU_SETTINGS_INFO.swigValue() == apiId)
                    && KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Updating engg menu settings in shared prefs" + apiId);
                JSONArray enggMenuSettings = AppState.getAppState().getEnggMenuSettings();
                // Expects argData[0].value to be an array whose first element is an array of
                // setting objects. Only element 0 of that inner array is used.
                JSONArray actualDataItem = dataObj.getJSONArray("argData").getJSONObject(0).getJSONArray("value").getJSONArray(0);

                if (enggMenuSettings.length() > 0)
                {
                    for (int i = 0; i < enggMenuSettings.length(); i++)
                    {
                        if (actualDataItem.getJSONObject(0).getString("text").equalsIgnoreCase(enggMenuSettings.getJSONObject(i).getString("text")))
                        {

                            PocLogger.log(cdeManagerClassName, "Save setting key matched with shared preference key");
                            enggMenuSettings.getJSONObject(i).put("keyid", actualDataItem.getJSONObject(0).getInt("keyid"));
                            enggMenuSettings.getJSONObject(i).put("value", actualDataItem.getJSONObject(0).getString("value"));
                            enggMenuSettings.getJSONObject(i).put("restartReq", actualDataItem.getJSONObject(0).getBoolean("restartReq"));

                            AppState.getAppState().saveEnggMenuSettings(enggMenuSettings.toString());
                            AppState.getAppState().applySettings();
                            // Schedules a location retry only for settings that declare they need
                            // a restart.
                            if (actualDataItem.getJSONObject(0).getBoolean("restartReq"))
                            {
                                UIController.getInstance().scheduleLocationRetry();
                            }
                            break;
                        }
                        else
                        {
                            PocLogger.log(cdeManagerClassName, "Save setting key not matched with shared preference key");

                        }

                    }
                }
                else
                {
                    PocLogger.log(cdeManagerClassName, "shared preference array size is 0");

                }
            }
            else
            {
                PocLogger.log(cdeManagerClassName, "Not Updating engg menu settings.");
            }

            PocLogger.log(cdeManagerClassName, " setCDEGenricAPI End errorCode: " + errorCode);

        } catch (Exception e)
        {
            PocLogger.log(cdeManagerClassName, " setCDEGenricAPI Exception: " + e.getMessage());

        }

        // Java binds && tighter than ||, so the engg-menu-updating check applies only to the
        // UPDATE_ENGG_MENU_SETTINGS_INFO id. START_PDS, STOP_PDS and KPI_LOGS always report a
        // result to the callback listener, even after an exception left errorCode at KN_FAILURE.
        if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_START_PDS.swigValue() == apiId ||
                KN_GENERIC_API_ID.KN_GENERIC_API_ID_STOP_PDS.swigValue() == apiId ||
                KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue() == apiId ||
                KN_GENERIC_API_ID.KN_GENERIC_API_ID_UPDATE_ENGG_MENU_SETTINGS_INFO.swigValue() == apiId
                && !AppState.getAppState().isEnggMenuUpdating())
        {
            try
            {
                JSONObject messageObj = new JSONObject();
                messageObj.put("apiId", apiId);
                messageObj.put("errorCode", errorCode);
                if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
                {
                    if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_START_PDS.swigValue() == apiId)
                    {
                        messageObj.put("txnId", txnId);
                    }
                    if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue() == apiId)
                    {
                        messageObj.put("state", kpiLogState);
                    }
                    UIController.getInstance().getCallbackListener().onApiSuccess(messageObj);

                }
                else
                {

                    UIController.getInstance().getCallbackListener().onApiFailure(messageObj);

                }


            }
            catch (JSONException e)
            {
                PocLogger.log(cdeManagerClassName, " setCDEGenricAPI Exception PDS " + e.getMessage());
            }
        }

        // This flag is cleared only after the callback block above has read it. That order makes
        // an update made while the menu was refreshing skip both the shared-preference save and
        // the listener notification, exactly once.
        if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_UPDATE_ENGG_MENU_SETTINGS_INFO.swigValue() == apiId)
        {
            if (AppState.getAppState().isEnggMenuUpdating())
            {
                AppState.getAppState().setEnggMenuUpdating(false);
            }
        }


    }


    /**
     * Notify the engine whether the low battery mode tone play completed successfully.
     */
    public void sendEmergencyTonePlayResult(boolean emergencyFlag , boolean result) {
        PocLogger.log(cdeManagerClassName, "sendEmrgTonePlayOnCompletionCB() Entry..." + result + emergencyFlag);

        // Event 50 reports that the tone played successfully and 51 that it failed. emergencyFlag
        // is only logged here.
        if (result) {
            JNIBridge.receivedEventString(50, "", "", AppState.sourceId);
        } else {
            JNIBridge.receivedEventString(51, "", "", AppState.sourceId);
        }
    }


}
