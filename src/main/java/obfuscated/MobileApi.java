package obfuscated;

import android.content.Context;

import com.fenmezo.jni.JNIBridge;

/**
 * The KAP accessory link between the engine and the accessory transports (the KAP Bluetooth
 * server and the USB accessory). Events to the engine go through JNIBridge.receivedBtEvent with
 * type 1 (connection, the session handle as data), 2 (state change, the state as the int) or 3
 * (accessory data); messages from the engine go to the transport the accessory came on.
 */
public class MobileApi {
    private static final String TAG = "com.fenmezo.kap.accessory.MobileApi";
    private static MobileApi instance = null;

    /** The transport a KAP accessory talks over. */
    public enum MobileApiBearer {
        BT,
        USB
    }

    private Context context = null;
    /**
     * An empty string means no connection is open. releaseConnection resets it to this value.
     */
    private String currentSession = "";
    /**
     * This counter only grows, so each new connection gets a fresh handle: "1", then "2" after a
     * release.
     */
    private int sessionCounter = 0;
    private int connectionState = 0;
    private MobileApiBearer bearer = null;

    public static synchronized MobileApi getInstance() {
        if (instance == null) {
            instance = new MobileApi();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Context getContext() {
        // Falls back to the DroidApiManager context when setContext was never called.
        return context != null ? context : DroidApiManager.getContext();
    }

    /** The engine opens an accessory connection: the KAP Bluetooth server listens, and a session handle is returned. */
    public synchronized String initiateConnection(int mode) {
        PocLogger.logVerbose(TAG, "initiateConnection mode " + mode);
        // A second call without a release keeps the open handle and returns it again.
        if (currentSession == null || currentSession.length() == 0) {
            sessionCounter++;
            currentSession = String.valueOf(sessionCounter);
        }
        KapBluetoothServer.getInstance(getContext()).startServer();
        return currentSession;
    }

    /** The engine closes the accessory connection of the handle: the KAP Bluetooth server stops. */
    public synchronized void releaseConnection(String handle) {
        PocLogger.logVerbose(TAG, "releaseConnection handle " + handle);
        // A null or matching handle closes the session, but any other handle is ignored. Example:
        // with current "2", releaseConnection("1") returns without stopping the server.
        if (handle != null && currentSession != null && !handle.equals(currentSession)) {
            PocLogger.logVerbose(TAG, "releaseConnection: not the current session " + currentSession);
            return;
        }
        KapBluetoothServer.getInstance(getContext()).stopServer();
        currentSession = "";
        // Cleared so that the next sendKapMessage picks its route from the USB intent check again.
        bearer = null;
    }

    public synchronized String getCurrentSession() {
        return currentSession;
    }

    /** The accessory identification sent with a connection event: the session handle. */
    public String getAccessoryInfo() {
        return getCurrentSession();
    }

    public void setConnectionState(int state) {
        connectionState = state;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public MobileApiBearer getBearer() {
        return bearer;
    }

    /** A message of the engine to the accessory, written to the transport the accessory uses. */
    public void sendKapMessage(String handle, String msg, int msgLen) {
        // The handle and msgLen are only logged. The message is routed by bearer and sent whole.
        PocLogger.logVerbose(TAG, "sendKapMessage handle " + handle + " length " + msgLen);
        // With no bearer recorded, USB is chosen when the app was started by a USB intent;
        // otherwise Bluetooth is used.
        if (bearer == MobileApiBearer.USB || (bearer == null && PocMisc.getInstance().isIntentFromUsb())) {
            UsbAccessoryServer.getInstance(getContext()).sendMessage(msg);
        } else {
            KapBluetoothServer.getInstance(getContext()).writeMessage(msg);
        }
    }

    /** An event to the engine: type 1 connection, 2 state change, 3 data. */
    public void sendStateChange(int type, String data, int value) {
        PocLogger.logVerbose(TAG, "sendStateChange type " + type + " value " + value);
        JNIBridge.receivedBtEvent(type, data, value);
    }

    public void setBluetoothState(int type, String session, int state) {
        // This forwards without touching connectionState, unlike notifyAccessoryEvent.
        sendStateChange(type, session, state);
    }

    public void notifyAccessoryState(int type, String data, int state) {
        sendStateChange(type, data, state);
    }

    public void notifyAccessoryEvent(int type, String data, int state) {
        // Only a state-change event (type 2) updates connectionState. Connection and data events
        // pass through unchanged.
        if (type == 2) {
            connectionState = state;
        }
        sendStateChange(type, data, state);
    }

    /** Data of the accessory for the engine; the bearer it came on receives the engine's answers. */
    public void receiveData(int type, String data, int len, MobileApiBearer from) {
        // The bearer is set before the engine is told, so any answer the engine sends while
        // handling this data goes to the same transport.
        bearer = from;
        sendStateChange(type, data, len);
    }

    public void onAccessoryData(int type, String data, int len, MobileApiBearer from) {
        receiveData(type, data, len, from);
    }
}
