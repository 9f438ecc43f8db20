/*
 * Holds the current Context and notifies registered listeners when one is attached. A listener
 * added while a context is present is called at once with it, then kept so that later attach calls
 * reach it too. Detach clears the context but keeps every listener.
 */
package obfuscated;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
    /**
     * Copy-on-write set lets attach iterate while listeners are added or removed, and stores a
     * repeated listener only once.
     */
    public final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;

    public void addListener(OnContextAvailableListener listener) {
        if (this.context != null) {
            listener.onContextAvailable(this.context);
        }
        this.listeners.add(listener);
    }

    public void attach(Context context) {
        this.context = context;
        for (OnContextAvailableListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }

    }

    public void detach() {
        this.context = null;
    }

    public Context getContext() {
        return this.context;
    }

    public void removeListener(OnContextAvailableListener listener) {
        this.listeners.remove(listener);
    }


}
