package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

/** Told the state of an ad-downloaded app (from the open/install dialog). */
public interface AppStatusHandler {
    void report(GdtApkType.Type type);

    void reportAlt(GdtApkType.Type type);
}
