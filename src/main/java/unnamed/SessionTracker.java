/*
 * Tracks an analytics session across incoming records. handleEvent decides from page resumes,
 * pause length and timestamps whether a record opens a new session, then stamps the record with
 * session-wide fields. handleRecord updates the pause state and page history and adds records to
 * the outgoing list. startSession assigns a random session id, resets the shared idSequence to
 * 1000 and keeps a per-day session count in preferences. Unless the trigger is a SessionEvent,
 * startSession also appends a SessionRecord. startSession and buildBundle are synchronized on the
 * tracker, and idSequence is static, so all trackers draw indices from one counter.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class SessionTracker {
    /**
     * -1 means no session has started yet, and it is -1 again after a start triggered by a
     * SessionEvent; otherwise it holds the triggering record's timestamp.
     */
    public long sessionEventTime = -1L;
    /**
     * startSession resets this to 1000, so the first index handed out in a session is 1001.
     */
    public static final AtomicLong idSequence;
    /**
     * Set when a session opens because a pause ran past the timeout; only a foreground
     * SessionRecord copies and clears it.
     */
    public volatile boolean isTimeout;
    public volatile boolean started;
    public volatile boolean startedThisEvent;
    public long startTime;
    /**
     * Time of the latest page pause; 0 while a page is resumed and right after startSession.
     */
    public long lastPauseTime;
    /**
     * Set at a foreground start and by each buildBundle report; buildBundle measures its gap from
     * here.
     */
    public volatile long lastTime;
    /**
     * lastDay and dayCount are read from sessionPrefs only while lastDay is empty, then kept in
     * memory and written back on each foreground start.
     */
    public String lastDay;
    public int dayCount;
    public int pageIndex;
    public String sessionId;
    public volatile String firstSessionId;
    /**
     * Last paused page that was not hidden; a hidden pause clears it.
     */
    public PageRecord lastPage;
    public PageRecord hiddenPage;
    public final SdkContext context;
    public static SessionEvent sessionEvent;
    
    public SessionTracker(final SdkContext context) {
        this.isTimeout = false;
        this.startedThisEvent = false;
        this.context = context;
    }
    
    public synchronized SessionRecord startSession(final AppContext appContext, final BaseRecord baseRecord, final List<BaseRecord> list, final boolean started) {
        SessionRecord sessionRecord = null;
        // session events carry no start time of their own
        final long startTime = (baseRecord instanceof SessionEvent) ? -1L : baseRecord.timestamp;
        this.sessionId = UUID.randomUUID().toString();
        // Fields are filled only when provide runs; if a put throws, the partly filled object is
        // returned.
        final Dispatcher.DataProvider dataProvider = new Dispatcher.DataProvider() {
            @Override
            public Object provide() {
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), appContext.instanceName);
                    jsonObject.put(StringDecoder.decode(""), SessionTracker.this.sessionId);
                    jsonObject.put(StringDecoder.decode(""), !started);
                    jsonObject.put(StringDecoder.decode(""), startTime != -1L);
                    return jsonObject;
                }
                catch (Throwable t) {}
                return jsonObject;
            }
        };
        Dispatcher.dispatch(StringDecoder.decode(""), dataProvider);
        // The first foreground session id is recorded only while firstSessionId is still empty and
        // skipFirstSession is off, so later sessions do not replace it.
        if (started && !this.context.skipFirstSession && TextUtils.isEmpty(this.firstSessionId)) {
            this.firstSessionId = this.sessionId;
        }
        // Reset before any record of the new session takes an index.
        SessionTracker.idSequence.set(1000L);
        this.sessionEventTime = startTime;
        this.started = started;
        // Clearing lastPauseTime makes isActive true for a foreground session; a background start
        // leaves lastTime at 0, so buildBundle returns null until a foreground start.
        this.lastTime = (this.lastPauseTime = 0L);
        if (started) {
            final Calendar instance = Calendar.getInstance();
            // Built from Calendar's year, zero-based month and day of month.
            final String today = MessageBuilder.create("").append(instance.get(Calendar.YEAR)).append(instance.get(Calendar.MONTH)).append(instance.get(Calendar.DAY_OF_MONTH)).toString();
            final DataSource2 dataSource = this.context.dataSource;
            if (TextUtils.isEmpty(this.lastDay)) {
                this.lastDay = dataSource.sessionPrefs.getString(StringDecoder.decode(""), "");
                this.dayCount = dataSource.sessionPrefs.getInt(StringDecoder.decode(""), 0);
            }
            // count the sessions started on the same day
            if (!today.equals(this.lastDay)) {
                this.lastDay = today;
                this.dayCount = 1;
            }
            else {
                ++this.dayCount;
            }
            // apply writes the count in the background, so it outlives the process without
            // blocking this synchronized method.
            dataSource.sessionPrefs.edit().putString(StringDecoder.decode(""), today).putInt(StringDecoder.decode(""), this.dayCount).apply();
            this.pageIndex = 0;
            this.lastTime = baseRecord.timestamp;
        }
        // Only a trigger that is not a SessionEvent produces a SessionRecord; otherwise null is
        // returned and list gets nothing.
        if (startTime != -1L) {
            sessionRecord = new SessionRecord();
            sessionRecord.appId = baseRecord.appId;
            sessionRecord.sessionId = this.sessionId;
            sessionRecord.background = !this.started;
            // Gets 1001, since idSequence was reset above.
            sessionRecord.eventIndex = SessionTracker.idSequence.incrementAndGet();
            sessionRecord.setLaunchTime(this.sessionEventTime);
            sessionRecord.versionName = this.context.dataStore.getVersionName();
            sessionRecord.versionCode = this.context.dataStore.getVersionCode();
            sessionRecord.startTime = this.startTime;
            sessionRecord.userId = this.context.dataStore.getUserId();
            sessionRecord.userType = this.context.dataStore.getUserType();
            sessionRecord.userUniqueId = appContext.getUserKey();
            sessionRecord.tags = appContext.getTags();
            final int firstLaunch;
            if (started) {
                // The flag defaults to 1 and is set to 0 after the first foreground SessionRecord,
                // so only that record reports 1; background sessions report 0.
                firstLaunch = this.context.dataSource.appPrefs.getInt(StringDecoder.decode(""), 1);
            }
            else {
                firstLaunch = 0;
            }
            sessionRecord.firstLaunch = firstLaunch;
            if (started && firstLaunch == 1) {
                this.context.dataSource.appPrefs.edit().putInt(StringDecoder.decode(""), 0).apply();
            }
            final PageRecord page = ActivityTracker.currentPage();
            if (page != null) {
                sessionRecord.pageUrl = page.url;
                sessionRecord.pageSummary = page.summary;
            }
            // A background start leaves isTimeout set, so the next foreground SessionRecord still
            // reports it.
            if (this.started && this.isTimeout) {
                sessionRecord.timeout = this.isTimeout;
                this.isTimeout = false;
            }
            this.context.appContext.logger.debug(StringDecoder.decode("") + sessionRecord);
            list.add(sessionRecord);
        }
        final AppContext contextApp = this.context.appContext;
        // Falls back to a batch limit of 6 when the configured one is zero or negative.
        if (contextApp.batchLimit <= 0) {
            contextApp.batchLimit = 6;
        }
        appContext.logger.debug(StringDecoder.decode(""), new Object[] {this.sessionId, !this.started});
        return sessionRecord;
    }
    
    public void fillCommonFields(final SdkConfig2 sdkConfig2, final BaseRecord baseRecord) {
        if (baseRecord != null) {
            final DataStore dataStore = this.context.dataStore;
            baseRecord.appId = sdkConfig2.getAppId();
            baseRecord.startTime = this.startTime;
            baseRecord.userId = dataStore.getUserId();
            baseRecord.userType = dataStore.getUserType();
            baseRecord.userUniqueId = dataStore.getUserKey();
            baseRecord.sessionId = this.sessionId;
            // Each filled record takes the next index; after a start with a SessionRecord, that
            // record holds 1001 and the triggering record 1002.
            baseRecord.eventIndex = SessionTracker.idSequence.incrementAndGet();
            final String tags = baseRecord.tags;
            final String storedTags = dataStore.getTags();
            String merged;
            // When both tag strings are present, the union of their split sets is joined, so tags
            // in both appear once.
            if (TextUtils.isEmpty(tags)) {
                merged = storedTags;
            }
            else if (TextUtils.isEmpty(storedTags)) {
                merged = tags;
            }
            else {
                final Set<String> tagSet = dataStore.splitTags(storedTags);
                tagSet.addAll(dataStore.splitTags(tags));
                merged = dataStore.joinTags(tagSet);
            }
            baseRecord.tags = merged;
            baseRecord.netState = com.bytedance.bdtracker.x4.leiting(this.context.getContext(), true).a;
            // A JsEvent with a matching name, sent after a session start with a real timestamp,
            // gets in its params the milliseconds since that start; a failed put is ignored.
            if (baseRecord instanceof JsEvent && this.sessionEventTime > 0L && ViewUtils.stringsEqualOrBothEmpty(((JsEvent)baseRecord).eventName, StringDecoder.decode(""))) {
                final JSONObject params = baseRecord.params;
                if (params != null) {
                    try {
                        params.put(StringDecoder.decode(""), System.currentTimeMillis() - this.sessionEventTime);
                    }
                    catch (Throwable t) {}
                }
            }
            this.context.appContext.logger.debug(StringDecoder.decode("") + baseRecord);
        }
    }
    
    /**
     * Returns a bundle only when the data source is enabled, the session is active, lastTime is
     * set and more than minGap ms have passed; it then advances pageIndex and lastTime. Example:
     * lastTime 10000, now 25000, minGap 0 gives a gap of 15000 and 15 seconds in the bundle.
     */
    public synchronized Bundle buildBundle(final long now, final long minGap) {
        final long lastTime = this.lastTime;
        if (this.context.dataSource.isEnabled() && this.isActive() && lastTime > 0L) {
            final long gap = now - lastTime;
            if (gap > minGap) {
                final Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(""), this.dayCount);
                bundle.putInt(StringDecoder.decode(""), ++this.pageIndex);
                // Truncated to whole seconds: 15999 ms gives 15.
                bundle.putLong(StringDecoder.decode(""), gap / 1000L);
                bundle.putString(StringDecoder.decode(""), BaseRecord.formatTime(this.sessionEventTime));
                this.lastTime = now;
                return bundle;
            }
        }
        return null;
    }
    
    public boolean isActive() {
        // True only for a foreground session with no pause recorded since the last resume or
        // start.
        return this.started && this.lastPauseTime == 0L;
    }
    
    public void handleEvent(final AppContext appContext, final BaseRecord baseRecord, final List<BaseRecord> list) {
        if (this.context.dataSource.isSessionEnabled()) {
            boolean started = false;
            final boolean pageResume = baseRecord instanceof PageRecord && ((PageRecord)baseRecord).isResume();
            // Order matters: a page resume during a background session restarts it as foreground
            // before the timeout checks run.
            if (this.sessionEventTime != -1L) {
                if (!this.started && pageResume) {
                    started = true;
                    this.startSession(appContext, baseRecord, list, true);
                }
                // a new session starts after too long a pause, or when the event lies more than two hours before the session start
                else if (this.lastPauseTime != 0L && baseRecord.timestamp > this.lastPauseTime + this.context.dataSource.appPrefs.getLong(StringDecoder.decode(""), 30000L)) {
                    started = true;
                    this.isTimeout = true;
                    this.startSession(appContext, baseRecord, list, pageResume);
                }
                else if (this.sessionEventTime > baseRecord.timestamp + 7200000L) {
                    started = true;
                    this.startSession(appContext, baseRecord, list, pageResume);
                }
            }
            else {
                started = true;
                this.startSession(appContext, baseRecord, list, pageResume);
            }
            // Fields are filled after any startSession, so the record carries the new session id
            // and index.
            this.fillCommonFields(appContext, baseRecord);
            this.startedThisEvent = started;
        }
    }
    
    /**
     * Adds each record to list except a SessionEvent, and keeps pause state and page history; a
     * page pause may also report a bundle.
     */
    public void handleRecord(final BaseRecord baseRecord, final List<BaseRecord> list, final AppContext appContext) {
        if (baseRecord instanceof PageRecord) {
            final PageRecord page = (PageRecord)baseRecord;
            if (page.isResume()) {
                this.lastPauseTime = 0L;
                list.add(baseRecord);
                if (TextUtils.isEmpty(page.title)) {
                    // take the title from a page left less than 500 ms earlier
                    PageRecord hiddenPage = this.hiddenPage;
                    // Example: a hidden page at 1000 lasting 300 ends at 1300; a resume at 1700 is
                    // 400 ms later and takes its url, while one at 1800 does not. The hidden page
                    // is tried before lastPage.
                    if (hiddenPage == null || page.timestamp - hiddenPage.timestamp - hiddenPage.duration >= 500L) {
                        hiddenPage = this.lastPage;
                        if (hiddenPage == null || page.timestamp - hiddenPage.timestamp - hiddenPage.duration >= 500L) {
                            return;
                        }
                    }
                    page.title = hiddenPage.url;
                }
            }
            else {
                // Called before lastPauseTime is set, because buildBundle needs isActive, which
                // turns false once a pause is recorded.
                final Bundle buildBundle = this.buildBundle(baseRecord.timestamp, 0L);
                if (appContext != null && buildBundle != null) {
                    appContext.reportEvent(StringDecoder.decode(""), buildBundle, 1);
                }
                this.lastPauseTime = page.timestamp;
                list.add(baseRecord);
                if (!page.hidden) {
                    this.lastPage = page;
                }
                else {
                    this.hiddenPage = page;
                    this.lastPage = null;
                }
            }
        }
        else if (!(baseRecord instanceof SessionEvent)) {
            list.add(baseRecord);
        }
    }
    
    /**
     * Same test handleEvent uses for pageResume, available without an instance.
     */
    public static boolean isPageResume(final BaseRecord baseRecord) {
        return baseRecord instanceof PageRecord && ((PageRecord)baseRecord).isResume();
    }
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public String getFirstSessionId() {
        return this.firstSessionId;
    }
    
    static {
        // Indices drawn before any session starts therefore begin at 1001.
        idSequence = new AtomicLong(1000L);
    }
    
    public static class SessionEvent extends EventRecord {
        public SessionEvent() {
        }
    }
}
