/*
 * Adds an age limit to another MemoryCache and leaves memory management to it. Each accepted put
 * records the current time in a synchronized map. get first evicts a key from both stores once it
 * is too old, then reads the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 支持缓存有效期的BitmapCache，该类进行有效期的管理，与内存管理无关。
 */
public class ExpiringBitmapCache implements MemoryCache {

    private final MemoryCache delegate;
    private final Map<String, Long> timestamps;
    private final long expiryMillis;

    public ExpiringBitmapCache(MemoryCache bitmapCache, long expiry) {
        this.timestamps = Collections.synchronizedMap(new HashMap<String, Long>());
        this.delegate = bitmapCache;
        // Expiry is given in seconds, so 60 becomes 60000 ms.
        this.expiryMillis = expiry * 1000;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long timestamp = timestamps.get(key);
        // Strictly greater, so an entry exactly expiryMillis old is still served; keys with no
        // recorded time never expire here.
        if (timestamp != null && (System.currentTimeMillis() - timestamp > expiryMillis)) {
            // expired
            delegate.remove(key);
            timestamps.remove(key);
        }
        return delegate.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = delegate.put(key, value);
        if (result) {
            // Re-putting a key restarts its age.
            timestamps.put(key, System.currentTimeMillis());
        }
        return result;
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }
}
