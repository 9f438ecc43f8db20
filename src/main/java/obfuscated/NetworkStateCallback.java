/*
 * Reacts to ConnectivityManager network events by binding the process to a network, updating a
 * session flag on APIAgent, and signalling network up or down to it. onAvailable binds and reports
 * up; for one client type it also brings the launcher activity to the front. onCapabilitiesChanged
 * maps the SUSPENDED and CONNECTED states to down and up, and onLost reports down and removes the
 * binding. While Wi-Fi is up and the use-Wi-Fi setting is on, onAvailable and
 * onCapabilitiesChanged return early without binding or reporting. The class keeps no fields; all
 * shared state lives in the APIAgent, AppState and DroidApiManager singletons.
 */
package obfuscated;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    // Brings the launcher activity to the front.
    public final void launchApp() {

        // With the flag set, no activity is started and the listener's launch state is left
        // untouched.
        if(FeatureFlags2.launchDisabled)
            return;

        Intent i = new Intent(DroidApiManager.getContext(), AppState.getLauncherActivityClass());
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a context that
        // is not an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        DroidApiManager.getContext().startActivity(i);
        // The listener's launch state is set only when the app is not visible and a listener is
        // registered.
        if (FeatureFlags2.notifyListenerOnLaunch && !APIAgent.getInstance().isAppVisible() && LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
            LifecyclePlugin.Instance.getInstance().getAppListener().setLaunchState(1);
        }

        PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "-- After Launch---------");
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network netId) {
        PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "---------------onAvailable ----------- "+netId.getClass().getCanonicalName());
        super.onAvailable(netId);
        Context ctx = null;

        // onLost has no such check, so a lost network is still reported even while Wi-Fi is in
        // use.
        if (APIAgent.getInstance().isWifiUp() && AppState.getInstance().isUseWifiEnabled()) {
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "---------------onAvailable() Retuning as Wifi is up & Use wifi enabled ----------- ");
            return;
        }

        ctx = APIAgent.getInstance().getContextValue();
        if (ctx != null) {
            ConnectivityManager connectivityManagerAlias = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Binding routes this process's new sockets through netId. Its boolean result becomes
            // the session flag; when the context is null, no binding is made and the flag is
            // unchanged.
            boolean flag = connectivityManagerAlias.bindProcessToNetwork(netId);
            APIAgent.getInstance().setSessionFlag(flag);
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "--------------bindProcessToNetwork Android M api used --" + flag);
        }

        PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "onAvailable NetworkHandle=" + netId.getNetworkHandle());
        try {
            AppState appState = AppState.getInstance();
            // The context is refreshed before the client type is read and network up is sent.
            appState.updateContext(DroidApiManager.getContext());
            ClientType clientTypeAlias = AppState.getInstance().getClientType();
            // Only this client type brings the launcher activity forward, and it does so before
            // network up is reported.
            if (clientTypeAlias == ClientType.ENUM_INTER_OP_DONOR_RADIO) {
                launchApp();
            }
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "-------- Sending Network up in OnAvailable ---------");
            APIAgent.getInstance().callNetworkUp();
        } catch (Exception e) {
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", e.toString());
        }

        // This block only logs the type of the currently active network, which need not be netId;
        // it changes no state.
        try{
            ctx = APIAgent.getInstance().getContextValue();
            if(ctx == null) {
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "--------onAvailable Context is NULL! ---------");
                return;
            }

            NetworkInfo info = ((ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if(info != null && info.isConnected()){
                if (info.getType() ==ConnectivityManager.TYPE_WIFI) {

                    PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "------- ConnectivityManager.TYPE_WIFI TRUE -------");
                }
                if (info.getType() ==ConnectivityManager.TYPE_MOBILE) {
                    PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "------- ConnectivityManager.TYPE_MOBILE TRUE -------");
                }
                if (info.getType() ==ConnectivityManager.TYPE_MOBILE_HIPRI) {
                    PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "------- ConnectivityManager.TYPE_MOBILE_HIPRI TRUE -------");

                }
            }
        }catch (Exception e){
            PocLogger.logException("com.fenmezo.platform.NetworkCallback",e);
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network netId, NetworkCapabilities networkCapabilities) {

        try {
            super.onCapabilitiesChanged(netId, networkCapabilities);
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "--------------- onCapabilitiesChanged ----------- ");
            if (APIAgent.getInstance().isWifiUp() && AppState.getInstance().isUseWifiEnabled()) {
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "---------------onCapabilitiesChanged() Retuning as Wifi is up & Use wifi enabled ----------- ");
                return;
            }
            // When netId is null this returns after super has already been called.
            if (netId == null) {
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback","onCapabilitiesChanged network is NULL");
                return;
            }

            Context applicationContext = DroidApiManager.getContext();
            if (applicationContext == null) {
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback","onCapabilitiesChanged ApplicationContext is NULL");
                return;
            }

            // getNetworkInfo returns null when the network is no longer known, and the method then
            // stops without reporting.
            NetworkInfo info = ((ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(netId);
            if(info == null) {
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback","onCapabilitiesChanged NetworkInfo Object is NULL");
                return;
            }

            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "---------------State----------- " + info.getDetailedState());
            // SUSPENDED always reports down. CONNECTED reports up only if APIAgent is not already
            // up, so repeated capability changes don't send up again. Other states change nothing.
            if (info.getDetailedState() == NetworkInfo.DetailedState.SUSPENDED) {
                APIAgent.getInstance().setSessionFlag(false);
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "-------Network is suspended ");
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "-------Send DISCONNECTED to CDE--------");
                APIAgent.getInstance().callNetworkDown();
            } else if (info.getDetailedState() == NetworkInfo.DetailedState.CONNECTED && !APIAgent.getInstance().isNetworkUp()) {
                APIAgent.getInstance().setSessionFlag(true);
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "-------Network is Connected ");
                PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "-------Send CONNECTED to CDE--------");
                APIAgent.getInstance().callNetworkUp();
            }
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "onCapabilitiesChanged NetworkHandle=" + netId.getNetworkHandle());
        }catch(Exception e){
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback","Exception in onCapabilitiesChanged" + e.getMessage());
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLinkPropertiesChanged(Network netId, LinkProperties linkProperties) {
        PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "---------------onLinkPropertiesChanged ----------- ");
        if (netId != null) {
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "onLinkPropertiesChanged NetworkHandle=" + netId.getNetworkHandle());
        }
        super.onLinkPropertiesChanged(netId, linkProperties);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLosing(Network netId, int maxMsToLive) {
        PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "---------------onLosing ----------- ");
        if (netId != null) {
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "onLosing NetworkHandle=" + netId.getNetworkHandle());
        }
        super.onLosing(netId, maxMsToLive);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network netId) {
        PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "--------------- onLost ----------- ");

        try{
            if (netId != null) {
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "onLost NetworkHandle=" + netId.getNetworkHandle());
        }

        // Down is reported for every lost network, whatever the Wi-Fi state.
        super.onLost(netId);
        APIAgent.getInstance().setSessionFlag(false);
        APIAgent.getInstance().callNetworkDown();

        if (APIAgent.getInstance().getContextValue() != null) {
            // Binding to null clears the process binding made in onAvailable, so sockets go back
            // to the default network.
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "bindProcessToNetwork to NULL : " + ((ConnectivityManager) APIAgent.getInstance().getContextValue().getSystemService(Context.CONNECTIVITY_SERVICE)).bindProcessToNetwork(null));
        }else{
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback", "onLost(): AppContext is NULL ");
        }
        }catch(Exception e){
            PocLogger.logDebug("com.fenmezo.platform.NetworkCallback","Exception in onLost()" + e.getMessage());
        }
    }
}
