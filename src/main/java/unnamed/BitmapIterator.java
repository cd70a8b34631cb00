package unnamed;

/**
 * Moves over the running-length and literal words of a 64-bit compressed bitmap.
 */
public interface BitmapIterator {
    boolean next();

    long literalWordAt(int index);

    int literalWordCount();

    boolean runBit();

    long size();

    long runLength();

    void skipWords(long number);

    void resetRunLength();

    void advanceLiteral(long number);

    BitmapIterator clone() throws CloneNotSupportedException;
}
