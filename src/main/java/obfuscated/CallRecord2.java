/*
 * Mutable record of one call; the constructor starts with unknown direction, one-to-one private
 * call type and a null target.
 */
package obfuscated;

public class CallRecord2 {
    public CallDirection direction;
    public long callId;
    public CallType callType;
    public long startTime;
    public long endTime;
    public String target;

    public CallRecord2() {
        this.direction = CallDirection.ENUM_DIR_UNKNOWN;
        this.callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
        this.target = null;
    }
}
