package obfuscated;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Writes the given files into one zip archive at zipPath; each entry is named by its file name. */
public class ZipCompressor {
    private static final String TAG = "com.fenmezo.ui.ZipCompressor";
    private static final int BUFFER = 2048;

    /**
     * All the work happens in the constructor. Errors are logged, not thrown, so the caller cannot
     * tell a complete archive from a partial one.
     */
    public ZipCompressor(String[] files, String zipPath) {
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            // Missing folders are created first, or FileOutputStream could not open the archive.
            parent.mkdirs();
        }
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zipFile));
            byte[] data = new byte[BUFFER];
            for (String name : files) {
                File file = new File(name);
                // Directories and missing paths are left out, so the archive can hold fewer
                // entries than names given.
                if (!file.isFile()) {
                    PocLogger.logMessage(TAG, "----- zip() >> not a file, skipped: " + name);
                    continue;
                }
                BufferedInputStream in = new BufferedInputStream(new FileInputStream(file), BUFFER);
                try {
                    // Only the file name is kept. Two files with the same name make
                    // ZipOutputStream throw a ZipException, which ends the loop at the catch
                    // below.
                    out.putNextEntry(new ZipEntry(file.getName()));
                    int count;
                    while ((count = in.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                    out.closeEntry();
                } finally {
                    // Each input is closed even when writing its entry fails.
                    in.close();
                }
            }
        } catch (IOException e) {
            PocLogger.logMessage(TAG, "----- zip() >> Error! " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    PocLogger.logMessage(TAG, "----- zip() >> Error! " + e.getMessage());
                }
            }
        }
    }
}
