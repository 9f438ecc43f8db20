package com.qualcomm.msdc.transport.local;

import com.qualcomm.msdc.transport.interfaces.IMSDCConnection;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

/**
 * MSDC Local transport connection for the Root module.
 */
public class MSDCConnectionRoot implements IMSDCConnection {

    /**
     * Keeps no state of its own: every call goes to the root helper singleton, so all instances
     * share one binding. moduleType is not used.
     */
    @Override
    public void connect(MSDCModuleType moduleType, IMSDCConnectionCallback imsdcConnectionCallback) {
        MSDCConnectionRootHelper.getInstance().bindRootService(imsdcConnectionCallback);
    }

    @Override
    public void disconnect(MSDCModuleType moduleType) {
        MSDCConnectionRootHelper.getInstance().unBindRootService();
    }

    @Override
    public String getConnectionState() {
        // Nothing to report per connection; the controller tracks states itself.
        return null;
    }

    @Override
    public void registerMSDCTransportReceiver(IMSDCTransportReceiver imsdcTransportReceiver) {
        MSDCConnectionRootHelper.getInstance().registerRootReceiver(imsdcTransportReceiver);
    }

    @Override
    public void deregisterMSDCTransportReceiver() {
        // Stores null in the helper, so a later bind also starts without a receiver.
        MSDCConnectionRootHelper.getInstance().registerRootReceiver(null);
    }
}
