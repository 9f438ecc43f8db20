package com.qualcomm.msdc;

import android.content.Context;
import android.os.Handler;

import com.qualcomm.msdc.comm.MSDCMessageHandler;

/**
 * This class acts as a custom application class for maintaining global state
 * and usage context across activities, services.
 * 
 */

public class MSDCApplication {

    /**
     * Application context
     */
    private static Context sAppContext = null;
    /**
     * Static. Every construction replaces both the context and the handler for the whole process.
     */
    private static Handler mMSDCMessageHandler = null;

    /**
     * Instantiation method which is called during the creation of any MSDC API
     * application object
     * 
     * @param context the application context
     */
    public MSDCApplication(Context context) {
        // Until an instance is constructed, getAppContext returns null. initializeMSDC falls back
        // to action 1020 in that case.
        MSDCApplication.sAppContext = context;
        mMSDCMessageHandler = MSDCMessageHandler.getInstance();
    }

    public static Context getAppContext() {
        return MSDCApplication.sAppContext;
    }

    public static Handler getMSDCMessageHandler() {
        return mMSDCMessageHandler;
    }
}
