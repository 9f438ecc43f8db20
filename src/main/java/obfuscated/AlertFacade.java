/*
 * A lazily created singleton that forwards alert, tone, status and generic JSON API calls to an
 * AlertDelegate. Each public method first logs a CALLED signal with its own name under three fixed
 * PocLogger tags. It then passes its arguments unchanged to the delegate and returns the
 * delegate's value where there is one. The delegate is fetched from AlertDelegate.Provider each
 * time a facade is constructed.
 */
package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlertFacade {

	/**
	 * This field is static yet assigned in the public constructor, so creating any further
	 * AlertFacade also replaces the delegate used by the shared instance.
	 */
	private static AlertDelegate delegate;
	
	private static AlertFacade instance ;
	
	/**
	 * The constructor is public, so callers can bypass getInstance(); each new instance fetches
	 * the delegate from the provider again.
	 */
	public AlertFacade() {
		delegate = AlertDelegate.Provider.getInstance();
	}
	
	/**
	 * Synchronized so that concurrent first calls build only one instance; later calls return it
	 * without fetching the delegate again.
	 */
	public static synchronized AlertFacade getInstance() {
		if (instance == null ) {
			instance = new AlertFacade();
		}
		return instance;
	}
	
	public void alertDismissed(boolean first, boolean second)
    {
		// The signal is logged before delegating, so it is recorded even if the delegate call then
		// throws.
		PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "alertDismissed");
    	delegate.alertDismissed(first, second);
    }

    public void callGenericApi(JSONObject jsonObject)
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "callGenericApi");
    	delegate.callGenericApi(jsonObject);
    }

    public void displayToastMsg(String message)
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "displayToastMsg");
    	delegate.displayToastMsg(message);
    }

    public void fetchGenericApi(JSONObject jsonobject)
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "fetchGenericApi");
    	delegate.fetchGenericApi(jsonobject);
    }

    public boolean isAlertTonePlayed()
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "isAlertTonePlayed");
    	// Returns whatever the delegate reports. The facade keeps no tone state of its own, so
    	// setTonePlayed and resetTonePlay act only through the delegate.
    	return delegate.isAlertTonePlayed();
    }

    public boolean isDeviceOnGSMCall()
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "isDeviceOnGSMCall");
    	return delegate.isDeviceOnGSMCall();
    }

    public void playAlertTone(int type)
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "playAlertTone");
    	delegate.playAlertTone(type);
    }

    public void ptxAlertDismissed(boolean first, boolean second)
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "ptxAlertDismissed");
    	delegate.ptxAlertDismissed(first, second);
    }

    public void resetTonePlay()
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "resetTonePlay");
    	delegate.resetTonePlay();
    }

    public void sendEmergencyAlert(JSONObject jsonobject)
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "sendEmergencyAlert");
    	delegate.sendEmergencyAlert(jsonobject);
    }

    public long sendStatusMessage(JSONArray jsonarray)
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "sendStatusMessage");
    	// The long result comes back from the delegate unchanged.
    	return delegate.sendStatusMessage(jsonarray);
    }
    
	public void setCCFAlertCallbackListener(AlertCallbackListener listener) { 
		PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "setCCFAlertCallbackListener");
		// The listener is handed to the delegate; the facade keeps no reference to it.
		delegate.setCCFAlertCallbackListener(listener);
	}
	

    public void setTonePlayed(boolean flag)
    {
    	PocLogger.logSignal(PocLogger.cextlibTag,
				PocLogger.pluginExtlibTag,
				PocLogger.extlibPltTag,
                "CALLED " + "setTonePlayed");
    	delegate.setTonePlayed(flag);
    }

	
}
