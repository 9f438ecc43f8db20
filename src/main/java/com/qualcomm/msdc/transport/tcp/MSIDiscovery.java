package com.qualcomm.msdc.transport.tcp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;

import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscovery;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscoveryCallback;
import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class to handle the discovery of TCP connection details from the MSI for Msdc. The MSI advertises using
 * MDNS the name eMBMS_Services with the IP address and port details used for connecting to the MSI Module.
 *
 * Class handling:
 *
 * - Request discovery : start
 * * If discovery is not in progress and ROOT makes a request: start discovering
 * * Once discovery is done, the requesting modules are notified
 * * If discovery is in progress and another module makes a request, it is queued to be notified once discovery is done
 * * If discovery is not in progress and a non-ROOT module makes a request, the cached result is sent instantly
 */
public class MSIDiscovery implements IMSDCDiscovery {
    public static final String MSDC_MDNS_NAME = "eMBMS_Services";
    public static final String MSDC_MDNS_TYPE = "_http._tcp.";
    public static final long CANCEL_DISCOVERY_TIMER_MS = 2000;

    public String _identifier = "";
    public Context _context = null;
    public MDNSListener _mDNSDiscoveryListener = null;
    public MDNSResolveListener _mDNSResolveListener = null;
    public WifiManager.MulticastLock _mmulticastLock = null;
    public String _msiIPAddress = null;
    public DiscoveryState _discoveryState = DiscoveryState.STATE_DISCOVERY_INITIAL;
    public boolean _discoveryInProgress = false;
    public ArrayList<MSDCModuleType> _moduleList = new ArrayList<MSDCModuleType>();
    public IMSDCDiscoveryCallback _callBack;
    public NsdManager _mDNSManager;
    public WifiManager _mWIFIManager = null;
    public ConnectivityManager _connectivityManager = null;
    public Timer _cancelDiscoveryTimer;
    public TimerTask _cancelDiscoveryTimerTask;

    public enum DiscoveryState {
        STATE_DISCOVERY_INITIAL,
        STATE_DISCOVERY_DONE,
        STATE_DISCOVERY_ERROR
    }

    /* Discovery Listener */

    public class MDNSListener implements NsdManager.DiscoveryListener {

        /**
         * Stops discovery, then reports errorId 2002 to queued modules and sets the state to ERROR.
         */
        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            // The manager has already dropped this listener, so it must not be stopped again.
            _mDNSDiscoveryListener = null;
            stop();
            sendErrorNotificationToModules(2002, "onStartDiscoveryFailed" + serviceType + " Error: " + errorCode);
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            MSDCLog.d("onStopDiscoveryFailed() " + serviceType);
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
            MSDCLog.d("onDiscoveryStarted() " + serviceType);
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            MSDCLog.d("onDiscoveryStopped() " + serviceType);
        }

        @Override
        public void onServiceFound(NsdServiceInfo service) {
            MSDCLog.d("onServiceFound() " + service);
            // Service Discovered
            if (service.getServiceType().equals(MSDC_MDNS_TYPE) && service.getServiceName().equals(MSDC_MDNS_NAME)) {
                try {
                    // Service Detected : Resolve it to get IP address and Port
                    _mDNSManager.resolveService(service, _mDNSResolveListener);
                } catch (IllegalArgumentException e) {
                    // Android rejects a listener that is already resolving; the extra find is
                    // dropped and the first resolve goes on.
                    MSDCLog.e("Exception " + e.getMessage());
                }
            } else {
                MSDCLog.d("Unknown Service: " + service.getServiceType() + " " + service.getServiceName());
            }
        }

