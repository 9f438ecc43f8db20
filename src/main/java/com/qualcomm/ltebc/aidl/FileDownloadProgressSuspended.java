/*
 * Carries a suspended-download notice through a Parcel as JSON text, parsing appInstanceId from
 * "message" and serviceHandle, fileUri and md5 from "message.body". Both readFromParcel and
 * setJsonString store the text before parsing it, and writeToParcel writes only that text, so the
 * receiver re-parses it through CREATOR, the Parcel constructor and readFromParcel.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDownloadProgressSuspended implements Parcelable{
	
	private String jsonString;
	private String appInstanceId;
	private String fileUri;
	private String md5;
	private int serviceHandle;
	
	
	public String getAppInstanceId() {
		return appInstanceId;
	}

    public String getFileUri() {
        return fileUri;
    }

    public String getMd5() {
        return md5;
    }
	
	public FileDownloadProgressSuspended() {
        // serviceHandle stays 0 until a parse sets it.
        serviceHandle = 0;
	}
	
	//Parse the json string & extract the information
	private void parseJson(String jsonString) {
		
            JSONObject msgBodyObject = null;

        try {
            // A JSONException from a missing key is caught below, so values read before the
            // missing key are updated and the later ones keep their previous values.
            JSONObject objMsg = new JSONObject(jsonString).getJSONObject("message");
            appInstanceId = objMsg.getString("appInstanceId");
           
            msgBodyObject = objMsg.getJSONObject("body");
            
            serviceHandle = msgBodyObject.getInt("serviceHandle");
            fileUri = msgBodyObject.getString("fileUri");
            md5 = msgBodyObject.getString("md5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
	
	/**
	 * Keeps the received text in jsonString, so this instance can be passed on through another parcel
	 * with its content.
	 */
	public void readFromParcel(Parcel src) {
		this.jsonString = src.readString();
		this.parseJson(this.jsonString);
	}
	public void setJsonString(String val){
		this.jsonString = val;
		this.parseJson(this.jsonString);
		}
	public FileDownloadProgressSuspended(Parcel src) {
        readFromParcel(src);
    }
	public int describeContents() {
		return 0;
	}	
	public int getServiceHandle() {
		return serviceHandle;
	}	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(jsonString);
	}
	public static final Parcelable.Creator<FileDownloadProgressSuspended> CREATOR = new Parcelable.Creator<FileDownloadProgressSuspended>() {
        public FileDownloadProgressSuspended createFromParcel(Parcel in)
    	{ return new FileDownloadProgressSuspended(in); }
        
        
        public FileDownloadProgressSuspended[] newArray(int size)
    	{ return new FileDownloadProgressSuspended[size]; }
		
	};

	/**
	 * Leaves out appInstanceId, printing only the three body values.
	 */
	public String toString () {
        return (
            "serviceHandle = " + serviceHandle +
            ", uri = " + fileUri +
            ", md5 = " + md5
        );
    }
		
}
