/*
 * Checks once, when the class loads, which list, pager and refresh-layout classes are present,
 * through ViewUtils.forNameOrNull. It then offers instanceof-style tests against those classes, so
 * callers need no compile-time link to optional libraries. A class that is absent leaves its field
 * null or its flag false, and the matching test then returns false.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

/** Which scrolling containers are present, and tests for lists and pagers known only by class name. */
public class ScrollableViews {
    public static final boolean hasViewPager = ViewUtils.forNameOrNull("androidx.viewpager.widget.ViewPager") != null;
    public static final boolean hasSwipeRefreshLayout =
            ViewUtils.forNameOrNull("androidx.swiperefreshlayout.widget.SwipeRefreshLayout") != null;
    /**
     * These class names come from StringDecoder, so the checks and tests follow whatever names it
     * returns.
     */
    public static final boolean hasRefreshLayoutClass = ViewUtils.forNameOrNull(StringDecoder.decode("")) != null;
    public static final Class<?> reflectiveListClass = ViewUtils.forNameOrNull(StringDecoder.decode(""));
    public static final Class<?> reflectivePagerClass = ViewUtils.forNameOrNull(StringDecoder.decode(""));
    public static final Class<?> customListClass = ViewUtils.forNameOrNull(StringDecoder.decode(""));
    /**
     * This flag must stay declared above getPositionMethod, because static initializers run in
     * text order and findPositionMethod reads it; declared lower, it would still be false and the
     * method would stay null.
     */
    public static final boolean hasCustomListClass = customListClass != null;
    /** The custom list's position-of-child method, invoked as (list, child). */
    public static final Method getPositionMethod = findPositionMethod();

    /**
     * Looks up the public single-View method on the custom list class; the result is null when
     * that class is absent or has no such method.
     */
    private static Method findPositionMethod() {
        try {
            return hasCustomListClass
                    ? customListClass.getMethod(StringDecoder.decode(""), android.view.View.class) : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * RecyclerView is a compile-time dependency, so a plain instanceof is enough here.
     */
    public static boolean isRecyclerView(ViewGroup group) {
        return group instanceof RecyclerView;
    }

    public static boolean isReflectiveList(ViewGroup group) {
        return reflectiveListClass != null && reflectiveListClass.isInstance(group);
    }

    public static boolean isReflectivePager(ViewGroup group) {
        return reflectivePagerClass != null && reflectivePagerClass.isInstance(group);
    }
}
