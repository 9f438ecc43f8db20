/*
 * An immutable record of one state-machine move: the source state, the destination state and the
 * trigger that causes it, with generic types for states and triggers. isSelfTransition compares
 * source and destination with equals.
 */
package obfuscated;

public class Transition<TState,TTrigger> {
    public final TState source;
    public final TState destination;
    public final TTrigger trigger;

    public Transition(final TState source, final TState destination,
               final TTrigger trigger) {
        this.source = source;
        this.destination = destination;
        this.trigger = trigger;
    }

    public TState getDestination() {
        return destination;
    }

    public TState getSource() {
        return source;
    }

    public TTrigger getTrigger() {
        return trigger;
    }

    public boolean isSelfTransition() {
        return getSource().equals(getDestination());
    }
}
