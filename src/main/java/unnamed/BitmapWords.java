package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Walks the running-length words of a 64-bit compressed bitmap, one marker word at a time.
 */
public final class BitmapWords implements Cloneable {
    private final WordStorage storage;
    private final long[] words;
    private int pointer;
    private int marker = -1;

    private BitmapWords(long[] words) {
        this.words = words;
        this.storage = new WordStorage(words);
    }

    /** Reads the words through the bitmap's serial form: sizeInBits, n, n words, rlw position. */
    public static BitmapWords of(EWAHCompressedBitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.serialize(new DataOutputStream(bytes));
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            in.readInt();
            long[] words = new long[in.readInt()];
            for (int i = 0; i < words.length; i++) {
                words[i] = in.readLong();
            }
            return new BitmapWords(words);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        return pointer < words.length;
    }

    /** Returns the next marker word and moves past its literal words. */
    public long nextWord() {
        marker = pointer;
        long word = words[marker];
        pointer += (int) (word >>> 33) + 1;
        return word;
    }

    /** Index of the current marker's first literal word. */
    public int literalPosition() {
        return marker + 1;
    }

    public WordStorage storage() {
        return storage;
    }

    @Override
    public BitmapWords clone() {
        try {
            return (BitmapWords) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
