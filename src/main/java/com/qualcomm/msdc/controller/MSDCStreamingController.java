/*
 * Turns streaming requests from callers (initialize, start, stop, switch and terminate) into
 * MSDCRequest objects with an action code and, where needed, a service id, and queues them through
 * the app manager. Listener calls go to the dispatcher shared with the app manager. Initialization
 * is guarded by a per-instance flag that only terminateStreamingService clears. Stopping first
 * marks the service stopped in the streaming model. Switching asks the model whether the target is
 * a group change, and that answer sets the order in which the stop and start requests are queued.
 */
package com.qualcomm.msdc.controller;

import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.model.MSDCStreamingModelImpl;
import com.qualcomm.msdc.object.StreamingInitParams;
import com.qualcomm.msdc.object.StreamingServiceState;

public class MSDCStreamingController implements IMSDCStreamingController {

    private static MSDCStreamingController streamingController;

    private MSDCControllerEventDispatcher sMsdcEventSender;
    
    /**
     * Set by the first initializeStreamingService call and cleared only by
     * terminateStreamingService. It lives on the instance, so each instance has its own flag.
     */
    private boolean isInitializeStreamingServiceCalled = false;

    public static MSDCStreamingController getInstance() {
        MSDCLog.i("MSDCStreamingController getInstance");
        if (streamingController == null)
            streamingController = new MSDCStreamingController();
        return streamingController;
    }

    /**
     * Public, so an instance built with new skips getInstance and keeps its own init flag,
     * separate from the singleton's flag.
     */
    public MSDCStreamingController() {
        sMsdcEventSender = MSDCAppManagerImpl.getAppManagerImpInstance()
                .getsMsdcEventSender();
    }

    @Override
    public void addStreamingEventListener(
            IMSDCStreamingControllerEventListener listener) {
        MSDCLog.i("IMSDCStreamingControllerEventListener addStreamingEventListener: "
                + listener.getClass().getCanonicalName());
        sMsdcEventSender.addStreamingEventListener(listener);

    }

    @Override
    public void initializeStreamingService(StreamingInitParams streamingInitParams) {
    	// A repeat call returns before anything is queued. The flag stays set until terminate,
    	// whatever happens to the first request.
    	if(isInitializeStreamingServiceCalled){
    		MSDCLog.i("StreamingService is already initialized or in process of initialization");
    		return;
    	} else {
    		isInitializeStreamingServiceCalled = true;
    	}
    	
    	// The parameters are stored only when both they and their class name list are non-null.
    	// Otherwise any earlier stored parameters stay in place and the request is still queued.
    	if((streamingInitParams != null)&&(streamingInitParams.serviceClassNames != null)){
    		MSDCLog.i("  params.serviceClassNames size : "+ streamingInitParams.serviceClassNames.size());
    		MSDCInternalApplication.streamingInitParams = streamingInitParams;
    		MSDCLog.i("  MSDCApplication.streamingInitParams serviceClassNames size : "+ MSDCInternalApplication.streamingInitParams.serviceClassNames.size());
    	}
        MSDCRequest request = CarrierSpecificMSDCClassHolder
                .getAppManagerHelper().getMSDCRequest();
        request.setAction(1035);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                request);
    }

    @Override
    public void removeStreamingEventListener(
            IMSDCStreamingControllerEventListener listener) {
        MSDCLog.i("IMSDCStreamingControllerEventListener removeStreamingEventListener: "
                + listener.getClass().getCanonicalName());
        sMsdcEventSender.removeStreamingEventListener(listener);

    }

    @Override
    public void startStreamingService(int serviceId) {
        MSDCLog.i("startStreamingService: " + serviceId);
        MSDCRequest request = CarrierSpecificMSDCClassHolder
                .getAppManagerHelper().getMSDCRequest();
        request.setAction(1003);
        request.setServiceId(serviceId);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                request);

    }

    /**
     * Marks the service STATE_STOPPED in the streaming model before the stop request is queued, so
     * the model already shows it stopped when this method returns.
     */
    @Override
    public void stopStreamingService(int serviceId) {
    	((MSDCStreamingModelImpl)MSDCStreamingModelImpl.getInstance()).updateServiceState
    						(serviceId, StreamingServiceState.STATE_STOPPED);
        MSDCLog.i("stopStreamingService: " + serviceId);
        MSDCRequest request = CarrierSpecificMSDCClassHolder
                .getAppManagerHelper().getMSDCRequest();
        request.setAction(1005);
        request.setServiceId(serviceId);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                request);
    }

    @Override
    public void switchStreamingService(int fromServiceId, int toServiceId) {
    	// On a group change the stop for the old id is queued before the start for the new one.
    	// For example, switching from 5 to 9 queues stop 5, then start 9. This branch has no
    	// equality check, so equal ids still queue both requests.
    	if (((MSDCStreamingModelImpl)MSDCStreamingModelImpl.getInstance()).
    			isGroupChange(toServiceId)) {
    		MSDCLog.i("stop fromServiceId " + fromServiceId);
    		MSDCRequest request = CarrierSpecificMSDCClassHolder
                    .getAppManagerHelper().getMSDCRequest();
            request.setAction(1005);
            request.setServiceId(fromServiceId);
            MSDCAppManagerImpl.getAppManagerImpInstance().
                    addToMSDCRequestQueue(request);
            int currentToServiceId = toServiceId;
            MSDCLog.i("start currentToServiceId " + currentToServiceId);
            request = CarrierSpecificMSDCClassHolder
                    .getAppManagerHelper().getMSDCRequest();
            request.setAction(1003);
            request.setServiceId(currentToServiceId);
            MSDCAppManagerImpl.getAppManagerImpInstance().
                    addToMSDCRequestQueue(request);
    	}
    	else {
    		// Without a group change the order is reversed: start the target first, then stop the
    		// old service. For example, from 5 to 9 queues start 9, then stop 5. Equal ids queue
    		// nothing.
    		if (fromServiceId != toServiceId) {
    			MSDCLog.i("switchStreamingService fromServiceId " + fromServiceId + " toServiceId " + toServiceId);

                MSDCRequest request = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
                request.setAction(1003);
                request.setServiceId(toServiceId);
                MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(request);

                // A new request object is fetched for the second queue entry instead of reusing
                // the first.
                request = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
                request.setAction(1005);
                request.setServiceId(fromServiceId);
                MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(request);
    		} else {
    			MSDCLog.i("switchStreamingService fromServiceId " + fromServiceId + " and toServiceId " + toServiceId + " are equal so request was not sent.");
    		}
    	}
    }

    @Override
    public void terminateStreamingService() {
        MSDCLog.i("terminateStreamingService");
        MSDCRequest request = CarrierSpecificMSDCClassHolder
                .getAppManagerHelper().getMSDCRequest();
        request.setAction(1011);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                request);
        // Cleared after the terminate request is queued, so a later initializeStreamingService
        // call queues again. Unlike the network controller, this does not change any state on
        // MSDCInternalApplication.
        isInitializeStreamingServiceCalled = false;

    }

    /**
     * Exposes the same dispatcher that the listener methods register with.
     */
    public MSDCControllerEventDispatcher getsMsdcEventSender() {
        return sMsdcEventSender;
    }

}
