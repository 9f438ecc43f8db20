package obfuscated;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.UUID;

/**
 * MOS Bluetooth server. It listens on the serial port profile for the MOS accessory, hands every
 * event line the accessory sends ("poc.btevent.*") to MOSEventHandler as a
 * "com.fenmezo.mos.event.actions" broadcast, and writes call events, acknowledgements and
 * requests back to the accessory, one text line each.
 */
public class BluetoothServer {
    public static final String TAG = "com.telralor.bluetooth.MOSBluetoothServer";
    public static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final String MOS_EVENT_ACTION = "com.fenmezo.mos.event.actions";
    public static final String MOS_EVENT_TYPE_EXTRA = "com.fenmezo.extra.mos.event.type";

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTED = 3;

    /**
     * Milliseconds FloorControl waits before the source acknowledgement of an outgoing call.
     */
    public static int pwDelay = 0;

    /**
     * Milliseconds waited before each acknowledgement is written (R.integer.bt_source_ack_delay).
     */
    public static int ackDelay = 0;

    public static BluetoothServer instance = null;

    public Context context;
    public int state = STATE_NONE;
    public AcceptThread acceptThread = null;
    public ConnectedThread connectedThread = null;

    public BluetoothServer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The running server, or null when none was created yet.
     */
    public static BluetoothServer getInstance() {
        return instance;
    }

    public static synchronized BluetoothServer getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothServer(context);
        }
        return instance;
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized void setState(int newState) {
        PocLogger.log(TAG, "setState() " + state + " -> " + newState);
        state = newState;
    }

    public synchronized void startServer() {
        PocLogger.log(TAG, "----- startServer() -----");
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        if (acceptThread == null) {
            acceptThread = new AcceptThread();
            acceptThread.start();
        }
        setState(STATE_LISTEN);
    }

    public synchronized void stop() {
        PocLogger.log(TAG, "----- stop() -----");
        setState(STATE_NONE);
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
    }

    public void sendEvent(CallEvent2 event) {
        write(event.name());
    }

    public void sendRequest(CallEvent2 request) {
        write(request.name());
    }

    public void sendAck(AckType ack, MosEventStatus status) {
        if (ackDelay > 0) {
            try {
                Thread.sleep(ackDelay);
            } catch (InterruptedException e) {
                PocLogger.log(TAG, "sendAck() interrupted " + e.getMessage());
            }
        }
        write(ack.name() + "," + status.name());
    }

    /**
     * Dropped with a log line while no accessory is connected.
     */
    public void write(String message) {
        ConnectedThread thread;
        synchronized (this) {
            if (state != STATE_CONNECTED || connectedThread == null) {
                PocLogger.log(TAG, "----- write() >> not connected; dropping " + message);
                return;
            }
            thread = connectedThread;
        }
        thread.write((message + "\n").getBytes());
    }

    /**
     * Hands one event line of the accessory to MOSEventHandler.
     */
    public void onEventReceived(String event) {
        PocLogger.log(TAG, "----- onEventReceived() >> " + event);
        Intent intent = new Intent(MOS_EVENT_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(MOS_EVENT_TYPE_EXTRA, event);
        context.sendBroadcast(intent);
    }

    public synchronized void onConnected(BluetoothSocket socket) {
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
        connectedThread = new ConnectedThread(socket);
        connectedThread.start();
        setState(STATE_CONNECTED);
    }

    /**
     * A dropped connection goes back to listening unless the server was stopped.
     */
    public synchronized void onConnectionLost() {
        connectedThread = null;
        if (state != STATE_NONE) {
            startServer();
        }
    }

    public class AcceptThread extends Thread {
        public BluetoothServerSocket serverSocket = null;

        public AcceptThread() {
            try {
                BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                serverSocket = adapter.listenUsingInsecureRfcommWithServiceRecord("MOSBluetoothServer", sppUuid);
            } catch (IOException | SecurityException e) {
                PocLogger.log(TAG, "AcceptThread() >> listen failed " + e.getMessage());
            }
        }

        public void run() {
            setName("MOSAcceptThread");
            if (serverSocket == null) {
                setState(STATE_NONE);
                return;
            }
            try {
                BluetoothSocket socket = serverSocket.accept();
                if (socket != null) {
                    onConnected(socket);
                }
            } catch (IOException e) {
                PocLogger.log(TAG, "AcceptThread >> accept ended " + e.getMessage());
            }
        }

        public void cancel() {
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException e) {
                PocLogger.log(TAG, "AcceptThread >> close failed " + e.getMessage());
            }
        }
    }

    public class ConnectedThread extends Thread {
        public final BluetoothSocket socket;

        public ConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
        }

        public void run() {
            setName("MOSConnectedThread");
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.length() > 0) {
                        onEventReceived(line);
                    }
                }
            } catch (IOException e) {
                PocLogger.log(TAG, "ConnectedThread >> read ended " + e.getMessage());
            }
            onConnectionLost();
        }

        public void write(byte[] bytes) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                PocLogger.log(TAG, "ConnectedThread >> write failed " + e.getMessage());
            }
        }

        public void cancel() {
            try {
                socket.close();
            } catch (IOException e) {
                PocLogger.log(TAG, "ConnectedThread >> close failed " + e.getMessage());
            }
        }
    }
}
