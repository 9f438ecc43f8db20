package obfuscated;

/**
 * Observer of contact changes that the UI registers through the contacts API; the UI controller
 * keeps it.
 */
public interface CallListener {
}
