/*
 * Generic state machine keyed by an enum. addTransition registers, for a state and an event class,
 * a handler and the next state. process queues each event under a mutex, drains the queue to
 * advance the current state in order, then runs the matching handlers after releasing the lock.
 * Unregistered events leave the state unchanged.
 */
package com.fenmezo.mbms;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import obfuscated.PocLogger;

public class StateMachine<S extends Enum<S>>
{
	/**
	 * Pairs the state to move to with deferred work that runs the handler.
	 */
	public static final class RunnableState
	{
		public final State      state;
		public final Runnable   processState;

		public RunnableState(State state, Runnable processState)
		{
			this.state = state;
			this.processState = processState;
		}
	}

	/**
	 * Handler for transitions that only change state.
	 */
	public static class DoNothingHandler implements EventHandler<Event>
	{
		@Override
		public void process(Event event) { }
	}

	/**
	 * Looks up handlers by the event's exact runtime class, so a subclass of a registered event
	 * type finds no handler.
	 */
	public static class State
	{
		public final String mName;
		private final Map<Class<?>, StateMachine.EventHandler<?>> mHandlerMap = new HashMap<Class<?>, StateMachine.EventHandler<?>>();
		private final Map<Class<?>, State>      mNextStateMap = new HashMap<Class<?>, State>();
		private final String                    mLogTag;

		public State(String name, String logTag)
		{
			mName = name;
			mLogTag = logTag;
		}

		@SuppressWarnings("unchecked")
		public <T extends Event> RunnableState evaluateRunnableState(final T event)
		{
			final StateMachine.EventHandler<T> handler = (StateMachine.EventHandler<T>)(mHandlerMap.get(event.getClass()));
			// No handler means the state is kept and a no-op Runnable is returned.
			if (handler == null)
			{
				PocLogger.log(mLogTag, "Unexpected event '" + event.getClass().getSimpleName() + "' in state '" + mName + "'");
				return new RunnableState(this, new Runnable() {@Override public void run() { } });
			}

			final State nextState = mNextStateMap.get(event.getClass());
			if (!mName.equals(nextState.mName))
			{
				PocLogger.log(mLogTag, event.getClass().getSimpleName() + " >>> " + mName + " >>> " + nextState.mName);
			}
			else
			{
				PocLogger.log(mLogTag, event.getClass().getSimpleName());
			}

			return new RunnableState(nextState, new Runnable() {@Override public void run() { handler.process(event); } });
		}

		/**
		 * Registering the same type again replaces both its handler and its target.
		 */
		public <T extends Event> void registerHandler(Class<? extends Event> type, StateMachine.EventHandler<T> handler, State nextState)
		{
			mHandlerMap.put(type, handler);
			mNextStateMap.put(type, nextState);
		}
	}

	public interface Event {}
	public interface EventHandler<T extends Event> { void process(T event); }

	/**
	 * Guards mCurrentState, the event queue and the state map.
	 */
	private final Object            mMutex = new Object();
	private State                   mCurrentState;
	private boolean                 mIsAlreadyProcessing = false;
	private final Queue<Event> 		mEventQueue = new LinkedList<Event>();
	private final S                 mInitialState;
	private final Map<S, State>     mStateMap = new HashMap<S, State>();
	private final String            mLogTag;

	@SuppressWarnings("rawtypes")
	public static final DoNothingHandler DO_NOTHING = new DoNothingHandler();

	public StateMachine(S initialState, String logTag)
	{
		mInitialState = initialState;
		mLogTag = logTag;
	}

	/**
	 * Each event is evaluated against the state left by the previous one. While no current state
	 * exists, events are dropped without a Runnable.
	 */
	private Queue<Runnable> processEvents()
	{
		Queue<Runnable> running = new LinkedList<Runnable>();
		while (!mEventQueue.isEmpty())
		{
			if (mCurrentState != null)
			{
				@SuppressWarnings("rawtypes")
				StateMachine.RunnableState runnableState = mCurrentState.evaluateRunnableState(mEventQueue.peek());
				mCurrentState = runnableState.state;
				running.add(runnableState.processState);
			}
			mEventQueue.remove();
		}
		return running;
	}

	public void addTransition(S currentState, Class<? extends Event> eventType, EventHandler<? extends Event> handler, S nextState)
	{
		StateMachine.State currentSm;
		StateMachine.State nextSm;

		synchronized (mMutex)
		{
			if (!mStateMap.containsKey(currentState))      mStateMap.put(currentState, new StateMachine.State(currentState.toString(), mLogTag));
			// The current state is set by the first transition added from the initial state.
			if (mCurrentState == null && currentState.equals(mInitialState)) mCurrentState = mStateMap.get(currentState);
			if (!mStateMap.containsKey(nextState))         mStateMap.put(nextState,    new StateMachine.State(nextState.toString(),    mLogTag));

			currentSm = mStateMap.get(currentState);
			nextSm    = mStateMap.get(nextState);
		}
		currentSm.registerHandler(eventType, handler, nextSm);
	}

	/**
	 * Reverse lookup by identity; falls back to the initial state when no current state is set.
	 */
	public S getState()
	{
		synchronized (mMutex)
		{
			if (mStateMap.containsValue(mCurrentState))
			{
				for (Map.Entry<S, State> entry : mStateMap.entrySet())
				{
					if (entry.getValue() == mCurrentState)
					{
						return entry.getKey();
					}
				}
			}
		}
		return mInitialState;
	}

	public <T extends Event> void process(T event)
	{
		Collection<Runnable> running = new LinkedList<Runnable>();
		synchronized (mMutex)
		{
			mEventQueue.add(event);
			if (!mIsAlreadyProcessing)
			{
				mIsAlreadyProcessing = true;
				// The state has advanced before any handler runs; handlers run afterwards, outside
				// the lock, in queue order, on the caller's thread.
				running = processEvents();
				mIsAlreadyProcessing = false;
			}
		}

		for (Runnable processState : running) { processState.run(); }
	}
}
