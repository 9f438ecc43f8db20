package obfuscated;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Generates output prefixes for various key types.
 *
 */
public final class OutputPrefixes
{

  public static final byte[] EMPTY_PREFIX = new byte[0];

  /**
   * @return the output prefix of 'key'.
   */
  public static byte[] getOutputPrefix(nj.c key) throws GeneralSecurityException
  {
    switch (key.S())
    {
      case LEGACY:
        // fall through
      case CRUNCHY:
        // Five bytes: a 0x00 marker then the key id big-endian, e.g. id 0x01020304 gives 00 01 02
        // 03 04.
        return ByteBuffer.allocate(5).put((byte) 0).putInt(key.R()).array();
      case TINK:
        return ByteBuffer.allocate(5).put((byte) 1).putInt(key.R()).array();
      case RAW:
        // One shared zero-length array; callers must not rely on writing into it.
        return EMPTY_PREFIX;
      default:
        // Any type outside the four listed is rejected rather than given a guessed prefix.
        throw new GeneralSecurityException("unknown output prefix type");
    }
  }
}
