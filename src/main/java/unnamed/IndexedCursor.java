/*
 * Declares a cursor that advances with next(), exposes a running bit and length, and gives indexed
 * access to literal words that can be discarded or cloned.
 */
package unnamed;

public interface IndexedCursor {
    void discardLiteralWords(int count);

    IndexedCursor clone() throws CloneNotSupportedException;

    void discardRunningWords();

    boolean next();

    int literalWordAt(int index);

    int literalWordCount();

    boolean runningBit();

    int runningLength();

    void discard(int steps);

    int size();
}
