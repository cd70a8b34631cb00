/*
 * Ties one app id to the shared engine: identity values are read live from the engine's data
 * store, and this class builds its own ApiClient, HttpRequestSender and UrlConfig. Custom events,
 * flushes and the device id go to the engine. Device-id changes go to RemoteListeners, tag changes
 * to ConfigObservers and debug-login results to the dispatcher. Both listener lists are
 * copy-on-write, so registration and notification may happen on different threads.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** An instance of the SDK for one app id: identity, settings, network objects and the observers of its config. */
public class AppContext implements SdkConfig2 {

    public final Logger logger = LoggerFactory.getLogger();
    public final SdkContext engine;
    public final Application context;
    public final String appId;
    public final String instanceName;
    public final InitConfig initConfig;
    public final ApiClient apiClient;
    public final UrlConfig urls;
    public final UrlResolver urlResolver = new UrlResolver();
    public final HeaderHolder headerHolder = new HeaderHolder();
    public HttpClient httpClient;
    public ParamsProvider paramsProvider;
    public ResponseListener responseListener;
    public int batchLimit;
    public int pendingCount;
    public volatile boolean offline;
    public boolean syncEnabled;
    public boolean debugEnabled;
    /** The last debug-login result. */
    public volatile String simulateResult;
    private final List<ConfigObserver> observers = new CopyOnWriteArrayList<>();
    private final List<RemoteListener> listeners = new CopyOnWriteArrayList<>();

    public AppContext(SdkContext engine, Application context, InitConfig initConfig) {
        this.engine = engine;
        this.context = context;
        this.initConfig = initConfig;
        this.appId = initConfig.appId;
        // The instance name is the app id itself.
        this.instanceName = initConfig.appId;
        this.apiClient = new ApiClient(this);
        // The ApiClient must exist first, since the sender is built on it. The ApiClient only
        // stores this instance, so handing it a half-built object is harmless.
        this.httpClient = new HttpRequestSender(apiClient);
        this.urls = new UrlConfig(initConfig.host);
        // Registration comes last, after every final field is set, so the dispatcher never sees a
        // half-set instance.
        EventDispatcher.register(this);
    }

    public InitConfig getInitConfig() {
        return initConfig;
    }

    public boolean getMode() {
        return initConfig.mode;
    }

    public JSONObject getHeader() {
        return engine.dataStore.getHeader();
    }

    public <T> T readValue(String key, T defaultValue, Class<T> type) {
        // Values are looked up in the engine's current header on each call, not cached.
        return urlResolver.getValue(getHeader(), key, defaultValue, type);
    }

    @Override
    public String getDid() {
        return engine.dataStore.did;
    }

    @Override
    public String getUserId() {
        return engine.dataStore.userUniqueId;
    }

    @Override
    public String getSdkVersion() {
        return ApiClient.version;
    }

    @Override
    public String getOpenUdid() {
        return engine.dataStore.openUdid;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    public String getUserKey() {
        return engine.dataStore.getUserKey();
    }

    public String getTags() {
        return engine.dataStore.getTags();
    }

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public HeaderHolder getHeaderHolder() {
        return headerHolder;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public ResponseListener getResponseListener() {
        return responseListener;
    }

    /** Records a custom event with the bundle's values as its parameters. */
    public void reportEvent(String name, Bundle bundle, int level) {
        JSONObject params = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    // JSONObject.wrap turns lists, arrays and maps into JSON forms. It gives null
                    // for a value it cannot wrap, and put with null drops that key.
                    params.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // A failed key is logged and the remaining keys are still added.
                    logger.logException("reportEvent", e);
                }
            }
        }
        engine.receive(new JsEvent(appId, name, false, params.toString()));
    }

    /** Stores the records received so far. */
    public void flush() {
        engine.flush();
    }

    /** The debug-login result of this instance's own domain. */
    public void handleResult(boolean success, String data) {
        // A failed login clears the stored result to null instead of keeping stale data.
        simulateResult = success ? data : null;
        logger.info(-1, "debug login", success);
    }

    /** The debug-login result of another domain, handed on to the listeners. */
    public void notifyResult(final String data) {
        // Unlike handleResult, the data is stored whatever it is and then passed on through a
        // supplier.
        simulateResult = data;
        Dispatcher.dispatch("simulate", () -> data);
    }

    /** Sets the device id and tells the listeners. */
    public void setDid(String did) {
        engine.dataStore.did = did;
        // Listeners run on the caller's thread in registration order, with null for the other two
        // values.
        for (RemoteListener listener : listeners) {
            listener.onIdLoaded(did, null, null);
        }
    }

    /** Sets the custom tag and tells the observers. */
    public void setCustomTag(String customTag) {
        // A fresh Config carries only the tag, and its other fields keep their defaults.
        ConfigObserver.Config config = new ConfigObserver.Config();
        config.customTag = customTag;
        for (ConfigObserver observer : observers) {
            // Copy-on-write iteration works on a snapshot, so an observer added during this loop
            // is not called this time.
            observer.onConfigChanged(config);
        }
    }

    @Override
    public void addObserver(ConfigObserver observer) {
        // Nothing prevents duplicates; an observer added twice is notified twice.
        observers.add(observer);
    }

    @Override
    public void addListener(RemoteListener listener) {
        listeners.add(listener);
    }
}
