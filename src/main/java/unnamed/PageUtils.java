package unnamed;

import android.app.Activity;
import android.view.View;

/** Page helpers for view paths: the root view of a fragment and the title of a page. */
public class PageUtils {

    /** The fragment's root view through its getView(), or null. */
    public static View getFragmentView(Object fragment) {
        try {
            Object view = fragment.getClass().getMethod("getView").invoke(fragment);
            return view instanceof View ? (View) view : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /** The activity's title; "" for none. */
    public static String getPageTitle(Object page) {
        CharSequence title = page instanceof Activity ? ((Activity) page).getTitle() : null;
        return title != null ? title.toString() : "";
    }
}
