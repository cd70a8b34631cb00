/*
 * Drives the SDK's transport code against a LocalHttpServer. Each test builds a fresh SdkContext
 * whose InitConfig points at the server's URL, then runs one sender: HttpClient, a RetryTask
 * subclass, the event upload task, the remote config job, the profile uploader, ReportSender or
 * the debug login UploadTask. The tests check both what reached the server and the state the
 * senders leave behind, such as retry counts, next run times, the rate limiter and stored events.
 * server.take returns the next request, or null when none arrives in time, so a null result proves
 * that nothing was sent.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.applog.simulate.SimulateLaunchActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import local.LocalHttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Transport and uploads against the local stand-in server. Under the identity decoder the request
 * method is "" ({@code setRequestMethod("")} throws), so nothing sent through HttpRequestSender reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    /**
     * Each test gets its own server: setUp replaces it and tearDown closes it.
     */
    LocalHttpServer server;
    SdkContext engine;
    AppContext app;

    @Before
    public void setUp() throws Exception {
        server = new LocalHttpServer();
        // The app id "t-app" is the key that profileEvents later uses to read stored events, so
        // the two strings must stay equal.
        engine = new SdkContext(RuntimeEnvironment.getApplication(), new InitConfig("t-app", server.url()));
        // A shortcut to the engine's app context, through which the tests set the device id and
        // swap in their own URL builder and parameters.
        app = engine.appContext;
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void sendRequestStopsAtTheHiddenMethod() throws Exception {
        // The first argument selects the request kind. Kinds 1 and 0 give an empty byte array and
        // kind 2 gives null, so callers must treat both empty and null as no reply.
        HttpClient client = app.getHttpClient();
        assertEquals(0, client.send((byte) 1, server.url() + "/x", new JSONObject("{\"a\":1}"),
                Collections.singletonMap("h", "v"), (byte) 0, false, 5000).length);
        assertEquals(0, client.send((byte) 0, server.url() + "/x", null, null, (byte) 0, false, 5000).length);
        assertNull(client.send((byte) 2, server.url() + "/x", null, null, (byte) 0, false, 5000));
        // A one-second wait with nothing received covers all three calls above.
        assertNull(server.take(1)); // setRequestMethod("") threw before any request went out
    }

    /** Fails, fails, then succeeds. */
    static class Steps extends RetryTask {
        /**
         * Counts calls to doAttempt, so the test can also see runs that made no attempt.
         */
        int attempts;

        Steps(SdkContext context) {
            // Passes 0L as the last run time, so the first runIfDue finds the task already due.
            super(context, 0L);
        }

        public String getTaskName() { return "steps"; }
        public long getDefaultDelay() { return 1000L; }
        /**
         * The first failure waits 10000 ms and the second waits 20000 ms; the two entries cover
         * the two failures before the third attempt succeeds.
         */
        public long[] getBackoffSchedule() { return new long[] {10000L, 20000L}; }
        public boolean needsNetwork() { return true; }
        /**
         * The pre-increment means attempts 1 and 2 return false and attempt 3 returns true.
         */
        public boolean doAttempt() { return ++attempts == 3; }
    }

    @Test
    public void retryScheduling() {
        Steps task = new Steps(engine);
        long next = task.runIfDue(); // due at once (last run 0 + default delay)
        assertEquals(1, task.retryCount);
        // After the first failure, retryCount is 1 and the next run is lastRunTime plus the first
        // backoff entry.
        assertEquals(task.lastRunTime + 10000L, next);
        assertEquals(next, task.runIfDue()); // not due: no attempt
        assertEquals(1, task.attempts);
        // Moving lastRunTime back by the backoff makes the task due again without waiting in real
        // time.
        task.lastRunTime -= 10000L;
        next = task.runIfDue();
        // After the second failure, the next schedule entry, 20000 ms, is used.
        assertEquals(task.lastRunTime + 20000L, next);
        assertEquals(2, task.retryCount);
        task.lastRunTime -= 20000L;
        next = task.runIfDue();
        assertEquals(task.lastRunTime + 1000L, next); // success resets to the default delay
        assertEquals(0, task.retryCount);
        // With resetPending set, getNextRunTime reports 0 whatever lastRunTime holds.
        task.resetPending = true;
        assertEquals(0L, task.getNextRunTime());
    }

    @Test
    public void uploadStoredPacks() throws Exception {
        // The engine owns this task, so its rate limiter keeps its level across the calls below.
        EventUploadTask task = engine.uploadTask;
        app.setDid("d1");
        task.runIfDue(); // the hidden pack SQL fails (caught): no pack is read, nothing is posted
        assertNull(server.take(1));
        assertEquals(0, task.retryCount);

        UploadBatch batch = new UploadBatch();
        batch.blob = "{\"a\":1}".getBytes(StandardCharsets.UTF_8); // what serialize() would give but for the hidden charset
        // Starts at 1 so that the reset to 0 after a successful upload can be seen.
        batch.attempts = 1;
        // The blob is posted as it stands, so the server receives the same JSON that was stored.
        assertTrue(task.uploadBatch(batch));
        LocalHttpServer.Request request = server.take(5);
        assertEquals("/upload", request.path);
        assertEquals(1, new JSONObject(request.bodyText()).getInt("a"));
        assertEquals(0, batch.attempts);

        // From here on, the server answers /upload with a 503.
        server.reply("/upload", 503, "{}");
        assertFalse(task.uploadBatch(batch));
        assertEquals(1, batch.attempts);
        // A single failed upload raises the limiter from level 0 to 1, and at level 1 it already
        // counts as active.
        assertEquals(1, task.rateLimiter.level);
        assertTrue(task.rateLimiter.isActive());
    }

    @Test
    public void remoteConfigSync() throws Exception {
        RemoteConfigSyncJob job = engine.configJob;
        // A one-element array lets the lambda hand the URL back to the test.
        final String[] url = new String[1];
        // The builder hook records the URL that the job builds.
        app.apiClient.urlBuilder = u -> url[0] = u;
        // One parameter is supplied so that the expected query string is exactly ?k=v.
        app.paramsProvider = () -> Collections.singletonMap("k", "v");
        job.runIfDue();
        assertNull(url[0]); // device state 0: no request
        app.setDid("d1");
        // Clears the run time and the retry count left by the first run, so the job is due again.
        job.lastRunTime = 0L;
        job.retryCount = 0;
        job.runIfDue();
        assertEquals(server.url() + "/config?k=v", url[0]); // hidden parameter names add nothing
        assertNull(server.take(1)); // the GET stops at setRequestMethod("")
        assertFalse(job.succeeded);
        assertEquals(1, job.retryCount);
    }

    @Test
    public void profileEvents() throws Exception {
        app.setDid("d1");
        // Stored events are grouped by this user id, which the last assertion reads back.
        engine.dataStore.userUniqueId = "u1";
        ProfileUploader uploader = engine.uploader;
        uploader.queueClickEvent(new JSONObject("{\"a\":1}"));
        // idle runs only tasks that are already due; the send is posted with a delay, so the
        // server has nothing yet.
        shadowOf(uploader.handler.getLooper()).idle();
        assertNull(server.take(0)); // sent after its delay
        // Advancing the looper by 500 ms lets the delayed send run.
        shadowOf(uploader.handler.getLooper()).idleFor(Duration.ofMillis(500));
        LocalHttpServer.Request request = server.take(5);
        assertEquals("/profile", request.path);
        // After a successful send, nothing is left stored for the app.
        assertTrue(engine.getEventDatabase().loadEvents("t-app").isEmpty());

        uploader.queueImpression(new JSONObject("{\"b\":1}"));
        uploader.queueImpression(new JSONObject("{\"b\":1}")); // same user, key and value within a minute
        shadowOf(uploader.handler.getLooper()).idle();
        shadowOf(uploader.handler.getLooper()).idleFor(Duration.ofMillis(500));
        // Two identical impressions produce a single request; the take below finds no second one.
        assertNotNull(server.take(5));
        assertNull(server.take(1));

        // The next /profile reply is a failure, so the event must be kept.
        server.reply("/profile", 500, "{}");
        uploader.queueViewEvent(new JSONObject("{\"c\":1}"));
        shadowOf(uploader.handler.getLooper()).idle();
        shadowOf(uploader.handler.getLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(server.take(5));
        assertEquals(1, engine.getEventDatabase().loadEvents("t-app").get("u1").size()); // kept for a retry, under its user
    }

    /**
     * Records callback results: it counts successes and keeps the latest error code.
     */
    static class Outcome implements Callback {
        int successes;
        int error;

        public void onSuccess() { successes++; }
        public void onError(int code) { error = code; }
    }

    @Test
    public void segmentReport() throws Exception {
        Outcome outcome = new Outcome();
        JSONObject body = new JSONObject("{\"s\":1}");
        // The same body is sent three times; only the second call reaches the server.
        ReportSender.send(engine, 0, body, outcome, null, true);
        assertEquals(3, outcome.error); // no device id yet
        app.setDid("d1");
        ReportSender.send(engine, 0, body, outcome, null, true);
        assertEquals(1, outcome.successes);
        LocalHttpServer.Request request = server.take(5);
        assertEquals("/report", request.path); // the hidden path format adds nothing
        ReportSender.send(engine, 0, body, outcome, null, false);
        assertEquals(4, outcome.error); // again within a minute
        assertNull(server.take(1));
    }

    @Test
    public void debugLoginTask() throws Exception {
        SimulateLaunchActivity.i = server.url();
        SimulateLaunchActivity.k = "other";
        SimulateLaunchActivity.h = 0;
        UploadTask login = new UploadTask(app);
        // execute runs the task off the main thread, and get waits up to ten seconds for its
        // result.
        login.execute(new Void[0]);
        assertNull(login.get(10, TimeUnit.SECONDS)); // the POST stops at setRequestMethod(""): no reply
        // The toast is posted to the main looper, so the looper must be idled before the toast can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ShadowToast.getTextOfLatestToast());

        SimulateLaunchActivity.h = 1;
        UploadTask poll = UploadTask.start(app);
        Thread.sleep(1500); // polls about once a second with no answer, until cancelled
        // cancel(true) interrupts the polling, and get then throws CancellationException instead
        // of returning a value.
        poll.cancel(true);
        try {
            poll.get(5, TimeUnit.SECONDS);
            fail();
        } catch (CancellationException expected) {
        }
        // None of the polls reached the server.
        assertNull(server.take(0));

        String[] result = new String[1];
        // The callback stores the data string that onPostExecute passes on.
        app.initConfig.callback = data -> result[0] = data;
        SimulateLaunchActivity.h = 0;
        new UploadTask(app).onPostExecute(new JSONObject("{\"\":\"\"}")); // code 0, status and data ""
        assertEquals("", result[0]);
        assertEquals("", app.simulateResult);
        new UploadTask(app).onPostExecute(new JSONObject("{\"\":5}")); // code 5: its message is shown
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", ShadowToast.getTextOfLatestToast());
    }
}
