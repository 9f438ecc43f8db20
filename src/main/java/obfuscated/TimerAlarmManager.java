/*
 * Schedules one wakeup per numeric timer id. Each id's broadcast intent targets AlarmReceiver with
 * an action made of a fixed prefix plus the id, so every id gets its own PendingIntent.
 * setAlarmOrTimer is the entry point: it cancels both the alarm and any AlarmScheduler2 task for
 * the id, then re-arms one of them depending on inDoze. setAlarm records each armed timer in
 * timerMap. checkRunningAlarms walks that map to fire timers that are due or re-arm the rest for
 * their remaining time. onCancelAlarm, clearMapEntry and clearAllTimers undo the scheduling and
 * drop the map entries.
 */
package obfuscated;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;

import com.fenmezo.ui.receivers.AlarmReceiver;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton that schedules per-timer alarms, using AlarmManager outside doze and
 * AlarmScheduler2 timers while inDoze is set, and tracks start time and duration per timer id.
 */
public class TimerAlarmManager {
    public static TimerAlarmManager appAlarmMgrInstance = null;
    public AlarmManager alarmManager = null;
    /**
     * Maps a timer id to its ValueHolder. The map is null until addEntryToMap first creates it,
     * and becomes null again after clearAllTimers.
     */
    public ConcurrentHashMap<Long, ValueHolder> timerMap = null;
    /**
     * Static, so one doze flag is shared across the process. It decides whether setAlarmOrTimer
     * uses AlarmManager or AlarmScheduler2, and which cancellations onCancelAlarm and
     * clearMapEntry perform.
     */
    public static boolean inDoze=false;
    public ArrayList<AlarmScheduler2> pendingEntries=null;
    /**
     * Holds only the most recent AlarmScheduler2 created in doze; each doze scheduling replaces
     * it.
     */
    public AlarmScheduler2 cdeAlarms=null;

    /**
     * Set by setContext. checkRunningAlarms and cancelAlarmOfTimer use it without a null check,
     * and cancelCdeAlarm uses it to build its PendingIntent.
     */
    public Context mContext=null;


    public static synchronized TimerAlarmManager getInstance() {
        if (appAlarmMgrInstance == null)
            appAlarmMgrInstance = new TimerAlarmManager();
        return appAlarmMgrInstance;
    }

    public synchronized void setContext(Context context){
        mContext = context;
    }

    /**
     * onCancelAlarm removes entries from the map while its key set is iterated. ConcurrentHashMap
     * iterators are weakly consistent, so this throws no ConcurrentModificationException. The map
     * itself is then discarded.
     */
    public void clearAllTimers() {
        if (null != timerMap) {
            Set<Long> key = timerMap.keySet();
            for (Long timerId : key) {
                onCancelAlarm(timerId);
            }
            timerMap=null;
        }
    }

