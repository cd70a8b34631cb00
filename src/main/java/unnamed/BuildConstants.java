/*
 * Fixed build values: library package name, release build type, debugging switched off.
 */
package unnamed;

public final class BuildConstants {
  public static final String LIBRARY_PACKAGE = "com.gyf.immersionbar";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
