package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is build from following json structure    
 {
	"message": {
      "appInstanceId": "<appInstanceIdString>",
      "body": {
      "timestamp": "FreeFormText",
      }
  	}
 }
 */

public class PongMessage implements Parcelable {

	private String appInstanceId;
	/**
	 * Header type written into every outgoing pong.
	 */
	private final static String TYPE = "pong";
	private String timeStamp = "";
	private String jsonString;

	/**
	 * The JSON is built once here, so later changes to fields are not reflected in getJsonString
	 * or writeToParcel.
	 */
	public PongMessage(String timeStamp, String appInstanceId) {
		this.appInstanceId = appInstanceId;
		this.timeStamp = timeStamp;
		jsonString = toJsonString();
	}

    private JSONObject CreateBody()
    {
      JSONObject obj = new JSONObject();
      try {
         obj.put("timestamp", timeStamp);
        
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return obj;
    }
   public PongMessage(Parcel in) {
      readFromParcel(in);
   }

   /**
    * Writes the JSON as built or as received, so a relayed pong keeps its timestamp.
    */
   public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(jsonString);
   }

   public int describeContents() {
       return 0;
   }
   
   public String getJsonString() {
   	return jsonString;
   }
   
      
   /**
    * Only appInstanceId is recovered from the received text; timeStamp is not parsed back.
    */
   public void readFromParcel(Parcel src) {
      jsonString = src.readString();
      appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
   } 
   
   public String getAppInstanceId() {
   	return appInstanceId;
   }
   
   public String toJsonString() {
      JSONObject header = JsonUtils.CreateHeader(TYPE);
      JSONObject body = CreateBody();    
      
      JSONObject jObj = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);  
      
      
      return jObj.toString();        
   }

    public static final Parcelable.Creator<PongMessage> CREATOR =
         new Parcelable.Creator<PongMessage>() {
        public PongMessage createFromParcel(Parcel in) {
            return new PongMessage(in);
        }
          
        public PongMessage[] newArray(int size) {
            return new PongMessage[size];
        }
    };
}
