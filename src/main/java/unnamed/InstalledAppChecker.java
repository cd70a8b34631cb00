/*
 * Detects whether one of three decoded packages is installed and reads a value and an enabled
 * flag, reporting them as a ProbeResult. isInstalled must run before query, because it sets
 * targetPackage, which query needs in order to bind that package's service. On API 24 and later,
 * query first tries two global settings and returns early if the first one is non-empty. The
 * static installedCheck factory answers the installed question without touching targetPackage.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

public final class InstalledAppChecker implements ProcessInfo {
    /**
     * create reads args[0] as the Context and returns true if any of the three decoded packages is
     * installed. It checks them in order and stops at the first hit.
     */
    public static final ObjectFactory<Boolean> installedCheck = new ObjectFactory<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            Context context = (Context) args[0];
            return DeviceUtil.isPackageInstalled(context, StringDecoder.decode("")) ||
                    DeviceUtil.isPackageInstalled(context, StringDecoder.decode("")) ||
                    DeviceUtil.isPackageInstalled(context, StringDecoder.decode(""));
        }
    };

    public String targetPackage;

    @Override
    public boolean isInstalled(Context context) {
        if (context == null) {
            return false;
        }
        // Remember the first package found so the service can be bound later
        if (DeviceUtil.isPackageInstalled(context, StringDecoder.decode(""))) {
            targetPackage = StringDecoder.decode("");
        } else if (DeviceUtil.isPackageInstalled(context, StringDecoder.decode(""))) {
            targetPackage = StringDecoder.decode("");
        } else {
            // The third name is stored even when that package is absent, so targetPackage is set
            // after any call with a non-null context. The return value then depends on this check
            // alone.
            targetPackage = StringDecoder.decode("");
            return DeviceUtil.isPackageInstalled(context, targetPackage);
        }
        return true;
    }

    @Nullable
    @Override
    @WorkerThread
    public ProcessInfo.Result query(@NonNull Context context) {
        ProbeResult result = new ProbeResult();
        // On API 24+ try the global settings first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String settingValue = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(""));
                String settingEnabled = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(""));
                if (!TextUtils.isEmpty(settingValue)) {
                    result.value = settingValue;
                    result.enabled = Boolean.parseBoolean(settingEnabled);
                    // A result taken from settings gets a fixed constant version instead of a
                    // package versionCode.
                    result.version = 202003021704L;
                    return result;
                }
            } catch (Throwable e) {
                LoggerFactory.getLogger().log(1, StringDecoder.decode(""), e);
            }
        }
        Pair<String, Boolean> probe = null;
        // Without targetPackage no bind is tried, and the returned result keeps version 0.
        if (!TextUtils.isEmpty(targetPackage)) {
            Intent intent = new Intent(StringDecoder.decode("")).setPackage(targetPackage);
            probe = new ServiceBinder<Pair<String, Boolean>>(context, intent, new BinderResultParser(this)).getResult();
        }
        if (null != probe) {
            result.value = probe.first;
            result.enabled = probe.second;
            long versionCode = 0;
            try {
                PackageInfo packageInfo = DeviceUtil.getPackageInfo(context, targetPackage, 0);
                if (null != packageInfo) {
                    versionCode = packageInfo.versionCode;
                }
            } catch (Throwable e) {
                LoggerFactory.getLogger().log(1, StringDecoder.decode(""), e);
            }
            // A missing package info or a failed lookup leaves version at 0.
            result.version = versionCode;
        }
        return result;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    public static boolean isEnabled(Context context) {
        // A null context returns false without invoking the factory.
        if (null == context) {
            return false;
        }
        return installedCheck.get(context);
    }

    public static class ProbeResult extends ProcessInfo.Result {
        public long version = 0;
    }
}
