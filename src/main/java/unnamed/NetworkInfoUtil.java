/*
 * Static helpers that read device details: carrier name and carrier code from the telephony
 * service, a device identifier through DeviceIdProvider, and screen orientation from the default
 * display. The telephony and window methods look up their service by a name from StringDecoder and
 * fall back to null or 0 when it is absent; getDeviceId returns null on any error.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.yao.guang.relax.MethodHook;

import java.util.Collections;

/**
 * 获取设备相关辅助信息
 */

public class NetworkInfoUtil {

    /**
     * Key passed to DeviceIdProvider to select which stored identifier getDeviceId reads.
     */
    public static final String DEVICE_ID_KEY = StringDecoder.decode("");

    /**
     * Returns null rather than throwing when no telephony service is returned.
     */
    public static String getOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperatorName();
        }
        return null;
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperator();
        }
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(final Context context) {
        try {
            DeviceIdProvider deviceIdProvider = DeviceIdProvider.getInstance(context);
            // The callback logs a debug line and then reads a setting through MethodHook from the
            // content resolver; whether and when it is called is decided by DeviceIdProvider.
            return deviceIdProvider.getDeviceId(DEVICE_ID_KEY, new DeviceIdProvider.Callback() {
                @Override
                public String get() {
                    LoggerFactory.getLogger().debug(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), new Object[0]);
                    return MethodHook.getString(context.getContentResolver(), StringDecoder.decode(""));
                }
            });
        } catch(Throwable t) {
            // Any Throwable from the provider or the callback is logged and becomes a null result.
            LoggerFactory.getLogger().error(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), t, new Object[0]);
            return null;
        }
    }

    /**
     * 获取设备方向
     * 
     * @param context Context
     * @return 竖屏1 横屏2
     */
    public static int getScreenOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                // Width not greater than height counts as portrait, so 1080x1920 and a square
                // 1080x1080 give 1, 1920x1080 gives 2, and a missing service or display gives 0.
                int w = display.getWidth();
                int h = display.getHeight();
                return w <= h ? 1 : 2;
            }
        }

        return 0;
    }

}
