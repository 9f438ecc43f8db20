/*
 * Carries a file-download progress message through a Parcel as its raw JSON text and exposes the
 * values parsed from it. readFromParcel and setJsonString both store the text and then parse
 * "message.appInstanceId" and the "message.body" fields into one FileDownloadProgressInfo.
 * writeToParcel writes back only the stored text, so the receiving side parses it again to rebuild
 * the same values.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDownloadProgress implements Parcelable {
	
	/**
	 * Created once and reused: every parse overwrites its fields in place, and
	 * getFileDownloadProgressInfo returns this same instance, so a caller holding it sees later
	 * parses.
	 */
	private FileDownloadProgressInfo fdPrgsInfo = new FileDownloadProgressInfo();
	private String 	jsonString;
	private String appInstanceId;
	
		
	public String getAppInstanceId() {
		return appInstanceId;
	}
	
	
	public FileDownloadProgress() {
	}
	
	//Parse the json string & extract the information
	private void parseJson(String jsonString) {
		// A null text leaves appInstanceId and every progress field at their previous values.
		if (jsonString == null) {
			return;
		}
		
            JSONObject msgBodyObject = null;

        try {
            // getJSONObject, getString, getInt and getLong throw JSONException on a missing key,
            // so fields before that key are already updated while the rest keep their old values.
            JSONObject objMsg = new JSONObject(jsonString).getJSONObject("message");
            appInstanceId = objMsg.getString("appInstanceId");
           
            msgBodyObject = objMsg.getJSONObject("body");
            
            fdPrgsInfo.serviceHandle = msgBodyObject.getInt("serviceHandle");
            fdPrgsInfo.fileUri = msgBodyObject.getString("fileUri");
            fdPrgsInfo.md5 = msgBodyObject.getString("md5");
            fdPrgsInfo.receivedBytes = msgBodyObject.getLong("receivedBytes");
            fdPrgsInfo.receivedBytesTarget = msgBodyObject.getLong("receivedBytesTarget");
            fdPrgsInfo.decodedBytes = msgBodyObject.getLong("decodedBytes");
            fdPrgsInfo.decodedBytesTarget = msgBodyObject.getLong("decodedBytesTarget");
            fdPrgsInfo.downloadPhase = msgBodyObject.getInt("fileDownloadPhase");
            fdPrgsInfo.receptionType = msgBodyObject.getInt("receptionType");
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
	
	/**
	 * Keeps the received text in jsonString and parses it, so writing this object back to a parcel
	 * sends the same text.
	 */
	public void readFromParcel(Parcel src) {
		this.jsonString = src.readString();
		this.parseJson(this.jsonString);
	}
	public void setJsonString(String val){
		this.jsonString = val;
		this.parseJson(this.jsonString);
		}
	public FileDownloadProgress(Parcel src) {
        readFromParcel(src);
    }
	public int describeContents() {
		return 0;
	}	
	public int getServiceHandle() {
		return fdPrgsInfo.serviceHandle;
	}	
	public FileDownloadProgressInfo getFileDownloadProgressInfo() {
		return fdPrgsInfo;
	}
	public void writeToParcel(Parcel dest, int flags) {
		// If no text was ever set, a null string is written and the reader's fields stay at their
		// defaults.
		dest.writeString(jsonString);
	}

	
	public static final Parcelable.Creator<FileDownloadProgress> CREATOR = new Parcelable.Creator<FileDownloadProgress>() {
        public FileDownloadProgress createFromParcel(Parcel in)
    	{ return new FileDownloadProgress(in); }	        
        
        public FileDownloadProgress[] newArray(int size)
    	{ return new FileDownloadProgress[size]; }
		
	};
}
