/*
 * Holds a roaming state code and a message read from a JSON notification, and moves that JSON
 * across a Parcel as text. setJsonString and readFromParcel both store the text and then parse it
 * into appInstanceId, state and notificationMessage. writeToParcel sends only the stored text, so
 * the receiver parses the same input again.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
      "message": {
        "appInstanceId": "<appInstanceIdString>",
        "body": {
          "state": <state>,
           "msg": "<message>"
        }
  	}
}
*/


public class RoamingNotification implements Parcelable {
    private String   appInstanceId;
    private int   state;
    private String notificationMessage;
    private String jsonString;
  
    public  RoamingNotification() {
      // state stays 0, and appInstanceId and the message stay null, until a parse reads them.
      state = 0;
    }
    private void parseJson(String json)
    {
       // Keys are read in order, and a JSONException is only printed. Fields read before a missing
       // key keep their new values, and the later ones keep the old.
       try {
           JSONObject uJson = new JSONObject(json);
           JSONObject message = uJson.getJSONObject("message");
           appInstanceId = message.getString("appInstanceId");
           JSONObject body = message.getJSONObject("body");
     
           state = body.getInt("state");
           notificationMessage = body.getString("msg");
     
       } catch (JSONException e) {
         e.printStackTrace();
       }
    }


	 public RoamingNotification(Parcel in) {
	    readFromParcel(in);
	 }

	 /**
	  * Writes the stored JSON; readFromParcel keeps it, so a copy read from a parcel
	  * writes it again.
	  */
	 public void writeToParcel(Parcel dest, int flags) {
	     dest.writeString(this.jsonString);
	 }
	
	 public void readFromParcel(Parcel src) {
	    this.jsonString = src.readString();
	    this.parseJson(this.jsonString);
	 } 
	
	 public int describeContents() {
	     return 0;
	 }
	 public void setJsonString(String json)
	 {
		jsonString = json;
                parseJson(jsonString);
	 }
	 public String getNotificationMessage()
	 {
		return notificationMessage;
     }
     public String getAppInstanceId() {
		 return appInstanceId;
	 }
     public int getState() {
         return state;
      }
	 public static final Parcelable.Creator<RoamingNotification> CREATOR = new Parcelable.Creator<RoamingNotification> () {
	       public RoamingNotification createFromParcel(Parcel in) {
	            return new RoamingNotification(in);
	       }
          
	       public RoamingNotification[] newArray(int size) {
	            return new RoamingNotification[size];
	       }
	    };
	 }
