package obfuscated;

import android.content.Context;
import android.content.Intent;

/**
 * The KAP accessory transport registered at ENUM_TRANSPORT_INTERFACE: acks and requests go to the
 * accessory over the interface its Init message came on (Bluetooth server or the "kod.poc" IPC
 * broadcast). cleanup() drops the accessory links when the service stops.
 */
public class AccessoryTransport implements TransportInterface {
    private static final String TAG = "com.fenmezo.kap.accessory.Transport";
    private static AccessoryTransport instance = null;

    private AccessoryTransport() {
    }

    public static synchronized AccessoryTransport getInstance() {
        if (instance == null) {
            instance = new AccessoryTransport();
        }
        return instance;
    }

    @Override
    public void sendAck(EventType2 eventType, EventStatus eventStatus) {
        PocLogger.logVerbose(TAG, "sendAck: " + eventType + " status " + eventStatus);
        InterfaceType2 interfaceType = AccessoryMessage.getInstance().getInterfaceType();
        if (interfaceType == InterfaceType2.ENUM_BT_INTERFACE) {
            KapBluetoothServer.getInstance(DroidApiManager.getContext()).writeAck(eventType, eventStatus);
        } else if (interfaceType == InterfaceType2.ENUM_IPC_INTERFACE) {
            sendToAccessory(AccessoryMessage.getInstance().buildAck(eventType, eventStatus));
        } else {
            PocLogger.logVerbose(TAG, "sendAck: no accessory interface, ack dropped");
        }
    }

    @Override
    public void sendEvent(CallEvent3 request) {
        PocLogger.logVerbose(TAG, "sendEvent: " + request);
        InterfaceType2 interfaceType = AccessoryMessage.getInstance().getInterfaceType();
        if (interfaceType == InterfaceType2.ENUM_BT_INTERFACE) {
            KapBluetoothServer.getInstance(DroidApiManager.getContext()).writeRequest(request);
        } else if (interfaceType == InterfaceType2.ENUM_IPC_INTERFACE) {
            sendToAccessory(AccessoryMessage.getInstance().buildRequest(request));
        } else {
            PocLogger.logVerbose(TAG, "sendEvent: no accessory interface, request dropped");
        }
    }

    /** Messages to an accessory app go as the "kod.poc" broadcast with the message in "kodevent". */
    private void sendToAccessory(String message) {
        Context context = DroidApiManager.getContext();
        if (message == null || context == null) {
            return;
        }
        Intent intent = new Intent("kod.poc");
        intent.putExtra("kodevent", message);
        context.sendBroadcast(intent);
    }

    /** The location alarm of the accessory client: the location timer elapses as for the other location alarms. */
    public void handleLocationAlarm() {
        PocLogger.logVerbose(TAG, "handleLocationAlarm");
        ConnectionManager.getInstance().onLocTimerElapsed();
    }

    /** Stops the KAP Bluetooth server, drops the USB accessory and forgets the accessory interface. */
    public void cleanup() {
        PocLogger.logVerbose(TAG, "cleanup");
        Context context = DroidApiManager.getContext();
        KapBluetoothServer.getInstance(context).reset();
        UsbAccessoryServer.getInstance(context).disconnect();
        AccessoryMessage.getInstance().setInterfaceType(InterfaceType2.ENUM_INVALID_INTERFACE);
    }
}
