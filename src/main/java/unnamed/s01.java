package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

/**
 * A data source for reading from a byte array.
 */
public final class s01 extends BaseDataSource {

  private final byte[] yongshi;

  private int qishi;
  private int jueshi;
  private boolean taiyang;
  @Nullable private Uri kaituozhe;

  /**
   * Creates a new data source that reads from a byte array.
   *
   * @param data The data to be read.
   */
  public s01(byte[] data) {
    super(false);
    Assertions.checkNotNull(data);
    Assertions.checkArgument(data.length > 0);
    this.yongshi = data;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    kaituozhe = dataSpec.uri;
    transferInitializing(dataSpec);
    if (dataSpec.position > yongshi.length) {
      throw new DataSourceException(2008);
    }
    qishi = (int) dataSpec.position;
    jueshi = yongshi.length - (int) dataSpec.position;
    if (dataSpec.length != -1L) {
      jueshi = (int) Math.min(jueshi, dataSpec.length);
    }
    taiyang = true;
    transferStarted(dataSpec);
    return dataSpec.length != -1L ? dataSpec.length : jueshi;
  }

  @Override
  public void close() {
    if (taiyang) {
      taiyang = false;
      transferEnded();
    }
    kaituozhe = null;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) {
    if (readLength == 0) {
      return 0;
    } else if (jueshi == 0) {
      return -1;
    }

    readLength = Math.min(readLength, jueshi);
    System.arraycopy(yongshi, qishi, buffer, offset, readLength);
    qishi += readLength;
    jueshi -= readLength;
    bytesTransferred(readLength);
    return readLength;
  }

  @Override
  @Nullable
  public Uri getUri() {
    return kaituozhe;
  }
}
