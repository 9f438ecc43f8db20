/*
 * Singleton plugin that logs each call and forwards its JSON requests to a UcDelegate obtained
 * from UcDelegate.Provider. The delegate sits in a static field, so each constructor call replaces
 * it for every instance, and getInstance constructs with true passed to PluginBase.
 */
package obfuscated;

import org.json.JSONObject;

public class UcServiceManager extends PluginBase {
    public static UcServiceManager instance;
    public static UcDelegate ucDelegate;

    public static synchronized UcServiceManager getInstance() {
        UcServiceManager ucServiceManager;
        // Re-enters the class monitor that the synchronized method already holds.
        synchronized (UcServiceManager.class) {
            if (instance == null) {
                instance = new UcServiceManager(true);
            }
            ucServiceManager = instance;
        }
        return ucServiceManager;
    }

    public UcServiceManager(boolean fromJS) {
        super(fromJS);
        ucDelegate = UcDelegate.Provider.get();
    }

    public void fetchUCInfo(JSONObject _extras) {
        // Logging comes before delegation, so the signal is recorded even if the delegate call
        // throws.
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED fetchUCInfo");
        ucDelegate.fetchUCInfo(_extras);
    }

    public void setServiceState(JSONObject _extras) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setServiceState");
        ucDelegate.setServiceState(_extras);
    }

    public void setTuDiscreteListening(JSONObject _extras) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setTuDiscreteListening");
        ucDelegate.setTuDiscreteListening(_extras);
    }
}
