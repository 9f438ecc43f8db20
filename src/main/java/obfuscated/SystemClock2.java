/*
 * Singleton Clock that reports wall-clock time from System.currentTimeMillis; getInstance always
 * returns the same instance.
 */
package obfuscated;

public class SystemClock2 implements Clock {
  public static final SystemClock2 INSTANCE = new SystemClock2();

  public static Clock getInstance() {
    return INSTANCE;
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis() ;
  }
}
