/*
 * Lets callers reach image, file, audio and file-type operations through static methods, without
 * fetching the helper instances themselves. Most methods pass their arguments through unchanged
 * and return the helper's result. A few return fixed folder and name strings, and getAppTag reads
 * AppInitManager's static tag.
 */
package obfuscated;

public class StorageFacade {

  /**
   * Thin static pass-throughs to ImageUtils, AudioPlayer and FileTypeValidator.
   */
  public static String compressImageToGoodResolution(String input) { return ImageUtils.compressImageToGoodResolution(input); }
  /**
   * Returns whatever ImageUtils.copyFile returns for the source and destination pair.
   */
  public static java.io.File transferFile(java.io.File src, java.io.File dst) { return ImageUtils.copyFile(src, dst); }
  public static java.io.File getTempFile(int hash) { return ImageUtils.createCaptureFile(hash); }
  public static java.io.File createCaptureFileWithExt(int hash, String name) { return ImageUtils.createCaptureFileWithExt(hash, name); }
  public static AudioPlayer getAudioPlayer() { return AudioPlayer.getInstance(); }
  public static String getStoredPath() { return ImageUtils.getInstance().getStoredPath(); }
  public static String getFileName(android.net.Uri uri) { return ImageUtils.getFileName(uri); }
  public static String getPathFromUri(android.net.Uri uri) { return ImageUtils.getPathFromUri(uri); }
  public static java.io.File getTempDir() { return ImageUtils.getTempDir(); }
  /**
   * These four return fixed literals without calling any helper; getNoneValue is lower-case
   * "none", unlike AccessoryMessage's "NONE".
   */
  public static String getNoneValue() { return "none"; }
  public static String getFallbackName() { return "voicemsgfallback"; }
  public static String getCblFolder() { return "cbl"; }
  public static String getSdCardName() { return "sdcard"; }
  public static String resolveUriPath(android.content.Context ctx, android.net.Uri uri) { return ImageUtils.getDataPath(ctx, uri); }
  public static String describeError(Throwable te) { return ImageUtils.stackTraceToString(te); }
  public static android.graphics.Bitmap getThumbnail(int width, java.io.File file) { return ImageUtils.getThumbnail(width, file); }
  public static android.graphics.Bitmap createThumbnailFile(android.graphics.Bitmap bitmap, java.io.File file) { return ImageUtils.createThumbnailFile(bitmap, file); }
  /**
   * Reads AppInitManager.appTag on each call, so the result follows any later change to that
   * static field.
   */
  public static String getAppTag() { return AppInitManager.appTag; }
  public static org.json.JSONObject validateFileType(org.json.JSONArray jarr) { return FileTypeValidator.getInstance().validateFileType(jarr); }
  /**
   * Sets the path on the ImageUtils instance returned by getInstance, the same accessor
   * getStoredPath reads through.
   */
  public static void setStoredPath(String path) { ImageUtils.getInstance().setStoredPath(path); }
  /**
   * Playback and recording fetch AudioPlayer.getInstance() on every call, the same accessor
   * getAudioPlayer uses.
   */
  public static boolean startPlaying(String toolType) { return AudioPlayer.getInstance().startPlaying(toolType); }
  public static boolean startRecording(String toolType) { return AudioPlayer.getInstance().startRecording(toolType); }
  public static void stopPlaying() { AudioPlayer.getInstance().stopPlaying(); }
  public static String stopRecording() { return AudioPlayer.getInstance().stopRecording(); }
  /**
   * Checks the bytes against the content type through validateMagicBytes. No data is sent
   * anywhere.
   */
  public static boolean validateMagicBytes(String failMsg, byte[] data, String contentType) { return FileTypeValidator.getInstance().validateMagicBytes(failMsg, data, contentType); }
}
