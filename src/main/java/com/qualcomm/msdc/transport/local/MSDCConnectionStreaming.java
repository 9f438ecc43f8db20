/*
 * Adapts the streaming module to the IMSDCConnection contract. It forwards connect, disconnect and
 * receiver registration to the shared MSDCConnectionStreamingHelper singleton, and the module type
 * argument is not used.
 */
package com.qualcomm.msdc.transport.local;

import com.qualcomm.msdc.transport.interfaces.IMSDCConnection;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

/**
 * MSDC Local transport connection will be established in this class for Streaming module.
 *
 */
public class MSDCConnectionStreaming implements IMSDCConnection {

    @Override
    public void connect(MSDCModuleType moduleType, IMSDCConnectionCallback imsdcConnectionCallback) {

        // The callback is stored only on a newly created service connection. If the helper already
        // holds a connection, it posts error 30000 instead and this callback is never stored.
        MSDCConnectionStreamingHelper.getInstance().bindStreamingConnection(imsdcConnectionCallback);

    }

    @Override
    public void disconnect(MSDCModuleType moduleType) {

        // Unbinding also drops the helper's connection reference, so a later connect creates a
        // fresh binding.
        MSDCConnectionStreamingHelper.getInstance().unBindStreamingService();
    }

    @Override
    public String getConnectionState() {
        return null;
    }

    @Override
    public void registerMSDCTransportReceiver(IMSDCTransportReceiver imsdcTransportReceiver) {
        MSDCConnectionStreamingHelper.getInstance().registerStreamingReceiver(imsdcTransportReceiver);

    }

    @Override
    public void deregisterMSDCTransportReceiver() {
        // Passing null clears the receiver held by the helper and by any live connection.
        MSDCConnectionStreamingHelper.getInstance().registerStreamingReceiver(null);
    }
}
