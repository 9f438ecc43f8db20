package obfuscated;

import android.graphics.Color;

public final class ColorUtils {
  /**
   * Blends colour i2 over colour i using their alpha values; a fully opaque i2 returns i2
   * unchanged.
   */
  public static int blendColors(int i, int i2) {
    int alpha = Color.alpha(i2);
    int alpha2 = Color.alpha(i);
    int combinedAlpha = combineAlpha(alpha2, alpha);
    return Color.argb(combinedAlpha, blendComponent(Color.red(i), alpha2, Color.red(i2), alpha, combinedAlpha), blendComponent(Color.green(i), alpha2, Color.green(i2), alpha, combinedAlpha), blendComponent(Color.blue(i), alpha2, Color.blue(i2), alpha, combinedAlpha));
  }

  public static int combineAlpha(int i, int foregroundAlpha) {
    // Example: alphas of 128 and 128 give 255 - (127*127)/255 = 192.
    return 255 - (((255 - foregroundAlpha) * (255 - i)) / 255);
  }

  public static int blendComponent(int i, int foregroundAlpha, int i5, int foregroundRed, int compositeAlpha) {
    // Returns 0 when compositeAlpha is 0 to avoid dividing by zero.
    return compositeAlpha == 0 ? 0 : ((i * 255 * foregroundAlpha) + (i5 * foregroundRed * (255 - foregroundAlpha))) / (compositeAlpha * 255);
  }

  public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

  public static int withAlpha(int i, int s) {
    if (s < 0 || s > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Keeps the RGB bits and replaces the top byte; s is range-checked first so the shift cannot
    // spill into other bits.
    return (i & 0xffffff) | (s << 24);
  }
}
