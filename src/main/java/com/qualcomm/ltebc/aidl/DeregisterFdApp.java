package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Request to deregister the app, with an optional registration time-to-live.
 */
public class DeregisterFdApp implements Parcelable {

	private String appInstanceId;
	private String jsonString;
	private static final String TYPE="deregisterFdApp";
	/**
	 * A null value means no time-to-live, which gives an empty body.
	 */
	private Integer regTimeToLive;

	/**
	 * Required Creator object for the Parcelable interface.
	 */
	public static final Parcelable.Creator<DeregisterFdApp> CREATOR = new Parcelable.Creator<DeregisterFdApp>() {
		public DeregisterFdApp createFromParcel(Parcel in) {
			return new DeregisterFdApp(in);
		}

		public DeregisterFdApp[] newArray(int size) {
			return new DeregisterFdApp[size];
		}
	};
	public DeregisterFdApp(String appInstanceId)
	{
		this.appInstanceId =appInstanceId;
		this.regTimeToLive = null;
	}
	/**
	 * @param appInstanceId
	 * @param regTimeToLive
	 */
	public DeregisterFdApp(String appInstanceId, Integer regTimeToLive)
	{
		this.appInstanceId = appInstanceId;
		this.regTimeToLive = regTimeToLive;
	}

	public DeregisterFdApp(Parcel in)
	{
		// regTimeToLive is not recovered from the parcel JSON, so it stays null after reading.
		readFromParcel(in);
	}

	public String getJsonString()
	{
		return jsonString;
	}
	@Override
	public int describeContents() {

		return 0;
	}




	/**
	 * Reads the JSON string from the parcel and takes the app instance id from it
	 *
	 * @param parcel
	 *            the parcel to process
	 */
	public void readFromParcel(Parcel parcel) {
		this.jsonString = parcel.readString();
		this.appInstanceId = JsonUtils.GetAppInstanceId(jsonString);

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
	public void writeToParcel(Parcel out, int flags)
	{

		out.writeString(this.toJsonString());
	}


	public String toJsonString()
	{
		JSONObject header = JsonUtils.CreateHeader(this.TYPE);

		JSONObject body;

		// The body is filled only when a time-to-live is set; otherwise an empty object is sent.
		if(this.regTimeToLive != null)
		{
			body = FdAppJsonUtils.createBody(this.regTimeToLive.intValue());
		}
		else
		{
			body = new JSONObject();
		}

		JSONObject message = JsonUtils.CreateFinalJsonObj(this.appInstanceId, header,body);

		return message.toString();
	}


	public String getAppInstanceId()
	{
		return this.appInstanceId;
	}


	public Integer getRegTimeToLive()
	{
		return this.regTimeToLive;
	}

	public void setRegTimeToLive(Integer regTimeToLive)
	{
		this.regTimeToLive = regTimeToLive;
	}

}
