/*
 * Declares an empty interface with no methods, constants or type parameters.
 */
package obfuscated;

public interface KapMarker {

}
