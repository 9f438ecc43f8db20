/*
 * Connects to a camera's Wi-Fi hotspot through an Android network request and reports each state
 * change to ExternalCameraConnectivityManager. Callers set the SSID and password first, then call
 * connectToHotspot. That method builds a WifiNetworkSpecifier, registers a NetworkCallback and
 * reports CONNECTING. When onAvailable sees the expected SSID, it stores the network, gives it to
 * wgv300RestClient and starts wgv300CameraDetails.readCameraDetails before reporting CONNECTED.
 * onLost, onUnavailable and disconnectFromHotspot unregister the callback and report DISCONNECTED
 * with a reason.
 */
package com.fenmezo.mcvideo.wgv300;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build.VERSION;

import android.os.Build.VERSION_CODES;
import com.fenmezo.mcvideo.ExternalCamera.ConnectionState;
import com.fenmezo.mcvideo.ExternalCamera.Reason;
import com.fenmezo.mcvideo.ExternalCameraConnectivityManager;

import java.util.List;

import obfuscated.AppInitManager;
import obfuscated.AppState;
import obfuscated.SettingsManager2;
import obfuscated.PocLogger;

public class wgv300WifiHandler {
    private static final String TAG = "wgv300WifiHandler";
    /**
     * Timeout in milliseconds passed to requestNetwork. If no matching network appears within 30
     * s, onUnavailable fires.
     */
    private static final int NETWORK_REQUEST_TIMEOUT = 30000;
    /**
     * Static so getNetwork can read it without an instance. It holds the last network accepted in
     * onAvailable, and disconnectFromHotspot does not clear it.
     */
    private static Network mNetwork;
    private NetworkCallback mNetworkCallback;
    private final ConnectivityManager mConnectivityManager = getConnectivityManager();
    private ExternalCameraConnectivityManager mExternalCameraConnectivityManager;
    private String mWiFiPassword;
    private String mWiFiSSID;
    /**
     * Set only in onAvailable, when the SSID matches. Cleared in disconnectFromHotspot. While set,
     * connectToHotspot reports CONNECTED without making a new request.
     */
    private boolean mIsNetworkConnected = false;

    public wgv300WifiHandler(ExternalCameraConnectivityManager externalCameraConnectivityManager) {
        this.mExternalCameraConnectivityManager = externalCameraConnectivityManager;
    }

    /**
     * Unregisters the callback first, so no further callbacks arrive after DISCONNECTED is
     * reported.
     */
    private void disconnectFromHotspot(Reason reason) {
        releaseNetworkRequest();
        this.mIsNetworkConnected = false;
        this.mExternalCameraConnectivityManager.networkStatusChanged(ConnectionState.DISCONNECTED, reason);
    }

