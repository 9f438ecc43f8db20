package obfuscated;

public class StorageFacade {

  /**
   * Thin static pass-throughs to ImageUtils, AudioPlayer and FileTypeValidator. Each wrapper name
   * differs from the method it calls, so read the target, not the name.
   */
  public static String toSafeName(String input) { return ImageUtils.compressImageToGoodResolution(input); }
  public static java.io.File transferFile(java.io.File src, java.io.File dst) { return ImageUtils.copyFile(src, dst); }
  public static java.io.File getTempFile(int hash) { return ImageUtils.createCaptureFile(hash); }
  public static java.io.File getNamedFile(int hash, String name) { return ImageUtils.createCaptureFileWithExt(hash, name); }
  public static AudioPlayer getSessionManager() { return AudioPlayer.getInstance(); }
  public static String getRootPath() { return ImageUtils.getInstance().getStoredPath(); }
  public static String getPathFromUri(android.net.Uri uri) { return ImageUtils.getFileName(uri); }
  /**
   * getPathFromUri calls ImageUtils.getFileName, and getDisplayName calls
   * ImageUtils.getPathFromUri. The two are crossed.
   */
  public static String getDisplayName(android.net.Uri uri) { return ImageUtils.getPathFromUri(uri); }
  public static java.io.File getExternalDir() { return ImageUtils.getTempDir(); }
  public static String getNoneValue() { return "none"; }
  public static String getFallbackName() { return "voicemsgfallback"; }
  public static String getCblFolder() { return "cbl"; }
  public static String getSdCardName() { return "sdcard"; }
  public static String resolveUriPath(android.content.Context ctx, android.net.Uri uri) { return ImageUtils.getDataPath(ctx, uri); }
  public static String describeError(Throwable te) { return ImageUtils.stackTraceToString(te); }
  public static android.graphics.Bitmap loadBitmap(int width, java.io.File file) { return ImageUtils.getThumbnail(width, file); }
  public static android.graphics.Bitmap saveBitmap(android.graphics.Bitmap bitmap, java.io.File file) { return ImageUtils.createThumbnailFile(bitmap, file); }
  public static String getAppTag() { return AppInitManager.appTag; }
  public static org.json.JSONObject toJsonObject(org.json.JSONArray jarr) { return FileTypeValidator.getInstance().validateFileType(jarr); }
  public static void saveString(String path) { ImageUtils.getInstance().setStoredPath(path); }
  /**
   * isRegistered and isAccepted start audio playback and recording. They do not look anything up.
   */
  public static boolean isRegistered(String toolType) { return AudioPlayer.getInstance().startPlaying(toolType); }
  public static boolean isAccepted(String toolType) { return AudioPlayer.getInstance().startRecording(toolType); }
  public static void resetSession() { AudioPlayer.getInstance().stopPlaying(); }
  public static String getSessionToken() { return AudioPlayer.getInstance().stopRecording(); }
  /**
   * Checks the bytes against the content type through validateMagicBytes. No data is sent
   * anywhere.
   */
  public static boolean uploadData(String failMsg, byte[] data, String contentType) { return FileTypeValidator.getInstance().validateMagicBytes(failMsg, data, contentType); }
}
