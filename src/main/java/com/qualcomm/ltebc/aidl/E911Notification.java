/*
 * Models an E911 indication as an int state plus an app id, and moves it across a Parcel as JSON
 * text. Incoming text, from a parcel or from setJsonString, is parsed by parseJson into appId and
 * state. Outgoing text is always rebuilt by toJsonString from those two fields, so other keys in
 * the received text are not forwarded.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class E911Notification implements Parcelable {

    private static final String TYPE = "e911Indication";

    /**
     * Wire values for state: E911_OUT is 0 and E911_IN is 1. The class stores a plain int, so
     * other numbers pass through unchecked.
     */
    public enum State {
        E911_OUT (0),
        E911_IN (1);

        public int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() { return value;}
    }

    private String appId;

    private int state;

    private String jsonString = null;


    public E911Notification(int newState, String newAppId) {
        state = State.E911_OUT.getValue();
        state = newState;
        appId = newAppId;
    }

    /**
     * Expects message.appInstanceId and message.body.state. On a JSONException the stack trace is
     * printed, and fields set before the failing key keep their new values.
     */
    private void parseJson(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject (jsonStr);
            JSONObject msg = jsonObj.getJSONObject("message");
            appId = msg.getString("appInstanceId");

            JSONObject body = msg.getJSONObject("body");
            state = body.getInt("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private String toJsonString() {
        JSONObject header = JsonUtils.CreateHeader(TYPE);

        JSONObject body = new JSONObject();
        try {
            body.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObj = JsonUtils.CreateFinalJsonObj(appId, header, body);

        return jsonObj.toString();
    }

    public void readFromParcel(Parcel in) {
        parseJson(in.readString());
    }

    public void setJsonString(String jsonStr) {
        jsonString = jsonStr;
        parseJson(jsonStr);
    }

    public String getAppId() {
        return appId;
    }

    public int getState() { return state; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJsonString());
    }

    public static final Parcelable.Creator<E911Notification> CREATOR
            = new Parcelable.Creator<E911Notification>() {
        public E911Notification createFromParcel(Parcel in) {
            return new E911Notification(in);
        }

        public E911Notification[] newArray(int size) {
            return new E911Notification[size];
        }
    };

    /**
     * state is preset to E911_OUT (0), so it keeps that value if the parcel text has no readable
     * state.
     */
    public E911Notification(Parcel in) {
        state = State.E911_OUT.getValue();
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
