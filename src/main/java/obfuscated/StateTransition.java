package obfuscated;
import com.github.oxo42.stateless4j.OutVar;
import com.github.oxo42.stateless4j.delegates.FuncBoolean;

/**
 * A transition fired by a trigger and guarded by a condition.
 */
public abstract class StateTransition<TState, TTrigger> {
   public final TTrigger trigger;
   public final FuncBoolean guard;

   /**
    * The guard must be non-null, because evaluateGuard calls it without a check.
    */
   public StateTransition(TTrigger trigger, FuncBoolean guard) {
      this.trigger = trigger;
      this.guard = guard;
   }

   public TTrigger getTrigger() {
      return trigger;
   }

   /**
    * Executes the transition.
    * @param fromState the starting state
    * @param input custom input
    * @param stateHolder class holding state
    */
   public abstract boolean execute(TState fromState, Object[] input, OutVar<TState> stateHolder);

   /**
    * Evaluates the guard of the transition.
    * @return the result of the guard
    */
   public boolean evaluateGuard() {
      return this.guard.call();
   }
}
