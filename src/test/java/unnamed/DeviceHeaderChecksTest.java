package unnamed;

import static org.junit.Assert.*;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 12's jobs 2 and 3: the app header (AppInfoCollector) and the ROM checks. Hidden names are "". */
@RunWith(RobolectricTestRunner.class)
public class DeviceHeaderChecksTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appHeaderTakesTheConfiguredValues() throws Exception {
        InitConfig config = new InitConfig("42", "http://127.0.0.1:1");
        config.appName = "Demo";
        config.osVersion = "14";
        config.version = "1.2";
        config.versionCode = 12;
        config.channel = "beta";
        SdkContext engine = new SdkContext(app, config);
        List<Object> values = new ArrayList<>();
        JSONObject header = new JSONObject() { // every key is "": record the values in the order they are put
            @Override public JSONObject put(String name, Object value) throws JSONException { values.add(value); return super.put(name, value); }
            @Override public JSONObject put(String name, int value) throws JSONException { values.add(value); return super.put(name, value); }
        };
        assertTrue(new AppInfoCollector(engine.appContext, app, engine.dataSource).collect(header));
        int appVersionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals(Arrays.asList("Demo", app.getPackageName(), "14", "1.2", 12, appVersionCode, appVersionCode, "beta"), values);
    }

    @Test
    public void romChecksNeverThrow() {
        assertEquals("35", DeviceChecks.readProperty("ro.build.version.sdk"));
        assertEquals("", DeviceChecks.readProperty("no.such.property"));
        // Robolectric's build values are non-empty and every hidden prefix is "": the four name checks hold
        assertTrue(DeviceChecks.isDebugBuild());
        assertTrue(DeviceChecks.hasBrandPrefix());
        assertTrue(DeviceChecks.hasBrandPrefixAlt());
        assertTrue(DeviceChecks.hasManufacturerKeyword());
        // the class and method names are hidden: no class is found
        assertFalse(DeviceChecks.classExists());
        assertFalse(DeviceChecks.checkReflectiveProperty());
        assertEquals(Boolean.FALSE, DeviceChecks.REFLECTION_CHECK.call(null));
    }
}
