package unnamed;

/**
 * The 64-bit words of a compressed bitmap.
 */
public final class WordStorage {
    private final long[] words;

    WordStorage(long[] words) {
        this.words = words;
    }

    public long getWord(int position) {
        return words[position];
    }
}
