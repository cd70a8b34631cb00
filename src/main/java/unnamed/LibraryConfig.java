package unnamed;

public final class LibraryConfig {
    public static final String PACKAGE_NAME = "com.google.android.exoplayer2.ui";
    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
}
