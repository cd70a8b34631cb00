package unnamed;

import android.app.Application;

/** The app as the ad code sees it: its Application, the privacy switch and the OAID. */
public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private static volatile Application application;
    private static volatile boolean permissionRestricted;
    private volatile String oaid;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /** The process's Application. */
    public static Application application() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                LogUtils.error("AppHolder", e.toString());
            }
        }
        return application;
    }

    /** True while the user has not allowed the SDKs their permissions (location, network state). */
    public static boolean isPermissionRestricted() {
        return permissionRestricted;
    }

    public static void setPermissionRestricted(boolean restricted) {
        permissionRestricted = restricted;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
