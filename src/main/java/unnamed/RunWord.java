package unnamed;

/**
 * A decoded 32-bit running-length word: bit 0 is the running bit, bits 1-16
 * the run length, bits 17-31 the number of literal words that follow.
 */
public final class RunWord implements Cloneable {
    int runningLength;
    int literalWords;
    boolean runningBit;
    int literalOffset;

    public RunWord(int word) {
        loadRun(word);
    }

    public void loadRun(int word) {
        this.runningBit = (word & 1) != 0;
        this.runningLength = (word >>> 1) & 0xFFFF;
        this.literalWords = word >>> 17;
        this.literalOffset = 0;
    }

    public int getRunningLength() {
        return runningLength;
    }

    public boolean getRunningBit() {
        return runningBit;
    }

    public int getLiteralWords() {
        return literalWords;
    }

    public int getSize() {
        return runningLength + literalWords;
    }

    @Override
    public RunWord clone() {
        try {
            return (RunWord) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
