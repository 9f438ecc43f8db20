/*
 * Two disconnect reasons, coded 0 and 1; each constructor writes its code plus one to
 * Recorder.last, which ends at 2.
 */
package obfuscated;

public enum DisconnectReason2 {
  ENUM_NORMAL(0),
  ENUM_DISCONNECTED_BY_USER(1);

  public final int value;

  public static class Recorder{
    public static int last;
    public static int record(int arg){
      last =  arg;
      return arg;
    }
  }
  private DisconnectReason2(int v) {
    value = v;
    Recorder.record(v + 1);
  }

  public int getValue() {
    return value;
  }
}