    /**
     * After a 50 ms pause on a new thread, walks the running-process list. For each process whose
     * importance is 125 or higher (a larger value means less important), it sends a PendingIntent
     * that starts the launch activity with NEW_TASK and CLEAR_TOP.
     */
    private void moveActivityToForegroundIfNeeded() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                    ActivityManager activityManager = (ActivityManager) AppInitManager.appContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                    List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                    if (appProcesses != null) {
                        String packageName = AppInitManager.appContext.getPackageName();
                        for (RunningAppProcessInfo appProcess : appProcesses) {
                            PocLogger.logVerboseFormat(wgv300WifiHandler.TAG, packageName + ": " + appProcess.processName + " importance is " + appProcess.importance);
                            if (appProcess.importance >= 125) {
                                Intent i = new Intent(AppInitManager.appContext.getApplicationContext(), AppState.getLaunchActivity());
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.setAction(Intent.ACTION_MAIN);
                                i.putExtra("flag_activity", 0);
                                i.addCategory(Intent.CATEGORY_LAUNCHER);
                                try {
                                    PendingIntent pendingIntent;
                                    // From Android 12 (S) on, a PendingIntent must declare its
                                    // mutability, so FLAG_MUTABLE is added there.
                                    if (VERSION.SDK_INT >= VERSION_CODES.S) {
                                        pendingIntent = PendingIntent.getActivity(AppInitManager.appContext.getApplicationContext(), 0, i, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                    } else {
                                        pendingIntent = PendingIntent.getActivity(AppInitManager.appContext.getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                                    }
                                    pendingIntent.send();
                                    PocLogger.logVerboseFormat(wgv300WifiHandler.TAG, "-------Launch app using pendingIntent.send()-------");
                                } catch (CanceledException e) {
                                    PocLogger.logVerboseFormat(wgv300WifiHandler.TAG, "-------Exception while Launch app using pendingIntent.send()-------" + e.getMessage());
                                }
                            }
                        }
                    }
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Clears the field after unregistering, so a second call does nothing and there is never more
     * than one callback registered.
     */
    private void releaseNetworkRequest() {
        if (this.mNetworkCallback != null) {
            PocLogger.logVerboseFormat(TAG, "unregistering network callback");
            mConnectivityManager.unregisterNetworkCallback(this.mNetworkCallback);
            this.mNetworkCallback = null;
        }
    }

    public void connectToHotspot(final String deviceAddress) {
        if (this.mIsNetworkConnected) {
            PocLogger.logVerboseFormat(TAG, "already connected to a hotspot");
            this.mExternalCameraConnectivityManager.networkStatusChanged(ConnectionState.CONNECTED);
            return;
        }
        // Drops any earlier pending request so its callback cannot report against the new attempt.
        releaseNetworkRequest();
        // The process list is only logged here. It does not change what happens next.
        ActivityManager activityManager = (ActivityManager) AppInitManager.appContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            String packageName = AppInitManager.appContext.getPackageName();
            for (RunningAppProcessInfo appProcess : appProcesses) {
                PocLogger.logVerboseFormat(TAG, packageName + ": " + appProcess.processName + " importance is " + appProcess.importance);
            }
        }
        if (isWiFiEnabled()) {
            boolean useBssid = false;
            WifiNetworkSpecifier.Builder wifiNetworkSpecifierBuilder = new WifiNetworkSpecifier.Builder();
            // An empty SSID or password is logged, and that setting is simply left off the
            // specifier.
            if (this.mWiFiSSID == null || this.mWiFiSSID.length() <= 0) {
                PocLogger.logVerboseFormat(TAG, "connectToHotspot: WiFi SSID is empty");
            } else {
                wifiNetworkSpecifierBuilder.setSsid(this.mWiFiSSID);
            }
            if (this.mWiFiPassword == null || this.mWiFiPassword.length() <= 0) {
                PocLogger.logVerboseFormat(TAG, "connectToHotspot: WiFi password is empty");
            } else {
                wifiNetworkSpecifierBuilder.setWpa2Passphrase(this.mWiFiPassword);
            }
            SettingsManager2 callConfig = SettingsManager2.getInstance();
            // The BSSID is pinned only when this device address matches the one saved by an
            // earlier successful onAvailable. Otherwise the specifier matches on SSID alone.
            if (deviceAddress.equals(callConfig.getBwcDeviceAddress())) {
                String bssidString = callConfig.getBwcHotspotBssid();
                if (bssidString.isEmpty()) {
                    PocLogger.logVerboseFormat(TAG, "connectToHotspot: bssid is unknown for " + deviceAddress);
                } else {
                    wifiNetworkSpecifierBuilder.setBssid(MacAddress.fromString(bssidString));
                    useBssid = true;
                }
            } else {
                PocLogger.logVerboseFormat(TAG, "connectToHotspot: no stored bssid for " + deviceAddress);
            }
            NetworkRequest networkRequest = null;
            // Any exception while building the specifier or request leaves networkRequest null.
            // That case reports DISCONNECTED with no reason.
            try {
                // Removing the INTERNET capability lets a hotspot with no internet access satisfy
                // the request.
                networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(wifiNetworkSpecifierBuilder.build()).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (networkRequest != null) {
                this.mNetworkCallback = new NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        WifiInfo connectionInfo = wgv300WifiHandler.getWiFiManager().getConnectionInfo();
                        // getSSID returns the name wrapped in quotes, so they are stripped before
                        // comparing. For example, "\"Cam1\"" becomes Cam1.
                        String connectedSsid = connectionInfo.getSSID().replace("\"", "");
                        PocLogger.logVerboseFormat(wgv300WifiHandler.TAG, "onAvailable: " + connectedSsid);
                        // On a mismatch, the code only logs. No state change is reported, so the
                        // manager stays in CONNECTING.
                        if (connectedSsid.equals(wgv300WifiHandler.this.mWiFiSSID)) {
                            SettingsManager2 callConfig = SettingsManager2.getInstance();
                            callConfig.setBwcDeviceAddress(deviceAddress);
                            callConfig.setBwcHotspotBssid(connectionInfo.getBSSID());
                            wgv300WifiHandler.mNetwork = network;
                            wgv300WifiHandler.this.mIsNetworkConnected = true;
                            try {
                                // The network is handed to the REST client before
                                // readCameraDetails starts, because its requests open connections
                                // through it. readCameraDetails runs on its own thread, so
                                // CONNECTED is usually reported before the details arrive.
                                Thread.sleep(100);
                                wgv300RestClient.getInstance().setNetwork(network);
                                wgv300CameraDetails.getInstance().readCameraDetails();
                                wgv300WifiHandler.this.mExternalCameraConnectivityManager.networkStatusChanged(ConnectionState.CONNECTED);
                                return;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        PocLogger.logTraceFormat(wgv300WifiHandler.TAG, "wrong hotspot connected");
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        PocLogger.logVerboseFormat(wgv300WifiHandler.TAG, "onLost");
                        // The reason depends on whether Wi-Fi is still switched on when the loss
                        // is reported.
                        wgv300WifiHandler.this.disconnectFromHotspot(wgv300WifiHandler.isWiFiEnabled() ? Reason.UNKNOWN : Reason.WIFI_DISABLED);
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        PocLogger.logVerboseFormat(wgv300WifiHandler.TAG, "onUnavailable");
                        wgv300WifiHandler.this.disconnectFromHotspot(wgv300WifiHandler.isWiFiEnabled() ? Reason.WIFI_UNAVAILABLE : Reason.WIFI_DISABLED);
                    }
                };
                // CONNECTING is reported before the request is made, so any callback state that
                // follows comes after it.
                this.mExternalCameraConnectivityManager.networkStatusChanged(ConnectionState.CONNECTING);
                mConnectivityManager.requestNetwork(networkRequest, this.mNetworkCallback, NETWORK_REQUEST_TIMEOUT);
                // The extra foreground step runs only on Android 10 (Q) when a stored BSSID was
                // pinned. Both branches return.
                if (VERSION.SDK_INT == VERSION_CODES.Q && useBssid) {
                    moveActivityToForegroundIfNeeded();
                    return;
                }
                return;
            }
            this.mExternalCameraConnectivityManager.networkStatusChanged(ConnectionState.DISCONNECTED);
            return;
        }
        PocLogger.logVerboseFormat(TAG, "WiFi disabled");
        this.mExternalCameraConnectivityManager.networkStatusChanged(ConnectionState.DISCONNECTED, Reason.WIFI_DISABLED);
    }

    /**
     * True only when both the SSID and the password are non-null and non-empty.
     */
    public boolean isCredentialsAvailable() {
        return this.mWiFiSSID != null && this.mWiFiSSID.length() > 0 && this.mWiFiPassword != null && this.mWiFiPassword.length() > 0;
    }

    /**
     * Only forgets the credentials. An existing connection or pending request is left in place.
     */
    public void resetCredentials() {
        this.mWiFiSSID = null;
        this.mWiFiPassword = null;
    }

    public void disconnectFromHotspot() {
        disconnectFromHotspot(Reason.UNKNOWN);
    }

    private ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) AppInitManager.appContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static Network getNetwork() {
        return mNetwork;
    }

    private static WifiManager getWiFiManager() {
        return (WifiManager) AppInitManager.appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWiFiEnabled() {
        return getWiFiManager().isWifiEnabled();
    }

    public void setWifiPasswd(String WiFiPassword) {
        this.mWiFiPassword = WiFiPassword;
    }

    public void setWifiSSID(String WiFiSSID) {
        this.mWiFiSSID = WiFiSSID;
    }
}
