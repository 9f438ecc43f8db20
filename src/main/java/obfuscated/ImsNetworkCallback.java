/*
 * Tracks one network and publishes it through APIAgent and PocMisc. onAvailable records the
 * network, may bind the process to it, applies the IMS profile, installs the network's socket
 * factory and reports the network up, but does none of this while Wi-Fi is up and Use WiFi is on.
 * onCapabilitiesChanged refreshes the network and socket factory and turns a suspended or
 * connected state into a down or up report. onLost clears the shared network and socket factory,
 * undoes a matching process binding and reports down.
 */
package obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.List;

import javax.net.SocketFactory;

public class ImsNetworkCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Last socket factory taken from the network; it is copied into PocMisc. onLost clears only
     * PocMisc's copy, not this field.
     */
    public SocketFactory socketFactory =null;

    @Override
    public void onAvailable(Network network) {
        PocLogger.log("com.example.platform.IMSNetworkCallBack", "---------------onAvailable ----------- "+network.getClass().getCanonicalName());
        super.onAvailable(network);
        // Proceeds only when Wi-Fi is down or Use WiFi is off; with both true this network is
        // ignored and nothing is recorded or reported.
        if(!APIAgent.getInstance().isWifiUp() || !AppState.getInstance().isUseWifiEnabled()) {
            //if Wifi is up and UseWiFi is enabled, the IMS network is not used
            ClientIpAddressHandler.getInstance().getImsIpAddress();
            APIAgent.getInstance().setNetwork(network);
            // Binds when alwaysBindProcess is set, or when IMS is registered,
            // conditionalBindProcess is on and either bind mode is 1; for example
            // alwaysBindProcess false, registered, conditional on, primary 0 and secondary 1 still
            // binds.
            if (AppState.getInstance().alwaysBindProcess ||
                    (PocMisc.getInstance().isImsRegistered() && AppState.getInstance().conditionalBindProcess && (AppState.getInstance().primaryBindMode == 1 ||
                            AppState.getInstance().secondaryBindMode == 1))) {
                // Bind the current process to this network
                boolean bStatusNw = false;
                ConnectivityManager cm = (ConnectivityManager) APIAgent.getInstance().getContextValue().
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                // Android M and later use bindProcessToNetwork, older releases the static
                // setProcessDefaultNetwork; the result is only logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    bStatusNw = cm.bindProcessToNetwork(network);
                } else {
                    bStatusNw = ConnectivityManager.setProcessDefaultNetwork(network);
                }
                PocLogger.log("com.example.platform.IMSNetworkCallBack", "--------------setProcessDefaultNetwork Android M api used --" + bStatusNw);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PocLogger.log("com.example.platform.IMSNetworkCallBack", "onAvailable NetworkHandle=" + network.getNetworkHandle());
            }

            // The IMS profile is applied only when the feature flag is on and a non-empty profile
            // name is set.
            if (FeatureFlags2.imsEnabled && !AppState.imsProfileName.equals("")) {
                APIAgent.getInstance().applyImsProfile();
            }
            // Both settings must be on for the network's own socket factory to replace the one
            // stored in PocMisc.
            if (AppState.getInstance().useNetworkSocketFactory && AppState.getInstance().imsNetworkEnabled) {
                PocLogger.log("com.example.platform.IMSNetworkCallBack", "IMSNetworkCallBack network new: " + network);
                socketFactory = network.getSocketFactory();
                PocLogger.log("com.example.platform.IMSNetworkCallBack", "socketFactory: " + socketFactory);
                PocMisc.getInstance().setSocketFactory(socketFactory);
            }
            APIAgent.getInstance().callNetworkUp();
        } else{
            PocLogger.log("com.example.platform.IMSNetworkCallBack", "---------------onAvailable() Retuning as Wifi is up & Use wifi enabled ----------- ");
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        PocLogger.log("com.example.platform.IMSNetworkCallBack", "--------------- onCapabilitiesChanged ----------- ");
        super.onCapabilitiesChanged(network, networkCapabilities);

        APIAgent.getInstance().setNetwork(network);

        if(network == null){
            PocLogger.log("com.example.platform.IMSNetworkCallBack", "onCapabilitiesChanged network instance is NULL");
            return;
        }
        // Same socket-factory refresh as in onAvailable, but with no Wi-Fi check, so it runs even
        // when onAvailable skipped this network.
        if (AppState.getInstance().useNetworkSocketFactory && AppState.getInstance().imsNetworkEnabled) {
            PocLogger.log("com.example.platform.IMSNetworkCallBack", "IMSNetworkCallBack network new: " + network);
            socketFactory = network.getSocketFactory();
            PocLogger.log("com.example.platform.IMSNetworkCallBack", "socketFactory: " + socketFactory);
            PocMisc.getInstance().setSocketFactory(socketFactory);
        }
        // getNetworkInfo returns null for a network the manager no longer knows, which ends the
        // handler early.
        ConnectivityManager cm = (ConnectivityManager)DroidApiManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getNetworkInfo(network);

        if(networkInfo == null){
            PocLogger.log("com.example.platform.IMSNetworkCallBack", "onCapabilitiesChanged NetworkInfo Object is NULL");
            return;
        }
        //check IMS Network not Connected, to Send Message to CDE
        if(networkInfo.getDetailedState() == NetworkInfo.DetailedState.SUSPENDED) {
            // A suspended network clears PocMisc's socket factory before the down report; other
            // states than suspended and connected send no report.
            PocMisc.getInstance().setSocketFactory(null);
            PocLogger.log("com.example.platform.IMSNetworkCallBack", "-------Send DISCONNECT to CDE--------");
            APIAgent.getInstance().callNetworkDown();
        }
        else if(networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            PocLogger.log("com.example.platform.IMSNetworkCallBack", "-------Network is Connected ");
            /* if wifi is up & Use Wifi is also enabled, the connect message is not sent to CDE */
            if (APIAgent.getInstance().isWifiUp() && AppState.getInstance().isUseWifiEnabled()
                    && (!AppState.getInstance().isUseWifiEnabled() || APIAgent.getInstance().isWifiUp())) {
                // The condition reduces to Wi-Fi up and Use WiFi on, since the last clause holds
                // whenever the first two do; then no up report is sent, as in onAvailable.
                PocLogger.log("com.example.platform.IMSNetworkCallBack", "----------Device WIFI CONNECTED and Usewifi is enabled----------");
            } else {
                PocLogger.log("com.example.platform.IMSNetworkCallBack", "-------Send CONNECT to CDE--------");
                APIAgent.getInstance().callNetworkUp();
            }
        }

        PocLogger.log("com.example.platform.IMSNetworkCallBack", "onCapabilitiesChanged NetworkHandle=" + network.getNetworkHandle());
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        PocLogger.log("com.example.platform.IMSNetworkCallBack", "---------------onLinkPropertiesChanged ----------- "+linkProperties.toString());
        super.onLinkPropertiesChanged(network, linkProperties);

        InetAddress currentAddress;
        // Addresses are only classified and logged: loopback and non-IPv4 ones get one message,
        // IPv4 ones have their text logged.
        List<LinkAddress> addressList = linkProperties.getLinkAddresses();
        for(int i=0; i< addressList.size(); i++){
            currentAddress = addressList.get(i).getAddress();
            boolean isIpv4Address  = currentAddress instanceof Inet4Address;

            if(currentAddress.isLoopbackAddress() || !isIpv4Address){
                PocLogger.log("com.example.platform.IMSNetworkCallBack", "--------onLinkPropertiesChanged Got LoopbackAddress / isIP6Address---");
            }
            else{
                PocLogger.log("com.example.platform.IMSNetworkCallBack", "--------onLinkPropertiesChanged Got Valid IP V4 -------"+currentAddress.getHostAddress());
            }
        }
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        PocLogger.log("com.example.platform.IMSNetworkCallBack", "---------------onLosing ----------- ");
        // Nothing acts on this warning; the network stays in use until onLost.
        super.onLosing(network, maxMsToLive);


    }

    @Override
    public void onLost(Network network) {
        PocLogger.log("com.example.platform.IMSNetworkCallBack", "--------------- onLost ----------- ");
        super.onLost(network);
        // Shared state is cleared first so the stored network and socket factory are gone before
        // the down report goes out.
        PocMisc.getInstance().setSocketFactory(null);
        APIAgent.getInstance().setNetwork(null);
        ConnectivityManager cm = (ConnectivityManager) APIAgent.getInstance().getContextValue().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // The process is unbound only when it is bound to this very network, leaving a binding to
        // another network in place.
        if (network != null && network.equals(cm.getBoundNetworkForProcess())) {
            cm.bindProcessToNetwork(null);
        }
        PocLogger.log("com.example.platform.IMSNetworkCallBack", "-------Send DISCONNECTED to CDE--------");
        // The down report is sent whatever the Wi-Fi state, unlike the up report in onAvailable.
        APIAgent.getInstance().callNetworkDown();
    }
}
