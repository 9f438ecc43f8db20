package obfuscated;

/**
 * Iterator over a CallList.
 */
public interface CallIterator {
    boolean hasNext();

    /**
     * Elements come back as Object; the kind of list decides the cast.
     */
    Object next();

    void reset();
}
