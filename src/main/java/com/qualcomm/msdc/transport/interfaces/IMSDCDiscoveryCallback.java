/*
 * Reports discovery results and errors, each tagged with connection type, module and id; errors
 * also carry a code and a message.
 */
package com.qualcomm.msdc.transport.interfaces;

public interface IMSDCDiscoveryCallback {

    void discoveryUpdateNotification(MSDCConnectionType connectionType, MSDCModuleType module, String id);

    void errorNotification(MSDCConnectionType connectionType, MSDCModuleType module, String id, int errorCode, String errorMsg);

}
