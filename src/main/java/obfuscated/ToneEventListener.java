package obfuscated;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Proxy handler that logs tone load callbacks. */
public class ToneEventListener implements InvocationHandler {
  /** Singleton instance of this class. */
  public static ToneEventListener instance = null;
  public Context context = null;
  public String toneCallbackName = "onToneLoaded";

  public ToneEventListener() {
    context = DroidApiManager.getContext();
  }

  /** SINGLETON PATTERN. */
  public static ToneEventListener getInstance() {
    if (instance == null) {
      instance = new ToneEventListener();
    }
    return instance;
  }

  /**
   * Both arguments must be Integer objects, otherwise the casts throw ClassCastException.
   */
  public final void logToneStatus(Object toneIdObject, Object statusToneObject) {
    int toneId = (Integer) toneIdObject;
    int statusTone = (Integer) statusToneObject;

    PocLogger.logDebug("com.fenmezo.platform.MotoLexL11ToneEventListener", "ToneId:" + toneId + " status:" + statusTone);
  }

  /** Logs the tone-loaded callback and answers every proxied call. */
  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    // only the tone-loaded callback is logged
    if (method.getName().equals(toneCallbackName)) {
      // The callback is expected to pass at least two arguments, the tone id and the status.
      logToneStatus(args[0], args[1]);
    }

    // boolean methods get true, all others null
    if (method.getReturnType() == boolean.class) {
      // Any non-boolean primitive return type receives null. The proxy turns that into a
      // NullPointerException for the caller.
      return true;
    } else {
      return null;
    }
  }
}
