package unnamed;

/**
 * Receives the words copied out of a BitmapCursor or an EwahWordCursor.
 */
public interface BitmapWriter {
    void addStreamOfEmptyWords(boolean bit, long count);

    void addStreamOfLiteralWords(WordStorage words, int start, int number);

    void addStreamOfNegatedLiteralWords(WordStorage words, int start, int number);

    void addStreamOfLiteralWords(WordSource words, int start, int number);

    void addStreamOfNegatedLiteralWords(WordSource words, int start, int number);
}
