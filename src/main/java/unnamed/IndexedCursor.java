package unnamed;

public interface IndexedCursor {
    void moveTo(int index);

    IndexedCursor clone() throws CloneNotSupportedException;

    void reset();

    boolean next();

    int literalWordAt(int index);

    int literalWordCount();

    boolean runningBit();

    int runningLength();

    void discard(int steps);

    int size();
}
