package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface TransferCallback {

    void onLoadStarted(DataSource3 source, DataSpec dataSpec, boolean isNetwork);

    void onBytesTransferred(DataSource3 source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    void onLoadCompleted(DataSource3 source, DataSpec dataSpec, boolean isNetwork);

    void onLoadCanceled(DataSource3 source, DataSpec dataSpec, boolean isNetwork);
}
