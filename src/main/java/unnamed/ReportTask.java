package unnamed;

import android.app.Application;

import org.json.JSONObject;

/** A report to send; made from an engine and its report settings by ViewUtils.createReportTask. */
public class ReportTask implements Runnable {
    public Engine engine;
    public ReportConfig report;
    public Object callback;

    public ReportTask(Engine engine, ReportConfig report, Object callback) {
        this.engine = engine;
        this.report = report;
        this.callback = callback;
    }

    public AppContext appContext;
    public String url;
    public String appId;
    public JSONObject body;
    public Application application;

    public ReportTask(AppContext appContext, String url, String appId, JSONObject body, Callback callback,
            Application application) {
        this.appContext = appContext;
        this.url = url;
        this.appId = appId;
        this.body = body;
        this.callback = callback;
        this.application = application;
    }

    /** POSTs the body to the url; the callback hears onSuccess on a 200 reply, else onError with the status. */
    @Override
    public void run() {
        if (appContext == null) {
            return;
        }
        int status = appContext.apiClient.post(new String[] {url}, body, appContext.engine.dataSource);
        if (callback instanceof Callback) {
            if (status == 200) {
                ((Callback) callback).onSuccess();
            } else {
                ((Callback) callback).onError(status);
            }
        }
    }
}
