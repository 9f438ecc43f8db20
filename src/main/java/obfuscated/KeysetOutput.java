/*
 * Contract with two methods that each accept a keyset message, one plain and one encrypted, and
 * may throw IOException.
 */
package obfuscated;

import java.io.IOException;

public interface KeysetOutput {
    void readFrom(EncryptedKeysetMessage encryptedKeyset) throws IOException;
    void writeTo(KeysetMessage keyset) throws IOException;
}
