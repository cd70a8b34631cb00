package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

/** Package and OS facts for the collectors. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The app's own version code (0 when it cannot be read). Its callers use it as the fallback for the
     * app's version codes, and it takes a Context for the package lookup, so this is the app's level,
     * not {@code Build.VERSION.SDK_INT}.
     */
    @SuppressWarnings("deprecation")
    public static int getApiLevel(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName(), 0);
        return info == null ? 0 : info.versionCode;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** The package's info, or null when it is not installed or cannot be read. */
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }
}
