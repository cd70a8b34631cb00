package unnamed;

import android.os.SystemClock;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.ConcurrentModificationException;

/** Fetches and provides an estimate of the current time based on NTP. */
public final class NtpClient {

  /** Callback for future completion for {@link #fetchOffsetAsync(Loader, Callback)}. */
  public interface Callback {
    /**
     * Called when fetching is successful.
     */
    void onSuccess();

    /**
     * Called when fetching is failed.
     *
     * @param error the error
     */
    void onFail(IOException error);
  }

  /**
   * A {@link Loader.Callback} for NTP load and cache tasks.
   */
  public static final class LoaderCallback implements Loader.Callback<Loader.Loadable> {

    /** Optional callback. Can be null. */
    @Nullable
    private final Callback callback;

    /** Creates a new instance with an optional callback. */
    public LoaderCallback(@Nullable Callback callback) {
      this.callback = callback;
    }

    @Override
    public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
      if (callback != null) {
        if (NtpClient.isSynced()) {
          callback.onSuccess();
        } else {
          callback.onFail(new IOException(new ConcurrentModificationException()));
        }
      }
    }

    @Override
    public void onLoadCanceled(
        Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {}

    @Override
    public Loader.LoadErrorAction onLoadError(
        Loader.Loadable loadable,
        long elapsedRealtimeMs,
        long loadDurationMs,
        IOException error,
        int errorCount) {
      if (callback != null) {
        callback.onFail(error);
      }
      return Loader.DONT_RETRY;
    }
  }

  public static final class LoadTask implements Loader.Loadable {
    private LoadTask() {}

    @Override
    public void cancelLoad() {}

    @Override
    public void load() throws IOException {
      synchronized (getLoadLock()) {
        synchronized (getValueLock()) {
          if (isSyncedUnlocked()) {
            return;
          }
        }
        long offset = fetchOffset();
        synchronized (getValueLock()) {
          setCachedOffset(offset);
          setSynced(true);
        }
      }
    }
  }

  /** The default NTP host. */
  public static final String DEFAULT_HOST = StringDecoder.decode("");
  private static final int SOCKET_TIMEOUT_MS = 10 * 1000;
  private static final int PACKET_LENGTH = 48;
  private static final int NTP_PORT = 123;
  private static final int NTP_MODE_CLIENT = 3;
  private static final int NTP_MODE_SERVER = 4;
  private static final int NTP_MODE_BROADCAST = 5;
  private static final int NTP_VERSION = 3;
  private static final int NTP_STRATUM_MAX = 15;
  private static final int NTP_STRATUM_MIN = 0;
  private static final int ORIGINATE_TIME_OFFSET = 24;
  private static final int RECEIVE_TIME_OFFSET = 32;
  private static final int TRANSMIT_TIME_OFFSET = 40;
  private static final int ALARM = 3;

  /**
   * Between 1900-01-01 00:00:00 Zulu and 1970-01-01 00:00:00 Zulu: 2,208,988,800 seconds.
   */
  private static final long SECONDS_BETWEEN_1900_AND_1970_EPOCHS = 2208988800L;

  private static final Object LOAD_LOCK = new Object();
  private static final Object VALUE_LOCK = new Object();

  @GuardedBy("VALUE_LOCK")
  private static boolean synced;
  @GuardedBy("VALUE_LOCK")
  private static long cachedOffset;
  @GuardedBy("VALUE_LOCK")
  private static String ntpHost = StringDecoder.decode("");

  /**
   * Whether the {@code NtpClient} is synced.
   */
  public static boolean isSynced() {
      synchronized (VALUE_LOCK) {
          return synced;
      }
  }

  /**
   * Returns the lock used to synchronize  accesses.
   */
  public static Object getValueLock() {
    return VALUE_LOCK;
  }

  /**
   * Returns the lock used to synchronize  loading tasks.
   */
  public static Object getLoadLock() {
      return LOAD_LOCK;
  }

  /**
   * Sets {@link #synced} to the {@code synced}.
   */
  public static boolean setSynced(boolean synced) {
    return (NtpClient.synced = synced);
  }

  /**
   * Gets the NTP host by which {@code NtpClient} will get the "now" last set.
   */
  public static String getNtpHost() {
      synchronized (VALUE_LOCK) {
          return ntpHost;
      }
  }

  /**
   * Sets the NTP host by which {@code NtpClient} will get the "now".
   * <p>
   * If the given NTP host is not equal to the last set, the synced state will be reinitialized.
   */
  public static void setNtpHost(String ntpHost) {
    synchronized (VALUE_LOCK) {
      if (!NtpClient.ntpHost.equals(ntpHost)) {
        NtpClient.ntpHost = ntpHost;
        NtpClient.synced = false;
      }
    }
  }

  private static void validateResponse(byte leap, byte mode, int stratum, long transmitTime) throws IOException {
    if (leap == ALARM) throw new IOException(StringDecoder.decode(""));
    if (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) throw new IOException(new StringBuilder(26).append(StringDecoder.decode("")).append(mode).toString());
    if (stratum == NTP_STRATUM_MIN || stratum > NTP_STRATUM_MAX) throw new IOException(new StringBuilder(36).append(StringDecoder.decode("")).append(stratum).toString());
    if (transmitTime == 0) throw new IOException(StringDecoder.decode(""));
  }

