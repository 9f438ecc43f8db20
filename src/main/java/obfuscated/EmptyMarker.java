/*
 * Marker implementation with no members of its own.
 */
package obfuscated;

public final class EmptyMarker implements Marker {
}
