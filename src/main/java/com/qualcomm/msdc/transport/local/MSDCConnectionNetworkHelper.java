package com.qualcomm.msdc.transport.local;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;

import com.qualcomm.ltebc.aidl.DeregisterNetwork;
import com.qualcomm.ltebc.aidl.DisableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.EnableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.RegisterNetwork;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.MSDCTransportUtils;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;

/**
 * Process-wide singleton that owns the one binding to the LTE broadcast network service and the
 * receiver handed to it; same scheme as the group call and streaming helpers.
 */
public class MSDCConnectionNetworkHelper {

    private static MSDCConnectionNetworkHelper ourInstance;
    private NetworkServiceConnection rsNetworkConnection;
    private IMSDCTransportReceiver mIMSDCTransportReceiver;

    private MSDCConnectionNetworkHelper() {
    }

    public static MSDCConnectionNetworkHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new MSDCConnectionNetworkHelper();
        }
        return ourInstance;
    }

    /**
     * Binds the network service with Local Transport: up to 3 tries 500 ms apart on older
     * releases, one BIND_AUTO_CREATE try from API 26.
     */
    public void bindNetworkService(IMSDCConnectionCallback connectionCallback) {
        if (rsNetworkConnection == null) {
            rsNetworkConnection = new NetworkServiceConnection();
            Intent intent = new Intent(NetworkServiceConnection.getServiceAidlClassName());
            intent.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
            MSDCLog.i("Binding to Network Service: intent = " + intent.toString());
            rsNetworkConnection.registerMSDCConnectionCallback(connectionCallback);
            rsNetworkConnection.registerNWReceiver(mIMSDCTransportReceiver);
            int attempts = 3;
            int bindOption = Context.BIND_ABOVE_CLIENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MSDCLog.i("bind auto create as android version is 26 or above");
                bindOption = Context.BIND_AUTO_CREATE;
                attempts = 1;
            }
            boolean bound = false;
            for (int i = 0; i < attempts; i++) {
                bound = MSDCApplication.getAppContext().bindService(intent, rsNetworkConnection, bindOption);
                MSDCLog.i("Binding to Network Service result : " + bound);
                if (bound) {
                    break;
                }
                try {
                    MSDCLog.i("Binding to Network Service waiting attempt : " + (i + 1));
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (!bound) {
                rsNetworkConnection = null;
                MSDCTransportUtils.processNetworkError(40000, "Unable to Initialize Network Service");
            }
        } else {
            MSDCLog.i("Network connection is available");
            MSDCTransportUtils.processNetworkError(40000, "Unable to Initialize Network Service");
        }
    }

    public void unBindNetworkService() {
        MSDCLog.i("UNBIND_NETWORK_SERVICE:" + (rsNetworkConnection != null));
        if (rsNetworkConnection != null) {
            rsNetworkConnection.setDidUIDisconnect(true);
            MSDCApplication.getAppContext().unbindService(rsNetworkConnection);
            rsNetworkConnection = null;
        }
    }

    public void registerNWReceiver(IMSDCTransportReceiver imsdcTransportReceiver) {
        mIMSDCTransportReceiver = imsdcTransportReceiver;
        if (rsNetworkConnection != null) {
            rsNetworkConnection.registerNWReceiver(mIMSDCTransportReceiver);
        }
    }

    /**
     * Starts the LTE broadcast network service once MSDC is initialized.
     */
    public void startNetworkService() {
        if (MSDCInternalApplication.isMSDCInitialized) {
            MSDCLog.i("Network service may not be running, starting ILTENetworkService");
            MSDCAppManagerImpl.getAppManagerImpInstance().startAndroidService(
                    NetworkServiceConnection.getServiceAidlClassName(),
                    "ILTENetworkService",
                    "Network service");
            if (MSDCApplication.getAppContext() == null) {
                MSDCLog.i("startNetworkService getAppContext() returned NULL ");
                MSDCRequest msdcRequest = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
                msdcRequest.setAction(31);
                MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(msdcRequest);
            }
        }
    }

    public int registerNetWorkCallback(RegisterNetwork registerNetwork) {
        try {
            if (rsNetworkConnection != null && rsNetworkConnection.getILTENetworkService() != null) {
                return rsNetworkConnection.getILTENetworkService().register(registerNetwork, rsNetworkConnection.getILTENetworkServiceCallback());
            }
        } catch (RemoteException e) {
            MSDCLog.e("Exception in registerNetWorkCallback");
        }
        return -1;
    }

    /**
     * Deregisters from the network service and releases the binding; true when the remote call
     * went through.
     */
    public boolean deregisterNetworkCallback(DeregisterNetwork deregisterNetwork) {
        try {
            if (rsNetworkConnection != null && rsNetworkConnection.getILTENetworkService() != null) {
                rsNetworkConnection.getILTENetworkService().deregister(deregisterNetwork, rsNetworkConnection.getILTENetworkServiceCallback());
                MSDCLog.i("deregisterNetworkCallback");
                unBindNetworkService();
                return true;
            }
        } catch (RemoteException e) {
            MSDCLog.e("Exception in deregisterNetworkCallback");
        }
        return false;
    }

    public int enableSignalLevelMonitoring(EnableSignalLevelMonitoring request) {
        try {
            if (rsNetworkConnection != null && rsNetworkConnection.getILTENetworkService() != null) {
                return rsNetworkConnection.getILTENetworkService().enableSignalLevelMonitoring(request);
            }
        } catch (RemoteException e) {
            MSDCLog.e("Exception in enableSignalLevelMonitoring");
        }
        return -1;
    }

    public int disableSignalLevelMonitoring(DisableSignalLevelMonitoring request) {
        try {
            if (rsNetworkConnection != null && rsNetworkConnection.getILTENetworkService() != null) {
                return rsNetworkConnection.getILTENetworkService().disableSignalLevelMonitoring(request);
            }
        } catch (RemoteException e) {
            MSDCLog.e("Exception in disableSignalLevelMonitoring");
        }
        return -1;
    }
}
