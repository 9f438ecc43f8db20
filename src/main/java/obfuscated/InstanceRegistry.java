/*
 * Abstract int-result handler with a shared, weakly keyed static map of instances and a lock
 * object for guarding it.
 */
package obfuscated;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public abstract class InstanceRegistry
{
	public abstract void handle(int result);

	@GuardedBy("sLock")
	public static final Map<Object, InstanceRegistry> instances = new WeakHashMap<>();
	public static final Object lock = new Object();
}
