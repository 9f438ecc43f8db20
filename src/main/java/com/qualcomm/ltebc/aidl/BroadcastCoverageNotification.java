package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coverage state and message, parsed from message.body.state and msg of a JSON notification.
 */
public class BroadcastCoverageNotification implements Parcelable {
	private int state;
	private String jsonString;
	private String appInstanceId;
	private String notificationMessage;

	public static final Parcelable.Creator<BroadcastCoverageNotification> CREATOR = new Parcelable.Creator<BroadcastCoverageNotification>() {
		public BroadcastCoverageNotification createFromParcel(Parcel in) {
			return new BroadcastCoverageNotification(in);
		}

		public BroadcastCoverageNotification[] newArray(int size) {
			return new BroadcastCoverageNotification[size];
		}
	};

	public  BroadcastCoverageNotification()
	{
		this.state = 0;
	}

	public BroadcastCoverageNotification(int state)
	{
		this.state = state;
	}

	/**
	 * No null check is made here; a JSONException from bad input is only printed, and fields
	 * parsed before the failure are kept.
	 */
	private void parseJson(String json)
	{


		try {
			JSONObject obj = new JSONObject(json);
			JSONObject message = obj.getJSONObject("message");
			this.appInstanceId = message.getString("appInstanceId");
			JSONObject body = message.getJSONObject("body");
			this.state = body.getInt("state");
			this.notificationMessage = body.getString("msg");
		}
		catch(JSONException ex)
		{
			ex.printStackTrace();
		}

	}

	/**
	 * Reads the JSON string from the parcel and parses it into this notification
	 * 
	 * @param parcel
	 *            the parcel to process
	 */
	public void readFromParcel(Parcel parcel) {
		// The raw JSON is stored and parsed, so an instance read from a parcel writes it again.
		this.jsonString = parcel.readString();
		if (this.jsonString != null) {
			parseJson(this.jsonString);
		}
	}

	public void setJsonString(String jsonString)
	{

		this.jsonString = jsonString;
		parseJson(jsonString);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Creates a BroadcastCoverageNotification from a Parcel.
	 * 
	 * @param in
	 *            the Parcel to process
	 */
	public BroadcastCoverageNotification(Parcel in) {
		// State defaults to 0 when the parcel JSON has no usable body.
		this.state = 0;
		readFromParcel(in);
	}

	/**
	 * Serializes <this> into a Parcel.
	 * 
	 * @param out
	 *            the Parcel to process
	 * @param flags
	 *            Additional flags about how the object should be written.
	 *            Default allows 0
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {


		// Sends only the raw JSON given to setJsonString; a state set through the constructor is
		// not written.
		out.writeString(this.jsonString);
	}

	public int getState()
	{
		return this.state;
	}

	public String getAppInstanceId()
	{
		return this.appInstanceId;
	}

	public String getNotificationMessage()
	{
		return this.notificationMessage;
	}
}
