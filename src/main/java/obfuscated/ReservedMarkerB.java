/*
 * Declares an empty final class with no members and no subclasses.
 */
package obfuscated;

public final class ReservedMarkerB {}
