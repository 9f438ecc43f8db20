/*
 * Base for trigger handlers that checks call arguments against argTypes through
 * ParameterConversion.validate; the null-args check never runs because assertionsOff is fixed at
 * true.
 */
package obfuscated;
import com.github.oxo42.stateless4j.conversion.ParameterConversion;

/** Base class with handler code shared by subclasses. */
public abstract class TriggerHandler<TState, TTrigger> {
    private static final boolean assertionsOff = true;
    public Class<?>[] argTypes;

    public void validateArgs (Object[] args) {
        if (!assertionsOff)
            if (args != null)
            {}
            else throw new AssertionError("args is null");
        ParameterConversion.validate(args, argTypes);
    }
}
