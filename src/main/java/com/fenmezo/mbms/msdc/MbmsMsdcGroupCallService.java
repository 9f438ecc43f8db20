/*
 * Wraps the group call controller obtained from MSDCAppManager and turns its callbacks and this
 * class's own public requests into events for a single state machine. Every public method and
 * every controller callback posts a runnable to mHandler, and each state-machine step, along with
 * each change to the per-call map, runs inside such a runnable. The machine first gates everything
 * on the group service lifecycle: DISABLED, then WAIT_FOR_INITIALIZATION, then AVAILABLE. Inside
 * AVAILABLE, the handlers track each call by its tmgi in mGcMap and report outcomes through
 * IMbmsMsdcListener. start() must come before any call request, and stop() tears the service down
 * and clears every call entry.
 */
package com.fenmezo.mbms.msdc;

import static com.fenmezo.mbms.StateMachine.DO_NOTHING;

import android.os.Handler;

import com.fenmezo.mbms.StateMachine;
import com.fenmezo.mbms.StateMachine.Event;
import com.fenmezo.mbms.StateMachine.EventHandler;
import com.qualcomm.ltebc.aidl.GroupItem;
import com.qualcomm.msdc.MSDCAppManager;
import com.qualcomm.msdc.controller.IMSDCGroupCallController;
import com.qualcomm.msdc.controller.IMSDCGroupCallControllerEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuscated.PocLogger;

class MbmsMsdcGroupCallService implements IMSDCGroupCallControllerEventListener {
	private static final String LOG_TAG = "MbmsMsdcGroupCallService";

	/**
	 * Lifecycle of the group service as a whole; this is the state type of mGsFsm.
	 */
	public static enum GsState {
		DISABLED,
		WAIT_FOR_INITIALIZATION,
		AVAILABLE
	}
	
	/**
	 * Per-call state stored in mGcMap; a tmgi with no entry means no call is known for it.
	 */
	public static enum GcState {
		STARTING,
		STARTED,
		STALLED,
		STOPPING
	}
	
	/**
	 * The event classes below have private constructors, so only this class can create them; the
	 * ones carrying a tmgi identify which call in mGcMap they target.
	 */
	public static class StartGroupServiceEvent implements Event {
		private StartGroupServiceEvent() {}
	}
	
	public static class StopGroupServiceEvent implements Event {
		private StopGroupServiceEvent() {}
	}
	
	public static class GroupServiceStartedEvent implements Event {
		private GroupServiceStartedEvent() {}
	}
	
	public static class GroupServiceErrorEvent implements Event {
		private GroupServiceErrorEvent() {}
	}
	
	/**
	 * Carries only the interface name; the index that arrives with the callback is logged and then
	 * dropped.
	 */
	public static class GroupServiceInterfaceEvent implements Event {
		private final String mName;
 
		public GroupServiceInterfaceEvent(String name) {
			mName = name;
		}

		public String getName() {
			return mName;
		}
	}
	
	public static class SaiListUpdateEvent implements Event {
		private final List<Integer> mSaiList;

		public SaiListUpdateEvent(List<Integer> saiList) {
			mSaiList = saiList;
		}

		public List<Integer> getSaiList() {
			return mSaiList;
		}
	}

	/**
	 * Holds one SAI, which StartGroupCallHandler wraps into a one-element list for the controller.
	 */
	public static class StartGroupCallEvent implements Event {
		private final long mTmgi;
	
		private final int mSai;

 		public StartGroupCallEvent(long tmgi, int sai) {
 			mTmgi = tmgi;
 			mSai = sai;
 		}

  		public int getSai() {
 			return mSai;
 		}
 
  		public long getTmgi() {
 			return mTmgi;
 		}
	}
	
	public static class StopGroupCallEvent implements Event {
		private final long mTmgi;

 		public StopGroupCallEvent(long tmgi) {
 			mTmgi = tmgi;
 		}

   		public long getTmgi() {
 			return mTmgi;
 		}
	}

	public static class GroupCallStartedEvent implements Event {
		private final long mTmgi;

 		public GroupCallStartedEvent(long tmgi) {
 			mTmgi = tmgi;
 		}

   		public long getTmgi() {
 			return mTmgi;
 		}
	}
	
	public static class GroupCallStoppedEvent implements Event {
		private final long mTmgi;

 		public GroupCallStoppedEvent(long tmgi) {
 			mTmgi = tmgi;
 		}

   		public long getTmgi() {
 			return mTmgi;
 		}
	}
	
