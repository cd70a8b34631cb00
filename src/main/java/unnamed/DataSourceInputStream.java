/*
 * Presents a DataSource as an InputStream. The source is opened lazily with the stored DataSpec,
 * on the first read or on ensureOpen, and each read is forwarded to it while a running byte count
 * is kept. close closes the source once, and reads after close fail the state check.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;

/**
 * An adapter which allows a {@link DataSource} to be read as an {@link InputStream}.
 */
public final class DataSourceInputStream extends InputStream {

  private final DataSpec dataSpec;
  private final DataSource dataSource;
  private final byte[] singleByteBuffer;

  private long bytesRead;
  /**
   * Guards open and close so the DataSource is opened at most once and closed at most once,
   * however often these are called.
   */
  private boolean opened = false;
  private boolean closed = false;

  /**
   * @param dataSource The wrapped {@link DataSource}.
   * @param dataSpec Defines the data to be read.
   */
  public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    singleByteBuffer = new byte[1];
  }

  private void open() throws IOException {
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }
  }

  @Override
  public void close() throws IOException {
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

  public long getBytesRead() {
    return bytesRead;
  }

  public void ensureOpen() throws IOException {
    open();
  }

  @Override
  public int read() throws IOException {
    // Masks the signed byte to 0..255, so a byte of 0xFF returns 255 rather than -1, which keeps
    // -1 free to mean end of input.
    return read(singleByteBuffer) != -1 ? singleByteBuffer[0] & 0xFF : -1;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    Preconditions.checkState(!closed);
    open();
    // The local variable shadows the field; only non-negative counts reach the total, so end of
    // input (-1) never lowers getBytesRead.
    int bytesRead = dataSource.read(buffer, offset, readLength);
    if (bytesRead == -1) {
      return -1;
    }
    this.bytesRead += bytesRead;
    return bytesRead;
  }
}
