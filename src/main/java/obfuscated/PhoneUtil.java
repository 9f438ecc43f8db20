package obfuscated;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;

/**
 * Phone number helpers for the contacts code: the country calling code the app is configured
 * for, and the plain and display forms of a number.
 */
public class PhoneUtil {
    public static PhoneUtil instance = null;

    public static synchronized PhoneUtil getInstance() {
        if (instance == null) {
            instance = new PhoneUtil();
        }
        return instance;
    }

    /**
     * The country calling code without "+", from the app's display_country_code setting.
     */
    public String getCountryCode() {
        // The stored integer becomes text with no "+" added, e.g. 49 gives "49".
        return String.valueOf(StorageLocator.getInstance().getIntegerSetting(0, DroidApiManager.getContext()));
    }

    /**
     * The number with separators and formatting removed; a leading "+" is kept.
     */
    public String normalize(String number) {
        // Null in gives null out, without reaching PhoneNumberUtils.
        if (number == null) {
            return null;
        }
        return PhoneNumberUtils.normalizeNumber(number);
    }

    /**
     * The number formatted for the user's locale, or unchanged when it cannot be formatted.
     */
    public String formatForDisplay(String number) {
        if (number == null) {
            return null;
        }
        // Formats by the country of the device locale, not by the configured country code.
        String formatted = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        // formatNumber returns null when it cannot format the number; the input is then returned
        // unchanged.
        return formatted != null ? formatted : number;
    }
}
