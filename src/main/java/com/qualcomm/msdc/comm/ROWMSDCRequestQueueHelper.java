package com.qualcomm.msdc.comm;

/**
 * Default helper that does no work before requests are sent.
 */
public class ROWMSDCRequestQueueHelper implements IMSDCCarrierSpecificRequestQueueHelper {
    /**
     * This method will be invoked before sending a request.
     */
    @Override
    public  void doCarrierSpecificTasks(MSDCRequest request, Object caller){
        // Do nothing
    };

}
