/*
 * Manages one lazily created binding to the group call service and forwards register, start, stop,
 * update and deregister requests to its remote interface. bindService creates the connection
 * object and deregisterService or unBindService clear it, so the remote calls only reach the
 * service between those steps. Any receiver registered earlier is handed to each new connection
 * when it is created. Failures are logged, and most are also posted to the application message
 * handler as error notifications.
 */
package com.qualcomm.msdc.transport.local;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;

import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.ServiceParameter;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;

/**
 * This class provides access to the local service of MSDC Suite
 *
 */
public class MSDCConnectionGroupCallHelper {
    private static MSDCConnectionGroupCallHelper ourInstance;
    /**
     * Non-null from a bindService call whose bind request was accepted until unBindService or a
     * successful deregisterService; every remote call checks both this field and its service
     * interface first.
     */
    private GroupCallServiceConnection rsGroupCallConnection;
    private IMSDCTransportReceiver mIMSDCTransportReceiver;

    private MSDCConnectionGroupCallHelper() {

    }

    /**
     * Posts a notification carrying errorId and errorMsg to the application handler as message
     * messageWhat. If the handler is null, the error is only lost, never thrown.
     */
    private void processError (int messageWhat, int errorId, String errorMsg) {
        if (MSDCApplication.getMSDCMessageHandler() != null) {
            ServiceErrorNotification svcErrorNotification = new ServiceErrorNotification();
            svcErrorNotification.setErrorId(errorId);
            svcErrorNotification.setErrorMsg(errorMsg);
            MSDCApplication.getMSDCMessageHandler().sendMessage(
                    MSDCApplication.getMSDCMessageHandler().obtainMessage(messageWhat, svcErrorNotification));
        }
    }

    public static MSDCConnectionGroupCallHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new MSDCConnectionGroupCallHelper();
        }
        return ourInstance;
    }

    /**
     * Does nothing but post error 51001 when a connection object already exists, so a second bind
     * without an unbind never creates a second binding.
     */
    public void bindService(IMSDCConnectionCallback connectionCallback) {
        if (rsGroupCallConnection == null) {
            rsGroupCallConnection = new GroupCallServiceConnection();
            Intent intent = new Intent(GroupCallServiceConnection.getServiceAidlClassName());
            intent.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
            MSDCLog.i("Binding to GroupCall Service: intent = " + intent.toString());
            rsGroupCallConnection.registerMSDCConnectionCallback(connectionCallback);
            rsGroupCallConnection.registerReceiver(mIMSDCTransportReceiver);
            // Before API 26 the bind is tried up to 3 times with BIND_ABOVE_CLIENT; from API 26 on
            // it is tried once with BIND_AUTO_CREATE.
            int connectionTriglimit = 3;
            int bindOption = Context.BIND_ABOVE_CLIENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MSDCLog.i("bind auto create as android version is 26 or above");
                bindOption = Context.BIND_AUTO_CREATE;
                connectionTriglimit = 1;
            }
            boolean boundText = false;
            // Each refused bind sleeps 500 ms, including the last one, so three refusals block the
            // caller for about 1.5 s.
            for (int i = 0; i < connectionTriglimit; i++) {
                boundText = MSDCApplication.getAppContext().bindService(intent, rsGroupCallConnection, bindOption);
                MSDCLog.i("Binding to GroupCall Service result : " + boundText);
                if (boundText)
                    break;
                else {
                    try {
                        MSDCLog.i("Binding to GroupCall Service waiting attempt : " + (i + 1));
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Clearing the field after every attempt fails lets a later bindService call try again
            // instead of hitting the already-bound branch.
            if (!boundText) {
                rsGroupCallConnection = null;
            }
        } else {
            MSDCLog.i("Group Call connection is available");
            processError(4042, 51001, "Unable to Initialize GroupCall Service");
        }
    }

    /**
     * Returns true only when the remote deregister call returns without a RemoteException; the
     * connection is then unbound and cleared. On an exception the binding is kept and false is
     * returned.
     */
    public boolean deregisterService(ServiceParameter serviceParameter) {
        if (rsGroupCallConnection != null && rsGroupCallConnection.getILTEService() != null) {
            try {
                rsGroupCallConnection.getILTEService().deregister(serviceParameter, rsGroupCallConnection.getILTEServiceCallback());
                MSDCLog.i("deregisterCallback");
                if (rsGroupCallConnection != null) {
                    MSDCApplication.getAppContext().unbindService(rsGroupCallConnection);
                    rsGroupCallConnection = null;
                }

                return true;
            } catch (RemoteException e) {
                MSDCLog.e("Exception in deregisterService " + e.getStackTrace());
            }
        }

        return false;
    }


    /**
     * Storing the receiver lets a later bindService pass it to the new connection, and pushing it
     * to any current connection makes the change take effect at once.
     */
    public void registerReceiver(IMSDCTransportReceiver imsdcTransportReceiver) {
        mIMSDCTransportReceiver = imsdcTransportReceiver;
        if (rsGroupCallConnection != null) {
            rsGroupCallConnection.registerReceiver(mIMSDCTransportReceiver);
        }
    }

    /**
     * Calls register up to 5 times, sleeping 100 ms after each nonzero result, while the E911
     * indication state stays 0. For example, results 2, 2, 0 give three calls, two sleeps and a
     * return of 0. If the state is nonzero at entry, or no service is connected on any attempt, -1
     * is returned.
     */
    public int registerService(ServiceParameter serviceParameter) {
        int registerResult = -1;
        int registerRetry = 0;
        int REGISTER_RETRIES =5;
        try {
            while(registerResult != 0 && registerRetry < REGISTER_RETRIES &&
                    MSDCAppManagerImpl.getAppManagerImpInstance().getE911IndicationState() == 0) {
                registerRetry++;
                MSDCLog.i(" Register retry  attempt : " + registerRetry);
                if (rsGroupCallConnection != null && rsGroupCallConnection.getILTEService() != null) {
                    registerResult = rsGroupCallConnection.getILTEService().register(serviceParameter, rsGroupCallConnection.getILTEServiceCallback());
                }
                if(registerResult != 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (RemoteException e) {
            MSDCLog.e("Exception in registerService " + e.getStackTrace());
        }
        return registerResult;
    }

    // Starts the GroupCall Android service
    public void startConnection() {
        // The service is started before the context check. A null context only adds a queued
        // request with action 4042.
        if (MSDCInternalApplication.isMSDCInitialized) {
            MSDCLog.i("GroupCall service may not be running, starting ILTEService");
            MSDCAppManagerImpl.getAppManagerImpInstance().startAndroidService(
                    GroupCallServiceConnection.getServiceAidlClassName(),
                    "ILTEService",
                    "GroupCall service");
            if (MSDCApplication.getAppContext() != null) {
                MSDCLog.i("MSDC API Release Version: MSDC_LA_4.3.04.04.0");
            } else {
                MSDCLog.i("startConnection getAppContext() returned NULL ");
                MSDCRequest msdcRequest = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
                msdcRequest.setAction(4042);
                MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(msdcRequest);
            }
        }
    }

    /**
     * Returns the remote result. It returns -1 when nothing is connected or the call fails, and
     * only the failure case posts error 51002.
     */
    public int startService(ServiceParameter serviceParameter) {
        try{
            if (rsGroupCallConnection != null && rsGroupCallConnection.getILTEService() != null) {
                return rsGroupCallConnection.getILTEService().startService(serviceParameter);
            }
        }catch (RemoteException e){
            MSDCLog.e("Unable to start GroupCall service " + e.getStackTrace());
            processError(4042, 51002, "Unable to Start GroupCall Service");
        }
        return -1;
    }

    public int stopService(ServiceParameter serviceParameter) {
        try {
            if (rsGroupCallConnection != null && rsGroupCallConnection.getILTEService() != null) {
                return rsGroupCallConnection.getILTEService().stopService(serviceParameter);
            }
        }catch (RemoteException e){
            MSDCLog.e("Unable to stop GroupCall service " + e.getStackTrace());
            processError(4042, 51003, "Unable to Stop GroupCall Service");
        }
        return -1;
    }

    public void unBindService() {
        MSDCLog.i("UNBIND_GROUPCALL_SERVICE:" + (rsGroupCallConnection != null));
        if(rsGroupCallConnection != null) {
            // The connection's flag is set before unbinding, and the field is then cleared so the
            // next bindService builds a fresh connection.
            rsGroupCallConnection.setDidUIDisconnect(true);
            MSDCApplication.getAppContext().unbindService(rsGroupCallConnection);
            rsGroupCallConnection = null;
        }
    }

    /**
     * Behaves like startService, but sends the update request and posts an error with the update
     * message when the call fails.
     */
    public int updateService(ServiceParameter serviceParameter) {
        try {
            if (rsGroupCallConnection != null && rsGroupCallConnection.getILTEService() != null) {
                return rsGroupCallConnection.getILTEService().updateService(serviceParameter);
            }
        }catch (RemoteException e){
            MSDCLog.e("Unable to update GroupCall service " + e.getStackTrace());
            processError(4042, 51002, "Unable to Update GroupCall Service");
        }
        return -1;
    }
}
