package obfuscated;

import android.graphics.Color;

public final class ColorUtils {
  /**
   * Blends colour foreground over colour background using their alpha values; a fully opaque
   * foreground returns foreground unchanged.
   */
  public static int blendColors(int foreground, int background) {
    int backgroundAlpha = Color.alpha(background);
    int foregroundAlpha = Color.alpha(foreground);
    int combinedAlpha = combineAlpha(foregroundAlpha, backgroundAlpha);
    return Color.argb(combinedAlpha, blendComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, combinedAlpha), blendComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, combinedAlpha), blendComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, combinedAlpha));
  }

  public static int combineAlpha(int foregroundAlpha, int backgroundAlpha) {
    // Example: alphas of 128 and 128 give 255 - (127*127)/255 = 192.
    return 255 - (((255 - backgroundAlpha) * (255 - foregroundAlpha)) / 255);
  }

  public static int blendComponent(int foregroundComponent, int foregroundAlpha, int backgroundComponent, int backgroundAlpha, int compositeAlpha) {
    // Returns 0 when compositeAlpha is 0 to avoid dividing by zero.
    return compositeAlpha == 0 ? 0 : ((foregroundComponent * 255 * foregroundAlpha) + (backgroundComponent * backgroundAlpha * (255 - foregroundAlpha))) / (compositeAlpha * 255);
  }

  public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

  public static int withAlpha(int color, int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Keeps the RGB bits and replaces the top byte; alpha is range-checked first so the shift cannot
    // spill into other bits.
    return (color & 0xffffff) | (alpha << 24);
  }
}
