/*
 * Forwards network module requests to the MSDCConnectionNetworkHelper singleton. Each of the four
 * methods calls the matching helper method and returns 0 without looking at the outcome. A 0 here
 * therefore does not show that registration or signal level monitoring took effect.
 */
package com.qualcomm.msdc.transport.local;

import com.qualcomm.ltebc.aidl.DeregisterNetwork;
import com.qualcomm.ltebc.aidl.DisableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.EnableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.RegisterNetwork;
import com.qualcomm.msdc.transport.interfaces.IMSDCNetworkTransportSender;

/**
 * This class will be responsible to pass the commands to Network connection
 * for further actions
 */
public class MSDCNetworkTransportSender implements IMSDCNetworkTransportSender {

    @Override
    public int deregisterNetworkApp(DeregisterNetwork deregisterNetwork) {

        // Deregistration maps to the helper's deregisterNetworkCallback.
        MSDCConnectionNetworkHelper.getInstance().deregisterNetworkCallback(deregisterNetwork);

        return 0;
    }

    @Override
    public int disableSignalLevelMonitoring(DisableSignalLevelMonitoring disableSignalLevelMonitoring) {

        MSDCConnectionNetworkHelper.getInstance().disableSignalLevelMonitoring(disableSignalLevelMonitoring);

        return 0;
    }

    @Override
    public int enableSignalLevelMonitoring(EnableSignalLevelMonitoring enableSignalLevelMonitoring) {
        MSDCConnectionNetworkHelper.getInstance().enableSignalLevelMonitoring(enableSignalLevelMonitoring);
        return 0;
    }

    @Override
    public int registerNetworkApp(RegisterNetwork registerNetwork) {
        // Registration maps to the helper's registerNetWorkCallback.
        MSDCConnectionNetworkHelper.getInstance().registerNetWorkCallback(registerNetwork);
        return 0;
    }
}
