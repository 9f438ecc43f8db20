/*
 * Empty final class with no fields or methods.
 */
package obfuscated;

public final class NoOpHolder {
}
