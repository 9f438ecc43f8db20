/*
 * Holds one device's tuning values behind a lazily created singleton. Each value is a private
 * field with a declared default and a public getter and setter. jsonParserGeneric binds a JSON
 * response to a new instance with Jackson and accepts it only when its model equals Build.MODEL.
 * It then swaps that instance in as the singleton, raises FeatureFlags2.isPortingViaLCMS, keeps
 * the raw JSON for isParameterFromLcms and reapplies startup settings through AppInitManager.
 * Until such a parse is accepted, every getter returns its declared default.
 * exportLcmsParameterToCSVAll separately writes a response's top-level keys and values to a CSV
 * file on external storage and asks the media scanner to index it.
 */
package com.fenmezo.platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import obfuscated.AppInitManager;
import obfuscated.DroidApiManager;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;

import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
/*
 * The <class> LcmsDeviceSpecificConfiguration</> is a generic parser 
 * to parse the json response from lcms server
 */
public class LcmsDeviceSpecificConfiguration {

	
	/**
	 * Log tag passed to every PocLogger call in this class.
	 */
	private static final String TAG = "com.fenmezo.platform.LcmsDeviceSpecificConfiguration";
	/**
	 * Compared with Build.MODEL in jsonParserGeneric to accept or reject a parsed instance. name
	 * below is only stored and returned here.
	 */
	private String model = null;
	private String name = null;
	/**
	 * Raw JSON of the last accepted response. It stays null until jsonParserGeneric accepts one,
	 * and it is static, so it survives the singleton being swapped.
	 */
	private static JSONObject jsonStringfromLcms;
	/**
	 * Timestamp pattern for the CSV header line: month/day and hours:minutes:seconds:milliseconds
	 * inside brackets, followed by a space. The same formatter is shared by every export.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("[MM/dd HH:mm:ss:SSS] ");
	/**
	 * Process-wide flag. Once the first export has written its header line it is set to true, and
	 * later exports write only key,value rows.
	 */
	private static boolean exportLcmsParameterToCSV = false;
	/**
	 * Null until the first getInstance call. jsonParserGeneric also overwrites it directly with an
	 * accepted parsed instance, outside the lock.
	 */
	private static LcmsDeviceSpecificConfiguration INSTANCE = null;
	private LcmsDeviceSpecificConfiguration(){}
	// To get instance of this class.
	
	public static LcmsDeviceSpecificConfiguration getInstance(){
		
        // First check without the lock, so the common case of an existing instance skips
        // synchronization.
        if (null==INSTANCE) {
             synchronized (LcmsDeviceSpecificConfiguration.class) {
            	 // Checked again inside the lock, so a thread that waited on the lock does not
            	 // create a second instance after another thread has already made one.
            	 if(null==INSTANCE){
            		   INSTANCE = new LcmsDeviceSpecificConfiguration();
            	 }
             }
        }
        return INSTANCE;
		
		
	}
	
