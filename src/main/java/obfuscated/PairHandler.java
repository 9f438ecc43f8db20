/*
 * Callback interface that receives two values of independent types in one call.
 */
package obfuscated;

public interface PairHandler<T, T1> {
    void handle(T t, T1 t1);
}
