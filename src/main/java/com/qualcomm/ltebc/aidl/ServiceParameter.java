/*
 * Builds the JSON request for one service action and carries it across a Parcel as one string. A
 * constructor stores the inputs and maps the action to a request type with updateActionType. It
 * then calls toJsonString, which joins a header, the action-specific body from CreateBody and the
 * app instance id through JsonUtils, and keeps the result in jsonString. On the receiving side
 * readFromParcel restores only jsonString and appInstanceId, so the other public fields there hold
 * their defaults. Fields changed after construction reach jsonString only through setClientIP or
 * by assigning toJsonString() to it.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.qualcomm.ltebc.aidl.ServiceParametersType.ServiceActionType;
import com.qualcomm.ltebc.aidl.ServiceParametersType.ServiceType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceParameter  implements Parcelable{
    
    /**
     * Request type name set by updateActionType and read by toJsonString for the header; it is
     * null after the empty constructor.
     */
    public String TYPE;
    public String appInstanceId;
    public ServiceType serviceType = ServiceType.NO_SERVICE;
    public ServiceActionType action = ServiceActionType.NOACTION;
    /**
     * Stays -1 when the object is built by a constructor without a tmgi argument.
     */
    public long tmgi = -1L;
    /**
     * Both lists must be non-null for group-call start and update requests, because CreateBody
     * iterates them directly.
     */
    public List<Integer> saiList;
    public List<Integer> freqList;
    public String jsonString;
    public int serviceHandle;

    
    /**
     * Multicast details go into a start request only when this is non-null; only the ten-argument
     * constructor sets it.
     */
    public String multicastIP = null;
    public int multicastPort = 0;
    public String clientIP = "";
    public int clientPort = 0;

    
    
    /**
     * Only GROUPCALL_SERVICE gives a non-empty body; any other service type, and register or
     * deregister, give {}. Start puts tmgi and update puts serviceHandle, and both add the two
     * lists. For example, saiList [5, 7] becomes "saiList":[{"saiNumber":5},{"saiNumber":7}]. Stop
     * puts only tmgi and serviceHandle.
     */
    public JSONObject CreateBody() {
        
        JSONObject obj = new JSONObject();
    
        try {
            if (ServiceType.GROUPCALL_SERVICE == serviceType) {
                if (ServiceActionType.STARTSERVICE == action || ServiceActionType.UPDATESERVICE == action ){
                    JSONArray saiListarray = new JSONArray();
                    JSONArray freqListArray = new JSONArray();
                    if(ServiceActionType.STARTSERVICE == action){
                        obj.put("tmgi", this.tmgi);
                    }
                    else if(ServiceActionType.UPDATESERVICE == action){
                        obj.put("serviceHandle", this.serviceHandle);
                    }
                    
                    for(Integer i:saiList){
                        JSONObject sai = new JSONObject();
                        sai.put("saiNumber", i);
                        saiListarray.put(sai);
                        Log.i("AIDL", "ServiceParameter CreateBody added:"+sai.toString());
                    }
                    
                    for(Integer i:freqList){
                        JSONObject freq = new JSONObject();
                        freq.put("freqNumber", i);
                        freqListArray.put(freq);
                        Log.i("AIDL", "ServiceParameter CreateBody added:"+freq.toString());
                    }
                    
                    obj.put("saiList", saiListarray);
                    obj.put("freqList", freqListArray);
                    
                    // Addresses are sent only on start and only when multicastIP was set; clientIP
                    // defaults to empty text, not null.
                    if(ServiceActionType.STARTSERVICE == this.action &&
                            null!=this.multicastIP){
                        //add multicast address in the body 
                        obj.put("multicastIP", this.multicastIP);
                        obj.put("multicastPort", this.multicastPort);
                        obj.put("clientIP", this.clientIP);
                        obj.put("clientPort", this.clientPort);
                    }
                    
                }else if(ServiceActionType.STOPSERVICE == action){
                    obj.put("tmgi", this.tmgi);
                    obj.put("serviceHandle", this.serviceHandle);
                }
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    
        return obj;
    }
    
    /**
     * Mirrors writeToParcel by reading one string. Only appInstanceId is recovered from it,
     * through JsonUtils, while serviceType, action, TYPE and the lists keep their defaults.
     */
    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
    }
    
    /**
     * Regenerates jsonString at once, so the new client address is what writeToParcel sends. It
     * appears in the body only for a group-call start with multicastIP set.
     */
    public void setClientIP(String ip){
       this.clientIP = ip;
       jsonString = this.toJsonString();
    }

    
    public String getJsonString(){
        return this.jsonString;
    }
    
    /**
     * TYPE must already be set by updateActionType, because the header is built from it. The
     * service type is passed as its enum ordinal, for example GROUPCALL_SERVICE is 3, so the order
     * of the ServiceType constants is part of the output.
     */
    public String toJsonString() {
        JSONObject headerObj = JsonUtils.CreateHeader(TYPE);
        JsonUtils.addServiceType(headerObj, serviceType.ordinal());
        JSONObject bodyObj = this.CreateBody();
        JSONObject messageObj = JsonUtils.CreateFinalJsonObj(appInstanceId, headerObj, bodyObj);
        
        Log.i("AIDL", "ServiceParameter toJsonString "+messageObj.toString());
        return messageObj.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Maps each action to its request type name; NOACTION or a null action falls to INVALID. It
     * sets TYPE only, not the action field.
     */
    public void updateActionType(ServiceActionType action){
        if(ServiceActionType.REGISTER == action){
            TYPE = "registerService";
        }else if(ServiceActionType.DEREGISTER == action){
            TYPE = "deregisterService";
        }else if(ServiceActionType.STARTSERVICE == action){
            TYPE = "startService";
        }else if(ServiceActionType.UPDATESERVICE == action){
            TYPE = "updateService";
        }else if(ServiceActionType.STOPSERVICE == action){
            TYPE = "stopService";
        }else {
            TYPE = "INVALID";
        }
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonString);
    }
    
    // / Constructor
    public ServiceParameter(Parcel in) {
        super();
        readFromParcel(in);
    }
    
    // / Empty constructor
    public ServiceParameter() {
        super();
    }
    
    /**
     * Leaves tmgi at -1, serviceHandle at 0 and the lists null, so it fits actions whose body uses
     * none of them, such as register and deregister.
     */
    public ServiceParameter(String appInstanceId, ServiceType serviceType,
            ServiceActionType action) {
        super();
        this.appInstanceId = appInstanceId;
        this.serviceType = serviceType;
        this.action = action;
        updateActionType(action);
        jsonString = this.toJsonString();
        
    }
    
    /**
     * Carries tmgi and both lists, the inputs a group-call start body reads; serviceHandle stays
     * 0.
     */
    public ServiceParameter(String appInstanceId, ServiceType serviceType,
            ServiceActionType action, long tmgi, List<Integer> saiList, List<Integer> freqList) {
        super();
        this.appInstanceId = appInstanceId;
        this.serviceType = serviceType;
        this.action = action;
        this.tmgi = tmgi;
        this.saiList = saiList;
        this.freqList = freqList;
        updateActionType(action);
        jsonString = this.toJsonString();
    }
    
    /**
     * Carries serviceHandle and both lists, the inputs a group-call update body reads; tmgi stays
     * -1.
     */
    public ServiceParameter(String appInstanceId, ServiceType serviceType,
            ServiceActionType action, List<Integer> saiList, List<Integer> freqList, int serviceHandle) {
        super();
        this.appInstanceId = appInstanceId;
        this.serviceType = serviceType;
        this.action = action;
        this.serviceHandle = serviceHandle;
        this.saiList = saiList;
        this.freqList = freqList;
        updateActionType(action);
        jsonString = this.toJsonString();
    }
    
    /**
     * Carries tmgi and serviceHandle, the two values a group-call stop body sends; the lists stay
     * null.
     */
    public ServiceParameter(String appInstanceId, ServiceType serviceType,
            ServiceActionType action, long tmgi, int serviceHandle) {
        super();
        this.appInstanceId = appInstanceId;
        this.serviceType = serviceType;
        this.action = action;
        this.tmgi = tmgi;
        this.serviceHandle = serviceHandle;
        updateActionType(action);
        jsonString = this.toJsonString();
    }
    
    /**
     * Sets the multicast and client addresses, which are sent only when action is start and
     * multicast_ip is non-null.
     */
    public ServiceParameter(String appInstanceId, ServiceType serviceType,
            ServiceActionType action, long tmgi, List<Integer> saiList, List<Integer> freqList,
            String multicast_ip, int multicast_port, String client_ip, int client_port) {
                super();
                this.appInstanceId = appInstanceId;
                this.serviceType = serviceType;
                this.action = action;
                this.tmgi = tmgi;
                this.saiList = saiList;
                this.freqList = freqList;
                this.multicastIP = multicast_ip;
                this.multicastPort = multicast_port;
                this.clientIP = client_ip;
                this.clientPort = client_port;
                updateActionType(action);
                jsonString = this.toJsonString();
    }
    
    
    public String getAppInstanceId() {
        return appInstanceId;
    }
    
    /**
     * Parcelable factory; each unmarshalled instance goes through the Parcel constructor, so only
     * jsonString and appInstanceId are restored.
     */
    public static final Parcelable.Creator<ServiceParameter> CREATOR = new Parcelable.Creator<ServiceParameter>() {
        @Override
        public ServiceParameter createFromParcel(Parcel in) {
            return new ServiceParameter(in);
        }
        
        @Override
        public ServiceParameter[] newArray(int size) {
            return new ServiceParameter[size];
        }
    };
    
}
