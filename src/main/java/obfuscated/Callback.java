package obfuscated;

import java.io.IOException;

/**
 * Receives the result of a call: a response, or the IOException that ended it.
 */
public interface Callback {
  /**
   * Each call gets either onResponse or onFailure.
   */
  void onResponse(RequestCall call, CallResponse response);
  void onFailure(RequestCall call, IOException e);
}
