package obfuscated;

/**
 * Marker type with no members.
 */
public interface ContactsManager{
}
