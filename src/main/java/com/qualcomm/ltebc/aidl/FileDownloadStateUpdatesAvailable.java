/*
 * Carries a notice that download state updates are available, reading only "message.appInstanceId"
 * from its JSON text. The text is kept as received so that writeToParcel passes the same message
 * on, and the receiver parses it again.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDownloadStateUpdatesAvailable implements Parcelable{
	
	private String 	jsonString;
    	private String appInstanceId;
		
	public String getAppInstanceId() {
		return appInstanceId;
	}

	public FileDownloadStateUpdatesAvailable() {
	}
	
	private void parseJson(String jsonString) {
	
        // With null text appInstanceId keeps its previous value.
        if (jsonString == null) {
            return;
        }
        try {
            // A missing "message" or "appInstanceId" key prints the JSONException and leaves
            // appInstanceId unchanged.
            JSONObject objMsg = new JSONObject(jsonString).getJSONObject("message");
            appInstanceId = objMsg.getString("appInstanceId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
	
	/**
	 * Keeps the text and parses it, so writeToParcel on this instance writes it back.
	 */
	public void readFromParcel(Parcel src) {
		this.jsonString = src.readString();
		this.parseJson(this.jsonString);
	}
	public void setJsonString(String val){
		this.jsonString = val;
		this.parseJson(this.jsonString);
		}
	public FileDownloadStateUpdatesAvailable(Parcel src) {
        readFromParcel(src);
    }
	public int describeContents() {
		return 0;
	}	
	public void writeToParcel(Parcel dest, int flags) {
		// Writes null if neither readFromParcel nor setJsonString has set the text.
		dest.writeString(jsonString);
	}
	public static final Parcelable.Creator<FileDownloadStateUpdatesAvailable> CREATOR = new Parcelable.Creator<FileDownloadStateUpdatesAvailable>() {
        public FileDownloadStateUpdatesAvailable createFromParcel(Parcel in)
    	{ return new FileDownloadStateUpdatesAvailable(in); }
        
        
        public FileDownloadStateUpdatesAvailable[] newArray(int size)
    	{ return new FileDownloadStateUpdatesAvailable[size]; }
		
	};

	
}
