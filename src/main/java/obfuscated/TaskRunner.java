package obfuscated;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work and screen size for the image helpers: runs tasks off the calling thread, one
 * after another, and gives the screen size the thumbnails are scaled against.
 */
public final class TaskRunner {

    /** Longest side, in pixels, of a picture sent from the gallery. */
    public static final int DEFAULT_IMAGE_SIZE = 1024;

    /**
     * One worker thread, so tasks run one at a time in the order they were submitted, and a slow
     * task delays those behind it.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Read once when the class loads; a later size or rotation change is seen only through a new
     * getScreenSize() call.
     */
    public static Point screenSize = getScreenSize();

    public static Point getScreenSize() {
        // The system Resources give the metrics of the whole display without a Context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getDefaultSize() {
        return DEFAULT_IMAGE_SIZE;
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
