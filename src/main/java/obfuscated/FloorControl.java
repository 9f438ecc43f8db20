/*
 * Turns call and floor events into acknowledgements and requests sent through the BluetoothServer
 * singleton, but only while AppState reports mode 1; in any other mode each method except
 * getInstance returns at once. The static talkPermitted flag records whether talk is allowed. A
 * floor grant, a taken floor and a connected call set it. A cleared call and a successful outgoing
 * call reset it. An idle floor reads it to decide whether to send a burst-end request. Methods
 * that need the server log and return when none exists.
 */
package obfuscated;

public class FloorControl {
    /**
     * Created when the class loads and handed out by getInstance(), so callers share one object.
     */
    public static final FloorControl INSTANCE = new FloorControl();
    /**
     * Static, so one flag serves every caller and every instance; it starts false.
     */
    public static boolean talkPermitted = false;

    /**
     * Only group and private call types get an ack, on both the failure and the success path; any
     * other type sends nothing.
     */
    public void notifyCallEvent(final CallType type, final MosEventStatus status) {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosOutgoingCallEvent() >> mosServer is null; Aborting!");
            return;
        }
        // A failed call is acknowledged at once with the failure status passed in, and
        // talkPermitted is left as it was.
        if (status != MosEventStatus.MOS_EVENT_SUCCESS) {
            if (type == CallType.ENUM_PRE_ARRANGED_GROUP_CALL) {
                server.sendAck(AckType.GROUP_CALL_ACK, status);
            } else if (type == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) {
                server.sendAck(AckType.PRIVATE_CALL_ACK, status);
            }
            return;
        }
        // A successful outgoing call starts with talk not permitted; a later floor status or
        // call-connected event sets the flag again.
        FloorControl.talkPermitted = false;

        // The success ack goes out on a new thread because it first sleeps for
        // BluetoothServer.pwDelay milliseconds, so the calling thread is not held for that delay.
        new Thread() {
            @Override
            public void run() {
                Thread.currentThread().setName("handleMosOutgoingCallEvent Thread");
                final CdeInterface cde = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                // The two traversals are recorded only when the CDE interface is registered; the
                // ack is sent either way.
                if (cde != null) {
                    cde.recordActivityTraversal(ActivityEvent.ENUM_CALLABLE_SCREEN_TRAVERSAL);
                    cde.recordActivityTraversal(ActivityEvent.ENUM_TAB_TRAVERSAL);
                }
                PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                        "Adding PW delay of" + BluetoothServer.pwDelay + " msec before sending Source Acknowledgement ");
                // If the sleep is interrupted, the stack trace is printed and the ack is still
                // sent, possibly before the full delay.
                try {
                    Thread.sleep(BluetoothServer.pwDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (type == CallType.ENUM_PRE_ARRANGED_GROUP_CALL) {
                    server.sendAck(AckType.GROUP_CALL_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
                } else if (type == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) {
                    server.sendAck(AckType.PRIVATE_CALL_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
                }
            }
        }.start();
    }

    public void onFloorStatusChanged(final FloorStatus status) {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosFloorStatusEvent() >> mosServer is null; Aborting!");
            return;
        }
        // GRANTED sets the flag and asks for talk permit. TAKEN only sets the flag and sends
        // nothing. IDLE sends a burst-end request only if talk was permitted, then clears the
        // flag. Any other status changes nothing.
        if (status == FloorStatus.ENUM_FLOOR_GRANTED) {
            FloorControl.talkPermitted = true;
            server.sendRequest(CallEvent2.TALK_PERMIT_REQ);
        } else if (status == FloorStatus.ENUM_FLOOR_TAKEN) {
            FloorControl.talkPermitted = true;
        } else if (status == FloorStatus.ENUM_FLOOR_IDLE) {
            if (FloorControl.talkPermitted) {
                server.sendRequest(CallEvent2.TALK_BUSRT_END_REQ);
            }
            FloorControl.talkPermitted = false;
        }
    }

    /**
     * Always acks success; the floor request itself is not inspected here.
     */
    public void onFloorRequest() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosAcquireFloorEvent() >> mosServer is null; Aborting!");
            return;
        }
        server.sendAck(AckType.FLOOR_REQUESTED_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
    }

    public void onCallConnected() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosCallConnectedEvent() >> mosServer is null; Aborting!");
            return;
        }
        // Both branches leave talkPermitted true, but only a granted floor also sends
        // TALK_PERMIT_REQ. markTalkAllowed repeats the mode check, which has already passed at
        // this point.
        if (((CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).isFloorGranted()) {
            FloorControl.talkPermitted = true;
            server.sendRequest(CallEvent2.TALK_PERMIT_REQ);
        } else {
            markTalkAllowed();
        }
    }

    public void onCallCleared() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        // Needs no server, so the flag is reset even when no server instance exists.
        FloorControl.talkPermitted = false;
    }

    public void onCallDisconnecting() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosCallEndedEvent() >> mosServer is null; Aborting!");
            return;
        }
        // Acks the call end with success but leaves talkPermitted alone; onCallCleared is what
        // resets it.
        server.sendAck(AckType.END_CALL_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
    }

    public void onChannelSwitchRequest() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosChannelSwitchRequest() >> mosServer is null; Aborting!");
            return;
        }
        server.sendAck(AckType.CHANNEL_SWITCH_REQUEST_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
    }

    public void notifyFirstAudioPacket() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosFirstPacketReceived() >> mosServer is null; Aborting!");
            return;
        }
        // Unlike the ack handlers, this sends a request that reports the first received audio
        // packet.
        server.sendRequest(CallEvent2.FIRST_PACKET_RECEIVED_REQ);
    }

    public void markTalkAllowed() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        // Sets the flag without contacting the server, so it works with no server instance.
        FloorControl.talkPermitted = true;
    }

    public void onNetworkRoundTrip() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosNetworkRoundTrip() >> mosServer is null; Aborting!");
            return;
        }
        server.sendAck(AckType.NETWORK_ROUND_TRIP_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
    }

    public void onFloorRelease() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosReleaseFloorEvent() >> mosServer is null; Aborting!");
            return;
        }
        server.sendAck(AckType.FLOOR_RELEASE_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
    }

    public void onSelectFirstPtxContact() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosSelectFirstPtxContact() >> mosServer is null; Aborting!");
            return;
        }
        server.sendAck(AckType.SELECT_FIRST_PTX_CONTACT_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
    }

    public void onSendPtxText() {
        if (AppState.getInstance().getMosMode() != 1) {
            return;
        }
        final BluetoothServer server = BluetoothServer.getInstance();
        if (server == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventsResponseHandler",
                    "----- handleMosSendPtxText() >> mosServer is null; Aborting!");
            return;
        }
        server.sendAck(AckType.SEND_PTX_TEXT_ACK, MosEventStatus.MOS_EVENT_SUCCESS);
    }

    public static FloorControl getInstance() {
        // INSTANCE is assigned when the class loads, so this returns the same object on every
        // call.
        return FloorControl.INSTANCE;
    }
}
