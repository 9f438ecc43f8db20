/*
 * Holds the version and network identifier carried in a JSON message and moves that JSON across a
 * Parcel as text. setJsonString and readFromParcel both store the text and then parse it into the
 * fields. writeToParcel sends only the stored text, so the receiving side repeats the same parse
 * to rebuild its fields.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

//example JSON Message>
//{
//    "message": {
//      "appInstanceId": "<appInstanceId>",
//      "body": {
//       "version":"<version>",
//       "networkIdentifier":<NetworkId>
//      }
//     }

public class MsdcInfo implements Parcelable {
    private String   appInstanceId;
    private String   version;
    private String   networkIdentifier;
    private String jsonString;
    
    	public MsdcInfo()
    	{
    		// appInstanceId, version and networkIdentifier all stay null until a parse reads them.
    		version = null; 
    		networkIdentifier = null;
    	}
    	private void parseJson(String json)
    	{
    		// A null string is skipped, leaving every field as it was.
    		if( null == json) 
    			return;
    		
    	       try {
    	           JSONObject uJson = new JSONObject(json);
    	           JSONObject message = uJson.getJSONObject("message");
    	           appInstanceId = message.getString("appInstanceId");
    	           JSONObject body = message.getJSONObject("body");
    	           
    	           // Keys are read in order, and a JSONException is only printed. If
    	           // networkIdentifier is missing, appInstanceId and version keep their new values
    	           // and networkIdentifier keeps its old one.
    	           version = body.getString("version");
    	           networkIdentifier = body.getString("networkIdentifier");
    	     
    	       } catch (JSONException e) {
    	         e.printStackTrace();
    	       }
    		
    	}


public MsdcInfo(Parcel in) {
    readFromParcel(in);
}

/**
 * Sends the stored string; readFromParcel stores it as well as parsing it, so a re-parcelled
 * copy sends the same string.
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


public String getVersion() {
	return version;
}
public String getNetworkIdentifier() {
	return networkIdentifier;
}

    public static final Parcelable.Creator<MsdcInfo> CREATOR =
             new Parcelable.Creator<MsdcInfo>() {
        public MsdcInfo createFromParcel(Parcel in) {
            return new MsdcInfo(in);
        }

        public MsdcInfo[] newArray(int size) {
            return new MsdcInfo[size];
        }
    };
}
