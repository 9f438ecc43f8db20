/*
 * Builds and edits the JSON option trees for a PTT settings menu and passes them to the inherited
 * setDeviceOptions. loadPttOptions builds the top level with Scan and Wi-Fi flags, updateSelection
 * loads a submenu and marks its current entry, and the select methods move that marker and apply
 * the choice through the settings handler. The trees and the selected indexes and IDs live in
 * fields shared between these calls. A submenu must therefore be opened through updateSelection
 * before its select method runs, and loadPttOptions must run before toggleSelection.
 */
package obfuscated;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PttLedSettings extends LedDisplayController{

	private static final String CLASSNAME = "com.fenmezo.platform.PTTLedSettings";
	/**
	 * Keys read from the first camp info entry in toggleSelection; a missing key leaves the group
	 * as null and the waiting period false.
	 */
	private static final String PTT_RAGE_ID = "defaultgrpId";
	private static final String PTT_WAITING_PERIOD_ID = "waitingPeriod";

	/**
	 * Created lazily by getInstance; the constructor is public, so other instances with their own
	 * state may exist.
	 */
	public static PttLedSettings instance;
	/**
	 * Mirrors of the scan and Wi-Fi states; they start false, are loaded in loadPttOptions and
	 * flipped by toggleSelection.
	 */
	public boolean scanEnabled = false;
	public  boolean wifiEnabled = false;
	/**
	 * Cached option trees: pttOptions is rebuilt on every loadPttOptions, while the three submenu
	 * trees are loaded once and reused while non-null.
	 */
	public JSONObject pttOptions = null;
	public JSONObject pttChannelSettings = null;
	public JSONObject pttNetworkSettings = null;
	public JSONObject pttTrSettings = null;
	/**
	 * Index and ID of the entry marked current in each submenu; the IDs stay null until
	 * updateSelection or a select method sets them, and the select methods compare against them.
	 */
	public int channelIndex = 0;
	public String channelId = null;
	public int networkIndex = 0;
	public String networkId = null;
	public int trIndex = 0;
	public String trId = null;
	public SettingsManager2 settings = null;
	public ScanController pttManager = null;
	/**
	 * Default Constructor
	 */
	public PttLedSettings() {
		PocLogger.log(CLASSNAME, "");
		// Both singletons are fetched once here and used by every later call.
		settings = SettingsManager2.getInstance();
		pttManager = ScanController.Holder.getInstance();
	}//end of constructor PTTLedSettings

	/**
	 * Gets Instance of PTTLedSettings Class
	 * @return
	 */
	public static PttLedSettings getInstance() {
		if (null == instance) {
			instance = new PttLedSettings();
		}
		return instance;
	}//end of getInstance

	/**
	 * Loads Options at Tree root level for PTT
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws JSONException 
	 */
	public void loadPttOptions() throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, JSONException {
		PocLogger.log(CLASSNAME, "onPTTOptionsSelect()");

		// The asset is read again on each call, so earlier edits to pttOptions are replaced by
		// fresh contents before patching.
		String jsonfile = "DummyPttSettings1stLvl.json";
		pttOptions = loadJSONFromAsset(jsonfile);
		JSONArray sttObj = pttOptions.getJSONArray("values");
		// Scan is kept only when the feature is enabled in mode 1; the entries at fixed positions
		// 0 (Scan) and 4 (Wi-Fi) are then patched.
		if(AppState.scanFeatureEnabled && AppState.scanFeatureMode == 1)
		{
			JSONObject json =  sttObj.getJSONObject(0);
			//modify the value of json object
			if(json.has("value"))
				json.remove("value");
			scanEnabled = AppState.scanEnabled;
			// The stored value is the inverse of the scan flag, so with AppState.scanEnabled true
			// the entry gets false.
			json.put("value", !scanEnabled);
			sttObj.put(0, json);

			json =  sttObj.getJSONObject(4);
			if(json.has("value"))
				json.remove("value");
			wifiEnabled = settings.isUseWiFiEnabled();
			json.put("value", wifiEnabled);
			sttObj.put(4, json);
		}
		else
		{
			// Otherwise a leading entry named Scan, compared ignoring case, is dropped and later
			// entries shift down by one; for example, Scan, A, B, C, Wi-Fi becomes four entries
			// with Wi-Fi at index 3, the position patched next.
			JSONObject firstItem = sttObj.getJSONObject(0);
			if( firstItem.has("name"))
			{
				if( firstItem.getString("name").equalsIgnoreCase("Scan") )
				{
					sttObj.remove(0);
				}
			}
			JSONObject json =  sttObj.getJSONObject(3);
			//modify the value of json object
			if(json.has("value"))
				json.remove("value");
			wifiEnabled = settings.isUseWiFiEnabled();
			json.put("value", wifiEnabled);
			sttObj.put(3, json);
		}
		// The edited array is stored back under values before the whole tree is handed to
		// setDeviceOptions.
		pttOptions.remove("values");
		pttOptions.put("values", sttObj);
		setDeviceOptions(pttOptions);
	}//end of onPTTOptionsSelect

	/**
	 * @param optionId
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 */
	public void updateSelection(String optionId) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, JSONException
	{
		PocLogger.log(CLASSNAME, "onPttSelectionUpdate() secondLvlSettingID " + optionId);


		if(optionId.equalsIgnoreCase(""))
		{
			// The submenu tree is loaded only when not yet cached, so later calls reuse it with
			// whatever markers it already holds.
			if(null == pttChannelSettings)
			{
				String jsonfile = "";
				pttChannelSettings = loadJSONFromAsset(jsonfile);;
			}
			//current Ch ID 
			channelIndex = settings.getChannelAnnouncementMode();
			JSONArray sttObj = pttChannelSettings.getJSONArray("values");
			// The saved index from settings is used as a position in the values array; an index at
			// or beyond the array length matches no iteration, so nothing is marked and channelId
			// keeps its old value.
			for(int i = 0 ; i<sttObj.length(); i++)
			{
				if(channelIndex == i)
				{
					JSONObject json2 =  sttObj.getJSONObject(channelIndex);
					if( !json2.has("current") )
					{
						// current is added only when absent, and markers on other entries are not
						// cleared here; clearing happens only in the select methods.
						json2.put("current",true);
					}
					channelId = json2.getString("");//channel Id
					sttObj.put(channelIndex, json2);
					break;
				}
			}
			// The tree is stored back and shown through setDeviceOptions, then the method returns
			// without checking the other submenus.
			pttChannelSettings.remove("values");
			pttChannelSettings.put("values", sttObj);
			setDeviceOptions(pttChannelSettings);
			return;
		}
		else if(optionId.equalsIgnoreCase(""))
		{
			if(null == pttNetworkSettings)
			{
				String jsonfile = "";
				pttNetworkSettings = loadJSONFromAsset(jsonfile);;
			}
			//current Nt ID 
			networkIndex = settings.getCurrentNetworkTone();
			JSONArray sttObj = pttNetworkSettings.getJSONArray("values");
			// Same marking as for channels, with the index from getCurrentNetworkTone and the ID
			// kept in networkId.
			for(int i = 0 ; i<sttObj.length(); i++)
			{
				if(networkIndex == i)
				{
					JSONObject json2 =  sttObj.getJSONObject(networkIndex);
					if( !json2.has("current") )
					{
						json2.put("current",true);
					}
					networkId = json2.getString("");//Network Id
					sttObj.put(networkIndex, json2);
					break;
				}
			}
			pttNetworkSettings.remove("values");
			pttNetworkSettings.put("values", sttObj);
			setDeviceOptions(pttNetworkSettings);
			return;
		}
		else if(optionId.equalsIgnoreCase(""))
		{
			if(null == pttTrSettings)
			{
				String jsonfile = "";
				pttTrSettings = loadJSONFromAsset(jsonfile);;
			}
			//current Tr ID 
			trIndex = settings.getNetworkLossTimerId2();
			JSONArray sttObj = pttTrSettings.getJSONArray("values");
			// Same marking again, with the index from getNetworkLossTimerId2 and the ID kept in
			// trId.
			for(int i = 0 ; i<sttObj.length(); i++)
			{
				if(trIndex == i)
				{
					JSONObject json2 =  sttObj.getJSONObject(trIndex);
					if( !json2.has("current") )
					{
						json2.put("current",true);
					}
					trId = json2.getString("");//Tr Id
					sttObj.put(trIndex, json2);
					break;
				}
			}
			pttTrSettings.remove("values");
			pttTrSettings.put("values", sttObj);
			setDeviceOptions(pttTrSettings);
			return;
		}

	}

	/**
	 * Flips Scan or Wi-Fi in the cached top-level tree; pttOptions must already be set by
	 * loadPttOptions, or the first lookup runs on null. The tree changes in memory only and is not
	 * passed to setDeviceOptions here, and any other ID leaves it as it was.
	 */
	public void toggleSelection(String secondLvlSettingID) throws JSONException
	{
		PocLogger.log(CLASSNAME, "onPttSelectionToggle() secondLvlSettingID " + secondLvlSettingID);

		JSONArray sttObj = pttOptions.getJSONArray("values");
		JSONObject jsonOTP = new JSONObject();

		if(secondLvlSettingID.equalsIgnoreCase("Scan_ID"))
		{
			if( AppState.scanFeatureEnabled && AppState.scanFeatureMode == 1)
			{
				// The flip starts from the field set by loadPttOptions, so a later change to
				// AppState.scanEnabled is not seen until the options are loaded again.
				scanEnabled = !scanEnabled;
				// Only the first camp info entry supplies the group ID and waiting period passed
				// to setCampMode.
				JSONObject jsonECE  = pttManager.getCampInfo().getJSONObject(0);
				String strRageId = null;
				if(jsonECE.has(PTT_RAGE_ID))
				{
					strRageId = jsonECE.getString(PTT_RAGE_ID);
				}
				boolean bWaitingPeriod = false;
				if(jsonECE.has(PTT_WAITING_PERIOD_ID))
				{
					bWaitingPeriod = jsonECE.getBoolean(PTT_WAITING_PERIOD_ID);
				}
				pttManager.setCampMode(strRageId,scanEnabled,bWaitingPeriod);
				JSONObject json2 =  sttObj.getJSONObject(0);
				if(json2.has("value")){
					json2.remove("value");	
				}
				// As in loadPttOptions, the entry shows the inverse of scanEnabled.
				json2.put("value", !scanEnabled);
				sttObj.put(0, json2);
			}
			else {
				// With the scan feature off, toggling Scan only drops a leading Scan entry if one
				// is still present.
				JSONObject firstItem = sttObj.getJSONObject(0);
				if( firstItem.has("name"))
				{
					if( firstItem.getString("name").equalsIgnoreCase("Scan") )
					{
						sttObj.remove(0);
					}
				}	
			}
		}//end secondLvlSettingID=="Scan"
		else if(secondLvlSettingID.equalsIgnoreCase("WIFI_ID"))
		{
			//wifi
			wifiEnabled = !wifiEnabled;

			// The new state is applied through the settings handler before the tree is updated,
			// for example {"usewifienabled": true}.
			jsonOTP.put("usewifienabled", wifiEnabled);

			UIController.getInstance().getSettingsHandler().applySettings(jsonOTP);
			// Wi-Fi is the last entry: the fifth with Scan, the fourth once Scan is removed
			int wifiIndex = sttObj.length() - 1;
			JSONObject json2 =  sttObj.getJSONObject(wifiIndex);
			if(json2.has("value")){
				json2.remove("value");
			}
			json2.put("value", wifiEnabled);
			sttObj.put(wifiIndex, json2);
		}
		//modify the value of json object
		pttOptions.remove("values");
		pttOptions.put("values", sttObj);

	}

	/**
	 * @param strSubMenuItem
	 * @throws JSONException 
	 */
	public void showSelectionText(String strSubMenuItem) throws JSONException{
		
		PocLogger.log(CLASSNAME, "onPttSelectionText() secondLvlSettingID " + strSubMenuItem);
		// Each known ID draws its text with the same trailing arguments; any other ID draws
		// nothing.
		if(strSubMenuItem.equalsIgnoreCase("Name_ID"))
		{
			drawMessageWithId(strSubMenuItem, SettingsManager2.getInstance().getDisplayName(), "", true, 3);
		}
		else if(strSubMenuItem.equalsIgnoreCase("Number_ID"))
		{
			drawMessageWithId(strSubMenuItem, AppState.getInstance().getPhoneNumber(), "", true, 3);
		}
		else if(strSubMenuItem.equalsIgnoreCase("About_ID"))
		{
			drawMessageWithId(strSubMenuItem, String.valueOf(APIAgent.getInstance().getAboutInfo()), "", true, 3);
		}
	}

	/**
	 * @param secondLvlSettingID
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws JSONException 
	 */
	public void selectPttChannel(String secondLvlSettingID) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, JSONException{
		PocLogger.log(CLASSNAME, "onPttChSelection() secondLvlSettingID: " + secondLvlSettingID);
		// channelId must already be set by updateSelection, or this call throws; choosing the
		// entry that is already current only calls exit(1) and changes nothing.
		if(channelId.equals(secondLvlSettingID))
		{
			PocLogger.log(CLASSNAME, "onPttChSelection() current and selected Ch ID are same");
			exit(1);
			return;
		}
		// The result of zoneIdToIndex is used as the new position in the values array.
		int newChannelIndex = zoneIdToIndex(secondLvlSettingID);
		JSONObject jsonOTP = new JSONObject();
		JSONArray sttObj = pttChannelSettings.getJSONArray("values");
		//get current Ch no
		channelIndex = settings.getChannelAnnouncementMode();
		// One pass clears current at the old index and sets it at the new one; for old 1 and new
		// 3, entry 1 loses the marker, entry 3 gains it and {"chnlAnnouncement": 3} is applied. If
		// both indexes match, removal runs first in that iteration, so the entry ends up marked; a
		// new index outside the array clears the old marker and applies nothing.
		for(int i = 0; i<sttObj.length();i++)
		{
			if(channelIndex == i)
			{
				JSONObject json2 =  sttObj.getJSONObject(channelIndex);
				if( json2.has("current") )
				{
					json2.remove("current");
				}
				sttObj.put(channelIndex, json2);
			}
			if(newChannelIndex == i)
			{
				JSONObject json2 =  sttObj.getJSONObject(newChannelIndex);
				if( !json2.has("current") )
				{
					json2.put("current",true);
				}
				channelId = json2.getString("");
				sttObj.put(newChannelIndex, json2);
				jsonOTP.put("chnlAnnouncement", newChannelIndex);
				// Applied inside the loop, at most once, since only one position can match the new
				// index.
				UIController.getInstance().getSettingsHandler().applySettings(jsonOTP);
			}
		}
		pttChannelSettings.remove("values");
		pttChannelSettings.put("values", sttObj);
		// exit(1) runs on both the unchanged and the changed path.
		exit(1);
	}

	/**
	 * @param secondLvlSettingID
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws JSONException 
	 */
	public void selectPttNetwork(String secondLvlSettingID) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, JSONException{
		PocLogger.log(CLASSNAME, "onPttNtSelection() secondLvlSettingID: " + secondLvlSettingID);
		// Same flow as selectPttChannel: networkId must already be set, and the new index is saved
		// under networkTones.
		if(networkId.equals(secondLvlSettingID))
		{
			PocLogger.log(CLASSNAME, "onPttNtSelection() current and selected Nt ID are same");
			exit(1);
			return;
		}
		int newNetworkIndex = zoneIdToIndex(secondLvlSettingID);
		JSONObject jsonOTP = new JSONObject();
		JSONArray sttObj = pttNetworkSettings.getJSONArray("values");
		//get current Nt no
		networkIndex = settings.getCurrentNetworkTone();
		for(int i = 0; i<sttObj.length();i++)
		{
			if(networkIndex == i)
			{
				JSONObject json2 =  sttObj.getJSONObject(networkIndex);
				if( json2.has("current") )
				{
					json2.remove("current");
				}
				sttObj.put(networkIndex, json2);
			}
			if(newNetworkIndex == i)
			{
				JSONObject json2 =  sttObj.getJSONObject(newNetworkIndex);
				if( !json2.has("current") )
				{
					json2.put("current",true);
				}
				networkId = json2.getString("");
				sttObj.put(newNetworkIndex, json2);
				jsonOTP.put("networkTones", newNetworkIndex);
				
				UIController.getInstance().getSettingsHandler().applySettings(jsonOTP);
			}
		}
		pttNetworkSettings.remove("values");
		pttNetworkSettings.put("values", sttObj);
		exit(1);
	}

	/**
	 * @param secondLvlSettingID
	 * @throws NoSuchMethodException 
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 * @throws JSONException 
	 */
	public void selectPttTr(String secondLvlSettingID) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, JSONException{

		PocLogger.log(CLASSNAME, "onPttTrSelection() secondLvlSettingID: " + secondLvlSettingID);
		// Same flow again, with trId checked first and the new index saved under
		// networkTonesTimer.
		if(trId.equals(secondLvlSettingID))
		{
			PocLogger.log(CLASSNAME, "onPttTrSelection() current and selected Tr ID are same");
			exit(1);
			return;
		}
		int newTrIndex = zoneIdToIndex(secondLvlSettingID);
		JSONObject jsonOTP = new JSONObject();
		JSONArray sttObj = pttTrSettings.getJSONArray("values");
		//get current Tr no
		trIndex = settings.getNetworkLossTimerId2();
		for(int i = 0; i<sttObj.length();i++)
		{
			if(trIndex == i)
			{
				JSONObject json2 =  sttObj.getJSONObject(trIndex);
				if( json2.has("current") )
				{
					json2.remove("current");
				}
				sttObj.put(trIndex, json2);
			}
			if(newTrIndex == i)
			{
				JSONObject json2 =  sttObj.getJSONObject(newTrIndex);
				if( !json2.has("current") )
				{
					json2.put("current",true);
				}
				trId = json2.getString("");
				sttObj.put(newTrIndex, json2);
				jsonOTP.put("networkTonesTimer", newTrIndex);
				UIController.getInstance().getSettingsHandler().applySettings(jsonOTP);
			}
		}
		pttTrSettings.remove("values");
		pttTrSettings.put("values", sttObj);
		exit(1);
	}
}// end of PTTLedSettings
