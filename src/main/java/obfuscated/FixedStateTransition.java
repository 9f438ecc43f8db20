package obfuscated;

/** Represents a fixed transition to a destination State. */
public class FixedStateTransition<TState, TTrigger> extends StateTransition<TState, TTrigger> {

  public final TState destinationState;

  public FixedStateTransition(
      TTrigger trigger, TState destinationState, TransitionConfig config) {
    super(trigger, config);
    this.destinationState = destinationState;
  }

  /**
   * @param handler The action handler
   * @return Whether the transition was executed
   */
  @Override
  public boolean execute(TState currentState, Object[] transitionArgs, TransitionHandler<TState> handler) {
      handler.setState(destinationState);
      return true;
  }
}
