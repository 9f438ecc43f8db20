/*
 * Wraps an okio Timeout and forwards every query and setter to a delegate that can be replaced, so
 * whoever holds this object works on whichever timeout was installed last. A null delegate is
 * rejected both at construction and in withDelegate, so calls never reach a null target. The
 * setters return whatever the delegate returns, not this wrapper.
 */
package obfuscated;

import java.io.IOException;
import okio.Timeout;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        if (timeout == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = timeout;
    }

    /**
     * Returns this wrapper so the swap can be chained; the previous delegate is not modified.
     */
    public final ForwardingTimeout withDelegate(Timeout timeout) {
        if (timeout == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = timeout;
        return this;
    }

    @Override
    public Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public Timeout deadlineNanoTime(long l) {
        return this.delegate.deadlineNanoTime(l);
    }

    public final Timeout getDelegate() {
        return this.delegate;
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }

    @Override
    public Timeout timeout(long l, TimeUnit timeUnit) {
        return this.delegate.timeout(l, timeUnit);
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
