/*
 * Resolves host names to addresses, either through the platform resolver or, depending on several
 * SettingsStore flags, through a specific Android Network so that the lookup runs on that network.
 * The DEFAULT constant holds the implementation.
 */
package obfuscated;

import android.net.Network;

import com.couchbase.lite.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public interface DnsResolver {

    /**
     * Performs a synchronous DNS query for the given {@code hostname}.
     *
     * @throws UnknownHostException if the hostname could not be resolved
     */
    List<InetAddress> lookup(String hostname) throws UnknownHostException;

    DnsResolver DEFAULT = new DnsResolver() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            // The empty branch is taken only when both dedicatedNetwork and defaultNetworkEnabled
            // are false, since the inner test reduces to that; any other case picks a network.
            if (SettingsStore.getSettings().cdeNeedsNotify) {
                if (!SettingsStore.getSettings().dedicatedNetwork
                        && (!SettingsStore.getSettings().defaultNetworkEnabled || SettingsStore.getSettings().dedicatedNetwork)) {
                    //DEFAULT, use Android DNS client
                } else {
                    Network currentNetwork = APIAgent.getInstance().getNetwork();

                    if ((SettingsStore.defaultNetworkEnabled)
                            && !SettingsStore.getSettings().dedicatedNetwork) {
                        Log.v("Sync", "DNS via Default Network...");
                        currentNetwork = PocMisc.getInstance().getDefaultNetwork();
                    }

                    // The network is used unless the dedicated network is enforced while Wi-Fi is
                    // up, or no network is available; in those cases the lookup falls through to
                    // the platform resolver below.
                    if ((!SettingsStore.getSettings().isDedicatedNetworkEnforced()
                            || (SettingsStore.getSettings().isDedicatedNetworkEnforced()
                            && !DroidApiManager.getInstance().isWifiUp()))
                            && currentNetwork != null) {
                        Log.v("Sync", "DNS via Dedicated Network: " + currentNetwork);
                        return Arrays.asList(currentNetwork.getAllByName(hostname));
                    }
                }

            }

            return Arrays.asList(InetAddress.getAllByName(hostname));
        }
    };
}
