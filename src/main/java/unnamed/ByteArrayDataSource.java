/*
 * Serves a fixed, non-empty byte array to ExoPlayer: open turns the DataSpec into a start index
 * and a byte count, read copies from the array and lowers that count, and close ends the transfer
 * only once per open.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

/**
 * A data source for reading from a byte array.
 */
public final class ByteArrayDataSource extends BaseDataSource {

  private final byte[] data;

  private int readPosition;
  private int bytesRemaining;
  private boolean opened;
  @Nullable private Uri uri;

  /**
   * Creates a new data source that reads from a byte array.
   *
   * @param data The data to be read.
   */
  public ByteArrayDataSource(byte[] data) {
    // false marks this as not a network source.
    super(false);
    Assertions.checkNotNull(data);
    Assertions.checkArgument(data.length > 0);
    this.data = data;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;
    transferInitializing(dataSpec);
    // A position equal to the array length passes and leaves zero bytes, so the first read returns
    // -1.
    if (dataSpec.position > data.length) {
      throw new DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
    }
    readPosition = (int) dataSpec.position;
    bytesRemaining = data.length - (int) dataSpec.position;
    // Example: a 10-byte array with position 4 and length 3 gives min(6, 3) = 3 bytes to read.
    if (dataSpec.length != C.LENGTH_UNSET) {
      bytesRemaining = (int) Math.min(bytesRemaining, dataSpec.length);
    }
    opened = true;
    transferStarted(dataSpec);
    return dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : bytesRemaining;
  }

  @Override
  public void close() {
    // The opened flag keeps transferEnded paired with a transferStarted; closing twice or before
    // open ends nothing.
    if (opened) {
      opened = false;
      transferEnded();
    }
    uri = null;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) {
    // A zero-length request returns 0 even at the end, before the -1 check.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    readLength = Math.min(readLength, bytesRemaining);
    System.arraycopy(data, readPosition, buffer, offset, readLength);
    readPosition += readLength;
    bytesRemaining -= readLength;
    bytesTransferred(readLength);
    return readLength;
  }

  @Override
  @Nullable
  public Uri getUri() {
    return uri;
  }
}
