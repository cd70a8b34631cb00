package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The engine of one app id: holds the instance, settings, device data, session tracker and event database,
 * passes each record through the session tracker into the database, and runs the upload and config jobs on
 * its worker thread once started.
 */
public class SdkContext implements Handler.Callback {

    private static final int WORK = 1;

    public final DataSource2 dataSource;
    public final DataStore dataStore;
    public final AppContext appContext;
    public final MonitorReporter monitor = new MonitorReporter();
    public final SessionTracker sessionTracker;
    private final EventDatabase eventDatabase;
    public final EventUploadTask uploadTask;
    public final RemoteConfigSyncJob configJob;
    public final ProfileUploader uploader;
    public boolean skipFirstSession;
    private Handler worker;

    public SdkContext(Application application, InitConfig config) {
        dataSource = new DataSource2(application, config);
        dataStore = new DataStore(application);
        appContext = new AppContext(this, application, config);
        sessionTracker = new SessionTracker(this);
        eventDatabase = new EventDatabase(this, "unnamed_" + config.appId);
        uploadTask = new EventUploadTask(this);
        configJob = new RemoteConfigSyncJob(this);
        uploader = new ProfileUploader(this);
    }

    /** Starts the worker that stores queued records and runs the jobs when they are due. */
    public synchronized void start() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("unnamed-engine-" + appContext.appId);
            thread.start();
            worker = new Handler(thread.getLooper(), this);
            worker.sendEmptyMessage(WORK);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        eventDatabase.saveQueued();
        long next = Math.min(uploadTask.runIfDue(), configJob.runIfDue());
        worker.sendEmptyMessageDelayed(WORK, Math.max(1000L, next - System.currentTimeMillis()));
        return true;
    }

    /** Takes a new record: the session tracker starts sessions and fills its common fields, then it is queued for the database. */
    public void receive(BaseRecord record) {
        ArrayList<BaseRecord> list = new ArrayList<>();
        sessionTracker.handleEvent(appContext, record, list);
        sessionTracker.handleRecord(record, list, appContext);
        if (record instanceof PageRecord) {
            ActivityTracker.current = SessionTracker.isPageResume(record) ? (PageRecord) record : null;
        }
        eventDatabase.queue.add(list);
        record(record);
    }

    /** Logs a record taken in. */
    public void record(BaseRecord record) {
        appContext.logger.debug(5, "record", record);
    }

    /** Stores the records queued so far. */
    public void flush() {
        eventDatabase.saveQueued();
    }

    public Context getContext() {
        return appContext.context;
    }

    public String getTag() {
        return appContext.instanceName;
    }

    public EventDatabase getEventDatabase() {
        return eventDatabase;
    }

    public String getDeviceId() {
        return appContext.getDid();
    }

    public UrlConfig getUrls() {
        return appContext.urls;
    }

    /** Whether a profile upload with this header may go out. */
    public boolean shouldSend(JSONObject header) {
        return header != null && !appContext.offline;
    }
}
