package obfuscated;

/**
 * An empty class that has no meaning.
 */
public final class EmptyHolder4 {}
