/*
 * Callback receiving whether the navigation bar is shown and its type.
 */
package unnamed;

import com.gyf.immersionbar.NavigationBarType;

public interface NavigationBarListener {
    void onNavigationBarChange(boolean shown, NavigationBarType barType);
}
