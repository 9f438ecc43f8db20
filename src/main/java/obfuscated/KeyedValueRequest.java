/*
 * Event that carries a key and an optional value, tied to an IdentifiedEntry source.
 */
package obfuscated;

public class KeyedValueRequest
    extends SourceEvent
{
    public String key;
    public Object value;

    public KeyedValueRequest(IdentifiedEntry source, String key, Object value)
    {
        this(source, key);
        this.value = value;
    }

    /**
     * Package-private; value stays null.
     */
    KeyedValueRequest(IdentifiedEntry source, String key)
    {
        super(source);
        this.key = key;
    }
}
