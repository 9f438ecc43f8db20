package obfuscated;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Start-up step of PocApplication: the event callback LifecyclePlugin hands audio prompts and call
 * events to. Prompts are spoken through the app's text-to-speech engine; call events go to the web
 * UI.
 */
public class StartupTasksE implements EventCallback {
    public static final String TAG = "com.fenmezo.ui.StartupTasksE";
    public static StartupTasksE instance;
    public Context context;

    public static void init() {
        // Repeated init calls keep the first instance and register the callback only once.
        if (instance == null) {
            instance = new StartupTasksE();
            AppComponents.getInstance().setEventCallback(instance);
        }
    }

    @Override
    public void initAudio(Context context) {
        // The application context is kept so that prompt lookups do not depend on the lifetime of
        // the context passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Speaks the prompt with the given string resource id.
     */
    @Override
    public void setSpeakerMode(int mode) {
        // Until initAudio has run and the engine exists, prompts are only logged.
        if (context == null || AppState.textToSpeech == null) {
            PocLogger.log(TAG, "setSpeakerMode: no context or text-to-speech for prompt " + mode);
            return;
        }
        // QUEUE_FLUSH cuts off any prompt still being spoken, so only the newest one is heard.
        AppState.textToSpeech.speak(context.getString(mode), TextToSpeech.QUEUE_FLUSH, null, TAG);
    }

    @Override
    public void notifyEvent(CallEvent event) {
        PocLogger.log(TAG, "notifyEvent: " + event);
        // notifyEvent and onCallEvent run the same script on the web UI.
        AppHelper.getInstance().executeScript("javascript:CallStatusCB.onCallEvent('" + event + "')");
    }

    @Override
    public void onCallEvent(CallEvent event) {
        PocLogger.log(TAG, "onCallEvent: " + event);
        AppHelper.getInstance().executeScript("javascript:CallStatusCB.onCallEvent('" + event + "')");
    }

    public void onLimitExceeded(CallEvent event, int limit) {
        PocLogger.log(TAG, "onLimitExceeded: " + event + " limit " + limit);
        AppHelper.getInstance().executeScript("javascript:CallStatusCB.onLimitExceeded('" + event + "'," + limit + ")");
    }
}
