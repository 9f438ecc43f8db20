/*
 * Carries per-service file lists as JSON text, parsed into fileInfoMap with serviceHandle as the
 * key and a list of FileInfo as the value. readFromParcel and setJsonString store the text and
 * parse it. On Android Q and later the parcel also carries one contentUri per FileInfo after the
 * text, so writeToParcel and readFromParcel must walk the same entries in the same order. A
 * missing required key stops the whole parse and keeps whatever was already added.
 */
package com.qualcomm.ltebc.aidl;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.Time;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class FileList implements Parcelable {

	/**
	 * Parsing adds to this map and never clears it: the list for a handle seen again is extended,
	 * so parsing the same text twice doubles its entries.
	 */
	public Map <Integer, List<FileInfo>> fileInfoMap = new HashMap<Integer, List<FileInfo>>();
	private String jsonString;
	private String appInstanceId;

	public String getAppInstanceId() {
		return appInstanceId;
	}

	public Map <Integer, List<FileInfo>> getFileInfoMap() {
		return fileInfoMap;
	}

	public FileList() {
	}

	public static Time convertNTPToTime(long ntpTime) {

		Log.d("AIDL", "convertNTPToTime: " + ntpTime);
		final long MILLISECONDS_PER_SECOND = 1000L;
		final long NTP_EPOCH_IN_UNIX_SECONDS = -2208988800L;
		
		// NTP counts seconds from 1900; adding the offset gives Unix seconds, e.g. 3,786,825,600 −
		// 2,208,988,800 = 1,577,836,800 s, which is 1,577,836,800,000 ms.
		long seconds = ntpTime + NTP_EPOCH_IN_UNIX_SECONDS;
                long milliseconds = seconds * MILLISECONDS_PER_SECOND;	
		Log.d("AIDL", "milliseconds: " + milliseconds);
		
                // Any NTP value below 2,208,988,800, 0 included, lies before the Unix epoch and
                // yields null.
                if (milliseconds < 0) {
                    return null;
                }
                
                Time t = new Time();
		t.set(milliseconds);
		Log.d("AIDL", "Time string : " + t.toString() );
                return t;
	}

	//Parse the json string & extract the information
	private void parseJson(String jsonString) {
		
            if (jsonString == null) {
                return;
            }

            JSONObject msgBodyObject = null;
            JSONArray msgBodyArray = null;

        try {
            JSONObject objMsg = new JSONObject(jsonString).getJSONObject("message");
            appInstanceId = objMsg.getString("appInstanceId");
           
            msgBodyObject = objMsg.getJSONObject("body");
            // Without "body" or "fileInfoMap" the JSONException is caught below and the map stays
            // as it was.
            msgBodyArray = msgBodyObject.getJSONArray("fileInfoMap");

            for (int i = 0; i < msgBodyArray.length(); i++) {
                List<FileInfo> fileInfoList;

                msgBodyObject = msgBodyArray.getJSONObject(i);

                int pos = msgBodyObject.getInt("serviceHandle");

                JSONArray fileArray = msgBodyObject.getJSONArray("fileInfoList");

                // A handle already in the map gets its existing list extended rather than
                // replaced.
                if (fileInfoMap.containsKey(pos)) {
                    fileInfoList = fileInfoMap.get(pos);
                }
                else {
                    fileInfoList = new ArrayList<FileInfo>();
                }

                for (int j = 0; j < fileArray.length(); j++) {
                    FileInfo fileInfo = new FileInfo();
                    msgBodyObject = fileArray.getJSONObject(j);
                    // uri, downloadLocation, contentType, mode, fileSize and cacheControl are
                    // required: a missing one throws out of both loops, dropping the file being
                    // built and every later entry.
                    fileInfo.uri = msgBodyObject.getString("uri");

                    fileInfo.downloadedLocation = msgBodyObject.getString("downloadLocation");

                    // downloadHttpUrl and md5 are optional; a missing one is only logged and the
                    // field stays null.
                    try {
                        fileInfo.downloadHttpUrl = msgBodyObject.getString("downloadHttpUrl");
                    } catch (Exception e ){ 
                        Log.d("AIDL", " downloadHttpUrl missing = " + e.toString());
                    }

                    fileInfo.contentType = msgBodyObject.getString("contentType");
                    fileInfo.mode = msgBodyObject.getString("mode");
                    fileInfo.fileSize = msgBodyObject.getLong("fileSize");
                    try {
                        fileInfo.md5 = msgBodyObject.getString("md5");
                    } catch (Exception e ){ 
                        Log.d("AIDL", " md5 missing = " + e.toString());
                    }

                    JSONObject cacheControlObject = msgBodyObject.getJSONObject("cacheControl");

                    // Any nonzero flag counts as true.
                    fileInfo.cacheControlMaxStale = cacheControlObject.getInt("maxStale") == 0 ? false : true;
                    fileInfo.cacheControlNoCache = cacheControlObject.getInt("noCache") == 0 ? false : true;
                    // Expiry is read only when neither cache flag is set, and
                    // FileAvailableNotification's converter is used here, not this class's;
                    // otherwise cacheControlExpires stays null.
                    if( !fileInfo.cacheControlMaxStale && !fileInfo.cacheControlNoCache) {
                        fileInfo.cacheControlExpires = FileAvailableNotification.convertNTPToTime(cacheControlObject.getLong("expires"));
                    }
                    fileInfo.fileDeleteTime = null;
                    // A missing fileDeleteTime is logged and leaves null, as does a time before
                    // the Unix epoch.
                    try {
                        fileInfo.fileDeleteTime = convertNTPToTime(msgBodyObject.getLong("fileDeleteTime"));
                    } catch(JSONException jsonEx) {
                        Log.d("AIDL", " fileDeleteTime missing = " + jsonEx.toString());
                    }
                    fileInfoList.add(fileInfo);
                }

                // Needed for a newly created list; for a reused list it stores the same object
                // again.
                fileInfoMap.put(pos, fileInfoList);
            } //End for (int i = 0; i < msgBodyArray.length(); i++)
        } catch (JSONException e) {
                e.printStackTrace();
	}
    }

    public void readFromParcel(Parcel src) {
        this.jsonString = src.readString();
        this.parseJson(this.jsonString);
        // The Uris come after the text in the parcel and must be gated by the same SDK check as
        // writeToParcel, or the parcel is read out of step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Iterator fileInfoMapIterator = fileInfoMap.entrySet().iterator();
                while(fileInfoMapIterator.hasNext()) {
                    Map.Entry fileInfoMapElement = (Map.Entry)fileInfoMapIterator.next(); 
                    List<FileInfo> fileInfoList = (List<FileInfo>)fileInfoMapElement.getValue();
                    
                    for (FileInfo fileInfo : fileInfoList) {
                        // One Uri per FileInfo, in map iteration order, which must match the count
                        // and order writeToParcel produced from the same text.
                        fileInfo.contentUri = (Uri) src.readParcelable(Uri.class.getClassLoader());
                        Log.d("AIDL", "FileList readParcelable fileInfo.contentUri " + fileInfo.contentUri);
                    }
                }
            } catch (Exception ex) {
                // After a failure, the remaining FileInfo objects keep the empty contentUri.
                Log.e("AIDL", "FileList unable to read contentUri from parcel: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    public void setJsonString(String val) {
        this.jsonString = val;
        this.parseJson(this.jsonString);
    }
        
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonString);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Iterator fileInfoMapIterator = fileInfoMap.entrySet().iterator();
                while(fileInfoMapIterator.hasNext()) {
                    Map.Entry fileInfoMapElement = (Map.Entry)fileInfoMapIterator.next(); 
                    List<FileInfo> fileInfoList = (List<FileInfo>)fileInfoMapElement.getValue();
                    
                    for (FileInfo fileInfo : fileInfoList) {
                        Log.d("AIDL", "FileList writeParcelable fileInfo.contentUri " + fileInfo.contentUri);
                        // Written in the same entry and list order that readFromParcel reads back.
                        dest.writeParcelable(fileInfo.contentUri, flags);
                    }
                }
            } catch (Exception ex) {
                Log.e("AIDL", "FileList unable to write contentUri to parcel: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }
        
    public FileList(Parcel src) {
        readFromParcel(src);
    }

    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<FileList> CREATOR = new Parcelable.Creator<FileList>() {
            public FileList createFromParcel(Parcel in) { 
                return new FileList(in); 
            }
      
            public FileList[] newArray(int size) { 
                return new FileList[size]; 
            }
    };
}
