/*
 * Keeps a byte-size budget on top of the base memory cache. Each put adds the bitmap's size, as
 * given by the subclass's sizeOf, to an atomic running total. While that total would go past
 * maxSize, put removes the bitmap picked by the subclass's oldest from a synchronized tracking
 * list. remove and clear keep the list and the total in step with the base cache, so sizeOf must
 * give the same value for a bitmap each time it is asked.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;
import com.nostra13.universalimageloader.utils.L;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitmapSizeCache extends BaseMemoryCache
{
    /**
     * The constructor warns above this byte count; 16777216 is 16 × 1024 × 1024, the figure
     * MAX_SIZE_LIMIT_MB passes to the warning.
     */
    private static final int MAX_SIZE_LIMIT = 16777216;
    private static final int MAX_SIZE_LIMIT_MB = 16;
    private final int maxSize;
    private final AtomicInteger currentSize;
    /**
     * Bitmaps counted in currentSize, in the order they were added; kept apart from the base
     * cache's key map.
     */
    private final List<Bitmap> bitmaps;
    
    public BitmapSizeCache(final int maxSize) {
        this.bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        if (maxSize > MAX_SIZE_LIMIT) {
            L.w(StringDecoder.decode(""), MAX_SIZE_LIMIT_MB);
        }
    }
    
    @Override
    public boolean put(final String key, final Bitmap bitmap) {
        boolean added = false;
        final int sizeOf = this.sizeOf(bitmap);
        final int maxSize = this.maxSize();
        int i = this.currentSize.get();
        // A bitmap as large as the budget or larger is neither tracked nor counted, and put
        // returns false, yet it still reaches the base cache below. Example: maxSize 100, total
        // 80, new size 30 means evicting until the total is 70 or less.
        if (sizeOf < maxSize) {
            // evict the oldest bitmaps until the new one fits
            while (i + sizeOf > maxSize) {
                final Bitmap oldest = this.oldest();
                if (this.bitmaps.remove(oldest)) {
                    i = this.currentSize.addAndGet(-this.sizeOf(oldest));
                }
            }
            this.bitmaps.add(bitmap);
            this.currentSize.addAndGet(sizeOf);
            added = true;
        }
        super.put(key, bitmap);
        return added;
    }
    
    @Override
    public void clear() {
        this.bitmaps.clear();
        this.currentSize.set(0);
        super.clear();
    }
    
    public abstract int sizeOf(final Bitmap bitmap);
    
    public abstract Bitmap oldest();
    
    public int maxSize() {
        return this.maxSize;
    }
    
    @Override
    public Bitmap remove(final String key) {
        final Bitmap value = super.get(key);
        // Only a bitmap still in the tracking list is subtracted, so one never counted leaves the
        // total unchanged.
        if (value != null && this.bitmaps.remove(value)) {
            this.currentSize.addAndGet(-this.sizeOf(value));
        }
        return super.remove(key);
    }
}
