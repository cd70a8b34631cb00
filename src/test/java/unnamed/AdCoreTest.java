/*
 * Exercises the ad core through small test doubles. Source is an AdContext that is already marked
 * initialised. Recorder turns each listener and app-status callback into a string, so a test can
 * compare a whole call sequence at once, and item builds a position config. The tests cover a
 * plain loader's fields; the native ad's load, bid, style and failure path with an ad queued on
 * NativeUnifiedAD; the Kuaishou adapter's init and privacy controller; the app-install dialog
 * reports; event-bus delivery; and a price-bid agent against a LocalHttpServer, where await pumps
 * the main looper until the expected call shows up. Static state (KsAdSDK fields,
 * SdkManager.instance, AppHolder, the EventTracker URL) is reset or restored by the test that
 * changes it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import local.LocalHttpServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    /** An initialised SDK source. */
    static class Source extends AdContext {
        /**
         * initSucceed runs in the constructor, so the source counts as initialised even though
         * init does nothing.
         */
        Source() { initSucceed(); }

        @Override public void init(android.content.Context context, AppConfig appConfig) { }

        @Override public String getSourceType() { return "src"; }
    }

    static class Recorder implements AdListener, AppStatusHandler {
        /**
         * The list is synchronized because the bid agent's callbacks can arrive from another
         * thread while await reads the list on the test thread.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        @Override public void onAdLoaded() { calls.add("loaded"); }

        @Override public void onAdFailed(String message) { calls.add("failed " + message); }

        @Override public void report(GdtApkType.Type type) { calls.add("report " + type); }

        @Override public void reportAlt(GdtApkType.Type type) { calls.add("reportAlt " + type); }
    }

    static PositionConfigBean.PositionConfigItem item(String positionId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.positionId = positionId;
        return item;
    }

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void plainLoaderReportsItsSource() {
        Source source = new Source();
        AdPositionLoader loader = new AdPositionLoader(app, source, item("p1"), new AdConfig(), new AdDataSource(), "c1");
        assertEquals("", loader.sourceName); // hidden
        assertSame(source, loader.getAdSource());
        assertEquals("p1", loader.positionId);
        assertEquals("c1", loader.slotId);
    }

    @Test
    public void nativeAdLoadsStylesBidsAndFails() throws Throwable {
        NativeUnifiedADData ad = new NativeUnifiedADData(250, "L1", "x",
                new NativeUnifiedADData.AppMiitInfo("1.0", "author", "privacy", "perms"));
        // offer queues this one ad. The first GdtNativeAd below takes it, and the second finds the
        // queue empty and takes the failure path.
        NativeUnifiedAD.offer(ad);
        GdtNativeAd gdt = new GdtNativeAd(app, new Source(), item("p1"), new AdConfig(), new AdDataSource(), "c1");
        Recorder rec = new Recorder();
        gdt.adListener = rec;
        gdt.bidToken = "tok";
        gdt.load();
        assertTrue(gdt.loaded);
        assertEquals(Arrays.asList("loaded"), rec.calls);
        // The ad was built with 250, and getEcpmValue divides it by 100 to give 2.5, while toJson
        // below keeps the raw 250.
        assertEquals(2.5, gdt.getEcpmValue(), 0);
        assertEquals("x", gdt.getExtraInfo());
        // The bid token set on the loader before load is handed on to the ad it loads.
        assertEquals("tok", ad.token);
        assertSame(ad, ((AdInfo) gdt.adWrapper).ad);
        assertEquals(250, ((JSONObject) gdt.toJson()).getInt("ecpm"));

        gdt.winPrice = 300;
        gdt.reportWin();
        assertEquals(Integer.valueOf(300), ad.winPrice);
        // The loss reason joins the losing price, a fixed code 1 and the winner's name with
        // slashes: 400, 1 and "other" give "400/1/other".
        gdt.reportLoss("other", 400);
        assertEquals("400/1/other", ad.lossReason);

        NativeAdStyle29 style = new NativeAdStyle29();
        // applyStyle returns the style it was given, after copying the ad's AppMiitInfo version,
        // author, privacy and permission values into it.
        assertSame(style, gdt.applyStyle(style));
        assertEquals(Arrays.asList("1.0", "author", "privacy", "perms"), Arrays.asList(style.versionName,
                style.authorName, style.privacyAgreement, style.permissionsUrl));

        // the stand-in has no more ads: cleared, the failure recorded and reported
        GdtNativeAd none = new GdtNativeAd(app, new Source(), item("p1"), new AdConfig(), new AdDataSource(), "c1");
        none.adListener = rec;
        rec.calls.clear();
        none.load();
        assertFalse(none.loaded);
        assertNull(none.adWrapper);
        // When no ad is loaded, the wrapper is cleared, failType becomes 3, and the listener gets
        // code 5004 and the message "no ad" joined with no separator.
        assertEquals(3, none.failType);
        assertEquals(Arrays.asList("failed 5004no ad"), rec.calls);
    }

    @Test
    public void kuaishouInitStartsTheSdkWithItsPrivacyController() {
        // KsAdSDK keeps its config and started flag in static fields, so both are reset first to
        // keep earlier tests from showing through.
        KsAdSDK.config = null;
        KsAdSDK.started = false;
        new KuaishouAdapter().init(app, new AppConfig());
        assertNull(KsAdSDK.config); // no app id: nothing initialised

        KuaishouAdapter ks = new KuaishouAdapter();
        AppConfig cfg = new AppConfig();
        cfg.appName = "app";
        cfg.appIds.put("", Arrays.asList("id9")); // the source key is hidden
        // With permissions restricted, the controller refuses location and network state and says
        // no to canUseOaid, yet getOaid still returns the app's OAID.
        AppHolder.setPermissionRestricted(true); // the app's privacy switch and OAID
        AppHolder.getInstance().setOaid("oaid-app-1");
        ks.init(app, cfg);
        assertTrue(KsAdSDK.started);
        assertTrue(ks.isInitialized());
        assertEquals("id9", KsAdSDK.config.appId);
        assertEquals("", KsAdSDK.config.appKey);
        KsCustomController privacy = KsAdSDK.config.customController;
        assertEquals("false false oaid-app-1", privacy.canReadLocation() + " " + privacy.canUseNetworkState() + " "
                + privacy.getOaid());
        assertFalse(privacy.canUseOaid());
        AppHolder.setPermissionRestricted(false);
        AppHolder.getInstance().setOaid(null);
        // The controller reads AppHolder each time it is called, not once at init. After the
        // switch is cleared, the same controller allows location.
        assertTrue(privacy.canReadLocation());

        // personalEnable is forwarded to the SDK's personal-recommend flag.
        ks.personalEnable(false);
        assertEquals(Boolean.FALSE, KsAdSDK.personalRecommend);
    }

    @Test
    public void appDialogReportsNoAppInstallAndOpen() throws Exception {
        List<Integer> values = new ArrayList<>();
        // SdkManager.instance is a shared static. It is saved here, pointed at this engine so the
        // overriding receive captures every event, and restored in finally.
        AppContext before = SdkManager.instance;
        SdkContext engine = new SdkContext(app, new InitConfig("adcore", "http://127.0.0.1:1")) {
            @Override public void receive(BaseRecord record) {
                values.add(record.params.optInt("")); // the event's parameters
            }
        };
        SdkManager.instance = engine.appContext;
        try {
            Recorder rec = new Recorder();
            GDTAdSdk.Manager manager = GDTAdSdk.getGDTAdManger();
            // setDownloadedApp chooses which branch the dialog takes, and clickButton answers a
            // dialog that is waiting. The three shows produce, in order, NO_APP with no click,
            // INSTALL via reportAlt after button 1, and OPEN after button 0.
            manager.setDownloadedApp(0);
            AppInstallDialogReporter.showAppDialog(rec);
            manager.setDownloadedApp(1);
            AppInstallDialogReporter.showAppDialog(rec);
            manager.clickButton(1);
            manager.setDownloadedApp(2);
            AppInstallDialogReporter.showAppDialog(rec);
            manager.clickButton(0);
            assertEquals(Arrays.asList("report NO_APP", "reportAlt INSTALL", "report OPEN"), rec.calls);
        } finally {
            SdkManager.instance = before;
        }
        // five events; result and button go under the same hidden key "", so the button wins
        assertEquals(Arrays.asList(-100, -100, 0, -100, 1), values);
    }

    @Test
    public void adResultCallbackIsDeliveredByTheEventBus() {
        List<AdResultInfo> got = new ArrayList<>();
        AdResultInfo result = new AdResultInfo();
        EventBus bus = new EventBus();
        assertNotNull(bus.subscribeAdResult(got::add));
        // The bus matches the target's handlerClass against subscribers and calls deliver with
        // each one. Since got is checked right after dispatch, delivery has happened by the time
        // dispatch returns.
        bus.dispatch(new EventTarget() {
            @Override public Class<? extends BaseHandler> handlerClass() { return AdResultCallback.class; }

            @Override public void deliver(BaseHandler handler) { ((AdResultCallback) handler).onResult(result); }
        });
        assertEquals(Arrays.asList(result), got);
    }

    static class BidAgent extends AbstractAdAgent {
        JSONObject response;

        BidAgent(AdContext source, PositionConfigBean.PositionConfigItem item, AdConfig cfg, AdDataSource ds) {
            super(RuntimeEnvironment.getApplication(), source, item, cfg, ds, "c1");
        }

        /**
         * Overridden so applyServerConfig reads whatever JSON the test puts in response.
         */
        @Override public JSONObject getResponseJson() { return response; }
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each round (about 5 s),
     * then fails with the full call list as the message.
     */
    static void await(List<String> calls, String what) throws InterruptedException {
        for (int i = 0; i < 250 && !calls.contains(what); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(calls.toString(), calls.contains(what));
    }

    /**
     * Takes the next request the server received, checks its path and returns its body parsed as
     * JSON.
     */
    static JSONObject next(LocalHttpServer server, String path) throws Exception {
        LocalHttpServer.Request r = server.take(5);
        assertEquals(path, r.path);
        return new JSONObject(r.bodyText());
    }

    @Test
    public void priceBidSourceLoadsReportsAndFails() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer()) {
            // One server URL serves both the price request (/price) and the tracking events
            // (/event).
            EventTracker.setServerUrl(server.url());
            server.reply("/price", 200, "{\"price\":2.5}");
            PositionConfigBean.PositionConfigItem item = item("p1");
            item.priority = 7;
            AdConfig cfg = new AdConfig();
            cfg.timeout = 5000;
            cfg.category = "cat";
            AdDataSource ds = new AdDataSource();
            BidAgent agent = new BidAgent(new Source(), item, cfg, ds);
            Recorder rec = new Recorder();
            agent.adListener = rec;
            agent.load();
            await(rec.calls, "loaded");
            // The price request carries the agent's request id and the position id, slot id,
            // timeout and category from the item and config.
            JSONObject price = next(server, "/price");
            assertEquals(AbstractAdAgent.getRequestId(agent), price.getString("requestId"));
            assertEquals("p1|c1|5000|cat", price.getString("positionId") + "|" + price.getString("slotId") + "|"
                    + price.getLong("timeout") + "|" + price.getString("category"));
            assertEquals(Double.valueOf(2.5), agent.price);
            assertEquals("", agent.title); // hidden

            agent.reportLoaded();
            JSONObject loaded = next(server, "/event");
            // The loaded event reports the eCPM in cents: the 2.5 price from the server gives 250.
            assertEquals("loaded src 250", loaded.getString("type") + " " + loaded.getString("sourceType") + " "
                    + loaded.getInt("ecpmCent"));
            // a competing loader caps the eCPM at its own plus one yuan
            agent.loader = new AdPositionLoader(app, new Source(), item("p1"), cfg, new AdDataSource(), "c2");
            agent.loader.applyEcpm(1.0);
            agent.reportLoaded();
            assertEquals(200, next(server, "/event").getInt("ecpmCent"));
            assertEquals(2.0, ds.ecpm, 0);

            agent.reportImpression();
            JSONObject shown = next(server, "/event");
            // The impression event takes priority 7 from the position item.
            assertEquals("impression 7 0", shown.getString("type") + " " + shown.getInt("priority") + " "
                    + shown.getInt("ecpmCent"));

            agent.response = new JSONObject().put("", "v"); // every key is hidden
            agent.applyServerConfig();
            assertEquals("v v v", ds.sourceName + " " + ds.adTitle + " " + ds.landingUrl);

            // a failed price request reaches the listener with its code and reason (the separator is hidden)
            server.reply("/price", 500, "busy");
            BidAgent failing = new BidAgent(new Source(), item, cfg, new AdDataSource());
            failing.adListener = rec;
            failing.load();
            await(rec.calls, "failed 500busy");
            // The failed price request is taken off the queue, so the null from take(1) shows that
            // the failed agent's impression sent no event.
            next(server, "/price");
            failing.reportImpression();
            assertNull(server.take(1));
        }
        // A null server URL makes the request URL "null/price", which fails to parse; the listener
        // gets -1 followed by the exception text.
        EventTracker.setServerUrl(null); // no server: the request fails before it is sent
        BidAgent unsent = new BidAgent(new Source(), item("p1"), new AdConfig(), new AdDataSource());
        Recorder rec = new Recorder();
        unsent.adListener = rec;
        unsent.load();
        await(rec.calls, "failed -1java.net.MalformedURLException: no protocol: null/price");
    }
}
