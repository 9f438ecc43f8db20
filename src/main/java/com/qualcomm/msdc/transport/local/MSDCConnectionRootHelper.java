package com.qualcomm.msdc.transport.local;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;

import com.qualcomm.ltebc.aidl.InitializeRoot;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.MSDCTransportUtils;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;

/**
 * Process-wide singleton that owns the one binding to the LTE broadcast root service, the
 * receiver handed to it and the root initialization that follows the connection.
 */
public class MSDCConnectionRootHelper {

    private static MSDCConnectionRootHelper ourInstance;
    private RootServiceConnection rsRootConnection;
    private IMSDCTransportReceiver mIMSDCTransportReceiver;

    private MSDCConnectionRootHelper() {
    }

    public static MSDCConnectionRootHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new MSDCConnectionRootHelper();
        }
        return ourInstance;
    }

    public RootServiceConnection getServiceConnection() {
        return rsRootConnection;
    }

    /**
     * Binds the root service with Local Transport: up to 3 tries 500 ms apart on older releases,
     * one BIND_AUTO_CREATE try from API 26.
     */
    public void bindRootService(IMSDCConnectionCallback connectionCallback) {
        if (rsRootConnection != null) {
            MSDCLog.i("Root connection is available");
            MSDCTransportUtils.processMSDCError(10020, "Unable to Initialize Root Service");
            return;
        }
        rsRootConnection = new RootServiceConnection();
        Intent intent = new Intent(RootServiceConnection.getServiceAidlClassName());
        intent.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
        MSDCLog.i("Binding to Root Service: intent = " + intent.toString());
        rsRootConnection.registerMSDCConnectionCallback(connectionCallback);
        rsRootConnection.registerRootReceiver(mIMSDCTransportReceiver);
        int attempts = 3;
        int bindOption = Context.BIND_ABOVE_CLIENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MSDCLog.i("bind auto create as android version is 26 or above");
            bindOption = Context.BIND_AUTO_CREATE;
            attempts = 1;
        }
        boolean bound = false;
        for (int i = 0; i < attempts; i++) {
            bound = MSDCApplication.getAppContext().bindService(intent, rsRootConnection, bindOption);
            MSDCLog.i("Binding to Root Service result : " + bound);
            if (bound) {
                break;
            }
            try {
                MSDCLog.i("Binding to Root Service waiting attempt : " + (i + 1));
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!bound) {
            rsRootConnection = null;
            MSDCTransportUtils.processMSDCError(10020, "Unable to Initialize Root Service");
        }
    }

    public void unBindRootService() {
        MSDCLog.i("UNBIND_ROOT_SERVICE:" + (rsRootConnection != null));
        if (rsRootConnection != null) {
            rsRootConnection.setDidUIDisconnect(true);
            MSDCApplication.getAppContext().unbindService(rsRootConnection);
            rsRootConnection = null;
        }
    }

    public void registerRootReceiver(IMSDCTransportReceiver imsdcTransportReceiver) {
        mIMSDCTransportReceiver = imsdcTransportReceiver;
        if (rsRootConnection != null) {
            rsRootConnection.registerRootReceiver(mIMSDCTransportReceiver);
        }
    }

    /**
     * An error the root service reports goes to the application as an MSDC error or warning.
     */
    public void processErrorNotification(ServiceErrorNotification notification) {
        MSDCLog.e("Root service error: " + notification.getErrorId() + " " + notification.getErrorMsg());
        MSDCTransportUtils.processMSDCError(notification.getErrorId(), notification.getErrorMsg());
    }

    /**
     * Initializes the connected root service with the application id; on success the
     * carrier-specific helper reports the root service as connected (message 303), which marks
     * MSDC initialized.
     */
    public class HandleOnRootServiceConnected extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            if (rsRootConnection == null || rsRootConnection.getILTERootService() == null) {
                MSDCLog.e("HandleOnRootServiceConnected: root service not connected");
                return -1;
            }
            try {
                return rsRootConnection.getILTERootService().initialize(new InitializeRoot(MSDCInternalApplication.appId),
                        rsRootConnection.getILTERootServiceCallback());
            } catch (RemoteException e) {
                MSDCLog.e("Exception in root initialize");
                return -1;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            MSDCLog.i("Root initialize result : " + result);
            if (result == 0) {
                CarrierSpecificMSDCClassHolder.getRootConnectionHelper().processServiceConnected(RootServiceConnection.getServiceAidlClassName());
            } else {
                MSDCTransportUtils.processMSDCError(10020, "Unable to Initialize Root Service");
            }
        }
    }
}
