/*
 * Lazily creates and hands out one shared instance for each transport role. One MSITCPConnection
 * backs the connection, ping-pong and plain-socket-send getters. One MSISender backs all four
 * sender getters. One MSIReceiver backs both receiver getters. Callers using different interfaces
 * therefore share the same socket, state and receiver.
 */
package com.qualcomm.msdc.transport.tcp;

import android.content.Context;

import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnection;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscovery;
import com.qualcomm.msdc.transport.interfaces.IMSDCFileDeliveryTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCNetworkTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCRootTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCStreamingTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;

public class MSITCPTransportInstanceHolder {
  private static MSITCPConnection _mSITcpConnection;
  private static MSIDiscovery _mSIDiscovery;
  private static MSISender _mSISender;
  private static MSIReceiver _mSIReceiver;

  public static IMSDCConnection getConnectionInterface() {
    if (_mSITcpConnection == null) {
      _mSITcpConnection = new MSITCPConnection();
    }
    return _mSITcpConnection;
  }

  public static IMSDCDiscovery getDicoveryInterface() {
    if (_mSIDiscovery == null) {
      _mSIDiscovery = new MSIDiscovery();
    }
    return _mSIDiscovery;
  }

  public static IMSDCFileDeliveryTransportSender getFileDeliveryTransportSenderInterface() {
    if (_mSISender == null) {
      _mSISender = new MSISender();
    }
    return _mSISender;
  }

  public static MSIReceiver getMSIReceiver() {
    if (_mSIReceiver == null) {
      _mSIReceiver = new  MSIReceiver();
    }
    return _mSIReceiver;
  }

  public static IMSDCNetworkTransportSender getNetworkTransportSenderInterface() {
    if (_mSISender == null) {
      _mSISender = new MSISender();
    }
    return _mSISender;
  }

  public static IMSIControlMessageHandler getPingPongHandlerInterface() {
    if (_mSITcpConnection == null) {
      _mSITcpConnection = new  MSITCPConnection();
    }
    return _mSITcpConnection;
  }

  public static IMSIPlainSocketReceiver getPlainSocketReceiverInterface() {
    if (_mSIReceiver == null) {
      _mSIReceiver = new  MSIReceiver();
    }
    return _mSIReceiver;
  }

  public static IMSIPlainSocketSender getPlainSocketSendInterface() {
    if (_mSITcpConnection == null) {
      _mSITcpConnection = new MSITCPConnection();
    }
    return _mSITcpConnection;
  }

  public static IMSDCRootTransportSender getRootTransportSenderInterface() {
    if (_mSISender == null) {
      _mSISender = new MSISender();
    }
    return _mSISender;
  }

  public static IMSDCStreamingTransportSender getStreamingTransportSenderInterface() {
    if (_mSISender == null) {
      _mSISender = new MSISender();
    }
    return _mSISender;
  }

  public static Context getContext() {
    return MSDCApplication.getAppContext();
  }

  /**
   * Does not create the connection: returns null until another getter has created it, else the
   * registered receiver, which may itself be null.
   */
  public static IMSDCTransportReceiver getTrasportReceiverInterface() {
    if (_mSITcpConnection != null) {
      return _mSITcpConnection.getTransportReceiver();
    } else {
      return null;
    }
  }

  /**
   * Gives null before any connect has reached the Wi-Fi lookup, and "" after a cleanup.
   */
  public static String getWiFiIPAddress() {
    return getPlainSocketSendInterface().getWiFiIPAddress();
  }
}
