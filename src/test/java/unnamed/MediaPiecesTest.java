/*
 * Unit tests for small media pieces: a byte-array data source read through an input stream, a
 * standalone playback clock, a buffer pool, a dialogue format parser, a mutation builder, a
 * growable long list, a segment chain, a span replacer, cache span ordering and track selection
 * arrays. Each test builds its object directly and checks it with assertions. Only the clock test
 * relies on Robolectric moving time forward by hand.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Clock;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    /**
     * "hello world" is 11 bytes, and the offsets below index into it.
     */
    private static final byte[] HELLO = "hello world".getBytes(StandardCharsets.UTF_8);

    @Test
    public void readsByteArrayThroughDataSourceStream() throws Exception {
        // Position 6 and an unset length (-1) read from "w" to the end.
        DataSourceInputStream in = new DataSourceInputStream(new ByteArrayDataSource(HELLO), new DataSpec(Uri.EMPTY, 6, -1));
        byte[] buf = new byte[16];
        // Here a single read returns all 5 remaining bytes, since the 16-byte buffer is larger.
        int n = in.read(buf);
        assertEquals("world", new String(buf, 0, n, StandardCharsets.UTF_8));
        assertEquals(5, in.getBytesRead());
        assertEquals(-1, in.read());
        in.close();
        // Position 12 lies past the 11 bytes, so opening fails instead of returning end of stream.
        DataSourceInputStream past = new DataSourceInputStream(new ByteArrayDataSource(HELLO), new DataSpec(Uri.EMPTY, 12, -1));
        assertThrows(DataSourceException.class, past::ensureOpen);
    }

    @Test
    public void standaloneClockFollowsClockAndSpeed() {
        StandaloneClock clock = new StandaloneClock(Clock.DEFAULT); // Robolectric's SystemClock: advanced by hand
        // Positions are read after each manual advance of the Robolectric clock.
        clock.start();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertEquals(500_000, clock.getPositionUs());
        clock.setPlaybackParameters(new PlaybackParameters(2f));
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // The second 500 ms counts double: 500 000 + 2 × 500 000 = 1 500 000 µs.
        assertEquals(1_500_000, clock.getPositionUs());
        clock.stop();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // Once stopped, the clock keeps its last position while time moves on.
        assertEquals(1_500_000, clock.getPositionUs());
    }

    @Test
    public void bufferPoolAllocatesReleasesAndTrims() {
        // Trim on reset, 64-byte allocations, and two of them prebuilt on one shared array.
        ByteBufferPool pool = new ByteBufferPool(true, 64, 2);
        Allocation a = pool.allocate(), b = pool.allocate(), fresh = pool.allocate();
        // Three allocations of 64 bytes make 192; the third one had to get its own array.
        assertEquals(192, pool.getTotalBytes());
        assertSame(a.data, b.data); // both from the shared backing array
        // Releasing several allocations at once and one on its own both return them to the pool,
        // so nothing counts as allocated afterwards.
        pool.release(new Allocation[] {fresh, a});
        pool.release(b);
        assertEquals(0, pool.getTotalBytes());
        pool.trim(); // target 0: drops the spare not backed by the shared array, keeps the two that are
        Allocation[] again = {pool.allocate(), pool.allocate(), pool.allocate()};
        // The two allocations on the shared array are handed out again first.
        assertSame(a.data, again[0].data);
        assertSame(a.data, again[1].data);
        // The spare that trim dropped is not reused, so the third allocation gets a new array.
        assertNotSame(fresh.data, again[2].data);
    }

    @Test
    public void dialogueFormatWithoutStartEndTextIsNull() {
        // The prefix, separator and key names are hidden; a line lacking the keys gives null.
        assertNull(DialogueFormat.parse("Format: Name, Style, Effect"));
    }

    @Test
    public void mutationsSetRemoveAndBuild() {
        byte[] bytes = {1, 2};
        // remove("k") after withString("k") both drops the value and records the key as removed.
        MutationBuilder m = new MutationBuilder().withString("k", "v").withLong("n", 5).withBytes("b", bytes).remove("k");
        // Changing the caller's array afterwards leaves the stored bytes unchanged, as the next
        // assertion shows.
        bytes[0] = 9;
        Map<String, Object> values = m.build();
        assertEquals(5L, values.get("n"));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) values.get("b"));
        assertFalse(values.containsKey("k"));
        // The removed list keeps the key name although the value is gone from build.
        assertEquals(Collections.singletonList("k"), m.getRemoved());
        m.withString("k", "again");
        // Setting the key again takes it off the removed list.
        assertTrue(m.getRemoved().isEmpty());
    }

    @Test
    public void longListGrows() {
        // A capacity of 1 forces the list to grow on the second and third add.
        LongList list = new LongList(1);
        list.add(3);
        list.add(4);
        list.add(5);
        assertArrayEquals(new long[] {3, 4, 5}, list.toArray());
        // Index 3 equals the size, so it is out of range whatever the capacity.
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(3));
    }

    @Test
    public void segmentChainCopiesDeepAndShifts() {
        SegmentNode head = new SegmentNode(0, 0, 10);
        head.next = new SegmentNode(20, 20, 5);
        // copyChain copies every node, so the changes to the copy below leave head untouched.
        SegmentNode copy = head.copyChain();
        copy.shift(2);
        copy.next.length = 1;
        // shift(2) moves only the first node's start from 0 to 2 and its end stays 10; the second
        // node, given length 1, reads 20-21.
        assertEquals("2-10,20-21", copy.toString());
        assertEquals("0-10,20-25", head.toString());
    }

    @Test
    public void spanReplacerKeepsOneSpanPerRange() {
        SpannableString text = new SpannableString("abcdef");
        StyleSpan second = new StyleSpan(Typeface.BOLD);
        SpanReplacer.replaceSpan(text, new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same range and same flags: the first bold span is removed and this one takes its place.
        SpanReplacer.replaceSpan(text, second, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The italic span covers a different range, 1..3, so it is added beside the bold one,
        // which makes two spans.
        SpanReplacer.replaceSpan(text, new StyleSpan(Typeface.ITALIC), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan[] spans = text.getSpans(0, 6, StyleSpan.class);
        assertEquals(2, spans.length);
        assertTrue(Arrays.asList(spans).contains(second));
    }

    @Test
    public void cacheSpansOrderByKeyThenPosition() {
        CacheSpan first = new CacheSpan("k", 0, 10), hole = new CacheSpan("k", 10, -1);
        // Same key, so the order follows position, 0 before 10.
        assertEquals(-1, first.compareTo(hole));
        assertEquals(1, hole.compareTo(first));
        // The key is compared first: "a" sorts before "k" although its position, 50, is larger.
        assertTrue(new CacheSpan("a", 50, 1).compareTo(first) < 0);
        // Length -1 marks a span both as a hole and as open-ended.
        assertTrue(hole.isHole() && hole.isOpenEnded());
    }

    @Test
    public void trackSelectionArraysCompareElementwise() {
        TrackGroup group = new TrackGroup(new Format.Builder().setId("0").build());
        TrackSelection s = new FixedTrackSelection(group, 0);
        // Null entries are allowed and count in equals and hashCode.
        TrackSelectionArray one = new TrackSelectionArray(s, null), two = new TrackSelectionArray(s, null);
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        // One entry against two: arrays of different lengths are not equal.
        assertNotEquals(one, new TrackSelectionArray(s));
        assertSame(s, one.get(0));
        // getSelections hands out a copy, so writing into it leaves the array's own entry in
        // place.
        one.getSelections()[0] = null;
        assertSame(s, one.get(0));
    }
}
