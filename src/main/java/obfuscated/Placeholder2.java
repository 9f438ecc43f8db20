package obfuscated;

/**
 * Empty class without any members.
 */
public final class Placeholder2 {
}
