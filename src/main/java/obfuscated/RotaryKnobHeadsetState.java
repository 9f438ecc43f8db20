/*
 * Two constants giving the connected and disconnected states of a rotary knob headset.
 */
package obfuscated;

public enum RotaryKnobHeadsetState
{
    ENUM_ROTARY_KNOB_HEADSET_CONNECTED, 
    ENUM_ROTARY_KNOB_HEADSET_DISCONNECTED;
}
