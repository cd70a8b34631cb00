/*
 * Lays out a real hierarchy in a Robolectric Activity, a vertical LinearLayout holding a five-row
 * RecyclerView above a three-page ViewPager, and checks what ViewUtils derives from it: the path,
 * positions, contents and geometry of a clicked view, view types, visibility, the owning Activity
 * and highlighting through HighlightDrawable. The JSON merge and comparison helpers and the id
 * helpers need no layout. Tests that read views call layout first, which idles the main looper so
 * that binding and layout passes have run before anything is measured.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bytedance.applog.R;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View paths, view checks, JSON helpers, ids and highlighting of ViewUtils on an Activity laid out in the test. */
@RunWith(RobolectricTestRunner.class)
public class ViewTrackingTest {

    /**
     * activity, list and pager are all set by layout, so they are null in any test that does not
     * call it.
     */
    Activity activity;
    RecyclerView list;
    ViewPager pager;

    void layout() {
        // setup takes the activity through create, start and resume, so it has a window and a
        // decor view above the content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                // Rows match the list's width and are 50 px high, which gives the 300 x 50 size
                // checked later.
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }
            // Five rows of 50 px take up 250 px of the 400 px list, so all five rows are bound and
            // attached.
            @Override public int getItemCount() { return 5; }
        });
        pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText("page " + position);
                // The page must be added to the container here. Returning the view itself as the
                // key makes isViewFromObject an identity check.
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Fixed pixel sizes make the measured widths and heights predictable.
        root.addView(list, new LinearLayout.LayoutParams(300, 400));
        root.addView(pager, new LinearLayout.LayoutParams(300, 200));
        activity.setContentView(root);
        // Runs the pending layout and adapter binding before any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only the direct children and returns the first TextView whose text matches. A
     * missing text fails the test with that text as the message.
     */
    static View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
        }
        throw new AssertionError(text);
    }

    @Test
    public void viewPathOfClickedView() {
        layout();
        View row = withText(list, "item 2");
        // buildViewPath reads this tag back as viewId.
        row.setTag(R.id.applog_tag_view_id, "row");
        ViewPathInfo info = ViewUtils.buildViewPath(row, true);
        assertEquals(Activity.class.getName(), info.pageName);
        // The position comes from the RecyclerView row index, so "item 2" gives "2".
        assertEquals(Collections.singletonList("2"), info.positions);
        assertEquals(Collections.singletonList("item 2"), info.contents);
        assertEquals("row", info.viewId);
        assertEquals(300, info.width);
        assertEquals(50, info.height);
        // The center is relative to the view's own bounds: 300 / 2 = 150 and 50 / 2 = 25. It is
        // not row 2's offset of 100 px within the list.
        assertEquals(150, info.centerX);
        assertEquals(25, info.centerY);
        // the separators and root prefixes are hidden (""), so the path is the chain of class names and indexes
        // below the window's decor view
        assertEquals("ActionBarOverlayLayout0FrameLayout0LinearLayout0RecyclerView0TextView", info.path);

        // The ignore tag makes buildViewPath return null for the view.
        row.setTag(R.id.applog_tag_ignore, true);
        assertNull(ViewUtils.buildViewPath(row, true));
    }

    @Test
    public void pagerPosition() {
        layout();
        // false jumps straight to page 2 without a smooth scroll.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = withText(pager, "page 2");
        // the pager's position method is read from the pager (was: the clicked view); its name is hidden, so the
        // position falls back to the page's index among the pager's children (pages 1 and 2 are kept): 1, not 2
        assertEquals(Collections.singletonList("1"), ViewUtils.buildViewPath(page, false).positions);
    }

    @Test
    public void viewTypeVisibilityAndActivity() {
        layout();
        View row = withText(list, "item 0");
        // A framework class gives its full class name.
        assertEquals("android.widget.FrameLayout", ViewUtils.getViewType(new FrameLayout(activity)));
        assertEquals("", ViewUtils.getViewType(row)); // TextView: its type name is hidden
        assertTrue(ViewUtils.isViewVisible(row));
        assertTrue(ViewUtils.isFullyVisible(row));
        // Hiding the parent list makes isFullyVisible false while isViewVisible stays true for the
        // row.
        list.setVisibility(View.INVISIBLE);
        assertTrue(ViewUtils.isViewVisible(row));
        assertFalse(ViewUtils.isFullyVisible(row));
        assertFalse(ViewUtils.isFullyVisible(new View(activity))); // not attached, not laid out
        // Zero alpha alone makes isViewVisible false.
        row.setAlpha(0f);
        assertFalse(ViewUtils.isViewVisible(row));

        // Nested ContextWrapper layers are unwrapped until the Activity is reached.
        assertSame(activity, ViewUtils.getActivityFromContext(new ContextWrapper(new ContextWrapper(activity))));
        // The application context has no Activity beneath it, so the result is null.
        assertNull(ViewUtils.getActivityFromContext(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void jsonHelpers() throws Exception {
        JSONObject dst = new JSONObject("{\"a\":1}");
        // Changes and returns dst; source values win on a shared key, so "a" goes from 1 to 3.
        assertSame(dst, ViewUtils.mergeJsonInto(dst, new JSONObject("{\"b\":2,\"a\":3}")));
        assertEquals("{\"a\":3,\"b\":2}", dst.toString());
        // With a null first argument, dst itself is returned, since JSONObject compares by
        // identity.
        assertEquals(dst, ViewUtils.copyJsonInto(null, dst));
        assertEquals(4, ViewUtils.copyJsonInto(new JSONObject("{\"c\":4}"), dst).getInt("c"));

        JSONObject x = new JSONObject("{\"l\":[1,2,2,\"v\"],\"o\":{\"n\":1}}");
        // Array order is ignored, but the count of each element matters, so [1,1,2] and [1,2,2]
        // differ. Nested objects and arrays are compared recursively.
        assertTrue(ViewUtils.jsonObjectsEqual(x, new JSONObject("{\"o\":{\"n\":1},\"l\":[2,\"v\",1,2]}"), null));
        assertFalse(ViewUtils.deepEquals(new JSONArray("[1,1,2]"), new JSONArray("[1,2,2]"), null));
        assertTrue(ViewUtils.deepEquals(new JSONArray("[{\"n\":1},[2]]"), new JSONArray("[[2],{\"n\":1}]"), null));
        // an object or array against a plain value: unequal, nothing thrown
        assertFalse(ViewUtils.jsonObjectsEqual(new JSONObject("{\"o\":{\"n\":1}}"), new JSONObject("{\"o\":1}"), null));
        assertFalse(ViewUtils.deepEquals(new JSONArray("[1]"), 1, null));
        // The array is missing "v", so the objects differ.
        assertFalse(ViewUtils.jsonObjectsEqual(x, new JSONObject("{\"l\":[1,2,2],\"o\":{\"n\":1}}"), null));
        assertFalse(ViewUtils.jsonObjectsEqual(x, null, null));
        assertTrue(ViewUtils.jsonObjectsEqual(null, null, null)); // threw NullPointerException

        Class<?>[] plain = {String.class, Integer.class};
        // Top-level values must be one of the listed classes. With a null third argument, array
        // elements are not checked, so 1.5 inside "l" passes while a top-level 1.5 fails.
        assertTrue(ViewUtils.checkValueTypes(new JSONObject("{\"s\":\"v\",\"i\":1,\"l\":[1.5]}"), plain, null));
        assertFalse(ViewUtils.checkValueTypes(new JSONObject("{\"d\":1.5}"), plain, null));
        // The third argument lists the allowed element types, so "v" fails against Integer.
        assertFalse(ViewUtils.checkValueTypes(new JSONObject("{\"l\":[\"v\"]}"), null, new Class<?>[]{Integer.class}));
    }

    @Test
    public void idsAndProcessName() {
        // Mixed case and dashes are accepted; a 12-character string and a non-hex letter are
        // refused.
        assertTrue(ViewUtils.isHexIdentifier("0123456789abcdef-ABCDEF"));
        assertFalse(ViewUtils.isHexIdentifier("0123456789ab"));
        assertFalse(ViewUtils.isHexIdentifier("0123456789abcdefg"));
        assertTrue(ViewUtils.isValidId("a1"));
        // An all-zero id and null are both refused.
        assertFalse(ViewUtils.isValidId("0000"));
        assertFalse(ViewUtils.isValidId(null));
        String id = ViewUtils.generateId();
        assertTrue(id, id.matches("[0-9a-f-]{36}[0-9]{13}")); // the substring it drops is hidden: dashes stay
        // Two calls in a row give different ids.
        assertNotEquals(id, ViewUtils.generateId());
        // the file path and charset around the pid are hidden, so no process name is found
        assertNull(ViewUtils.getProcessName());
    }

    @Test
    public void highlighting() {
        layout();
        ImageView image = new ImageView(activity);
        ColorDrawable picture = new ColorDrawable(Color.BLUE);
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        // Each HighlightDrawable wraps the original drawable, which restoreDrawables later puts
        // back.
        image.setImageDrawable(new HighlightDrawable(picture, Color.GREEN));
        image.setBackground(new HighlightDrawable(background, Color.GREEN));
        // true paints the highlight red and false paints it yellow, as read from the wrapper's
        // paint.
        ViewUtils.setHighlight(image, true);
        assertEquals(Color.RED, ((HighlightDrawable) image.getDrawable()).paint.getColor());
        ViewUtils.setHighlight(image, false);
        assertEquals(Color.YELLOW, ((HighlightDrawable) image.getBackground()).paint.getColor());
        ViewUtils.restoreDrawables(image);
        // The original drawable instances are restored, not copies.
        assertSame(picture, image.getDrawable());
        assertSame(background, image.getBackground());
    }
}
