package com.qualcomm.msdc.object;

import com.qualcomm.ltebc.aidl.ServiceInfo;

/**
 * StreamingService maintain the service information and its state to be handled
 */
public class StreamingService {

    /**
     * serviceInfo - ServiceInfo 
     */
    private ServiceInfo serviceInfo;
    /**
     * state - Status of the Streaming service
     */
    private StreamingServiceState state;

    /**
     * StreamingService - Parameterize StreamingService constructor
     * @param serviceInfo - ServiceInfo to be stored
     * @param state - status of streaming service
     */
    public StreamingService(
            ServiceInfo serviceInfo,
            StreamingServiceState state) {
        this.serviceInfo = serviceInfo;
        this.state = state;
    }

    /**
     * @return the serviceInfo
     */
    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    /**
     * @return the state
     */
    public StreamingServiceState getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(StreamingServiceState state) {
        // Only the state can change; the service info is fixed at construction.
        this.state = state;
    }

}
