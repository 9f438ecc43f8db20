package obfuscated;

/**
 * One phone number of a phone-book contact.
 */
public class PhoneNumberEntry implements StringSource {
    public String number = null;

    public PhoneNumberEntry(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String getValue() {
        // As a StringSource, the entry's value is its number, which may be null.
        return number;
    }
}
