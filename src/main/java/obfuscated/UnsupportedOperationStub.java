/*
 * Implements ApiCallbacks so that each overridden call, from onStart and onStop to dump,
 * isConnected and the failure-listener methods, fails at once with the message given at
 * construction instead of acting or returning a value. isConnected therefore never answers false;
 * callers get an exception.
 */
package obfuscated;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Callbacks whose every operation throws {@link UnsupportedOperationException} with the given message.
 */
public class UnsupportedOperationStub extends ApiCallbacks {

    /**
     * The same text is reused for every exception, so a caller can tell which stub failed.
     */
    public final String message;

    public UnsupportedOperationStub(String message)
    {
        this.message = message;
    }

    @Override
    public void onStart() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void onStop() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void dump(String tag, FileDescriptor fd, PrintWriter writer, String[] params) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isConnected() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void addFailureListener(FailureListener listener) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void removeFailureListener(FailureListener listener) {
        throw new UnsupportedOperationException(message);
    }
}
