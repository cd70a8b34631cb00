/*
 * Parses a header line that begins with a fixed prefix into the column positions of four named
 * fields, so that later lines split the same way can be read by index. parse is the only way to
 * build an instance, and the positions it records never change afterwards.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;

public final class DialogueFormat {

  /**
   * Zero-based position of the start-time column among the split keys; parse never builds an
   * instance where this is -1.
   */
  public final int startTimeIndex;
  public final int endTimeIndex;
  /**
   * May be -1 when the header names no style column, so check it before using it as an index.
   */
  public final int styleIndex;
  public final int textIndex;
  /**
   * Number of keys after the prefix, counting keys that matched no known name; e.g. five keys
   * gives 5.
   */
  public final int length;

  private DialogueFormat(
      int startTimeIndex, int endTimeIndex, int styleIndex, int textIndex, int length) {
    this.startTimeIndex = startTimeIndex;
    this.endTimeIndex = endTimeIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.length = length;
  }

  /**
   * Return a {@link DialogueFormat} instance that parsed the dialogue format string.
   *
   * @param dialogueFormatString The dialogue formate string to parse.
   * @return The parsed {@link DialogueFormat} instance, or null if the start time, end time or
   *     text index is missing.
   */
  @Nullable
  public static DialogueFormat parse(String dialogueFormatString) {
    // Throws IllegalArgumentException when the prefix is absent, before any splitting happens.
    Preconditions.checkArgument(dialogueFormatString.startsWith(StringDecoder.decode("")));
    String[] keys = TextUtils.split(
        dialogueFormatString.substring(StringDecoder.decode("").length()), StringDecoder.decode(""));
    int styleIndex = -1;
    int startTimeIndex = -1;
    int endTimeIndex = -1;
    int textIndex = -1;
    for (int i = 0; i < keys.length; i++) {
      // Trimming and ASCII lower-casing make matching ignore surrounding spaces and letter case; a
      // name listed twice keeps the index of its last occurrence, because later matches overwrite.
      String key = Ascii.toLowerCase(keys[i].trim());
      // The switch narrows by hash code first; each case still checks equals because different
      // strings can share a hash code.
      switch (key.hashCode()) {
        case 109757538: {
          if (key.equals(StringDecoder.decode(""))) {
            startTimeIndex = i;
          }
          break;
        }
        case 100571: {
          if (key.equals(StringDecoder.decode(""))) {
            endTimeIndex = i;
          }
          break;
        }
        case 109780401: {
          if (key.equals(StringDecoder.decode(""))) {
            styleIndex = i;
          }
          break;
        }
        case 3556653: {
          if (key.equals(StringDecoder.decode(""))) {
            textIndex = i;
          }
          break;
        }
        default:
          break;
      }
    }
    // Style is not required, so a header with start, end and text but no style still gives an
    // instance whose styleIndex is -1.
    if (startTimeIndex != -1 && endTimeIndex != -1
          && textIndex != -1) {
      return new DialogueFormat(startTimeIndex, endTimeIndex, styleIndex, textIndex, keys.length);
    } else {
      return null;
    }
  }
}
