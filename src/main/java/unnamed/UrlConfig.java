package unnamed;

import com.bytedance.applog.Level;

import org.json.JSONObject;

/** Where the instance's requests go, all under one host: config, upload, profile and report URLs. */
public class UrlConfig {

    public final String configUrl;
    public final String[] uploadUrls;
    public final String profileUrl;
    public final String reportUrl;

    public UrlConfig(String host) {
        configUrl = host + "/config";
        uploadUrls = new String[] {host + "/upload"};
        profileUrl = host + "/profile";
        reportUrl = host + "/report";
    }

    /** The config request URL for the given header and app id, its parameters still to be appended. */
    public String encode(JSONObject header, String appId, boolean get, Level level) {
        return configUrl;
    }

    public String[] getUploadUrls(SdkContext context, JSONObject header, int type) {
        return uploadUrls;
    }

    /** The profile endpoint. */
    public String getUrl() {
        return profileUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
