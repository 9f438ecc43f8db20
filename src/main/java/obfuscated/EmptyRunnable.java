/*
 * Runnable whose run() does nothing, for places that need a task but have no work.
 */
package obfuscated;

public final class EmptyRunnable implements Runnable
{
  public void run()
  {
   
  }
}
