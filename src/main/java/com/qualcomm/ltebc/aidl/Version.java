package com.qualcomm.ltebc.aidl;

import android.util.Log;

/*
This class  is used to track the AIDL version
*/


public class Version {
    public static String getAidlversion() {

        Log.i("AIDL", "getAidlversion");
        return AidlVersion;
    }

    /**
     * This string is returned unchanged by getAidlversion.
     */
    public static final String AidlVersion = "20.10.00" ;

}