	public static class GroupCallStalledEvent implements Event {
		private final long mTmgi;

 		public GroupCallStalledEvent(long tmgi) {
 			mTmgi = tmgi;
 		}

   		public long getTmgi() {
 			return mTmgi;
 		}
	}
	
	public static class GroupCallErrorEvent implements Event {
		private final long mTmgi;

 		public GroupCallErrorEvent(long tmgi) {
 			mTmgi = tmgi;
 		}

   		public long getTmgi() {
 			return mTmgi;
 		}
	}

	private final IMSDCGroupCallController mGroupCallController;
	private final Handler mHandler;
	private final IMbmsMsdcListener mListener;
	/**
	 * Passed to every startGroupCallService call; the shown code creates it but never adds to it.
	 */
	private final List<Integer> mFreqList;

	/**
	 * Keyed by tmgi. Entries are created only by StartGroupCallHandler and removed by the stopped
	 * handler, the error handler and the group-service start and stop handlers.
	 */
	private final Map<Long, GcState> mGcMap;
	
	/**
	 * Starts in DISABLED, so StartGroupServiceEvent is the only event with a registered transition
	 * until start() has run.
	 */
	private final StateMachine<GsState> mGsFsm;
		
	public MbmsMsdcGroupCallService(IMbmsMsdcListener listener, Handler handler) {
		PocLogger.logVerbose(LOG_TAG, "MbmsMsdcGroupCallService()");
		mListener = listener;
		mHandler = handler;
		mGroupCallController = MSDCAppManager.getInstance().getGroupCallController();
		mFreqList = new ArrayList<Integer>();
		
		mGsFsm = new StateMachine<GsState>(GsState.DISABLED, LOG_TAG);
		
		mGcMap = new HashMap<Long, GcState>();
		
		// Transitions must be registered before any posted runnable calls mGsFsm.process.
		initGsFsmTransitions();
	}
	
	/**
	 * Each row maps a (state, event class) pair to a handler and a next state. Every per-call
	 * event loops AVAILABLE back to AVAILABLE, so per-call progress lives in mGcMap, not in
	 * mGsFsm.
	 */
	private void initGsFsmTransitions() {
	  	mGsFsm.addTransition(GsState.DISABLED, StartGroupServiceEvent.class, new StartGroupServiceHandler(), GsState.WAIT_FOR_INITIALIZATION);

	 	// The initialize confirmation needs no work beyond the state change, which opens up the
	 	// per-call transitions.
	 	mGsFsm.addTransition(GsState.WAIT_FOR_INITIALIZATION, GroupServiceStartedEvent.class, DO_NOTHING, GsState.AVAILABLE);
	  	mGsFsm.addTransition(GsState.WAIT_FOR_INITIALIZATION, GroupServiceErrorEvent.class, new GroupServiceErrorHandler(), GsState.DISABLED);
	  	// Stopping while initialization is still pending also terminates the controller service
	  	// and returns to DISABLED.
	  	mGsFsm.addTransition(GsState.WAIT_FOR_INITIALIZATION, StopGroupServiceEvent.class, new StopGroupServiceHandler(), GsState.DISABLED);

	  	mGsFsm.addTransition(GsState.AVAILABLE, StopGroupServiceEvent.class, new StopGroupServiceHandler(), GsState.DISABLED);
	 	mGsFsm.addTransition(GsState.AVAILABLE, GroupServiceInterfaceEvent.class, new GroupServiceInterfaceHandler(), GsState.AVAILABLE);
		mGsFsm.addTransition(GsState.AVAILABLE, SaiListUpdateEvent.class, new SaiListUpdateHandler(), GsState.AVAILABLE);
	  	mGsFsm.addTransition(GsState.AVAILABLE, StartGroupCallEvent.class, new StartGroupCallHandler(), GsState.AVAILABLE);
	  	mGsFsm.addTransition(GsState.AVAILABLE, GroupCallStartedEvent.class, new GroupCallStartedHandler(), GsState.AVAILABLE);
	  	mGsFsm.addTransition(GsState.AVAILABLE, StopGroupCallEvent.class, new StopGroupCallHandler(), GsState.AVAILABLE);
	  	mGsFsm.addTransition(GsState.AVAILABLE, GroupCallStoppedEvent.class, new GroupCallStoppedHandler(), GsState.AVAILABLE);
	  	mGsFsm.addTransition(GsState.AVAILABLE, GroupCallStalledEvent.class, new GroupCallStalledHandler(), GsState.AVAILABLE);
	    mGsFsm.addTransition(GsState.AVAILABLE, GroupCallErrorEvent.class, new GroupCallErrorHandler(), GsState.AVAILABLE);
	}
	
