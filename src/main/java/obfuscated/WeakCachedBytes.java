/*
 * Produces bytes lazily through the subclass's loadBytes and holds them only weakly, so getBytes
 * reloads them after the garbage collector clears them.
 */
package obfuscated;

import java.lang.ref.WeakReference;

public abstract class WeakCachedBytes extends BytesHolder {

    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);

    public WeakReference<byte[]> cache = EMPTY_REF;

    public WeakCachedBytes(byte[] bytes) {
        super(bytes);
    }

    public abstract byte[] loadBytes();

    @Override
    public final byte[] getBytes() {
        // Locking on this makes concurrent callers wait instead of each loading the bytes again.
        synchronized (this) {
            byte[] b = cache.get();
            if (b == null) {
                b = loadBytes();
                cache = new WeakReference<>(b);
            }
            return b;
        }
    }
}
