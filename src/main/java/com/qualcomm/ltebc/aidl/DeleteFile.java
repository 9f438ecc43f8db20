package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to delete one file, identified by service handle and uri.
 */
public class DeleteFile implements Parcelable
{

	private static final String TYPE = "deleteFile";
	private String appInstanceId;
	private String jsonString;
	private int serviceHandle = 0;
	private String uri;

	/**
	 * Defaults to false when the three-argument constructor is used.
	 */
	private boolean removeFromFileSystemOnly;
	/**
	 * Required Creator object for the Parcelable interface.
	 */
	public static final Parcelable.Creator<DeleteFile> CREATOR = new Parcelable.Creator<DeleteFile>()
	{
		@Override
		public DeleteFile createFromParcel(Parcel in)
		{
			return new DeleteFile(in);
		}

		@Override
		public DeleteFile[] newArray(int size)
		{
			return new DeleteFile[size];
		}
	};

	public DeleteFile(String appInstanceId,int serviceHandle, String uri)
	{
		this.appInstanceId = appInstanceId;
		this.serviceHandle = serviceHandle;
		this.uri = uri;
	}

	public DeleteFile(String appInstanceId,int serviceHandle, String uri, boolean removeFromFileSystemOnly)
	{
		this.appInstanceId = appInstanceId;
		this.serviceHandle = serviceHandle;
		this.uri = uri;
		this.removeFromFileSystemOnly = removeFromFileSystemOnly;
	}

	public DeleteFile(Parcel in)
	{
		// Only jsonString and appInstanceId come back; uri, serviceHandle and the flag keep their
		// defaults.
		readFromParcel(in);
	}
	private JSONObject CreateBody()
	{
		JSONObject body = new JSONObject();

		try
		{
			// All three fields are always written, so an instance read from a parcel sends handle
			// 0, a null uri and false.
			body.put("serviceHandle", this.serviceHandle);
			body.put("uri", this.uri);
			body.put("removeFromFileSystemOnly",this.removeFromFileSystemOnly);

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
	 * Reads the JSON string from the parcel and takes the app instance id from it
	 *
	 * @param parcel the parcel to process
	 */
	public void readFromParcel(Parcel parcel)
	{
		this.jsonString = parcel.readString();
		this.appInstanceId = JsonUtils.GetAppInstanceId(this.jsonString);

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
		// Regenerated from the fields, not taken from the received jsonString.
		out.writeString(this.toJsonString());
	}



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
