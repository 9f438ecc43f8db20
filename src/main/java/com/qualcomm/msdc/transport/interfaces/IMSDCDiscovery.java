/*
 * Starts and stops discovery for a module instance, and reports through one registered callback.
 */
package com.qualcomm.msdc.transport.interfaces;

public interface IMSDCDiscovery {

    void start(MSDCModuleType moduleType, String instanceId);

    void stop();

    void registerCallback(IMSDCDiscoveryCallback mIMSDCDiscoveryCallback);

    void deregisterCallback();

}
