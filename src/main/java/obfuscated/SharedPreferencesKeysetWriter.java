package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

/**
 * A KeysetWriter that passes around a serialized {@link Keyset} or {@link
 * EncryptedKeyset} proto and can store them in {@link SharedPreferences}.
 */
public final class SharedPreferencesKeysetWriter implements KeysetWriter {
  /**
   * One editor is reused for every write; each write stores under the same key, replacing the
   * previous keyset.
   */
  public final SharedPreferences.Editor editor;
  public final String keysetName;

  /**
   * Constructs a {@code SharedPreferencesKeysetWriter} that writes to the preference file
   * {@code prefFileName} in mode {@code MODE_PRIVATE}. If {@code prefFileName} is {@code null} then
   * default shared preferences is used.
   */
  public SharedPreferencesKeysetWriter(Context context, String keysetName,
      String prefFileName) {
    // Null is rejected here because it would become the preference key in every write.
    if (keysetName == null) {
      throw new IllegalArgumentException("keysetName cannot be null");
    }
    this.keysetName = keysetName;
    // Uses the application context so the writer does not hold on to an activity.
    context = context.getApplicationContext();
    this.editor = (prefFileName != null)
        ? context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit()
        : PreferenceManager.getDefaultSharedPreferences(context).edit();
  }

  @Override
  public void write(Keyset keyset) throws IOException {
    // commit() writes synchronously and returns false on failure, which is turned into an
    // IOException instead of being ignored as apply() would.
    if (!this.editor.putString(
            this.keysetName, Base64.encode(keyset.getSerializedKeyset())).commit()) {
      throw new IOException("Failed to write to SharedPreferences");
    }
  }

  @Override
  public void write(EncryptedKeyset keyset) throws IOException {
    if (!this.editor.putString(
            this.keysetName, Base64.encode(keyset.getSerializedKeyset())).commit()) {
      throw new IOException("Failed to write to SharedPreferences");
    }
  }
}
