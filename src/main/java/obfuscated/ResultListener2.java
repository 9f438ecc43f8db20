/*
 * Listener with one callback per connection event (connected, suspended, failed, retry, cancelled,
 * disconnected), each given an Event.
 */
package obfuscated;

public interface ResultListener2
        extends ListenerBase
{
    void onConnected(Event event);
    void onSuspended(Event event);
    void onFailed(Event event);
    void onRetry(Event event);
    void onCancelled(Event event);
    void onDisconnected(Event event);
}
