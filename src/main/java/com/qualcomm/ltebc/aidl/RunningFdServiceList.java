/*
 * Parses a list of running services into a map from service handle to the URIs reported for it,
 * and moves the JSON across a Parcel as text. setJsonString and readFromParcel store the text and
 * then parse it into runningFdServicesMap. writeToParcel sends only the stored text. Each array
 * entry becomes a RunningFdServiceInfo holding the entry's uri, grouped under the entry's
 * serviceHandle.
 */
package com.qualcomm.ltebc.aidl;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* e.g.
 * {
    "message": {
      "appInstanceId": "test-video",
      "body": {  
         "serviceList": [
            {
             "serviceHandle": 0x0000ffff,
             "uri": "file:///myMpd.xml"
            },
            {
             "serviceHandle": 0x0000ffff,
             "uri": "file:///myMpd.xml"
            },
            {
             "serviceHandle": 0x0000ffff,
             "uri": "file:///myMpd_2.xml"
            }
         ]
       }
      }
}*/
@SuppressLint("UseSparseArrays")
public class RunningFdServiceList implements Parcelable {
	private String appInstanceId;
	/**
	 * Public, and also returned by getRunningFdServiceList, so callers share this same map object.
	 * Only parseJson fills it and nothing clears it, so a second parse adds to the lists already
	 * there.
	 */
	public  Map<Integer, List<RunningFdServiceInfo>> runningFdServicesMap = new HashMap<Integer, List<RunningFdServiceInfo>>();
	private String jsonString;

	public RunningFdServiceList() {	}

    private void parseJson(String json)
    {
    		if( null == json ) 
    			return;
       try {
           JSONObject uJson = new JSONObject(json);
           JSONObject message = uJson.getJSONObject("message");
           appInstanceId = message.getString("appInstanceId");
           JSONObject body = message.getJSONObject("body");
           JSONArray serviceInfoJsonArray =  body.getJSONArray("serviceList");
           // Worked example: entries (1, a.xml), (1, b.xml), (2, c.xml) give 1 -> [a.xml, b.xml]
           // and 2 -> [c.xml]. Array order is kept within each handle.
           for( int i=0; i < serviceInfoJsonArray.length(); i++) {
        	   List<RunningFdServiceInfo> listOfRunningFdService ;
        	   JSONObject serviceInfoJson = serviceInfoJsonArray.getJSONObject(i);
        	   int handle = serviceInfoJson.getInt("serviceHandle");
        	   String uri = serviceInfoJson.getString("uri");
        	   // A repeated handle reuses its existing list, so later entries are appended instead
        	   // of replacing earlier ones. The put below then stores that same list again.
        	   if(runningFdServicesMap.containsKey(handle)) {
        		   listOfRunningFdService = runningFdServicesMap.get(handle);
        	   } else {
        		   listOfRunningFdService = new ArrayList<RunningFdServiceInfo>();
        	   }
        	   RunningFdServiceInfo serviceInfo = new RunningFdServiceInfo();
        	   serviceInfo.setUri(uri);
        	   listOfRunningFdService.add(serviceInfo);
        	   runningFdServicesMap.put( handle, listOfRunningFdService);      	   
           } 
     
       } catch (JSONException e) {
         // Entries added before a missing key stay in the map, and the rest of the array is
         // skipped.
         e.printStackTrace();
       }
    }

    public RunningFdServiceList(Parcel in) {
        readFromParcel(in);
     }

     /**
      * Sends jsonString, which is also kept for an instance built from a parcel.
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
     public Map<Integer, List<RunningFdServiceInfo>>  getRunningFdServiceList() {     
        return runningFdServicesMap;    
     }

	
	public static final Parcelable.Creator<RunningFdServiceList> CREATOR = new Parcelable.Creator<RunningFdServiceList>() {
		public RunningFdServiceList createFromParcel(Parcel in) {
			return new RunningFdServiceList(in);
		}

		public RunningFdServiceList[] newArray(int size) {
			return new RunningFdServiceList[size];
		}
	};
}
