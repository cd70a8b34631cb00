/*
 * Forwards each config change and each remote id, config or A/B change to
 * ConversionReporter.initInBackground, with the context and SdkConfig2 it was built with. A config
 * change first copies its custom tag into ConversionReporter.customTag, so the next report's
 * header carries it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Re-runs the conversion report of {@link ConversionReporter} whenever the instance's ids or config change. */
public class ContextCallback implements ConfigObserver, RemoteListener {
    private final Context context;
    private final SdkConfig2 config;

    public ContextCallback(Context context, SdkConfig2 config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void onConfigChanged(Config config) {
        // Set before the report starts, because the report reads customTag when it builds the
        // header.
        ConversionReporter.customTag = config.customTag;
        ConversionReporter.initInBackground(context, this.config);
    }

    @Override
    public void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid,
            String oldSsid, String newSsid) {
        ConversionReporter.initInBackground(context, config);
    }

    @Override
    public void onRemoteConfigGet(boolean changed, JSONObject config) {
        // this.config is needed because the parameter named config hides the field here.
        ConversionReporter.initInBackground(context, this.config);
    }

    @Override
    public void onRemoteAbConfigGet(boolean changed, JSONObject abConfig) {
        ConversionReporter.initInBackground(context, config);
    }

    @Override
    public void onAbVidsChange(String vids, String extVids) {
        ConversionReporter.initInBackground(context, config);
    }

    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        ConversionReporter.initInBackground(context, config);
    }
}
