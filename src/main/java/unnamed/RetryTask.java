/*
 * Drives a retried job. runIfDue asks getNextRunTime for the due time and calls doAttempt once
 * that time has passed. It then records the finish time and either clears or increments
 * retryCount, so the next due time comes from the default delay or from the backoff schedule.
 * Subclasses supply the name, delay, schedule, attempt and network flag.
 */
package unnamed;

/**
 * 重试任务基类。
 * <p>
 * 封装了通用的重试调度逻辑：退避调度、延迟重置、失败日志与重试递增。
 * 子类只需实现 5 个抽象方法即可定义具体任务。
 */
public abstract class RetryTask {
    public final SdkContext context;
    public final AppContext app;

    /** 上次执行时间戳（毫秒） */
    public long lastRunTime;
    /** 连续重试次数 */
    public int retryCount;
    /** 标记需要重置延迟 */
    public volatile boolean resetPending;
    public volatile boolean paused;
    /** Set once an attempt has succeeded. */
    public volatile boolean succeeded;

    public RetryTask(SdkContext context, long initialTime) {
        this.context = context;
        this.app = context.appContext;
        this.lastRunTime = initialTime;
    }

    /**
     * lastRunTime starts at 0, so the first due time equals getDefaultDelay itself. That is
     * already past for any ordinary delay, so the first runIfDue attempts at once.
     */
    public RetryTask(SdkContext context) {
        this.context = context;
        this.app = context.appContext;
    }

    /**
     * 获取下次应执行的时间戳。
     * - 需要环境检查且检查未通过时：返回当前时间 + 5000
     * - 否则：按 resetPending/retryCount 计算退避；resetPending 时清零 lastRunTime 并清除标记
     *
     * @return 下次执行时间戳（毫秒）
     */
    public final long getNextRunTime() {
        // Returns before the reset branch, so a pending reset and the retry count stay untouched
        // until the check passes.
        if (needsNetwork() && !com.bytedance.bdtracker.x4.leiting(context.getContext(), context.appContext.getMode()).a()) {
            context.appContext.logger.debug(StringCodec.decode(""));
            return System.currentTimeMillis() + 5000L;
        }

        long wait;
        if (resetPending) {
            wait = 0;
            lastRunTime = 0;
            resetPending = false;
        } else if (retryCount > 0) {
            int index = retryCount - 1;
            long[] sched = getBackoffSchedule();
            // The modulo repeats the schedule: with {1000, 5000}, retryCount 3 gives index 2, and
            // 2 % 2 = 0, so the wait is 1000 ms. An empty schedule throws ArithmeticException.
            wait = sched[index % sched.length];
        } else {
            // 子类定制的默认延迟
            wait = getDefaultDelay();
        }
        return lastRunTime + wait;
    }

    /**
     * 到达执行时间时执行一次任务，否则跳过。
     * 调用 doAttempt，记录日志，更新 lastRunTime 和 retryCount。
     *
     * @return 下次执行时间戳（毫秒）
     */
    public final long runIfDue() {
        long nextTime = getNextRunTime();
        if (nextTime <= System.currentTimeMillis()) {
            context.appContext.logger.debug(StringCodec.decode(""), getTaskName());

            boolean success = false;
            try {
                // Catching Throwable makes any exception count as a failure that still goes
                // through the finally bookkeeping.
                success = doAttempt();
            } catch (Throwable e) {
                context.appContext.logger.error(StringCodec.decode(""), e);
            } finally {
                // Setting this after the attempt measures the next wait from when the attempt
                // finished.
                lastRunTime = System.currentTimeMillis();
                if (success) {
                    retryCount = 0;
                } else {
                    retryCount++;
                }
                context.appContext.logger.debug(StringCodec.decode(""), getTaskName(), StringCodec.decode(success ? "" : ""));
            }

            return getNextRunTime();
        }
        return nextTime;
    }

    // ==================== 子类必须实现的抽象方法 ====================

    /**
     * @return 任务名称（用于日志）
     */
    public abstract String getTaskName();

    /**
     * @return 无重试时的默认延迟（毫秒）
     */
    public abstract long getDefaultDelay();

    /**
     * @return 退避调度数组（每个元素为毫秒数，按 retryCount 循环选取）
     */
    public abstract long[] getBackoffSchedule();

    /**
     * 执行一次任务尝试。
     *
     * @return true 表示成功，false 表示失败（将递增 retryCount）
     */
    public abstract boolean doAttempt();

    /**
     * @return true 表示执行前需通过环境检查，检查未通过时延迟 5 秒后再试
     */
    public abstract boolean needsNetwork();
}
