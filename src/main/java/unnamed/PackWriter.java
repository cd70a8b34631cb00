package unnamed;

/** Sizes of a stored pack. */
public interface PackWriter {
    long readPackedSize();

    long readLength();
}
