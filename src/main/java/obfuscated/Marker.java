/*
 * An empty marker interface that declares no methods.
 */
package obfuscated;

public interface Marker {
}
