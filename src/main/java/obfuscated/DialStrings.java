/*
 * Static checks on phone number strings: whether a number may be dialed, and whether it is long
 * enough to count as a full number.
 */
package obfuscated;

public class DialStrings {


    public static final char[] NUMBER_SEPARATORS = {'-','+'};

    public static boolean isDialable(String number)
    {
        if(null != number && number.length() > 0) {
            if (number.startsWith("+")) {
                number = number.substring(1);
            }

            // After one leading '+' is dropped, any further '+', '*', '#' or the encoded "%23"
            // makes the number undialable; null or empty input counts as dialable.
            if (number.contains("+")||number.contains("*") || number.contains("#") || number.contains("%23")) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidPhoneNumber(String number)
    {
        String numberTemp = number;

        if(number.length() < 10)
            return false;
        if(number.length() == 10 && number.contains("+"))
            return false;
        if(number.startsWith("+")) {
            numberTemp = number.substring(1);
            if(Long.parseLong(numberTemp) < 1000000000)
                return false;

        }
        else if(Long.parseLong(number) < 1000000000)
            return false;
        return true;
    }
}
