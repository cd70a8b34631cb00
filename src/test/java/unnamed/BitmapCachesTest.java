/*
 * Tests BitmapSizeCache through FifoCache, which sizes bitmaps by byte count, keeps put order in a
 * queue so that oldest() hands back the earliest bitmap and records it as evicted, and holds
 * values through soft references. Also tests ExpiringBitmapCache, which wraps a Universal Image
 * Loader LruMemoryCache and stops returning entries older than its age limit.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BitmapCachesTest {

    /** A first-in first-out cache over BitmapSizeCache, as its subclasses are meant to be. */
    static class FifoCache extends BitmapSizeCache {
        final LinkedList<Bitmap> queue = new LinkedList<>();
        final List<Bitmap> evicted = new ArrayList<>();

        FifoCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public boolean put(String key, Bitmap bitmap) {
            // A bitmap is queued only after the base cache accepted it; otherwise oldest() could
            // later hand back a bitmap the cache never held.
            if (!super.put(key, bitmap)) return false;
            queue.add(bitmap);
            return true;
        }

        @Override
        public int sizeOf(Bitmap bitmap) {
            return bitmap.getByteCount();
        }

        @Override
        public Bitmap oldest() {
            // poll returns null on an empty queue, and that null is still recorded as evicted.
            Bitmap b = queue.poll();
            evicted.add(b);
            return b;
        }

        @Override
        protected Reference<Bitmap> createReference(Bitmap value) {
            return new SoftReference<>(value);
        }
    }

    private static Bitmap bitmap() {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888); // 400 bytes
    }

    @Test
    public void sizeCacheEvictsOldestOverLimit() {
        // A limit of 800 bytes holds two 400-byte bitmaps, so the third put has to evict a.
        FifoCache cache = new FifoCache(800);
        Bitmap a = bitmap(), b = bitmap(), c = bitmap();
        assertTrue(cache.put("a", a));
        assertTrue(cache.put("b", b));
        assertTrue(cache.evicted.isEmpty());
        assertTrue(cache.put("c", c));
        assertEquals(List.of(a), cache.evicted);
        // 20 × 20 × 4 = 1600 bytes is over the whole 800-byte limit, so the put is refused and
        // nothing more is evicted.
        assertFalse(cache.put("big", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));

        assertSame(b, cache.remove("b"));
        // After b is removed, c (400) and d (400) fill exactly 800 bytes, so no eviction is
        // needed.
        assertTrue(cache.put("d", bitmap())); // room freed by remove: no eviction
        assertEquals(1, cache.evicted.size());
        // clear resets the counted size, so e and f fit together without evicting anything.
        cache.clear();
        assertTrue(cache.put("e", bitmap()));
        assertTrue(cache.put("f", bitmap()));
        assertEquals(1, cache.evicted.size());
    }

    @Test
    public void expiringCacheDropsOldEntries() throws Exception {
        LruMemoryCache delegate = new LruMemoryCache(1 << 20);
        ExpiringBitmapCache fresh = new ExpiringBitmapCache(delegate, 60);
        Bitmap a = bitmap();
        assertTrue(fresh.put("a", a));
        assertSame(a, fresh.get("a"));

        // This cache shares the delegate but has an age limit of 0, so an entry is already too old
        // a few milliseconds after its put.
        ExpiringBitmapCache expired = new ExpiringBitmapCache(delegate, 0);
        expired.put("b", bitmap());
        assertTrue(expired.keys().contains("b"));
        Thread.sleep(5);
        assertNull(expired.get("b"));
        // The expired get also removes the entry from the delegate, not just from the answer.
        assertNull(delegate.get("b"));
    }
}
