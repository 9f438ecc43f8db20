/*
 * Builds the registerNetworkService request, whose body is an empty JSON object, and carries it
 * across a Parcel as text. writeToParcel rebuilds the text from appInstanceId through JsonUtils on
 * each call. readFromParcel stores the received text and recovers appInstanceId from it, which is
 * the only field the rebuild needs.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * This class builds the register network service JSON string structure
 */
public class RegisterNetwork implements Parcelable {
	private String appInstanceId;
	private final static String TYPE = "registerNetworkService";
	private String jsonString;

	public RegisterNetwork(String appInstanceId) {
		this.appInstanceId = appInstanceId;
	}

	public RegisterNetwork(Parcel in) {
		readFromParcel(in);
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.toJsonString());
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Set only on the read path. An instance built from an app instance id returns null here.
	 */
	public String getJsonString() {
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
		JSONObject header = JsonUtils.CreateHeader(TYPE);
		JSONObject message = new JSONObject();

		JSONObject jObj = JsonUtils.CreateFinalJsonObj(appInstanceId, header,
				message);

		return jObj.toString();
	}

	public static final Parcelable.Creator<RegisterNetwork> CREATOR = new Parcelable.Creator<RegisterNetwork>() {
		public RegisterNetwork createFromParcel(Parcel in) {
			return new RegisterNetwork(in);
		}

		public RegisterNetwork[] newArray(int size) {
			return new RegisterNetwork[size];
		}
	};
}
