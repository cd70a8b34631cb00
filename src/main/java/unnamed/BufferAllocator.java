package unnamed;

import com.google.android.exoplayer2.upstream.Allocation;

/** A source of {@link Allocation}s, implemented by {@link ByteBufferPool}. */
public interface BufferAllocator {

    Allocation allocate();

    void release(Allocation allocation);

    void release(Allocation[] allocations);

    void trim();

    int getTotalBytes();

    int getIndividualAllocationLength();
}
