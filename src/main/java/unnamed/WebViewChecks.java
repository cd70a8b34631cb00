package unnamed;

import android.view.View;

/** Checks for the X5 browser view and, once, for the first view class that carries the member looked for. */
public class WebViewChecks {
    public static boolean skipDetection;
    public static boolean detectionDone;
    public static boolean detected;
    public static Object detectedMember;
    public static Class detectedClass;

    /** Whether the view is the X5 WebView; false when that class is not there. */
    public static boolean isX5WebView(View view) {
        try {
            return view instanceof com.tencent.smtt.sdk.WebView;
        } catch (Throwable e) {
            return false;
        }
    }

    /** The member of the given class looked for (kept in detectedMember), or null when the class has none. */
    public static Object findMember(Class type) {
        try {
            detectedMember = type.getDeclaredField(StringDecoder.decode(""));
            return detectedMember;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
