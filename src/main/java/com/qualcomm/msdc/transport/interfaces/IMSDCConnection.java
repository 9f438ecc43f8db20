/*
 * Contract for linking to a module's service: register one message receiver, then connect with a
 * status callback, or disconnect, per module.
 */
package com.qualcomm.msdc.transport.interfaces;

public interface IMSDCConnection {

    String getConnectionState();

    void registerMSDCTransportReceiver(IMSDCTransportReceiver mIMSDCTransportReceiver);

    void deregisterMSDCTransportReceiver();

    void connect(MSDCModuleType moduleType, IMSDCConnectionCallback mIMSDCConnectionCallback);

    void disconnect(MSDCModuleType moduleType);

}
