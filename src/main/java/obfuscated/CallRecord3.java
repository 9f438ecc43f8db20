/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package obfuscated;

public interface CallRecord3 {
}
