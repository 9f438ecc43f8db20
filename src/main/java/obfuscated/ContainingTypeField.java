/*
 * Empty generic base type parameterized by a Message2 subtype and a value type.
 */
package obfuscated;

public abstract class ContainingTypeField<ContainingType extends Message2, Type>
{
}
