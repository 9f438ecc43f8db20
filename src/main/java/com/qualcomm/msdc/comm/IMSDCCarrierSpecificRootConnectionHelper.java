package com.qualcomm.msdc.comm;

/**
 * Carrier hook for work to be done once the service connects.
 */
public interface IMSDCCarrierSpecificRootConnectionHelper {

    /**
     * Carrier specific initialization needs to be done after receiving the service connected call back
     */
    void processServiceConnected(String msdcServiceName);

}
