package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Walks the running-length words of a 32-bit compressed bitmap, one marker word at a time.
 */
public final class RunCursor implements Cloneable {
    private final WordSource source;
    private final int[] words;
    private int pointer;
    private int marker = -1;

    private RunCursor(int[] words) {
        this.words = words;
        this.source = new WordSource(words);
    }

    /** Reads the words through the bitmap's serial form: sizeInBits, n, n words, rlw position. */
    public static RunCursor forBitmap(EWAHCompressedBitmap32 bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.serialize(new DataOutputStream(bytes));
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            in.readInt();
            int[] words = new int[in.readInt()];
            for (int i = 0; i < words.length; i++) {
                words[i] = in.readInt();
            }
            return new RunCursor(words);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        return pointer < words.length;
    }

    /** Returns the next marker word and moves past its literal words. */
    public int nextRun() {
        marker = pointer;
        int word = words[marker];
        pointer += (word >>> 17) + 1;
        return word;
    }

    /** Index of the current marker's first literal word. */
    public int literalPosition() {
        return marker + 1;
    }

    public WordSource words() {
        return source;
    }

    @Override
    public RunCursor clone() {
        try {
            return (RunCursor) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
