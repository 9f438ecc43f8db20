package obfuscated;

/**
 * Abstract class for writers that accept a range of bytes.
 */
public abstract class ByteWriter {

  /**
   * Writes bytes to the writer.
   *
   * @param bits the byte array to be passed to the writer
   */
  public abstract void write(byte[] bits, int length, int initialOffset) throws ProtoOutput.ProtoWriteException;
}
