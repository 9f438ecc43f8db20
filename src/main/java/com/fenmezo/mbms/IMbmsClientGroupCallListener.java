/*
 * Callbacks an MBMS client makes about group calls, each keyed by TMGI, plus the name of a network
 * interface.
 */
package com.fenmezo.mbms;

public interface IMbmsClientGroupCallListener {
    void clientGroupCallError(long tmgi);
    void clientGroupCallInterface(String name);
    void clientGroupCallStalled(long tmgi);
    void clientGroupCallStarted(long tmgi);
    void clientGroupCallStopped(long tmgi);
}
