/*
 * Root module sender with a single no-argument initialize call that returns an int.
 */
package com.qualcomm.msdc.transport.interfaces;

public interface IMSDCRootTransportSender {

    int initialize();
}
