/*
 * Task that, when executed, calls onSuspended(1) on the connection given at construction and hands
 * the handler to GuardedTask.
 */
package obfuscated;

public final class ActionTask extends GuardedTask
{
    public final ApiClientConnection target;

    public ActionTask(final ApiClientConnection target, final ConnectionHandler handler)
    {
	super(handler);

	this.target = target;
    }

    @Override
    public final void execute()
    {
	this.target.onSuspended(1);
    }
}
