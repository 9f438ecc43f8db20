package com.qualcomm.ltebc.aidl;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class holds a file download information list.
 *
 */
@SuppressLint("UseSparseArrays")
public class ActiveFileDownloadStateInfoList implements Parcelable{
    /**
     * Filled by parseJson; entries are appended, never cleared, so parsing twice accumulates them.
     */
    public List<ActiveFileDownloadStateInfo> fileDownloadStateInfoList;
    private String jsonString;
    private String appInstanceId;

    public static final Parcelable.Creator<ActiveFileDownloadStateInfoList> CREATOR = new Parcelable.Creator<ActiveFileDownloadStateInfoList>() {
        @Override
        public ActiveFileDownloadStateInfoList createFromParcel(Parcel source) {
            return new ActiveFileDownloadStateInfoList(source);
        }

        @Override
        public ActiveFileDownloadStateInfoList[] newArray(int size) {
            return new ActiveFileDownloadStateInfoList[size];
        }
    };

    public ActiveFileDownloadStateInfoList()
    {
        fileDownloadStateInfoList = new ArrayList<ActiveFileDownloadStateInfo>();
    }

    /**
     * Reads message.appInstanceId and message.body.FileList. A null input leaves the state
     * untouched.
     */
    private void parseJson(String json)
    {

        if(null == json) return;
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject message = obj.getJSONObject("message");
            this.appInstanceId = message.getString("appInstanceId");
            JSONObject body = message.getJSONObject("body");
            JSONArray fileListArray = body.getJSONArray("FileList");
            for(int i = 0; i < fileListArray.length(); i++)
            {
                JSONObject value = fileListArray.getJSONObject(i);
                ActiveFileDownloadStateInfo fileDownloadStateInfo = new ActiveFileDownloadStateInfo();
                fileDownloadStateInfo.serviceHandle = value.getInt("serviceHandle");
                fileDownloadStateInfo.uri=value.getString("uri");
                fileDownloadStateInfo.state=value.getInt("state");
                this.fileDownloadStateInfoList.add(fileDownloadStateInfo);
            }
        }
        catch(JSONException ex)
        {
            // On a parse error, the entries added before the failure stay in the list.
            ex.printStackTrace();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads the JSON string from the parcel and parses it into the file download list
     * @param parcel the parcel to process
     */
    public void readFromParcel(Parcel parcel) {


        // The raw JSON is kept in the jsonString field and the list is rebuilt from it.
        this.jsonString = parcel.readString();

        parseJson(jsonString);

    }

    /**
     * Keeps the raw JSON so that writeToParcel can send it on later, then parses it.
     */
    public void setJsonString(String jsonString)
    {
        this.jsonString = jsonString;
        parseJson(jsonString);

    }


    /**
     * Creates an ActiveFileDownloadStateInfoList from a Parcel.
     * @param in the Parcel to process
     */
    public ActiveFileDownloadStateInfoList(Parcel in) {
        // The list must exist before readFromParcel, because parseJson appends to it.
        fileDownloadStateInfoList = new ArrayList<ActiveFileDownloadStateInfo>();
        readFromParcel(in);
    }

    /**
     * Serializes <this> into a Parcel.
     * @param out the Parcel to process
     * @param flags Additional flags about how the object should be written. Default allows 0
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the stored raw JSON, so changes made through setActiveFileDownloadStateInfoList
        // are not carried across the parcel.
        out.writeString(this.jsonString);
    }

    public List<ActiveFileDownloadStateInfo> getActiveFileDownloadStateInfoList()
    {
        return this.fileDownloadStateInfoList;
    }

    public void setActiveFileDownloadStateInfoList (List<ActiveFileDownloadStateInfo> list)
    {
        this.fileDownloadStateInfoList = list;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }
}
