/*
 * Reacts to Android connectivity callbacks by recording the network in APIAgent, optionally
 * binding the whole process to it, publishing its socket factory through PocMisc, and turning
 * state changes into APIAgent.callNetworkUp or callNetworkDown. onAvailable and
 * onCapabilitiesChanged read shared singletons (AppState flags and APIAgent Wi-Fi status) to
 * decide whether to signal up, and send no up signal while Wi-Fi is up and Wi-Fi use is enabled.
 * onLost undoes the setup: it clears the socket factory and the stored network, unbinds the
 * process if it was bound to this network, and signals down.
 */
package obfuscated;

import android.annotation.TargetApi;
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

/**
 * The annotation marks the class as targeting API 21, where NetworkCallback exists; the API 23
 * bindProcessToNetwork call below is guarded by an SDK_INT check.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CbsNetworkCallback extends ConnectivityManager.NetworkCallback {

    private static final String TAG = "com.fenmezo.platform.CBSNetworkCallBack";
    /**
     * Holds the last factory taken from a network, which is also pushed to PocMisc; onLost clears
     * only PocMisc's copy and leaves this field as it was.
     */
    public SocketFactory socketFactory = null;

    public CbsNetworkCallback() {

    }

    /**
     * Stores the network first, then returns early when Wi-Fi is up and Wi-Fi use is enabled, so
     * in that case there is no binding, no socket factory and no up signal. Otherwise it may bind
     * the process, request a refresh and publish the factory, and it calls callNetworkUp only when
     * the NetworkInfo state is CONNECTED.
     */
    @Override
    public void onAvailable(Network network) {

        PocLogger.log(TAG, "---------------onAvailable ----------- "+network.getClass().getCanonicalName());
        super.onAvailable(network);
        APIAgent.getInstance().setNetwork(network);
        if((APIAgent.getInstance().isWifiUp()&& AppState.getInstance().isUseWifiEnabled())){
            PocLogger.log(TAG, "---------------onAvailable() Retuning as Wifi is up & Use wifi enabled ----------- ");
            return;
        }

        // Binding applies either when dedicated binding is configured, or when roaming is enabled,
        // default binding is set and at least one of the two roaming APN flags equals 1.
        if(AppState.getInstance().pttTrafficBindDedicated || (PocMisc.getInstance().isNwkRoamingStateEnabled()
                && AppState.getInstance().pttTrafficBindDefault &&
                (AppState.getInstance().deviceRoamingApn == 1 || AppState.getInstance().genericRoamingApn == 1))) {
            boolean status = false;
            Context context = APIAgent.getInstance().getContextValue();
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // bindProcessToNetwork is API 23 and up, although the class targets API 21; older
            // devices use setProcessDefaultNetwork instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Binding sends all new sockets of the process over this network, not only sockets
                // made from socketFactory.
                status = manager.bindProcessToNetwork(network);
            } else {
                status = ConnectivityManager.setProcessDefaultNetwork(network);
            }
            PocLogger.log(TAG, "--------------setProcessDefaultNetwork Android M api used --"+status);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PocLogger.log(TAG, "onAvailable NetworkHandle="+network.getNetworkHandle());
        }
        // The refresh is requested only when flagG is set and a camp group id is present;
        // campGroupId is dereferenced here, so it must be non-null whenever flagG is set.
        if(FeatureFlags2.flagG && (!AppState.campGroupId.equals(""))) {
            APIAgent.getInstance().refreshNetwork();
        }

        // The factory is published only when both cdeNeedsNotify and useSocketFactory are set;
        // otherwise PocMisc keeps whatever factory it already had.
        if(AppState.getInstance().cdeNeedsNotify && AppState.getInstance().useSocketFactory) {
            PocLogger.log(TAG, "CBSNetworkCallBack network new: "+network);
            socketFactory = network.getSocketFactory();
            PocLogger.log(TAG, "socketFactory: "+socketFactory);
            PocMisc.getInstance().setSocketFactory(socketFactory);
        }



        // From here on, any exception, including one from a null capabilities object, is logged
        // and does not escape the callback.
        try {
            Context context = APIAgent.getInstance().getContextValue();
            if(context== null){
                PocLogger.log(TAG, "--------onAvailable Context is NULL! ---------");
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null NetworkInfo ends the method before its state and type are read.
            if(connectivityManager.getNetworkInfo(network)==null){
                PocLogger.log(TAG,"onAvailable NetworkInfo Object is NULL");
                return;
            }
            NetworkInfo.State state = connectivityManager.getNetworkInfo(network).getState();
            int networkType = connectivityManager.getNetworkInfo(network).getType();
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            PocLogger.log(TAG, "--------- onAvailable Network Type:" + networkType +" Network State:"+state);
            // Only a CONNECTED state leads to callNetworkUp; any other state falls through to the
            // capability check without a signal.
            if (state == NetworkInfo.State.CONNECTED) {
                PocLogger.log(TAG, "------- onAvailable state is CONNECTED -------");
                if (APIAgent.getInstance().isWifiUp() && AppState.getInstance().isUseWifiEnabled()) {
                    if (AppState.getInstance().isUseWifiEnabled() && APIAgent.getInstance().isWifiUp()) {
                        PocLogger.log(TAG, "----------onAvailable: Device WIFI CONNECTED and Usewifi is enabled");
                    } else {
                        APIAgent.getInstance().callNetworkUp();
                    }


                }else {
                    APIAgent.getInstance().callNetworkUp();
                }

            }

            // The CBS capability check only logs and changes no state.
            NetworkCapabilities capabilities =connectivityManager.getNetworkCapabilities(network);
            if(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CBS)){
                PocLogger.log(TAG, "------ onAvailable NET_CAPABILITY_CBS exist in networkCapabilities ------");
            }
        }catch (Exception e){
            PocLogger.logThrowable(TAG,e);
        }
    }

    /**
     * Unlike onAvailable, there is no early Wi-Fi return before the factory is published, and
     * SUSPENDED is also handled by clearing the factory and signalling down. The network is stored
     * in APIAgent before the null check, so a null network is stored as well.
     */
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

        PocLogger.log(TAG, "--------------- onCapabilitiesChanged ----------- ");
        super.onCapabilitiesChanged(network, networkCapabilities);
        APIAgent.getInstance().setNetwork(network);
        if(network==null){
            PocLogger.log(TAG, "onCapabilitiesChanged() network instance is null...");
            return;
        }

        if(AppState.getInstance().cdeNeedsNotify && AppState.getInstance().useSocketFactory) {
            PocLogger.log(TAG, "CBSNetworkCallBack network new: "+network);
            socketFactory = network.getSocketFactory();
            PocLogger.log(TAG, "socketFactory: "+socketFactory);
            PocMisc.getInstance().setSocketFactory(socketFactory);
        }
        // The context here comes from DroidApiManager, whereas onAvailable takes it from APIAgent.
        NetworkInfo networkInfo = ((ConnectivityManager) DroidApiManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(network);
        if(networkInfo==null){
            PocLogger.log(TAG,"onCapabilitiesChanged NetworkInfo Object is NULL");
            return;
        }

        // SUSPENDED clears PocMisc's factory before callNetworkDown; any detailed state other than
        // SUSPENDED or CONNECTED sends neither signal.
        if(networkInfo.getDetailedState()==NetworkInfo.DetailedState.SUSPENDED) {
            PocMisc.getInstance().setSocketFactory(null);
            PocLogger.log(TAG,"-------Send DISCONNECT to CDE--------");
            APIAgent.getInstance().callNetworkDown();
        }else if(networkInfo.getDetailedState()==NetworkInfo.DetailedState.CONNECTED){
            // When Wi-Fi is up and Wi-Fi use is enabled, the CONNECTED state is only logged and no
            // up signal is sent.
            if (APIAgent.getInstance().isWifiUp() && AppState.getInstance().isUseWifiEnabled()) {
                if (AppState.getInstance().isUseWifiEnabled() && APIAgent.getInstance().isWifiUp()) {
                    PocLogger.log(TAG, "----------Device WIFI CONNECTED and Usewifi is enabled----------");
                } else {
                    PocLogger.log(TAG,"-------Send CONNECT to CDE--------");
                    APIAgent.getInstance().callNetworkUp();
                }
            }else {
                PocLogger.log(TAG,"-------Send CONNECT to CDE--------");
                APIAgent.getInstance().callNetworkUp();
            }
        }
        PocLogger.log(TAG,"onCapabilitiesChanged NetworkHandle="+network.getNetworkHandle());
    }

    /**
     * Only logs: each non-loopback IPv4 address on the link is logged, while loopback and non-IPv4
     * addresses are skipped; nothing is stored.
     */
    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

        PocLogger.log(TAG, "---------------onLinkPropertiesChanged ----------- "+linkProperties.toString());
        super.onLinkPropertiesChanged(network, linkProperties);
        if(network!=null)
            PocLogger.log(TAG,"onLinkPropertiesChanged NetworkHandle="+network.getNetworkHandle());
        List<LinkAddress> listLinkAddresses = linkProperties.getLinkAddresses();
        for (int idx = 0; idx < listLinkAddresses.size(); idx++) {
            InetAddress address = listLinkAddresses.get(idx).getAddress();
            boolean isIp4Address = address instanceof Inet4Address;
            if(address.isLoopbackAddress() || !isIp4Address) {
                PocLogger.log(TAG, "--------onLinkPropertiesChanged Got LoopbackAddress / isIP6Address---");
                continue;
            }
            PocLogger.log(TAG, "--------onLinkPropertiesChanged Got Valid IP V4 -------"+address.getHostAddress());
        }
    }

    /**
     * Only logs and delegates to the superclass; the socket factory and the stored network stay in
     * place until onLost.
     */
    @Override
    public void onLosing(Network network, int maxMsToLive) {
        PocLogger.log(TAG, "---------------onLosing ----------- ");
        if(network!=null)
            PocLogger.log(TAG,"onLosing NetworkHandle="+network.getNetworkHandle());
        super.onLosing(network, maxMsToLive);
    }

    @Override
    public void onLost(Network network) {
        PocLogger.log(TAG, "--------------- onLost ----------- ");
        if(network!=null)
            PocLogger.log(TAG,"onLosing NetworkHandle="+network.getNetworkHandle());
        super.onLost(network);
        // The factory and the stored network are both cleared before the down signal is sent.
        PocMisc.getInstance().setSocketFactory(null);
        APIAgent.getInstance().setNetwork(null);
        // The process default is reset only when it is this lost network, so a binding to some
        // other network made later stays in place.
        if (network != null && network.equals(ConnectivityManager.getProcessDefaultNetwork())) {
            ConnectivityManager.setProcessDefaultNetwork(null);
        }
        PocLogger.log(TAG,"-------Send DISCONNECTED to CDE--------");
        // The down signal is sent whatever the Wi-Fi state is, unlike the up paths in the other
        // callbacks.
        APIAgent.getInstance().callNetworkDown();

    }
}
