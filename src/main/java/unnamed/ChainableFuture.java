package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotMock;

import java.time.Duration;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future offering chained callbacks, fallbacks, transformations and timeouts.
 */
@DoNotMock("Use ChainableFuture.toChainable(Futures.immediate*Future) or SettableFuture")
@Beta
@GwtCompatible(emulated = true)
public abstract class ChainableFuture<V> extends AbstractFuture<V> {
  /**
   * Returns the given future itself after checking it is not null.
   */
  @Deprecated
  public static <V> ChainableFuture<V> fromFuture(ChainableFuture<V> future) {
    return Preconditions.checkNotNull(future);
  }

  /**
   * Returns the input if it already is a {@code ChainableFuture}, otherwise a new
   * {@code ChainableFuture} that delegates to the input.
   */
  public static <V> ChainableFuture<V> toChainable(ListenableFuture<V> future) {
    return (future instanceof ChainableFuture)
        ? (ChainableFuture<V>) future
        : new ForwardingChainableFuture<V>(future);
  }

  /**
   * Registers a callback to be run on {@code executor} once this future completes.
   */
  public final void addCallback(ResultCallback<? super V> callback, Executor executor) {
    FutureUtils.addCallback(this, callback, executor);
  }

  /**
   * Returns a future that takes its result from {@code fallback} if this future fails with
   * {@code exceptionType}.
   */
  @GwtIncompatible("AVAILABLE but requires exceptionType to be Throwable.class")
  public final <X extends Throwable> ChainableFuture<V> catching(
      Class<X> exceptionType, Function<? super X, ? extends V> fallback, Executor executor) {
    return FutureUtils.catching(this, exceptionType, fallback, executor);
  }

  /**
   * Like {@link #catching}, but the fallback supplies its result asynchronously.
   */
  @GwtIncompatible("AVAILABLE but requires exceptionType to be Throwable.class")
  public final <X extends Throwable> ChainableFuture<V> catchingAsync(
      Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
    return FutureUtils.catchingAsync(this, exceptionType, fallback, executor);
  }

  /**
   * Returns a future whose result is derived from this future's result by {@code function}.
   */
  public final <T> ChainableFuture<T> transform(
      Function<? super V, T> function, Executor executor) {
    return FutureUtils.transform(this, function, executor);
  }

  /**
   * Returns a future whose result is asynchronously derived from this future's result.
   */
  public final <T> ChainableFuture<T> transformAsync(
      AsyncFunction<? super V, T> function, Executor executor) {
    return FutureUtils.transformAsync(this, function, executor);
  }

  /**
   * Returns a future that delegates to this one but fails early if the timeout expires.
   */
  @GwtIncompatible
  public final ChainableFuture<V> withTimeout(
      long timeout, TimeUnit unit, ScheduledExecutorService executor) {
    return FutureUtils.withTimeout(this, timeout, unit, executor);
  }

  /**
   * Same as {@link #withTimeout(long, TimeUnit, ScheduledExecutorService)}, with the timeout
   * given as a {@link Duration} converted to nanoseconds.
   */
  @GwtIncompatible
  public final ChainableFuture<V> withTimeout(
      Duration timeout, ScheduledExecutorService executor) {
    return withTimeout(DurationUtils.toNanos(timeout), TimeUnit.NANOSECONDS, executor);
  }

  /**
   * Base for futures whose state and listener methods are final.
   */
  public abstract static class TrustedChainableFuture<V> extends ChainableFuture<V> {
    @Override
    @CanIgnoreReturnValue
    public final boolean cancel(boolean mayInterruptIfRunning) {
      return super.cancel(mayInterruptIfRunning);
    }

    @Override
    @CanIgnoreReturnValue
    public final V get() throws InterruptedException, ExecutionException {
      return super.get();
    }

    @Override
    public final boolean isCancelled() {
      return super.isCancelled();
    }

    @Override
    public final boolean isDone() {
      return super.isDone();
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
      super.addListener(listener, executor);
    }

    @Override
    @CanIgnoreReturnValue
    public final V get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
      return super.get(timeout, unit);
    }
  }
}
