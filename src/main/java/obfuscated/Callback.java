package obfuscated;

import okhttp3.Call;
import okhttp3.Response;
import java.io.IOException;

/**
 * Receives the result of a call: a response, or the IOException that ended it.
 */
public interface Callback {
  /**
   * Each call gets either onResponse or onFailure.
   */
  void onResponse(Call call, Response response);
  void onFailure(Call call, IOException e);
}
