package obfuscated;

/**
 * Something that holds one string value, such as a phone number of a phone-book contact.
 */
public interface StringSource {
    /**
     * The held string, such as the contact's phone number.
     */
    String getValue();
}
