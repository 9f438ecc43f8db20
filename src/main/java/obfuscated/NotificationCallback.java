/*
 * Declares an empty marker interface with no methods to implement.
 */
package obfuscated;

public interface NotificationCallback {
}
