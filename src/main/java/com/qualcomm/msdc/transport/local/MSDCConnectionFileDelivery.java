/*
 * Implements the connection contract for file delivery by forwarding each call to the shared
 * helper singleton. The moduleType argument is ignored in connect and disconnect, and
 * getConnectionState returns null.
 */
package com.qualcomm.msdc.transport.local;

import com.qualcomm.msdc.transport.interfaces.IMSDCConnection;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

public class MSDCConnectionFileDelivery implements IMSDCConnection {


    @Override
    public String getConnectionState() {
        return null;
    }

    @Override
    public void registerMSDCTransportReceiver(IMSDCTransportReceiver mIMSDCTransportReceiver) {
        MSDCConnectionFileDeliveryHelper.getInstance().registerFDReceiver(mIMSDCTransportReceiver);
    }

    @Override
    public void deregisterMSDCTransportReceiver() {
        // Deregistering registers null as the receiver; the helper has no separate removal call.
        MSDCConnectionFileDeliveryHelper.getInstance().registerFDReceiver(null);
    }

    @Override
    public void connect(MSDCModuleType moduleType, IMSDCConnectionCallback mIMSDCConnectionCallback) {
        // The callback is handed on to the helper, and binding is left entirely to it, whatever
        // moduleType the caller passes.
        MSDCConnectionFileDeliveryHelper.getInstance().bindFDService(mIMSDCConnectionCallback);

    }

    @Override
    public void disconnect(MSDCModuleType moduleType) {
        MSDCConnectionFileDeliveryHelper.getInstance().unBindFDService();
    }
}