	/*
	 * exportLcmsParameterToCSVAll: This method is used to store all parameter in CSV format. 
	 */
	public void exportLcmsParameterToCSVAll(String lcmsJsonResponse) throws JSONException{
		// If the folder cannot be created, the FileWriter below throws and the catch swallows it.
		// No CSV is written, but the scan broadcast at the end still goes out.
		File dirPath= new File("/sdcard/PTT");
		if(!dirPath.exists()){
			dirPath.mkdirs();
		}
		// Fixed output path. Every export replaces the same file.
		String csvFileName = "/sdcard/PTT/9_0_3_kn_up_plt_device_config.csv";
		File deleteFile = new File(csvFileName);
		// Deleting first matters because the writer below opens in append mode. Without this, each
		// export would add to the previous file's rows.
		if(deleteFile.exists()){
			deleteFile.delete();
		}
		Writer writer = null;
		try{
		// Malformed input throws here, before the writer exists, so the catch finds writer null
		// and nothing is written.
		JSONObject jsonObj = new JSONObject(lcmsJsonResponse);
		Iterator<?> keys = jsonObj.keys();
		writer = new FileWriter(csvFileName, true);
		// Only the first export in the process gets the timestamp header. For example, a second
		// call deletes the file and writes it again with rows only.
		if(!exportLcmsParameterToCSV){
			exportLcmsParameterToCSV = true;
			Date	date = new Date();
			String Time = sdf.format(date);
			writer.append('\n');
			// The header ends with the current singleton's model. Before any accepted parse that
			// model is null, so the text "null" is appended.
			writer.append(Time+":Device Specific Parameter list from LCMS Server"+ LcmsDeviceSpecificConfiguration.getInstance().getModel());
			writer.append('\n');
		}
		String key = null;
		String value = null;
		// Keys come in the order the JSONObject iterator returns them. Each row is written as key,
		// a comma, then value.
		while( keys.hasNext()){
		 key = (String)keys.next();
		 // getString gives the text form of the value, so numbers and booleans appear as their
		 // literal text in the CSV.
		 value = jsonObj.getString(key);		
		// The loop stops before writing this key, so it and every key after it are left out. For
		// keys a, imei_rg310, b in that order, only a is written.
		if(key.equals("imei_rg310")){
			break;
		}
		
		writer.append(key +","+value);
			writer.append('\n');
		}
		// On success the writer is closed here, which flushes the rows to the file. The catch
		// below closes it only on the failure path.
		writer.close();
			}
		
		catch(Exception e){
			// The exception that caused the failure is not logged. Only a failure while closing
			// the stream is logged.
			if (writer != null){
			try {
				writer.close();
			} catch (IOException ex) {
				PocLogger.logVerboseFormat(TAG, "Exception on closing stream" + ex.getMessage());
			}
		}
}
		//Add the created CSV in media scanner
		Context context = DroidApiManager.getContext();
		// Built from deleteFile because it points at the same CSV path. The scan request is sent
		// whether or not the export succeeded.
		Intent ndaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(deleteFile));
		context.sendBroadcast(ndaIntent);
	}

	
	/**
	 * Returns true only when the key is a top-level key of the last JSON accepted by
	 * jsonParserGeneric. For a key matching a property, that means the getter holds a server value
	 * rather than its declared default.
	 */
	public boolean isParameterFromLcms(String key){
		try{
		// Before any accepted parse, jsonStringfromLcms is null. The resulting exception is caught
		// below, logged, and the method returns false.
		if(jsonStringfromLcms.has(key)){
			PocLogger.logVerboseFormat(TAG, "Valuse taken from LCMS"+key);
			return true;
			}
		return false;
		}
		catch(Exception e){
			PocLogger.logVerboseFormat(TAG, "Valuse not taken from LCMS"+e.getMessage());
		}
		return false;
	}
	
	/**
	 * Parses the JSON twice: with Jackson to build the typed instance, then with org.json to keep
	 * the raw object for isParameterFromLcms. Malformed JSON or a value of the wrong kind for a
	 * field changes nothing: no swap, no flag change, no startup call.
	 */
	public void jsonParserGeneric(String jsonString){
		ObjectMapper mapper = new ObjectMapper();
		try {
		  // Invalid JSON throws an IOException subtype here and jumps to the outer catch, before
		  // any state is touched.
		  JsonNode node = mapper.readTree(jsonString);
	    PocLogger.logVerboseFormat(TAG, "LCMS Porting Json Propertie"+node);
		// Jackson builds a new object through the private constructor, and it replaces the
		// singleton once the model check below has passed. Getters called on an instance fetched
		// earlier keep returning the old values. Fields missing from the JSON keep the defaults
		// declared below, and unknown keys are ignored because of the class annotation.
		LcmsDeviceSpecificConfiguration parsed = mapper.treeToValue(node, LcmsDeviceSpecificConfiguration.class );
		// Compared with String.equals, so the match must be exact, including letter case.
		String modelApi = Build.MODEL;
		// The model check runs on the freshly parsed instance. When the model is absent,
		// getModel() returns null and equals() is false, so the method returns. In that case
		// INSTANCE keeps its earlier values, isPortingViaLCMS and jsonStringfromLcms stay
		// as they were and startup settings are not reapplied.
		if(parsed == null || !modelApi.equals(parsed.getModel())){
			// The second part of this log is getModel() of the instance this method was called on,
			// not of the parsed one.
			PocLogger.logVerboseFormat(TAG, "Model from API" + modelApi + "\nModel from lcms" + getModel());
			return;
		}
		// The swap happens before the flag and the startup call, so code run by
		// applyStartupSettings sees the new values through getInstance().
		INSTANCE = parsed;
		FeatureFlags2.isPortingViaLCMS = true;
		try{
			// If this second parse fails, the flag drops back to false while INSTANCE stays
			// replaced and startup settings still run. jsonStringfromLcms then keeps its previous
			// value, which may be null.
			jsonStringfromLcms = new JSONObject(jsonString);
		}catch (Exception json_parsing_error) {
			FeatureFlags2.isPortingViaLCMS = false;
			PocLogger.logVerboseFormat(TAG, "LCMS Porting Json parsing issue" + json_parsing_error.toString());
		}
		PocLogger.logVerboseFormat(TAG, "After Lcms response--->isPortingViaLCMS" + FeatureFlags2.isPortingViaLCMS);
		// Called last, after the singleton, the flag and the raw JSON are all updated, so startup
		// settings are applied from the accepted response.
		AppInitManager appInit = AppInitManager.getInstance();
		appInit.applyStartupSettings();
		} catch (IOException e) {
			PocLogger.logVerboseFormat(TAG, "LCMS Porting Json parsing issue" + e.getMessage());
		}
	}
	
	
	
	/**
	 * From here on, each property is a private field with its default and a public getter and
	 * setter. During binding, Jackson fills a field through its setter, so the JSON key is the
	 * setter name without "set" and with a lowercase first letter. For example, setPtt_kc takes
	 * the key ptt_kc.
	 */
	private int ptt_kc = 228;
	public int getPtt_kc() {
		return ptt_kc;
	}

	public void setPtt_kc(int ptt_kc) {
		this.ptt_kc = ptt_kc;
	}

	/**
	 * Booleans like this stay false unless an accepted response sets them to true. Some other
	 * flags below default to true instead.
	 */
	private boolean isClearFlagsReq = false;
	
	public boolean getIsClearFlagsReq() {
		return isClearFlagsReq;
	}
	
	public void setIsClearFlagsReq(boolean isClearFlagsReq) {
		this.isClearFlagsReq = isClearFlagsReq;
	}
	
	private boolean isUserProfSwitchSup = true;
	
	public boolean getIsUserProfSwitchSup() {
		return isUserProfSwitchSup;
	}
	public void setIsUserProfSwitchSup(boolean isUserProfSwitchSup) {
		this.isUserProfSwitchSup = isUserProfSwitchSup;
	}
	
	private boolean isDevAlreadyPorted = true;
	
	public boolean getIsDevAlreadyPorted() {
		return isDevAlreadyPorted;
	}
	public void setIsDevAlreadyPorted(boolean isDevAlreadyPorted) {
		 this.isDevAlreadyPorted = isDevAlreadyPorted;
	}
	
	/**
	 * An int property. A JSON value that cannot be read as a number fails the whole bind rather
	 * than only this field.
	 */
	private int accessorypressvalue = 200;
	
	public int getAccessorypressvalue() {
		return accessorypressvalue;
	}
	
	public void setAccessorypressvalue(int accessorypressvalue) {
		this.accessorypressvalue = accessorypressvalue;
	}
	
	private boolean isChkCamKeyInfo = false;
	
	public boolean getIsChkCamKeyInfo() {
		return isChkCamKeyInfo;
	}
	
	public void setIsChkCamKeyInfo(boolean isChkCamKeyInfo) {
		 this.isChkCamKeyInfo = isChkCamKeyInfo;
	}
	
	private boolean isNewBTApiReq = true;
	
	public boolean getIsNewBTApiReq() {
		return isNewBTApiReq;
	}
	public void setIsNewBTApiReq(boolean isNewBTApiReq) {
		 this.isNewBTApiReq = isNewBTApiReq;
	}
	
	private boolean isPTTKeySupDev = false;
	
	public boolean getIsPTTKeySupDev() {
		return isPTTKeySupDev;
	}
	public void setIsPTTKeySupDev(boolean isPTTKeySupDev) {
		 this.isPTTKeySupDev = isPTTKeySupDev;
	}
	
	private boolean naiveVolLevelReq = false;
	
	public boolean getNaiveVolLevelReq() {
		return naiveVolLevelReq;
	}
	
	public void setNaiveVolLevelReq(boolean naiveVolLevelReq) {
		 this.naiveVolLevelReq = naiveVolLevelReq;
	}
	
	private boolean isNewBTApiReqSetBT = false;
	
	public boolean getIsNewBTApiReqSetBT() {
		return isNewBTApiReqSetBT;
	}
	
	public void setIsNewBTApiReqSetBT(boolean isNewBTApiReqSetBT) {
		this.isNewBTApiReqSetBT = isNewBTApiReqSetBT;
	}
	
	private boolean isBleAclConnReq = true;
	
	public boolean getIsBleAclConnReq() {
		return isBleAclConnReq;
	}
	
	public void setIsBleAclConnReq(boolean isBleAclConnReq) {
		this.isBleAclConnReq = isBleAclConnReq;
	}
	
	private boolean isSlpLgcReq = false;
	
	public boolean getIsSlpLgcReq() {
		return isSlpLgcReq;
	}
	
	public void setIsSlpLgcReq(boolean isSlpLgcReq) {
		this.isSlpLgcReq = isSlpLgcReq;
	}
	
	private boolean isRGSupDev = false;
	public boolean getIsRGSupDev() {
		return isRGSupDev;
	}
	
	public void setIsRGSupDev(boolean isRGSupDev) {
		this.isRGSupDev = isRGSupDev;
	}
	
	private boolean chkVceCallAudRoutAmbtCallActiv = false;
	public boolean getChkVceCallAudRoutAmbtCallActiv() {
		return chkVceCallAudRoutAmbtCallActiv;
	}
	
	public void setChkVceCallAudRoutAmbtCallActiv(boolean chkVceCallAudRoutAmbtCallActiv) {
		this.chkVceCallAudRoutAmbtCallActiv = chkVceCallAudRoutAmbtCallActiv;
	}
	
	/**
	 * Another int default. Like every field here, it is read only through its getter, and no range
	 * check is applied when it is set.
	 */
	private int dt_stVceCallAudRoutThrd = 2000;
	
	public int getDt_stVceCallAudRoutThrd() {
		return dt_stVceCallAudRoutThrd;
	}
	public void setDt_stVceCallAudRoutThrd(int dt_stVceCallAudRoutThrd) {
		 this.dt_stVceCallAudRoutThrd = dt_stVceCallAudRoutThrd;
	}
	
	private boolean stVceCallAudRoutThrdenSpkPhn = false;

	public boolean getStVceCallAudRoutThrdenSpkPhn() {
		return stVceCallAudRoutThrdenSpkPhn;
	}
	public void setStVceCallAudRoutenSpkPhn(boolean stVceCallAudRoutThrdenSpkPhn) {
		this.stVceCallAudRoutThrdenSpkPhn = stVceCallAudRoutThrdenSpkPhn;
	}
	
	private boolean stVceCallAudRoutThrdDisbSpkPhn = false;

	public boolean getStVceCallAudRoutThrdDisbSpkPhn() {
		return stVceCallAudRoutThrdDisbSpkPhn;
	}
	public void setStVceCallAudRoutdisSpkPhn(boolean stVceCallAudRoutThrdDisbSpkPhn) {
		this.stVceCallAudRoutThrdDisbSpkPhn = stVceCallAudRoutThrdDisbSpkPhn;
	}
	
	/**
	 * Declared long, unlike the int properties, so a value beyond the int range can be stored
	 * here.
	 */
	private long dt_mIsRingerModeRecvReg = 0;

	public long getDt_mIsRingerModeRecvReg() {
		return dt_mIsRingerModeRecvReg;
	}
	public void setDt_mIsRingerModeRecvReg(long dt_mIsRingerModeRecvReg) {
		 this.dt_mIsRingerModeRecvReg = dt_mIsRingerModeRecvReg;
	}
	
	private boolean adjustStreamVolume = false;
	public boolean getAdjustStreamVolume() {
		return adjustStreamVolume;
	}
	public void setAdjustStreamVolume(boolean adjustStreamVolume) {
		 this.adjustStreamVolume = adjustStreamVolume;
	}
	
	/**
	 * Held as a String, so the getter returns the text exactly as bound, with no numeric check
	 * here.
	 */
	private String chnCnt = "1";
	public String getChnCnt() {
		return chnCnt;
	}
	public void setChnCnt(String chnCnt) {
		 this.chnCnt = chnCnt;
	}
	
	/**
	 * Also held as text, like chnCnt, and returned unchanged by its getter.
	 */
	private String clockRate = "48000";
	public String getClockRate() {
		return clockRate;
	}
	public void setClockRate(String clockRate) {
		this.clockRate = clockRate;
	}
	
	private boolean gsmCallSup = true;
	public boolean getGsmCallSup() {
		return gsmCallSup;
	}
	public void setGsmCallSup(boolean gsmCallSup) {
		 this.gsmCallSup = gsmCallSup;
	}
	
	private boolean isRestAudModeReqi = false;
	public boolean getIsRestAudModeReqi() {
		return isRestAudModeReqi;
	}
	public void setIsRestAudModeReqi(boolean isRestAudModeReqi) {
		 this.isRestAudModeReqi = isRestAudModeReqi;
	}
	
	private boolean isJavaTimNeedsToDis = false;
	public boolean getIsJavaTimNeedsToDis() {
		return isJavaTimNeedsToDis;
	}
	public void setIsJavaTimNeedsToDis(boolean isJavaTimNeedsToDis) {
		 this.isJavaTimNeedsToDis = isJavaTimNeedsToDis;
	}
	
	/**
	 * An int default, replaced only when an accepted response carries the key sdCapacityValue.
	 */
	private int sdCapacityValue = 20;
	public int getSdCapacityValue() {
		return sdCapacityValue;
	}
	public void setSdCapacityValue(int sdCapacityValue) {
		 this.sdCapacityValue = sdCapacityValue;
	}
	
	private boolean isSetModeReq = false;
	public boolean getIsSetModeReq() {
		return isSetModeReq;
	}
	public void setIsSetModeReq(boolean isSetModeReq) {
		 this.isSetModeReq = isSetModeReq;
	}
	
	private boolean vibAlertSupp = true;
	public boolean getVibAlertSupp() {
		return vibAlertSupp;
	}
	public void setVibAlertSupp(boolean vibAlertSupp) {
		 this.vibAlertSupp = vibAlertSupp;
	}
	
	private boolean privModeSupp = true;
	public boolean getPrivModeSupp() {
		return privModeSupp;
	}
	public void setPrivModeSupp(boolean privModeSupp) {
		this.privModeSupp = privModeSupp;
	}
	
	private boolean delReqToCanVidRec = false;
	public boolean getDelReqToCanVidRec() {
		return delReqToCanVidRec;
	}
	public void setDelReqToCanVidRec(boolean delReqToCanVidRec) {
		 this.delReqToCanVidRec = delReqToCanVidRec;
	}
	
	private boolean  isRstToNmlModeAftGSM = false;
	public boolean getIsRstToNmlModeAftGSM() {
		return  isRstToNmlModeAftGSM;
	}
	public void setIsRstToNmlModeAftGSM(boolean  isRstToNmlModeAftGSM) {
		this. isRstToNmlModeAftGSM =  isRstToNmlModeAftGSM;
	}
	
	private boolean  isRstToNmlModeBefGSM = false;
	public boolean getIsRstToNmlModeBefGSM() {
		return  isRstToNmlModeBefGSM;
	}
	public void setIsRstToNmlModeBefGSM(boolean  isRstToNmlModeBefGSM) {
		this. isRstToNmlModeBefGSM =  isRstToNmlModeBefGSM;
	}
	
	private boolean  isTrsnGrpReq = false;
	public boolean getIsTrsnGrpReq() {
		return  isTrsnGrpReq;
	}
	public void setIsTrsnGrpReq(boolean  isTrsnGrpReq) {
		this. isTrsnGrpReq =  isTrsnGrpReq;
	}
	
	private boolean  isPrtWkLkReqAtVibr = false;
	public boolean getIsPrtWkLkReqAtVibr() {
		return  isPrtWkLkReqAtVibr;
	}
	public void setIsPrtWkLkReqAtVibr(boolean  isPrtWkLkReqAtVibr) {
		this. isPrtWkLkReqAtVibr =  isPrtWkLkReqAtVibr;
	}
	
	/**
	 * The field itself starts with "get", so its getter reads getGetSlpDur and its JSON key is
	 * getSlpDur.
	 */
	private long  getSlpDur = 700;
	public long getGetSlpDur() {
		return  getSlpDur;
	}
	public void setGetSlpDur(long  getSlpDur) {
		this. getSlpDur =  getSlpDur;
	}
	
	private boolean isNatDlSupDev = false;
	public boolean getIsNatDlSupDev() {
		return isNatDlSupDev;
	}
	public void setIsNatDlSupDev(boolean isNatDlSupDev) {
		this.isNatDlSupDev = isNatDlSupDev;
	}
	
	private boolean isMp4FileSupt = true;
	public boolean getIsMp4FileSupt() {
		return isMp4FileSupt;
	}
	public void setIsMp4FileSupt(boolean isMp4FileSupt) {
		this.isMp4FileSupt = isMp4FileSupt;
	}

	private boolean delayreqdForSoundPoolTonePlay = false;
	public boolean getDelayreqdForSoundPoolTonePlay() {
		return delayreqdForSoundPoolTonePlay;
	}
	public void setDelayreqdForSoundPoolTonePlay(boolean delayreqdForSoundPoolTonePlay) {
		this.delayreqdForSoundPoolTonePlay = delayreqdForSoundPoolTonePlay;
	}
	
	private int unMuteMicDelayForSoundPool = 0;
	public int getUnMuteMicDelayForSoundPool() {
		return unMuteMicDelayForSoundPool;
	}
    public void setUnMuteMicDelayForSoundPool(int unMuteMicDelayForSoundPool) {
    	this.unMuteMicDelayForSoundPool = unMuteMicDelayForSoundPool;
    }

    private int dtReqForCaptureVideo = 0;
    public int getDtReqForCaptureVideo() {
    	return dtReqForCaptureVideo;
    }
	public void setDtReqForCaptureVideo(int dtReqForCaptureVideo) {
		this.dtReqForCaptureVideo = dtReqForCaptureVideo;
	}
	
	private boolean rgDeviceWithPttHardKeyIntent = false;
	public boolean getRgDeviceWithPttHardKeyIntent() {
		return rgDeviceWithPttHardKeyIntent;
	}
	public void setRgDeviceWithPttHardKeyIntent(boolean rgDeviceWithPttHardKeyIntent) {
		this.rgDeviceWithPttHardKeyIntent = rgDeviceWithPttHardKeyIntent;
	}

	private boolean isEmegModeSupport = true;
	public boolean getIsEmegModeSupport() {
		return isEmegModeSupport;
	}
	public void setIsEmegModeSupport(boolean isEmegModeSupport) {
		this.isEmegModeSupport = isEmegModeSupport;
	}

	private boolean isBattOptSupp = true;
	public boolean getIsBattOptSupp() {
		return isBattOptSupp;
	}
	public void setIsBattOptSupp(boolean isBattOptSupp) {
		 this.isBattOptSupp = isBattOptSupp;
	}
	
	private boolean isPTTKeyIntHndlDev = false;
	public boolean getIsPTTKeyIntHndlDev() {
		return isPTTKeyIntHndlDev;
	}
	public void setIsPTTKeyIntHndlDev(boolean isPTTKeyIntHndlDev) {
		this.isPTTKeyIntHndlDev = isPTTKeyIntHndlDev;
	}
	
	private boolean isFixTnVolReq = false;
	public boolean getIsFixTnVolReq() {
		return isFixTnVolReq;
	}
	public void setIsFixTnVolReq(boolean isFixTnVolReq) {
		this.isFixTnVolReq = isFixTnVolReq;
	}
	private boolean isMedPlyRstReq = false;
	public boolean getIsMedPlyRstReq() {
		return isMedPlyRstReq;
	}
	public void setIsMedPlyRstReq(boolean isMedPlyRstReq) {
		this.isMedPlyRstReq = isMedPlyRstReq;
	}

	/**
	 * A long default of 0. The same holds for the other dt_ long fields: dt_AftNwUp and
	 * dt_rtAudToBlhHst.
	 */
	private long dt_initBtRfCommTH = 0;
	public long getDt_initBtRfCommTH() {
		return dt_initBtRfCommTH;
	}
	public void setDt_initBtRfCommTH(long dt_initBtRfCommTH) {
		this.dt_initBtRfCommTH = dt_initBtRfCommTH;
	}

	/**
	 * defAudSrc, defAudMode and defaultAudioStream are plain ints set by binding. They keep their
	 * declared defaults when the response lacks their keys.
	 */
	private int defAudSrc = 1;
	public int getDefAudSrc() {
		return defAudSrc;
	}
	public void setDefAudSrc(int defAudSrc) {
		this.defAudSrc = defAudSrc;
	}
	
	private int defAudMode = 3;
	public int getDefAudMode() {
		return defAudMode;
	}
	public void setDefAudMode(int defAudMode) {
		this.defAudMode = defAudMode;
	}
	
	private int defaultAudioStream = 0;
	public int getDefaultAudioStream() {
		return defaultAudioStream;
	}
	public void setDefaultAudioStream(int defaultAudioStream) {
		this.defaultAudioStream = defaultAudioStream;
	}
	
	
	/**
	 * Defaults to -1, as does spkStreamTypeNotFlrTonePly. The other stream-type fields,
	 * earPieceStreamType, ambientStreamType and bltStreamType, default to 0.
	 */
	private int spkStreamTypeFlrTonePly = -1;
	public int getSpkStreamTypeFlrTonePly() {
		return spkStreamTypeFlrTonePly;
	}
	public void setSpkStreamTypeFlrTonePly(int spkStreamTypeFlrTonePly) {
		this.spkStreamTypeFlrTonePly = spkStreamTypeFlrTonePly;
	}
	
	private boolean earPieceStatechk = false;
	public boolean getEarPieceStatechk() {
		return earPieceStatechk;
	}
	public void setEarPieceStatechk(boolean earPieceStatechk) {
		this.earPieceStatechk = earPieceStatechk;
	}

	private boolean runTimepkgchk = false;
	public boolean getRunTimepkgchk() {
		return runTimepkgchk;
	}
	public void setRunTimepkgchk(boolean runTimepkgchk) {
		this.runTimepkgchk = runTimepkgchk;
	}

	
	private int spkStreamTypeNotFlrTonePly = -1;
	public int getSpkStreamTypeNotFlrTonePly() {
		return spkStreamTypeNotFlrTonePly;
	}
	public void setSpkStreamTypeNotFlrTonePly(int spkStreamTypeNotFlrTonePly) {
		this.spkStreamTypeNotFlrTonePly = spkStreamTypeNotFlrTonePly;
	}
	
	private int earPieceStreamType = 0;
	public int getEarPieceStreamType() {
		return earPieceStreamType;
	}
	public void setEarPieceStreamType(int earPieceStreamType) {
		this.earPieceStreamType = earPieceStreamType;
	}
	
	private int ambientStreamType = 0;
	public int getAmbientStreamType() {
		return ambientStreamType;
	}
	public void setAmbientStreamType(int ambientStreamType) {
		this.ambientStreamType = ambientStreamType;
	}
	
	private int bltStreamType = 0;
	public int getBltStreamType() {
		return bltStreamType;
	}
	public void setBltStreamType(int bltStreamType) {
		this.bltStreamType = bltStreamType;
	}
	/**
	 * An int default. The JSON key is audChannelApiCallSeq, after its setter.
	 */
	private int audChannelApiCallSeq = 1002;
	public int getAudChannelApiCallSeq() {
		return audChannelApiCallSeq;
	}
	public void setAudChannelApiCallSeq(int audChannelApiCallSeq) {
		this.audChannelApiCallSeq = audChannelApiCallSeq;
	}

	private boolean rtSpkrStforGSMCallReqd = false;
	public boolean getRtSpkrStforGSMCallReqd() {
		return rtSpkrStforGSMCallReqd;
	}
	public void setRtSpkrStforGSMCallReqd(boolean rtSpkrStforGSMCallReqd) {
		this.rtSpkrStforGSMCallReqd = rtSpkrStforGSMCallReqd;
	}
	
	private boolean isDevModKyo = false;
	public boolean getIsDevModKyo() {
		return isDevModKyo;
	}
	public void setIsDevModKyo(boolean isDevModKyo) {
		this.isDevModKyo = isDevModKyo;
	}
	
    private boolean appLgotOnSimRem = false;
    /**
     * Getter and setter use a lowercase letter after get and set. The JSON key is still
     * appLgotOnSimRem.
     */
    public boolean getappLgotOnSimRem() {
    	return appLgotOnSimRem;
    }
	public void setappLgotOnSimRem(boolean appLgotOnSimRem) {
		this.appLgotOnSimRem = appLgotOnSimRem;
	}
	
	private boolean earPcModSup = true;	
	public boolean getEarPcModSup() {
		return earPcModSup;
	}
	public void setEarPcModSup(boolean earPcModSup) {
		this.earPcModSup = earPcModSup;
	}

	private long dt_AftNwUp = 0;	
	public long getDt_AftNwUp() {
		return dt_AftNwUp;
	}
	public void setDt_AftNwUp(long dt_AftNwUp) {
		this.dt_AftNwUp = dt_AftNwUp;
	}

	private boolean isDelReqForMovTsktoBack = false;	
	public boolean getIsDelReqForMovTsktoBack() {
		return isDelReqForMovTsktoBack;
	}
	public void setIsDelReqForMovTsktoBack(boolean isDelReqForMovTsktoBack) {
		this.isDelReqForMovTsktoBack = isDelReqForMovTsktoBack;
	}
	
	private boolean isHwAcclDev = true;	
	public boolean getIsHwAcclDev() {
		return isHwAcclDev;
	}
	public void setIsHwAcclDev(boolean isHwAcclDev) {
		this.isHwAcclDev = isHwAcclDev;
	}

	private boolean isPlayInCallTnSndPl = false;
	public boolean getIsPlayInCallTnSndPl() {
		return isPlayInCallTnSndPl;
	}
	public void setIsPlayInCallTnSndPl(boolean isPlayInCallTnSndPl) {
		this.isPlayInCallTnSndPl = isPlayInCallTnSndPl;
	}

	private boolean isnativeDialerSpeedDial = false;
	public boolean getIsnativeDialerSpeedDial() {
		return isnativeDialerSpeedDial;
	}
	public void setIsnativeDialerSpeedDial(boolean isnativeDialerSpeedDial) {
		this.isnativeDialerSpeedDial = isnativeDialerSpeedDial;
	}
	
	private boolean rstAudRtDisSpk = false;
	public boolean getRstAudRtDisSpk() {
		return rstAudRtDisSpk;
	}
	public void setRstAudRtDisSpk(boolean rstAudRtDisSpk){
		this.rstAudRtDisSpk = rstAudRtDisSpk;		
	}
	
	private boolean rstAudRtBtScoOn = false;	
	public boolean getRstAudRtBtScoOn() {
		return rstAudRtBtScoOn;
	}
	public void setRstAudRtBtScoOn(boolean rstAudRtBtScoOn){
		this.rstAudRtBtScoOn = rstAudRtBtScoOn;		
	}

	private boolean rtAudToSpkEnableSpeakPho = false;	
	public boolean getRtAudToSpkEnableSpeakPho() {
		return rtAudToSpkEnableSpeakPho;
	}
	public void setRtAudToSpkEnableSpeakPho(boolean rtAudToSpkEnableSpeakPho){
		this.rtAudToSpkEnableSpeakPho = rtAudToSpkEnableSpeakPho;		
	}
	
	private long dt_rtAudToBlhHst = 0;	
	public long getDt_rtAudToBlhHst() {
		return dt_rtAudToBlhHst;
	}

	public void setDt_rtAudToBlhHst(long dt_rtAudToBlhHst){
		this.dt_rtAudToBlhHst = dt_rtAudToBlhHst;		
	}

	private boolean clsBtSco = false;	
	public boolean getClsBtSco() {
		return clsBtSco;
	}

	public void setClsBtSco(boolean clsBtSco){
		this.clsBtSco = clsBtSco;		
	}
	
	private boolean onNewIntentMoveAppBG = false;	
	public boolean getOnNewIntentMoveAppBG() {
		return onNewIntentMoveAppBG;
	}

	public void setOnNewIntentMoveAppBG(boolean onNewIntentMoveAppBG){
		this.onNewIntentMoveAppBG = onNewIntentMoveAppBG;		
	}
	
	private boolean onRestartMoveAppBG = false;	
	public boolean getOnRestartMoveAppBG() {
		return onRestartMoveAppBG;
	}

	public void setOnRestartMoveAppBG(boolean onRestartMoveAppBG){
		this.onRestartMoveAppBG = onRestartMoveAppBG;		
	}
	
	/**
	 * One of the flags that default to true, like isUserProfSwitchSup and isHwAcclDev. A response
	 * must carry false to turn it off.
	 */
	private boolean reqIgnOpt = true;	
	public boolean getReqIgnOpt() {
		return reqIgnOpt;
	}

	public void setReqIgnOpt(boolean reqIgnOpt){
		this.reqIgnOpt = reqIgnOpt;		
	}
	
	private boolean taskOnCret = false;	
	public boolean getTaskOnCret() {
		return taskOnCret;
	}

	public void setTaskOnCret(boolean taskOnCret){
		this.taskOnCret = taskOnCret;		
	}
	
	private boolean wvSFWLayType = false;	
	public boolean getWvSFWLayType() {
		return wvSFWLayType;
	}

	public void setWvSFWLayType(boolean wvSFWLayType){
		this.wvSFWLayType = wvSFWLayType;		
	}
	
	private boolean imagecropnotSuppDev = false;
	public boolean getImagecropnotSuppDev() {
		return imagecropnotSuppDev;
	}

	public void setIimagecropnotSuppDev(boolean imagecropnotSuppDev) {
		this.imagecropnotSuppDev = imagecropnotSuppDev;
	}
	
	private boolean camImgCrpMimeTyp = false;
	public boolean getCamImgCrpMimeTyp() {
		return camImgCrpMimeTyp;
	}

	public void setCamImgCrpMimeTyp(boolean camImgCrpMimeTyp) {
		this.camImgCrpMimeTyp = camImgCrpMimeTyp;
	}

	private boolean imgUrifrmFileProv = false;
	public boolean getImgUrifrmFileProv() {
		return imgUrifrmFileProv;
	}

	public void setImgUrifrmFileProv(boolean imgUrifrmFileProv) {
		this.imgUrifrmFileProv = imgUrifrmFileProv;
	}
	
	private boolean picisFrmCam = true;
	public boolean getPicisFrmCam() {
		return picisFrmCam;
	}

	public void setPicisFrmCam(boolean picisFrmCam) {
		this.picisFrmCam = picisFrmCam;
	}
	
	private boolean  clrAndNImgFile = false;
	public boolean getClrAndNImgFile() {
		return  clrAndNImgFile;
	}

	public void setClrAndNImgFile(boolean  clrAndNImgFile) {
		this. clrAndNImgFile =  clrAndNImgFile;
	}
	
	private boolean  self_presence_dnd_vector = false;
	public boolean getSelf_presence_dnd_vector() {
		return  self_presence_dnd_vector;
	}

	public void setSelf_presence_dnd_vector(boolean  self_presence_dnd_vector) {
		this. self_presence_dnd_vector =  self_presence_dnd_vector;
	}
	
	private boolean  isModeChangeReqInCall = false;
	public boolean getIsModeChangeReqInCall() {
		return  isModeChangeReqInCall;
	}

	public void setIsModeChangeReqInCall(boolean  isModeChangeReqInCall) {
		this. isModeChangeReqInCall =  isModeChangeReqInCall;
	}
	
	/**
	 * An int default, read through getSleepDurationForChannTone and replaced only by an accepted
	 * response.
	 */
	private int sleepDurationForChannTone = 300;
	public int getSleepDurationForChannTone() {
		return sleepDurationForChannTone;
	}
	
	public void setSleepDurationForChannTone(int sleepDurationForChannTone) {
		this.sleepDurationForChannTone = sleepDurationForChannTone;
	}
	
	private boolean isIntentBasedPTTKeyDevice = false;
	public boolean getIsIntentBasedPTTKeyDevice() {
		return isIntentBasedPTTKeyDevice;
	}
	
	public void setIsIntentBasedPTTKeyDevice(boolean isIntentBasedPTTKeyDevice) {
		this.isIntentBasedPTTKeyDevice = isIntentBasedPTTKeyDevice;
	}
	
	/**
	 * Returns null on the lazily created singleton. After an accepted parse, it returns a value
	 * equal to Build.MODEL.
	 */
	public String getModel() {
		return model;
	}
	public String getName() {
		return name;
	}
	/**
	 * Jackson calls this with the model key while binding. No check happens here, because
	 * jsonParserGeneric compares the bound value afterwards.
	 */
	public void setModel(String model) {
		this.model = model;
	}
	/**
	 * Bound from the name key. Within this class, only getName reads it.
	 */
	public void setName(String name) {
		this.name = name;
	}
}
