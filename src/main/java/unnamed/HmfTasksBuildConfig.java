/*
 * Compile-time constants for a release, non-debug build, with empty flavor and version name.
 */
package unnamed;

public final class HmfTasksBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.huawei.hmf.tasks";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "";
}
