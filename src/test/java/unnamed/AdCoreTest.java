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

@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    /** An initialised SDK source. */
    static class Source extends AdContext {
        Source() { initSucceed(); }

        @Override public void init(android.content.Context context, AppConfig appConfig) { }

        @Override public String getSourceType() { return "src"; }
    }

    static class Recorder implements AdListener, AppStatusHandler {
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
        NativeUnifiedAD.offer(ad);
        GdtNativeAd gdt = new GdtNativeAd(app, new Source(), item("p1"), new AdConfig(), new AdDataSource(), "c1");
        Recorder rec = new Recorder();
        gdt.adListener = rec;
        gdt.bidToken = "tok";
        gdt.load();
        assertTrue(gdt.loaded);
        assertEquals(Arrays.asList("loaded"), rec.calls);
        assertEquals(2.5, gdt.getEcpmValue(), 0);
        assertEquals("x", gdt.getExtraInfo());
        assertEquals("tok", ad.token);
        assertSame(ad, ((AdInfo) gdt.adWrapper).ad);
        assertEquals(250, ((JSONObject) gdt.toJson()).getInt("ecpm"));

        gdt.winPrice = 300;
        gdt.reportWin();
        assertEquals(Integer.valueOf(300), ad.winPrice);
        gdt.reportLoss("other", 400);
        assertEquals("400/1/other", ad.lossReason);

        NativeAdStyle29 style = new NativeAdStyle29();
        assertSame(style, gdt.applyStyle(style));
        assertEquals(Arrays.asList("1.0", "author", "privacy", "perms"), Arrays.asList(style.getVersionName(),
                style.getAuthorName(), style.getPrivacyAgreement(), style.getPermissionsUrl()));

        // the stand-in has no more ads: cleared, the failure recorded and reported
        GdtNativeAd none = new GdtNativeAd(app, new Source(), item("p1"), new AdConfig(), new AdDataSource(), "c1");
        none.adListener = rec;
        rec.calls.clear();
        none.load();
        assertFalse(none.loaded);
        assertNull(none.adWrapper);
        assertEquals(3, none.failType);
        assertEquals(Arrays.asList("failed 5004no ad"), rec.calls);
    }

    @Test
    public void kuaishouInitStartsTheSdkWithItsPrivacyController() {
        KsAdSDK.config = null;
        KsAdSDK.started = false;
        new KuaishouAdapter().init(app, new AppConfig());
        assertNull(KsAdSDK.config); // no app id: nothing initialised

        KuaishouAdapter ks = new KuaishouAdapter();
        AppConfig cfg = new AppConfig();
        cfg.appName = "app";
        cfg.appIds.put("", Arrays.asList("id9")); // the source key is hidden
        ks.init(app, cfg);
        assertTrue(KsAdSDK.started);
        assertTrue(ks.isInitialized());
        assertEquals("id9", KsAdSDK.config.appId);
        assertEquals("", KsAdSDK.config.appKey);
        KsCustomController privacy = KsAdSDK.config.customController;
        assertTrue(privacy.canReadLocation());
        assertFalse(privacy.canUseOaid());
        AppHolder.setPermissionRestricted(true);
        assertFalse(privacy.canUseNetworkState());
        AppHolder.setPermissionRestricted(false);

        ks.personalEnable(false);
        assertEquals(Boolean.FALSE, KsAdSDK.personalRecommend);
    }

    @Test
    public void appDialogReportsNoAppInstallAndOpen() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer()) {
            EventTracker.setServerUrl(server.url());
            Recorder rec = new Recorder();
            GDTAdSdk.Manager manager = GDTAdSdk.getGDTAdManger();
            manager.setDownloadedApp(0);
            AppInstallDialogReporter.showAppDialog(rec);
            manager.setDownloadedApp(1);
            AppInstallDialogReporter.showAppDialog(rec);
            manager.clickButton(1);
            manager.setDownloadedApp(2);
            AppInstallDialogReporter.showAppDialog(rec);
            manager.clickButton(0);
            assertEquals(Arrays.asList("report NO_APP", "reportAlt INSTALL", "report OPEN"), rec.calls);

            // five track events; both values go under the hidden key "", so the button wins
            List<Integer> values = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                LocalHttpServer.Request r = server.take(5);
                assertEquals("/track", r.path);
                values.add(new JSONObject(r.bodyText()).getJSONObject("params").getInt(""));
            }
            Collections.sort(values);
            assertEquals(Arrays.asList(-100, -100, -100, 0, 1), values);
        }
    }
}
