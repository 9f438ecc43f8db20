/*
 * Java front end to a native MBMS agent. The constructor passes an ICB callback object to the
 * native init, and each public method logs its arguments and forwards group-call state, coverage
 * loss or the SAI list to a matching static native, returning that native's boolean result. The
 * natives are static and take no instance, so no Java field of MbmsAgent is read or changed by any
 * call.
 */
package com.fenmezo.mbms;

import java.util.List;

import obfuscated.PocLogger;

public class MbmsAgent {
    private static final String TAG = "MbmsAgent";

    /**
     * Callback set passed to init by the constructor; MbmsAgent's own Java methods never call it.
     */
    public interface ICB {
        int MEDIA_BLACK_HOLE_EVENT = 0;
        int CTRL_OPEN_ERROR_EVENT = 1;
        void onLeaveMbmsGroupCallService(long tmgi);
        boolean onStartMbmsGroupCallService(long tmgi, int sai, String ip, int port_rtp, int port_rtcp);
        void onStopMbmsGroupCallService(long tmgi);
        boolean onJoinMbmsGroupCallService(long tmgi, String ip, int port_rtp, int port_rtcp);
        void onEventMbmsGroupCallService(long tmgi, int event_type);
        void onSetMbmsParameters(int ssrc, int ssctr_timeout);
    }

    /**
     * Each construction calls the static init again with the new callback object.
     */
    public MbmsAgent(ICB cb_iface) {
        init(cb_iface);
    }

    /**
     * The second argument is passed through unchanged, although the log labels it Code.
     */
    public boolean mbmsGroupCallServiceError(long tmgi, int sai) {
        PocLogger.debug(TAG, "mbmsGroupCallServiceError(): " + "TMGI = " + tmgi + ", Code = " + sai);
        return nativeMbmsGroupCallServiceError(tmgi, sai);
    }

    /**
     * Same forwarding as the error case: the second argument goes to the native as is and is
     * logged as Code.
     */
    public boolean mbmsGroupCallServiceStalled(long tmgi, int sai) {
        PocLogger.debug(TAG, "mbmsGroupCallServiceStalled(): " + "TMGI = " + tmgi + ", Code = " + sai);
        return nativeMbmsGroupCallServiceStalled(tmgi, sai);
    }

    public boolean mbmsGroupCallServiceStarted(long tmgi) {
        PocLogger.debug(TAG, "mbmsGroupCallServiceStarted(): " + "TMGI = " + tmgi);
        return nativeMbmsGroupCallServiceStarted(tmgi);
    }

    public boolean mbmsGroupCallServiceStopped(long tmgi) {
        PocLogger.debug(TAG, "mbmsGroupCallServiceStopped(): " + "TMGI = " + tmgi);
        return nativeMbmsGroupCallServiceStopped(tmgi);
    }

    public boolean mbmsOutOfCoverage() {
        PocLogger.debug(TAG, "mbmsOutOfCoverage()");
        return nativeMbmsOutOfCoverage();
    }

    /**
     * Unboxes the list into an int array for the varargs native. For example, [101, 205] becomes
     * {101, 205}, and an empty list sends a zero-length array. A null element throws
     * NullPointerException when it is unboxed, before the native is reached.
     */
    public boolean mbmsSetSaiList(List<Integer> list) {
        PocLogger.debug(TAG, "mbmsSetSaiList(): " + list);
        int length = list.size();
        int[] info  =  new  int [length];

        for (int i = 0; i < length; i++)
            info[i] = list.get(i);

        return nativeMbmsSetSaiList(info);
    }

    private static native boolean init(ICB cb_iface);
    private static native boolean deinit();
    private static native boolean nativeMbmsGroupCallServiceError(long tmgi, int sai);
    private static native boolean nativeMbmsGroupCallServiceStalled(long tmgi, int sai);
    private static native boolean nativeMbmsGroupCallServiceStarted(long tmgi);
    private static native boolean nativeMbmsGroupCallServiceStopped(long tmgi);
    private static native boolean nativeMbmsOutOfCoverage();
    private static native boolean nativeMbmsSetSaiList(int... sai);
}