	/**
	 * Asks the controller to initialize; the confirmation comes back later through
	 * groupCallServiceInitializeConfirmation.
	 */
	public class StartGroupServiceHandler implements EventHandler<StartGroupServiceEvent> {
		private StartGroupServiceHandler() {}

		@Override
		public void process(StartGroupServiceEvent event) {
			PocLogger.logVerbose(LOG_TAG, "StartGroupServiceHandler()");
			mGroupCallController.initializeGroupCallService();
			// Drops any call entries left from an earlier session so that new start requests are
			// not ignored as busy.
			mGcMap.clear();
		}
	}
	
	/**
	 * Typed on Event because the same instance type serves both the WAIT_FOR_INITIALIZATION and
	 * AVAILABLE stop transitions.
	 */
	public class StopGroupServiceHandler implements EventHandler<Event> {
		private StopGroupServiceHandler() {}

		@Override
		public void process(Event event) {
			PocLogger.logVerbose(LOG_TAG, "StopGroupServiceHandler()");
			// Entries are cleared without any stopped notice to the listener for the calls they
			// held.
			mGcMap.clear();
			mGroupCallController.terminateGroupCallService();
		}
	}

	public class GroupServiceErrorHandler implements EventHandler<GroupServiceErrorEvent> {
		private GroupServiceErrorHandler() {}

		@Override
		public void process(GroupServiceErrorEvent event) {
			PocLogger.logVerbose(LOG_TAG, "GroupServiceErrorHandler()");
			mGroupCallController.terminateGroupCallService();
			// The listener is told only after the controller service is terminated; the machine
			// then returns to DISABLED.
			mListener.msdcGroupServiceError();
		}
	}
	
	public class GroupServiceInterfaceHandler implements EventHandler<GroupServiceInterfaceEvent> {
		private GroupServiceInterfaceHandler() {}

		@Override
		public void process(GroupServiceInterfaceEvent event) {
			PocLogger.logVerbose(LOG_TAG, "GroupServiceInterfaceHandler()");
			mListener.msdcGroupServiceInterface(event.getName());
		}
	}
	
	public class SaiListUpdateHandler implements EventHandler<SaiListUpdateEvent> {
		private SaiListUpdateHandler() {}

		@Override
		public void process(SaiListUpdateEvent event) {
			PocLogger.logVerbose(LOG_TAG, "SaiListUpdateHandler()");
			mListener.msdcSaiList(event.getSaiList());
		}
	}

	/**
	 * A start goes through only when the tmgi has no entry. A second start for a call that is
	 * STARTING, STARTED, STALLED or STOPPING is logged and dropped.
	 */
	public class StartGroupCallHandler implements EventHandler<StartGroupCallEvent> {
		private StartGroupCallHandler() {}

		@Override
		public void process(StartGroupCallEvent event) {
			long tmgi = event.getTmgi();
			GcState gcState = mGcMap.get(tmgi);
			if (gcState == null) {
				PocLogger.logVerbose(LOG_TAG, "StartGroupCallHandler(): tmgi=" + tmgi);
		      	// Autoboxes the single int into a List<Integer>, so an sai of 5 becomes [5].
		      	List<Integer> saiList = Arrays.asList(event.getSai());
				// The entry is written before the controller call so that a later started, stalled
				// or error event for this tmgi finds it.
				mGcMap.put(tmgi, GcState.STARTING);
		     	mGroupCallController.startGroupCallService(tmgi, saiList, mFreqList);
			} else {
				PocLogger.logVerbose(LOG_TAG, "StartGroupCallHandler(): Ignore (Call Busy)");
			}
		}
	}
	
	/**
	 * A stop request is sent to the controller only from STARTED or STALLED. From STARTING or
	 * STOPPING it is ignored.
	 */
	public class StopGroupCallHandler implements EventHandler<StopGroupCallEvent> {
		private StopGroupCallHandler() {}

		@Override
		public void process(StopGroupCallEvent event) {
			long tmgi = event.getTmgi();
			GcState gcState = mGcMap.get(tmgi);
			if (gcState != null) {
				PocLogger.logVerbose(LOG_TAG, "StopGroupCallHandler(): tmgi=" + tmgi + ", state=" + gcState.name());

				if ((gcState == GcState.STARTED) || (gcState == GcState.STALLED)) {
					mGcMap.put(tmgi, GcState.STOPPING);
					mGroupCallController.stopGroupCallService(tmgi);
				} else {
					PocLogger.logVerbose(LOG_TAG, "StopGroupCallHandler(): Ignore");
				}
			} else {
				// With no entry there is nothing to stop, so the listener is answered at once; a
				// stop for an unknown tmgi still yields msdcGroupCallStopped.
				mListener.msdcGroupCallStopped(tmgi);
			}
		}
	}

