package obfuscated;

/**
 * A contact read from the device phone book: its raw contact id, display name and phone numbers.
 */
public class ContactEntry {
    public String id = null;
    public String name = null;
    public ItemList phoneNumbers = new ItemList();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Each call adds one more number, so duplicates are kept.
     */
    public void setNumber(StringSource number) {
        phoneNumbers.add(new PhoneNumberEntry(number.getValue()));
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public CallList getPhoneNumbers() {
        return phoneNumbers;
    }
}
