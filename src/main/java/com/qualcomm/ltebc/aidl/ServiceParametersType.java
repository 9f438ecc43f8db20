/*
 * Service kinds and request actions; ServiceType is sent as its ordinal, so constant order
 * matters.
 */
package com.qualcomm.ltebc.aidl;

public class ServiceParametersType {
    
    public enum ServiceType{
        STREAMING_SERVICE, FILEDELIVERY_SERVICE, NETWORK_SERVICE, GROUPCALL_SERVICE, NO_SERVICE
    }

    public enum ServiceActionType {
        REGISTER, DEREGISTER, STARTSERVICE, UPDATESERVICE, STOPSERVICE, NOACTION
    }
    
}
