package com.qualcomm.msdc.object;

/**
 * FileDeliveryTerminateParams holds the File delivery termination parameters
 */
public class FileDeliveryTerminateParams {

    /**
     * regTimeToLive - timeout value
     */
    public Integer regTimeToLive;

    /**
     * FileDeliveryTerminateParams - Parameterize FileDeliveryTerminateParams constructor
     */
    public FileDeliveryTerminateParams(){
        // The time to live defaults to zero unless the caller overrides it.
        this.regTimeToLive = new Integer(0);
    }

}
