/*
 * Event listener receiving a KeyedValueRequest when an entry is added, removed or updated.
 */
package obfuscated;

import java.util.EventListener;

public abstract interface StateChangeListener extends EventListener {
    public abstract void onAdded(KeyedValueRequest value);

    public abstract void onRemoved(KeyedValueRequest value);

    public abstract void onUpdated(KeyedValueRequest value);
}
