/*
 * Wraps the MSDC SDK app manager in a state machine, so that start and stop requests and the SDK's
 * asynchronous callbacks are handled one at a time. Every event is posted to the given Handler and
 * processed there by mMsdcFsm. The transition handlers call into the SDK to add or remove the
 * listener, initialize and terminate, and report upward through IMbmsMsdcListener. A start or stop
 * that arrives while initialization or termination is still pending is held in one of the two
 * *_REQUESTED states and acted on once the SDK confirms. Error callbacks set mIsErrorRecoverable,
 * and that value is passed to the listener when termination completes.
 */
package com.fenmezo.mbms.msdc;

import android.os.Handler;

import com.fenmezo.mbms.StateMachine;
import com.qualcomm.msdc.IMSDCAppManager;
import com.qualcomm.msdc.MSDCAppManager;
import com.qualcomm.msdc.controller.IMSDCAppManagerEventListener;
import com.qualcomm.msdc.object.MSDCAppManagerInitParams;

import obfuscated.PocLogger;

/**
 * This class represent the State Machine for dealing with the MSDC CRUDE SDK
 */

class MbmsMsdcAppManager implements IMSDCAppManagerEventListener
{
	/**
	 * Used as the tag for each log line here and as the name given to the state machine.
	 */
	static private final String TAG = "MbmsMsdcAppManager";

	/**
	 * Starts true. The SDK callbacks set it as soon as an error arrives, MsdcStartedHandler resets
	 * it, and DisabledHandler passes it to msdcAppManagerStopped.
	 */
	private boolean mIsErrorRecoverable;
	/**
	 * Called only from transition handlers, so the calls run on the handler thread.
	 */
	private final IMbmsMsdcListener mListener;
	/**
	 * The SDK app manager from MSDCAppManager.getInstance(). The handlers add and remove this
	 * object as its listener and also initialize and terminate it.
	 */
	private final IMSDCAppManager mAppManager;
	private final Handler mHandler;
	/**
	 * The same params object is reused for each initializeMSDC call, both on the first start and
	 * on a start deferred past termination.
	 */
	private final MSDCAppManagerInitParams mInitParams;
	/**
	 * Starts in DISABLED. Every process call in this class is posted to mHandler, so the machine
	 * is only driven from that thread.
	 */
	private final StateMachine<MsdcState> mMsdcFsm;

	/**
	 * Constructor
	 * 
	 * @param listener
	 *            listener to notify when a state change occurs
	 * @param handler
	 *            handler on which the state machine events are processed
	 */
	public MbmsMsdcAppManager(IMbmsMsdcListener listener, Handler handler)
	{
		PocLogger.logVerboseFormat(TAG, "MbmsMsdcAppManager()");
		
		mListener = listener;
		mHandler = handler;
		mAppManager = MSDCAppManager.getInstance();
		mInitParams = new MSDCAppManagerInitParams();
		mMsdcFsm = new StateMachine<MsdcState>(MsdcState.DISABLED, TAG);
		mIsErrorRecoverable = true;
		
		// The transitions are registered here, before start can post any event.
		initMsdcFsmTransitions();
	}

