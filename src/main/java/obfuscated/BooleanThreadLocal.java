/*
 * Thread-local flag that starts as Boolean.FALSE in each thread until that thread sets it.
 */
package obfuscated;

public final class BooleanThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
