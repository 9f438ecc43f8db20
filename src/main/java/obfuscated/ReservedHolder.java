/*
 * Declares an empty final class that holds no state and cannot be subclassed.
 */
package obfuscated;

public final class ReservedHolder
{
}
