package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface LoadCallback {
    Object getKey();

    void onResourceReady(LoadedResource<?> resource, DataSource dataSource, boolean isCacheable
    );

    void onLoadFailed(GlideException e);
}
