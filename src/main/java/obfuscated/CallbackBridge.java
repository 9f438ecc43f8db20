/*
 * Lazily created singleton that registers itself as the AppComponents callback listener when
 * constructed, and forwards each callback unchanged to the matching static CallbackDispatcher
 * method.
 */
package obfuscated;

import android.content.Context;

public class CallbackBridge implements CallbackDispatchListener {
  public static CallbackBridge instance;

  public static CallbackBridge getInstance() {
    if (instance == null) {
      instance = new CallbackBridge();
    }
    return instance;
  }

  /**
   * Registering here means the listener is set as soon as the first getInstance call runs.
   */
  public CallbackBridge() {
    AppComponents.getInstance().setCallbackListener(this);
  }

  @Override
  public void onContextReady(Context context) {
    CallbackDispatcher.onContextReady(context);

  }

  @Override
  public void onMessage(String data) {
    CallbackDispatcher.onMessage(data);

  }

  @Override
  public void onRecord(CallEvent evt) {
    CallbackDispatcher.onRecord(evt);

  }

  @Override
  public void onEvent(CallEvent evt, long context) {
    CallbackDispatcher.onEvent(evt, context);

  }

  @Override
  public void onCode(int code) {

    CallbackDispatcher.onCode(code);

  }

}
