/*
 * Owns the single binding to the LTEBC streaming service and turns each streaming request into a
 * call on the service interface exposed through StreamingServiceConnection.
 * bindStreamingConnection creates and binds the connection. The request methods first check that
 * the connection and its service interface are both non-null, and otherwise return a failure value
 * (-1, or false from deregistration) without calling out. The transport receiver is kept here as
 * well as on the connection, so a receiver set before binding is handed over when the connection
 * is created. Failures come back either as return codes or as a ServiceErrorNotification posted to
 * the application's message handler.
 */
package com.qualcomm.msdc.transport.local;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.RemoteException;

import com.qualcomm.ltebc.aidl.DeregisterStreamingApp;
import com.qualcomm.ltebc.aidl.GetStreamingServices;
import com.qualcomm.ltebc.aidl.RegisterStreamingApp;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.SetOptIn;
import com.qualcomm.ltebc.aidl.SetServiceClassFilter;
import com.qualcomm.ltebc.aidl.StartStreamingService;
import com.qualcomm.ltebc.aidl.StopStreamingService;
import com.qualcomm.ltebc.aidl.StreamingServices;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.MSDCAppManagerInitParams;
import com.qualcomm.msdc.object.StreamingInitParams;
import com.qualcomm.msdc.transport.MSDCTransportUtils;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;

import java.util.Arrays;

public class MSDCConnectionStreamingHelper {

    /**
     * Created lazily by getInstance. The private constructor keeps it the only instance.
     */
    private static MSDCConnectionStreamingHelper ourInstance;
    /**
     * Set at the start of a bind attempt and cleared by unbinding, deregistration or a failed
     * bind. Every method here treats a non-null value as an existing connection.
     */
    private StreamingServiceConnection rsStreamingConnection;
    /**
     * Held here so that a receiver registered before binding can be passed to the connection
     * created later.
     */
    private IMSDCTransportReceiver mIMSDCTransportReceiver;

    public static MSDCConnectionStreamingHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new MSDCConnectionStreamingHelper();
        }
        return ourInstance;
    }

    /**
     * The second argument becomes the notification's error id, and the first is the handler
     * message code. If no message handler is set, the error is dropped without notice.
     */
    private void processError(int msdcMessage, int onErrorNegotiating, String errorMessage) {
        if (MSDCApplication.getMSDCMessageHandler() != null) {
            ServiceErrorNotification serviceErrorNotification = new ServiceErrorNotification();
            serviceErrorNotification.setErrorId(onErrorNegotiating);
            serviceErrorNotification.setErrorMsg(errorMessage);
            Message libraryMessage = MSDCApplication.getMSDCMessageHandler().obtainMessage(msdcMessage, serviceErrorNotification);
            MSDCApplication.getMSDCMessageHandler().sendMessage(libraryMessage);
        }

    }

    /**
     * Binds the streaming service with Local Transport
     */
    public void bindStreamingConnection(IMSDCConnectionCallback imsdcConnectionCallback) {

        // Before Android O the bind is tried up to three times with BIND_ABOVE_CLIENT. From O on
        // it is tried once with BIND_AUTO_CREATE.
        int attempts = 3;
        int bindFlags = Context.BIND_ABOVE_CLIENT;

        // A second bind while a connection is held is refused rather than replacing the existing
        // binding.
        if (rsStreamingConnection != null) {
            processError(8, 30000, "Unable to Initialize Streaming Service");
        } else {

            rsStreamingConnection = new StreamingServiceConnection();
            Intent serviceConnectionIntent = new Intent(StreamingServiceConnection.getServiceAidlClassName());
            serviceConnectionIntent.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
            MSDCLog.i("Binding to BroadcastService: intent = " + serviceConnectionIntent.toString());
            // Callback and receiver are attached before bindService is called, so they are in
            // place before the binding can complete.
            rsStreamingConnection.registerMSDCConnectionCallback(imsdcConnectionCallback);
            rsStreamingConnection.registerStreamingReceiver(mIMSDCTransportReceiver);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MSDCLog.i("bind auto create as android version is 26 or above");
                attempts = 1;
                bindFlags = Context.BIND_AUTO_CREATE;
            }
            //Attempts to bind with LTEBC
            boolean bound = false;
            // Example: before O, with bindService returning false every time, the loop makes three
            // calls and sleeps 500 ms after each. That blocks the calling thread for about 1.5 s.
            // A true result leaves the loop at once without sleeping.
            for (int i = 0; i < attempts; i++) {
                bound = MSDCApplication.getAppContext().bindService(serviceConnectionIntent, rsStreamingConnection, bindFlags);
                MSDCLog.i("Binding to BroadcastService result : " + bound);
                if (bound) {
                    break;
                }
                try {
                    MSDCLog.i("Binding to BroadcastService waiting attempt : " + (i + 1));
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            // Clearing the field after a failed bind lets a later call try again instead of being
            // refused as already bound.
            if (!bound) {
                rsStreamingConnection = null;
            }

        }

    }

    /**
     * Releases the streaming service binding
     */
    public void unBindStreamingService() {
        MSDCLog.i("UNBIND_STREAMING_SERVICE:" + (rsStreamingConnection != null));
        if (rsStreamingConnection != null) {
            rsStreamingConnection.setDidUIDisconnect(true);
            MSDCApplication.getAppContext().unbindService(rsStreamingConnection);
            // Dropping the reference makes every later request return failure until a new bind.
            rsStreamingConnection = null;
        }
    }

    /**
     * Registers the streaming app with LTEBC, retrying while no E911 call is in progress
     */
    public int registerStreamingApp(RegisterStreamingApp registerStreamingApp) {
        // Loops until register returns 0, five attempts are used up, or the E911 indication state
        // is non-zero, waiting 100 ms after each failure. If the state is non-zero on entry, no
        // attempt is made and -1 is returned. While the service interface is not yet available,
        // retValue stays -1 but the attempt still counts.
        int retValue = -1;
        int registerTryCounter = 0;
        try {
            while (retValue != 0 && registerTryCounter < 5 && MSDCAppManagerImpl.getAppManagerImpInstance().getE911IndicationState() == 0) {
                registerTryCounter++;
                MSDCLog.i(" Register retry  attempt : " + registerTryCounter);
                if (rsStreamingConnection != null && rsStreamingConnection.getILTEStreamingService() != null) {
                    retValue = rsStreamingConnection.getILTEStreamingService().register(registerStreamingApp, rsStreamingConnection.getILTEStreamingServiceCallback());
                }
                if (retValue != 0) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }

        } catch (RemoteException e) {
            // A RemoteException ends all retries at once. The value from the previous attempt, -1
            // or the service's non-zero code, is returned.
            MSDCLog.e("onServiceCrashed");
        }

        return retValue;
    }

    /**
     * Deregisters the streaming app from LTEBC and releases the binding
     */
    public boolean deregisterStreamingCallback(DeregisterStreamingApp deregisterStreamingApp) {
        try {
            // Deregisters, then unbinds and drops the connection only when the service interface
            // is available. If the interface is missing or deregister throws, the binding is kept
            // and false is returned.
            if (rsStreamingConnection != null && rsStreamingConnection.getILTEStreamingService() != null) {
                rsStreamingConnection.getILTEStreamingService().deregister(deregisterStreamingApp, rsStreamingConnection.getILTEStreamingServiceCallback());
                MSDCLog.i("deregisterCallback");
                if (rsStreamingConnection != null) {
                    MSDCApplication.getAppContext().unbindService(rsStreamingConnection);
                    rsStreamingConnection = null;
                }
                return true;
            }
        } catch (RemoteException e) {
            MSDCLog.e("Exception in deregisterCallback");
        }
        return false;

    }

    /**
     * initializes the streaming connection with LTEBC.
     */
    public void startStreamingConnection() {

        // Does nothing until MSDC initialization has completed.
        if (MSDCInternalApplication.isMSDCInitialized) {
            MSDCLog.i("Broadcast service may not be running, starting LTEBroadcastService");

            // Only starts LTEBC as an Android service; binding is done separately by
            // bindStreamingConnection.
            MSDCAppManagerImpl.getAppManagerImpInstance().startAndroidService(StreamingServiceConnection.getServiceAidlClassName(), "LTEBroadcastService", "Broadcast service");

            if (MSDCApplication.getAppContext() != null) {
                MSDCLog.i("MSDC API Release Version: MSDC_LA_4.3.04.04.0");
            } else {
                MSDCLog.i("initializeStreamingService getAppContext() returned NULL ");

                // With no application context, an MSDCRequest with action 8 is queued on the app
                // manager.
                MSDCRequest msdcRequest = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
                msdcRequest.setAction(8);

                MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(msdcRequest);
            }

        }
    }

    /**
     * Sets the opt In preference for reception reporting
     */
    public int setOptIn(SetOptIn setOptIn) {
        try {
            if (rsStreamingConnection != null && rsStreamingConnection.getILTEStreamingService() != null) {
                // The caller's SetOptIn is forwarded only when receptionReportingOptIn is present
                // in the app manager init params. The logged value is that init param, not the
                // argument. Every other path, including a RemoteException, returns -1.
                if (MSDCInternalApplication.mSDCAppManagerInitParams != null && MSDCInternalApplication.mSDCAppManagerInitParams.receptionReportingOptIn != null) {
                    MSDCLog.i("MSDCController initializeStreamingService: setOptIn " + MSDCInternalApplication.mSDCAppManagerInitParams.receptionReportingOptIn);
                    return rsStreamingConnection.getILTEStreamingService().setOptIn(setOptIn);
                } else {
                    MSDCLog.i(" MSDCInternalApplication.mSDCAppManagerInitParams is NULL ");
                }
            }
        } catch (RemoteException e) {
            return -1;
        }
        return -1;
    }

    /**
     * sets the service class filter with the LTEBC.
     */
    public int setServiceClassFilter(SetServiceClassFilter setServiceClassFilter) {
        int statusCode = -1;
        try {
            if (rsStreamingConnection != null && rsStreamingConnection.getILTEStreamingService() != null) {
                if (MSDCInternalApplication.streamingInitParams != null && MSDCInternalApplication.streamingInitParams.serviceClassNames != null) {
                    MSDCLog.i("MSDCController initializeStreamingService: " + Arrays.toString(MSDCInternalApplication.streamingInitParams.serviceClassNames.toArray()));
                    // The SetServiceClassFilter argument is not sent. A new filter is built from
                    // the streaming app instance id and the service class names in the streaming
                    // init params.
                    statusCode = rsStreamingConnection.getILTEStreamingService().setServiceClassFilter(new SetServiceClassFilter(MSDCInternalApplication.sStreamingAppInstanceId, MSDCInternalApplication.streamingInitParams.serviceClassNames));

                    // A non-zero status deregisters the app, which also unbinds it. Error 30007 is
                    // then reported through MSDCTransportUtils and -1 is returned.
                    if (statusCode != 0) {
                        deregisterStreamingCallback(new DeregisterStreamingApp(MSDCInternalApplication.sStreamingAppInstanceId));
                        MSDCTransportUtils.processStreamingError(30007, "Streaming Service Class Registration Failed");
                        MSDCLog.i("Streaming Service Class Registration Failed");
                        return -1;
                    }
                } else {
                    MSDCLog.i(" MSDCInternalApplication.streamingInitParams is NULL ");
                }
            }
        } catch (RemoteException ignored) {
        }
        // Returns 0 on success. It returns -1 when not connected, when the init params lack class
        // names, or after a RemoteException.
        return statusCode;
    }

    /**
     * get the streaming services from LTEBC
     */
    public int getStreamingServices(GetStreamingServices getStreamingServices) {
        StreamingServices streamingServices;

        int retVal = -1;
        try {
            if (rsStreamingConnection != null && rsStreamingConnection.getILTEStreamingService() != null) {
                streamingServices = rsStreamingConnection.getILTEStreamingService().getStreamingServices(getStreamingServices);
                // The result goes to the receiver under message code 18 even when it is null. The
                // return value only reports whether it was non-null.
                rsStreamingConnection.sendToStreamingReceiver(18, streamingServices);

                if (streamingServices != null) {
                    retVal = 0;
                }
            }
        } catch (RemoteException ignored) {
        }

        return retVal;

    }

    /**
     * initializes streaming services with LTEBC
     */
    public int startStreamingService(StartStreamingService startStreamingService) {
        int retVal = -1;
        try {
            if (rsStreamingConnection != null && rsStreamingConnection.getILTEStreamingService() != null) {
                // Returns the service's own status code; -1 means there was no connection.
                retVal = rsStreamingConnection.getILTEStreamingService().startStreamingService(startStreamingService);
            }
        } catch (RemoteException e) {
            MSDCLog.e("Unable to start Streaming service" + e.getStackTrace());
            // A RemoteException posts error id 30002 to the message handler and leaves the return
            // value at -1.
            processError(8, 30002, "Unable to Start Streaming Service");
        }

        return retVal;
    }

    /**
     * Stops streaming service with LTEBC
     */
    public int stopStreamingService(StopStreamingService stopStreamingService) {
        int retVal = -1;
        try {
            if (rsStreamingConnection != null && rsStreamingConnection.getILTEStreamingService() != null) {
                retVal = rsStreamingConnection.getILTEStreamingService().stopStreamingService(stopStreamingService);
            }
        } catch (RemoteException e) {
            MSDCLog.e("Unable to stop Streaming service" + e.getStackTrace());
            // A RemoteException posts error id 30003 to the message handler and leaves the return
            // value at -1.
            processError(8, 30003, "Unable to Stop Streaming Service");
        }

        return retVal;
    }

    /**
     * registers streaming callbacks
     */
    public void registerStreamingReceiver(IMSDCTransportReceiver imsdcTransportReceiver) {
        // The receiver is stored even when there is no connection, and it is pushed to the live
        // connection if one exists.
        this.mIMSDCTransportReceiver = imsdcTransportReceiver;
        if (rsStreamingConnection != null) {
            rsStreamingConnection.registerStreamingReceiver(mIMSDCTransportReceiver);
        }
    }

    private MSDCConnectionStreamingHelper() {

    }
}
