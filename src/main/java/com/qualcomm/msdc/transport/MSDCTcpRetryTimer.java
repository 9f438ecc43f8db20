/*
 * Schedules one delayed retry callback, only for the ROOT module, using a java.util.Timer. The
 * delay is fixed when the object is built. Repeat requests are ignored while a retry is pending.
 */
package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

import java.util.Timer;
import java.util.TimerTask;

public class MSDCTcpRetryTimer implements IMSDCConnectionRetryTimer {

	private static final long DEFAULT_RETRY_TIMER_MS = 5000; //5 SECONDS

	/**
	 * Timer that carries a pending flag. The flag is set just before a task is scheduled and
	 * cleared when that task runs, so it is true only while a retry is waiting.
	 */
	public class OneTaskExecutionTimer extends Timer {
		
		private boolean _taskPending;

		private OneTaskExecutionTimer() {
			_taskPending = false;
		}
		
		public boolean isTaskPending() {
			return _taskPending;
		}
		
		public void setTaskDone() {
			_taskPending = false;
		}
		
		public void setTaskPending() {
			_taskPending = true;
		}
	}
	
	public OneTaskExecutionTimer _timer;
	
	public IMSDCConnectionRetryTimerCallback _cb;
	
	private long _retryTimeOutMS;
	
	public MSDCTcpRetryTimer() {
		_timer = null;
		_retryTimeOutMS = DEFAULT_RETRY_TIMER_MS;
		long remoteRetryTimerMS = MSDCInternalApplication.mSDCAppManagerInitParams.remoteRetryTimerMS;
		// Zero or negative values fall back to the default. For example, a configured 0 gives a
		// 5000 ms delay.
		if (remoteRetryTimerMS > 0) {
			_retryTimeOutMS = remoteRetryTimerMS;
		} else {
			MSDCLog.d("AppManagerInitParams.remoteRetryTimerMS is 0 or less, so defaulting to DEFAULT_RETRY_TIMER_MS: "+DEFAULT_RETRY_TIMER_MS);
		}
		_timer = new OneTaskExecutionTimer();
	}
	
	private void sendCB() {
		if (null == _cb || (null == _timer)) {
			MSDCLog.e("CB / Timer is null");
			return;
		}
		_cb.onRetry();
	}
	
	@Override
	public void startRetryTimer(IMSDCConnectionRetryTimerCallback cb, MSDCModuleType moduleType) {
		MSDCLog.d("startRetryTimer");
		if (moduleType != MSDCModuleType.ROOT) {
			//we do retries only for root connection.
			MSDCLog.d("ignoring startRetryTimer for module: "+moduleType);
			return;
		}
		// A request that arrives while a task is pending is dropped along with its callback, so
		// the callback invoked is the first caller's.
		if (!_timer.isTaskPending()) {
			MSDCLog.d("startRetryTimer  for ROOT");
			_cb = cb;
			TimerTask resetTask = new TimerTask() {
				@Override
				public void run() {
					MSDCLog.d("Retry Timer Run Fired");
					// The flag is cleared before the callback is invoked, so onRetry can start
					// another retry itself instead of being ignored.
					_timer.setTaskDone();
					sendCB();
				}  
			};
			_timer.setTaskPending();
			_timer.schedule(resetTask, _retryTimeOutMS);
		} else {
			MSDCLog.d("ignoring startRetryTimer  for ROOT as we are still retrying");
		}
	}
}
