// Stand-in for the native CDE platform layer (not the engine): Robolectric shadow of JNIBridge's natives.
package com.fenmezo.jni;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN, NOT THE ENGINE. Robolectric shadow of com.fenmezo.jni.JNIBridge's natives, which hand
 * platform events (network, audio, alarms, Bluetooth) to the native CDE platform layer; that
 * library is absent. The stand-in keeps each event it is handed, in order, as the platform layer's
 * event queue; it starts nothing of its own from them, except that the user credentials (event 60,
 * EVENT_USER_CREDENTIALS: user id, credentials) go on to the engine stand-in, as the platform layer
 * hands them to the engine. Natives not shadowed here fail loudly (callNativeMethodsByDefault).
 */
@Implements(className = "com.fenmezo.jni.JNIBridge", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowJNIBridge {

  /** Events received by the platform layer, as "name:args". */
  public static final List<String> received = new ArrayList<>();
  /** The dump file the native crash handler writes to, once set. */
  public static String dumpPath;

  public static synchronized void reset() {
    received.clear();
    dumpPath = null;
  }

  private static synchronized void receive(String event) {
    received.add(event);
  }

  @Implementation
  protected void cleanJniBridgeAllocs() {
    synchronized (ShadowJNIBridge.class) {
      received.clear();
    }
  }

  @Implementation
  protected void initNativeDumpCallback(String path) {
    dumpPath = path;
  }

  @Implementation
  protected void onReceiveEvent(int key, long data) {
    receive("event:" + key + ":" + data);
  }

  @Implementation
  protected void onReceiveEventString(int event, String eventData, String audioMode, long argInt) {
    receive("eventString:" + event + ":" + eventData + ":" + audioMode + ":" + argInt);
    if (event == 60) {
      com.kn.jni.CdeEngineStandIn.saveUser(eventData);
    }
  }

  @Implementation
  protected void onReceiveAlarmEvent(long timerId) {
    receive("alarm:" + timerId);
  }

  @Implementation
  protected void onReceiveBtEvent(int eventType, String data, int len) {
    receive("bt:" + eventType + ":" + (data == null ? "" : data.substring(0, Math.min(Math.max(len, 0), data.length()))));
  }
}
