/*
 * Watches the phone's data connection and reports LTE connects and disconnects to an ICB listener.
 * isLteReady() reads a snapshot from TelephonyManager. start() registers this object for
 * data-connection changes and stop() unregisters it, so callbacks arrive only between the two.
 */
package com.fenmezo.mbms;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import obfuscated.PocLogger;

class MbmsLteMonitor extends PhoneStateListener {
    private static final String TAG = "MbmsLteMonitor";

    public interface ICB {
        void LteDataConnected(boolean is_connected);
    }

    private final ICB mListener;
    private final TelephonyManager mTelephonyManager;

    public MbmsLteMonitor(ICB cb_iface, Context context) {
        PocLogger.debug(TAG, "MbmsLteMonitor()");
        mListener = cb_iface;
        mTelephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Both conditions must hold: LTE that is connecting, suspended or disconnected returns false,
     * and so does a connected non-LTE network.
     */
    public boolean isLteReady() {
        int netType = mTelephonyManager.getDataNetworkType();
        int dataState = mTelephonyManager.getDataState();

        PocLogger.debug(TAG, "isLteReady(): dataState=" + dataState + ", netType=" + netType);
        return netType == TelephonyManager.NETWORK_TYPE_LTE && dataState == TelephonyManager.DATA_CONNECTED;
    }

    /**
     * Changes on other network types, and LTE states other than connected or disconnected, produce
     * no callback, so a move from LTE to another network type is not reported here.
     */
    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        super.onDataConnectionStateChanged(state, networkType);
        PocLogger.debug(TAG, "onDataConnectionStateChanged(): state=" + state + ", network=" + networkType);

        // Check network type
        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            // Check state
            if (state == TelephonyManager.DATA_CONNECTED) mListener.LteDataConnected(true);
            else
                if (state == TelephonyManager.DATA_DISCONNECTED) mListener.LteDataConnected(false);
        }
    }

    public void start() {
        mTelephonyManager.listen(this, LISTEN_DATA_CONNECTION_STATE);
    }

    public void stop() {
        mTelephonyManager.listen(this, LISTEN_NONE);
    }
}
