/*
 * Tests device-information helpers on the Robolectric application: the Kuaishou fingerprint
 * collector's failure callback and stored gid; InstalledAppChecker reading a global setting;
 * SettingsObserver telling its listeners about navigation-bar changes; NetworkInfoUtil keeping the
 * first device id; ClickIdStorage keeping ids from the higher-ranked source; and the JSON payload
 * classes with their a() and a(json) round trip.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;

import com.bytedance.ads.convert.IClickIdReceiver.ClickIdFrom;
import com.gyf.immersionbar.NavigationBarType;
import com.velbeno.kuaishou.addfp.KWEGIDDFP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device information (issue 12). Every hidden name is "" here, so keys and setting names collide. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fingerprintFailsOnTheHiddenCharsetAndStoresTheGid() {
        com.velbeno.kuaishou.addfp.android.device.DeviceInfoCollector collector =
                com.velbeno.kuaishou.addfp.android.device.DeviceInfoCollector.getInstance();
        // The gid set here is what getEGidLocal returns below, so the collector and KWEGIDDFP read
        // the same stored value.
        collector.setDeviceGid("gid-7");
        Object[] failure = new Object[2];
        // On failure the callback receives the code and message, and encodeDeviceInfo itself
        // returns an empty string.
        String result = collector.encodeDeviceInfo(app, (code, msg) -> { failure[0] = code; failure[1] = msg; }, false);
        // the URL encoding's charset name is hidden: the payload is built, then encoding fails
        assertEquals("", result);
        assertEquals(-1, failure[0]);
        assertTrue((String) failure[1], ((String) failure[1]).contains("UnsupportedEncodingException"));
        assertEquals("gid-7", KWEGIDDFP.instance().getEGidLocal(app, "", false));
        assertEquals("", com.velbeno.kuaishou.addfp.android.device.DeviceInfoCollector.getSerial()); // SDK 35 reads none
    }

    @Test
    public void settingsProviderReadsTheGlobalSettings() {
        InstalledAppChecker checker = new InstalledAppChecker();
        assertFalse(checker.isInstalled(app));
        // Before any setting is written, the probe reports no value and version 0.
        InstalledAppChecker.ProbeResult empty = (InstalledAppChecker.ProbeResult) checker.query(app);
        assertNull(empty.value);
        assertEquals(0L, empty.version);
        Settings.Global.putString(app.getContentResolver(), "", "true"); // value and flag share the key ""
        InstalledAppChecker.ProbeResult found = (InstalledAppChecker.ProbeResult) checker.query(app);
        assertEquals("true", found.value);
        assertTrue(found.enabled);
        // Once the setting exists, the probe gives its value, sets enabled and reports the fixed
        // version 202003021704.
        assertEquals(202003021704L, found.version);
        assertFalse(InstalledAppChecker.isEnabled(app));
    }

    @Test
    public void settingsObserverTellsItsListener() {
        List<Object> seen = new ArrayList<>();
        NavigationBarListener listener = (shown, barType) -> seen.addAll(Arrays.asList(shown, barType));
        SettingsObserver observer = SettingsObserver.getInstance();
        observer.addListener(listener);
        // The observer listens on the app's content resolver. Changes are delivered through the
        // main looper, which is why each check idles the looper first.
        observer.register(app);
        ContentResolver resolver = app.getContentResolver();
        resolver.notifyChange(Settings.Secure.getUriFor(""), null);
        shadowOf(Looper.getMainLooper()).idle();
        // A change with navigation_mode unset is reported as a shown bar of the CLASSIC type.
        assertEquals(Arrays.asList(true, NavigationBarType.CLASSIC), seen);
        seen.clear();
        // navigation_mode 2 is the gesture mode, and the observer maps it to
        // NavigationBarType.GESTURES.
        Settings.Secure.putInt(resolver, "navigation_mode", 2); // the user turns on gesture navigation
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, NavigationBarType.GESTURES), seen); // the system still gives the bar a height
        // The observer is a shared instance, so the listener is removed to keep it from hearing
        // later changes.
        observer.removeListener(listener);
    }

    @Test
    public void networkInfoKeepsTheDeviceId() {
        Settings.Secure.putString(app.getContentResolver(), "", "dev-1");
        assertEquals("dev-1", NetworkInfoUtil.getDeviceId(app));
        Settings.Secure.putString(app.getContentResolver(), "", "dev-2");
        // The first id read is kept: after the setting changes to "dev-2", the method still
        // returns "dev-1".
        assertEquals("dev-1", NetworkInfoUtil.getDeviceId(app));
        // the service names are hidden: no service, so no operator and no orientation
        assertNull(NetworkInfoUtil.getOperatorName(app));
        assertNull(NetworkInfoUtil.getNetworkOperator(app));
        // With no window service, the orientation falls back to 0.
        assertEquals(0, NetworkInfoUtil.getScreenOrientation(app));
    }

    @Test
    public void clickIdsKeepTheHigherRankedSource() {
        ClickIdStorage.saveClickIds(app, new ClickIdInfo("c1", "b1", "m1", ClickIdFrom.OTHER));
        ClickIdInfo stored = ClickIdStorage.readStoredClickIds(app);
        assertEquals(ClickIdFrom.OTHER, stored.from);
        assertEquals("OTHER", stored.clickId); // one key "": the source name is read into every id
        // APK outranks OTHER, so these ids replace the stored ones.
        ClickIdStorage.saveClickIds(app, new ClickIdInfo("c2", "b2", "m2", ClickIdFrom.APK));
        assertEquals(ClickIdFrom.APK, ClickIdStorage.readStoredClickIds(app).from);
        ClickIdStorage.saveClickIds(app, new ClickIdInfo("c3", "b3", "m3", ClickIdFrom.OTHER));
        // A later OTHER save does not displace the stored APK ids.
        assertEquals(ClickIdFrom.APK, ClickIdStorage.readStoredClickIds(app).from);
    }

    @Test
    public void payloadsFillTheirJson() throws Exception {
        AdReportPayload ad = new AdReportPayload();
        ad.appId = "app";
        ad.eventValue = "v";
        // a() writes the fields into a new JSONObject, and a(json) on a fresh payload reads them
        // back.
        JSONObject json = ad.a();
        assertEquals("v", json.get("")); // every key is "": the last field written wins
        AdReportPayload back = new AdReportPayload();
        back.a(json);
        assertEquals("v", back.eventValue);
        AppInfoPayload info = new AppInfoPayload();
        info.fifteenthValue = "f";
        assertEquals("f", info.a().get(""));
        assertEquals(ChannelType.ONE, ChannelType.ONE);
        assertNotEquals(ChannelType.ONE, ChannelType.TWO);
        assertEquals("", ChannelType.TWO.label());
    }
}
