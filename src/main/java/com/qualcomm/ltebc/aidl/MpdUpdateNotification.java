package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
	"message": {
	  "appInstanceId": "<appInstanceId>",
	  "body": {
	    "serviceHandle": <handle>
	  }
	 }
   }
 */
public class MpdUpdateNotification implements Parcelable {
   /**
    * The object is filled by setJsonString or from a parcel; the no-arg constructor leaves
    * appInstanceId null and serviceHandle 0.
    */
   private String   appInstanceId;
   private int   serviceHandle;
   private String jsonString;
   public MpdUpdateNotification(){
      serviceHandle = 0x00;
   }

    /**
     * A null string is skipped and leaves the fields as they were; a parse failure is only
     * printed and leaves earlier fields as they were.
     */
    private void parseJson(String json)
    {
       if (json == null) {
           return;
       }
       try {
           JSONObject uJson = new JSONObject(json);
           JSONObject message = uJson.getJSONObject("message");
           appInstanceId = message.getString("appInstanceId");
           JSONObject body = message.getJSONObject("body");
           
           serviceHandle = body.getInt("serviceHandle");
     
       } catch (JSONException e) {
         e.printStackTrace();
       }
    }

    public MpdUpdateNotification(Parcel in) {
      readFromParcel(in);
   }

   /**
    * Only the raw JSON travels; an object built from a parcel keeps the string it read, so writing
    * it again sends the same JSON.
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
      parseJson(json);
   }
   public String getAppInstanceId() {
      return appInstanceId;
   }

   public int getServiceHandle() {
      return serviceHandle;
   }
    public static final Parcelable.Creator<MpdUpdateNotification> CREATOR =
         new Parcelable.Creator<MpdUpdateNotification>() {
        public MpdUpdateNotification createFromParcel(Parcel in) {
            return new MpdUpdateNotification(in);
        }
          
        public MpdUpdateNotification[] newArray(int size) {
            return new MpdUpdateNotification[size];
        }
    };
}
