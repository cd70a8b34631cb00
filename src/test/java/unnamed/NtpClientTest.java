/*
 * Tests the NTP client against a local responder on the loopback address, which answers with a set
 * clock offset and counts its replies. Each test first clears the synced flag, so one test's
 * result does not carry into the next. Offsets are checked by adding elapsedRealtime and comparing
 * the sum with wall time, within one second.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import local.NtpResponder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NtpClientTest {

    @Before
    public void pointAtResponder() {
        NtpClient.setNtpHost("127.0.0.1");
        // The synced flag is reset while holding the client's value lock.
        synchronized (NtpClient.getValueLock()) {
            NtpClient.setSynced(false);
        }
    }

    @Test
    public void fetchOffsetGivesTheRespondersOffset() throws Exception {
        try (NtpResponder responder = new NtpResponder(5000, 1, 10_000)) {
            long offset = NtpClient.fetchOffset();
            // The offset is relative to elapsedRealtime, so adding it gives the responder's time
            // in wall-clock milliseconds: now plus 5000.
            long ntpNow = offset + SystemClock.elapsedRealtime();
            assertEquals(System.currentTimeMillis() + 5000, ntpNow, 1000);
            assertEquals(1, responder.answered());
        }
    }

    @Test
    public void fetchOffsetAsyncReachesOnSuccess() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        try (NtpResponder responder = new NtpResponder(-3000, 1, 10_000)) {
            NtpClient.fetchOffsetAsync(null, new NtpClient.Callback() {
                @Override public void onSuccess() { result.set("ok"); }
                @Override public void onFail(IOException error) { result.set("fail " + error); }
            });
            // Up to 500 rounds of 20 ms, about 10 s, idling the main looper until either callback
            // sets the result.
            for (int i = 0; i < 500 && result.get() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals("ok", result.get());
        // A successful async fetch also marks the client as synced and caches the offset, here
        // -3000 ms.
        assertTrue(NtpClient.isSynced());
        assertEquals(System.currentTimeMillis() - 3000,
                NtpClient.getCachedOffset() + SystemClock.elapsedRealtime(), 1000);
    }

    @Test
    public void badReplyFails() throws Exception {
        try (NtpResponder responder = new NtpResponder(0, 2, 10_000)) {
            // The arguments are the leap indicator, then the stratum; a stratum of 0 is rejected.
            responder.answerWith(0, 0); // stratum 0
            assertThrows(IOException.class, NtpClient::fetchOffset);
            responder.answerWith(3, 1); // leap indicator 3: clock not synchronised
            assertThrows(IOException.class, NtpClient::fetchOffset);
            // Both bad replies were answered, so the failures come from checking the reply, not
            // from a timeout.
            assertEquals(2, responder.answered());
        }
    }
}