  /** Prevents instantiation. */
  private NtpClient() {}

  /**
   * Queries the NTP host and returns the estimated offset between NTP time and
   * {@link SystemClock#elapsedRealtime()}.
   * @throws IOException if we cannot get a valid response from the NTP server
   */
  public static long fetchOffset() throws IOException {
      InetAddress address = InetAddress.getByName(getNtpHost());
      long requestTicks;
      long responseTicks;
      long receiveTime;
      long transmitTime;
      long originateTime;
      try (DatagramSocket socket = new DatagramSocket()) {
          socket.setSoTimeout(SOCKET_TIMEOUT_MS);
          // Construct a v3 client request
          byte[] buffer = new byte[PACKET_LENGTH];
          DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
          buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
          long requestTime = System.currentTimeMillis();
          requestTicks = SystemClock.elapsedRealtime();
          writeTimestamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
          // Send the request and receive the response
          socket.send(request);
          DatagramPacket response = new DatagramPacket(buffer, buffer.length);
          socket.receive(response);
          responseTicks = SystemClock.elapsedRealtime();
          long responseTime = requestTime + (responseTicks - requestTicks);
          // Parse the response
          byte leap = (byte) ((buffer[0] >> 6) & 0x03);
          byte mode = (byte) (buffer[0] & 0x07);
          int stratum = buffer[1] & 0xff;
          originateTime = readTimestamp(buffer, ORIGINATE_TIME_OFFSET);
          receiveTime = readTimestamp(buffer, RECEIVE_TIME_OFFSET);
          transmitTime = readTimestamp(buffer, TRANSMIT_TIME_OFFSET);
          // validate NTP response
          validateResponse(leap, mode, stratum, transmitTime);
          // Estimate clock offset
          long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
          return responseTime + clockOffset - responseTicks;
      }
  }

  /**
   * Gets the offset (between the system clock and "now") estimated from the message received
   * from the NTP host.
   * <p>
   * If the synced state of the {@code NtpClient} is not {@code true}, {@link C#TIME_UNSET}
   * is returned.
   */
  public static long getCachedOffset() {
    synchronized (VALUE_LOCK) {
      return synced ? cachedOffset : C.TIME_UNSET;
    }
  }

  /**
   * Fetches and caches the offset (between the system clock and "now" from the NTP host).
   *
   * @param loader an optional {@link Loader}, {@code null} for a new one
   * @param callback an optional {@link Callback}, {@code null} for unnecessary
   */
  public static void fetchOffsetAsync(@Nullable Loader loader, @Nullable Callback callback) {
    if (isSynced()) {
      if (callback != null) {
        callback.onSuccess();
      }
      return;
    }
    Loader loadingLoader = loader == null ? new Loader(StringDecoder.decode("")) : loader;
    loadingLoader.startLoading(new LoadTask(), new LoaderCallback(callback), 1);
  }

  private static long readUnsignedInt(byte[] buffer, int offset) {
    int byte0 = buffer[offset];
    byte0 = ((byte0 & 0x80) == 0x80) ? (byte0 & 0x7F) + 0x80 : byte0;
    int byte1 = buffer[offset + 1];
    byte1 = ((byte1 & 0x80) == 0x80) ? (byte1 & 0x7F) + 0x80 : byte1;
    int byte2 = buffer[offset + 2];
    byte2 = ((byte2 & 0x80) == 0x80) ? (byte2 & 0x7F) + 0x80 : byte2;
    int byte3 = buffer[offset + 3];
    byte3 = ((byte3 & 0x80) == 0x80) ? (byte3 & 0x7F) + 0x80 : byte3;
    return (((long) byte0) << 24)
        + (((long) byte1) << 16)
        + (((long) byte2) << 8)
        + ((long) byte3);
  }

  private static long readTimestamp(byte[] buffer, int offset) {
    long seconds = readUnsignedInt(buffer, offset);
    long fraction = readUnsignedInt(buffer, offset + 4);
    if (seconds == 0 && fraction == 0) return 0;
    return ((seconds - SECONDS_BETWEEN_1900_AND_1970_EPOCHS) * 1000)
        + ((fraction * 1000) / 0x100000000L);
  }

  /**
   * Writes a timestamp in NTP format.
   */
  private static void writeTimestamp(byte[] buffer, int offset, long timeMillis) {
    if (timeMillis == 0) Arrays.fill(buffer, offset, offset + 8, (byte) 0);
    else {
      long seconds = timeMillis / 1000;
      long fraction = ((timeMillis - seconds * 1000) * 0x100000000L) / 1000;
      seconds += SECONDS_BETWEEN_1900_AND_1970_EPOCHS;
      buffer[offset++] = (byte) (seconds >> 24);
      buffer[offset++] = (byte) (seconds >> 16);
      buffer[offset++] = (byte) (seconds >> 8);
      buffer[offset++] = (byte) (seconds >> 0);
      buffer[offset++] = (byte) (fraction >> 24);
      buffer[offset++] = (byte) (fraction >> 16);
      buffer[offset++] = (byte) (fraction >> 8);
      // The lowest byte of the fraction is random.
      buffer[offset++] = (byte) (255 * Math.random());
    }
  }

  public static long setCachedOffset(long offset) {
    return cachedOffset = offset;
  }

  public static boolean isSyncedUnlocked() {
    return synced;
  }
}
