/*
 * A retrying, network-dependent job that requests remote configuration. doAttempt runs only when
 * the data store's state is nonzero and a header exists. It encodes a base URL from that header
 * and the app id, then appends query parameters: the SDK version, a clamped time-zone offset,
 * optional custom parameters, AB-test ids, many header fields, extras from Validator, and the
 * device id. It sends the request with a 60-second timeout and parses the reply. The attempt
 * succeeds only when the reply's status field matches one expected string, and success also sets
 * the inherited succeeded flag.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.bytedance.applog.Level;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class RemoteConfigSyncJob extends RetryTask {

    public RemoteConfigSyncJob(SdkContext sdkContext) {
        super(sdkContext);
    }

    @Override
    public String getTaskName() {
        return StringDecoder.decode("");
    }

    @Override
    public long getDefaultDelay() {
        // The default delay is one hour (3,600,000 ms).
        return DateUtils.HOUR_IN_MILLIS;
    }

    @Override
    public long[] getBackoffSchedule() {
        // Retry intervals come from EventReporter's shared level-2 table.
        return EventReporter.DELAYS_LEVEL2;
    }

    @Override
    public boolean needsNetwork() {
        return true;
    }

    @Override
    public boolean doAttempt() {
        // A store state of 0 skips the whole attempt and returns false.
        DataStore store = this.context.dataStore;
        boolean success = false;
        if (store.getState() != 0) {
            JSONObject config = store.getHeader();
            if (config != null) {
                // The base URL is built from the header, the app id, a true flag and Level.L0.
                // Every later step only appends query parameters to it.
                String configUrl = this.app.urls.encode(store.getHeader(),
                        this.app.getAppId(), true,
                        Level.L0);
                String response = null;
                ApiClient apiClient = this.app.apiClient;
                apiClient.appContext.logger.log(11, StringDecoder.decode(""), new Object[] { configUrl, config });
                StringBuilder url = new StringBuilder(configUrl);
                UrlResolver resolver = apiClient.appContext.urlResolver;
                String sdkVer = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), sdkVer);
                // Raw UTC offset in hours, without daylight saving, clamped to [-12, 12]. For
                // example, +5:30 gives 19,800,000 / 3,600,000 = 5.5, which is sent as "5.5", while
                // +14 is clamped to 12.
                float diffHours = TimeZone.getDefault().getRawOffset() * 1.0F / 3.6E06F;
                if (diffHours < -12.0F) {
                    diffHours = -12.0F;
                } else if (diffHours > 12.0F) {
                    diffHours = 12.0F;
                }
                ApiClient.appendParam(url, StringDecoder.decode(""), diffHours + "");
                // Custom parameters are optional. A null provider, a null or empty map, a null
                // entry, or an empty key or value is skipped. Each key that is kept gets a fixed
                // prefix before it is appended.
                ParamsProvider paramsProvider = apiClient.appContext.getParamsProvider();
                if (paramsProvider != null) {
                    Map<String, String> custom = paramsProvider.getParams();
                    if (custom != null && !custom.isEmpty()) {
                        for (Map.Entry<String, String> entry : custom.entrySet()) {
                            if (entry != null) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                    ApiClient.appendParam(url, StringDecoder.decode("") + key, value);
                                }
                            }
                        }
                    }
                }
                // The event-log id and the AB ids are appended only together, and only when the AB
                // value is non-empty.
                String abVids = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                if (!TextUtils.isEmpty(abVids)) {
                    String eventLogId = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                    ApiClient.appendParam(url, StringDecoder.decode(""), eventLogId);
                    ApiClient.appendParam(url, StringDecoder.decode(""), abVids);
                }
                String param = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), param);
                param = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), param);
                param = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), param);
                param = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), param);
                Validator.appendExtras(resolver, url, config);
                // This field is read as a JSONObject and turned into a string by
                // ConfigLoader.optStringOrNull. It is appended only when the result is non-empty.
                param = ConfigLoader.optStringOrNull(resolver.getValue(config, StringDecoder.decode(""), null, JSONObject.class));
                if (!TextUtils.isEmpty(param)) {
                    ApiClient.appendParam(url, StringDecoder.decode(""), param);
                }
                param = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), param);
                param = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), param);
                param = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), param);
                param = resolver.getValue(config, StringDecoder.decode(""), null, String.class);
                ApiClient.appendParam(url, StringDecoder.decode(""), param);
                String urlStr = url.toString();
                // The device id is added with Uri.Builder after the string is built, and only when
                // both the key and the id are non-empty. Any Throwable here is logged, and the URL
                // is used without the id.
                String paramKey = StringDecoder.decode("");
                String did = DeviceInfo.getDeviceId();
                try {
                    if (!TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(did)) {
                        urlStr = Uri.parse(urlStr)
                                .buildUpon()
                                .appendQueryParameter(paramKey, did)
                                .build()
                                .toString();
                    }
                } catch (Throwable thr) {
                    apiClient.appContext.logger.logException(11, StringDecoder.decode(""), thr, new Object[0]);
                }
                HashMap<String, String> headers = apiClient.getHeaders();
                try {
                    // Sends the request with the client's headers and a 60,000 ms timeout. If any
                    // Exception is thrown, response stays null and is still passed to
                    // parseResponse.
                    byte[] body = apiClient.appContext.getHttpClient().send((byte) 0,
                            apiClient.urlBuilder.build(urlStr), null, headers, (byte) 0, true, 60000);
                    response = new String(body);
                    apiClient.appContext.logger.log(11, StringDecoder.decode(""), response);
                } catch (Exception e) {
                    apiClient.appContext.logger.logException(11, StringDecoder.decode(""), e, new Object[0]);
                }
                JSONObject reply = apiClient.parseResponse(response);
                if (reply != null) {
                    // The status field defaults to empty, so a reply without it never counts as
                    // success.
                    String status = reply.optString(StringDecoder.decode(""), "");
                    if (StringDecoder.decode("").equals(status)) {
                        success = true;
                    }
                }
            } else {
                // A missing header is logged as an error, and the attempt fails.
                this.context.monitor.logger.error(StringDecoder.decode(""), new Object[0]);
            }
        }
        if (success) {
            // This method only ever sets succeeded to true; it never clears it.
            this.succeeded = true;
        }
        return success;
    }
}
