package unnamed;

import android.view.View;

/** The window and popup decor view classes, looked up once by name, and whether a view is one of them. */
public class ReflectiveViewChecker {
    public static Class<?> windowDecorClass;
    public static Class<?> popupDecorClass;
    private static boolean initialized;

    public static synchronized void init() {
        if (!initialized) {
            windowDecorClass = ViewUtils.findFirstClass("com.android.internal.policy.DecorView",
                    "com.android.internal.policy.PhoneWindow$DecorView");
            popupDecorClass = ViewUtils.forNameOrNull("android.widget.PopupWindow$PopupDecorView");
            initialized = true;
        }
    }

    public static boolean isDecorView(View view) {
        init();
        Class<?> type = view.getClass();
        return type == windowDecorClass || type == popupDecorClass;
    }
}
