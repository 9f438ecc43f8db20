/*
 * An empty final class with no fields, methods or behavior.
 */
package obfuscated;

public final class EmptyHolder2
{
}
