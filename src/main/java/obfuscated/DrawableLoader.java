package obfuscated;

import android.graphics.drawable.Drawable;
import androidx.collection.LruCache;

/**
 * Passes 0 to the base loader constructor.
 */
public final class DrawableLoader extends LruCache<Object, Drawable> {
  protected DrawableLoader() {
    super(0);
  }
}
