/*
 * Request asking for the captured file list. toJsonString builds the message through JsonUtils
 * from a header of type "getCapturedFileList", an empty body and appInstanceId. writeToParcel
 * always sends a freshly built message rather than received text, so only appInstanceId survives a
 * parcel round trip.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GetCapturedFileList implements Parcelable {

    private static final String TYPE = "getCapturedFileList";

    private String appInstanceId;
    private String jsonString;
   
    public GetCapturedFileList(String appInstanceId) {
	this.appInstanceId = appInstanceId;
    }
   
    public String toJsonString() {    
        JSONObject body = new JSONObject();
        JSONObject header = JsonUtils.CreateHeader(GetCapturedFileList.TYPE);
        return JsonUtils.CreateFinalJsonObj(this.appInstanceId, header, body).toString();
    }

	
    public void readFromParcel(Parcel src) {
    	// Only stores the text; the Parcel constructor extracts appInstanceId afterwards, so
    	// calling this on an existing instance leaves appInstanceId unchanged.
    	this.jsonString = src.readString();
        }
	public String getJsonString() {
            return this.jsonString;
        }
        public GetCapturedFileList(Parcel src) {
        readFromParcel(src);
        this.appInstanceId = JsonUtils.GetAppInstanceId(this.jsonString);
        }
	public int describeContents() {
        	return 0;
        }	
	public void writeToParcel(Parcel dest, int flags) {
        	// Rebuilt from appInstanceId, not the jsonString that was read.
        	dest.writeString(toJsonString());
        }
		
	public static final Parcelable.Creator<GetCapturedFileList> CREATOR = new Parcelable.Creator<GetCapturedFileList>() {
            public GetCapturedFileList createFromParcel(Parcel in)
            { return new GetCapturedFileList(in); }

            public GetCapturedFileList[] newArray(int size)
            { return new GetCapturedFileList[size]; }
	};
	
	public String getAppInstanceId() {
        	return this.appInstanceId;
        }
}
