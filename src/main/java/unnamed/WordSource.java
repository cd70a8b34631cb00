package unnamed;

/**
 * The 32-bit words of a compressed bitmap.
 */
public final class WordSource {
    private final int[] words;

    WordSource(int[] words) {
        this.words = words;
    }

    public int getWord(int position) {
        return words[position];
    }
}
