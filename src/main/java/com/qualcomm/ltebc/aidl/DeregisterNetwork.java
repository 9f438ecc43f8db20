package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Request to deregister the network service; only the app instance id is carried.
 */
public class DeregisterNetwork implements Parcelable {

	private String appInstanceId;
	private String jsonString;
	private static final String TYPE="deregisterNetworkService";
	/**
	 * Required Creator object for the Parcelable interface.
	 */
	public static final Parcelable.Creator<DeregisterNetwork> CREATOR = new Parcelable.Creator<DeregisterNetwork>() {
		public DeregisterNetwork createFromParcel(Parcel in) {
			return new DeregisterNetwork(in);
		}

		public DeregisterNetwork[] newArray(int size) {
			return new DeregisterNetwork[size];
		}
	};
	public DeregisterNetwork(String appInstanceId)
	{
		this.appInstanceId =appInstanceId;
	}

	public String getJsonString()
	{
		return jsonString;
	}

	public DeregisterNetwork(Parcel in)
	{
		// Only the raw JSON and the app instance id are restored from the parcel.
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
		// jsonString keeps the received text, while toJsonString builds new JSON each time.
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
		JSONObject header = JsonUtils.CreateHeader(this.TYPE);

		// This request carries no parameters, so the body is always empty.
		JSONObject body = new JSONObject();

		JSONObject message = JsonUtils.CreateFinalJsonObj(this.appInstanceId, header,body);

		return message.toString();
	}


	public String getAppInstanceId()
	{
		return this.appInstanceId;
	}

}
