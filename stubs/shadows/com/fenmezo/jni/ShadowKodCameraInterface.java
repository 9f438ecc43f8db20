// Stand-in for the native video encoder of the CDE engine (not the engine): shadow of KodCameraInterface's natives.
package com.fenmezo.jni;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN, NOT THE ENGINE. Robolectric shadow of com.fenmezo.jni.KodCameraInterface's natives,
 * which push camera frames to the native video encoder of the CDE engine; that library is absent.
 * The stand-in encoder takes each frame and counts frames and bytes per encoder context (pOdcom).
 */
@Implements(className = "com.fenmezo.jni.KodCameraInterface", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowKodCameraInterface {

  /** Frames taken per encoder context. */
  public static final Map<Long, Integer> frames = new HashMap<>();
  /** Bytes taken per encoder context (the size the caller passed, capped by the buffer). */
  public static final Map<Long, Long> bytes = new HashMap<>();

  public static synchronized void reset() {
    frames.clear();
    bytes.clear();
  }

  private static synchronized void take(byte[] p, int size, long context) {
    int n = p == null ? 0 : Math.min(Math.max(size, 0), p.length);
    Integer f = frames.get(context);
    frames.put(context, f == null ? 1 : f + 1);
    Long b = bytes.get(context);
    bytes.put(context, (b == null ? 0 : b) + n);
  }

  @Implementation
  protected void PushFrame(byte[] p, int deviceId, long pOdcom) {
    take(p, deviceId, pOdcom);
  }

  @Implementation
  protected void PushFramePassthrough(byte[] p, int deviceId, long pOdcom) {
    take(p, deviceId, pOdcom);
  }
}
