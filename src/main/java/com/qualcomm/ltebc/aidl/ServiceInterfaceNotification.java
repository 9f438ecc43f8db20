/*
 * Parses a service interface message into appInstanceId, interface name and interface index, and
 * passes the raw JSON text through a Parcel. setJsonString and readFromParcel both keep the text
 * and parse it at once. writeToParcel writes only the text, so the receiving side rebuilds the
 * fields by parsing again.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceInterfaceNotification implements Parcelable  {

    private String appInstanceId;
    private String interfaceName;
    /**
     * Remains 0 if no parse has reached the interfaceIndex key.
     */
    private int interfaceIndex=0;
    private String jsonString;

    
    /**
     * Reads message.appInstanceId, then body.interfaceName, then body.interfaceIndex. The first
     * missing or mistyped key ends parsing with the exception printed, and later fields keep their
     * prior values.
     */
    private void parseJson(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            
            JSONObject rootObj = obj.getJSONObject("message");
            
            this.appInstanceId = rootObj.getString("appInstanceId");

            JSONObject body = rootObj.getJSONObject("body");
            
            this.interfaceName = body.getString("interfaceName");
            this.interfaceIndex = body.getInt("interfaceIndex");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The text is stored before parsing, so it is still parceled if parsing fails.
     */
    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
        this.parseJson(jsonString);
    }

    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        this.parseJson(jsonString);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonString);
    }

    // / Constructor
    public ServiceInterfaceNotification(Parcel in) {
        super();
        readFromParcel(in);
    }

    // / Empty constructor
    public ServiceInterfaceNotification() {
        super();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceInterfaceNotification> CREATOR = new Parcelable.Creator<ServiceInterfaceNotification>() {
        @Override
        public ServiceInterfaceNotification createFromParcel(Parcel in) {
            return new ServiceInterfaceNotification(in);
        }

        @Override
        public ServiceInterfaceNotification[] newArray(int size) {
            return new ServiceInterfaceNotification[size];
        }
    };

    public String getAppInstanceId() {
        return appInstanceId;
    }
    
    public String getInterfaceName() {
        return interfaceName;
    }
    
    public int getInterfaceIndex() {
        return interfaceIndex;
    }

}
