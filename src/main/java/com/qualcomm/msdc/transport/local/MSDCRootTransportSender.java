/*
 * Starts root service initialization as an AsyncTask on the shared thread pool. It returns -1 at
 * once, before that task has run, and the task's result is not reported here.
 */
package com.qualcomm.msdc.transport.local;

import android.os.AsyncTask;

import com.qualcomm.msdc.transport.interfaces.IMSDCRootTransportSender;

/**
 * Starts the root service initialization on a background thread.
 */
public class MSDCRootTransportSender implements IMSDCRootTransportSender {

    @Override
    public int initialize() {

        MSDCConnectionRootHelper.getInstance().new HandleOnRootServiceConnected().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return -1;
    }


}
