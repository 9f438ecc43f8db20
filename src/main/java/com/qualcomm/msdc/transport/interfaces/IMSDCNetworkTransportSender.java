/*
 * Network requests: register or deregister a network app, and switch signal level monitoring on or
 * off. Each call has its own request object and returns an int.
 */
package com.qualcomm.msdc.transport.interfaces;

import com.qualcomm.ltebc.aidl.DeregisterNetwork;
import com.qualcomm.ltebc.aidl.DisableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.EnableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.RegisterNetwork;

public interface IMSDCNetworkTransportSender {

    int registerNetworkApp (RegisterNetwork registerNetwork);

    int deregisterNetworkApp(DeregisterNetwork deregisterNetwork);

    int enableSignalLevelMonitoring(EnableSignalLevelMonitoring enableSignalLevelMonitoring);

    int disableSignalLevelMonitoring(DisableSignalLevelMonitoring disableSignalLevelMonitoring);

}
