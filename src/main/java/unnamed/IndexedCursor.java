package unnamed;

public interface IndexedCursor {
    void moveTo(int index);

    IndexedCursor clone() throws CloneNotSupportedException;

    void reset();

    boolean next();

    void skip(int steps);

    int position();

    boolean hasPrevious();

    int valueAt(int index);

    int size();

    int getIndex();
}
