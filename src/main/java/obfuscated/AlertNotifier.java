/*
 * Declares the reporting contract the app calls for analytics and alerts. It covers generic event
 * and key/value recording, session identity and feature checks, typed trackers for login,
 * registration, activation and calls, and hooks for lifecycle and device state such as pause,
 * doze, network, power, roaming and screen lock.
 */
package obfuscated;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public interface AlertNotifier {
    /**
    * Records an alert event that has happened in the app.
    */
   int recordEvent(int event, String category, String action, long timestamp, boolean isSourceUser, Bundle ivsDetails, long value, String label);

   /**
    * Records a key/value pair.
    */
   void recordPair(Context appContext, String key, String val);

   /**
    * Returns the session ID.
    */
   String getSessionId();
   
   /**
    * Checks if the specified feature code is enabled.
    */
   public boolean isFeatureEnabled(int feature);

   /**
    * The int code set here is separate from the String returned by getSessionId; clearSession is
    * its counterpart.
    */
   void setSessionCode(int sessionCode);

   void clearSession();


    void trackUserEvent(Context context,  String category,  String action,
                        String label, String subs_carrier, String subs_country,
                        String sim_carrier, String sim_country);

    void trackSessionStart(Context context, String login_result, String fdn_file,
                           String log_level, String linux_version, String time_zone,
                           String available_storage, String carrier_loyalty_APN,
                           String signal_strength);

    void trackLogin(Context context, String metric_type, String loginType,
                    final AlertType alertType, final boolean sign_on_complete,
                    String disconnect_error_reason);

    void trackRegistration(Context context, String registration_force_value, String registration_type,
                           final AlertType registrationType, boolean is_force_register, final CallType2 dgnaStatus);

    void trackActivation(Context context, String activation_result, boolean is_reactivate, final AlertType phoneType,
                         boolean is_first_activation, String activation_carrier, String lte_count, final PttContentType pttProtoType);

    /**
     * trackCallState and trackCallEvent have the same signature, a PresenceState plus the
     * emergency-call flag, so only the method chosen separates a state report from an event
     * report.
     */
    void trackCallState(Context context, final PresenceState callState, boolean isEmergencyCallActive);

    void trackCallEvent(Context context, final PresenceState callEvent, boolean isEmergencyCallActive);

    /**
     * onAppPause and onAppResume, like the other lifecycle hooks below, take only a Context and
     * carry no payload.
     */
    void onAppPause(Context context);

    void onAppResume(Context context);

    void onServiceStart(Context context);

    void onCallStart(Context context);

    void onCallEnd(Context context);

    /**
     * Each on...Changed hook receives the new state as a boolean, so an implementation needs no
     * record of the previous value to know the current one.
     */
    void onDozeChanged(Context context, boolean idleMode);

    void onNetworkChanged(Context context, boolean hasConnectivity);

    void onPowerChanged(Context context, boolean isPowerSaveMode);

    void onRoamingChanged(Context context, boolean isRoamingON);

    void onScreenLockChanged(Context context, boolean isScreenLocked);

    void onScreenOn(Context context);

    void onBootComplete(Context context);

    /**
     * Takes a ready-built JSONObject, unlike the typed trackers that receive each field as a
     * separate argument.
     */
    void sendJsonEvent(JSONObject event);

}
