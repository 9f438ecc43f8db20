/*
 * ChaCha20 variant with a 96-bit nonce and a 32-bit block counter, giving ChaCha20Base the nonce
 * size and building the 16-word initial block state.
 */
package obfuscated;

import java.security.InvalidKeyException;

public class ChaCha20Cipher extends ChaCha20Base
{
    // 96-bit nonce = 12 byte
    // 32-bit counter = 4 byte
    public ChaCha20Cipher(byte[] key, int counter)
            throws InvalidKeyException
    {
        super(key, counter);
    }

    @Override
    public int getNonceSize()
    {
        return 12;
    }

    @Override
    public int[] createInitialState(int[] nonce, int counter)
    {
        // The nonce arrives as 32-bit words, so 12 bytes / 4 = 3 words are required; a 2-word
        // nonce fails with a "64-bit nonce" message.
        if(nonce.length == getNonceSize() / 4)
        {
            int[] state = new int[16]; // 16 word or 64 byte
            setConstants(state, constants);
            // Word 12 holds the counter and words 13 to 15 the three nonce words, after the
            // constants placed above.
            state[12] = counter;
            System.arraycopy(nonce, 0, state, 13, nonce.length);
            return state;
        }
        else
            throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", nonce.length * 32));
    }
}
