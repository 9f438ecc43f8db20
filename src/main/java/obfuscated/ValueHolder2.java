/*
 * Declares an empty generic class with type parameter D and no members.
 */
package obfuscated;

public class ValueHolder2<D> {}
