/*
 * LRU drawable cache keyed by any Object; only the package or subclasses can construct it.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import androidx.collection.LruCache;

/**
 * Keeps up to 10 drawables.
 */
public final class DrawableLoader extends LruCache<Object, Drawable> {
  protected DrawableLoader() {
    super(10);
  }
}
