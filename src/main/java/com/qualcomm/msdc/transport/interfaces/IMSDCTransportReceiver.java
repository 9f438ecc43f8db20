/*
 * Single sink for inbound messages: an int key paired with an untyped payload object.
 */
package com.qualcomm.msdc.transport.interfaces;

public interface IMSDCTransportReceiver {

    void post(int key, Object obj);

}
