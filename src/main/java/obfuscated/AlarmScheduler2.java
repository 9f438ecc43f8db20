/*
 * Runs one-shot expiry timers tagged with a long id and keeps the shared bookkeeping in the
 * TimerAlarmManager singleton. scheduleTask stores the id, then startOneTimeTask schedules an
 * ExpiryTask, registers this timer in the shared list and writes pid, start time and duration for
 * the id. When the delay passes, the task hands the id and pid to APIAgent.onAlarmTimerElapsed.
 * cancelTimers is the way to stop timers by id; it cancels them and drops them from the shared
 * list.
 */
package obfuscated;

import android.os.Process;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer that carries one id. Each scheduled task registers this timer in TimerAlarmManager's
 * pendingEntries and records its timing in timerMap.
 */
public class AlarmScheduler2 extends Timer

{
	/**
	 * Holds the most recently scheduled ExpiryTask; each call to startOneTimeTask replaces it.
	 */
	public TimerTask currentTask = null;
	public static String logTag = "com.test.doze.DozeJavaTimer";
	public long timerId = 0;

	/**
	 * Cancels every registered timer whose id matches, including a timer registered more than
	 * once. Any exception is printed and swallowed, so callers get no failure signal.
	 */
	public static void cancelTimers(long timerId) {
		try{
			PocLogger.logVerbose(logTag, "----Entering cancelTimers---" + timerId);
			if (TimerAlarmManager.getInstance().pendingEntries != null) {
				// The bound is re-read each pass, so removals shrink it; together with the index
				// decrement, matches at positions 0 and 1 are both removed, the second being
				// checked again at position 0.
				for (int index = 0; index < TimerAlarmManager.getInstance().pendingEntries.size(); index++) {
					if (TimerAlarmManager.getInstance().pendingEntries.get(index).getTimerId() == timerId) {
						// Timer.cancel ends the whole timer and discards all of its scheduled
						// tasks, not just one.
						TimerAlarmManager.getInstance().pendingEntries.get(index).cancel();
						TimerAlarmManager.getInstance().pendingEntries.remove(index);
						index--;//since one timer removed and rest shifted by left
						PocLogger.logVerbose(logTag, "---- Canceled timer and cleared Arraylist for " + timerId);
					}
				}
			}
			PocLogger.logVerbose(logTag, "----Exiting cancelTimers---" + timerId);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Task that carries the id and the process id captured at scheduling time and passes both to
	 * APIAgent when it fires on the timer's own thread.
	 */
	public class ExpiryTask extends TimerTask
	{
		public long timerId = 0;
		public int pid = 0;


		public void setUp(long timerId, int pid)
		{
			this.timerId = timerId;
			this.pid = pid;
		}
		@Override
		public void run()
		{
			PocLogger.logVerbose(logTag, "----Expired java timer for" + timerId);
			APIAgent.getInstance().onAlarmTimerElapsed(timerId, pid);
		}
	}

	/**
	 * The id is set before scheduling so the entry added to pendingEntries already matches what
	 * cancelTimers compares against.
	 */
	public void scheduleTask(long uuid, long milliSeconds) {
		setTimerId(uuid);
		startOneTimeTask(milliSeconds, uuid);
	}

	/**
	 * Schedules a single run after milliSeconds, then registers this timer and updates or creates
	 * the timerMap entry for uuid. The task reports uuid, while timerId is set only by
	 * scheduleTask or setTimerId. A cancelled Timer makes schedule throw IllegalStateException,
	 * which is caught here. Calling this twice adds this timer to pendingEntries twice.
	 */
	public final void startOneTimeTask(long milliSeconds, long uuid)
	{
		try{
			PocLogger.logVerbose(logTag, "---Entering startOneTimeTask---" + uuid);
			currentTask = new ExpiryTask();
			((ExpiryTask)currentTask).setUp(uuid, Process.myPid());


			// Scheduling comes before registration, so if it throws, pendingEntries and timerMap
			// are left untouched.
			schedule(currentTask, milliSeconds);


			if (TimerAlarmManager.getInstance().pendingEntries == null) {
				TimerAlarmManager.getInstance().pendingEntries = new ArrayList<AlarmScheduler2>();
			}
			TimerAlarmManager.getInstance().pendingEntries.add(this);

			PocLogger.logVerbose(logTag, "---Added timer in array Array lenght:----" + TimerAlarmManager.getInstance().pendingEntries.size());
			// An existing entry is updated in place with the new pid, start time and duration;
			// elapsedRealtime keeps counting through deep sleep.
			if (TimerAlarmManager.getInstance().timerMap != null) {
				if (TimerAlarmManager.getInstance().timerMap.containsKey(uuid)) {
					PocLogger.logVerbose(logTag, "---Timer hashmap data found updating current time stamp for:-" + uuid);
					ValueHolder timerEntryInJavaTimerTask = TimerAlarmManager.getInstance().timerMap.get(uuid);
					timerEntryInJavaTimerTask.setPid(Process.myPid());
					timerEntryInJavaTimerTask.setStartTime(SystemClock.elapsedRealtime());
					timerEntryInJavaTimerTask.setDuration(milliSeconds);

				} else {
					// The missing-key branch and the null-map branch build the same ValueHolder
					// and hand it to addEntryToMap.
					PocLogger.logVerbose(logTag, "---Timer hashmap data not found adding timer data for:-" + uuid);
					ValueHolder timerValue = new ValueHolder();
					timerValue.setTimerId(uuid);
					timerValue.setPid(Process.myPid());
					timerValue.setDuration(milliSeconds);
					timerValue.setStartTime(SystemClock.elapsedRealtime());
					TimerAlarmManager.getInstance().addEntryToMap(timerValue);
				}
			} else {
				PocLogger.logVerbose(logTag, "---Timer hashmap is null so creating new one ---" + TimerAlarmManager.getInstance().timerMap + "adding Timer :-" + uuid);
				ValueHolder timerValue = new ValueHolder();
				timerValue.setTimerId(uuid);
				timerValue.setPid(Process.myPid());
				timerValue.setDuration(milliSeconds);
				timerValue.setStartTime(SystemClock.elapsedRealtime());
				TimerAlarmManager.getInstance().addEntryToMap(timerValue);
			}


			// The division is integer, so a 1500 ms timer logs as 1.
			PocLogger.logVerbose(logTag, "---- started java timer for time------" + milliSeconds / 1000 + " Timer id is" + uuid);
			PocLogger.logVerbose(logTag, "---Exiting startOneTimeTask---" + uuid);

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public long getTimerId() {
		return timerId;
	}


	/**
	 * Cancelling a timer directly leaves it in pendingEntries; only cancelTimers removes entries.
	 */
	@Override
	public void cancel(){

		super.cancel();
	}

	public void setTimerId(long timerId) {
		this.timerId = timerId;
	}
}
