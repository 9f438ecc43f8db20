/*
 * Enumerates activation prompt options, each carrying an integer code from 0 to 4 in declaration
 * order.
 */
package obfuscated;

public enum ActivationPrompt {
    ACTIVATION_OVER_OFF_CARRIER(0),
    ACTIVATION_OVER_OFF_CARRIER_SMS(1),
    ACTIVATION_OVER_WIFI(2),
    ACTIVATION_OVER_WIFI_ONLY(3),
    ACTIVATION_OVER_AUTO(4);

    public int code;

    private ActivationPrompt(int code) {
        this.code = code;
    }
}
