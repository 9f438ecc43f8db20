/*
 * Raises man-down events from motion sensor samples. The listener registered in onCreate checks
 * each sample for rest, tilt and free fall, while a background thread started by onStartCommand
 * adds one to the no-motion and tilt counters every second. Both sides share static counters and
 * thresholds. The listener zeroes a counter whenever its condition breaks, and dispatches an event
 * through ActionDispatcher once the counter reaches its threshold from the JSON man-down config,
 * so thresholds count the thread's one-second ticks. onDestroy unregisters the listener, cancels
 * the thread and stops the dispatcher.
 */
package com.fenmezo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import obfuscated.ActionDispatcher;
import obfuscated.AlertStatus;
import obfuscated.ActionDispatcher.EventType;
import obfuscated.PocLogger;

import org.json.JSONObject;

public class ManDownDetectionService extends Service {
   public SensorManager sensorManager;
   public AccelerometerListener sensorListener = null;
   /**
    * Seconds of rest counted so far; static, so the listener's callbacks and the ticking thread
    * read and write the same value.
    */
   public static long noMotionCount;
   public static long angleAlertCount;
   public ManDownThread manDownThread;
   /**
    * Thresholds in one-second ticks, from the config keys preAlertTimeTilt and
    * preAlertTimeNoMovement; they stay zero until a config parses.
    */
   public static long preAlertTimeTilt;
   public static long preAlertTimeNoMovement;
   /**
    * Tilt limit in degrees: a sample counts as tilted when its angle is above this value and at
    * most 85.
    */
   public static double angleAlertValue;
   public static boolean noMovementAlert;
   public static boolean angleAlert;
   public static boolean fallingAlert;
   public boolean cancelled = false;

   public IBinder onBind(Intent intent) {
      return null;
   }

   /**
    * Reads six settings from the JSON string AlertStatus holds, key by key, so a missing or
    * ill-typed key stops the parse there; that field and the ones after it keep their earlier
    * values, and the error is only logged.
    */
   public final void parseManDownConfig() {
      String config = AlertStatus.getInstance().getManDownConfig();

      try {
         JSONObject object = new JSONObject(config);
         preAlertTimeTilt = object.getLong("preAlertTimeTilt");
         preAlertTimeNoMovement = object.getLong("preAlertTimeNoMovement");
         angleAlert = object.getBoolean("angleAlert");
         angleAlertValue = object.getDouble("angleAlertValue");
         noMovementAlert = object.getBoolean("noMovementAlert");
         fallingAlert = object.getBoolean("fallingAlert");
         PocLogger.log("ManDownDetectionService", " parseManDownConfig manDownConfig " + config);
      } catch (Exception e) {
         PocLogger.log("ManDownDetectionService", "exception in parseManDownConfig " + e.getMessage());
      }

   }

