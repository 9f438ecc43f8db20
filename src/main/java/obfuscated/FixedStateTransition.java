package obfuscated;
import com.github.oxo42.stateless4j.OutVar;
import com.github.oxo42.stateless4j.delegates.FuncBoolean;

/** Represents a fixed transition to a destination State. */
public class FixedStateTransition<TState, TTrigger> extends StateTransition<TState, TTrigger> {

  public final TState destinationState;

  public FixedStateTransition(
      TTrigger trigger, TState destinationState, FuncBoolean config) {
    super(trigger, config);
    this.destinationState = destinationState;
  }

  /**
   * @param handler The action handler
   * @return Whether the transition was executed
   */
  @Override
  public boolean execute(TState currentState, Object[] transitionArgs, OutVar<TState> handler) {
      handler.set(destinationState);
      return true;
  }
}
