package obfuscated;

import android.content.Context;

/**
 * Event callback the UI sets on LifecyclePlugin: audio set-up, speaker mode and call events.
 */
public interface EventCallback {

    void initAudio(Context context);

    /**
     * notifyEvent and onCallEvent take the same CallEvent but are separate calls.
     */
    void notifyEvent(CallEvent event);

    void onCallEvent(CallEvent event);

    void setSpeakerMode(int mode);

    void onLimitExceeded(CallEvent event, int limit);
}
