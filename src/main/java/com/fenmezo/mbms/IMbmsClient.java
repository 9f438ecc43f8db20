/*
 * Starts and stops an MBMS client and its group-call services, each keyed by TMGI.
 */
package com.fenmezo.mbms;

public interface IMbmsClient {
    void start(IMbmsClientGroupCallListener listener);
    void stop();
    void startGroupCallService(long tmgi, int sai);
    void stopGroupCallService(long tmgi);
}
