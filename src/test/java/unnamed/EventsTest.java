/*
 * Robolectric tests for an SDK's event paths. Static reporter calls become JsEvent records in the
 * queue of the SdkContext each test builds. A conversion report is sent once after a device id is
 * set, package events are posted to a local HTTP server and judged by its reply status, an event
 * bus delivers only to matching subscribers, config values load only when the store reports itself
 * installed, and a task starter runs work off the main thread. Several tests reset or replace
 * static fields first, because the code under test reads them.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import local.LocalHttpServer;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Robolectric's application object, passed wherever the SDK needs a Context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Walks the event database queue, a list of lists of BaseRecord, and keeps only JsEvent
     * entries in queue order, so counts in the assertions cover JS events alone.
     */
    private static List<JsEvent> queued(SdkContext engine) {
        List<JsEvent> events = new ArrayList<>();
        for (List<BaseRecord> list : engine.getEventDatabase().queue) {
            for (BaseRecord r : list) {
                if (r instanceof JsEvent) events.add((JsEvent) r);
            }
        }
        return events;
    }

    @Test
    public void appEventsGoThroughTheFacadeToTheInstance() throws Exception {
        // Clears the static instance before building the context, so the facade reaches this new
        // SdkContext; the last assertion checks that getConfig returns its appContext.
        SdkManager.instance = null;
        SdkContext engine = new SdkContext(app, new InitConfig("app-facade", "http://127.0.0.1:9"));
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("k", 1);
        // Two reporter calls give exactly two queued events: index 0 from the three-string call
        // with extras, index 1 from the text-and-flag call.
        EventReporter.reportThreeStringsEvent("a", "b", "c", extras);
        FunctionEventReporter.reportTextFlagA("t", true);
        List<JsEvent> events = queued(engine);
        assertEquals(2, events.size());
        // the argument keys are hidden (""), and the session fields are put under that key too: the extras stand
        assertEquals(1, events.get(0).params.getInt("k"));
        // Both events carry the app id passed to InitConfig, whichever reporter made them.
        assertEquals("app-facade", events.get(0).appId);
        assertEquals("app-facade", events.get(1).appId);
        assertSame(engine.appContext, SdkManager.getConfig());
    }

    @Test
    public void conversionReportIsBuiltOnceAndStopsAtTheHiddenEndpoint() throws Exception {
        SdkManager.instance = null;
        SdkContext engine = new SdkContext(app, new InitConfig("app-convert", "http://127.0.0.1:9"));
        ShadowLog.clear();
        new ConversionReporter().attach(app, engine.appContext);
        engine.appContext.setDid("did-1"); // the instance tells ContextCallback, which runs initInBackground
        // Runs initInBackground directly as well, yet the test still expects exactly one send
        // failure.
        ConversionReporter.initInBackground(app, engine.appContext);
        // Polls the captured log every 20 ms until a "no protocol" message shows up or 5 seconds
        // pass; if time runs out, failures stays 0 and the assertion fails.
        long deadline = System.currentTimeMillis() + 5000;
        int failures = 0;
        while (failures == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            failures = (int) ShadowLog.getLogs().stream().filter(l -> l.msg.contains("no protocol")).count();
        }
        // the event was built and sent once; the hidden ENDPOINT ("") makes new URL() refuse it
        assertEquals(1, failures);
    }

    @Test
    public void packageEventsArePostedAndJudgedByTheStatus() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer()) {
            // Points the uploader's static URL at the local server so the POST can be captured.
            EventUploader.url = server.url() + "/events";
            // send returns true on a success status; the captured body is a JSON array with one
            // object holding the event id and the app's package name.
            assertTrue(EventSubmitter.send(app, "e1"));
            JSONArray body = new JSONArray(server.take(5).bodyText());
            assertEquals(1, body.length());
            assertEquals("e1", body.getJSONObject(0).getString("eventId"));
            assertEquals(app.getPackageName(), body.getJSONObject(0).getString("appId"));

            Map<String, List<EventConfig>> batch = new HashMap<>();
            // e2 has two configs and e3 a null list; the body then holds 3 entries, one per config
            // plus one for the null list (2 + 1).
            batch.put("e2", Arrays.asList(new EventConfig("a1", "ch", "1.0", "t", "x"), new EventConfig("a2", null, null, null, null)));
            batch.put("e3", null);
            // A 500 reply makes sendBatch return false, though the body is still sent and
            // recorded.
            server.reply("/events", 500, "");
            assertFalse(EventSubmitter.sendBatch(app, batch));
            assertEquals(3, new JSONArray(server.take(5).bodyText()).length());
        }
    }

    @Test
    public void eventBusDeliversToSubscribersOnly() {
        EventBus bus = new EventBus();
        List<BaseHandler> delivered = new ArrayList<>();
        // The target asks for PageEvent handlers, so only this page subscriber gets it and the
        // launch subscriber is skipped; after unsubscribe a second dispatch adds nothing and the
        // count stays 1.
        PageEvent handler = new PageEvent() { };
        EventTarget target = new EventTarget() {
            public Class<? extends BaseHandler> handlerClass() { return PageEvent.class; }
            public void deliver(BaseHandler h) { delivered.add(h); }
        };
        Subscription s = bus.subscribePage(handler);
        bus.subscribeLaunch(new LaunchEvent2() { });
        bus.dispatch(target);
        assertEquals(Arrays.asList(handler), delivered);
        bus.unsubscribe(s);
        bus.dispatch(target);
        assertEquals(1, delivered.size());
    }

    @Test
    public void configValuesLoadOnlyFromAReadyStore() throws Exception {
        // Clears the cached values so load has to go through the factory.
        ConfigStore.cachedValues = null;
        // A store that reports not installed makes load return null.
        ConfigLoader.factory = factory(false, "v");
        assertNull(ConfigLoader.load(app));

        ConfigLoader.factory = factory(true, "v");
        Map<String, String> values = ConfigLoader.load(app);
        assertEquals("v", values.get(""));
        List<Map<String, String>> delivered = new ArrayList<>();
        // The callback gets the already loaded values at registration, so delivered holds them
        // before any new load.
        ConfigLoader.setCallback(delivered::add);
        assertEquals(Arrays.asList(values), delivered);
        // Removes the static callback once the check is done.
        ConfigLoader.setCallback(null);
    }

    /**
     * Builds ConfigStores whose ProcessInfo reports a fixed installed flag and returns a query
     * result holding the given value; create reads args[0] as the Context.
     */
    private static ObjectFactory<ConfigStore> factory(boolean installed, String value) {
        return new ObjectFactory<ConfigStore>() {
            @Override
            protected ConfigStore create(Object... args) {
                return new ConfigStore((Context) args[0], new ProcessInfo() {
                    public boolean isInstalled(Context c) { return installed; }
                    public Result query(Context c) { Result r = new Result(); r.value = value; return r; }
                    public String getName() { return StringDecoder.decode(""); }
                });
            }
        };
    }

    @Test
    public void taskStarterFinishesOffTheMainThread() throws Exception {
        // The latch and the one-slot array let the task record its thread; the 5-second await
        // bounds the wait, then the thread is checked against the main looper's thread.
        CountDownLatch done = new CountDownLatch(1);
        Thread[] ranOn = new Thread[1];
        TaskStarter.getInstance().start(() -> { ranOn[0] = Thread.currentThread(); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
