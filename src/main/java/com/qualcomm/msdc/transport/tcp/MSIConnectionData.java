/*
 * Holds the address and port for reaching the MSI in one shared instance returned by get(). The
 * values start as fixed defaults, and MSIDiscovery overwrites both with the resolved host and port
 * once a service resolves.
 */
package com.qualcomm.msdc.transport.tcp;

import com.qualcomm.msdc.logger.MSDCLog;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MSIConnectionData {
    private static final MSIConnectionData _instance = new MSIConnectionData();

    private InetAddress _msiIp;
    private int _msiPort;

    public MSIConnectionData() {
        try {
            _msiIp = InetAddress.getByName("192.168.225.1");
            _msiPort = 5008;
        } catch (UnknownHostException e) {
            // If the lookup throws, the address stays null and the port stays 0, because its
            // assignment comes after the lookup.
            MSDCLog.e("UnknownHostException");
        }
    }

    public static MSIConnectionData get() {
        return _instance;
    }

    public InetAddress getIP() {
        return _msiIp;
    }

    public int getPort() {
        return _msiPort;
    }

    public void setIP(InetAddress ip) {
        _msiIp = ip;
    }

    public void setPort(int port) {
        _msiPort = port;
    }
}
