/*
 * Pools fixed-length Allocation objects so their byte arrays can be reused instead of recreated.
 * allocate() pops the most recently released allocation from the availableAllocations stack, or
 * makes a new array when the stack is empty; release() pushes allocations back and lowers
 * allocatedCount. trim() drops pooled allocations beyond what targetBufferSize still needs, but
 * keeps any that slice the shared backingArray created up front. Every method that touches the
 * counters or the stack holds the pool's lock.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class ByteBufferPool implements BufferAllocator {
    /**
     * Extra stack capacity beyond the initial allocations, so the first releases fit without
     * growing the array.
     */
    private static final int SPARE_SLOTS = 100;
    private final boolean trimOnReset;
    private final int individualAllocationLength;
    private final Allocation[] singleElementArray;
    @Nullable
    private final byte[] backingArray;
    /**
     * Total bytes the caller wants kept; trim() turns it into an allocation count by rounding up.
     */
    private int targetBufferSize;
    /**
     * Allocations handed out by allocate() and not yet released.
     */
    private int allocatedCount;
    /**
     * Number of pooled allocations, held in availableAllocations[0..availableCount); every slot
     * above that is null.
     */
    private int availableCount;
    private Allocation[] availableAllocations;

    public ByteBufferPool(boolean trimOnReset, int individualAllocationLength) {
        this(trimOnReset, individualAllocationLength, 0);
    }

    public ByteBufferPool(
            boolean trimOnReset, int individualAllocationLength, int initialAllocationCount) {
        Preconditions.checkArgument(individualAllocationLength > 0);
        Preconditions.checkArgument(initialAllocationCount >= 0);
        this.trimOnReset = trimOnReset;
        this.individualAllocationLength = individualAllocationLength;
        this.availableCount = initialAllocationCount;
        this.availableAllocations = new Allocation[initialAllocationCount + SPARE_SLOTS];
        // Initial allocations share one array and are told apart by offset; with count 3 and
        // length 64 they start at 0, 64 and 128.
        if (initialAllocationCount > 0) {
            backingArray = new byte[initialAllocationCount * individualAllocationLength];
            for (int i = 0; i < initialAllocationCount; i++) {
                int allocationOffset = i * individualAllocationLength;
                availableAllocations[i] = new Allocation(backingArray, allocationOffset);
            }
        } else {
            backingArray = null;
        }
        singleElementArray = new Allocation[1];
    }

    /**
     * Counts only allocations currently handed out, not those sitting in the pool.
     */
    @Override
    public synchronized int getTotalBytes() {
        return allocatedCount * individualAllocationLength;
    }

    @Override
    public int getIndividualAllocationLength() {
        return individualAllocationLength;
    }

    /**
     * Without trimOnReset the target size and the pooled allocations stay as they are.
     */
    public synchronized void reset() {
        if (trimOnReset) {
            setTargetBufferSize(0);
        }
    }

    @Override
    public synchronized void trim() {
        // Rounds up, so a target of 1000 with length 300 needs 4 allocations; with 1 handed out, 3
        // may stay pooled and any beyond that are dropped.
        int targetAllocationCount = Util.ceilDivide(targetBufferSize, individualAllocationLength);
        int targetAvailableCount = Math.max(0, targetAllocationCount - allocatedCount);
        if (targetAvailableCount >= availableCount) {
            return;
        }
        // Allocations slicing backingArray cannot be freed one by one, so a two-pointer pass swaps
        // them to the front of the stack; lowIndex ends as their count, and they are kept even
        // when that exceeds the target.
        if (backingArray != null) {
            int lowIndex = 0;
            int highIndex = availableCount - 1;
            while (lowIndex <= highIndex) {
                Allocation lowAllocation = Preconditions.checkNotNull(availableAllocations[lowIndex]);
                if (lowAllocation.data == backingArray) {
                    lowIndex++;
                } else {
                    Allocation highAllocation = Preconditions.checkNotNull(availableAllocations[highIndex]);
                    if (highAllocation.data != backingArray) {
                        highIndex--;
                    } else {
                        availableAllocations[lowIndex] = highAllocation;
                        availableAllocations[highIndex] = lowAllocation;
                        highIndex--;
                        lowIndex++;
                    }
                }
            }
            targetAvailableCount = Math.max(targetAvailableCount, lowIndex);
            if (targetAvailableCount >= availableCount) {
                return;
            }
        }
        // Nulls the dropped slots so their arrays can be garbage collected and the
        // null-above-availableCount rule still holds.
        Arrays.fill(availableAllocations, targetAvailableCount, availableCount, null);
        availableCount = targetAvailableCount;
    }

    @Override
    public synchronized Allocation allocate() {
        Allocation allocation;
        allocatedCount++;
        if (availableCount > 0) {
            // Takes from the top of the stack, so the most recently released allocation is reused
            // first.
            allocation = Preconditions.checkNotNull(availableAllocations[--availableCount]);
            availableAllocations[availableCount] = null;
        } else {
            // Empty pool: a fresh array at offset 0; allocatedCount was already raised above
            // either way.
            allocation = new Allocation(new byte[individualAllocationLength], /* offset= */ 0);
        }
        return allocation;
    }

    @Override
    public synchronized void release(Allocation allocation) {
        // Reuses one shared one-element array instead of creating one per call; the lock held here
        // keeps two calls from filling it at once.
        singleElementArray[0] = allocation;
        release(singleElementArray);
    }

    @Override
    public synchronized void release(Allocation[] allocations) {
        // Grows when the pushed allocations would fill the stack, to at least double; capacity 100
        // with 99 pooled and 3 released becomes 200.
        if (availableCount + allocations.length >= availableAllocations.length) {
            availableAllocations =
                    Arrays.copyOf(
                            availableAllocations,
                            Math.max(availableAllocations.length * 2, availableCount + allocations.length));
        }
        for (Allocation allocation : allocations) {
            availableAllocations[availableCount++] = allocation;
        }
        allocatedCount -= allocations.length;
        // Wakes any thread waiting on this pool's monitor, since allocations have just become
        // available.
        notifyAll();
    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        // Only a lower target triggers trim(); raising it changes nothing until the next trim()
        // call.
        boolean trimNeeded = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (trimNeeded) {
            trim();
        }
    }
}
