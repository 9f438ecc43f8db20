/*
 * Before a JSON config update is passed to a new ConfigUpdateHandler, this class looks for
 * kn_up_custom.xml in the configuration directory. When that file is absent, it asks
 * ConfigFilesCopier to copy the config files. process runs that check first and then dispatch.
 */
package obfuscated;

import android.util.Log;

import java.io.File;

import org.json.JSONObject;

public class CustomFileUpdater {
  public static final String TAG = "obfuscated.y1";
  /**
   * Resolved from DroidApiManager's config directory path on the first copyCustomFile call and
   * reused after that.
   */
  public File customFile = null;

  //Singleton
  public static CustomFileUpdater instance = null;
  public CustomFileUpdater() {
  }
  public static CustomFileUpdater getInstance() {
    if (null == instance) {
      instance = new CustomFileUpdater();
    }
    return instance;
  }

  public final void copyCustomFile() {
    String path = null;
    if(null == customFile) {
      path = DroidApiManager.getInstance().getConfigDirPath();
      customFile =new File(path);
    }
    // If the directory itself is missing, nothing is copied and the update still dispatches.
    if (customFile.exists()) {
      String onlyPath = customFile.getPath();
      path = onlyPath + "/kn_up_custom.xml";
      File f = new File(path);
      if (f.exists()) {
        PocLogger.logDebug(TAG, "File exists set flag so that it does not get copied again");
        Log.d(TAG, "File exists set flag so that it does not get copied again");
      } else {
        PocLogger.logDebug(TAG, "File does not exists so copy");
        Log.d(TAG, "File does not exists so c opy");
        ConfigFilesCopier.getInstance().copyConfigFiles(DroidApiManager.getContext());
      }
    }
  }

  public final void dispatch(JSONObject obj, int type) {
    new ConfigUpdateHandler().handle(obj, type);
  }

  public void process(JSONObject obj, int type)
  {
    copyCustomFile();
    dispatch(obj, type);
  }

}