	/**
	 * Moves STARTING or STALLED to STARTED and notifies the listener, so a stalled call that
	 * resumes reports started again. A started event during STOPPING is ignored, and one for an
	 * unknown tmgi is dropped silently.
	 */
	public class GroupCallStartedHandler implements EventHandler<GroupCallStartedEvent> {
		private GroupCallStartedHandler() {}

		@Override
		public void process(GroupCallStartedEvent event) {
			long tmgi = event.getTmgi();
			GcState gcState = mGcMap.get(tmgi);

			if (gcState != null) {
				PocLogger.logVerbose(LOG_TAG, "GroupCallStartedHandler(): tmgi=" + tmgi + ", state=" + gcState.name());
		
				if ((gcState == GcState.STARTING) || (gcState == GcState.STALLED)) {
					mGcMap.put(tmgi, GcState.STARTED);
					mListener.msdcGroupCallStarted(tmgi);
				} else {
					PocLogger.logVerbose(LOG_TAG, "GroupCallStartedHandler(): Ignore");
				}
			}
		}
	}

	/**
	 * Completes both stops requested through StopGroupCallHandler and stops the controller reports
	 * by itself; events for unknown tmgi values are dropped.
	 */
	public class GroupCallStoppedHandler implements EventHandler<GroupCallStoppedEvent> {
		private GroupCallStoppedHandler() {}

		@Override
		public void process(GroupCallStoppedEvent event) {
			long tmgi = event.getTmgi();
			GcState gcState = mGcMap.get(tmgi);

			if (gcState != null) {
				PocLogger.logVerbose(LOG_TAG, "GroupCallStoppedHandler(): tmgi=" + tmgi + ", state=" + gcState.name());
		
				// The entry is removed and the listener told whether this class requested the stop
				// or the controller ended the call on its own.
				if ((gcState == GcState.STOPPING) || (gcState == GcState.STARTING)
						|| (gcState == GcState.STARTED) || (gcState == GcState.STALLED)) {
	 				mGcMap.remove(tmgi);
					mListener.msdcGroupCallStopped(tmgi);
				} else {
					PocLogger.logVerbose(LOG_TAG, "GroupCallStoppedHandler(): Ignore");
				}
			}
		}
	}

	/**
	 * Only STARTING or STARTED can become STALLED. A repeated stall or a stall during STOPPING
	 * gives no second notice.
	 */
	public class GroupCallStalledHandler implements EventHandler<GroupCallStalledEvent> {
		private GroupCallStalledHandler() {}

		@Override
		public void process(GroupCallStalledEvent event) {
			long tmgi = event.getTmgi();
			GcState gcState = mGcMap.get(tmgi);

			if (gcState != null) {
				PocLogger.logVerbose(LOG_TAG, "GroupCallStalledHandler(): tmgi=" + tmgi + ", state=" + gcState.name());

				if ((gcState == GcState.STARTING) || (gcState == GcState.STARTED)) {
					mGcMap.put(tmgi, GcState.STALLED);
					mListener.msdcGroupCallStalled(tmgi);
				} else {
					PocLogger.logVerbose(LOG_TAG, "GroupCallStalledHandler(): Ignore");
				}
			}
		}
	}

	/**
	 * An error for a known tmgi removes the entry in any state, which lets a later start for the
	 * same tmgi go through.
	 */
	public class GroupCallErrorHandler implements EventHandler<GroupCallErrorEvent> {
		private GroupCallErrorHandler() {}

		@Override
		public void process(GroupCallErrorEvent event) {
			long tmgi = event.getTmgi();
			GcState gcState = mGcMap.get(tmgi);

			if (gcState != null) {
				PocLogger.logVerbose(LOG_TAG, "GroupCallErrorHandler(): tmgi=" + tmgi + ", state=" + gcState.name());
 				mGcMap.remove(tmgi);
				mListener.msdcGroupCallError(tmgi);
			}
		}
	}

