package obfuscated;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;

    public void addListener(ContextListener listener) {
        if (this.context != null) {
            listener.onContextAvailable(this.context);
        }
        this.listeners.add(listener);
    }

    public void attach(Context context) {
        this.context = context;
        for (ContextListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }

    }

    public void detach() {
        this.context = null;
    }

    public Context getContext() {
        return this.context;
    }

    public void removeListener(ContextListener listener) {
        this.listeners.remove(listener);
    }


}
