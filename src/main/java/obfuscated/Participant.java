package obfuscated;

/**
 * A member of a group as CDE takes it when a group is created or updated.
 */
public interface Participant {
    String getName();

    /**
     * Id and URI are asked for separately; neither is derived from the other here.
     */
    String getId();

    String getUri();
}