    public void cancelCdeAlarm(long timerId) {
        try{
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","Entering cancelCDEAlarm");
            if (null!=timerMap) {
                timerMap.remove(timerId);
            }

            // For AlarmManager.cancel to find the alarm, the receiver class and action must be the
            // same as in setAlarm. Extras are not part of Intent matching, so the bundle contents
            // do not affect the lookup.
            Intent intent = new Intent(DroidApiManager.getContext(), AlarmReceiver.class);
            intent.setAction(new StringBuffer("com.fenmezo.ui.action.cde_alarm_receiver").append(timerId).toString());
            Bundle bundle = new Bundle();
            bundle.putLong("timer_id", timerId);
            bundle.putInt("PID",android.os.Process.myPid());
            intent.putExtras(bundle);

            PendingIntent pendingIntent = null;
            AlarmManager alarmManager = (AlarmManager) DroidApiManager.getContext().getSystemService(Context.ALARM_SERVICE);
            // From Android 12 (S) a PendingIntent must declare mutability, hence FLAG_MUTABLE on
            // that branch only; FLAG_CANCEL_CURRENT is used on both branches, as in setAlarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
           alarmManager.cancel(pendingIntent);
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","Exiting cancelCDEAlarm");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null context falls back to DroidApiManager's context. The partial wake lock covers arming
     * the alarm and updating the map, and is released in finally even on failure. Exceptions are
     * logged and not rethrown, so callers get no sign that arming failed.
     */
    public void setAlarm(Context context, long timerValue, long timerId) {
        Context tmpContext = context;
        PowerManager.WakeLock partialWakeLock = null;
        if (null == tmpContext) {
            tmpContext = DroidApiManager.getContext();
        }
        try {
            String wakeLockName = "exampleapp:com.test.doze.AppAlarmMgr";
            PowerManager powerManager = (PowerManager) tmpContext.getSystemService(Context.POWER_SERVICE);
            partialWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockName);

            if (partialWakeLock != null) {
                partialWakeLock.acquire();
                PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "----wake lock accqired------");
            }
            StringBuffer alarmAction = new StringBuffer("com.fenmezo.ui.action.cde_alarm_receiver");
            alarmAction.append(timerId);
            this.alarmManager = (AlarmManager) tmpContext.getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(tmpContext, AlarmReceiver.class);
            alarmIntent.setAction(alarmAction.toString());
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "setAlarm action: "+alarmAction.toString()+" AlarmReceiver: "+AlarmReceiver.class.getCanonicalName());
            Bundle bundle = new Bundle();
            bundle.putLong("timer_id", timerId);
            bundle.putInt("PID", android.os.Process.myPid());
            alarmIntent.putExtras(bundle);
            PendingIntent pendingIntent = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(tmpContext, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(tmpContext, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "Entering setAlarmForCDE called setExactAndAllowWhileIdle");

            // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep. For example,
            // timerValue 30000 at elapsedRealtime 1000000 fires at 1030000, and
            // setExactAndAllowWhileIdle lets the alarm fire while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,(SystemClock.elapsedRealtime() + timerValue), pendingIntent);
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","----Alarm Set for: "+timerValue/1000+" Successfully for: " + timerId+" AlarmReceiver: "+AlarmReceiver.class.getCanonicalName());

            // this timer id is not tracked in the timer map
            if(timerId==679932L){
                return;
            }
            // Map entries hold duration, startTime = elapsedRealtime at set, timerId and
            // pid; checkRunningAlarms relies on this layout.
            if(null!= timerMap) {
                if (timerMap.containsKey(timerId)) {
                    PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","---Timer hashmap data found updating current time stamp for:-" + timerId);

                    // An existing entry is updated in place, so it keeps its timer id and stays
                    // the same object in the map.
                    ValueHolder val = timerMap.get(timerId);
                    val.setPid(android.os.Process.myPid());
                    val.setStartTime(SystemClock.elapsedRealtime());
                    val.setDuration(timerValue);
                    PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","----Updated current time and alarm time for the running timer Id------" + timerId);
                } else {
                    PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","---Timer hashmap data not found adding timer data for:-" + timerId);
                    ValueHolder newTimerMapEntery = new ValueHolder();
                    newTimerMapEntery.setTimerId(timerId);
                    newTimerMapEntery.setPid(android.os.Process.myPid());
                    newTimerMapEntery.setDuration(timerValue);
                    newTimerMapEntery.setStartTime(SystemClock.elapsedRealtime());
                    addEntryToMap(newTimerMapEntery);
                }
            }else {
                // Same entry construction as the branch above; addEntryToMap creates the missing
                // map before storing the entry.
                PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","---Timer hashmap is null so creating new one ---" + getInstance().timerMap+"adding Timer :-"+timerId);
                ValueHolder newTimerMapEntery = new ValueHolder();
                newTimerMapEntery.setTimerId(timerId);
                newTimerMapEntery.setPid(android.os.Process.myPid());
                newTimerMapEntery.setDuration(timerValue);
                newTimerMapEntery.setStartTime(SystemClock.elapsedRealtime());
                addEntryToMap(newTimerMapEntery);
            }

        }catch (Exception e){
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","----setAlarm------"+e.getMessage());
        }finally {
            if (partialWakeLock != null) {
                partialWakeLock.release();
            }
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","----wake lock released------");
        }

    }

