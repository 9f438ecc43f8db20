package obfuscated;

import com.google.errorprone.annotations.Immutable;

import java.security.GeneralSecurityException;

/**
 * An interface that calculates a transformation on a byte array.
 */
@Immutable
public interface BytesTransformer {
  /**
   * Transforms the {@code bytes} data somehow. The {@code operation} decides what transformation
   * should be performed
   *
   * @param bytes the byte array that should be transformed.
   * @param operation an operation to be performed
   */
  byte[] transform(byte[] bytes, int operation) throws GeneralSecurityException;
}
