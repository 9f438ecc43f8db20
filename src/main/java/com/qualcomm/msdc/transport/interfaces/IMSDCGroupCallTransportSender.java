/*
 * Group call requests: register, deregister, start, stop and update all take the same
 * ServiceParameter and return an int.
 */
package com.qualcomm.msdc.transport.interfaces;

import com.qualcomm.ltebc.aidl.ServiceParameter;

public interface IMSDCGroupCallTransportSender {

    int register(ServiceParameter serviceParameter);

    int deregister(ServiceParameter serviceParameter);

    int startService(ServiceParameter serviceParameter);

    int stopService(ServiceParameter serviceParameter);

    int updateService(ServiceParameter serviceParameter);

}
