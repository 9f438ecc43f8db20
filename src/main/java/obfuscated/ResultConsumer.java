/*
 * Single-method callback that receives one value of type T and returns nothing.
 */
package obfuscated;

public interface ResultConsumer<T> {
    void accept(T t);
}