   public void onCreate() {
      super.onCreate();
      PocLogger.log("ManDownDetectionService", "onCreate() called");
      this.sensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
      this.sensorListener = new ManDownDetectionService.AccelerometerListener();
      // Sampling starts here, independent of the thread, so events can be dispatched from the
      // listener as soon as samples arrive.
      this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(1), 3);
   }

   public void onDestroy() {
      super.onDestroy();
      PocLogger.log("ManDownDetectionService", "onDestroy() called");
      // Unregistered first so no later sample dispatches events while the thread and the
      // dispatcher are being stopped.
      this.sensorManager.unregisterListener(this.sensorListener);

      try {
         this.stopManDownThread();
         ActionDispatcher.manDownActive = false;
         ActionDispatcher.Companion.getInstance().stop();
      } catch (Exception e) {
         PocLogger.log("ManDownDetectionService", "onStartCommand " + e.getMessage());
      }

   }

   public int onStartCommand(Intent intent, int flags, int startId) {
      PocLogger.log("ManDownDetectionService", "onStartCommand() called");
      // The config is reparsed on every start request, so a changed config applies when the
      // service is started again; startManDownThread then zeroes both counters.
      this.parseManDownConfig();

      try {
         this.startManDownThread();
      } catch (Exception e) {
         PocLogger.log("ManDownDetectionService", "onStartCommand " + e.getMessage());
      }

      return super.onStartCommand(intent, flags, startId);
   }

   /**
    * Only flags the thread, which exits at its next loop check, up to a second later; the field is
    * cleared at once.
    */
   public void stopManDownThread() {
      if (this.manDownThread != null) {
         this.manDownThread.cancel();
         this.manDownThread = null;
      }

   }

   public static boolean isFallingAlert() {
      return fallingAlert;
   }

   public static boolean isCancelled(ManDownDetectionService service) {
      return service.cancelled;
   }

   public static boolean setCancelled(ManDownDetectionService service, boolean cancelled) {
      service.cancelled = cancelled;
      return cancelled;
   }

   public static boolean isNoMovementAlert() {
      return noMovementAlert;
   }

   public void resetNoMotionCount() {
      noMotionCount = 0L;
   }

   public static long getNoMotionCount() {
      return noMotionCount;
   }

   public static long setNoMotionCount(long count) {
      noMotionCount = count;
      return count;
   }

   /**
    * Post-increment: returns the count before adding one, e.g. 4 becomes 5 and 4 is returned; the
    * thread ignores the result.
    */
   public static long incrementNoMotionCount() {
      return noMotionCount++;
   }

   public static boolean isAngleAlert() {
      return angleAlert;
   }

   public void resetAngleAlertCount() {
      angleAlertCount = 0L;
   }

   public static long getAngleAlertCount() {
      return angleAlertCount;
   }

   public static long setAngleAlertCount(long count) {
      angleAlertCount = count;
      return count;
   }

   public static long incrementAngleAlertCount() {
      return angleAlertCount++;
   }

   public static long getPreAlertTimeNoMovement() {
      return preAlertTimeNoMovement;
   }

   public static double getAngleAlertValue() {
      return angleAlertValue;
   }

   public static long getPreAlertTimeTilt() {
      return preAlertTimeTilt;
   }

   /**
    * Counters are zeroed even when a thread is already running, and only one thread is ever
    * created while the field holds a live thread.
    */
   public void startManDownThread() {
      this.resetNoMotionCount();
      this.resetAngleAlertCount();
      if (this.manDownThread == null || !this.manDownThread.isAlive()) {
         this.manDownThread = this.new ManDownThread();
         this.manDownThread.start();
      }

   }

   public class AccelerometerListener implements SensorEventListener {
      public void onSensorChanged(SensorEvent event) {
         float x = event.values[0];
         float y = event.values[1];
         float z = event.values[2];
         // Squared length of the sample vector; at rest it lies near gravity squared, about 96.
         float squaredMagnitude = x * x + y * y + z * z;
         double magnitude = Math.sqrt((double)squaredMagnitude);
         // Tilt of the device's y axis, clamped for acos and converted to degrees
         double angle = (double)y / magnitude;
         if (angle > 1.0D) {
            angle = 1.0D;
         } else if (angle < -1.0D) {
            angle = -1.0D;
         }

         angle = Math.acos(angle);
         // Example: y equal to the whole magnitude gives acos(1) = 0 degrees; y = 0 gives 90
         // degrees, past the 85-degree cap below, so the tilt count resets.
         double degrees = angle * 180.0D / 3.141592653589793D;
         // A squared magnitude near gravity means the device is at rest
         if (squaredMagnitude < 110.0F && squaredMagnitude > 80.0F) {
            long count = ManDownDetectionService.getNoMotionCount();
            long threshold = ManDownDetectionService.getPreAlertTimeNoMovement();
            // Example: with preAlertTimeNoMovement 30, about 30 ticks of unbroken rest bring the
            // count to 30, and the next resting sample dispatches ENUM_EVENT_NO_MOTION and
            // restarts the count from zero.
            if (count >= threshold) {
               ManDownDetectionService.setNoMotionCount(0L);
               ActionDispatcher.Companion.getInstance().dispatchEvent(EventType.ENUM_EVENT_NO_MOTION);
            }
         } else {
            ManDownDetectionService.setNoMotionCount(0L);
         }

         // Example: with angleAlertValue 60, y/magnitude 0.4 gives about 66 degrees, so the sample
         // counts as tilted and the tick count is kept.
         if (degrees > ManDownDetectionService.getAngleAlertValue() && degrees <= 85.0D) {
            String tag = "ManDownDetectionService";
            StringBuilder message = new StringBuilder();
            message.append("angleAlertCount ");
            long value = ManDownDetectionService.getAngleAlertCount();
            message.append(value);
            message.append(" preAlertTimeTilt ");
            value = ManDownDetectionService.getPreAlertTimeTilt();
            message.append(value);
            PocLogger.log(tag, message.toString());
            value = ManDownDetectionService.getAngleAlertCount();
            long threshold = ManDownDetectionService.getPreAlertTimeTilt();
            if (value >= threshold) {
               ManDownDetectionService.setAngleAlertCount(0L);
               ActionDispatcher.Companion.getInstance().dispatchEvent(EventType.ENUM_EVENT_ANGLE_ALERT);
            }
         } else {
            ManDownDetectionService.setAngleAlertCount(0L);
         }

         // A magnitude near zero means the device is falling freely
         if (ManDownDetectionService.isFallingAlert() && magnitude > 0.0D && magnitude < 3.0999999046325684D) {
            // Dispatched for every sample under the threshold, with no counter, so one fall can
            // raise several events.
            ActionDispatcher.Companion.getInstance().dispatchEvent(EventType.ENUM_EVENT_FREE_FALL);
         }

      }

      public void onAccuracyChanged(Sensor sensor, int accuracy) {
      }
   }

   /**
    * Ticks the counters; its counts and the listener's resets meet only through the static fields.
    */
   public class ManDownThread extends Thread {
      public ManDownThread() {
      }

      public void cancel() {
         ManDownDetectionService.setCancelled(ManDownDetectionService.this, true);
      }

      // Counts the seconds spent without motion and in tilt until cancelled
      public void run() {
         // With man-down disabled the thread ends at once and neither counter grows.
         if (AlertStatus.getInstance().isManDownEnabled()) {
            String tag = "ManDownDetectionService";
            StringBuilder message = new StringBuilder();
            message.append("manDownThread called isCancel ");
            message.append(!ManDownDetectionService.isCancelled(ManDownDetectionService.this));
            PocLogger.log(tag, message.toString());

            while(true) {
               if (ManDownDetectionService.isCancelled(ManDownDetectionService.this)) {
                  break;
               }

               try {
                  // This one-second sleep sets the unit of both thresholds; an interrupt lands in
                  // the catch below and the loop goes on, so only the cancelled flag ends it.
                  Thread.sleep(1000L);
                  if (ManDownDetectionService.isNoMovementAlert()) {
                     ManDownDetectionService.incrementNoMotionCount();
                  }

                  if (ManDownDetectionService.isAngleAlert()) {
                     ManDownDetectionService.incrementAngleAlertCount();
                  }

                  String countTag = "ManDownDetectionService";
                  StringBuilder countMessage = new StringBuilder();
                  countMessage.append("noMotionCount ");
                  long count = ManDownDetectionService.getNoMotionCount();
                  countMessage.append(count);
                  countMessage.append(" angleAlertCount ");
                  count = ManDownDetectionService.getAngleAlertCount();
                  countMessage.append(count);
                  PocLogger.log(countTag, countMessage.toString());
               } catch (Exception e) {
                  PocLogger.log("ManDownDetectionService", "ManDownThread " + e.getMessage());
               }
            }
         }

      }
   }
}
