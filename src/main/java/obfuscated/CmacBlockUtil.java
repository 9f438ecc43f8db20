/*
 * Pads a partial 16-byte block and doubles a full block as a big-endian 128-bit value; both reject
 * a wrong length with IllegalArgumentException.
 */
package obfuscated;

import java.util.Arrays;

public class CmacBlockUtil {

    public static byte[] pad(byte[] x) {
        if (x.length >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] y = Arrays.copyOf(x, 16);
        // Marks the end of the data with a 0x80 byte after the zero fill from copyOf: a 5-byte
        // input gives bytes 0-4, then 0x80, then ten zeros, and an empty input gives 0x80 followed
        // by fifteen zeros.
        y[x.length] = -128;
        return y;
    }

    // Shifts the block left by one bit and reduces with 0x87 when the top bit was set.
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            result[i] = (byte) ((value[i] << 1) & 0xfe);
            if (i < 15) {
                result[i] = (byte) (result[i] | ((value[i + 1] >> 7) & 1));
            }
        }
        // value[0] is a signed byte, so >> 7 gives -1 when its top bit is set and 0 otherwise; the
        // mask with 0x87 then XORs in either 0x87 or nothing.
        result[15] = (byte) (result[15] ^ ((value[0] >> 7) & 0x87));
        return result;
    }
}
