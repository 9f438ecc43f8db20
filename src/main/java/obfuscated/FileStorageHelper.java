/*
 * Declares file operations that all take their arguments as a JSONArray: building and deleting
 * files, availability and access checks, flushing, clearing, existence tests, and reading text or
 * bytes.
 */
package obfuscated;

import java.io.File;

import org.json.JSONArray;

public interface FileStorageHelper {

    File buildFile(JSONArray args);
    void deleteFiles(JSONArray args);
    boolean isAvailable(JSONArray args);
    boolean isReadable(JSONArray args);
    boolean isWritable(JSONArray args);

    void flushData(JSONArray args);
    void clearData(JSONArray args);
    boolean exists(JSONArray args);
    String readText(JSONArray args);
    byte[] readBytes(JSONArray args);
}
