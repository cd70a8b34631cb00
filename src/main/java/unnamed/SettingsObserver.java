/*
 * Watches the system settings that control the navigation bar and tells listeners whether the bar
 * is shown and whether it is in gesture or classic mode. One shared instance comes from the holder
 * class. register stores the application, chooses one to three settings URIs based on the OS that
 * OSUtils detects, and observes them through the content resolver. addListener and removeListener
 * maintain the list that onChange walks. onChange reads the application stored by register, so
 * register has to be called first.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.NavigationBarType;
import com.gyf.immersionbar.OSUtils;

import java.util.ArrayList;

public final class SettingsObserver extends ContentObserver {

    public static SettingsObserver getInstance() {
        return SingletonHolder.getInstance();
    }

    private SettingsObserver() {
        // Passing a main-looper Handler makes onChange callbacks arrive on the main thread.
        super(new Handler(Looper.getMainLooper()));
    }

    private ArrayList<NavigationBarListener> listeners;

    private Application application;

    private boolean registered = false;

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first loaded, which happens on the
     * first getInstance call.
     */
    public static class SingletonHolder {

        private static final SettingsObserver INSTANCE = new SettingsObserver();

        private SingletonHolder() {
        }

        public static SettingsObserver getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 设置监听
     *
     * @param listener listener
     */
    public void addListener(NavigationBarListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // contains uses equals, so adding the same listener twice keeps only one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NavigationBarListener listener) {
        if (listener == null || listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public void register(Application application) {
        // The application is stored before any of the early returns, so it is set even when no
        // observer gets registered.
        this.application = application;

        // Below API 17 nothing is observed, so onChange never fires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //版本过老，不予注册
            return;
        }
        if (application == null || application.getContentResolver() == null) {
            return;
        }
        // Stops a second call from registering the URIs again. The flag is set only after uri1 has
        // been registered.
        if (registered) {
            return;
        }



        // uri2 and uri3 are set only in some branches. Any URI that stays null is skipped at the
        // end.
        Uri uri1, uri2 = null, uri3 = null;
        if (OSUtils.isHuaWei() || OSUtils.isEMUI()) {
            // 华为
            if (!OSUtils.isEMUI3_x() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uri1 = Settings.Global.getUriFor(StringDecoder.decode(""));
            } else {
                //EMUI3.x 或旧版本使用老方式
                uri1 = Settings.System.getUriFor(StringDecoder.decode(""));
            }
        } else if (OSUtils.isXiaoMi() || OSUtils.isMIUI()) {
            // 小米
            uri1 = Settings.Global.getUriFor(StringDecoder.decode(""));
            uri2 = Settings.Global.getUriFor(StringDecoder.decode(""));
        } else if (OSUtils.isVivo() || OSUtils.isFuntouchOrOriginOs()) {
            // vivo
            uri1 = Settings.Secure.getUriFor(StringDecoder.decode(""));
        } else if (OSUtils.isOppo() || OSUtils.isColorOs()) {
            // oppo
            uri1 = Settings.Secure.getUriFor(StringDecoder.decode(""));
        } else if (OSUtils.isSamsung()) {
            // 三星
            if (Settings.Global.getInt(application.getContentResolver(), StringDecoder.decode(""), -1) == -1) {
                uri1 = Settings.Global.getUriFor(StringDecoder.decode(""));
                uri2 = Settings.Global.getUriFor(StringDecoder.decode(""));
                uri3 = Settings.Global.getUriFor(StringDecoder.decode(""));
            } else {
                uri1 = Settings.Global.getUriFor(StringDecoder.decode(""));
            }
        } else {
            // 其它
            uri1 = Settings.Secure.getUriFor(StringDecoder.decode(""));
        }

        if (uri1 != null) {
            // Passing true also reports changes to URIs below the watched one.
            application.getContentResolver().registerContentObserver(uri1, true, this);
            registered = true;
        }
        if (uri2 != null) {
            application.getContentResolver().registerContentObserver(uri2, true, this);
        }
        if (uri3 != null) {
            application.getContentResolver().registerContentObserver(uri3, true, this);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        // When no listeners exist, the ImmersionBar queries are skipped.
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        // with gestures on, the bar shows only where the system still gives it a height; the library tells
        // gestures from the classic bar, and keeps finer types to itself
        boolean gesture = ImmersionBar.isGesture(application);
        // In classic mode, shown is always true. In gesture mode, shown follows hasNavigationBar;
        // when that is false, listeners get false with GESTURES.
        boolean shown = !gesture || ImmersionBar.hasNavigationBar(application);

        // Listeners are called in the order they were added. The list is iterated directly, so a
        // callback must not add or remove listeners, or the iteration throws
        // ConcurrentModificationException.
        for (NavigationBarListener l : listeners) {
            l.onNavigationBarChange(shown, gesture ? NavigationBarType.GESTURES : NavigationBarType.CLASSIC);
        }
    }

}
