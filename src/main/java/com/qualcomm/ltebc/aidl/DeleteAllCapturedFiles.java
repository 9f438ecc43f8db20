package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request asking to delete all captured files for one service handle; it is sent as JSON through
 * the parcel.
 */
public class DeleteAllCapturedFiles implements Parcelable
{

	private static final String TYPE = "deleteAllCapturedFiles";
	private String appInstanceId;
	private String jsonString;
	/**
	 * Defaults to 0 for an instance read from a parcel, because readFromParcel does not parse the
	 * body.
	 */
	private int serviceHandle = 0;

	/**
	 * Required Creator object for the Parcelable interface.
	 */
	public static final Parcelable.Creator<DeleteAllCapturedFiles> CREATOR = new Parcelable.Creator<DeleteAllCapturedFiles>()
	{
		@Override
		public DeleteAllCapturedFiles createFromParcel(Parcel in)
		{
			return new DeleteAllCapturedFiles(in);
		}

		@Override
		public DeleteAllCapturedFiles[] newArray(int size)
		{
			return new DeleteAllCapturedFiles[size];
		}
	};

	public DeleteAllCapturedFiles(String appInstanceId,int serviceHandle)
	{
		this.appInstanceId = appInstanceId;
		this.serviceHandle = serviceHandle;
	}
	public DeleteAllCapturedFiles(Parcel in)
	{
		readFromParcel(in);
	}
	private JSONObject CreateBody()
	{
		JSONObject body = new JSONObject();

		try
		{
			body.put("serviceHandle", this.serviceHandle);

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}


		return body;
	}
	public String getJsonString()
	{
		return this.jsonString;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Reads the JSON string from the parcel and takes the app instance id and service handle from it
	 *
	 * @param parcel the parcel to process
	 */
	public void readFromParcel(Parcel parcel)
	{
		// Keeps the raw JSON that was received, while writeToParcel rebuilds the JSON from the
		// fields instead.
		this.jsonString = parcel.readString();
		this.appInstanceId = JsonUtils.GetAppInstanceId(this.jsonString);
		try
		{
			this.serviceHandle = new JSONObject(this.jsonString).getJSONObject("message").getJSONObject("body").getInt("serviceHandle");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}


	/**
	 * Serializes <this> into a Parcel.
	 *
	 * @param out   the Parcel to process
	 * @param flags Additional flags about how the object should be written. Default allows 0
	 */
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The JSON is regenerated on every write rather than taken from jsonString.
		out.writeString(this.toJsonString());
	}



	/**
	 * Wraps the type header and the serviceHandle body under the app instance id.
	 */
	public String toJsonString()
	{
		JSONObject header = JsonUtils.CreateHeader(TYPE);
		JSONObject body = CreateBody();
		JSONObject message = JsonUtils.CreateFinalJsonObj(this.appInstanceId, header,body);
		return message.toString();
	}


	public String getAppInstanceId()
	{
		return this.appInstanceId;
	}

	public int getServiceHandle()
	{
		return this.serviceHandle;
	}

}
