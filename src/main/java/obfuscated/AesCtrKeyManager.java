/*
 * Manages AES-CTR keys: it validates stored keys and key formats, builds a block cipher from a
 * key's raw bytes and IV size, and creates or parses keys. Stored keys and key formats share one
 * IV rule, checkIvSize, which accepts 12 to 16 bytes. New keys get getVersion() stamped on them,
 * and validateKey checks a key's version against that same value. The factory passed to the
 * superclass turns a parsed key into an AesCtrBlockCipher, while keyFactory() covers the format
 * side.
 */
package obfuscated;

import java.security.GeneralSecurityException;

public class AesCtrKeyManager extends KeyManagerBase<AesCtrKey> {
  @Override
  public void validateKey(AesCtrKey key) throws GeneralSecurityException {
    // Version is checked first, then key size, then IV size, so the first failing check decides
    // which exception is thrown.
    KeyValidators.validateVersion(key.getVersion(), getVersion());
    KeyValidators.validateKeySize(key.getKeyValue().size());
    checkIvSize(key.getParams());
  }

  public final void checkIvSize(AesCtrParams params) throws GeneralSecurityException {
    // Both bounds are inclusive: an IV of 12 or 16 bytes passes, while 11 or 17 throws.
    if (params.getIvSizeBytes() < 12 || params.getIvSizeBytes() > 16) {
      throw new GeneralSecurityException("invalid IV size");
    }
  }

  public AesCtrKeyManager() {
    super(
        AesCtrKey.class,
        new PrimitiveFactory<BlockCipher, AesCtrKey>(BlockCipher.class) {
          @Override
          public BlockCipher create(AesCtrKey key) throws GeneralSecurityException {
            // Each call builds a new cipher from the key's raw bytes and its IV size.
            return new AesCtrBlockCipher(
                key.getKeyValue().toByteArray(), key.getParams().getIvSizeBytes());
          }
        });
  }

  public int getVersion() {
    return 0;
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.AesCtrKey";
  }

  @Override
  public KeyDescriptor.KeyMaterialType keyMaterialType() {
    return KeyDescriptor.KeyMaterialType.SYMMETRIC;
  }

  /**
   * Static route to checkIvSize, which the anonymous KeyFactory reaches through
   * AesCtrKeyManager.this.
   */
  public static void validateIvOf(AesCtrKeyManager self, AesCtrParams params)
      throws GeneralSecurityException {
    self.checkIvSize(params);
  }

  @Override
  public KeyFactory<AesCtrKeyFormat, AesCtrKey> keyFactory() {
    return new KeyFactory<AesCtrKeyFormat, AesCtrKey>(AesCtrKeyFormat.class) {
      @Override
      public void validateKeyFormat(AesCtrKeyFormat format) throws GeneralSecurityException {
        KeyValidators.validateKeySize(format.getKeySize());
        AesCtrKeyManager.validateIvOf(AesCtrKeyManager.this, format.getParams());
      }

      @Override
      public AesCtrKeyFormat parseKeyFormat(ByteString serializedFormat) throws InvalidProtocolException {
        return AesCtrKeyFormat.parseFrom(serializedFormat, Registries.getEmpty());
      }

      @Override
      public AesCtrKey createKey(AesCtrKeyFormat format) {
        // Draws getKeySize() random bytes, keeps the format's params as they are and stamps the
        // manager's version; this method does not validate the format itself.
        return AesCtrKey.newBuilder()
            .setParams(format.getParams())
            .setKeyValue(ByteString.copyFrom(RandomSource.nextBytes(format.getKeySize())))
            .setVersion(AesCtrKeyManager.this.getVersion())
            .build();
      }
    };
  }

  @Override
  public AesCtrKey parseKey(ByteString serializedKey) throws InvalidProtocolException {
    return AesCtrKey.parseFrom(serializedKey, Registries.getEmpty());
  }
}
