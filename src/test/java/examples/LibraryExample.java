/*
 * Drives the library end to end under Robolectric and prints each result instead of asserting it.
 * A page record goes through the engine's session tracker twice, first handleEvent and then
 * handleRecord; the records those calls add are sorted by type into an upload batch, which is
 * turned into JSON. A data-source stream reads a byte array from an offset. A clock offset is
 * fetched from a local NTP responder, and a view path is built for a TextView inside a
 * LinearLayout. The four parts share only the Robolectric application, and each can be read alone.
 */
package examples;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import local.NtpResponder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

/** The library as an app uses it; run with `mvn -q test -Dtest=LibraryExample`. Prints what each call returned. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    private static void print(String what, Object value) {
        System.out.println(what + ": " + value);
    }

    @Test
    public void run() throws Exception {
        // a page session, tracked by the engine's SessionTracker and packed into an upload body
        SdkContext engine = new SdkContext(RuntimeEnvironment.getApplication(), new InitConfig("example", "http://127.0.0.1:9"));
        PageRecord page = new PageRecord();
        page.url = "home";
        page.duration = -1;
        page.timestamp = System.currentTimeMillis();
        List<BaseRecord> records = new ArrayList<>();
        // Both tracker calls append whatever records they create to the same list, so the session
        // record and the page record end up side by side.
        engine.sessionTracker.handleEvent(engine.appContext, page, records);
        engine.sessionTracker.handleRecord(page, records, engine.appContext);
        print("session started", engine.sessionTracker.getSessionId() != null);
        print("session active", engine.sessionTracker.isActive());
        UploadBatch batch = new UploadBatch();
        batch.sessionList = new ArrayList<>();
        batch.pageList = new ArrayList<>();
        // Only SessionRecord and PageRecord entries go into the batch; a record of any other type
        // is dropped from the upload body.
        for (BaseRecord r : records) {
            if (r instanceof SessionRecord) batch.sessionList.add((SessionRecord) r);
            if (r instanceof PageRecord) batch.pageList.add((PageRecord) r);
        }
        print("upload body", batch.toJson());
        print("launches and pages packed", batch.sessionList.size() + " + " + batch.pageList.size());

        // bytes read through the byte-array data source and the data-source stream
        byte[] hello = "hello world".getBytes(StandardCharsets.UTF_8);
        // The DataSpec starts at byte 6 and has length -1, which ExoPlayer uses for an unbounded
        // length. With "hello world" the read yields "world", 5 bytes, which fits in the 16-byte
        // buffer.
        DataSourceInputStream in = new DataSourceInputStream(new ByteArrayDataSource(hello), new DataSpec(Uri.EMPTY, 6, -1));
        byte[] buf = new byte[16];
        // n is the byte count actually read and bounds the String below, so the unused tail of buf
        // is not printed.
        int n = in.read(buf);
        print("read from position 6", new String(buf, 0, n, StandardCharsets.UTF_8));
        print("bytes read", in.getBytesRead());
        in.close();

        // the clock offset from the NTP stand-in on 127.0.0.1, running 5 s ahead
        try (NtpResponder responder = new NtpResponder(5000, 1, 10_000)) {
            NtpClient.setNtpHost("127.0.0.1");
            // The offset is added to elapsedRealtime, not to currentTimeMillis, so the sum is the
            // responder's wall time.
            long ntpNow = NtpClient.fetchOffset() + SystemClock.elapsedRealtime();
            // Rounding to the nearest second absorbs the round trip and the time between calls. A
            // responder 5000 ms ahead prints 5000.
            print("NTP time ahead of the local clock, to the second (ms)", Math.round((ntpNow - System.currentTimeMillis()) / 1000.0) * 1000);
        }

        // the view path of a text in a small layout
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        TextView label = new TextView(activity);
        label.setText("Buy");
        root.addView(label);
        // Setting the content view attaches root to the activity window, so the built path runs
        // above the LinearLayout into the window's own views.
        activity.setContentView(root);
        ViewPathInfo info = ViewUtils.buildViewPath(label, true);
        // Cutting at the last "LinearLayout" drops the window-dependent prefix and keeps only the
        // part this layout decides.
        print("view path ends with", info.path.substring(info.path.lastIndexOf("LinearLayout")));
        print("view contents", info.contents);
        print("page", info.pageName);
    }
}
