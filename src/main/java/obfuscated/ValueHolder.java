package obfuscated;

/**
 * Timer map entry: first = duration in ms, second = elapsedRealtime when set, third = timer id,
 * mode = process id of the scheduling process.
 */
public class ValueHolder {
    /**
     * All four fields stay 0 until they are set. There is no synchronization, so an entry shared
     * across threads needs outside locking.
     */
    public long first = 0;
    public long second = 0;
    public long third = 0;
    public int mode = 0;

    public long getFirst() {
        return first;
    }

    public void setFirst(long first) {
        this.first = first;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public long getThird() {
        return third;
    }

    public void setThird(long third) {
        this.third = third;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
