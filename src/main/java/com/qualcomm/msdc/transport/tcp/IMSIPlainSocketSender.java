/*
 * Sends a text message and reports a Wi-Fi IP address as a string.
 */
package com.qualcomm.msdc.transport.tcp;

public interface IMSIPlainSocketSender {
    void send(String message);

    String getWiFiIPAddress();
}
