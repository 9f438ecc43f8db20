/*
 * Callbacks for streaming events: errors and warnings with an optional TTL, MPD updates per
 * service, service list updates, started, stopped and stalled states per service id,
 * initialization confirmation and a reset notification.
 */
package com.qualcomm.msdc.controller;

public interface IMSDCStreamingControllerEventListener {

    public void streamingServiceError(int errorCode, String remarks, Integer TTL);

    public void streamingServiceWarning(int warningCode, String remarks, Integer TTL);

    public void mpdUpdated(int serviceId);

    public void streamingServiceInitializeConfirmation();

    public void streamingServiceListUpdate();

    public void streamingServiceStarted(int serviceId);

    public void streamingServiceStopped(int serviceId);

    public void streamingServiceStalled(int streamServiceId);

    public void resetStreamingNotification();
    
}
