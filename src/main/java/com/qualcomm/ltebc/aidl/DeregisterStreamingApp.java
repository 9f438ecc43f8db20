package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Request to deregister the streaming app; only the app instance id is carried.
 */
public class DeregisterStreamingApp implements Parcelable {

	private String appInstanceId;
	private String jsonString;
	private static final String TYPE="deregisterStreamingApp";
	/**
	 * Required Creator object for the Parcelable interface.
	 */
	public static final Parcelable.Creator<DeregisterStreamingApp> CREATOR = new Parcelable.Creator<DeregisterStreamingApp>() {
		public DeregisterStreamingApp createFromParcel(Parcel in) {
			return new DeregisterStreamingApp(in);
		}

		public DeregisterStreamingApp[] newArray(int size) {
			return new DeregisterStreamingApp[size];
		}
	};
	public DeregisterStreamingApp(String appInstanceId)
	{
		this.appInstanceId =appInstanceId;
	}

	public String getJsonString()
	{
		return jsonString;
	}

	/**
	 * Only the raw JSON and the app instance id are restored from the parcel.
	 */
	public DeregisterStreamingApp(Parcel in)
	{
		readFromParcel(in);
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
		// The stored raw text is returned by getJsonString; writing rebuilds the JSON from the
		// fields.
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
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.toJsonString());
	}



	public String toJsonString()
	{
		// The body is always empty; the type header and the app instance id identify the request.
		JSONObject body = new JSONObject();
		JSONObject	header = JsonUtils.CreateHeader(this.TYPE);
		JSONObject message = JsonUtils.CreateFinalJsonObj(this.appInstanceId, header, body);
		return message.toString();
	}


	public String getAppInstanceId()
	{
		return this.appInstanceId;
	}

}
