package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A ChainableFuture that takes its result (and cancellation) from another future.
 */
final class ForwardingChainableFuture<V> extends ChainableFuture.TrustedChainableFuture<V> {
    ForwardingChainableFuture(ListenableFuture<V> delegate) {
        setFuture(delegate);
    }
}
