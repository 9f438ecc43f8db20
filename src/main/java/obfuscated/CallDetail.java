package obfuscated;

/**
 * One call of a history thread (a detail record), with the delivery report counts of a broadcast
 * group call.
 */
public class CallDetail implements CallRecord3 {
    public CallType callType;
    public CallDirection callDirection = CallDirection.ENUM_DIR_UNKNOWN;
    public String callerName = null;
    public String threadId = null;
    public long duration = 0;
    public long timestamp = 0;
    public long recordId = 0;
    public boolean deliveryReportAvailable = false;
    public int missedCount = 0;
    public int offlineCount = 0;
    public int rejectedCount = 0;
    public int unavailableCount = 0;
    public int successfulCount = 0;
    public int totalCount = 0;

    public CallDetail(CallType callType) {
        this.callType = callType;
    }

    public CallType getCallType() {
        return callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public CallDirection getDirection() {
        return callDirection;
    }

    public void setCallDirection(CallDirection callDirection) {
        this.callDirection = callDirection;
    }

    public String getOriginator() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public String getThreadId() {
        return threadId;
    }

    public long getCallDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public boolean hasDeliveryReport() {
        return deliveryReportAvailable;
    }

    public void setDeliveryReportAvailable(boolean deliveryReportAvailable) {
        this.deliveryReportAvailable = deliveryReportAvailable;
    }

    public void setMissedCount(int missedCount) {
        this.missedCount = missedCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setRejectedCount(int rejectedCount) {
        this.rejectedCount = rejectedCount;
    }

    public void setUnavailableCount(int unavailableCount) {
        this.unavailableCount = unavailableCount;
    }

    public void setSuccessfulCount(int successfulCount) {
        this.successfulCount = successfulCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Failures are the missed, offline, rejected and unavailable counts together; null when no
     * report was filled in.
     */
    public DeliveryReport getDeliveryReport() {
        if (!deliveryReportAvailable) {
            return null;
        }
        return new DeliveryReport(successfulCount, missedCount + offlineCount + rejectedCount + unavailableCount, totalCount);
    }
}
