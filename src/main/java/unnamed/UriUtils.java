package unnamed;

import android.net.Uri;

public final class UriUtils {


    /** Returns {@code spec} as given; {@code context} is not used. */
    public static Uri resolve(UriHandler.Request context, Uri spec) {
        return spec;
    }
}
