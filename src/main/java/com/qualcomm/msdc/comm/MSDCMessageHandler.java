package com.qualcomm.msdc.comm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.logger.MSDCLog;

/**
 * The library's message handler on the main thread: the transports, helpers and the request
 * queue post their notifications here, and the carrier-specific handler acts on them. Its lock
 * guards the MSDC state the request queue reads while sending requests.
 */
public class MSDCMessageHandler extends Handler {

    public static final Object msdcStateLock = new Object();

    private static MSDCMessageHandler instance;

    private MSDCMessageHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MSDCMessageHandler getInstance() {
        if (instance == null) {
            instance = new MSDCMessageHandler();
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        MSDCLog.d("MSDCMessageHandler: message " + msg.what);
        synchronized (msdcStateLock) {
            CarrierSpecificMSDCClassHolder.getMessageHandler().handleMessage(msg);
        }
    }
}
