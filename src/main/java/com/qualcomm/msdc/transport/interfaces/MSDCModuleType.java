/*
 * The five module kinds that connections, callbacks and discovery are keyed by.
 */
package com.qualcomm.msdc.transport.interfaces;

public enum MSDCModuleType {

    FILE_DELIVERY, STREAMING, NETWORK, ROOT, GROUP_CALL
}
