/*
 * Declares a Glide load's outcomes: a ready Resource with DataSource and cache flag, or a
 * GlideException.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface LoadCallback {
    Object getKey();

    void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isCacheable
    );

    void onLoadFailed(GlideException e);
}
