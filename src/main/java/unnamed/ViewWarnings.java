package unnamed;

import android.view.View;

/** Warnings about views that cannot take an attribute or value. */
public class ViewWarnings {
    public static void logWarning(View view, String value) {
        LogUtils.warn(ViewWarnings.class.getSimpleName(), view.getClass().getName() + " does not support " + value);
    }
}