	/**
	 * This is the definition of the MSDC state machine.
	 */
	private void initMsdcFsmTransitions()
	{
		// @formatter:off
		mMsdcFsm.addTransition(MsdcState.DISABLED, StartMsdcEvent.class, new StartMsdcHandler(), MsdcState.WAIT_FOR_INITIALIZATION);
		// FAILURE is left only by a stop, which terminates the SDK.
		mMsdcFsm.addTransition(MsdcState.FAILURE, StopMsdcEvent.class, new StopMsdcHandler(), MsdcState.WAIT_FOR_TERMINATION);
		
		// Normal start: DISABLED goes to WAIT_FOR_INITIALIZATION on start, then to AVAILABLE once
		// the SDK confirms initialization.
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_INITIALIZATION, MsdcStartedEvent.class, new MsdcStartedHandler(), MsdcState.AVAILABLE);
		// A stop during initialization can't terminate yet. The request is remembered, and the SDK
		// is terminated as soon as the started confirmation arrives.
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_INITIALIZATION, StopMsdcEvent.class, StateMachine.DO_NOTHING, MsdcState.WAIT_FOR_INITIALIZATION_STOP_REQUESTED);
		// A failed initialization returns straight to DISABLED, removing the SDK listener and
		// reporting the error without calling terminate.
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_INITIALIZATION, MsdcErrorEvent.class, new DisabledHandlerOnError(), MsdcState.DISABLED);
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_INITIALIZATION_STOP_REQUESTED, MsdcErrorEvent.class, new DisabledHandlerOnError(), MsdcState.DISABLED);
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_INITIALIZATION_STOP_REQUESTED, MsdcStartedEvent.class, new StopMsdcHandler(), MsdcState.WAIT_FOR_TERMINATION);
		// A start that follows a pending stop cancels the stop and goes back to plain waiting.
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_INITIALIZATION_STOP_REQUESTED, StartMsdcEvent.class, StateMachine.DO_NOTHING, MsdcState.WAIT_FOR_INITIALIZATION);
		
		// In AVAILABLE, an error and unavailability both report an error and end in FAILURE.
		mMsdcFsm.addTransition(MsdcState.AVAILABLE, MsdcErrorEvent.class, new ReportOnErrorHandler(), MsdcState.FAILURE);
		mMsdcFsm.addTransition(MsdcState.AVAILABLE, MsdcUnavailableEvent.class, new ReportOnUnavailableHandler(), MsdcState.FAILURE);
		mMsdcFsm.addTransition(MsdcState.AVAILABLE, StopMsdcEvent.class, new StopMsdcHandler(), MsdcState.WAIT_FOR_TERMINATION);
		
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_TERMINATION, MsdcErrorEvent.class, new ReportOnErrorHandler(), MsdcState.FAILURE);
		// Termination confirmed: the SDK listener is removed and the listener is told the manager
		// stopped, along with the current recoverability flag.
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_TERMINATION, MsdcStoppedEvent.class, new DisabledHandler(), MsdcState.DISABLED);
		// A start during termination is deferred until the stopped confirmation. On this path the
		// SDK listener is never removed, so only initialization is repeated.
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_TERMINATION, StartMsdcEvent.class, StateMachine.DO_NOTHING, MsdcState.WAIT_FOR_TERMINATION_START_REQUESTED);
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_TERMINATION_START_REQUESTED, MsdcStoppedEvent.class, new StartRequestAfterTerminationHandler(), MsdcState.WAIT_FOR_INITIALIZATION);
		// A later stop cancels the deferred start.
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_TERMINATION_START_REQUESTED, StopMsdcEvent.class, StateMachine.DO_NOTHING, MsdcState.WAIT_FOR_TERMINATION);
		mMsdcFsm.addTransition(MsdcState.WAIT_FOR_TERMINATION_START_REQUESTED, MsdcErrorEvent.class, new ReportOnErrorHandler(), MsdcState.FAILURE);
		// @formatter:on
	}

	public enum MsdcState
	{
		DISABLED, WAIT_FOR_INITIALIZATION, AVAILABLE, WAIT_FOR_TERMINATION, WAIT_FOR_INITIALIZATION_STOP_REQUESTED, WAIT_FOR_TERMINATION_START_REQUESTED, FAILURE
	}

	/**
	 * Classifies an SDK error code. The five codes listed (the same ones getErrorString names)
	 * give BLOCK, and any other code gives RECOVER.
	 */
	private MsdcError msdcErrorHandlingType(int msdcError)
	{
		switch (msdcError)
		{
		// Errors after which the MSDC cannot be used
		case 10002:
		case 10022:
		case 10020:
		case 10021:
		case 10000:
			return MsdcError.BLOCK;
		default:
			return MsdcError.RECOVER;
		}
	}

	/**
	 * This method is called by the MSDC when its initialization is confirmed.
	 */
	@Override
	public void initializeMSDCConfirmation()
	{
		PocLogger.logVerboseFormat(TAG, "initializeMSDCConfirmation");
		// Moves the confirmation from the SDK's calling thread onto the handler thread, where the
		// state machine runs.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mMsdcFsm.process(new MsdcStartedEvent());
			}
		});
	}

	/**
	 * This method is called by the MSDC when there is a transition to the
	 * available state.
	 */
	@Override
	public void msdcAvailableNotification(final int availableCode, Object object)
	{
		PocLogger.logVerboseFormat(TAG, "msdcAvailableNotification: " + availableCode);
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mMsdcFsm.process(new MsdcAvailableEvent());
			}
		});
	}

	/**
	 * This method is called by the MSDC when there is a MSDC error
	 * notification.
	 */
	@Override
	public void msdcError(final int errorCode, String errorMessage)
	{
		// Both branches post the same MsdcErrorEvent and differ only in the flag. The flag is set
		// at once on the calling thread, before the posted event is processed. For example, code
		// 10000 gives BLOCK and sets the flag to false, so a later termination reports
		// stopped(false).
		String handling;
		switch (msdcErrorHandlingType(errorCode))
		{
		case BLOCK:
			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					// The event carries this object so an error handler can remove it from the
					// SDK's listeners.
					mMsdcFsm.process(new MsdcErrorEvent(MbmsMsdcAppManager.this, errorCode));
				}
			});
			handling = "blocking";
			mIsErrorRecoverable = false;
			break;
		case RECOVER:
			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					mMsdcFsm.process(new MsdcErrorEvent(MbmsMsdcAppManager.this, errorCode));
				}
			});
			handling = "recoverable";
			mIsErrorRecoverable = true;
			break;
		default:
			handling = "ignoring";
			mIsErrorRecoverable = true;
			// Do ignore the error
			break;
		}
		PocLogger.logVerboseFormat(TAG, "msdcError: " + errorMessage + " (" + errorCode + "), " + handling);
	}

	/**
	 * This method is called by the MSDC when there is a transition to the
	 * unavailable state.
	 */
	@Override
	public void msdcUnavailableNotification(int unavailableCode)
	{
		PocLogger.logVerboseFormat(TAG, "msdcUnavailableNotification: " + unavailableCode);
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mMsdcFsm.process(new MsdcUnavailableEvent());
			}
		});
		// Unavailability counts as recoverable, so the stop that follows may lead the client to
		// restart.
		mIsErrorRecoverable = true;
	}

	/**
	 * This method is called by the MSDC when it is terminated.
	 */
	@Override
	public void terminateMSDCConfirmation()
	{
		PocLogger.logVerboseFormat(TAG, "terminateMSDCConfirmation");
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The event carries this object so DisabledHandler can remove it from the SDK.
				mMsdcFsm.process(new MsdcStoppedEvent(MbmsMsdcAppManager.this));
			}
		});
	}

	/**
	 * Returns a human-readable error string.
	 *
	 * @param errorCode
	 * @return String
	 */
	private String getErrorString(int errorCode)
	{
		// Gives fixed messages for the five BLOCK codes and a generic form for the rest; for
		// example, 42 gives "Error(42)".
		String ret = null;
		switch (errorCode)
		{
		case 10002:
			ret = "Middleware incompatible";
			break;
		case 10022:
			ret = "Permissions not granted";
			break;
		case 10020:
			ret = "Middleware not installed";
			break;
		case 10021:
			ret = "Network carrier disabled";
			break;
		case 10000:
			ret = "Unable to initialize";
			break;
		default:
			ret = "Error(" + errorCode + ")";
			break;
		}
		return ret;
	}

	/**
	 * This method is called by the MSDC when an E911 indication is received.
	 */
	@Override
	public void e911Indication(int indication)
	{
		// Only logged; no event is raised.
		PocLogger.logVerboseFormat(TAG, "e911Indication: " + indication);
	}

	/**
	 * This method is called by the MSDC when a warning is received.
	 */
	@Override
	public void msdcWarning(int warningCode, String warningMessage)
	{
		PocLogger.logTraceFormat(TAG, "msdcWarning: " + warningMessage);
	}

	/**
	 * This method opens the MSDC and registers the listener.
	 */
	public void start()
	{
		// Only posts the event. Initialization happens in StartMsdcHandler, or is deferred,
		// depending on the state when the event is processed.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mMsdcFsm.process(new StartMsdcEvent(MbmsMsdcAppManager.this));
			}
		});
	}

	/**
	 * This method closes the MSDC and de-registers the listener.
	 */
	public void stop()
	{
		// Only posts the event. The effect depends on the state: terminate, defer, or cancel a
		// deferred start.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mMsdcFsm.process(new StopMsdcEvent());
			}
		});
	}

	public enum MsdcError
	{
		RECOVER, BLOCK, IGNORE
	}

	/**
	 * Base class for the events that carry the SDK listener to add or remove.
	 */
	static public class EventWithListener implements StateMachine.Event
	{
		private final IMSDCAppManagerEventListener mListener;

		public EventWithListener(IMSDCAppManagerEventListener listener)
		{
			mListener = listener;
		}

		public IMSDCAppManagerEventListener getListener()
		{
			return mListener;
		}
	}

	static public class StartMsdcEvent extends EventWithListener
	{
		public StartMsdcEvent(IMSDCAppManagerEventListener listener)
		{
			super(listener);
		}
	}

	static public class StopMsdcEvent implements StateMachine.Event
	{}

	static public class MsdcStartedEvent implements StateMachine.Event
	{}

	static public class MsdcAvailableEvent implements StateMachine.Event
	{}

	static public class MsdcUnavailableEvent implements StateMachine.Event
	{}

	static public class MsdcStoppedEvent extends EventWithListener
	{
		public MsdcStoppedEvent(IMSDCAppManagerEventListener listener)
		{
			super(listener);
		}
	}

	static public class MsdcErrorEvent extends EventWithListener
	{
		private final int mErrorCode;

		public MsdcErrorEvent(IMSDCAppManagerEventListener listener, int amErrorCode)
		{
			super(listener);
			mErrorCode = amErrorCode;
		}

		public int getErrorCode()
		{
			return mErrorCode;
		}
	}

	/**
	 * Adds the listener before initializing, so that the initializeMSDCConfirmation callback has a
	 * listener to reach.
	 */
	public class StartMsdcHandler implements StateMachine.EventHandler<StartMsdcEvent>
	{
		@Override
		public void process(StartMsdcEvent event)
		{
			PocLogger.logVerboseFormat(TAG, "StartMsdcHandler()");
			mAppManager.addMSDCEventListener(event.getListener());
			mAppManager.initializeMSDC(mInitParams);
		}
	}

	/**
	 * Typed on Event because it serves both StopMsdcEvent in FAILURE and AVAILABLE and
	 * MsdcStartedEvent after a deferred stop.
	 */
	public class StopMsdcHandler implements StateMachine.EventHandler<StateMachine.Event>
	{
		@Override
		public void process(StateMachine.Event event)
		{
			PocLogger.logVerboseFormat(TAG, "StopMsdcHandler()");
			mAppManager.terminateMSDC();
		}
	}

	/**
	 * The client reacts to the started notice by starting its network and group-call services. The
	 * flag is reset here so that an earlier blocking error no longer counts.
	 */
	public class MsdcStartedHandler implements StateMachine.EventHandler<MsdcStartedEvent>
	{
		@Override
		public void process(MsdcStartedEvent event)
		{
			PocLogger.logVerboseFormat(TAG, "MsdcStartedHandler()");
			mListener.msdcAppManagerStarted();
			mIsErrorRecoverable = true;
		}
	}

	/**
	 * Reports a fixed message. The client reacts by stopping, which leads from FAILURE to
	 * termination.
	 */
	public class ReportOnUnavailableHandler implements StateMachine.EventHandler<StateMachine.Event>
	{
		@Override
		public void process(StateMachine.Event event)
		{
			PocLogger.logVerboseFormat(TAG, "ReportOnUnavailableHandler()");
			mListener.msdcAppManagerError("MSDC Unavailable");
		}
	}

	public class ReportOnErrorHandler implements StateMachine.EventHandler<MsdcErrorEvent>
	{
		@Override
		public void process(MsdcErrorEvent event)
		{
			PocLogger.logVerboseFormat(TAG, "ReportOnErrorHandler()");
			mListener.msdcAppManagerError(getErrorString(event.getErrorCode()));
		}
	}

	/**
	 * Runs when a start was requested during termination. The listener added by the earlier start
	 * is still registered, so only initialization is repeated.
	 */
	public class StartRequestAfterTerminationHandler implements StateMachine.EventHandler<MsdcStoppedEvent>
	{
		@Override
		public void process(MsdcStoppedEvent event)
		{
			PocLogger.logVerboseFormat(TAG, "StartRequestAfterTerminationHandler");
			mAppManager.initializeMSDC(mInitParams);
		}
	}

	/**
	 * Ends a normal termination. The stopped notice carries the recoverability flag, which the
	 * client uses to decide whether to restart.
	 */
	public class DisabledHandler implements StateMachine.EventHandler<EventWithListener>
	{
		@Override
		public void process(EventWithListener event)
		{
			PocLogger.logVerboseFormat(TAG, "DisabledHandler");
			mAppManager.removeMSDCEventListener(event.getListener());
			mListener.msdcAppManagerStopped(mIsErrorRecoverable);
		}
	}

	/**
	 * Used when initialization fails. It reports an error instead of a stop, so no
	 * msdcAppManagerStopped call follows from this path.
	 */
	public class DisabledHandlerOnError implements StateMachine.EventHandler<MsdcErrorEvent>
	{
		@Override
		public void process(MsdcErrorEvent event)
		{
			PocLogger.logVerboseFormat(TAG, "DisabledHandlerOnError");
			mAppManager.removeMSDCEventListener(event.getListener());
			mListener.msdcAppManagerError(getErrorString(event.getErrorCode()));
		}
	}
}
