package com.qualcomm.msdc.comm;

/**
 * Carrier hook that is invoked before each request is sent.
 */
public interface IMSDCCarrierSpecificRequestQueueHelper {

    // Provides methods to process the carrier specific tasks before sending the requests.
    /**
     * This method will be invoked before sending a request.
     */
    void doCarrierSpecificTasks(MSDCRequest request, Object caller);
}
