package obfuscated;

import android.app.Activity;

import com.kn.jni.IP_family_e;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only declares operations. Every method and the SyncState values come from implementations.
 */
public interface CbLiteBridge extends FileStorageHelper {

    boolean applyOptions(final JSONObject options, final boolean flag);

    void attachActivity(final Activity activity);

    void clear();

    void finish();

    void flush();

    int getCount();

    IP_family_e getFamily();

    String getLabel();

    SyncState getState();

    String getStringValue(final String key);

    String getText();

    /**
     * Declares no methods.
     */
    interface SyncStateCallback {
    }

    void handleConfig(final JSONObject config);

    void handleList(final JSONArray list);

    String lookupString(final String key);

    boolean matches(final String name);

    boolean isBusy();

    boolean isConnected();

    boolean isEnabled();

    boolean isOpen();

    boolean isPaused();

    boolean isRunning();

    boolean isReady();

    boolean isVisible();

    boolean isAvailable();

    boolean isActive();

    void pause();

    void release();

    void reset();

    String resolveString(final String value);

    void setFamily(final IP_family_e family);

    void setLevel(final int level);

    void setMode(final int mode);

    void setName(final String name);

    void start();

    void stop();

    /**
     * There are only two states. Code that switches on them or compares ordinals depends on this
     * declaration order.
     */
    enum SyncState {
        STATE_UNINITIALIZED,
        STATE_INITIALIZED;
    }
}
