/*
 * Builds the registerFdApp request from an app instance id plus an optional time-to-live, wakeup
 * destination id and mount point, and carries it across a Parcel as JSON text. toJsonString puts
 * the optional values into a message object and hands it, with a header from
 * JsonUtils.CreateHeader, to JsonUtils.CreateFinalJsonObj. writeToParcel calls toJsonString on
 * every write, so the text reflects the fields at that moment. The reading side stores the
 * received text in jsonString and recovers only the app instance id from it.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFdApp implements Parcelable {
  private String appInstanceId;
  private final static String TYPE = "registerFdApp";
  private String jsonString;
  private Integer regTimeToLive;
  private String wakeupNotificationDestinationId;
   private String mountPoint;

  public RegisterFdApp(String appInstanceId) {
    this.appInstanceId = appInstanceId;
    // A null time-to-live makes toJsonString leave out the timeToLive key. The two empty strings
    // are still written under their keys.
    regTimeToLive = null;
    wakeupNotificationDestinationId = "";
    mountPoint = "";
  }
  
    public RegisterFdApp(String appInstanceId, Integer regTimeToLive, String wakeupNotificationDestinationId) {
      this.appInstanceId = appInstanceId;
      this.regTimeToLive = regTimeToLive;
      this.wakeupNotificationDestinationId = wakeupNotificationDestinationId;
      // No mount point is given here, so an empty string is sent under mountPoint.
      this.mountPoint = "";
    }
   public RegisterFdApp(String appInstanceId, Integer regTimeToLive, String wakeupNotificationDestinationId, String mntPoint) {
      Log.i("AIDL", " appInstanceId " + appInstanceId +", regTimeToLive = " + regTimeToLive
         + ", wakeupNotificationDestinationId = " + wakeupNotificationDestinationId
         + ", mntPoint = " + mntPoint);
      this.appInstanceId = appInstanceId;
      this.regTimeToLive = regTimeToLive;
      this.wakeupNotificationDestinationId = wakeupNotificationDestinationId;
      this.mountPoint = mntPoint;
   }
  public RegisterFdApp(Parcel in) {
    readFromParcel(in);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.toJsonString());
  }

  public int describeContents() {
    return 0;
  }

  public String getJsonString() {
    return jsonString;
  }

  public void readFromParcel(Parcel src) {
    jsonString = src.readString();
    // Only appInstanceId is taken back from the text. regTimeToLive,
    // wakeupNotificationDestinationId and mountPoint stay null on this path.
    appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
  }

  public String getAppInstanceId() {
    return appInstanceId;
  }

  public Integer getRegTimeToLive() {
    return regTimeToLive;
  }
  /**
   * Takes effect on the next toJsonString or writeToParcel, because the text is rebuilt on each
   * call.
   */
  public void setRegTimeToLive(Integer val) {
     regTimeToLive  = val;
  }
  public String toJsonString() {
    JSONObject jObj = null;
    JSONObject header = JsonUtils.CreateHeader(TYPE);
    JSONObject message = new JSONObject();
    // Example: regTimeToLive 30 adds "timeToLive": 30, while null adds nothing. In org.json, put
    // with a null value removes the key, so a null string field below is also left out of the
    // message.
    if (null != regTimeToLive) {
      try {
        message.put("timeToLive", regTimeToLive);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    try {
       message.put("wakeupNotificationDestinationId",  wakeupNotificationDestinationId);
    } catch (JSONException e) {
        e.printStackTrace();
    }
    try {
       message.put("mountPoint", mountPoint);
    } catch (JSONException e) {
        e.printStackTrace();
    }
     Log.i("AIDL", " toJsonString() appInstanceId " + appInstanceId +", regTimeToLive = " + regTimeToLive
         + ", wakeupNotificationDestinationId = " + wakeupNotificationDestinationId
         + ", mntPoint = " + mountPoint);
    jObj = JsonUtils.CreateFinalJsonObj(appInstanceId, header, message);
    return jObj.toString();
  }

  public static final Parcelable.Creator<RegisterFdApp> CREATOR = new Parcelable.Creator<RegisterFdApp>() {
    public RegisterFdApp createFromParcel(Parcel in) {
      return new RegisterFdApp(in);
    }

    public RegisterFdApp[] newArray(int size) {
      return new RegisterFdApp[size];
    }
  };
}
