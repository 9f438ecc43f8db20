/*
 * Exposes an LED display controller and several app-state checks through one lazily created
 * instance. The constructor stores LedDisplayController's instance in a static field. The
 * activation, display, stop and state-getter methods forward to that field, and the activation,
 * display and stop methods log the call first. setZones fetches the controller again and logs any
 * exception instead of throwing it. The static checks read flags from AppState, EmrgCallsManager
 * and AppInitManager directly, so they need no instance.
 */
package obfuscated;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public class AmbientDisplay extends SettingsInitializer2 {

    // Make the class singleton
    public static AmbientDisplay instance = null;

    /**
     * Static and reassigned by every constructor call, so constructing another AmbientDisplay
     * replaces the controller reference for all instances.
     */
    public static LedDisplayController optionsHelper = null;

    public AmbientDisplay(boolean flag) {
        super(flag);
        optionsHelper = LedDisplayController.getInstance();
    }

    public static AmbientDisplay getInstance() {

        // Creates the instance with the flag true on the first call, and later calls return that
        // same object.
        if (instance == null) {
            instance = new AmbientDisplay(true);
        }
        return instance;
    }

    public void onActivationData(JSONObject displayInformation) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        PocLogger.log(PocLogger.DEVICE_CATEGORY, PocLogger.DEVICE_MODULE, PocLogger.DEVICE_TAG, "CALLED lDisplayInput");
        optionsHelper.displayInput(displayInformation);
    }

    public void setZones(JSONObject displayOptions) {

        try {
            // Pass the options on to the display controller
            LedDisplayController.getInstance().setDeviceOptions(displayOptions);
            PocLogger.log(PocLogger.DEVICE_CATEGORY, PocLogger.DEVICE_MODULE, PocLogger.DEVICE_TAG, "lSetDeviceOptions");
        } catch (Exception e) {
            PocLogger.log(PocLogger.DEVICE_CATEGORY, PocLogger.DEVICE_MODULE, PocLogger.DEVICE_TAG, e.getMessage());
        }
    }

    public void display(JSONObject cmdTest) {
        PocLogger.log(PocLogger.DEVICE_CATEGORY, PocLogger.DEVICE_MODULE, PocLogger.DEVICE_TAG, "CALLED prepareDrawMsgText");
        optionsHelper.prepareDrawMsgText(cmdTest);
    }

    public void onAppStop() {

        PocLogger.log(PocLogger.DEVICE_CATEGORY, PocLogger.DEVICE_MODULE, PocLogger.DEVICE_TAG, "CALLED resetDeviceOptions");
        optionsHelper.resetDeviceOptions();
    }

    /**
     * True when the LED display library of the device can be loaded.
     */
    public static boolean isAvailable() {
        // Availability depends only on whether the controller returns a non-null display instance.
        return LedDisplayController.getInstance().getLedDisplayInstance() != null;
    }

    /**
     * True while a group is camped on (AppState.campedGroupId).
     */
    public static boolean isCampedOnGroup() {
        // A null group id and an empty one both count as not camped.
        return AppState.campedGroupId != null && !AppState.campedGroupId.isEmpty();
    }

    public static boolean isEmergency() {
        return EmrgCallsManager.emrgState;
    }

    public static boolean isAppRunning() {
        return AppInitManager.isAppRunning;
    }

    // Return displayState
    public JSONObject getAlertInfo() {

        return optionsHelper.getAlertInfo();
    }

    // Return audioState
    public JSONObject getEventInfo() {

        return optionsHelper.getEventInfo();
    }

    // Return callState
    public JSONObject getEmergencyInfo() {

        return optionsHelper.getEmergencyInfo();
    }

    // Return speakerState
    public JSONObject getContactInfo() {

        return optionsHelper.getContactInfo();
    }

    public boolean isCallActive() {
        PocLogger.log(PocLogger.DEVICE_CATEGORY, PocLogger.DEVICE_MODULE, PocLogger.DEVICE_TAG, "CALLED getActiveCall");

        // The answer comes from PocMisc, not from the display controller, even though the method
        // sits with the display forwarding calls.
        return PocMisc.getInstance().isActiveCall();
    }
}
