/*
 * Contract for streaming control: initialize with StreamingInitParams and terminate, register
 * listeners, and start, stop or switch streaming services by service id.
 */
package com.qualcomm.msdc.controller;

import com.qualcomm.msdc.object.StreamingInitParams;

public interface IMSDCStreamingController {

    public void terminateStreamingService();

    public void initializeStreamingService(StreamingInitParams streamingInitParams);

    public void addStreamingEventListener(IMSDCStreamingControllerEventListener streamingListener);

    public void removeStreamingEventListener(IMSDCStreamingControllerEventListener streamingListener);

    public void startStreamingService(int serviceId);

    public void stopStreamingService(int serviceId);

    /**
     * Takes both the service being left and the one being entered in one call.
     */
    public void switchStreamingService(int oldServiceId, int newServiceId);

}
