/*
 * Declares an empty interface holding an empty nested CallbackMarker interface.
 */
package obfuscated;

public interface UiStateHolder {
    interface CallbackMarker {}
}
