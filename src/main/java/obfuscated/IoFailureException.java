package obfuscated;

import java.io.IOException;

/**
 * Carries no message or cause.
 */
public final class IoFailureException extends IOException {
  // No extra info.
}
