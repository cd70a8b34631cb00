package unnamed;

import java.time.Duration;

/**
 * Duration conversions.
 */
final class DurationUtils {
    private DurationUtils() {
    }

    /** The duration in nanoseconds, saturated to the range of a long. */
    static long toNanos(Duration duration) {
        try {
            return duration.toNanos();
        } catch (ArithmeticException e) {
            return duration.isNegative() ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }
}
