/*
 * Client-level callbacks for errors, coverage changes, the SAI list, and the client starting or
 * stopping.
 */
package com.fenmezo.mbms;

import java.util.List;

public interface IMbmsClientListener {
    void clientError(String message);
    void clientInCoverage();
    void clientOutOfCoverage();
    void clientSaiList(List<Integer> list);
    void clientStarted();
    void clientStopped();
}
