/*
 * Builds authenticated encryption from a block cipher and a MAC. Encrypt enciphers first, then
 * tags the aad, the ciphertext and the aad bit length, and appends the tag. Decrypt splits the tag
 * off and hands it, with the same byte string, to mac.put before deciphering.
 */
package obfuscated;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMac implements AeadCipher {

	public final BlockCipher cipher;

	public final MacFunction mac;

	public final int tagSize;

	public EncryptThenMac(BlockCipher cipher, MacFunction mac, int tagSize) {
		this.cipher = cipher;
		this.mac = mac;
		this.tagSize = tagSize;
	}

	@Override
	public byte[] encrypt(final byte[] plaintext, final byte[] aad)
			throws GeneralSecurityException {
		byte[] ciphertext = cipher.encrypt(plaintext);
		byte[] aadOrEmpty = aad == null ? new byte[0] : aad;
		// An 8-byte big-endian count of aad bits, using ByteBuffer's default order; for example 5
		// aad bytes give 40, encoded as seven zero bytes then 0x28.
		byte[] aadLength = Arrays.copyOf(ByteBuffer.allocate(8)
				.putLong(((long) aadOrEmpty.length) * 8).array(), 8);
		byte[] tag = mac.get(ByteUtils.concat(aadOrEmpty, ciphertext, aadLength));
		return ByteUtils.concat(ciphertext, tag);
	}

	@Override
	public byte[] decrypt(byte[] ciphertext, final byte[] aad)
			throws GeneralSecurityException {
		if (ciphertext.length < tagSize) {
			throw new GeneralSecurityException("ciphertext too short");
		}
		// The tag is taken as the last tagSize bytes, so tagSize must equal the length that
		// mac.get produces.
		byte[] tag = Arrays.copyOfRange(ciphertext,
				ciphertext.length - tagSize, ciphertext.length);
		ciphertext = Arrays.copyOfRange(ciphertext, 0, ciphertext.length
				- tagSize);
		byte[] aadOrEmpty = aad == null ? new byte[0] : aad;
		byte[] aadLength = Arrays.copyOf(ByteBuffer.allocate(8)
				.putLong(((long) aadOrEmpty.length) * 8).array(), 8);
		mac.put(tag, ByteUtils.concat(aadOrEmpty, ciphertext, aadLength));
		return cipher.decrypt(ciphertext);
	}
}
