/*
 * Declares four callbacks that each receive a data source, its DataSpec and a network flag;
 * onBytesTransferred also receives a count of bytes transferred.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public interface TransferCallback {

    void onLoadStarted(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onLoadCompleted(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onLoadCanceled(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
