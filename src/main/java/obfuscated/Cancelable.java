/*
 * One-method contract: each implementer defines what its cancel() stops.
 */
package obfuscated;

public interface Cancelable {
    void cancel();
}
