package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnection;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscovery;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscoveryCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCFileDeliveryTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCGroupCallTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCNetworkTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCRootTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCStreamingTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Transport controller of one connection type (local service binding or remote TCP): discovers
 * each MSDC module, opens its connection once discovered, reports the connection events to the
 * transport manager's callback and hands out the module's transport sender. A lost connection
 * is retried through the type's retry timer.
 */
public class MSDCTransportController implements IMSDCTransportController {

    private final MSDCConnectionType connectionType;
    private final String identifier;
    private final IMSDCTransportControllerCallback callback;
    private final IMSDCDiscovery discovery;
    private final IMSDCConnectionRetryTimer retryTimer;
    /**
     * One connection per module. It is created lazily in connect, reused on later connects and
     * dropped in stopConnection.
     */
    private final Map<MSDCModuleType, IMSDCConnection> connections = new EnumMap<MSDCModuleType, IMSDCConnection>(MSDCModuleType.class);
    /**
     * Last reported state of each module as a text label. It is only read by getConnectionState
     * and never drives a decision.
     */
    private final Map<MSDCModuleType, String> states = new EnumMap<MSDCModuleType, String>(MSDCModuleType.class);
    /**
     * Kept so that connections created later get the same receiver; it is null after
     * deregistration.
     */
    private IMSDCTransportReceiver receiver;

    public static IMSDCTransportController getNewIMSDCTransportController(MSDCConnectionType connectionType, String identifier,
                                                                          IMSDCTransportControllerCallback callback) {
        return new MSDCTransportController(connectionType, identifier, callback);
    }

    private MSDCTransportController(MSDCConnectionType connectionType, String identifier, IMSDCTransportControllerCallback callback) {
        this.connectionType = connectionType;
        this.identifier = identifier;
        this.callback = callback;
        // LOCAL uses the local retry timer; every other connection type uses the TCP one.
        this.retryTimer = connectionType == MSDCConnectionType.LOCAL ? new MSDCLocalRetryTimer() : new MSDCTcpRetryTimer();
        // Field initializers run before the constructor body, so discoveryCallback is already
        // assigned here even though it is declared below.
        this.discovery = MSDCDiscoveryFactory.createMSDCDiscovery(connectionType, discoveryCallback);
    }

    private final IMSDCDiscoveryCallback discoveryCallback = new IMSDCDiscoveryCallback() {
        @Override
        public void discoveryUpdateNotification(MSDCConnectionType type, MSDCModuleType module, String id) {
            MSDCLog.d("discoveryUpdateNotification: " + type + " " + module);
            // Every discovery hit leads to connect. A repeated hit reuses the module's existing
            // connection rather than creating another.
            connect(module);
        }

        @Override
        public void errorNotification(MSDCConnectionType type, MSDCModuleType module, String id, int errorCode, String errorMsg) {
            MSDCLog.e("discovery error: " + type + " " + module + " " + errorCode);
            setState(module, "ERROR");
            callback.error(module, errorCode, errorMsg);
        }
    };

    private final IMSDCConnectionCallback connectionCallback = new IMSDCConnectionCallback() {
        @Override
        public void connected(MSDCModuleType moduleType) {
            setState(moduleType, "CONNECTED");
            callback.connected(moduleType);
        }

        @Override
        public void disconnected(MSDCModuleType moduleType) {
            setState(moduleType, "DISCONNECTED");
            callback.disconnected(moduleType);
        }

        @Override
        public void connectionLost(final MSDCModuleType moduleType) {
            setState(moduleType, "CONNECTION_LOST");
            callback.connectionLost(moduleType);
            // The retry starts over from discovery rather than reconnecting directly. The old
            // connection object stays in the map and is reused once discovery reports the module
            // again.
            retryTimer.startRetryTimer(new IMSDCConnectionRetryTimerCallback() {
                @Override
                public void onRetry() {
                    startConnection(moduleType);
                }
            }, moduleType);
        }

        @Override
        public void error(MSDCModuleType moduleType, int errorcode, String errorMsg) {
            setState(moduleType, "ERROR");
            callback.error(moduleType, errorcode, errorMsg);
        }

        @Override
        public void timeout(MSDCModuleType moduleType) {
            setState(moduleType, "TIMEOUT");
            callback.timeout(moduleType);
        }
    };

    /**
     * Callbacks and public methods both write states; the lock keeps the EnumMap consistent
     * between them.
     */
    private synchronized void setState(MSDCModuleType moduleType, String state) {
        states.put(moduleType, state);
    }

