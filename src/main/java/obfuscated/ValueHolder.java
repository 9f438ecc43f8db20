package obfuscated;

/**
 * Timer map entry: the duration in ms, the elapsedRealtime when set (start time), the timer id and
 * the process id of the scheduling process.
 */
public class ValueHolder {
    public long duration = 0;
    public long startTime = 0;
    public long timerId = 0;
    public int pid = 0;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTimerId() {
        return timerId;
    }

    public void setTimerId(long timerId) {
        this.timerId = timerId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
