/*
 * Wraps an IdentifiedEntry as the EventObject source; EventObject rejects a null source with
 * IllegalArgumentException.
 */
package obfuscated;

import java.util.EventObject;

public class SourceEvent extends EventObject
{
	public SourceEvent(final IdentifiedEntry source)
    {
        super(source);
    }
}
