/*
 * Delete status values with integer codes. The int constructor fixes a code and seeds a shared
 * counter with that code plus one, and each no-arg constant takes the next counter value, giving
 * 0, 1, 2 and 3 in declaration order.
 */
package obfuscated;

public enum MiDeleteStatus
{
	KN_MI_DELETE_INVALID(0), 
	KN_MI_DELETE_INPROGRESS, 
    KN_MI_DELETE_FAILURE, 
    KN_MI_DELETE_SUCCESS;

    public final int value;
    
    public static class OrdinalCounter {
    	public static int counter;
    	public static int set(final int i) {
			counter = i;
			return i;
		}
    	
    	public static int next() {
    		final int value = counter;
    		counter += 1;
    		return value;
    	}
    }
    
    private MiDeleteStatus() {
        this.value = OrdinalCounter.next();
    }
    
    MiDeleteStatus(final int i) {
        this.value = i;
        OrdinalCounter.set(this.value + 1);
    }

}
