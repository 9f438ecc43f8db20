/*
 * A connectivity callback that keeps PocMisc's default network in step with Android network events
 * and asks APIAgent to refresh its network state. When a network becomes available, or a link is
 * CONNECTED, it sets the default network and calls updateNetworkState(false). Capability changes
 * only set the default network. A SUSPENDED link or a lost network clears it to null. A newly
 * available network is ignored while Wi-Fi is up and the app's use-Wi-Fi setting is on.
 */
package obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class PtxNetworkCallback extends ConnectivityManager.NetworkCallback {

	@Override
	public void onAvailable(Network network) {
		PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX", "---------------onAvailable ----------- " + network.getClass().getCanonicalName());
		super.onAvailable(network);
		// Returning here leaves both the current default network and the network state untouched
		// while Wi-Fi is preferred.
		if(APIAgent.getInstance().isWifiUp() && AppState.getInstance().isUseWifiEnabled())
		{
			PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX", "---------------onAvailable() Retuning as Wifi is up & Use wifi enabled ----------- ");
			return;
		}
		
		PocMisc.getInstance().setDefaultNetwork(network);
		APIAgent.getInstance().updateNetworkState(false);
	}

	@Override
	public void onCapabilitiesChanged(Network network,
			NetworkCapabilities networkCapabilities) {
		super.onCapabilitiesChanged(network, networkCapabilities);
		
		PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX",
				"---------------onCapabilitiesChanged() network: "+ network);
		
		// Without this check a null network would clear the stored default, as onLost does.
		if (network == null) {
			PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX", "---------------onCapabilitiesChanged() network object is null.. ");
			return;
		}
		
		PocMisc.getInstance().setDefaultNetwork(network);

	}

	@Override
	public void onLinkPropertiesChanged(Network network,
			LinkProperties linkProperties) {
		PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX",
				"---------------onLinkPropertiesChanged ----------- "
						+ linkProperties.toString());
		super.onLinkPropertiesChanged(network, linkProperties);
		ConnectivityManager connectivityManager = 
				(ConnectivityManager) DroidApiManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// Link state is read from the system service on each call; a null result means there is no
		// info for this network, and nothing changes.
		NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
		if (networkInfo == null) {
			PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX","onLinkPropertiesChanged NetworkInfo Object is NULL");
			return;
		}

		// States other than SUSPENDED and CONNECTED leave the default network untouched.
		if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.SUSPENDED) {
			PocMisc.getInstance().setDefaultNetwork(null);
			PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX","-------Network is suspended... ");
		} else if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
			PocMisc.getInstance().setDefaultNetwork(network);
			PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX","-------Network is Connected... ");
			APIAgent.getInstance().updateNetworkState(false);
		}
	}
	
    @Override
    public void onLost(Network network) 
    {
    	super.onLost(network);
        // The default is cleared whichever network was lost; the argument is not compared with the
        // stored default.
        PocMisc.getInstance().setDefaultNetwork(null);
        PocLogger.logDebugFormat("com.fenmezo.platform.DefaultNetworkCallbackPTX", "DefaultNetworkCallbackPTX onLost()...!");
    }
}
