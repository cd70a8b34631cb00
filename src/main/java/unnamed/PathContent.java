package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** A content that has a path (Lottie's own is package-private). */
public interface PathContent extends Content {
    Path getPath();
}
