package obfuscated;

public class SettingsInitializer2 {

  public static LedDisplayController settings;

  /**
   * recreate is not used. The constructor only caches the shared LedDisplayController.
   */
  public SettingsInitializer2(boolean recreate) {
    settings = LedDisplayController.getInstance();
  }
}
