package com.bytedance.applog.simulate;

/**
 * Stand-in for the outside analytics SDK's debug-login activity (not available here): only the static fields
 * the debug-login task reads — mode {@code h}, base URL {@code i}, platform {@code j}, domain {@code k}.
 */
public class SimulateLaunchActivity {
    public static int h;
    public static String i;
    public static String j;
    public static String k;
}