    /**
     * Creates the map lazily and keys entries by getTimerId(), so a second entry for the same id
     * replaces the first.
     */
    public void addEntryToMap(ValueHolder timeAlarmData){
        try{
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","Entering addEntryInHashmap");
            if(null == timerMap){
                timerMap = new ConcurrentHashMap<>();
            }
            timerMap.put(timeAlarmData.getTimerId(), timeAlarmData);
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","Exiting addEntryInHashmap + Added entery for timer Id in hashmap"+timeAlarmData.getTimerId());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Recomputes each tracked timer as remaining = duration - (now - startTime). For example,
     * duration 60000, started at 100000, with now at 130000 gives 30000 elapsed and 30000
     * remaining, so the timer is re-armed for 30000 ms.
     */
    public void checkRunningAlarms(){
        try{
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","-----checking for running alarms/timers :  --------"+timerMap.size());
            if(null== timerMap){
                return;
            }
            for (Map.Entry<Long, ValueHolder> m:timerMap.entrySet()) {
                PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","Key = " + m.getKey());
                ValueHolder val = m.getValue();
                long currentTime = val.getStartTime();
                long orignalTimerValue = val.getDuration();
                long valRemiang = (SystemClock.elapsedRealtime()) - currentTime;
                long timdiff = orignalTimerValue-valRemiang;
                PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","timerID"+val.getTimerId()+"timeellapsed"+currentTime+"timdiff = " + timdiff+"valRemiang ="+valRemiang);

                // A timer within 500 ms of its due time counts as due. In doze, its alarm is
                // cancelled and APIAgent is told it elapsed, with the pid stored at arming time.
                // Outside doze, only a short wake lock is taken and the alarm is left as it is.
                if(timdiff<=500){
                    if(inDoze) {
                        cancelCdeAlarm(val.getTimerId());
                        APIAgent.getInstance().onAlarmTimerElapsed(val.getTimerId(), val.getPid());
                    }else{
                        PowerManager tmpPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                        PowerManager.WakeLock checkPttWakeLock = tmpPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "exampleapp:TempWakelock");
                        // acquire with a timeout releases the lock by itself after 5000 ms, so no
                        // release call follows.
                        checkPttWakeLock.acquire(5000);
                    }
                }else{
                    PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr","TimerID :"+val.getTimerId()+"setOrignalAlarmValue() :"+timdiff);
                    // Storing the remainder as the new duration keeps the next recomputation
                    // relative to the fresh start time recorded here.
                    val.setDuration(timdiff);
                    val.setStartTime(SystemClock.elapsedRealtime());
                    // The entry is modified during the iteration, which the ConcurrentHashMap
                    // allows. Outside doze, setAlarm finds the same entry and again sets its start
                    // time and its duration to timdiff.
                    setAlarmOrTimer(mContext, timdiff, val.getTimerId());
                }
            }
        }catch (Exception e){
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr",e.getMessage());
        }
    }

    /**
     * Builds the same intent shape as cancelCdeAlarm, but uses mContext for both the intent and
     * the alarm service and leaves timerMap untouched. setAlarmOrTimer calls it before re-arming.
     */
    public void cancelAlarmOfTimer(long timerId) {
        try {
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "Entering cancelCDEAlarmOfTimerId");
            Intent intent = new Intent(mContext, AlarmReceiver.class);
            intent.setAction(new StringBuffer("com.fenmezo.ui.action.cde_alarm_receiver").append(timerId).toString());
            Bundle bundle = new Bundle();
            bundle.putLong("timer_id", timerId);
            bundle.putInt("PID",android.os.Process.myPid());
            intent.putExtras(bundle);

            PendingIntent pendingIntent = null;

            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmManager.cancel(pendingIntent);
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "Exiting cancelCDEAlarmOfTimerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAlarmOrTimer(Context context, long timerValue, long timerId) {
        try {
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "----Entering setAlarmorTimer ---"+timerId);
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "isDeviceInDoze?"+inDoze);

            // Both mechanisms are cancelled for this id whatever inDoze is now, so a timer armed
            // under the other mode is cancelled there too.
            cancelAlarmOfTimer(timerId);
            AlarmScheduler2.cancelTimers(timerId);

            if(false==inDoze) {
                setAlarm(context, timerValue, timerId);
            }else{
                // A fresh AlarmScheduler2 is made on each doze call; only the last one stays
                // referenced in cdeAlarms.
                cdeAlarms = new AlarmScheduler2();
                cdeAlarms.scheduleTask(timerId,timerValue);
            }
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "----Exiting setAlarmorTimer ---"+timerId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Drops tracking; the AlarmScheduler2 timer is cancelled only in doze, and the AlarmManager alarm is
     * left in place.
     */
    public void clearMapEntry(long timerId){
        try {
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "Entering clearHashmapEntry");
            if(null!= timerMap)
                timerMap.remove(timerId);
            if(inDoze){
                AlarmScheduler2.cancelTimers(timerId);
            }
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "Exiting clearHashmapEntry");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops tracking the timer and cancels it; in doze the AlarmManager alarm is cancelled
     * along with the AlarmScheduler2 timer.
     */
    public void onCancelAlarm(long timerId) {
        try {
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "Entering onCancelCDEAlarm");
            if(null!= timerMap)
                timerMap.remove(timerId);
            if(false==inDoze) {
                // cancelCdeAlarm removes the map entry again; a second remove of an absent key has
                // no effect.
                cancelCdeAlarm(timerId);
            }else{
                cancelAlarmOfTimer(timerId);
                AlarmScheduler2.cancelTimers(timerId);
            }
            PocLogger.logVerboseFormat("com.test.doze.AppAlarmMgr", "Exiting onCancelCDEAlarm");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
