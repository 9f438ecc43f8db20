/*
 * Parses a service-area group notification into a GroupInfo, and moves the JSON across a Parcel as
 * text. The GroupInfo holds a current group and a list of groups, each with a name and a list of
 * integer service area ids. setJsonString and readFromParcel store the text and then parse it, and
 * writeToParcel sends only the stored text. After the current group and the whole group list are
 * read without error, the groups are written to the log under the AIDL tag.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *     
{
  "message": {
    "appInstanceId": "<appInstanceId>",
    "body": {
      "groupInfo": {
      "currentGroup": {
         "groupName": "<groupName>",
         "serviceAreaIdList": [101,102,103]
      },
      "groupList" : [
         {
            "groupName": "<groupName>",
            "serviceAreaIdList": [101,102,103]
         },
         {
            "groupName": "<groupName>",
            "serviceAreaIdList": [111,112,113]
 	        }
	]
  }
  }
}
}
*/


public class SaiListUpdateNotification implements Parcelable {
   private String  appInstanceId;
   /**
    * Stays null when no parse has found a groupInfo key, so callers of getGroupInfo must handle
    * null.
    */
   private GroupInfo groupInfo = null;
   private String jsonString;
   public SaiListUpdateNotification(){
	  
   }

    private void parseJson(String json)
    {
    		if( null == json )
		    return;
       try {
           JSONObject uJson = new JSONObject(json);
           JSONObject message = uJson.getJSONObject("message");
           appInstanceId = message.getString("appInstanceId");
           JSONObject body = message.getJSONObject("body");
           // Without groupInfo, only appInstanceId is updated and a log line notes the absence.
           // Any GroupInfo from an earlier parse is kept.
           if( body.has("groupInfo") ){
        	// A fresh GroupInfo replaces the old one before any group is read. A parse that fails
        	// part way therefore leaves getGroupInfo returning a partly filled object.
        	groupInfo = new GroupInfo();
  		JSONObject groupInfoJson =  body.getJSONObject("groupInfo");
	  	JSONObject currentGroupInfoJson =  groupInfoJson.getJSONObject("currentGroup");
	  	String currentGroupStr = currentGroupInfoJson.getString("groupName");
	  	groupInfo.currentGroup.setGroupName(currentGroupStr);
	  	JSONArray serviceAreaIdListJsonArray =  currentGroupInfoJson.getJSONArray("serviceAreaIdList");
	  	for( int arrIndex = 0 ; arrIndex < serviceAreaIdListJsonArray.length(); arrIndex++ ){
	 		// The cast expects each id to come back as an Integer, as the whole numbers in the
	 		// example do. Any other value type raises ClassCastException, which the JSONException
	 		// handler below does not catch.
	 		Integer areaIdObj =  (Integer) serviceAreaIdListJsonArray.get(arrIndex);
	 		groupInfo.currentGroup.getServiceAreaIdList().add(areaIdObj);
	  	}
	   
	        // Get GroupList
	        JSONArray groupListJsonArray =  groupInfoJson.getJSONArray("groupList");
	        // Groups are appended in array order, so item i of the group item list comes from
	        // entry i of groupList.
	        for( int i=0; i < groupListJsonArray.length(); i++) {
		  	JSONObject groupListJson = groupListJsonArray.getJSONObject(i);
	        	// Each item is filled and then added to groupInfo, so the group list printed
	        	// below holds the parsed items.
	        	GroupItem  groupItem = new GroupItem();
			String groupNameStr = groupListJson.getString("groupName");
			groupItem.setGroupName(groupNameStr);
		  	 JSONArray serviceAreaIdListJsonArray2 =  groupListJson.getJSONArray("serviceAreaIdList");
		  	for( int arrIndex2 = 0 ; arrIndex2 < serviceAreaIdListJsonArray2.length(); arrIndex2++ ){
		 		Integer areaIdObj =  (Integer) serviceAreaIdListJsonArray2.get(arrIndex2);
		 		groupItem.getServiceAreaIdList().add(areaIdObj);
		 	}
		  	groupInfo.getGroupItemList().add(groupItem);
	  	}
	  	// Reached only after every current-group and groupList key was read, so this log reflects
	  	// a complete parse.
	  	Log.i("AIDL", " currentGroup "+groupInfo.getCurrentGroup().getGroupName() );
	  	Log.i("AIDL", "groupList :");
	        for (int i = 0; i < groupInfo.getGroupItemList().size(); i++) {
	         	GroupItem groupTempItm = groupInfo.getGroupItemList().get(i);
	         	Log.i("AIDL", " Group Item : "+i );
	         	Log.i("AIDL", "group Name : "+groupTempItm.getGroupName() );
	            	for (int j = 0; j < groupTempItm.getServiceAreaIdList().size(); j++) {
	            		Log.i("AIDL", " serviceAreaIdList : "+groupTempItm.getServiceAreaIdList().get(j));      
	            	}
	        	} 
           } else {
           		Log.i("AIDL", "GroupInfo tag is not available in JSON ");
	   }
         }catch (JSONException e) {
	         // A missing key or wrong JSON type ends the parse here. The exception is only
	         // printed, and fields set before it keep their new values.
	         e.printStackTrace();
	       }
    }

    public SaiListUpdateNotification(Parcel in) {
        readFromParcel(in);
     }

     public void writeToParcel(Parcel dest, int flags) {
         dest.writeString(jsonString);
     }

     /**
      * Like the sibling notifications this keeps the text, so the object can be parcelled again
      * unchanged.
      */
     public void readFromParcel(Parcel src) {
        jsonString = src.readString();
        parseJson(jsonString);
     } 

     public int describeContents() {
         return 0;
     }
     public String getAppInstanceId()
     {
     	return appInstanceId;
     }
     public void setJsonString(String json)
     {      
        jsonString = json;
        parseJson(jsonString);
     }
	 public GroupInfo getGroupInfo()
	 {
        return groupInfo;
     }
     public static final Parcelable.Creator<SaiListUpdateNotification> CREATOR =
         new Parcelable.Creator<SaiListUpdateNotification>() {
        public SaiListUpdateNotification createFromParcel(Parcel in) {
            return new SaiListUpdateNotification(in);
        }
          
        public SaiListUpdateNotification[] newArray(int size) {
            return new SaiListUpdateNotification[size];
        }
    };
}
