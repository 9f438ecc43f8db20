package obfuscated;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves avatar bitmaps as PNG files named after the given name, and scales pictures down to the
 * screen size.
 */
public class ImageUtil {
    public static final String TAG = "ImageUtil";

    /**
     * Saves a contact picture into the image directory; returns the file path, or null on failure.
     */
    public static String saveImage(Bitmap bitmap, String name) {
        // The directory comes from AppState; a null directory makes save return null.
        return save(bitmap, AppState.getInstance().getImageDirectory(), name);
    }

    /**
     * Saves a picture into the private image directory; returns the file path, or null on failure.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        return save(bitmap, AppState.getInstance().getPrivateImagePath(), name);
    }

    /**
     * Any null argument gives null. The directory is created when missing. The name gets ".png"
     * appended, so "avatar1" is written as "avatar1.png", and an existing file of that name is
     * overwritten.
     */
    public static String save(Bitmap bitmap, String directory, String name) {
        if (bitmap == null || directory == null || name == null) {
            return null;
        }
        File dir = new File(directory);
        if (!dir.exists() && !dir.mkdirs()) {
            PocLogger.logInfo(TAG, "cannot create " + directory);
            return null;
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. A false result from compress
            // returns null and leaves whatever was written in the file.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            PocLogger.logInfo(TAG, "save failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * Scales the bitmap down, keeping its aspect ratio, so that it fits the activity's screen;
     * a bitmap that already fits is returned as it is.
     */
    public static Bitmap scaleToScreen(Bitmap bitmap, Activity activity) {
        if (bitmap == null || activity == null) {
            return bitmap;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= metrics.widthPixels && height <= metrics.heightPixels) {
            return bitmap;
        }
        // Example: a 2000x1000 bitmap on a 1080x1920 screen gives min(0.54, 1.92) = 0.54 and a
        // 1080x540 result. Taking the smaller ratio keeps both sides inside the screen.
        float scale = Math.min((float) metrics.widthPixels / width, (float) metrics.heightPixels / height);
        // Each side is kept at 1 pixel or more, because a very thin bitmap could round to 0, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
