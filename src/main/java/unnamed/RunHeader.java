package unnamed;

/**
 * A decoded 64-bit running-length word: bit 0 is the run bit, bits 1-32 the
 * run length, bits 33-63 the number of literal words that follow.
 */
public final class RunHeader implements Cloneable {
    long runLength;
    int literalCount;
    boolean runBit;
    int literalOffset;

    public RunHeader(long word) {
        reset(word);
    }

    public void reset(long word) {
        this.runBit = (word & 1L) != 0;
        this.runLength = (word >>> 1) & 0xFFFFFFFFL;
        this.literalCount = (int) (word >>> 33);
        this.literalOffset = 0;
    }

    public int getLiteralCount() {
        return literalCount;
    }

    public long getRunLength() {
        return runLength;
    }

    public boolean getRunBit() {
        return runBit;
    }

    public long size() {
        return runLength + literalCount;
    }

    @Override
    public RunHeader clone() {
        try {
            return (RunHeader) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