    /**
     * Runs under the controller lock. A null factory result reports error 1020 and stores no
     * entry, so the next discovery hit tries again.
     */
    private synchronized void connect(MSDCModuleType moduleType) {
        IMSDCConnection connection = connections.get(moduleType);
        if (connection == null) {
            connection = MSDCConnectionFactory.createMSDCConnection(connectionType, moduleType);
            if (connection == null) {
                callback.error(moduleType, 1020, "No connection for module " + moduleType);
                return;
            }
            connections.put(moduleType, connection);
        }
        // Registered on every connect, so a receiver set while the module was disconnected still
        // reaches the connection. The receiver may be null.
        connection.registerMSDCTransportReceiver(receiver);
        setState(moduleType, "CONNECTING");
        connection.connect(moduleType, connectionCallback);
    }

    @Override
    public void startConnection(MSDCModuleType moduleType) {
        MSDCLog.d("startConnection: " + connectionType + " " + moduleType);
        if (discovery == null) {
            callback.error(moduleType, 1020, "No discovery for " + connectionType);
            return;
        }
        setState(moduleType, "DISCOVERING");
        discovery.start(moduleType, identifier);
    }

    @Override
    public synchronized void stopConnection(MSDCModuleType moduleType) {
        // Removed first, so a later connect builds a fresh connection.
        IMSDCConnection connection = connections.remove(moduleType);
        if (connection != null) {
            connection.deregisterMSDCTransportReceiver();
            connection.disconnect(moduleType);
        }
        states.remove(moduleType);
    }

    /** Disconnects every module; with stop set, discovery ends as well. */
    @Override
    public synchronized void stopAllConnections(boolean stop) {
        // The keys are copied first because stopConnection removes entries from the map being
        // walked.
        for (MSDCModuleType moduleType : connections.keySet().toArray(new MSDCModuleType[0])) {
            stopConnection(moduleType);
        }
        // With stop false, discovery keeps running and can reconnect any module it reports again.
        if (stop && discovery != null) {
            discovery.stop();
        }
    }

    @Override
    public IMSDCGroupCallTransportSender getGroupCallTransportSender() {
        // The factory creates the sender on each call, and the cast relies on it returning the
        // matching interface for the module.
        return (IMSDCGroupCallTransportSender) MSDCTransportSenderFactory.createTransportSender(connectionType, MSDCModuleType.GROUP_CALL);
    }

    @Override
    public IMSDCFileDeliveryTransportSender getFileDeliveryTransportSender() {
        return (IMSDCFileDeliveryTransportSender) MSDCTransportSenderFactory.createTransportSender(connectionType, MSDCModuleType.FILE_DELIVERY);
    }

    @Override
    public IMSDCStreamingTransportSender getStreamingTransportSender() {
        return (IMSDCStreamingTransportSender) MSDCTransportSenderFactory.createTransportSender(connectionType, MSDCModuleType.STREAMING);
    }

    @Override
    public IMSDCNetworkTransportSender getNetworkTransportSender() {
        return (IMSDCNetworkTransportSender) MSDCTransportSenderFactory.createTransportSender(connectionType, MSDCModuleType.NETWORK);
    }

    @Override
    public synchronized void registerMSDCTransportReceiver(IMSDCTransportReceiver iMSDCTransportReceiver) {
        receiver = iMSDCTransportReceiver;
        for (IMSDCConnection connection : connections.values()) {
            connection.registerMSDCTransportReceiver(receiver);
        }
    }

    @Override
    public synchronized void deregisterMSDCTransportReceiver() {
        receiver = null;
        for (IMSDCConnection connection : connections.values()) {
            connection.deregisterMSDCTransportReceiver();
        }
    }

    /** Once the root module is connected it is initialized; the callback then hears the module is ready. */
    @Override
    public void doPostConnectedProcessing(MSDCModuleType module) {
        // Only ROOT gets an initialize call. The callback is always told processing is done, for
        // every module, even when no root sender was created.
        if (module == MSDCModuleType.ROOT) {
            IMSDCRootTransportSender rootSender = (IMSDCRootTransportSender) MSDCTransportSenderFactory.createTransportSender(connectionType, MSDCModuleType.ROOT);
            if (rootSender != null) {
                rootSender.initialize();
            }
        }
        callback.donePostConnectedProcessing(module);
    }

    @Override
    public synchronized String getConnectionState() {
        // For example "LOCAL {ROOT=CONNECTED, NETWORK=DISCOVERING}".
        return connectionType + " " + states;
    }
}
