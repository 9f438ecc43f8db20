package obfuscated;

final public class EmptyMarker
{
}
