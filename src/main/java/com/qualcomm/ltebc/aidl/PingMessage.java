package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/** This class is build from following json message
 {
      "message": {
        "appInstanceId": "<appInstanceIdString>",
        "body": {
          "timestamp": "FreeFormText",
          "pingPeriodicity": <seconds>,
          "timeoutDuration": <seconds>
        }
  	}
 }
 */

public class PingMessage implements Parcelable {

	private String appInstanceId;
	private String timestamp;
	private int pingPeriodicity;
	// default used when the message carries no timeout
	private int timeoutDuration = 20;
	private String jsonString;

	public PingMessage() {
	}

    private void parseJson(String json)
    {
    		// Null input keeps the defaults, so getTimeOut returns 20 seconds.
    		if( null == json)
    			return;
       try {
           JSONObject uJson = new JSONObject(json);
           JSONObject message = uJson.getJSONObject("message");
           appInstanceId = message.getString("appInstanceId");
           JSONObject body = message.getJSONObject("body");
     
           timestamp = body.getString("timestamp");
           pingPeriodicity = body.getInt("pingPeriodicity");
			  // Both durations are in seconds per the message layout.
			  timeoutDuration = body.getInt("timeoutDuration");
     
       } catch (JSONException e) {
         e.printStackTrace();
       }
    }

   public PingMessage(Parcel in) {
      readFromParcel(in);
   }

   /**
    * Only the JSON text is sent; an instance created from a parcel keeps the text it read and
    * writes it again.
    */
   public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(jsonString);
   }

   public void readFromParcel(Parcel src) {
      jsonString = src.readString();
      parseJson(jsonString);
   } 

   public int describeContents() {
       return 0;
   }
   public void setJsonString(String json)
   {      
      jsonString = json;
      parseJson(jsonString);
   }
   public int getTimeOut() {
	return timeoutDuration;
   }
    public static final Parcelable.Creator<PingMessage> CREATOR =
         new Parcelable.Creator<PingMessage>() {
        public PingMessage createFromParcel(Parcel in) {
            return new PingMessage(in);
        }
          
        public PingMessage[] newArray(int size) {
            return new PingMessage[size];
        }
    };
}
