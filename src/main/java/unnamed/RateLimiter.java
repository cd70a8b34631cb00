package unnamed;

/**
 * Throttles uploads after server errors: each 5xx raises the level, each success lowers it. At a level above 0
 * at most {@code LIMITS[level][2]} uploads go out per window of {@code LIMITS[level][0]} ms.
 */
public class RateLimiter {

    /** Per level: window (ms), -, uploads per window. */
    public static final long[][] LIMITS = {{0L, 0L, 0L}, {30000L, 0L, 4L}, {60000L, 0L, 2L}, {180000L, 0L, 1L}};

    public final String name;
    public final DataSource2 settings;
    public int level;
    public int count;
    public long windowStart;

    public RateLimiter(String name, DataSource2 settings) {
        this.name = name;
        this.settings = settings;
    }

    public boolean isActive() {
        return level > 0;
    }

    public void onSuccess() {
        if (level > 0) {
            level--;
        }
    }

    public void onServerError() {
        if (level < LIMITS.length - 1) {
            level++;
        }
        count = 1;
        windowStart = System.currentTimeMillis();
    }
}
