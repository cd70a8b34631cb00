package unnamed;

public final class TimeSentinel {

    public static long now(TimeSource t) {
        // Sentinel value marking an unset time
        return -9223372036854775807L;
    }
}
