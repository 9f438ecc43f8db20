/*
 * Manages one TCP socket that several module types share, each registering a callback under its
 * type. Connect requests, version-check replies and the end-of-cleanup notice are all posted to
 * one HandlerThread. That thread moves a state field from MSI_INIT to MSI_CONNECTING, and then to
 * MSI_CONNECTED or MSI_VALIDATION_FAILED. After the socket opens, a reader thread forwards
 * received text to the plain-socket receiver and a GetMsdcInfo request is sent. The reply comes
 * back through onMsdcInfoResponse and decides whether modules are told connected. Each onPing
 * sends a pong and re-arms a timeout that tears the socket down. Teardown runs on its own thread
 * and finally posts SOCKET_CLEANED, which returns the state to MSI_INIT.
 */
package com.qualcomm.msdc.transport.tcp;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.qualcomm.ltebc.aidl.GetMsdcInfo;
import com.qualcomm.msdc.Version;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.MsdcInfo;
import com.qualcomm.msdc.object.PongMessage;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnection;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;
import com.qualcomm.msdc.transport.tcp.MSITCPConnectionEnums.CONNECTION_CB_TYPE_ENUM;
import com.qualcomm.msdc.transport.tcp.MSITCPConnectionEnums.CONNECTION_STATE_ENUM;
import com.qualcomm.msdc.transport.tcp.MSITCPConnectionEnums.CONNECTION_THREAD_MESSAGE_ENUM;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MSITCPConnection
    implements IMSDCConnection, IMSIPlainSocketSender, IMSIControlMessageHandler {

  /**
   * Seconds that onPing waits after sending a pong before its timer task cleans up; onPing
   * multiplies by 1000, so 20 gives a 20000 ms delay.
   */
  public static final int DEFAULT_PONG_PING_TIMEOUT_SECONDS = 20;

  /* timeout for establishing the socket connection */
  public static final int MSI_SOCKET_CONNECT_TIMEOUT_MS = 20000;

  /* thread used to close the socket */
  public Thread _closeSocketThread;

  /**
   * Keyed by module type, so a second connect for the same type replaces the earlier callback;
   * disconnect starts a cleanup once this becomes empty.
   */
  public HashMap<MSDCModuleType, IMSDCConnectionCallback> _connectionCBMap;

  /* Single thread for connection management */
  public ConnectionThread _connectionThread;

  /**
   * Assigned inside the ConnectionThread constructor, so it is set before this class's constructor
   * returns and postData can use it at once.
   */
  public Handler _connectionHandler;
  public DataInputStream _inSockStream;

  public String _ipAddress;

  public Socket _msiSocket;
  public DataOutputStream _outSockStream;

  /**
   * Created per connection in handleConnect, so before any connect onPing sends the pong but
   * schedules no timeout.
   */
  public Timer _pingPongTimer;
  public TimerTask _pingPongTimerTask;
  public ReadSocketThread _readSocketThread;

  public IMSDCTransportReceiver _transportReceiver = null;

  public Thread _startPongThread;
  /**
   * 32768 bytes (16 * 2048), reused by every read; each chunk is turned into a String before the
   * next read overwrites it.
   */
  public byte[] readBuffer = new byte[16 * 2048];

  public MSITCPConnection() {
    // Constructing the thread also starts it and creates _connectionHandler, so connect can post
    // messages right after construction.
    _connectionThread = new ConnectionThread("ConnectionThread");
    _connectionCBMap = new HashMap<MSDCModuleType, IMSDCConnectionCallback>();
  }

  /* called during socket cleanup */
  private void cleanPongPingTimer() {
    // cancel the pending ping-pong timeout task
    if (_pingPongTimerTask != null) {
      // A cancelled TimerTask cannot be scheduled again, so the reference is dropped and onPing
      // builds a new one.
      _pingPongTimerTask.cancel();
      _pingPongTimerTask = null;
    }
    if (_pingPongTimer != null) {
      _pingPongTimer.cancel();
      _pingPongTimer = null;
    }
  }

  /**
   * Runs teardown on a separate thread because the reader thread itself calls this method and the
   * task joins the reader thread, which a thread cannot do on itself without waiting forever.
   */
  private void cleanupSocket(CONNECTION_CB_TYPE_ENUM
      actionType, int errorNumber, String errorMessage) {
    Runnable cleanupTask = new Runnable() {
      @Override
      public void run() {
        MSDCLog.d("cleanupSocket");

        cleanPongPingTimer();
        try {
          if (_msiSocket != null) {
            // Closing the socket makes the reader's blocked read return or throw, so the join
            // below can finish.
            _msiSocket.close();
          }
        } catch (IOException e) {
          MSDCLog.e("disconnect: IOException");
        }
        try {
          if (_readSocketThread != null) {
            _readSocketThread.join();
          }
        } catch (InterruptedException e) {
          MSDCLog.e("disconnect: InterruptedException");
        }
        // Fields are reset only after the reader has exited, so the reader loop never sees these
        // streams become null while it runs.
        _msiSocket = null;
        _ipAddress = "";
        _outSockStream = null;
        _inSockStream = null;
        _readSocketThread = null;

        // Callbacks fire before the map is cleared so every module registered at this moment hears
        // the given reason.
        sendConnectionCallBack(actionType, errorNumber, errorMessage);
        _connectionCBMap.clear();
        // Until this is cleared, further cleanup requests are ignored.
        _closeSocketThread = null;
        // Posted last so the connection thread returns to MSI_INIT and accepts a new connect
        // only after this cleanup has finished.
        _connectionThread.postData(CONNECTION_THREAD_MESSAGE_ENUM.
            SOCKET_CLEANED.INT_VAL(), null);
      }
    };

    // Allows only one cleanup at a time: a send failure and the reader's end of stream may both
    // arrive here, and the later call is dropped while _closeSocketThread is set.
    if (_closeSocketThread == null) {
      _closeSocketThread = new Thread(cleanupTask);
      _closeSocketThread.start();
    } else {
      MSDCLog.e("_closeSocketThread is running, ignoring this call");
    }
  }

  /**
   * Runs the first onPing on a new thread, so the connection thread returns before the pong is
   * written and the timeout armed.
   */
  private void startPongPing() {
    Runnable pongTask = new Runnable() {
      @Override
      public void run() {
        onPing(DEFAULT_PONG_PING_TIMEOUT_SECONDS);
      }
    };
    _startPongThread = new Thread(pongTask);
    _startPongThread.start();
  }

  /**
   * Only queues the request; socket work happens in handleConnect on the connection thread, and
   * the outcome reaches the caller through cb, which is why a null cb is dropped.
   */
  @Override
  public void connect(MSDCModuleType moduleType, IMSDCConnectionCallback cb) {

    MSDCLog.d("connect moduleType: " + moduleType);
    if (cb == null) {
      MSDCLog.e("IMSDCConnectionCallback is null - no way to inform");
    } else {
      _connectionThread.postData(CONNECTION_THREAD_MESSAGE_ENUM.
          START_CONNECTION.INT_VAL(), new StartConnectionData(moduleType, cb));
    }
  }

  @Override
  public void deregisterMSDCTransportReceiver() {
    _transportReceiver = null;
  }

  /**
   * Notifies and unregisters only this module. Because the map is already empty when the last
   * module leaves, the cleanup's CONNECTION_LOST callback reaches no module. Calling this for an
   * unregistered type while the map is empty still starts a cleanup.
   */
  @Override
  public void disconnect(MSDCModuleType moduleType) {

    IMSDCConnectionCallback cb = _connectionCBMap.get(moduleType);
    if (cb != null) {
      cb.disconnected(moduleType);
    }
    _connectionCBMap.remove(moduleType);

    if (_connectionCBMap.isEmpty()) {
      /* no module uses the connection any more */
      cleanupSocket(CONNECTION_CB_TYPE_ENUM.
          CONNECTION_CB_CONNECTION_LOST, 0, "");
    }
  }

  @Override
  public String getConnectionState() {
    return null;
  }

  public IMSDCTransportReceiver getTransportReceiver() {
    return _transportReceiver;
  }

  @Override
  public String getWiFiIPAddress() {
    return _ipAddress;
  }

  public String ipIntToIpString(int ipInBytes) {
    byte[] bytes = new byte[4];
    bytes[3] = (byte) ((ipInBytes >> 24) & 0xFF);
    bytes[2] = (byte) ((ipInBytes >> 16) & 0xFF);
    bytes[1] = (byte) ((ipInBytes >> 8) & 0xFF);
    bytes[0] = (byte) (ipInBytes & 0xFF);
    try {
      String ipAddress = InetAddress.getByAddress(bytes).toString();
      ipAddress = ipAddress.replaceAll("/", "");
      MSDCLog.d("ipIntToIpString: " + ipAddress);
      return ipAddress;
    } catch (UnknownHostException e) {
      MSDCLog.e("ipIntToIpString UnknownHostException");
    }
    return "";
  }

  @Override
  public void onMsdcInfoResponse(MsdcInfo msdcInfo) {

    // Posted rather than handled here so the state change is ordered with queued connect requests
    // on the connection thread.
    _connectionThread.postData(CONNECTION_THREAD_MESSAGE_ENUM.
        ON_MSDC_INFO_RESPONSE.INT_VAL(), msdcInfo);
  }

  /**
   * Each call cancels the previous timeout and sends a pong holding the current time in
   * milliseconds and this device's ip:port. Cleanup with error 2009 therefore happens only if
   * onPing is not called again within timeoutInSeconds.
   */
  @Override
  public void onPing(int timeoutInSeconds) {

    MSDCLog.d("onPing");
    if (null != _pingPongTimerTask) {
      _pingPongTimerTask.cancel();
    }
    createPingPongTimerTask();
    Long time = System.currentTimeMillis();
    PongMessage pongMessage = new PongMessage(time.toString(), getIpPort());
    this.send(pongMessage.toJsonString());
    MSDCLog.d("onPing: " + pongMessage.toJsonString());
    if (_pingPongTimer != null) {
      _pingPongTimer.schedule(_pingPongTimerTask, timeoutInSeconds * 1000);
    }
  }

  /**
   * Synchronized so pongs from the pong thread and requests from the connection thread do not
   * interleave on the stream. writeBytes writes only the low byte of each char. A write failure
   * starts a CONNECTION_LOST cleanup; a null stream or null data is only logged.
   */
  @Override
  public synchronized void send(String data) {

    if (_outSockStream != null && data != null) {
      try {
        _outSockStream.writeBytes(data);
      } catch (IOException e) {
        MSDCLog.e("IOException in Send");
        cleanupSocket(CONNECTION_CB_TYPE_ENUM.
            CONNECTION_CB_CONNECTION_LOST, 0, "");
      }
    } else {
      MSDCLog.e("outSockStream or data string in null");
    }
  }

  /**
   * Calls the same callback kind on every registered module; errorNumber and errorMessage are
   * passed on only for CONNECTION_CB_ERROR, and an empty map is only logged.
   */
  public void sendConnectionCallBack(CONNECTION_CB_TYPE_ENUM actionType,
      int errorNumber, String errorMessage) {
    MSDCLog.d("sendConnectionCallBack: " + actionType.toString());
    if (null != _connectionCBMap && !_connectionCBMap.isEmpty()) {
      for (Map.Entry<MSDCModuleType, IMSDCConnectionCallback> entry :
          _connectionCBMap.entrySet()) {
        switch (actionType) {
          case CONNECTION_CB_CONNECTED:
            entry.getValue().connected(entry.getKey());
            break;

          case CONNECTION_CB_DISCONNECTED:
            entry.getValue().disconnected(entry.getKey());
            break;

          case CONNECTION_CB_CONNECTION_LOST:
            entry.getValue().connectionLost(entry.getKey());
            break;

          case CONNECTION_CB_TIMEOUT:
            entry.getValue().timeout(entry.getKey());
            break;

          case CONNECTION_CB_ERROR:
            entry.getValue().error(entry.getKey(), errorNumber, errorMessage);
            break;

          default:
            MSDCLog.e("Unknown CB");
            break;
        }
      }
    } else {
      MSDCLog.e("_connectionCBMap: is null");
    }
  }

  @Override
  public void registerMSDCTransportReceiver(IMSDCTransportReceiver
      transportReceiver) {

    _transportReceiver = transportReceiver;
  }

  /* create the ping-pong timeout task */
  private void createPingPongTimerTask() {

    _pingPongTimerTask = new TimerTask() {
      public void run() {

        MSDCLog.d("ping Pong Timer Expired, cleaning up");
        cleanupSocket(CONNECTION_CB_TYPE_ENUM.
            CONNECTION_CB_ERROR, 2009, "CONNECTION_PING_PONG_ERROR");
      }
    };
  }

  private String getIpPort() {

    return _ipAddress + ":" + _msiSocket.getLocalPort();
  }

  /**
   * All state changes run on this single looper thread, so connect handling, version checks and
   * the SOCKET_CLEANED reset never overlap.
   */
  public class ConnectionThread extends HandlerThread {

    public CONNECTION_STATE_ENUM _currentState;

    public ConnectionThread(String name) {

      super(name);
      _currentState = CONNECTION_STATE_ENUM.MSI_INIT;
      // getLooper needs the thread started, so start must come before the handler is created.
      start();
      _connectionHandler = new Handler(getLooper()) {

        @Override
        public void handleMessage(Message inputMessage) {

          handleMsgConnectionThread(inputMessage.what, inputMessage.obj);
          super.handleMessage(inputMessage);
        }
      };
    }

    private void handleMsgConnectionThread(int type, Object msgObj) {

      if (type == CONNECTION_THREAD_MESSAGE_ENUM.START_CONNECTION.INT_VAL()) {
        handleConnect((StartConnectionData) msgObj);
      } else if (type == CONNECTION_THREAD_MESSAGE_ENUM.
          ON_MSDC_INFO_RESPONSE.INT_VAL()) {
        handleMsdcInfoResponse((MsdcInfo) msgObj);
      } else if (type == CONNECTION_THREAD_MESSAGE_ENUM.
          SOCKET_CLEANED.INT_VAL()) {
        // Only here does a finished cleanup return the state to MSI_INIT, letting the next connect
        // open a new socket.
        _currentState = CONNECTION_STATE_ENUM.MSI_INIT;
      }
    }

    public void handleConnect(StartConnectionData startConnectionData) {

      MSDCLog.d("handleConnect moduleType: " + startConnectionData._module);
      // Only MSI_INIT opens a socket; a connect while MSI_CONNECTING is registered and answered
      // when the attempt completes.
      if (_currentState == CONNECTION_STATE_ENUM.MSI_INIT) {

        try {
          _currentState = CONNECTION_STATE_ENUM.MSI_CONNECTING;
          _connectionCBMap.put(startConnectionData._module, startConnectionData._cb);
          Socket clientSocket = new Socket();
          _msiSocket = clientSocket;

          // Blocks the connection thread for up to 20 s; messages posted meanwhile wait in the
          // queue.
          _msiSocket.connect(new InetSocketAddress(MSIConnectionData.get().
              getIP(), MSIConnectionData.get().getPort()), MSI_SOCKET_CONNECT_TIMEOUT_MS);

          _outSockStream = new DataOutputStream(_msiSocket.getOutputStream());
          _inSockStream = new DataInputStream(_msiSocket.getInputStream());
          _readSocketThread = new ReadSocketThread();
          _pingPongTimer = new Timer("PingPongTimer");
          _readSocketThread.start();
          WifiManager wifiManager = (WifiManager)
              MSITCPTransportInstanceHolder.getContext().
              getSystemService(Context.WIFI_SERVICE);

          WifiInfo wifiInfo = wifiManager.getConnectionInfo();
          int ipAddress = wifiInfo.getIpAddress();
          // This device's Wi-Fi address; it is sent in the info request and in later pongs.
          _ipAddress = ipIntToIpString(ipAddress);
          GetMsdcInfo msdcInfoRequest = new GetMsdcInfo(getIpPort());
          MSDCLog.d("Sending Get MSDC Info Request");
          // The state stays MSI_CONNECTING until the reply arrives through onMsdcInfoResponse.
          send(msdcInfoRequest.toJsonString());
        } catch (SocketTimeoutException ste) {
          startConnectionData._cb.timeout(startConnectionData._module);
          _currentState = CONNECTION_STATE_ENUM.MSI_INIT;
          _msiSocket = null;
          _connectionCBMap.clear();
        } catch (IOException e) {
          startConnectionData._cb.error(startConnectionData._module,
              2007, "Socket IOException");
          _currentState = CONNECTION_STATE_ENUM.MSI_INIT;
          _msiSocket = null;
          _connectionCBMap.clear();
        }
      } else if (_currentState == CONNECTION_STATE_ENUM.
          MSI_CONNECTED && startConnectionData._module != null) {
        _connectionCBMap.put(startConnectionData._module, startConnectionData._cb);
        startConnectionData._cb.connected(startConnectionData._module);
      } else if (_currentState == CONNECTION_STATE_ENUM.
          MSI_CONNECTING && startConnectionData._module != null) {
        _connectionCBMap.put(startConnectionData._module, startConnectionData._cb);
      } else if (_currentState == CONNECTION_STATE_ENUM.
          MSI_VALIDATION_FAILED && startConnectionData._module != null) {
        startConnectionData._cb.error(startConnectionData._module,
            2008, "CONNECTION_VALIDATION_FAILED");
      }
    }

    public void handleMsdcInfoResponse(MsdcInfo msdcInfo) {

      String version = msdcInfo.getVersion();
      MSDCLog.d("handleMsdcInfoResponse getVersion: " + version +
          " getNetworkIdentifier: " + msdcInfo.getNetworkIdentifier());
      // A match starts the pong cycle and reports connected to every module registered while
      // connecting.
      if (Version.compareVersionInfo(Version.VERSION, version)) {
        MSDCLog.d("handleMsdcInfoResponse Version Matched");
        _currentState = CONNECTION_STATE_ENUM.MSI_CONNECTED;
        startPongPing();
        sendConnectionCallBack(CONNECTION_CB_TYPE_ENUM.
            CONNECTION_CB_CONNECTED, 0, "");
      } else {
        MSDCLog.d("handleMsdcInfoResponse Version Match Failed");
        // Replaced by MSI_INIT when cleanup has finished and posts SOCKET_CLEANED, so later connects
        // retry.
        _currentState = CONNECTION_STATE_ENUM.MSI_VALIDATION_FAILED;
        cleanupSocket(CONNECTION_CB_TYPE_ENUM.
            CONNECTION_CB_ERROR, 2008, "CONNECTION_VALIDATION_FAILED");
      }
    }

    public void postData(int type, Object msgObj) {

      Message message = Message.obtain(_connectionHandler, type, msgObj);
      _connectionHandler.sendMessage(message);
    }
  }

  /**
   * Carries the module and callback as the obj of a START_CONNECTION message.
   */
  public class StartConnectionData {

    public MSDCModuleType _module;
    public IMSDCConnectionCallback _cb;

    public StartConnectionData(MSDCModuleType module,
        IMSDCConnectionCallback cb) {

      this._module = module;
      this._cb = cb;
    }
  }

  /**
   * Each chunk is passed on as read, so one message split over reads, or several in one read,
   * reach the receiver unchanged; bytes are decoded with the default charset.
   */
  public class ReadSocketThread extends Thread {

    public void run() {
      int bytesRead = -1;
      try {
        while ((bytesRead = _inSockStream.read(readBuffer)) != -1 && _msiSocket != null) {
          MSDCLog.e("Received Socket Data Length: " + bytesRead);
          MSITCPTransportInstanceHolder.getPlainSocketReceiverInterface()
              .onReceive(new String(readBuffer, 0,  bytesRead));
        }
        MSDCLog.d("ReadSocketThread exit");
      } catch (IOException e) {
        MSDCLog.e("IOException in ReadSocketThread");
        bytesRead = -1;
      }

      // When cleanupSocket caused the close, _msiSocket is still set here because it is nulled
      // only after this thread is joined, so the _closeSocketThread check drops this call.
      if (bytesRead == -1 && _msiSocket != null) {
        MSDCLog.d("bytesRead -1 clean");
        cleanupSocket(CONNECTION_CB_TYPE_ENUM.
            CONNECTION_CB_CONNECTION_LOST, 0, "");
      }
    }
  }
}
