package obfuscated;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawable cache keeps a drawable put into it. */
@RunWith(RobolectricTestRunner.class)
public class DrawableLoaderTest {

    @Test
    public void cacheKeepsADrawable() {
        DrawableLoader cache = new DrawableLoader();
        Drawable drawable = new ColorDrawable(0xff00ff00);
        cache.put("background", drawable);
        assertSame(drawable, cache.get("background"));
    }
}
