/*
 * Takes raw received text; MSIReceiver queues each string for parsing on its own thread.
 */
package com.qualcomm.msdc.transport.tcp;

public interface IMSIPlainSocketReceiver {
    void onReceive(String message);
}
