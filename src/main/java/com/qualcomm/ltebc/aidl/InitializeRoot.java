/*
 * Wraps one application id so it can be passed over Binder as a Parcelable. The id is written and
 * read as a single string, so both sides must keep that one-field layout.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class InitializeRoot implements Parcelable {
    public static final Parcelable.Creator<InitializeRoot> CREATOR = new Parcelable.Creator<InitializeRoot>() {
        public InitializeRoot createFromParcel(Parcel in) {
            return new InitializeRoot(in);
        }

        public InitializeRoot[] newArray(int size) {
            return new InitializeRoot[size];
        }
    };

    /**
     * A null id survives the round trip, because writeString and readString carry null.
     */
    private String appId;

    public InitializeRoot(String appId) {
        this.appId = appId;
    }

    public InitializeRoot(Parcel in) {
        readFromParcel(in);
    }

    public String getAppId() {
        return this.appId;
    }

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.appId = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
    }
}
