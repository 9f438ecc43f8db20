package obfuscated;

/**
 * A list of call-history records, group members, contacts or phone numbers, walked with its
 * CallIterator. Implementations provide get or getItem; each default forwards to the other.
 */
public interface CallList {
    /**
     * An implementation must override get or getItem; overriding neither makes each default call
     * the other until StackOverflowError.
     */
    default Object get(int index) {
        return getItem(index);
    }

    default Object getItem(int index) {
        return get(index);
    }

    int size();

    void clear();

    CallIterator iterator();
}