        @Override
        public void onServiceLost(NsdServiceInfo service) {
            MSDCLog.d("onServiceLost() " + service);
            // When the network service is no longer available.
        }
    }

    /* Resolve Listener */

    public class MDNSResolveListener implements NsdManager.ResolveListener {

        @Override
        public void onResolveFailed(NsdServiceInfo mServiceInfo, int errorCode) {
            // Resets to INITIAL before stop() so a new ROOT start() is allowed; the error call
            // below then sets ERROR.
            _discoveryInProgress = false;
            _discoveryState = DiscoveryState.STATE_DISCOVERY_INITIAL;
            stop();
            sendErrorNotificationToModules(2003, "onResolveFailed" + mServiceInfo + " Error: " + errorCode);
        }

        // Successful resolution of MDNS ServiceInfo will allow us to connect to MSI
        @Override
        public void onServiceResolved(NsdServiceInfo serviceInfo) {
            MSDCLog.d("Resolve Succeeded. " + serviceInfo);
            MSDCLog.d("Resolve Succeeded.getServiceName = " + serviceInfo.getServiceName());
            MSDCLog.d("Resolve Succeeded.MSDC_MDNS_NAME = " + MSDC_MDNS_NAME);
            // Rechecks the name because resolve can report a different service name than the one
            // found.
            if (serviceInfo.getServiceName().equals(MSDC_MDNS_NAME)) {
                // Marks DONE and stops before the callbacks, so modules that call start() inside a
                // callback get the cached result.
                _discoveryState = DiscoveryState.STATE_DISCOVERY_DONE;
                stop();
                // Writes into the shared singleton that the TCP connection later reads.
                MSIConnectionData.get().setPort(serviceInfo.getPort());
                MSIConnectionData.get().setIP(serviceInfo.getHost());
                //Callbacks
                sendDiscoveryNotificationToModules();
            } else {
                MSDCLog.d("MSDC_MDNS_NAME not found");
            }
        }
    }

    // Timer to cancel discovery in case no MSDC service is found
    public void initializeCancelDiscoveryTask() {
        // Fires once after CANCEL_DISCOVERY_TIMER_MS (2000 ms); on the Timer thread it reports
        // 2001 to queued modules even if resolve is still pending.
        _cancelDiscoveryTimerTask = new TimerTask() {
            @Override
            public void run() {
                stop();
                sendErrorNotificationToModules(2001, "No Service found");
            }
        };
        // A new Timer per discovery, because a cancelled Timer cannot schedule again.
        _cancelDiscoveryTimer = new Timer();
        _cancelDiscoveryTimer.schedule(_cancelDiscoveryTimerTask, CANCEL_DISCOVERY_TIMER_MS);
    }

    public MSIDiscovery() {
        // The context must be set in the instance holder before this is built, or the service
        // lookups fail.
        _context = MSITCPTransportInstanceHolder.getContext();
        _mDNSManager = (NsdManager)_context.getSystemService(Context.NSD_SERVICE);
        _connectivityManager = (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Serves a non-ROOT request when no discovery runs: DONE gives the identifier, ERROR gives
     * 2004, INITIAL gives 2006.
     */
    public void sendCachedData(MSDCModuleType module) {
        if (_discoveryState == DiscoveryState.STATE_DISCOVERY_DONE) {
            if (_callBack != null) {
                // Send a callback immediately
                _callBack.discoveryUpdateNotification(MSDCConnectionType.REMOTE, module, _identifier);
            }
        } else if (_discoveryState == DiscoveryState.STATE_DISCOVERY_ERROR) {
            sendErrorCallBack(module, 2004, "Cached Error: Wifi not connected");
        } else if (_discoveryState == DiscoveryState.STATE_DISCOVERY_INITIAL) {
            sendErrorCallBack(module, 2006, "Not Yet Discovered");
        }
    }

    /**
     * Notifies each waiting module once, then empties the queue so a later result cannot reach
     * them twice.
     */
    public void sendDiscoveryNotificationToModules() {
        if (_callBack != null) {
            MSDCLog.d("sendDiscoveryNotificationToModules");
            for (MSDCModuleType module : _moduleList) {
                _callBack.discoveryUpdateNotification(MSDCConnectionType.REMOTE, module, _identifier);
            }
            _moduleList.clear();
        } else {
            MSDCLog.e("sendCallBackToModules: cb is null");
        }
    }

    /**
     * Errors for a single module, with no change to state or queue.
     */
    public void sendErrorCallBack(MSDCModuleType module, int errorId, String error) {
        MSDCLog.d("sendErrorCallBack error" + errorId + " " + error);
        if (_callBack != null) {
            _callBack.errorNotification(MSDCConnectionType.REMOTE, module, "", errorId, error);
        }
    }

    /**
     * Records ERROR before notifying so later cached requests get 2004 even when no callback is
     * registered; the queue stays full if the callback is null.
     */
    public void sendErrorNotificationToModules(int errorId, String error) {
        _discoveryState = DiscoveryState.STATE_DISCOVERY_ERROR;
        if (_callBack != null) {
            MSDCLog.d("sendErrorNotificationToModules");
            for (MSDCModuleType module : _moduleList) {
                _callBack.errorNotification(MSDCConnectionType.REMOTE, module, "", errorId, error);
            }
            _moduleList.clear();
        } else {
            MSDCLog.e("sendErrorNotificationToModules: cb is null");
        }
    }

    /*****************************************************************************************
     *
     * Exposed Public APIs
     *
     *****************************************************************************************/

    @Override
    public void start(MSDCModuleType module, String identifier) {

        // Check if discovery is in progress
        if ((_discoveryInProgress == false) && (module == MSDCModuleType.ROOT)) {

            // Android reports Wi-Fi status here; mDNS for the MSI is only tried over Wi-Fi.
            if (_connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                // Discovery to be started only by the ROOT and only if it is not in progress

                _identifier = identifier;

                // Reset the list of modules waiting for the result
                _moduleList.clear();
                // Add the current module to the moduleList
                _moduleList.add(module);

                // Create a new listener each time for when discovery is requested
                _mDNSDiscoveryListener = new MDNSListener();
                // Fresh listeners each time, because NsdManager refuses a listener that is still
                // registered.
                _mDNSResolveListener = new MDNSResolveListener();

                // Set before discovery starts so any start() calls made meanwhile are queued, not
                // run twice.
                _discoveryInProgress = true;

                _mWIFIManager = (WifiManager) _context.getSystemService(Context.WIFI_SERVICE);
                _mmulticastLock = _mWIFIManager.createMulticastLock("multicastLock");
                // Counted lock, so the single release() in stop() must match this single
                // acquire().
                _mmulticastLock.setReferenceCounted(true);
                // Android drops multicast packets without this lock, so mDNS replies would never
                // come.
                _mmulticastLock.acquire();

                // Start Discovery
                _mDNSManager.discoverServices(MSDC_MDNS_TYPE, NsdManager.PROTOCOL_DNS_SD, _mDNSDiscoveryListener);
                // The timeout is armed after discovery begins; stop() cancels it.
                initializeCancelDiscoveryTask();

            } else {
                // Without Wi-Fi the ERROR state is cached, but queued modules are not notified.
                _discoveryState = DiscoveryState.STATE_DISCOVERY_ERROR;
                sendErrorCallBack(module, 2004, "Wifi not connected");
            }
        } else if ((_discoveryInProgress == true) && (module == MSDCModuleType.ROOT)) {
            // ROOT requested again while its discovery is still running
            sendErrorCallBack(module, 2005, "Discovery In Progress for ROOT");
        } else if (_discoveryInProgress == false) {
            // No discovery running: reply with the result of the last one
            sendCachedData(module);
        } else {
            // If discovery in progress, but not triggered by ROOT, then:
            // Add to the the queue of requesting modules
            // NOTE: MSDC expects ROOT to initiate the flow always
            _moduleList.add(module);
        }
    }

    /**
     * Can run several times per discovery (resolve result, timer, caller); each step is guarded or
     * idempotent.
     */
    @Override
    public void stop() {
        MSDCLog.d("stop()");
        // Stop the service discovery
        if (_mDNSDiscoveryListener != null) {
            _mDNSManager.stopServiceDiscovery(_mDNSDiscoveryListener);
        }
        // Release the multicast Lock
        if (_mmulticastLock != null) {
            _mmulticastLock.release();
            // Nulled so a repeated stop() does not release the counted lock more than it was
            // acquired.
            _mmulticastLock = null;
        }
        // Cleanup all variables for quick exit when stop is called
        _mWIFIManager = null;
        _mDNSDiscoveryListener = null;
        _mDNSResolveListener = null;
        // Stop the cancel discovery timer
        if (_cancelDiscoveryTimer != null) {
            _cancelDiscoveryTimer.cancel();
        }
        _discoveryInProgress = false;
    }

    @Override
    public void deregisterCallback() {
        _callBack = null;
    }

    @Override
    public void registerCallback(IMSDCDiscoveryCallback callback) {
        _callBack = callback;
    }
}
