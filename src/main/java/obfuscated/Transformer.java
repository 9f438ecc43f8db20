/*
 * Single-method contract that maps any Object to a result Object.
 */
package obfuscated;

public interface Transformer {

    Object transform(Object object);
}
