/*
 * Hashes bytes or text with java.security.MessageDigest, only for algorithm names in a fixed list
 * of three, and hex-encodes text results through HexCodec. Bad input, unsupported names and an
 * algorithm the runtime lacks are logged and give an empty byte array or empty string instead of
 * an exception. The verify methods recompute the hex digest and compare it with the expected one.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {
    private static final String TAG = StringDecoder.decode("");
    private static final String DEFAULT_ALGORITHM = StringDecoder.decode("");
    private static final String[] SUPPORTED_ALGORITHMS = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    private static final String NONE = null;
    
    private DigestUtils() {
    }
    
    private static boolean isSupportedAlgorithm(String algorithm) {
        for (String str : SUPPORTED_ALGORITHMS) {
            // Exact, case-sensitive match against the list; a name the runtime supports but the
            // list lacks is still refused.
            if (str.equals(algorithm)) {
                return true;
            }
        }
        return false;
    }
    
    public static byte[] digest(byte[] data, String algorithm) {
        if (data == null || TextUtils.isEmpty(algorithm)) {
            LogUtils.error(TAG, StringDecoder.decode(""));
            return new byte[0];
        } else if (!isSupportedAlgorithm(algorithm)) {
            LogUtils.error(TAG, StringDecoder.decode(""));
            return new byte[0];
        } else {
            try {
                // A fresh MessageDigest on each call, so calls from several threads share no
                // digest state.
                MessageDigest instance = MessageDigest.getInstance(algorithm);
                instance.update(data);
                return instance.digest();
            } catch (NoSuchAlgorithmException e) {
                LogUtils.error(TAG, StringDecoder.decode(""));
                return new byte[0];
            }
        }
    }
    
    public static String hexDigest(String text, String algorithm) {
        byte[] bytes;
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(algorithm)) {
            LogUtils.error(TAG, StringDecoder.decode(""));
            return "";
        } else if (!isSupportedAlgorithm(algorithm)) {
            LogUtils.error(TAG, StringDecoder.decode(""));
            return "";
        } else {
            try {
                bytes = text.getBytes(StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                // If the charset is missing, the digest is taken over zero bytes rather than
                // failing.
                bytes = new byte[0];
                LogUtils.error(TAG, StringDecoder.decode(""));
            }
            return HexCodec.bytesToHex(digest(bytes, algorithm));
        }
    }
    
    public static String hexDigestDefault(String text) {
        return hexDigest(text, DEFAULT_ALGORITHM);
    }
    
    public static boolean verifyDigest(String content, String expectedHash, String algorithm) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(expectedHash) || TextUtils.isEmpty(algorithm)) {
            return false;
        }
        // A plain String comparison, so expectedHash must match HexCodec's output letter for
        // letter, including case.
        return expectedHash.equals(hexDigest(content, algorithm));
    }
    
    public static boolean verifyDefault(String content, String expectedHash) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(expectedHash)) {
            return false;
        }
        // Same checks as verifyDigest, using DEFAULT_ALGORITHM.
        return expectedHash.equals(hexDigestDefault(content));
    }
}
