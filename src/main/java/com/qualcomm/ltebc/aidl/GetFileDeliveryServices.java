/*
 * Request asking for the file delivery services. toJsonString builds the message through JsonUtils
 * from a header of type "getFileDeliveryServices", an empty body and appInstanceId. readFromParcel
 * stores the received text and extracts appInstanceId from it, while writeToParcel sends a freshly
 * built message, so only appInstanceId carries over.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GetFileDeliveryServices implements Parcelable {

    private static final String TYPE = "getFileDeliveryServices";

    private String appInstanceId;
    private String jsonString;
   
    public GetFileDeliveryServices(String appInstanceId) {
	this.appInstanceId = appInstanceId;
    }
   
    public String toJsonString() {    
        JSONObject body = new JSONObject();
        JSONObject header = JsonUtils.CreateHeader(GetFileDeliveryServices.TYPE);
        return JsonUtils.CreateFinalJsonObj(this.appInstanceId, header, body).toString();
    }

	
	public void readFromParcel(Parcel src) {
		this.jsonString = src.readString();
		// Unlike in GetCapturedFileList, the id is taken here, so readFromParcel on an existing
		// instance also updates it.
		this.appInstanceId = JsonUtils.GetAppInstanceId(this.jsonString);
	}
	public String getJsonString() {
		return this.jsonString;
	}
	public GetFileDeliveryServices(Parcel src) {
        readFromParcel(src);
    }
	public int describeContents() {
		return 0;
	}	
	
	public void writeToParcel(Parcel dest, int flags) {
		// Any other content of the received text is not passed on.
		dest.writeString(toJsonString());
	}
		
	public static final Parcelable.Creator<GetFileDeliveryServices> CREATOR = new Parcelable.Creator<GetFileDeliveryServices>() {
        public GetFileDeliveryServices createFromParcel(Parcel in)
    	{ return new GetFileDeliveryServices(in); }
        
        
        public GetFileDeliveryServices[] newArray(int size)
    	{ return new GetFileDeliveryServices[size]; }
		
	};
	
	public String getAppInstanceId()
	{
		return this.appInstanceId;
	}
	
}
