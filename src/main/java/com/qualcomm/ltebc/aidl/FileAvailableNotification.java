/*
 * Describes one file made available for a service. It parses a JSON message into serviceHandle,
 * appInstanceId and a reused FileInfo, and on Android Q and later also carries a content Uri in
 * the parcel. Text enters through readFromParcel or setJsonString, is kept in jsonString and
 * parsed by parseJson. writeToParcel writes that same text followed, on Q and later, by the Uri,
 * so the read and write sides must keep that order.
 */
package com.qualcomm.ltebc.aidl;

import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.Time;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAvailableNotification implements Parcelable {
    private String appInstanceId;

    private int serviceHandle = 0;

    /**
     * One FileInfo is reused across parses, so fields that a later parse does not set keep their
     * earlier values.
     */
    private FileInfo fileInfo = new FileInfo();

    private String jsonString = null ;

    public FileAvailableNotification() {
    }

    /**
     * Takes seconds on the NTP scale that starts in 1900 and returns an android.text.format.Time,
     * or null when the value falls before 1970. For example, 2208988860 gives 60000 ms, one minute
     * past the Unix epoch.
     */
    public static Time convertNTPToTime(long cacheControlExpires){
        Log.d("AIDL", "convertNTPToTime: " +cacheControlExpires);
        // NTP seconds (since 1900) to Unix milliseconds
        long milliseconds = (cacheControlExpires + -2208988800L) * 1000L;
        Log.d("AIDL", "milliseconds: " +milliseconds);
        if (milliseconds < 0) return null; // before the Unix epoch
        Time t = new Time();
        t.set(milliseconds);
        Log.d("AIDL", "Time string : " + t.toString());
        return t;
    }

    /**
     * Required keys are message.appInstanceId and body.serviceHandle, uri, downloadLocation,
     * contentType, mode, fileSize and cacheControl. downloadHttpUrl, md5 and fileDeleteTime are
     * optional and only logged when absent. A missing required key ends parsing through the outer
     * catch, leaving earlier fields set.
     */
    private void parseJson(String jsonStr) {
        if (jsonStr == null) return;

        try {
            JSONObject jsonObj = new JSONObject (jsonStr);
            JSONObject msg = jsonObj.getJSONObject("message");
            appInstanceId = msg.getString("appInstanceId");

            JSONObject body = msg.getJSONObject("body");
            serviceHandle = body.getInt("serviceHandle");

            fileInfo.uri = body.getString("uri");
            fileInfo.downloadedLocation = body.getString("downloadLocation");

            try {
                fileInfo.downloadHttpUrl = body.getString("downloadHttpUrl");
            }
            catch (Exception e) {
                Log.d("AIDL", " downloadHttpUrl missing = " +e.toString());
            }

            fileInfo.contentType = body.getString("contentType");
            fileInfo.mode = body.getString("mode");
            fileInfo.fileSize = body.getLong("fileSize");

            try {
                fileInfo.md5 = body.getString("md5");
            }
            catch (Exception e) {
                Log.d("AIDL", " md5 missing = " +e.toString());
            }
            JSONObject cacheControl = body.getJSONObject("cacheControl");
            // Any nonzero flag value counts as true.
            fileInfo.cacheControlMaxStale = (cacheControl.getInt("maxStale") != 0);
            fileInfo.cacheControlNoCache = (cacheControl.getInt("noCache") != 0);

            // expires is read only when neither flag is set; otherwise cacheControlExpires is left
            // as it was.
            if (!fileInfo.cacheControlMaxStale && !fileInfo.cacheControlNoCache) {
                long cacheControlExpires = cacheControl.getLong("expires");
                fileInfo.cacheControlExpires = convertNTPToTime(cacheControlExpires);
            }
            // Cleared first, so a missing fileDeleteTime ends as null rather than keeping a
            // previous value.
            fileInfo.fileDeleteTime = null;
            try{
                long fileDeleteTime = body.getLong("fileDeleteTime");
                fileInfo.fileDeleteTime = convertNTPToTime(fileDeleteTime);
            }catch (JSONException e){
                Log.d("AIDL", " fileDeleteTime missing = " +e.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        parseJson(jsonString);
        // The Uri follows the string in the parcel only on Q and later, mirroring writeToParcel. A
        // read failure is logged, and contentUri keeps its earlier value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                fileInfo.contentUri = in.readParcelable(Uri.class.getClassLoader());
                Log.d("AIDL", "FileAvailableNotification readParcelable fileInfo.contentUri " +fileInfo.contentUri);
            }
            catch(Exception E) {
                Log.e("AIDL", "FileAvailableNotification unable to read contentUri from parcel: "+E.getMessage());
                E.printStackTrace();
            }
        }
    }

    public int getServiceHandle() {
        return serviceHandle;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public FileInfo getFileInfo() { return fileInfo; }

    public void setJsonString(String jsonStr) {
        jsonString = jsonStr;
        parseJson(jsonStr);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the stored raw text, also kept by readFromParcel.
        dest.writeString(jsonString);
        // The Uri is written with the caller's flags after the text; a null contentUri is written
        // as a null parcelable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Log.d("AIDL", "FileAvailableNotification writeParcelable fileInfo.contentUri " +fileInfo.contentUri);
                dest.writeParcelable(fileInfo.contentUri , flags);
            } catch(Exception E) {
                Log.e("AIDL", "FileAvailableNotification unable to write contentUri to parcel: "+E.getMessage());
                E.printStackTrace();
            }
        }
    }

    public static final Parcelable.Creator<FileAvailableNotification> CREATOR
            = new Parcelable.Creator<FileAvailableNotification>() {
        public FileAvailableNotification createFromParcel(Parcel in) {
            return new FileAvailableNotification(in);
        }

        public FileAvailableNotification[] newArray(int size) {
            return new FileAvailableNotification[size];
        }
    };

    public FileAvailableNotification(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
