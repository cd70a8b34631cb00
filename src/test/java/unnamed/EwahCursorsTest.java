/*
 * Tests cursors over 64-bit and 32-bit EWAH compressed bitmaps that stream runs of empty words and
 * literal words into a BitmapWriter. The Copy writer turns those streams back into fresh bitmaps,
 * so each test can rebuild the input, in one pass or in parts, and compare. The cursors can be
 * cloned, and a clone keeps its own position. EwahRunPointer steps run by run and dispatches each
 * run to a Visitor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah32.EWAHCompressedBitmap32;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EwahCursorsTest {

    /** Appends what a cursor writes into fresh 64- and 32-bit bitmaps. */
    static final class Copy implements BitmapWriter {
        /**
         * The 64-bit overloads (WordStorage) fill out64 and the 32-bit ones (WordSource) fill
         * out32; empty-word runs go to both.
         */
        final EWAHCompressedBitmap out64 = new EWAHCompressedBitmap();
        final EWAHCompressedBitmap32 out32 = new EWAHCompressedBitmap32();

        @Override
        public void addStreamOfEmptyWords(boolean bit, long count) {
            out64.addStreamOfEmptyWords(bit, count);
            // The 32-bit bitmap takes its run length as an int, so the count is narrowed.
            out32.addStreamOfEmptyWords(bit, (int) count);
        }

        @Override
        public void addStreamOfLiteralWords(WordStorage words, int start, int number) {
            for (int i = 0; i < number; i++) out64.addWord(words.getWord(start + i));
        }

        @Override
        public void addStreamOfNegatedLiteralWords(WordStorage words, int start, int number) {
            // Negated streams add the bitwise complement of each stored word.
            for (int i = 0; i < number; i++) out64.addWord(~words.getWord(start + i));
        }

        @Override
        public void addStreamOfLiteralWords(WordSource words, int start, int number) {
            for (int i = 0; i < number; i++) out32.addWord(words.getWord(start + i));
        }

        @Override
        public void addStreamOfNegatedLiteralWords(WordSource words, int start, int number) {
            for (int i = 0; i < number; i++) out32.addWord(~words.getWord(start + i));
        }
    }

    @Test
    public void bitmapCursorWriteRemainingRebuildsTheBitmap() {
        // Bits 1 and 5 sit in 64-bit word 0, 192 in word 3, 6407 and 6409 both in word 100 and
        // 19200 in word 300, so the stream mixes literal words with runs of empty words.
        EWAHCompressedBitmap in = EWAHCompressedBitmap.bitmapOf(1, 5, 192, 6407, 6409, 19200);
        Copy w = new Copy();
        new BitmapCursor(in).writeRemaining(w);
        // The rebuilt bitmap is set to the input's bit size so the two sizes agree before
        // comparing.
        w.out64.setSizeInBits(in.sizeInBits(), false);
        assertEquals(in, w.out64);
    }

    @Test
    public void bitmapCursorCopiesPartlyThenTheRest() {
        EWAHCompressedBitmap in = EWAHCompressedBitmap.bitmapOf(1, 5, 192, 6407, 6409, 19200);
        BitmapCursor cursor = new BitmapCursor(in);
        Copy w = new Copy();
        // copyWords writes at most two words and returns how many it wrote; writeRemaining then
        // goes on from there, so the two parts together rebuild the input.
        assertEquals(2, cursor.copyWords(w, 2));
        cursor.writeRemaining(w);
        w.out64.setSizeInBits(in.sizeInBits(), false);
        assertEquals(in, w.out64);
    }

    @Test
    public void bitmapCursorWriteBitsNegates() throws Exception {
        BitmapCursor cursor = new BitmapCursor(EWAHCompressedBitmap.bitmapOf(1, 5));
        Copy w = new Copy();
        // The clone leaves the original cursor where it was; the one negated word is ~word 0,
        // which has all 64 bits set except bits 1 and 5, giving 62.
        assertEquals(1, cursor.clone().writeNegated(w, 1));
        List<Integer> set = w.out64.toList();
        assertEquals(62, set.size());
        assertFalse(set.contains(1) || set.contains(5));
    }

    @Test
    public void ewahWordCursorWritesEveryWord() {
        EWAHCompressedBitmap32 in = EWAHCompressedBitmap32.bitmapOf(1, 33, 1600, 160003);
        Copy w = new Copy();
        // In 32-bit words, bit 1 is in word 0, 33 in word 1, 1600 in word 50 and 160003 in word
        // 5000, so words 0 through 5000 make 5001; the large limit lets all of them through.
        assertEquals(5001, new EwahWordCursor(in).write(w, 1_000_000));
        w.out32.setSizeInBits(in.sizeInBits(), false);
        assertEquals(in, w.out32);
    }

    @Test
    public void ewahWordCursorStopsAtTheLimitAndResumes() throws CloneNotSupportedException {
        EWAHCompressedBitmap32 in = EWAHCompressedBitmap32.bitmapOf(1, 33, 1600, 160003);
        EwahWordCursor cursor = new EwahWordCursor(in);
        // The clone is taken before any writing, so it still stands where the cursor began.
        EwahWordCursor copy = cursor.clone();
        Copy w = new Copy();
        // The limit stops the write after 10 words, and writeRemaining picks up from that point.
        assertEquals(10, cursor.write(w, 10));
        cursor.writeRemaining(w);
        w.out32.setSizeInBits(in.sizeInBits(), false);
        assertEquals(in, w.out32);
        // the clone still stands on the first run: two literal words
        assertEquals(2, copy.literalWordCount());
        assertEquals(1 << 1, copy.literalWordAt(0));
    }

    @Test
    public void ewahRunPointerAdvancesOverRunsAndDispatches() {
        EWAHCompressedBitmap32 in = new EWAHCompressedBitmap32();
        // Bits 0 to 63 fill two 32-bit words, word 2 stays empty, and bit 100 lands in word 3.
        for (int i = 0; i < 64; i++) in.set(i);
        in.set(100);
        // The last argument is the index passed to every visitor call, so each entry in seen ends
        // in 7.
        EwahRunPointer entry = new EwahRunPointer(0, new EwahWordCursor(in), 7);
        List<String> seen = new ArrayList<>();
        Visitor visitor = new Visitor() {
            @Override public void visitEmpty(int index) { seen.add("empty" + index); }
            @Override public void visitFilled(int index) { seen.add("filled" + index); }
            @Override public void visitLiterals(int index) { seen.add("literals" + index); }
        };
        List<Integer> starts = new ArrayList<>();
        // Visits each run and records its start word before advancing; the runs start at words 0,
        // 2 and 3.
        while (!entry.isEmpty()) {
            entry.accept(visitor);
            starts.add(entry.runStart());
            entry.advance();
        }
        // The spent pointer is visited once more and shows up as empty, which gives the final
        // "empty7".
        entry.accept(visitor);
        // two words of ones, one empty word, one literal word (bit 100)
        assertEquals(List.of("filled7", "empty7", "literals7", "empty7"), seen);
        assertEquals(List.of(0, 2, 3), starts);
        assertEquals(4, entry.getPosition());
        EwahRunPointer other = new EwahRunPointer(0, new EwahWordCursor(in), 8);
        // A fresh pointer at run start 0 with index 8 orders before the spent one at position 4,
        // and it still has runs left.
        assertTrue(other.compareTo(entry) < 0);
        assertFalse(other.isEmpty());
    }
}
