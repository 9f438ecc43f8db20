/*
 * Listener contract for receiving state and event updates as SourceEvent objects.
 */
package obfuscated;

import java.util.EventListener;

public interface PlatformStateListener extends EventListener {
    void onStateUpdate(SourceEvent event);
    void onEventUpdate(SourceEvent event);
}
