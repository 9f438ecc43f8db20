/*
 * Wraps a KeyMaterial with value equality: two instances are equal when their keys are equal, and
 * the hash is the key's.
 */
package obfuscated;

public final class WrappedKey extends TrustManagerWrapper{

    public final KeyMaterial key;

    public WrappedKey(KeyMaterial key) {

        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof WrappedKey && ((WrappedKey) o).key.equals(key));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
