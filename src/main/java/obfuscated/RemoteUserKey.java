package obfuscated;

import android.media.session.MediaSessionManager;
import android.os.Build;

/**
 * A class that wraps remote user info and provides a way to test for
 * equality between two {@link RemoteUserKey} objects.
 */
public final class RemoteUserKey {

    /**
     * The underlying implementation of the remote user key.
     *
     * <p>It is an instance of {@link RemoteUserInfoImplApi28} when created from a
     * {@link MediaSessionManager.RemoteUserInfo} or on API 28 and later.
     * Otherwise, it is an instance of {@link RemoteUserInfoImplBase}.
     */
    public RemoteUserInfoImpl impl;

    /**
     * Constructs a {@code RemoteUserKey} instance using the given user info.
     *
     * @param info the MediaSessionManager.RemoteUserInfo object to wrap
     */
    public RemoteUserKey(final MediaSessionManager.RemoteUserInfo info) {
        // RemoteUserInfo only exists from API 28, so this path always uses the API 28
        // implementation.
        this.impl = new RemoteUserInfoImplApi28(info);
    }

    /**
     * Constructs a new RemoteUserKey object with the given package name, process ID, and user ID.
     *
     * @param packageName the package name of the remote user
     * @param pid the process ID of the remote user
     * @param uid the user ID of the remote user
     */
    public RemoteUserKey(final String packageName, final int pid, final int uid) {
        // Below 28 the platform type is unavailable, so a plain implementation holds the same
        // three values.
        if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new RemoteUserInfoImplApi28(packageName, pid, uid);
        } else {
            this.impl = new RemoteUserInfoImplBase(packageName, pid, uid);
        }
    }

    /**
     * Compares this object with the specified object for equality.
     *
     * @param other The object to compare with.
     * @return true if the objects are the same, false otherwise.
     */
    @Override
    public boolean equals(final Object other) {
        // Equality and hashCode both delegate to impl. impl is public and non-final, so replacing
        // it changes the hash of a key already held in a hash-based collection.
        return this == other || (other instanceof RemoteUserKey && this.impl.equals(((RemoteUserKey) other).impl));
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }
}
