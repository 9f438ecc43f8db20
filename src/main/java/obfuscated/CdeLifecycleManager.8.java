package obfuscated;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_AUTOLOGIN_STATE;
import com.kn.jni.KN_CDE_CHANGE_TYPE_E;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_GRP_TYPE;
import com.kn.jni.KN_MAP_API_TYPE;
import com.kn.jni.KN_MapStatsParams;
import com.kn.jni.KN_PDS_ConfigInfo;
import com.kn.jni.KN_SUB_PRIVACY_OPT_STAUS;
import com.kn.jni.KN_TokenInfo;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.int_Array;
import com.kn.jni.intp;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeService {

    public static CdeLifecycleManager instance;

    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";

    public final VendorCallbackAdapter vendorCallback = this.new VendorCallbackAdapter();

    // engine state code
    public int engineState;

    // guards the map stats handoff
    public final Lock lock;
    public final Condition condition;

    public Handler handler;
    public HandlerThread handlerThread;

    public boolean awaitingMapStats = false;

    public final int retryLimit;

    public final int pollIntervalMs;

    // map stats data being applied
    public JSONObject mapStatsData = null;

    
    @Override
    public void setMapStatsInfo(JSONObject mapstatsInfo) {
    	PocLogger.debug(logTag, "SetMapStatsInfo Entering");        
        // The lock guards mapStatsData and awaitingMapStats together with the condition handoff,
        // and it is released in the finally block on every path, including a rethrown Error.
        lock.lock();
         	
        KN_MapStatsParams mapstatsDetails= null;
                
        try
        {
        	mapStatsData = mapstatsInfo;
            
            // A caller is waiting on condition for fresh map stats, so this call only stores the
            // data in mapStatsData and wakes that caller; nothing is sent to the engine and the
            // flag is cleared so the next call does send.
            if (awaitingMapStats == true) { 

                awaitingMapStats = false;  // reset
                condition.signal();
                 
                return;
            }
        	
            mapstatsDetails = new KN_MapStatsParams();  
            // There is one slot per KN_MAP_API_TYPE, indexed by its ordinal. All five counters are
            // required, and a missing key throws JSONException before anything is sent.
            int_Array numOfMapApiCall = new int_Array(5);              	
            // Map API counters
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_WEB_SERVICE_API.ordinal(), mapstatsInfo.getInt("Place-Counter"));
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_ANDROID_API.ordinal(), mapstatsInfo.getInt("Android-API-Counter"));
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_JAVA_SCRIPT_API.ordinal(), mapstatsInfo.getInt("Javascript-API-Counter"));
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_DIRECTION_API.ordinal(), mapstatsInfo.getInt("GEO_DIRECTION_COUNTER"));
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_GEO_CODING_API.ordinal(), mapstatsInfo.getInt("Reverse-Geocode-Counter"));
            mapstatsDetails.setNumOfMapApiCall(numOfMapApiCall.cast());
            
            JSONArray mdnListJson = mapstatsInfo.getJSONArray("MDN_LIST");
                       
            ArrayList<String> mdnlist = new ArrayList<String>(); 
        	String mdnval;	
        	// Duplicate MDNs are dropped in first-seen order, so the count passed to the engine
        	// equals the number of distinct entries. For example, ["a","b","a"] gives a count of 2
        	// and sends ["a","b"].
        	for (int loop = 0; loop < mdnListJson.length(); loop++) {
          		mdnval = mdnListJson.getString(loop);
          		if (!mdnlist.contains(mdnval))
          			mdnlist.add(mdnval);
        	}
            
            mapstatsDetails.setMdnCount(mdnlist.size());

            String[] mdnValues = mdnlist.toArray(new String[0]);  
            
            SWIGTYPE_p__KN_ERROR eMapStatsErrorVal = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag,
					PocLogger.pltCdeTag, "CALLED KN_SetMapStatsInfo");
            short result = CdeApi.KN_SetMapStatsInfo(mapstatsDetails, eMapStatsErrorVal, mdnValues); 
            PocLogger.debug(logTag, "Return value of KN_SetMapStatsInfo: " + result + " Error code: " + CdeApi.get_enum_KN_ERROR(eMapStatsErrorVal));

			int errorCode = CdeApi
					.get_enum_KN_ERROR(eMapStatsErrorVal);
			if (KN_ERROR.swigToEnum(CdeApi
					.get_enum_KN_ERROR(eMapStatsErrorVal)) != KN_ERROR.KN_SUCCESS) {
                PocLogger.debug(logTag, "Failed to update mapstatsInfo");
				PocLogger.trace(PocLogger.cpltTag, PocLogger.errTag,
						PocLogger.cdePltTag,
						"RETURNED KN_SetMapStatsInfo--> errorCode : "
								+ errorCode);
			}else {
				PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag,
						PocLogger.cdePltTag,
						"RETURNED KN_SetMapStatsInfo--> errorCode : "
								+ errorCode);
			}
			// The stored data is cleared after a send attempt whether the engine accepted it or
			// not. A failed send is only logged.
			mapStatsData = null;
        }
        catch(JSONException e)
        {
        	mapStatsData = null;
        	PocLogger.debug(logTag, "Exception in SetMapStatsInfo: " + e.getMessage());
            e.printStackTrace();
            if(mapstatsDetails!=null) mapstatsDetails.delete();
		}
        catch(Exception e)
        {
        	mapStatsData = null;
        	PocLogger.debug(logTag, "Exception in SetMapStatsInfo: " + e.getMessage());
            e.printStackTrace();
            if(mapstatsDetails!=null) mapstatsDetails.delete();
		}
        catch(Error e)
        {
        	// An Error frees the native params and then propagates, while an Exception is logged
        	// and swallowed.
        	if(mapstatsDetails!=null) mapstatsDetails.delete();
        	throw e;
		} finally {
        	lock.unlock();
        }
    }
    
    @Override
    public JSONObject getPdsConfigInfo()
    {   
    	JSONObject mapPdsData = null;
    	
        try{
        	PocLogger.debug(logTag, "------Entering getPDSConfigInfo() ------");
            int errorCode=0;            
            mapPdsData = new JSONObject();
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
            KN_PDS_ConfigInfo pds_configdata = new KN_PDS_ConfigInfo();
            // The void pointer wraps the same native struct without taking ownership, so the
            // engine fills pds_configdata in place. The view at line 178 also reads that same
            // memory.
            SWIGTYPE_p_void pds_void = new SWIGTYPE_p_void(KN_PDS_ConfigInfo.getCPtr(pds_configdata), false);
			PocLogger.trace(PocLogger.appTag, PocLogger.callTag,
					PocLogger.callTargetTag, "CALLED KN_GetConfigInfo");
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_PDS_CONFIG_INFO, 
                      pds_void, eErrorVal);
            errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
            PocLogger.debug(logTag, "--- KN_GetConfigInfo error code:" +  errorCode);
			if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.appTag, PocLogger.errTag,
						PocLogger.returnTargetTag, "RETURNED KN_GetConfigInfo--> errorCode : "
								+ errorCode);
                PocLogger.debug(logTag, "Error in PDS Config data " + KN_ERROR.swigToEnum(errorCode));               
                // A failed engine call returns null, but an exception returns the JSONObject
                // partly filled up to that point.
                return null;
            }
			else {
				PocLogger.trace(PocLogger.appTag, PocLogger.pluginCdeTag,
						PocLogger.returnTargetTag, "RETURNED KN_GetConfigInfo--> errorCode : "
						+ errorCode);
			}
            KN_PDS_ConfigInfo pds_configInfo = new KN_PDS_ConfigInfo(SWIGTYPE_p_void.getCPtr(pds_void), false);  
            
            mapPdsData.put("maxPageSize", pds_configInfo.getMaxPageSize());
            mapPdsData.put("minCharPDS", pds_configInfo.getMinCharForPDS());
            mapPdsData.put("isPDSEnabled", pds_configInfo.getIsPDSEnabled());

            PocLogger.debug(logTag,  "------Exiting getPDSConfigInfo() ------");
            
           }            
        catch(Exception e){
             PocLogger.debug(logTag, "---Error in getPDSConfigInfo()---" + e.getMessage());
            }  
        return mapPdsData;
    }

    public final void initHandler()
    {
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                PocLogger.debug(CdeLifecycleManager.getLogTag(), " --- mHandler --- msg.what :-" + message.what);
                switch (message.what) {
                    // group info changed
                    case 101:
                    {
                        String obj = (String) message.obj;
                        PocLogger.debug(CdeLifecycleManager.getLogTag(), "-----KN_OnGroupMgmtInfoChangeCB() grpFetchthread Start-----" + obj);
                        JSONArray array = JsonUtils.toJsonArray(((GroupsInterface) ServiceRegistry.getInstance()
                                .getInterface(InterfaceType.ENUM_GROUPS_INTERFACE)).getGroupInfo(obj));
                        // Listeners are notified only for a non-empty group list, and an empty or
                        // null result is only logged.
                        if (array != null && array.length() > 0) {
                            CdeLifecycleManager.getEventListener(CdeLifecycleManager.this).notifyEvent(101, array);
                            PocLogger.debug(CdeLifecycleManager.getLogTag(), "----- KN_OnGroupMgmtInfoChangeCB() grpFetchthread  End-----");
                            break;
                        }
                        PocLogger.debug(CdeLifecycleManager.getLogTag(),
                                "----- KN_OnGroupMgmtInfoChangeCB() grpFetchthread  End Data Null/empty-----");
                        break;
                    }
                    // address book entries removed
                    case 103:
                        PocLogger.debug(CdeLifecycleManager.getLogTag(), "-----Entering ADDRESSBOOK_DELETE-----");
                        // This flag is raised for the whole loop so other code can tell a bulk
                        // delete is running. If a delete throws, the flag stays set.
                        AppState.addressBookDeleteInProgress = true;
                        for (Object key : ((ConcurrentHashMap<?, ?>) message.obj).keySet()) {
                            String contactKey = (String) key;
                            ContactsInterface.getInstance().deleteContact(contactKey);
                            AddressBookManager.Companion.getInstance().removeContact(contactKey);
                        }
                        AppState.addressBookDeleteInProgress = false;
                        PocLogger.debug(CdeLifecycleManager.getLogTag(), "-----Exiting ADDRESSBOOK_DELETE-----");
                        break;
                    // address book entries added
                    case 104:
                    {
                        PocLogger.debug(CdeLifecycleManager.getLogTag(), "-----Entering ADDRESSBOOK_ADD-----");
                        ConcurrentHashMap obj = (ConcurrentHashMap) message.obj;
                        AddressBookManager.Companion.getInstance().addContacts(obj, false);
                        PocLogger.debug(CdeLifecycleManager.getLogTag(), "-----Exiting ADDRESSBOOK_ADD-----");
                        break;
                    }
                    // single contact modified
                    case 105:
                        if (CdeLifecycleManager.getEventListener(CdeLifecycleManager.this) != null) {
                            String obj = (String) message.obj;
                            PocLogger.debug(CdeLifecycleManager.getLogTag(),
                                    "----- KN_OnGroupMgmtInfoChangeCB UPDATE_COMPLETE_CONTACT_CB Start-----" + obj);
                            JSONObject object = ((ContactsInterface) ServiceRegistry.getInstance()
                                    .getInterface(InterfaceType.ENUM_CONTACTS_INTERFACE))
                                    .getContact(obj, KN_CDE_CHANGE_TYPE_E.KN_CDE_EVENT_MODIFY.swigValue());
                            JSONArray array = new JSONArray();
                            // The listener is still called with an empty array when the contact
                            // lookup returns null.
                            if (object != null) {
                                array.put(object);
                            }
                            CdeLifecycleManager.getEventListener(CdeLifecycleManager.this).onContactsUpdated(array);
                            PocLogger.debug(CdeLifecycleManager.getLogTag(), "----- KN_OnGroupMgmtInfoChangeCB() UPDATE_COMPLETE_CONTACT_CB  End-----");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
    
    
    @Override
    public int sendPrivacyOptStatus(KN_SUB_PRIVACY_OPT_STAUS privacyOptStatus)
    {
        int errorCode = 0;
        try
        {
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
            CdeApi.KN_SendPrivacyOptStatus(privacyOptStatus, eErrorVal);
            errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
            PocLogger.debug(logTag, "Calling KN_SendPrivacyOptStatus : " + errorCode);
        }
        catch(Exception e)
        {
            PocLogger.debug(logTag, "---Error in SendPrivacyOptStatus()---" + e.getMessage());
        }   
        return errorCode;
        
    }
    
    @Override
    public int getMaxGroupsLimit(SubscriptionType type)
    {
        int totalGrpLimit = 0;
        int publicGrpLimit = 0;
        int corpGrpLimit = 0;

        try
        {
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
            intp pGroupsCount = new intp();
            // Only the limits matching the subscription type are queried. Corporate-public sums
            // both kinds, for example 10 public plus 20 corporate gives 30.
            if(type == SubscriptionType.ENUM_SUBCRIPTION_TYPE_PUBLIC)
            {
                CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP, pGroupsCount.cast(), eErrorVal);
                publicGrpLimit = pGroupsCount.value();

            }
            else if(type == SubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE)
            {
                CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP, pGroupsCount.cast(), eErrorVal);
                corpGrpLimit = pGroupsCount.value();

            }
            else if(type == SubscriptionType.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC)
            {
                CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP, pGroupsCount.cast(), eErrorVal);
                publicGrpLimit = pGroupsCount.value();
                CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP, pGroupsCount.cast(), eErrorVal);
                corpGrpLimit = pGroupsCount.value();
            }
            // Only the error from the last engine call is checked. In the corporate-public case a
            // failure on the first query is overwritten by the second. Any failure, or an
            // unmatched type, returns 0.
            if(KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(eErrorVal)) == KN_ERROR.KN_SUCCESS)
            {
                totalGrpLimit = publicGrpLimit + corpGrpLimit;
                return totalGrpLimit;
            }
        }
        catch(Exception e)
        {
            PocLogger.logException(logTag, e);
        }
        return 0;
    }

	public int setAutoLoginState(boolean isEnableLogin) {
		
		KN_AUTOLOGIN_STATE loginState = KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_DISABLED;
    	SWIGTYPE_p__KN_ERROR eError = CdeApi.new_KN_ERROR();
    	if(isEnableLogin){
    		loginState = KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_ENABLED;
    	}

    	CdeApi.KN_SetAutoLoginState(loginState, eError);    
    	int errorCode = CdeApi.get_enum_KN_ERROR(eError);
    	// The raw engine error code is returned; it is not mapped to CdeResult.
    	PocLogger.debug(logTag, "KN_SetAutoLoginState:"+ CdeApi.get_enum_KN_ERROR(eError));
    	return errorCode;
	}

    
    
    @Override
    public ErrorCode activateService()
    {
        try
        {
            AppState.getInstance().setDeactivated(false);
            // The client feature set is applied once before the first activation.
            if(!FeatureFlags2.clientFeatureSetApplied)
            {
                setClientFeatureSet2();
            }
            
            // The engine state is set before activation is called and changes to 8 on any failure
            // or exception. It stays 17 on success.
            engineState = 17;
            
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag,
					PocLogger.pltCdeTag, "CALLED KN_ActivateService");
            CdeApi.KN_ActivateService(eErrorVal);

            int errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
            PocLogger.debug(logTag, "KN_ActivateService: "+ errorCode);
			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag,
						PocLogger.cdePltTag,
						"RETURNED KN_ActivateService--> errorCode : "
								+ errorCode);
				return ErrorCode.ENUM_SUCCESS;
			}
			else PocLogger.trace(PocLogger.cpltTag, PocLogger.errTag,
					PocLogger.cdePltTag,
					"RETURNED KN_ActivateService--> errorCode : " + errorCode);
        }
        catch (Exception e)
        {
            PocLogger.logException(logTag, e);
        }
        
        engineState = 8;        
        return ErrorCode.ENUM_FAILURE;
    }
    
    
    @Override
    public String getActiveFeatureSet()
    {
        String retVal = null;
        SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
        byte[] byteBuffer = new byte[1024];
        intp pBuffLen = new intp();
        PocLogger.debug(logTag, "getActiveFeatureSetBinary:");
        int errorCode;

        CdeApi.KN_GetActiveFeatureSet(byteBuffer, pBuffLen.cast(), eErrorVal);
		PocLogger.trace(PocLogger.appTag, PocLogger.callTag, PocLogger.callTargetTag,
				"CALLED KN_GetActiveFeatureSet");
        errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
		if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
			PocLogger.trace(PocLogger.appTag, PocLogger.pluginCdeTag, PocLogger.returnTargetTag,
					"RETURNED KN_GetActiveFeatureSet--> errorCode : "
							+ errorCode);
            // The engine reports the real length through pBuffLen, and only that many bytes of the
            // 1024-byte buffer are decoded with the platform charset.
            retVal = new String(byteBuffer, 0, pBuffLen.value());
            PocLogger.debug(logTag, "getActiveFeatureSetBinary: value" + retVal);
        }
        else {
        	PocLogger.trace(PocLogger.appTag, PocLogger.errTag,
					PocLogger.returnTargetTag, "RETURNED KN_GetActiveFeatureSet--> errorCode : "
							+ errorCode);
        }
        return retVal;
    }
    
    public ErrorCode setTokenInfo(String tokenInfo, String tokeExpiryTime)
    {
    	
    	
        KN_TokenInfo tokenInput;
        try
        {
            if(tokenInfo == null || tokenInfo.length() < 0)
            {
                return ErrorCode.ENUM_FAILURE;
            }
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
            
			PocLogger.trace(PocLogger.appTag, PocLogger.callTag, PocLogger.callTargetTag,
					"CALLED setTokenInfo");


         // TokenExpiry cal start
            long tokenExpiryValue = Long.valueOf(tokeExpiryTime);
            long apocGTMTime = System.currentTimeMillis() ;
            long apocToSeconds = apocGTMTime / 1000L;
            long tokenExpiryValInSeconds = tokenExpiryValue - apocToSeconds;
            PocLogger.debug(logTag, "tokenExpiryValue: "+tokenExpiryValue+" apocToSeconds:"+tokenExpiryValInSeconds);
            if(FeatureFlags2.tokenRefreshEnabled || AppState.getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL){
                // Convert seconds to millis
                long expiryTryInMillis = (tokenExpiryValInSeconds - 240) * 1000L ;
                PocLogger.debug(logTag, "expiryInMillis: "+expiryTryInMillis);
         
                // Schedule token refresh
                APIAgent.getInstance().scheduleTokenRefresh(expiryTryInMillis);
            }
            // TokenExpiry cal end
            
            tokenInput = new KN_TokenInfo();
            tokenInput.setPToken(tokenInfo);
            tokenInput.setITokenLength(tokenInfo.length());
            // The absolute expiry must fit in an int or parsing throws. Under refresh or
            // command-central login it is replaced by the remaining seconds from line 432.
            tokenInput.setITokenExpiry(Integer.parseInt(tokeExpiryTime));
         
             if(FeatureFlags2.tokenRefreshEnabled || AppState.getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL){
                 
                 tokenInput.setITokenExpiry(Integer.parseInt(String.valueOf(tokenExpiryValInSeconds)));
             }
            CdeApi.KN_SetTokenInfo(tokenInput, eErrorVal);
            int errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
            PocLogger.debug(logTag, "--- setTokenInfo error code:" +  errorCode);
    		PocLogger.trace(PocLogger.authTag, PocLogger.pluginCdeTag,
					PocLogger.returnTargetTag, "RETURNED setTokenInfo"+errorCode);
            if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                return ErrorCode.ENUM_SUCCESS;
            }
            else if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_TOKEN_ALREADY_PROCESSED)
            {
                return ErrorCode.ENUM_TOKEN_ALREADY_PROCESSED;
            }
        }
        catch(Exception e)
        {
            PocLogger.debug(logTag, "--- setTokenInfo Exception " + e.getMessage());
        }
        return ErrorCode.ENUM_FAILURE;
    }
    
    @Override
    public String formatPhoneNumber(String ph)
    {   
    	if (ph== null)
    		return null;

    	try
    	{
    		SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
    		byte[] phNumber = new byte[100];
    		intp formattedPhone = new intp();
    		// The output is capped at 100 bytes, and formattedPhone receives the used length. An
    		// unformattable number yields null, while an exception returns the input unchanged.
    		CdeApi.KN_Format_PhoneNumber(ph, (short)'^', phNumber, 100, formattedPhone.cast(), eErrorVal);
    		if(KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(eErrorVal)) == KN_ERROR.KN_SUCCESS)
    		{
    			int length = formattedPhone.value();
    			String s = new String(phNumber, 0, length);
    			PocLogger.debug(logTag, "--KN_Formatted_PhoneNumber: "+s);
    			if(s != null)
    				ph = s;
    		}
    		else
    		{
    			PocLogger.debug(logTag, "--KN_Formatted_PhoneNumber: Invalid number");
    			ph = null;
    		}
    	}
    	catch(Exception e)
    	{
    		PocLogger.logException(logTag, e);
    	}
    	return ph;
    }

    
    @Override
    public String getSubscriberName()
    {
        SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
        String strName="";
        int errorCode=0;
        try{
            byte[] subscriberDisplayName = new byte[60];
            
            intp actualDisplayNameLen = new intp();
            // The display name buffer holds at most 60 bytes. Engine failure returns an empty
            // string, not null.
            CdeApi.KN_GetSubscriberName(subscriberDisplayName, 60, actualDisplayNameLen.cast(),eErrorVal);
			PocLogger.trace(PocLogger.appTag, PocLogger.callTag,
					PocLogger.callTargetTag, "CALLED KN_GetSubscriberName");
            errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);

            PocLogger.debug(logTag, "KN_GetSubscriberName: " + errorCode);
			if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.appTag, PocLogger.errTag,
						PocLogger.returnTargetTag, "RETURNED KN_GetSubscriberName--> errorCode : "
								+ errorCode);
                return "";   
            }
			else {			
				PocLogger.trace(PocLogger.appTag, PocLogger.pluginCdeTag,
						PocLogger.returnTargetTag, "RETURNED KN_GetSubscriberName--> errorCode : "
						+ errorCode);
			}
            strName = new String(subscriberDisplayName, 0, actualDisplayNameLen.value());
            PocLogger.debug(logTag, "Fetched Subscriber Name from CDE is : Tag-NAME:(" + strName + ")" );
        }
        catch(Exception e){
             PocLogger.logException(logTag, e);
            }
        return strName;
    }

    
    
   
}
