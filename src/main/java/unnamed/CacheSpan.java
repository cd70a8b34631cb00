package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.io.File;

/**
 * Defines a span of data that may or may not be cached.
 */
public class CacheSpan implements Comparable<CacheSpan> {

    /**
     * The cache key that uniquely identifies the original stream.
     */
    public final String key;
    /**
     * The position of the span within the original stream.
     */
    public final long position;
    /**
     * The length of the span, or -1 if this is an open-ended hole.
     */
    public final long length;
    /**
     * Whether the {@link CacheSpan} is cached.
     */
    public final boolean isCached;
    /**
     * The file corresponding to this {@link CacheSpan}, or null if {@link #isCached} is false.
     */
    @Nullable
    public final File file;
    public final long lastTouchTimestamp;

    /**
     * Creates a hole CacheSpan.
     *
     * @param key      The cache key that uniquely identifies the original stream.
     * @param position The position of the hole.
     * @param length   The length of the hole, or -1 if the hole is open-ended.
     */
    public CacheSpan(String key, long position, long length) {
        this(key, position, length, C.TIME_UNSET, null);
    }

    /**
     * @param key                The cache key that uniquely identifies the original stream.
     * @param position           The position of the {@link CacheSpan} in the original stream.
     * @param length             The length of the {@link CacheSpan}, or -1.
     * @param lastTouchTimestamp Timestamp of last access to the cached file.
     * @param file               The file corresponding to this {@link CacheSpan}.
     */
    public CacheSpan(String key, long position, long length, long lastTouchTimestamp,
                     @Nullable File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.isCached = file != null;
        this.file = file;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    /**
     * Returns whether the {@link CacheSpan} is a hole.
     */
    public boolean isHole() {
        return !isCached;
    }

    @Override
    public int compareTo(CacheSpan another) {
        if (!key.equals(another.key)) {
            return key.compareTo(another.key);
        }
        long startOffsetDiff = position - another.position;
        return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
    }

    /**
     * Returns whether the hole has an undefined length.
     */
    public boolean isOpenEnded() {
        return length == C.LENGTH_UNSET;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("fw==") + position + StringDecoder.decode("CFs=") + length + StringDecoder.decode("eQ==");
    }

}
