/*
 * Turns network requests from callers (signal level monitoring on or off, start or stop of the
 * network service) into MSDCRequest objects with a numeric action code, and hands them to the app
 * manager's request queue. Listener add and remove calls are passed to the event dispatcher taken
 * from the app manager, so the app manager must exist before the first getInstance call. The
 * static network initialization state on MSDCInternalApplication stops a second start request from
 * being queued, and terminateNetworkService resets that state.
 */
package com.qualcomm.msdc.controller;

import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.ServiceInitializationState;

public class MSDCNetworkController implements IMSDCNetworkController{

    /**
     * Taken once in the constructor from the app manager, so listeners registered here go to the
     * app manager's shared dispatcher.
     */
    private MSDCControllerEventDispatcher sMsdcEventSender ;

    private static MSDCNetworkController networkController;

    private MSDCNetworkController(){
        sMsdcEventSender = MSDCAppManagerImpl.getAppManagerImpInstance()
                .getsMsdcEventSender();
    }

    public static MSDCNetworkController getInstance(){
        MSDCLog.i("MSDCNetworkController getInstance");
        // Created on the first call; every later call returns the same object.
        if(networkController==null)
            networkController = new MSDCNetworkController();
        return networkController;
    }

    @Override
    public void addNetworkEventListener(IMSDCNetworkControllerEventListener listener) {
        // The listener's class name is read for the log before forwarding, so a null listener
        // throws NullPointerException here.
        MSDCLog.i("IMSDCNetworkControllerEventListener addNetworkEventListener: " + listener.getClass().getCanonicalName());
        sMsdcEventSender.addNetworkEventListener(listener);

    }

    @Override
    public void disableSignalLevelMonitoring() {
        MSDCLog.i("disableSignalLevelMonitoring: ");
        MSDCRequest request = CarrierSpecificMSDCClassHolder
                .getAppManagerHelper().getMSDCRequest();
        request.setAction(1017);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(request);
    }

    @Override
    public void enableSignalLevelMonitoring(int periodicity) {
        MSDCLog.i("enableSignalLevelMonitoring: " + periodicity);
        MSDCRequest request = CarrierSpecificMSDCClassHolder
                .getAppManagerHelper().getMSDCRequest();
        request.setAction(1016);
        // Periodicity is sent as given, with no range check in this method.
        request.setPeriodicity(periodicity);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(request);
    }

    @Override
    public void initializeNetworkService() {
        MSDCLog.i("Network service may not be running, starting LTENetworkService");
        // Queues only from a state that is neither INITIALIZED nor INITIALIZATION_REQUESTED. For
        // example, from UNINITIALIZED the first call queues the request and a second call sees
        // INITIALIZATION_REQUESTED and only logs.
        if((MSDCInternalApplication.networkInitializationState != ServiceInitializationState.INITIALIZED) &&
        (MSDCInternalApplication.networkInitializationState != ServiceInitializationState.INITIALIZATION_REQUESTED)) {
            // The state is set before queueing, so a repeat call made in the meantime is already
            // rejected.
            MSDCInternalApplication.networkInitializationState = ServiceInitializationState.INITIALIZATION_REQUESTED;
            MSDCRequest request = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            request.setAction(1037);
            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(request);
        }else{
            MSDCLog.i("NetworkService is already initialized or in process of initialization");
        }
    }

    @Override
    public void removeNetworkEventListener(IMSDCNetworkControllerEventListener listener) {
        MSDCLog.i("IMSDCNetworkControllerEventListener removeNetworkEventListener: " + listener.getClass().getCanonicalName());
        sMsdcEventSender.removeNetworkEventListener(listener);

    }

    @Override
    public void terminateNetworkService() {
        MSDCLog.i("terminateNetworkService");
        MSDCRequest request = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
        request.setAction(1015);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(request);
        // Reset right after queueing, without waiting for the request to be handled, so the next
        // initializeNetworkService call queues a fresh start request.
        MSDCInternalApplication.networkInitializationState = ServiceInitializationState.UNINITIALIZED;
    }

    public MSDCControllerEventDispatcher getsMsdcEventSender() {
        return sMsdcEventSender;
    }
}
