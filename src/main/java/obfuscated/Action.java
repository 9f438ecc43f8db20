/*
 * Abstract unit of work; each subclass supplies what execute does.
 */
package obfuscated;

public abstract class Action
{
    public abstract void execute();
}
