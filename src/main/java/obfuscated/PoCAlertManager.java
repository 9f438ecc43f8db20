/*
 * Implements AlertDelegate by forwarding alert, tone, toast and emergency calls to app-wide
 * singletons such as UIController, PocMisc, AppInitManager and EmrgCallsManager. callGenericApi
 * and fetchGenericApi pass a JSON request to the CDE interface from ServiceRegistry on a new
 * thread each time, so the caller does not wait for it. playAlertTone holds most of the decision
 * logic: it checks call and recording state, picks the IPA or missed-alert tone by type, and picks
 * the delay by device model. One shared instance lives in SingletonHolder.
 */
package obfuscated;

import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.kn.jni.KN_GENERIC_API_ID;

import org.json.JSONArray;
import org.json.JSONObject;

public class PoCAlertManager implements AlertDelegate {
   /**
    * Fires onFinish about 50 ms after start() to play the missed-alert tone; onTick does nothing.
    * playAlertTone uses it for the listed XP models.
    */
   public final CountDownTimer toneTimer = new CountDownTimer(50L, 50L) {
      @Override
      public void onFinish() {
         PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "mPlayTone --------- onFinish ---------");
         UIController.getInstance().playMissedAlertTone();
      }

      @Override
      public void onTick(long millisUntilFinished) {
      }
   };

   /**
    * Returns EmrgCallsManager's result unchanged.
    */
   public long sendStatusMessage(JSONArray array) {
      return EmrgCallsManager.InstanceHolder.getInstance().sendStatusMessage(array);
   }

   /**
    * The outer catch covers only creating and starting the thread; failures inside run are logged
    * under the same tag.
    */
   public void callGenericApi(final JSONObject request) {
      try {
         (new Thread(new Runnable() {
            @Override
            public void run() {
               try {
                  PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginPltTag, PocLogger.uiPltTag, "GENRIC_API_CALL");
                  PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "GENRIC_API_CALL");
                  // getInt throws if apiId is missing, which skips setGenericApi and lands in the
                  // catch. When apiId equals the enable-shared-mode code, shared mode is set to
                  // false before the request is forwarded.
                  if(request != null && request.getInt("apiId") == KN_GENERIC_API_ID.KN_GENERIC_API_ID_ENABLE_SHARED_MODE.swigValue()) {
                     AppState.getInstance().setSharedMode(false);
                  }
                  ((CdeInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setGenericApi(request);
               } catch (Exception e) {
                  PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "GENRIC_API_CALL Exception: " + e);
               }
            }
         })).start();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void fetchGenericApi(final JSONObject request) {
      (new Thread(new Runnable() {
         @Override
         public void run() {
            try {
               // Names the new thread, then forwards the request to requestGenericApi with true as
               // its second argument.
               Thread.currentThread().setName("GENRIC_API_FETCH_Thread");
               PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginPltTag, PocLogger.uiPltTag, "GENRIC_API_CALL");
               PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "GENRIC_API_FETCH");
               ((CdeInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).requestGenericApi(request, true);
            } catch (Exception e) {
               PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "GENRIC_API_CALL Exception: " + e);
            }
         }
      })).start();
   }

   public void displayToastMsg(String message) {
      try {
         // With no receiver registered the message is dropped.
         if(MessageRelay.InstanceHolder.getInstance().getReceiver() != null) {
            MessageRelay.InstanceHolder.getInstance().getReceiver().receive(message);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void setCCFAlertCallbackListener(AlertCallbackListener alertListener) {
      UIController.getInstance().setAlertListener(alertListener);
   }

   public boolean isAlertTonePlayed() {
      return PocMisc.getInstance().isTonePlayed();
   }

   public boolean isDeviceOnGSMCall() {
      return PocMisc.getInstance().isDeviceOnGsmCall();
   }

   public void playAlertTone(final int type) {
      try {
         // A tone plays only when there is no active call or the active call is ambient, and there
         // is no GSM call, PTX audio recording or video call; otherwise the method just returns.
         if((!PocMisc.getInstance().isActiveCall() || PocMisc.getInstance().isAmbientCallActive()) && !PocMisc.getInstance().isDeviceOnGsmCall() && !PocMisc.getInstance().isPtxAudioRecording() && !PocMisc.getInstance().isVideoCallActive()) {
            // Type 1 or the SM alert code takes the IPA-tone branch; types 3 and 5 take the
            // missed-alert branch; any other type is only logged.
            if(type != 1 && AlertType.ENUM_ALERT_TYPE_SM.getCode() != type) {
               if(type == 3 || type == 5) {
                  PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "PLAY_ALERT_TONE Type :: " + type);
                  String model = Build.MODEL;
                  // The listed XP models get the tone through toneTimer about 50 ms later;
                  // SM-G900V or SM-G900A with FeatureFlags2.smG900Enabled get it after a 900 ms
                  // sleep on a new thread; every other model plays it at once. Example: type 5 on
                  // an SM-G900V with the flag off plays immediately.
                  if(!model.contains("XP7700") && !model.contains("XP3800") && !model.contains("XP3900") && !model.contains("XP5900") && !model.contains("XP9900") && !model.contains("XP5800")) {
                     if(FeatureFlags2.smG900Enabled && (model.contains("SM-G900V") || model.contains("SM-G900A"))) {
                        (new Thread(new Runnable() {
                           @Override
                           public void run() {
                              Thread.currentThread().setName("Play Tone Thread");

                              try {
                                 // An interrupt cuts the sleep short, but the tone still plays.
                                 Thread.sleep(900L);
                              } catch (InterruptedException e) {
                                 e.printStackTrace();
                              }

                              UIController.getInstance().playMissedAlertTone();
                           }
                        })).start();
                        return;
                     }

                     UIController.getInstance().playMissedAlertTone();
                  } else {
                     this.toneTimer.start();
                     return;
                  }
               } else {
                  PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "PLAY_ALERT_TONE NO Match found");
                  return;
               }
            } else {
               PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "PLAY_ALERT_TONE Type :: " + type);
               PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "isEmergencyTonePlayInprogress " + APIAgent.emergencyTonePlayInProgress);
               // While an emergency tone is playing, the IPA tone is posted to the main looper to
               // play 1500 ms later; the flag is not checked again then.
               if(APIAgent.emergencyTonePlayInProgress) {
                  PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "Play tone after 1.5 secs when emergency tone play is in progress");
                  (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                     @Override
                     public void run() {
                        UIController.getInstance().playIPAAlertTone();
                     }
                  }, 1500L);
                  return;
               }

               UIController.getInstance().playIPAAlertTone();
               return;
            }
         }

         return;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void resetTonePlay() {
      APIAgent.resetTonePlay();
   }

   /**
    * Exceptions are logged with their message only and go no further.
    */
   public void alertDismissed(boolean first, boolean second) {
      try {
         AppInitManager.getInstance().onAlertDialogRemoved(first, second);
      } catch (Exception e) {
         PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "---" + e.getMessage());
         return;
      }
   }

   public void setTonePlayed(boolean enabled) {
      try {
         PocMisc.getInstance().setTonePlayed(enabled);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void ptxAlertDismissed(boolean first, boolean second) {
      try {
         AppInitManager.getInstance().onPocAlertClicked(first, second);
      } catch (Exception e) {
         PocLogger.logVerbose("com.sylenor.apis.PoCAlertImpls", "---" + e.getMessage());
         return;
      }
   }

   public void sendEmergencyAlert(JSONObject object) {
      EmrgCallsManager.InstanceHolder.getInstance().processSendEmergencyAlert(object);
   }

   /**
    * INSTANCE is built when SingletonHolder is first initialized; it is public, so getInstance is
    * one of two ways to reach it.
    */
   public static class SingletonHolder {
      public static final PoCAlertManager INSTANCE = new PoCAlertManager();

      public static PoCAlertManager getInstance() {
         return INSTANCE;
      }
   }
}
