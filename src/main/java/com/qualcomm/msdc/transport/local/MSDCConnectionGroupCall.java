/*
 * Adapts the group call helper singleton to the connection interface: connect, disconnect and
 * receiver registration each delegate to it, and the module type argument is ignored.
 */
package com.qualcomm.msdc.transport.local;

import com.qualcomm.msdc.transport.interfaces.IMSDCConnection;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

public class MSDCConnectionGroupCall implements IMSDCConnection {
    @Override
    public void connect(MSDCModuleType moduleType, IMSDCConnectionCallback connectionCallback) {
        MSDCConnectionGroupCallHelper.getInstance().bindService(connectionCallback);
    }

    @Override
    public void disconnect(MSDCModuleType moduleType) {
        MSDCConnectionGroupCallHelper.getInstance().unBindService();
    }

    @Override
    public String getConnectionState() {
        // No connection state is tracked here, so this always returns null.
        return null;
    }

    @Override
    public void registerMSDCTransportReceiver(IMSDCTransportReceiver imsdcTransportReceiver) {
        MSDCConnectionGroupCallHelper.getInstance().registerReceiver(imsdcTransportReceiver);
    }

    @Override
    public void deregisterMSDCTransportReceiver() {
        // Deregistration stores a null receiver in the helper, which also replaces the receiver on
        // any current connection.
        MSDCConnectionGroupCallHelper.getInstance().registerReceiver(null);
    }
}
