/*
 * Lazily created singleton that forwards file-chooser work. It names the chooser activity class,
 * clears temporary files and stores a pending URI through ImageUtils, and hands events to the
 * RequestDispatcher singleton.
 */
package obfuscated;

import android.net.Uri;

import com.fenmezo.ptx.fileexplorer.FileChooser;

public class FileChooserLauncher {
    public static FileChooserLauncher instance;
    public static RequestDispatcher sharedStore;

    public FileChooserLauncher(){
        // Every construction rewrites the static sharedStore; dispatch below fetches the
        // dispatcher again rather than reading this field.
        sharedStore = RequestDispatcher.InstanceHolder.getInstance();
    }

    public static FileChooserLauncher getInstance(){
        if (instance == null){
            instance = new FileChooserLauncher();
        }
        return instance;
    }

    public void resetSession(){
        ImageUtils.getInstance().clearTempFiles();
    }

    public Class getChooserClass(){
        return FileChooser.class;
    }

    public static void setPendingUri(Uri uri){
        ImageUtils.pendingUri = uri;
    }

    public void dispatch(JsCallbackListener adapterEvent) {
        RequestDispatcher.InstanceHolder.getInstance().dispatch(adapterEvent);
    }
}
