/*
 * Adapts Guava's Futures operations. Each helper passes its arguments straight to the matching
 * Futures method and wraps the returned future with ChainableFuture.toChainable, except
 * addCallback, which returns nothing and routes the outcome to a ResultCallback. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Guava's {@link Futures} operations, handing their results back as {@link ChainableFuture}s.
 */
final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * Failures reach the callback only as String.valueOf of the throwable, so the class name and
     * message survive but the stack trace and cause do not; both callbacks run on the given
     * executor.
     */
    static <V> void addCallback(ListenableFuture<V> future, ResultCallback<? super V> callback,
            Executor executor) {
        Futures.addCallback(future, new FutureCallback<V>() {
            @Override
            public void onSuccess(V result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFail(String.valueOf(t));
            }
        }, executor);
    }

    static <V, X extends Throwable> ChainableFuture<V> catching(ListenableFuture<? extends V> input,
            Class<X> exceptionType, Function<? super X, ? extends V> fallback, Executor executor) {
        return ChainableFuture.toChainable(Futures.catching(input, exceptionType, fallback, executor));
    }

    static <V, X extends Throwable> ChainableFuture<V> catchingAsync(ListenableFuture<? extends V> input,
            Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return ChainableFuture.toChainable(
                Futures.catchingAsync(input, exceptionType, fallback, executor));
    }

    static <I, O> ChainableFuture<O> transform(ListenableFuture<I> input,
            Function<? super I, ? extends O> function, Executor executor) {
        return ChainableFuture.toChainable(Futures.transform(input, function, executor));
    }

    static <I, O> ChainableFuture<O> transformAsync(ListenableFuture<I> input,
            AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return ChainableFuture.toChainable(Futures.transformAsync(input, function, executor));
    }

    /**
     * If input is not done within the timeout, Guava cancels it and fails the returned future with
     * a TimeoutException; the executor schedules that check.
     */
    static <V> ChainableFuture<V> withTimeout(ListenableFuture<V> input, long timeout, TimeUnit unit,
            ScheduledExecutorService executor) {
        return ChainableFuture.toChainable(Futures.withTimeout(input, timeout, unit, executor));
    }
}
