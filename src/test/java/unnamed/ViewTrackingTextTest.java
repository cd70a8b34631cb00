/*
 * Builds real views in a freshly set-up Robolectric activity and checks what the static
 * ViewInfoHelper methods return for them, then builds a LogEntry and checks both of its text
 * forms. The only shared state is ViewInfoHelper's static failedResourceIds set; everything else
 * lives on views that each test creates.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.applog.R;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Texts and resource names of views (ViewInfoHelper) and the log line (LogEntry). */
@RunWith(RobolectricTestRunner.class)
public class ViewTrackingTextTest {

    @Test
    public void textsOfViews() {
        // setup() runs the activity until it is resumed and visible, so the row given to
        // setContentView is attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout row = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setText("Title");
        TextView hidden = new TextView(activity);
        hidden.setText("Hidden");
        hidden.setVisibility(View.GONE);
        TextView after = new TextView(activity);
        after.setText("After");
        // hidden sits between title and after, so the group check below proves that after's text
        // is never reached.
        row.addView(title);
        row.addView(hidden);
        row.addView(after);
        activity.setContentView(row);

        assertEquals(Collections.singletonList("Title"), ViewInfoHelper.extractText(title, null));
        // a group gives its visible children's texts and stops at the first one that is not visible
        assertEquals(Collections.singletonList("Title"), ViewInfoHelper.extractText(row, null));

        EditText edit = new EditText(activity);
        edit.setText("secret");
        assertTrue(ViewInfoHelper.extractText(edit, null).isEmpty()); // not tagged: no input text
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Setting the password type, the literal tag key and a description together yields the
        // description, not the typed text.
        edit.setTag(84159251, true);
        edit.setContentDescription("Password");
        assertEquals(Collections.singletonList("Password"), ViewInfoHelper.extractText(edit, null));

        ImageView image = new ImageView(activity);
        // An ImageView with neither text nor description gives back the fallback argument.
        assertEquals(Collections.singletonList("row 3"), ViewInfoHelper.extractText(image, "row 3"));
        image.setContentDescription("abcdefghijklmnopqrstuvwxyz"); // a description is cut to 20 characters
        // 26 letters go in and the first 20 (a through t) come out; truncate leaves a 5-character
        // string alone and maps null to an empty string.
        assertEquals(Collections.singletonList("abcdefghijklmnopqrst"), ViewInfoHelper.extractText(image, null));
        assertEquals("short", ViewInfoHelper.truncate("short"));
        assertEquals("", ViewInfoHelper.truncate(null));

        // a set exposure tag replaces the view's own text
        title.setTag(R.id.applog_tag_view_exposure, "Tagged");
        // This tag is set only after the earlier checks on title, which still saw its own text.
        assertEquals(Collections.singletonList("Tagged"), ViewInfoHelper.extractText(title, null));
    }

    @Test
    public void resourceNamesAndIgnoreTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        view.setId(0x7F0A0001); // no such resource in the app
        // An id that resolves to no resource gives null and is recorded in failedResourceIds.
        assertNull(ViewInfoHelper.getResourceName(view, false));
        assertTrue(ViewInfoHelper.failedResourceIds.contains(0x7F0A0001));
        view.setTag(R.id.applog_tag_view_exposure_boundary_id, "boundary");
        // With true, the boundary tag's value comes back even though this id just failed to
        // resolve.
        assertEquals("boundary", ViewInfoHelper.getResourceName(view, true));

        assertFalse(ViewInfoHelper.isIgnored(view));
        view.setTag(R.id.applog_tag_ignore, true);
        assertTrue(ViewInfoHelper.isIgnored(view));
        // A null view counts as ignored; this view became ignored once applog_tag_ignore was set
        // to true.
        assertTrue(ViewInfoHelper.isIgnored(null));
        assertEquals("TextView", ViewInfoHelper.getClassName(TextView.class));
    }

    @Test
    public void logLine() {
        IOException error = new IOException("disk", new IllegalStateException("cause"));
        LogEntry entry = LogEntry.newBuilder().message("m").tags(Arrays.asList("a", "b")).source("src")
                .tag("T").throwable(error).errorCode(LogEntry.ErrorCode.Code3).build();
        // The expected start is source, tag, the tags joined as "ab", message, then the
        // exception's toString; the cause's class and message appear further on.
        String line = entry.toString();
        // the separators, level and error-code names and the date pattern are hidden ("")
        assertTrue(line, line.startsWith("srcTabm" + error.toString()));
        assertTrue(line, line.contains(IllegalStateException.class.getName() + ": cause"));
        // describe keeps only the source and the message: "src" + "m".
        assertEquals("srcm", entry.describe());
    }
}
