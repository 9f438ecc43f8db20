/*
 * Contract for a client that connects, disconnects, runs API tasks, reports whether it is
 * connected and writes its state through dump.
 */
package obfuscated;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ClientConnector {

    void connect();

    void disconnect();

    /**
     * Executes an API task.
     */
    <A extends ApiKey.BaseClient, T extends com.google.android.gms.common.api.internal.a<? extends Result, A>> T execute(T task);

    boolean isConnected();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
