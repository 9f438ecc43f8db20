/*
 * Pairs a service description with a streaming service type string.
 */
package com.qualcomm.ltebc.aidl;

public class ServiceInfoExtended {
    public String streamingServiceType;
    public ServiceInfo serviceInfo;
}
