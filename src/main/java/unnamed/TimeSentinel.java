package unnamed;

import com.google.android.exoplayer2.C;

public final class TimeSentinel {

    public static long now(TimeSource t) {
        // Sentinel value marking an unset time
        return C.TIME_UNSET;
    }
}
