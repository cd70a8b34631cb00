/*
 * Static helpers for a view-tracking and event-logging component. The largest, buildViewPath,
 * walks a view's ancestors to compose a path string, list positions, a page name and title, an id,
 * a type and a size into a ViewPathInfo. It draws on getViewType, getActivityFromContext and the
 * ViewInfoHelper, ScrollableViews, ReflectiveViewChecker and PageTracker helpers. Around it sit
 * highlight and visibility checks for views, quiet closing of cursors, streams and transactions,
 * class lookups by name, JSON merging and deep comparison, and small string and id checks. The
 * only shared state is the processName cache, which getProcessName fills lazily.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.R;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class keeps no instance state; the public processName field is
 * its only mutable data.
 */
public class ViewUtils {
    /**
     * Returns the cached name when it is non-empty; otherwise it reads it character by character
     * from a file and stores it in the static field. A failure stores null, so the next call tries
     * the read again.
     */
    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        BufferedReader cmdlineReader = null;
        try {
            // The file path is built from decoded text around android.os.Process.myPid(), so the
            // read is tied to the calling process; the reader's charset is decoded too.
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("")),
                    StringDecoder.decode("")));
            int c;
            StringBuilder processName = new StringBuilder();
            // The "> 0" test ends the loop both at end of stream (read returns -1) and at the
            // first NUL character, so only the text before the first NUL is kept.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            // The local StringBuilder shadows the static field, so the field has to be qualified
            // with the class name here.
            ViewUtils.processName = processName.toString();
        } catch (Throwable e) {
            //ignore
            ViewUtils.processName = null;
        } finally {
            // Runs on success and failure alike; closeQuietly accepts the null left behind when
            // opening the file threw.
            closeQuietly(cmdlineReader);
        }
        // The value is logged even when it is null after a failure.
        LoggerFactory.getLogger().debug(MessageBuilder.create(StringDecoder.decode("")).append(ViewUtils.processName).toString());
        return ViewUtils.processName;
    }

    /**
     * Cache for getProcessName; null or empty means not read yet or last read failed. Because it
     * is public, any caller can reset it to force a fresh read.
     */
    public static String processName;

    /**
     * Only recolors drawables that are already HighlightDrawable instances, red when enabled and
     * yellow otherwise; views without one are left alone apart from the invalidate call.
     */
    public static void setHighlight(@NotNull View view, boolean enabled) {
        // Both highlight methods do nothing below API 16; restoreDrawables relies on
        // View.setBackground, which that API level introduced.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }

        int bgColor = enabled ? Color.RED : Color.YELLOW;
        // An ImageView can carry a highlight both as its image and as its background, so both are
        // checked independently.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof HighlightDrawable) {
                HighlightDrawable highlight = ((HighlightDrawable) drawable);
                highlight.paint.setColor(bgColor);
            }
        }

        Drawable viewBackground = view.getBackground();
        if (viewBackground instanceof HighlightDrawable) {
            HighlightDrawable highlight = ((HighlightDrawable) viewBackground);
            highlight.paint.setColor(bgColor);
        }

        // Changing the paint color does not schedule a redraw by itself, so the view is
        // invalidated to show the new color.
        view.invalidate();
    }

    /**
     * Undoes a highlight by putting each wrapped drawable's originDrawable back as the image or
     * background; unwrapped drawables are untouched.
     */
    public static void restoreDrawables(@NotNull View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }

        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof HighlightDrawable) {
                HighlightDrawable highlight = ((HighlightDrawable) drawable);
                ((ImageView) view).setImageDrawable(highlight.originDrawable);
            }
        }

        Drawable viewBackground = view.getBackground();
        if (viewBackground instanceof HighlightDrawable) {
            HighlightDrawable highlight = ((HighlightDrawable) viewBackground);
            view.setBackground(highlight.originDrawable);
        }
    }

    /**
     * Returns null when the view has no Activity while ViewInfoHelper.isOnDisplay holds for its
     * display, or when skipIgnored is set and the view is marked ignored. Otherwise it returns the
     * path, list positions, page, id, type, size and text of the view.
     */
    public static ViewPathInfo buildViewPath(View view, boolean skipIgnored) {
        Activity activity = getActivityFromContext(view.getContext());
        if (activity == null && ViewInfoHelper.isOnDisplay(view.getContext(), ViewInfoHelper.getDisplayId(view))) {
            return null;
        }
        if (skipIgnored && ViewInfoHelper.isIgnored(view)) {
            return null;
        }

        // 从当前View一直到根View的链
        ArrayList<View> viewChain = new ArrayList<>(8);
        // The chain runs from the view outward. For a Button inside a LinearLayout inside a decor
        // view it is [Button, LinearLayout, decor], so rootIndex is 2. The walk ends at the first
        // parent that is not a ViewGroup, such as the window's root handler.
        ViewParent parent = view.getParent();
        viewChain.add(view);
        for (; parent instanceof ViewGroup; parent = parent.getParent()) {
            viewChain.add((ViewGroup) parent);
        }
        int rootIndex = viewChain.size() - 1;
        View rootView = viewChain.get(rootIndex);
        // Must run before windowDecorClass and popupDecorClass are compared below, since they are
        // read straight from ReflectiveViewChecker.
        ReflectiveViewChecker.init();

        // 根据窗口类型和根View的类型确定路径开头
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        String rootKey = null;
        // Window types are tested in this order: base application, then the application range with
        // a window decor root, then the sub-window range with a popup decor root, then the system
        // range. A TYPE_APPLICATION (2) window whose root is a popup decor fails the second test
        // and matches the third.
        if (layoutParams instanceof WindowManager.LayoutParams) {
            int type = ((WindowManager.LayoutParams) layoutParams).type;
            if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                rootKey = "";
            } else if (type < WindowManager.LayoutParams.LAST_APPLICATION_WINDOW && rootView.getClass() == ReflectiveViewChecker.windowDecorClass) {
                rootKey = "";
            } else if (type < WindowManager.LayoutParams.LAST_SUB_WINDOW && rootView.getClass() == ReflectiveViewChecker.popupDecorClass) {
                rootKey = "";
            } else if (type < WindowManager.LayoutParams.LAST_SYSTEM_WINDOW) {
                rootKey = "";
            }
        }
        // Reached when the root has no window layout params or its type is at or above
        // LAST_SYSTEM_WINDOW; the key then depends on the root's class alone.
        if (rootKey == null) {
            Class<?> rootClass = rootView.getClass();
            if (rootClass == ReflectiveViewChecker.windowDecorClass) {
                rootKey = "";
            } else if (rootClass == ReflectiveViewChecker.popupDecorClass) {
                rootKey = "";
            } else {
                rootKey = "";
            }
        }
        String path = StringDecoder.decode(rootKey);

        // 标记路径中是否有View带有额外的路径片段标签
        boolean hasSegmentTag;
        // A root that is neither a decor view nor attached under another View adds its class name
        // and, if present, its resource segment. A tag under key 84159242 on it switches
        // hasSegmentTag on for the descendants.
        if (!ReflectiveViewChecker.isDecorView(rootView) && !(rootView.getParent() instanceof View)) {
            path = path + StringDecoder.decode("") + ViewInfoHelper.getClassName(rootView.getClass());
            String segment = ViewInfoHelper.getResourceName(rootView, false);
            if (segment != null) {
                hasSegmentTag = rootView.getTag(84159242) != null;
                path = path + StringDecoder.decode("") + segment;
            } else {
                hasSegmentTag = false;
            }
        } else {
            hasSegmentTag = false;
        }

        String contentValue;
        ArrayList<String> positions;
        // When the root is not a ViewGroup the view stands alone, so no child segments, positions
        // or list content are produced.
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            contentValue = null;
            positions = null;
            String positionPath = path;
            // Descends from just below the root to the view itself; group always holds the parent
            // of child.
            for (int index = rootIndex - 1; index >= 0; index--) {
                View child = viewChain.get(index);
                Object nameTag = child.getTag(R.id.applog_tag_view_name);
                // A view-name tag replaces the class and position segment for this level, so the
                // path stays the same when layout positions shift.
                if (nameTag != null) {
                    positionPath = StringDecoder.decode("") + nameTag;
                    path = path + StringDecoder.decode("") + nameTag;
                } else {
                    String className = ViewInfoHelper.getClassName(child.getClass());
                    // The default position is the child's index among the group's current
                    // children, which the container-specific branches below may replace.
                    int position = group.indexOfChild(child);
                    // For pagers the position comes from a no-argument method invoked on the group
                    // by reflection; if that fails it falls back to the child index.
                    if ((ScrollableViews.hasViewPager && group instanceof ViewPager) || ScrollableViews.isReflectivePager(group)) {
                        String methodName = StringDecoder.decode("");
                        try {
                            position = (Integer) group.getClass().getMethod(methodName).invoke(group);
                        } catch (Throwable e) {
                            position = group.indexOfChild(child);
                        }
                    } else if (group instanceof AdapterView) {
                        // AdapterView recycles children, so adding the first visible position
                        // turns a child index into an adapter position: first visible 20 and child
                        // index 3 give 23.
                        position = ((AdapterView<?>) group).getFirstVisiblePosition() + position;
                    } else if (ScrollableViews.isRecyclerView(group) || ScrollableViews.isReflectiveList(group)
                            || (ScrollableViews.hasCustomListClass
                            && ScrollableViews.customListClass.isAssignableFrom(group.getClass()))) {
                        // -1 marks an unknown adapter position, and the child index computed above
                        // is then kept.
                        int adapterPosition;
                        if (ScrollableViews.isRecyclerView(group)) {
                            adapterPosition = ((RecyclerView) group).getChildAdapterPosition(child);
                        } else if (ScrollableViews.isReflectiveList(group)) {
                            // For reflective lists two no-argument methods on the child are tried
                            // in turn, and -1 is used only when both fail.
                            String firstMethodName = StringDecoder.decode("");
                            try {
                                adapterPosition = (Integer) child.getClass().getMethod(firstMethodName).invoke(child);
                            } catch (Throwable e) {
                                String secondMethodName = StringDecoder.decode("");
                                try {
                                    adapterPosition = (Integer) child.getClass().getMethod(secondMethodName).invoke(child);
                                } catch (Throwable e1) {
                                    adapterPosition = -1;
                                }
                            }
                        } else if (ScrollableViews.hasCustomListClass) {
                            try {
                                // Only the exact custom class is asked; subclasses, which passed
                                // the isAssignableFrom test above, get -1 and keep the child
                                // index.
                                if (group.getClass() == ScrollableViews.customListClass) {
                                    adapterPosition = (Integer) ScrollableViews.getPositionMethod.invoke(group, child);
                                } else {
                                    adapterPosition = -1;
                                }
                            } catch (Throwable e) {
                                LoggerFactory.getLogger().error(StringDecoder.decode(""), e);
                                adapterPosition = -1;
                            }
                        } else {
                            adapterPosition = -1;
                        }
                        if (adapterPosition >= 0) {
                            position = adapterPosition;
                        }
                    }

                    // In an ExpandableListView the flat position is turned into a packed
                    // group/child position.
                    if (group instanceof ExpandableListView) {
                        ExpandableListView listView = (ExpandableListView) group;
                        long packedPosition = listView.getExpandableListPosition(position);
                        // A NULL packed type marks a header or footer. Footers are counted from
                        // the first footer: with getCount 12 and 2 footers, flat position 11
                        // becomes 11 - (12 - 2) = 1.
                        if (ExpandableListView.getPackedPositionType(packedPosition) == ExpandableListView.PACKED_POSITION_TYPE_NULL) {
                            // 头部或尾部的View
                            if (position < listView.getHeaderViewsCount()) {
                                positionPath = positionPath + StringDecoder.decode("") + position + StringDecoder.decode("")
                                        + className + StringDecoder.decode("");
                                path = path + StringDecoder.decode("") + position + StringDecoder.decode("")
                                        + className + StringDecoder.decode("");
                            } else {
                                position -= listView.getCount() - listView.getFooterViewsCount();
                                positionPath = positionPath + StringDecoder.decode("") + position + StringDecoder.decode("")
                                        + className + StringDecoder.decode("");
                                path = path + StringDecoder.decode("") + position + StringDecoder.decode("")
                                        + className + StringDecoder.decode("");
                            }
                        } else {
                            // A child row adds two entries to positions, group then child, and a
                            // group row adds one. The path itself gets only the class name, so
                            // rows of the same kind share a path.
                            int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                            int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                            if (childPosition != -1) {
                                if (positions == null) {
                                    positions = new ArrayList<>(4);
                                }
                                positions.add(String.valueOf(groupPosition));
                                positions.add(String.valueOf(childPosition));
                                path = path + StringDecoder.decode("") + className + StringDecoder.decode("");
                                positionPath = positionPath + StringDecoder.decode("") + groupPosition + StringDecoder.decode("")
                                        + childPosition + StringDecoder.decode("") + className + StringDecoder.decode("");
                            } else {
                                if (positions == null) {
                                    positions = new ArrayList<>(4);
                                }
                                positions.add(String.valueOf(groupPosition));
                                path = path + StringDecoder.decode("") + className + StringDecoder.decode("");
                                positionPath = positionPath + StringDecoder.decode("") + groupPosition + StringDecoder.decode("")
                                        + className + StringDecoder.decode("");
                            }
                        }
                    } else if (group instanceof AdapterView || ScrollableViews.isRecyclerView(group)
                            || (ScrollableViews.hasViewPager && group instanceof ViewPager)
                            || ScrollableViews.isReflectiveList(group) || ScrollableViews.isReflectivePager(group)) {
                        // 列表上可带有每个位置对应的内容
                        Object contentTag = group.getTag(84159247);
                        if (contentTag instanceof List) {
                            List<?> contents = (List<?>) contentTag;
                            if (contents.size() > 0) {
                                position %= contents.size();
                                contentValue = ViewInfoHelper.truncate((String) contents.get(position));
                            }
                        }
                        // Positions of list-like containers go into positions rather than into the
                        // path, so every item of one list shares the same path text.
                        if (positions == null) {
                            positions = new ArrayList<>(4);
                        }
                        positions.add(String.valueOf(position));
                        path = path + StringDecoder.decode("") + className + StringDecoder.decode("");
                        positionPath = positionPath + StringDecoder.decode("") + className + StringDecoder.decode("")
                                + position + StringDecoder.decode("");
                    } else if (!(ScrollableViews.hasSwipeRefreshLayout && group instanceof SwipeRefreshLayout)
                            && !(ScrollableViews.hasRefreshLayoutClass
                            && isInstanceOfAny(group, StringDecoder.decode("")))) {
                        positionPath = positionPath + StringDecoder.decode("") + className + StringDecoder.decode("")
                                + position + StringDecoder.decode("");
                        path = path + StringDecoder.decode("") + className + StringDecoder.decode("")
                                + position + StringDecoder.decode("");
                    } else {
                        positionPath = positionPath + StringDecoder.decode("") + className + StringDecoder.decode("");
                        path = path + StringDecoder.decode("") + className + StringDecoder.decode("");
                    }

                    // Once any child carries the 84159242 tag, hasSegmentTag stays true for all
                    // deeper levels and is passed to getResourceName for each of them.
                    String segment = ViewInfoHelper.getResourceName(child, hasSegmentTag);
                    if (segment != null) {
                        if (child.getTag(84159242) != null) {
                            hasSegmentTag = true;
                        }
                        positionPath = positionPath + StringDecoder.decode("") + segment;
                        path = path + StringDecoder.decode("") + segment;
                    }
                }
                // Every chain entry above index 0 is a ViewGroup, so this only stops the loop at
                // the view itself.
                if (!(child instanceof ViewGroup)) {
                    break;
                }
                group = (ViewGroup) child;
            }
        } else {
            contentValue = null;
            positions = null;
        }

        // 查找View所在的页面
        int displayId = ViewInfoHelper.getDisplayId(view);
        String pageName;
        String pageTitle;
        if (ViewInfoHelper.isOnDisplay(view.getContext(), displayId)) {
            // The first live fragment, in map iteration order, whose view finds a view with the
            // same id becomes the page.
            Map<Integer, PageTracker.FragmentRecord> fragments = PageTracker.fragments;
            Object fragment = null;
            if (!fragments.isEmpty()) {
                for (PageTracker.FragmentRecord record : fragments.values()) {
                    if (record != null && record.fragmentRef.get() != null) {
                        Object candidate = record.fragmentRef.get();
                        View fragmentView = PageUtils.getFragmentView(candidate);
                        if (fragmentView != null && fragmentView.findViewById(view.getId()) != null) {
                            fragment = candidate;
                            break;
                        }
                    }
                }
            }
            if (fragment != null) {
                pageName = fragment.getClass().getName();
                pageTitle = PageUtils.getPageTitle(fragment);
            } else {
                // Without a matching fragment the Activity's class name is used, then
                // PageTracker's current page, and otherwise "".
                if (activity != null) {
                    pageName = activity.getClass().getName();
                } else {
                    PageInfo currentPage = PageTracker.getCurrentPage();
                    pageName = currentPage != null ? currentPage.pageName : "";
                }
                pageTitle = PageUtils.getPageTitle(activity);
            }
        } else {
            Map<Integer, List<PageInfo>> pagesByDisplay = PageTracker.pagesByDisplay;
            LinkedList<PageInfo> pages;
            // Each display keeps its own page list, and its last entry is the newest page; a
            // missing or empty list yields "".
            if (pagesByDisplay.containsKey(displayId)
                    && (pages = (LinkedList<PageInfo>) pagesByDisplay.get(displayId)) != null
                    && !pages.isEmpty()) {
                pageName = pages.getLast().pageName;
            } else {
                pageName = "";
            }
            pageTitle = PageUtils.getPageTitle(activity);
        }

        int width = view.getWidth();
        int height = view.getHeight();
        // A non-empty id tag takes precedence; otherwise the resource entry name of the view's id
        // is used, and "" when there is no id or it cannot be resolved.
        Object idTag = view.getTag(R.id.applog_tag_view_id);
        String viewId;
        if (idTag == null || TextUtils.isEmpty(viewId = (String) idTag)) {
            if (view.getId() != View.NO_ID) {
                try {
                    viewId = view.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    viewId = "";
                } catch (Throwable e) {
                    LoggerFactory.getLogger().errorWithTags(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), e);
                    viewId = "";
                }
            } else {
                viewId = "";
            }
        }
        String viewType = getViewType(view);
        // The center is in view-local coordinates and uses integer division: a width of 101 gives
        // 50.
        int centerX = width / 2;
        int centerY = height / 2;
        // The innermost list content found during the walk, or null, is handed to extractText
        // together with the view.
        ArrayList<String> contents = ViewInfoHelper.extractText(view, contentValue);
        return new ViewPathInfo(pageName, pageTitle, path, viewId, viewType, width, height, centerX, centerY,
                contents, positions);
    }

    /**
     * Null-safe and logs close failures instead of throwing, so it can be called from finally
     * blocks without hiding an earlier exception.
     */
    public static void closeCursorQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                LoggerFactory.getLogger().error(StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * Same contract as closeCursorQuietly, for any Closeable.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                LoggerFactory.getLogger().error(StringDecoder.decode(""), e);
            }
        }
    }


    /**
     * Ends a transaction without propagating failures. Whether it commits depends on
     * setTransactionSuccessful having been called on the same database earlier.
     */
    public static void endTransactionSafely(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Throwable e) {
                LoggerFactory.getLogger().error(StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * 返回给定类名中第一个能加载到的类, 如果都未找到则返回空
     */
    public static Class<?> findFirstClass(String... classNames){
        // Names are tried in the order given and the first loadable class wins; a null or empty
        // argument gives null.
        if (classNames != null && classNames.length > 0) {
            for (String item : classNames) {
                Class<?> cls = forNameOrNull(item);
                if (cls != null) {
                    return cls;
                }
            }
        }
        return null;
    }

    /**
     * Only ClassNotFoundException is turned into null; other errors from loading or initializing
     * the class still propagate.
     */
    public static Class<?> forNameOrNull(String clsName) {
        try {
            return Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            //ignore
        }
        return null;
    }

    /**
     * 通过反射来判断clsName对应的类是否与insatnce为一个类型或者是子类
     */
    public static boolean isInstanceOfAny(Object instance, String... clsName) {
        // Every call loads each name again through forNameOrNull and returns true at the first
        // class the instance belongs to, subclasses included.
        if (clsName != null && clsName.length > 0) {
            for (String item : clsName) {
                Class<?> cls = forNameOrNull(item);
                if (cls != null && cls.isInstance(instance)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies config shallowly into a new object, so nested objects and arrays are shared. It then
     * lifts the string ConfigLoader finds in one nested object to a top-level key, if that string
     * is non-empty. A null config gives null.
     */
    public static JSONObject copyWithLoaderField(JSONObject config) {
        JSONObject jsonObject = null;
        if (config != null) {
            jsonObject = new JSONObject();
            mergeJsonInto(jsonObject, config);

            try {
                JSONObject header = jsonObject.optJSONObject(StringDecoder.decode(""));
                String loader = ConfigLoader.optStringOrNull(header);
                if (!TextUtils.isEmpty(loader)) {
                    jsonObject.put(StringDecoder.decode(""), loader);
                }
            } catch (Throwable e) {
                LoggerFactory.getLogger().error(StringDecoder.decode(""), e);
            }
        }
        return jsonObject;
    }

    /**
     * Keys from src overwrite equal keys in dst, and dst is returned for chaining. A failure
     * part-way leaves the keys copied so far in place.
     */
    public static JSONObject mergeJsonInto(JSONObject dst, @Nullable JSONObject src) {
        if (src != null) {
            try {
                final Iterator<String> keys = src.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    dst.put(key, src.opt(key));
                }
            } catch (Throwable e) {
                LoggerFactory.getLogger().error(StringDecoder.decode(""), e);
            }
        }
        return dst;
    }


    /**
     * The same copy as mergeJsonInto with the arguments reversed; a null src returns dst
     * unchanged, and only JSONException is caught.
     */
    public static JSONObject copyJsonInto(JSONObject src, JSONObject dst) {
        if (src == null) {
            return dst;
        }
        Iterator<String> iter = src.keys();
        try {
            while (iter.hasNext()) {
                String key = iter.next();
                dst.put(key, src.opt(key));
            }
        } catch (JSONException e) {
            LoggerFactory.getLogger().errorWithTags(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), e);
        }
        return dst;
    }

    /**
     * With a null argument the result is true only when both are null. Otherwise the serialized
     * texts are compared, which depends on key order, so the same content inserted in a different
     * order can compare unequal.
     */
    public static boolean jsonEquals(JSONObject obj1, JSONObject obj2) {
        if (obj1 == null || obj2 == null) {
            return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
        }
        return obj1.toString().equals(obj2.toString());
    }

    public static void onEvent(LogContext context, @NotNull JSONObject params) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * The order of the checks matters: CheckBox, RadioButton and ToggleButton extend
     * CompoundButton, which extends Button, which extends TextView. The most specific classes must
     * be tested first, or every one of them would be reported as a TextView.
     */
    public static String getViewType(View view) {
        if (view == null) {
            return "";
        } else if (view instanceof CheckBox) {
            return StringDecoder.decode("");
        } else if (view instanceof RadioButton) {
            return StringDecoder.decode("");
        } else if (view instanceof ToggleButton) {
            return StringDecoder.decode("");
        } else if (view instanceof CompoundButton) {
            if (isInstanceOfAny(view, StringDecoder.decode(""))) {
                return StringDecoder.decode("dwwIBBME");
            } else if (isInstanceOfAny(view, StringDecoder.decode(""), StringDecoder.decode(""))) {
                return StringDecoder.decode("");
            }
            // An unmatched CompoundButton returns "" here and never reaches the Button or TextView
            // checks below.
            return "";
        } else if (view instanceof Button) {
            return StringDecoder.decode("");
        } else if (view instanceof CheckedTextView) {
            return StringDecoder.decode("");
        } else if (view instanceof TextView) {
            return StringDecoder.decode("");
        } else if (view instanceof ImageView) {
            return StringDecoder.decode("");
        } else if (view instanceof RatingBar) {
            return StringDecoder.decode("");
        } else if (view instanceof SeekBar) {
            return StringDecoder.decode("");
        } else if (view instanceof Spinner) {
            return StringDecoder.decode("");
        }

        boolean isOptionMenu = false;
        try {
            // Either of two class names may exist at run time, and isAssignableFrom lets
            // subclasses of the loaded class count as option-menu views.
            Class<?> optionMenuViewClass = findFirstClass(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (optionMenuViewClass != null && optionMenuViewClass.isAssignableFrom(view.getClass())){
                isOptionMenu = true;
            }
        } catch (Throwable e) {
            LoggerFactory.getLogger().errorWithTags(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), e);
        }
        if (isOptionMenu) {
            return StringDecoder.decode("");
        }

        // The remaining reflective checks run only for views that none of the framework widget
        // checks above matched.
        if (isInstanceOfAny(view, StringDecoder.decode(""), StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (view instanceof ViewGroup) {
            if (isInstanceOfAny(view, StringDecoder.decode(""), StringDecoder.decode(""))) {
                return StringDecoder.decode("");
            } else if (isInstanceOfAny(view, StringDecoder.decode(""), StringDecoder.decode(""))) {
                return StringDecoder.decode("");
            }
        }

        try {
            // getCanonicalName is null for anonymous and local classes, so the fallback result can
            // be null as well as a class name.
            return view.getClass().getCanonicalName();
        } catch (Throwable e) {
            LoggerFactory.getLogger().errorWithTags(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), e);
            return "";
        }
    }

    /**
     * Maps a boolean to one of two decoded constants.
     */
    public static String toBoolString(boolean value) {
        return value ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    /**
     * Returns true when every top-level value's exact class appears in valueTypes, and for arrays
     * when every item's exact class appears in arrayItemTypes. A null type array skips its check,
     * empty arrays always pass, and a null event gives false.
     */
    public static boolean checkValueTypes(JSONObject event,
                                          @Nullable Class<?>[] valueTypes,
                                          @Nullable Class<?>[] arrayItemTypes) throws JSONException {
        if (event == null) {
            return false;
        }
        final Iterator<String> keys = event.keys();
        while (keys.hasNext()) {
            Object value = event.get(keys.next());
            if (value == null) {
                return false;
            }
            if (value instanceof JSONArray) {
                // Only one level of array nesting is inspected; items of a nested array are not
                // checked individually.
                JSONArray arr = (JSONArray) value;
                for (int i = 0; i < arr.length(); i++) {
                    Object valueOfItem = arr.get(i);
                    if (arrayItemTypes != null &&
                            !containsIdentical(arrayItemTypes, valueOfItem.getClass())) {
                        return false;
                    }
                }
            } else {
                // Matching is by identical Class, so subclasses do not count: with valueTypes
                // {String, Integer} a Long value of 5 makes the result false.
                if (valueTypes != null && !containsIdentical(valueTypes, value.getClass())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Compares with ==, which is exact identity and not equals; for Class arguments that means the
     * exact class.
     */
    public static <T> boolean containsIdentical(T[] sequence, T obj) {
        for (T item : sequence) {
            if (item == obj) {
                return true;
            }
        }
        return false;
    }

    /**
     * One null and one non-null argument give false. Objects are compared key by key and arrays as
     * multisets, and other values need the same class and equal toString text. The field argument
     * is only passed along to the recursive calls.
     */
    public static boolean deepEquals(Object val1, Object val2, String field) throws JSONException {
        if (!bothNullOrNotNull(val1, val2)) {
            return false;
        }
        if (val1 instanceof JSONObject) {
            return val2 instanceof JSONObject && jsonObjectsEqual((JSONObject) val1, (JSONObject) val2, field);
        } else if (val1 instanceof JSONArray) {
            if (!(val2 instanceof JSONArray)) {
                return false;
            }
            // Equal as multisets: each item of the first array takes one deep-equal item of the second
            JSONArray arr1 = (JSONArray) val1;
            JSONArray arr2 = (JSONArray) val2;
            if (arr1.length() != arr2.length()) {
                return false;
            }
            List<Object> rest = new ArrayList<>();
            for (int i = 0; i < arr2.length(); i++) {
                rest.add(arr2.get(i));
            }
            for (int i = 0; i < arr1.length(); i++) {
                Iterator<Object> candidates = rest.iterator();
                boolean matched = false;
                while (!matched && candidates.hasNext()) {
                    matched = deepEquals(arr1.get(i), candidates.next(), field);
                }
                if (!matched) {
                    return false;
                }
                // The iterator stopped just after the matching candidate, so this removes exactly
                // that element and it cannot satisfy a later item.
                candidates.remove();
            }
            return true;
        }
        // Exact class equality means Integer 1 and Long 1 are unequal even though their text
        // matches.
        if (val1.getClass() != val2.getClass()) {
            return false;
        }
        String str1 = val1.toString();
        String str2 = val2.toString();

        return bothNullOrNotNull(str1, str2) && str1.equals(str2);
    }

    /**
     * Two nulls are equal and different lengths are not. With equal lengths, a key missing from
     * obj2 yields null from opt, which makes deepEquals false, so the check amounts to equal key
     * sets with deep-equal values.
     */
    public static boolean jsonObjectsEqual(
            JSONObject obj1,
            JSONObject obj2,
            String field) throws JSONException {
        if (!bothNullOrNotNull(obj1, obj2)) {
            return false;
        }
        if (obj1 == null || obj1.length() != obj2.length()) {
            return obj1 == null;
        }
        Iterator<String> iter = obj1.keys();
        boolean ret = true;
        while (iter.hasNext()) {
            String key = iter.next();
            ret = deepEquals(obj1.get(key), obj2.opt(key), key);
            if (!ret) {
                return false;
            }
        }
        return true;
    }

    /**
     * null and "" count as equal here; any other pair has to match exactly.
     */
    public static boolean stringsEqualOrBothEmpty(String str1, String str2) {
        return (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2))
                || (str1 != null && str1.equals(str2));
    }

    /**
     * True when both are null or both are non-null; exactly one null gives false.
     */
    public static boolean bothNullOrNotNull(Object obj1, Object obj2) {
        return (obj1 != null || obj2 == null) && (obj1 == null || obj2 != null);
    }

    /**
     * Logs a warning with the message only when the condition holds, and returns the condition so
     * that it can be used directly in an if.
     */
    public static boolean logWhen(boolean condition, String message) {
        if (condition) {
            LoggerFactory.getLogger().warn(StringDecoder.decode(""), null, message);
            return true;
        }
        return false;
    }

    public static boolean logWhenNull(Object object, String message) {
        return logWhen(object == null, message);
    }

    /**
     * Returns a fixed two-element list of decoded class names.
     */
    public static List<String> getKnownClassNames() {
        return CollectionsKt.listOf(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    /**
     * A random UUID in lowercase with a decoded substring removed, followed by the current time in
     * milliseconds. Two calls in the same millisecond still differ through the random part.
     */
    public static synchronized String generateId() {
        String uuid = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "").toLowerCase();
        uuid = uuid + System.currentTimeMillis();
        return uuid;
    }

    /** 字符串转换 **/
    public static String toStringOrEmpty(Object object) {
        // Null becomes "" instead of throwing.
        return object != null ? object.toString() : "";
    }

    /**
     * Null-safe equals through java.util.Objects, which Android provides from API 19.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** A value to put in JSON: null becomes "". */
    public static Object sanitizeValue(Object value) {
        return value != null ? value : "";
    }

    /** A URL to store: null becomes "". */
    public static String normalizeUrl(String url) {
        return url != null ? url : "";
    }

    /**
     * 从Context中获取Activity
     */
    @Nullable
    public static Activity getActivityFromContext(@NonNull Context context) {
        // Unwraps ContextWrapper layers until it finds an Activity, so a ContextThemeWrapper
        // around an Activity yields that Activity. An application context, or a chain ending in a
        // non-wrapper base, gives null.
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            ContextWrapper contextWrapper = (ContextWrapper) context;
            Context baseContext = contextWrapper.getBaseContext();
            while (baseContext instanceof ContextWrapper) {
                if (baseContext instanceof Activity) {
                    return (Activity) baseContext;
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
        }
        return null;
    }

    /**
     * True for null and for "", the exact negation of isNotEmpty.
     */
    public static boolean isEmptyOrNull(String str) {
        return !isNotEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * Accepts 13 to 128 characters, inclusive, of hex digits in either case or '-'. The
     * 36-character UUID text form passes; a 12-character hex string and null (length 0) fail.
     */
    public static boolean isHexIdentifier(String str) {
        int len = str != null ? str.length() : 0;
        if (len < 13 || len > 128) {
            return false;
        }
        for (int hexIndex = 0; hexIndex < len; hexIndex ++) {
            char hexCh = str.charAt(hexIndex);
            if ((hexCh < '0' || hexCh > '9')
                    && (hexCh < 'a' || hexCh > 'f')
                    && (hexCh < 'A' || hexCh > 'F')
                    && hexCh != '-') {
                return false;
            }
        }
        return true;
    }

    /**
     * 非空、不是两个特殊值之一且不全为'0'时返回true
     */
    public static boolean isValidId(String udid) {
        if (TextUtils.isEmpty(udid) || StringDecoder.decode("").equalsIgnoreCase(udid)
                || StringDecoder.decode("").equalsIgnoreCase(udid)) {
            return false;
        }
        // Example: "0000" is rejected as all zeros, while "0001" passes this loop.
        boolean allZero = true;
        for (int i = 0; i < udid.length(); i++) {
            if (udid.charAt(i) != '0') {
                allZero = false;
                break;
            }
        }

        return !allZero;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }
        if (ReflectiveViewChecker.isDecorView(view)) {
            return true;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        if (view.getAlpha() <= 0.0f) {
            return false;
        }
        // Rect被滑动后，该Rect为被滑动后的可见区域大小
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        // A view that is not VISIBLE still counts as visible when an attached animation keeps its
        // end state through fillAfter.
        if (view.getVisibility() != View.VISIBLE) {
            Animation animation = view.getAnimation();
            if (animation != null && animation.getFillAfter()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 判断view是否被完全显示
     */
    public static boolean isFullyVisible(View view){
        boolean isVisible;
        isVisible = isViewVisible(view);
        if (isVisible) {
            // 判断上级是属于View类型，则需要判断上级的是否为可见状态
            ViewParent parent = view.getParent();
            while (parent != null) {
                // 由于界面层级中存在ViewRootImpl，因此需要在此判断
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    if (!isViewVisible(parentView)) {
                        return false;
                    }
                } else {
                    return isVisible;
                }
                parent = parent.getParent();
            }
            // 未挂到窗口上
            return false;
        }
        return isVisible;
    }


    /**
     * Combines the view type, a decoded separator and the view's hashCode, so a new view object
     * usually gets a new key; a null view gives null.
     */
    public static String getViewKey(View view) {
        if (view == null) {
            return null;
        }
        return getViewType(view) + StringDecoder.decode("") + view.hashCode();
    }

    @NotNull
    public static List getEmptyList() {
        return CollectionsKt.emptyList();
    }

    /**
     * 生成相关对象
     */
    public static ReportTask createReportTask(Engine engine, ReportConfig report) {
        // Builds a ReportTask for the engine and config, passing null as its third argument.
        return new ReportTask(engine, report, null);
    }
}
