/*
 * Forwards connection events from a client to its owning CompositeConnection and updates the
 * owner's state while holding the owner's lock. Each handler locks, changes result or suspension
 * fields through static accessors on the owner, and unlocks in finally, so an exception cannot
 * leave the lock held. Both the connect and failure paths record a result and then run the owner's
 * completion check.
 */
package obfuscated;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbacksImpl implements ConnectionListener {
    /**
     * The connection whose lock and state every callback changes; set once in the constructor.
     */
    public final CompositeConnection owner;

    public ConnectionCallbacksImpl(CompositeConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        CompositeConnection.getLock(this.owner).lock();
        try {
            CompositeConnection.setConnectionResult(this.owner, connectionResult);
            CompositeConnection.checkConnectionComplete(this.owner);
        } finally {
            CompositeConnection.getLock(this.owner).unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        CompositeConnection.getLock(this.owner).lock();
        try {
            // The hint bundle and the fixed ConnectionResult constant are both stored before the
            // completion check runs, so that check sees them together.
            CompositeConnection.setConnectionHint(this.owner, bundle);
            CompositeConnection.setConnectionResult(this.owner, ConnectionResult.f);
            CompositeConnection.checkConnectionComplete(this.owner);
        } finally {
            CompositeConnection.getLock(this.owner).unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean connectionLost) {
        CompositeConnection.getLock(this.owner).lock();
        try {
            // When the suspended flag is already set, or the other result is missing or its E()
            // check is false, the flag is cleared and the owner handles the suspension itself.
            // Otherwise the flag is set and only the suspend listener is told the cause, so the
            // next suspension takes the first path.
            if (CompositeConnection.hasSuspendedClient(this.owner) || (CompositeConnection.getOtherResult(this.owner) == null || !CompositeConnection.getOtherResult(this.owner).E())) {
                CompositeConnection.setSuspendedClient(this.owner, false);
                CompositeConnection.handleSuspension(this.owner, cause, connectionLost);
                return;
            }
            CompositeConnection.setSuspendedClient(this.owner, true);
            CompositeConnection.getSuspendListener(this.owner).onSuspended(cause);
            return;
        }
        finally {
            CompositeConnection.getLock(this.owner).unlock();
        }
    }
}
