/*
 * Declares a final class with no members.
 */
package obfuscated;

public final class ConstantsHolder {
}
