/*
 * Decrypts a buffer made of a leading byte, an IV and ciphertext, and derives a key from three
 * 16-byte arrays. deriveKey mixes the arrays with shifts and XORs, turns the 16 mixed bytes into
 * text with HexCodec.bytesToHex, and feeds that text as a password to a password-based key
 * factory. The 128-bit result is rewrapped as a SecretKeySpec.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    // Input layout: one leading byte, a 16-byte IV, then the ciphertext.
    public static byte[] decrypt(SecretKey key, byte[] encryptedBytes) throws GeneralSecurityException {
        if (key == null || encryptedBytes == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        // Bytes 1 to 16 inclusive form the IV; byte 0 is skipped and never read.
        byte[] iv = Arrays.copyOfRange(encryptedBytes, 1, 17);

        Cipher c = Cipher.getInstance(StringDecoder.decode(""));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        c.init(Cipher.DECRYPT_MODE,key,ivParameterSpec);

        // offset is 17, so a 49-byte input gives doFinal 32 bytes of ciphertext.
        int offset = 1 + iv.length;

        return c.doFinal(encryptedBytes,offset,encryptedBytes.length - offset);

    }

    public static SecretKey deriveKey(byte[] A, byte[] B, byte[] C, byte[] salt, int iterations) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // A null array fails here with a NullPointerException from .length, before the length
        // check runs.
        if (A.length != 16 || B.length != 16 || C.length != 16) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        String password = HexCodec.bytesToHex(mixKeyBytes(A,B,C));

        // 128 is the key length in bits; salt and iterations are passed through unchecked.
        SecretKey derived = SecretKeyFactory.getInstance(StringDecoder.decode("")).
                generateSecret(new PBEKeySpec(password.toCharArray(),salt,iterations,128));

        return new SecretKeySpec(derived.getEncoded(),StringDecoder.decode(""));

    }
    private static byte[] xor(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }
    public static byte[] mixKeyBytes(byte[] a, byte[] b, byte[] c) {
        // a is cloned because shiftBytes works in place; b and c are only read. For bytes 0x01,
        // 0x00 and 0x05: 0x01<<4 gives 0x10, XOR 0x00 gives 0x10, >>6 gives 0x00, and XOR 0x05
        // gives 0x05.
        return xor(shiftBytes(xor(shiftBytes(a.clone(),-4),b),6),c);
    }

    // Shifts every byte in place: left for a negative shift, right otherwise.
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                // The int result keeps only its low 8 bits, so 0x1F << 4 = 0x1F0 becomes 0xF0.
                bytes[i] = (byte) (bytes[i] << -shift);
            } else {
                // The shift is arithmetic on the signed byte: (byte)0x80, which is -128, >> 6
                // gives -2 (0xFE).
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }
}
