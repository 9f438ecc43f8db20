// Stand-in for the native MBMS agent of the CDE engine (not the engine): shadow of MbmsAgent's natives.
package com.fenmezo.mbms;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN, NOT THE ENGINE. Robolectric shadow of com.fenmezo.mbms.MbmsAgent's natives, the LTE
 * broadcast (MBMS) agent of the native CDE engine; that library is absent. The stand-in agent keeps
 * the callback interface init registers, the state of each broadcast service (by TMGI) the Java side
 * reports, the coverage flag and the SAI list, and acknowledges each report as the agent does.
 */
@Implements(className = "com.fenmezo.mbms.MbmsAgent", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowMbmsAgent {

  /** The registered MbmsAgent.ICB, or null before init / after deinit. */
  public static Object callbacks;
  /** Last reported state per TMGI: "started", "stopped", "stalled:SAI", "error:SAI". */
  public static final Map<Long, String> services = new HashMap<>();
  public static boolean outOfCoverage;
  public static int[] saiList = new int[0];

  public static synchronized void reset() {
    callbacks = null;
    services.clear();
    outOfCoverage = false;
    saiList = new int[0];
  }

  @Implementation
  protected static synchronized boolean init(@ClassName("com.fenmezo.mbms.MbmsAgent$ICB") Object cb_iface) {
    callbacks = cb_iface;
    return cb_iface != null;
  }

  @Implementation
  protected static synchronized boolean deinit() {
    boolean wasInitialised = callbacks != null;
    callbacks = null;
    services.clear();
    return wasInitialised;
  }

  @Implementation
  protected static synchronized boolean nativeMbmsGroupCallServiceError(long tmgi, int sai) {
    services.put(tmgi, "error:" + sai);
    return callbacks != null;
  }

  @Implementation
  protected static synchronized boolean nativeMbmsGroupCallServiceStalled(long tmgi, int sai) {
    services.put(tmgi, "stalled:" + sai);
    return callbacks != null;
  }

  @Implementation
  protected static synchronized boolean nativeMbmsGroupCallServiceStarted(long tmgi) {
    services.put(tmgi, "started");
    outOfCoverage = false;
    return callbacks != null;
  }

  @Implementation
  protected static synchronized boolean nativeMbmsGroupCallServiceStopped(long tmgi) {
    services.put(tmgi, "stopped");
    return callbacks != null;
  }

  @Implementation
  protected static synchronized boolean nativeMbmsOutOfCoverage() {
    outOfCoverage = true;
    return callbacks != null;
  }

  @Implementation
  protected static synchronized boolean nativeMbmsSetSaiList(int[] sai) {
    saiList = sai == null ? new int[0] : sai.clone();
    return callbacks != null;
  }
}
