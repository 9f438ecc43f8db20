/*
 * Carries a notice of insufficient storage as JSON sent over Binder. Only the raw string goes into
 * the parcel. setJsonString, also used when reading from a parcel, stores that string. It parses
 * appInstanceId from message, and the service handle, uri, mount point, totalStorageNeeded and an
 * optional reasonID from message.body.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class InsufficientStorage implements Parcelable {
    public static final Parcelable.Creator<InsufficientStorage> CREATOR = new Parcelable.Creator<InsufficientStorage>() {
        public InsufficientStorage createFromParcel(Parcel in) {
            return new InsufficientStorage(in);
        }

        public InsufficientStorage[] newArray(int size) {
            return new InsufficientStorage[size];
        }
    };
    private String appInstanceId;
    private String jsonString;
    public String mountPoint;
    public int reasonID;
    private int serviceHandle = 0;
    public long totalStorageNeeded;
    public String uri;

    public InsufficientStorage() {
    }

    /**
     * Keys are read in order, so a missing required key stops parsing there and the fields after
     * it keep their prior values. reasonID alone is optional: without it a log line is written and
     * reasonID stays unchanged, 0 on a fresh object.
     */
    private void parseJson(String jsonString2) {
        if (jsonString2 != null) {
            try {
                JSONObject jsonobj = new JSONObject(jsonString2);
                JSONObject msgobj = jsonobj.getJSONObject("message");
                this.appInstanceId = msgobj.getString("appInstanceId");
                JSONObject bodyobj = msgobj.getJSONObject("body");
                this.serviceHandle = bodyobj.getInt("serviceHandle");
                this.uri = bodyobj.getString("uri");
                this.mountPoint = bodyobj.getString("mountPoint");
                this.totalStorageNeeded = bodyobj.getLong("totalStorageNeeded");
                try {
                    this.reasonID = bodyobj.getInt("reasonID");
                } catch (Exception e) {
                    Log.d("AIDL", " reasonID missing = " + e.toString());
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    public void readFromParcel(Parcel in) {
        // jsonString is kept from the parcel, so sending this object on again writes the same JSON.
        setJsonString(in.readString());
    }

    public void setJsonString(String value) {
        this.jsonString = value;
        parseJson(value);
    }

    public InsufficientStorage(Parcel in) {
        readFromParcel(in);
    }

    public String getAppInstanceId() {
        return this.appInstanceId;
    }

    public int getServiceHandle() {
        return this.serviceHandle;
    }

    public String getUri() {
        return this.uri;
    }

    /**
     * Like the other setters, this changes only the field, not jsonString, so writeToParcel still
     * sends the old uri.
     */
    public void setUri(String value) {
        this.uri = value;
    }

    /**
     * Boxes the primitive field; setTotalStorageNeeded unboxes its argument and throws
     * NullPointerException on a null Long.
     */
    public Long getTotalStorageNeeded() {
        return Long.valueOf(this.totalStorageNeeded);
    }

    public void setTotalStorageNeeded(Long value) {
        this.totalStorageNeeded = value.longValue();
    }

    public String getMountPoint() {
        return this.mountPoint;
    }

    public void setMountPoint(String value) {
        this.mountPoint = value;
    }

    public int getReasonID() {
        return this.reasonID;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The receiver re-parses this string, so values changed through setters do not reach it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jsonString);
    }
}
