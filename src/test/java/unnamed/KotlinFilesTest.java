/*
 * Robolectric tests that drive the SDK's request, metric, config and gyroscope code against a
 * local HTTP server that is started fresh for each test. setUp points the signer's base URL at
 * that server and tearDown closes it, so requests never go to another host. Tests that use the
 * Volley queue count finished requests with a listener and idle the main looper until that count
 * is reached. The other tests call the code directly and check what it returns, records or stores.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.bdtracker.m;
import com.bytedance.bdtracker.n;
import com.bytedance.bdtracker.v2;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import local.LocalHttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class KotlinFilesTest {
    /**
     * The Robolectric application, fetched again before each test, so shared preferences written
     * in one test do not carry into the next.
     */
    private Application app;
    /**
     * One server per test, so queued replies and received requests cannot leak between tests.
     */
    private LocalHttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalHttpServer();
        // Set through a static setter, so it is reset here before every test, before any code
        // builds a signed URL.
        Signer.setBaseUrl(server.url() + "/");
    }

    @After
    public void tearDown() {
        // Closing frees the server's port even when the test body failed.
        server.close();
    }

    /** Idles the main looper (where Volley delivers) until the app's queue has finished this many requests. */
    private static void awaitFinished(AtomicInteger finished, int count) throws InterruptedException {
        // The loop runs at most 100 rounds of 50 ms, about 5 seconds, and stops early once the
        // count is reached.
        for (int i = 0; i < 100 && finished.get() < count; i++) {
            Thread.sleep(50);
            // Idling after each sleep runs the deliveries that Volley's network threads posted,
            // and with them the finished listener.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An exact check: a timeout or an extra finished request both fail here.
        assertEquals(count, finished.get());
    }

    @Test
    public void apiRequestStopsAtHiddenMethod() throws Exception {
        // The app id "7" from the config comes back below as the X-App-Id header.
        AppContext ctx = new SdkContext(app, new InitConfig("7", server.url())).appContext;
        // A header put here must come back from defaultHeaders, next to the two headers the
        // requester adds itself.
        ctx.headerHolder.headers.put("X-Test", "1");
        ApiRequester requester = new ApiRequester(ctx);
        // Pairs with an empty value are left out, so "a" stays and "b" is dropped, and "?" joins
        // the first pair to a URL that had no query.
        assertEquals("http://h/p?a=1", requester.appendQueryParams("http://h/p", new JSONObject().put("a", "1").put("b", "")));
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Test", "1");
        headers.put("X-App-Id", "7");
        headers.put("X-SDK-Version", ApiClient.version);
        assertEquals(headers, requester.defaultHeaders());

        AdReportPayload payload = new AdReportPayload();
        payload.eventName = "launch";
        m<n> posted = requester.postRequest(server.url() + "/report", JSONObject::new, payload);
        m<AppInfoPayload> got = requester.getRequest(server.url() + "/info", payload);
        // the sender's request method is hidden (""), which HttpURLConnection refuses: nothing is sent, the
        // answer is empty and no bean can be read from it
        assertNull(server.take(1));
        assertNull(posted.a);
        assertTrue(posted.b instanceof JSONException);
        assertNull(got.a);
        assertTrue(got.b instanceof JSONException);
    }

    @Test
    public void networkMetric() throws Exception {
        // A successful call that sets a path, a duration and a success flag of 1.
        NetworkEvent ok = new NetworkEvent();
        ok.setUrlPath("/x");
        ok.setDuration(12);
        ok.setSuccessFlag(1);
        JSONObject json = ok.d();
        assertEquals(23, ok.c());
        // The duration becomes the metric's value, stored as a long.
        assertEquals(12L, json.get("value"));
        // The bucket bounds are serialized as written, in ascending order.
        assertEquals("[0,500,1000,1500,2000,2500,5000]", json.getJSONArray("numbers").toString());
        assertEquals(new JSONArray(ViewUtils.getKnownClassNames()).toString(), json.getJSONArray("keys").toString());
        // the hidden key is "": the success flag is all that stays under it; b() cuts the path at "" (index 0)
        assertEquals(1, json.getInt(""));
        assertEquals("", ok.b());

        // The failed call sets only a status and a message, with no path, duration or success
        // flag.
        NetworkEvent failed = new NetworkEvent();
        failed.setStatusCode(500);
        failed.setErrorMessage("boom");
        json = failed.d();
        assertEquals(3, json.getJSONArray("keys").length());
        // 2003, message and status code go under the same hidden key and the success flag (0) overwrites them
        assertEquals(0, json.getInt(""));
    }

    @Test
    public void monitorReporting() throws Exception {
        List<v2> got = new ArrayList<>();
        // The subclass records each event and then passes it on, so the test sees both what was
        // sent and what the dispatcher kept.
        TrackerDispatcher dispatcher = new TrackerDispatcher() {
            @Override
            public void trackEvent(v2 event) {
                got.add(event);
                super.trackEvent(event);
            }
        };
        // One start time serves both network calls and the timing record; elapsedRealtime here is
        // Robolectric's clock.
        long t = SystemClock.elapsedRealtime();
        MonitorEventReporter.reportLaunch(dispatcher, 13L, "cold", 1);
        MonitorEventReporter.reportNetwork(dispatcher, new URL("http://h"), t, 500, "e");
        MonitorEventReporter.reportNetwork(dispatcher, new URL("http://h/a/b"), t, 200, "");
        MonitorEventReporter.recordDuration(dispatcher, "", null, t);
        MonitorEventReporter.reportCrash(dispatcher, new RuntimeException("x"));
        MonitorEventReporter.reportError(dispatcher, new RuntimeException("y"));
        // A null dispatcher must not throw. Seven calls, minus this one and the network call that
        // has a path, leave the five events asserted below.
        MonitorEventReporter.reportError(null, new RuntimeException("z"));

        // the second network call has a path, which starts with the hidden prefix "": not reported
        assertEquals(5, got.size());
        // The sequence passed to reportLaunch, 1, is kept on the event.
        assertEquals(1, ((LaunchEvent) got.get(0)).sequence);
        NetworkEvent network = (NetworkEvent) got.get(1);
        assertEquals(Integer.valueOf(500), network.getStatusCode());
        assertEquals(0, network.getSuccessFlag());
        assertEquals("", network.getUrlPath());
        assertTrue(got.get(2) instanceof TimingEvent);
        assertEquals("x", ((ErrorInfo) got.get(3)).throwable.getMessage());
        assertEquals("y", ((ErrorInfo) got.get(4)).throwable.getMessage());
        // super.trackEvent stored the same five events, so the override lost none.
        assertEquals(5, dispatcher.events.size());
    }

    @Test
    public void configFetchStopsAtHiddenRequestMethod() throws Exception {
        // The call is asynchronous, so the check below waits on server.take rather than on a
        // callback.
        ConfigFetcher.INSTANCE.fetchConfigAsync("t", true);
        // the hidden request method "" is refused before anything is sent: nothing reaches the server or the cache
        assertNull(server.take(2));
        // The preferences file the fetcher would cache into stays empty.
        assertTrue(app.getSharedPreferences("", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void dailyConfigSync() throws Exception {
        AtomicInteger finished = new AtomicInteger();
        // The listener is registered before the task exists, so the count covers both requests
        // that syncConfig starts.
        JsonRequestBuilder.queue(app).addRequestFinishedListener(request -> finished.incrementAndGet());
        SharedPreferences prefs = app.getSharedPreferences("", Context.MODE_PRIVATE);
        // A stored value of 5 that the sync is expected to reset; commit writes it synchronously,
        // so the task reads it.
        prefs.edit().putInt(PrefKeys.dailyKey(), 5).commit();
        // This reply is used for the requests to the root path until it is replaced below.
        server.reply("/", 200, "{\"\":2}");

        ConfigSyncTask task = new ConfigSyncTask(app);
        // Two requests follow, the config POST and then the state report, so the wait is for two.
        task.syncConfig(true);
        awaitFinished(finished, 2);
        // Requests are taken in arrival order, so the first one is the config call.
        LocalHttpServer.Request config = server.take(1);
        assertEquals("POST", config.method);
        assertEquals("{}", config.bodyText());
        // no report time today: the daily maximum starts again at 0
        assertEquals(0, prefs.getInt(PrefKeys.dailyKey(), -1));
        // all values go under the hidden key "": the last, the desk switch (false), stays
        assertEquals(false, prefs.getAll().get(""));
        // the state report follows at once, with the device info; its object answer is no array (error path)
        JSONObject state = new JSONObject(server.take(1).bodyText());
        assertEquals("[\"\"]", state.getJSONArray("").toString());
        assertEquals(app.getPackageName(), state.getJSONObject("device").getString("packageName"));

        server.reply("/", 200, "[{\"\":7}]");
        // This report's answer is an array, so it takes the success path and raises the stored
        // value from 0 to 7.
        task.postConfigState(2, false, false);
        awaitFinished(finished, 3);
        assertEquals(7, prefs.getInt(PrefKeys.dailyKey(), -1));

        server.reply("/", 200, "[{\"\":3}]");
        task.postConfigState(2, false, false);
        awaitFinished(finished, 4);
        // An answer of 3 is below the stored 7 and leaves it unchanged, so the value only moves
        // upward.
        assertEquals(7, prefs.getInt(PrefKeys.dailyKey(), -1));
    }

    @Test
    public void gyroscopeTwist() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A shadow gyroscope, registered with the shadow sensor manager so that the tracker can
        // find it.
        Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors).addSensor(gyro);
        int[] motion = new int[4];
        // getInstance returns one shared tracker, and the second call's listener replaces the
        // first one, so the failing listener must never run.
        GyroTracker tracker = GyroTracker.getInstance(app, (x, y, z) -> fail("an earlier caller's listener"));
        assertSame(tracker, GyroTracker.getInstance(app, (x, y, z) -> {
            motion[0] = x;
            motion[1] = y;
            motion[2] = z;
            motion[3]++;
        }));
        tracker.start();
        // start registers the tracker itself as the gyroscope's listener.
        assertTrue(shadowOf(sensors).hasListener(tracker, gyro));
        // Two events 100 ms apart: the listener count of 1 below shows that only the second one
        // produced a callback.
        for (long at : new long[] {86_400_000_000_000L, 86_400_100_000_000L}) { // a day's uptime, in ns
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyro)
                    .setTimestamp(at).setValues(new float[] {1f, 0f, 0f}).build());
        }
        // 0.1 s at 1 rad/s: 0.099999994 rad on x, floored in 1/100 rad
        assertArrayEquals(new int[] {9, 0, 0, 1}, motion);
        tracker.stop();
        // stop unregisters the tracker, so later sensor events no longer reach it.
        assertFalse(shadowOf(sensors).hasListener(tracker, gyro));
    }
}
