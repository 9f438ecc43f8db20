/*
 * Each construction stores the TonePlayer singleton in a shared static field.
 */
package obfuscated;

public class SettingsInitializer {
   public static TonePlayer settings;

   public SettingsInitializer(boolean asyncSuccess) {
         this.settings = TonePlayer.SingletonHolder.getInstance();
   }

}
