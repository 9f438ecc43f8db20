package obfuscated;

import org.json.JSONArray;

/**
 * Receives the rotary knob connection and rotation.
 * Registered in UIController; its getKnobHandler() gives it to the callers.
 */
public interface KnobEventListener {

    void onKnobConnectionChanged(JSONArray state);

    void onKnobRotated(JSONArray rotation);
}
