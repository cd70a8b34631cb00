/*
 * Tracks a media playback position in microseconds from an injected Clock. While started, the
 * position is the anchored positionUs plus the real time elapsed since lastUpdateTimeMs, scaled by
 * the playback speed. start, stop, resetPosition and setPlaybackParameters re-anchor that pair, so
 * elapsed time is never counted twice or at the wrong speed.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;

/**
 * 独立时钟类，用于提供播放位置的时钟服务。
 * 
 * 它可以启动、停止和重置播放位置，并支持通过PlaybackParameters调整播放速度。
 */
public final class StandaloneClock implements MediaClock {

    /** 使用的时钟实例，用于获取当前时间。 */
    private final Clock clock;

    /** 表示时钟是否已经启动。 */
    private boolean started;

    /** 上次更新时间戳，单位为毫秒。 */
    private long lastUpdateTimeMs;

    /** 当前播放位置的时间，单位为微秒。 */
    private long positionUs;

    /** 播放参数，用于调整播放速度。 */
    private PlaybackParameters playbackParameters;

    /**
     * 构造函数，初始化时钟实例并设置默认播放参数。
     *
     * @param clock 用于获取当前时间的时钟实例。
     */
    public StandaloneClock(Clock clock) {
        this.clock = clock;
        playbackParameters = PlaybackParameters.DEFAULT;
    }

    /**
     * 获取当前播放位置，单位为微秒。
     * 如果时钟已启动，会考虑播放速度来计算当前位置。
     *
     * @return 当前播放位置，单位为微秒。
     */
    @Override
    public long getPositionUs() {
        // 初始化位置为最后记录的播放位置。
        long positionUs = this.positionUs;
        if (started) {
            // 计算从上次更新到当前的时间差。
            long elapsedRealtimeMs = clock.elapsedRealtime() - lastUpdateTimeMs;
            // Example: anchored at 1,000,000 us, 500 ms later at speed 1.0 gives 1,500,000 us; at
            // speed 2.0 the scaled branch adds 1,000,000 us instead.
            if (playbackParameters.speed == 1.0f) {
                // 如果播放速度为1.0，直接将时间差转换为微秒。
                positionUs += C.msToUs(elapsedRealtimeMs);
            } else {
                // 否则，根据播放速度调整播放位置。
                positionUs += playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedRealtimeMs);
            }
        }
        return positionUs;
    }

    /**
     * 启动时钟，如果时钟尚未启动。
     * 更新最后记录的时间戳以开始计时。
     */
    public void start() {
        if (!started) {
            // Repeated calls while running keep the first anchor, so no elapsed time is dropped.
            lastUpdateTimeMs = clock.elapsedRealtime();
            started = true;
        }
    }

    /**
     * 重置播放位置为指定时间。
     * 如果时钟已启动，更新最后记录的时间戳以重置计时。
     *
     * @param positionUs 要重置到的播放位置时间，单位为微秒。
     */
    public void resetPosition(long positionUs) {
        this.positionUs = positionUs;
        if (started) {
            lastUpdateTimeMs = clock.elapsedRealtime();
        }
    }

    /**
     * 获取当前设置的播放参数。
     *
     * @return 当前的播放参数。
     */
    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    /**
     * 停止时钟，如果时钟已启动。
     * 调用 resetPosition 以记录当前的播放位置，并标记时钟为未启动。
     */
    public void stop() {
        if (started) {
            // Folds the elapsed time into positionUs before clearing started, so the frozen
            // position includes time up to the stop.
            resetPosition(getPositionUs());
            started = false;
        }
    }

    /**
     * 设置播放参数，并根据需要调整播放位置。
     * 如果时钟已启动，重置播放位置以应用新的播放速度。
     *
     * @param playbackParameters 要设置的新播放参数。
     */
    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (started) {
            // Rebases at the old speed first, so time that has already elapsed is not rescaled by
            // the new speed.
            resetPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }
}
