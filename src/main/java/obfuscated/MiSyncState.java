/*
 * Sync states with integer values. The first constant sets 0 explicitly and resets the shared
 * counter to 1. Each later constant takes the next counter value, so BEGUN through ENDED get 1 to
 * 4.
 */
package obfuscated;

public enum MiSyncState {
    KN_MI_SYNC_INVALID(0),
    KN_MI_SYNC_BEGUN,
    KN_MI_SYNC_FAILURE,
    KN_MI_SYNC_ABORTED,
    KN_MI_SYNC_ENDED;

    public final int value;

    private MiSyncState() {
        this.value = OrdinalCounter.next();
    }

    private MiSyncState(int value) {
        this.value = value;
        OrdinalCounter.setCount(value + 1);
    }

    // Hands out consecutive values to constants declared without an explicit one
    public static class OrdinalCounter {
        public static int count;

        public static int next() {
            return count++;
        }

        public static int setCount(int newCount) {
            count = newCount;
            return newCount;
        }
    }

}
