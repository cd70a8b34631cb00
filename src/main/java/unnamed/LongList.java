/*
 * Growable list of primitive long values kept without boxing: the first count slots of values hold
 * the elements, and add doubles the array when it is full.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    private static final int DEFAULT_CAPACITY = 32;
    private int count;
    private long[] values;
    
    public LongList() {
        this(DEFAULT_CAPACITY);
    }
    
    public long get(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(StringDecoder.decode("") + index + StringDecoder.decode("") + this.count);
        }
        return this.values[index];
    }
    
    public void add(long value) {
        if (this.count == this.values.length) {
            // The max with 1 covers a zero initial capacity: with count 0 the array grows to 1,
            // then 2, 4, and so on.
            this.values = Arrays.copyOf(this.values, Math.max(this.count * 2, 1));
        }
        this.values[this.count++] = value;
    }
    
    public long[] toArray() {
        return Arrays.copyOf(this.values, this.count);
    }
    
    public int size() {
        return this.count;
    }
    
    public LongList(int initialCapacity) {
        this.values = new long[initialCapacity];
    }
}
