/*
 * Empty final class with no members; it cannot be subclassed and holds no state.
 */
package obfuscated;

public final class UtilityHolder {
}
