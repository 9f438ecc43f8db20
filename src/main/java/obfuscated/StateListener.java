/*
 * Listener whose onPocStarted and onPocStopped each receive a SourceEvent.
 */
package obfuscated;

import java.util.EventListener;

public interface StateListener extends EventListener
{

    public abstract void onPocStarted(SourceEvent sourceevent);

    public abstract void onPocStopped(SourceEvent sourceevent);
}
