/*
 * Receives connection outcomes for one module type: connected, a deliberate disconnect, an
 * unexpected loss, a coded error with a message, or a timeout.
 */
package com.qualcomm.msdc.transport.interfaces;

public interface IMSDCConnectionCallback {

    void connected(MSDCModuleType moduleType);

    void disconnected(MSDCModuleType moduleType);

    void connectionLost(MSDCModuleType moduleType);

    void error(MSDCModuleType moduleType, int errorcode, String errorMsg);

    void timeout(MSDCModuleType moduleType);

}
