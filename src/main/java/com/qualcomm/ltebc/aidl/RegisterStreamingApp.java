/*
 * Builds the registerStreamingApp request, an empty body under a header from
 * JsonUtils.CreateHeader, and carries it across a Parcel as text. writeToParcel rebuilds the text
 * from appInstanceId on each call. readFromParcel stores the received text and recovers
 * appInstanceId, so an instance read from a parcel writes an equivalent request.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * This class builds the register streaming application JSON string structure
 */
public class RegisterStreamingApp implements Parcelable {
	private String appInstanceId;
        private final static String TYPE = "registerStreamingApp";
        private String jsonString;

	public RegisterStreamingApp(String appInstanceId) {
		this.appInstanceId = appInstanceId;
	}

	public RegisterStreamingApp(Parcel in) {
		readFromParcel(in);
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.toJsonString());
	}

	public int describeContents() {
		return 0;
	}

    public String getJsonString()
    {
        // Null unless the instance was read from a parcel. toJsonString builds its text without
        // storing it here.
        return jsonString;
    }

    public void readFromParcel(Parcel src) {
        jsonString = src.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String toJsonString() {
        JSONObject body = new JSONObject();
        JSONObject header = JsonUtils.CreateHeader(TYPE);

	JSONObject jObj = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        return jObj.toString();
    }

	public static final Parcelable.Creator<RegisterStreamingApp> CREATOR = new Parcelable.Creator<RegisterStreamingApp>() {
		public RegisterStreamingApp createFromParcel(Parcel in) {
			return new RegisterStreamingApp(in);
		}

		public RegisterStreamingApp[] newArray(int size) {
			return new RegisterStreamingApp[size];
		}
	};
}
