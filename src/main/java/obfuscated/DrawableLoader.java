package obfuscated;

import android.graphics.drawable.Drawable;

/**
 * Passes 0 to the base loader constructor.
 */
public final class DrawableLoader extends BaseLoader<Object, Drawable> {
  protected DrawableLoader() {
    super(0);
  }
}
