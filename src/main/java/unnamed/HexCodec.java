/*
 * Converts between hex text and byte arrays. hexToBytes parses character pairs into bytes, and
 * bytesToHex writes two characters per byte, looked up in HEX_DIGITS by nibble.
 */
package unnamed;

public class HexCodec {

  private static final char[] HEX_DIGITS =
          StringDecoder.decode("").toCharArray();

  public static byte[] hexToBytes(String hex) {
    return hexCharsToBytes(hex.toCharArray());
  }

  private static byte[] hexCharsToBytes(char[] chars) {
    // Odd lengths are rejected up front, so the second read in each loop pass stays in bounds. An
    // empty string yields an empty array.
    if ((chars.length & 1) != 0) {
      throw new IllegalArgumentException(
              StringDecoder.decode(""));
    }

    byte[] out = new byte[chars.length >> 1];
    int idx = 0;

    for (int i = 0; i < chars.length; i++) {
      // Character.digit returns -1 for any non-hex character, and both upper and lower case parse.
      // The index i is appended to the error message.
      int hi = Character.digit(chars[i], 16);
      if (hi == -1) {
        throw new IllegalArgumentException(
                StringDecoder.decode("") + i);
      }
      i++;
      int lo = Character.digit(chars[i], 16);
      if (lo == -1) {
        throw new IllegalArgumentException(
                StringDecoder.decode("") + i);
      }
      // For "a3", hi 10 and lo 3 give 0xA3, stored as byte -93.
      out[idx++] = (byte) (((hi << 4) | lo) & 0xff);
    }
    return out;
  }

  public static String bytesToHex(byte[] data) {
    StringBuilder sb = new StringBuilder(data.length * 2);
    for (byte b : data) {
      // The mask strips sign extension: -93 shifted right by 4 is -6, and & 0x0f turns that into
      // index 10.
      sb.append(HEX_DIGITS[(b >> 4) & 0x0f]);
      sb.append(HEX_DIGITS[b & 0x0f]);
    }
    return sb.toString();
  }
}
