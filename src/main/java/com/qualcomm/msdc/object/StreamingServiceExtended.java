package com.qualcomm.msdc.object;

import com.qualcomm.ltebc.aidl.ServiceInfo;

/**
 * StreamingServiceExtended maintain extended service information 
 */
public class StreamingServiceExtended extends StreamingService {

    /**
     * streamingServiceType - streaming service type
     */
    private String streamingServiceType;

    /**
     * StreamingServiceExtended - Parameterize StreamingServiceExtended constructor with service details
     * @param serviceInfo - ServiceInfo to be stored
     * @param state - status of streaming service
     * @param type - streaming service type
     */
    public StreamingServiceExtended(ServiceInfo serviceInfo, StreamingServiceState state,
            String type) {
        super(serviceInfo, state);
        // The type string is stored as given and may be null.
        this.streamingServiceType = type;
    }

    /**
     * @return the streamingServiceType
     */
    public String getstreamingServiceType() {
        return streamingServiceType;
    }

}