	/**
	 * Controller callbacks below only log and post, so all state changes happen in order on
	 * mHandler's thread.
	 */
	@Override
	public void groupCallServiceInitializeConfirmation() {
		PocLogger.logVerbose(LOG_TAG, "groupCallServiceInitializeConfirmation()");
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new GroupServiceStartedEvent());
			}
		});
	}

	@Override
	public void groupCallServiceError(final long tmgi, final int errorId, final String errorMessage) {
		PocLogger.logVerbose(LOG_TAG, "groupCallServiceError(): tmgi=" + tmgi + ", code=" + errorId + ", msg=" + errorMessage);
		
		// Routed as a service-wide event, which is handled only in WAIT_FOR_INITIALIZATION among
		// the registered transitions. All other codes become a per-call error for the given tmgi.
		if (errorId == 51001) {
			// Error 51001 affects the whole group call service, not a single call.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mGsFsm.process(new GroupServiceErrorEvent());
				}
			});
		} else {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mGsFsm.process(new GroupCallErrorEvent(tmgi));
				}
			});
		}
	}

	@Override
	public void groupCallServiceInterfaceIndication(final String name, int index) {
		PocLogger.logVerbose(LOG_TAG, "groupCallServiceInterfaceIndication(): name="+ name + ", index: " + index);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new GroupServiceInterfaceEvent(name));
			}
		});
	}

	/**
	 * Only the current group item's service area list is forwarded; groupItemList is not used.
	 */
	@Override
	public void saiListUpdate(GroupItem currentGroupItem, List<GroupItem> groupItemList) {
		PocLogger.logVerbose(LOG_TAG, "saiListUpdate()");
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new SaiListUpdateEvent(currentGroupItem.getServiceAreaIdList()));
			}
		});
	}

	@Override
	public void groupCallServiceStarted(final long tmgi) {
		PocLogger.logVerbose(LOG_TAG, "groupCallServiceStarted(): tmgi=" + tmgi);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new GroupCallStartedEvent(tmgi));
			}
		});
	}

	/**
	 * This overload only logs and posts no event; the tmgi-only overload drives the started
	 * transition.
	 */
	@Override
	public void groupCallServiceStarted(long tmgi, String ip, int port) {
		PocLogger.logVerbose(LOG_TAG, "groupCallServiceStarted(): tmgi=" + tmgi + ", ip=" + ip + ":" + port);
	}

	@Override
	public void groupCallServiceStopped(final long tmgi) {
		PocLogger.logVerbose(LOG_TAG, "groupCallServiceStopped(): tmgi=" + tmgi);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new GroupCallStoppedEvent(tmgi));
			}
		});
	}

	@Override
	public void groupCallServiceStalled(final long tmgi, int errorId, String errorMessage) {
		PocLogger.logVerbose(LOG_TAG, "groupCallServiceStalled(): tmgi=" + tmgi + ", code=" + errorId + ", msg=" + errorMessage);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new GroupCallStalledEvent(tmgi));
			}
		});
	}

	/**
	 * Handler runs the two posts in the order given, so the listener is registered before
	 * initialization is requested and can receive the confirmation.
	 */
	public void start() {
		PocLogger.logVerbose(LOG_TAG, "start()");

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGroupCallController.addGroupCallEventListener(MbmsMsdcGroupCallService.this);
			}
		});

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new StartGroupServiceEvent());
			}
		});
	}
	
	/**
	 * The stop event is processed before the listener is removed, so controller callbacks already
	 * posted ahead of it can still be delivered.
	 */
	public void stop() {
		PocLogger.logVerbose(LOG_TAG, "stop()");
	
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new StopGroupServiceEvent());
			}
		});

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGroupCallController.removeGroupCallEventListener(MbmsMsdcGroupCallService.this);
			}
		});
	}
	
	/**
	 * The request is queued. It takes effect only once mGsFsm is AVAILABLE, and only if the tmgi
	 * has no entry.
	 */
	public void startMbmsGroupCall(final long tmgi, final int sai) {
		PocLogger.logVerbose(LOG_TAG, "startMbmsGroupCall(): tmgi=" + tmgi + ", sai=" + sai);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new StartGroupCallEvent(tmgi, sai));
			}
		});
	}
	
	/**
	 * Queued like the start request; the outcome reaches the listener through
	 * msdcGroupCallStopped, either at once for an unknown tmgi or after the controller confirms.
	 */
	public void stopMbmsGroupCall(final long tmgi) {
		PocLogger.logVerbose(LOG_TAG, "stopMbmsGroupCall(): tmgi=" + tmgi);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mGsFsm.process(new StopGroupCallEvent(tmgi));
			}
		});
	}
}
