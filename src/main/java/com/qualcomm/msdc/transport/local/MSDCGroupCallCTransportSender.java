/*
 * Passes group call service requests to MSDCConnectionGroupCallHelper. register, startService,
 * stopService and updateService return the helper's status, while deregister discards it and
 * returns 0.
 */
package com.qualcomm.msdc.transport.local;

import com.qualcomm.ltebc.aidl.ServiceParameter;
import com.qualcomm.msdc.transport.interfaces.IMSDCGroupCallTransportSender;

public class MSDCGroupCallCTransportSender implements IMSDCGroupCallTransportSender {

    /**
     * Captured once, when the sender is created; being public, it can be replaced from outside.
     */
    public MSDCConnectionGroupCallHelper groupCallHelper = MSDCConnectionGroupCallHelper.getInstance();

    @Override
    public int deregister(ServiceParameter serviceParameter) {
        groupCallHelper.deregisterService(serviceParameter);
        return 0;
    }

    @Override
    public int register(ServiceParameter serviceParameter) {
        return groupCallHelper.registerService(serviceParameter);
    }

    @Override
    public int startService(ServiceParameter serviceParameter) {
        return groupCallHelper.startService(serviceParameter);
    }

    @Override
    public int stopService(ServiceParameter serviceParameter) {
        return groupCallHelper.stopService(serviceParameter);
    }

    @Override
    public int updateService(ServiceParameter serviceParameter) {
        return groupCallHelper.updateService(serviceParameter);
    }
}
