package obfuscated;

/**
 * Exposes an id and a newness flag for an entry.
 */
public interface IdentifiedEntry {

    /**
     * Returns the id of the entry.
     *
     * @return the id of the entry.
     */
    public String getId();

    /**
     * Tells whether or not the entry is new.
     *
     * @return whether or not the entry is new.
     */
    public boolean isNew();

}
