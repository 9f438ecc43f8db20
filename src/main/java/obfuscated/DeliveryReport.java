package obfuscated;

/**
 * Delivery counts of a broadcast group call: how many members it reached, how many it failed
 * for, and the total.
 */
public class DeliveryReport {
    public int success = 0;
    public int failure = 0;
    public int total = 0;

    /**
     * Counts are stored as given. Nothing checks that success plus failure equals total.
     */
    public DeliveryReport(int success, int failure, int total) {
        this.success = success;
        this.failure = failure;
        this.total = total;
    }

    public int getSuccess() {
        return success;
    }

    public int getFailure() {
        return failure;
    }

    public int getTotal() {
        return total;
    }
}
