/*
 * Queues analytics events on a background handler thread, decides per command code whether each
 * one is worth reporting, and uploads the stored results. The queue methods stamp an Event with
 * the current time and post it through send with a code from 100 to 105. handleMessage runs each
 * one on the thread: it filters codes 100 and 102 against state kept across messages (cache,
 * seenKeys, lastUserId) and passes the rest straight to report. report stores the event as an
 * EventRecord and schedules code 106 half a second later. Code 106 loads the stored records per
 * key, posts each group and hands the outcome to reportKeys.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集和上报事件
 */
public class ProfileUploader implements Handler.Callback {
    public final SdkContext sdkContext;
    /**
     * Handler bound to this object's own thread; every message, and so every read and write of the
     * filter state in handleMessage, is handled there.
     */
    public final Handler handler;

    //每个参数键最近一次的事件
    public final Map<String, Event> cache = new HashMap<>();
    /**
     * Every payload key seen by code 102; nothing here removes entries, and a key's first
     * appearance forces a report.
     */
    public final Set<String> seenKeys = new HashSet<>();
    /**
     * User id at the previous filtered message. It starts empty; if getUserId returns null it
     * becomes null, which makes the next filtered message count as a user change.
     */
    public String lastUserId = "";

    public static class Event {
        /**
         * Set when the event is queued, not when it is handled; code 100 compares it against the
         * handling time.
         */
        public long timestamp;
        public String name;
        public JSONObject payload;

        public Event(long timestamp, String name, JSONObject payload) {
            this.timestamp = timestamp;
            this.name = name;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return MessageBuilder.of(StringDecoder.decode("")).append(timestamp)
                    .append(StringDecoder.decode("")).append(name).append('\'')
                    .append(StringDecoder.decode("")).append(payload)
                    .append('}').toString();
        }

    }


    public ProfileUploader(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started.
        HandlerThread thread = new HandlerThread(MessageBuilder.of(StringDecoder.decode("")).append(sdkContext.appContext.appId).toString());
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Event event;
        switch (msg.what) {
            // 用户未变、参数键均已缓存、不足一分钟且内容相同时不重复上报
            case 100:
                event = (Event) msg.obj;
                sdkContext.appContext.logger.log(9, StringDecoder.decode(""), event);
                boolean unchanged = false;
                boolean noTimesLimit = false;
                // unchanged starts true only when the user id matches the previous message's; the
                // key loop below can only clear it or set noTimesLimit.
                if (lastUserId != null) {
                    unchanged = lastUserId.equals(sdkContext.appContext.getUserId());
                }
                lastUserId = sdkContext.appContext.getUserId();
                Iterator<String> keys = event.payload.keys();  //遍历事件参数
                while (keys.hasNext()) {
                    String key = keys.next();  //遍历取出参数key
                    // A cached key sets noTimesLimit when its last event is at least a minute old,
                    // and clears unchanged when the payloads differ; an uncached key forces a
                    // report.
                    if (cache.containsKey(key) && cache.get(key) != null) {
                        Event lastEvent = cache.get(key);
                        if (lastEvent != null) {
                            long lastTime = lastEvent.timestamp;
                            long curTime = System.currentTimeMillis();
                            if (curTime - lastTime >= DateUtils.MINUTE_IN_MILLIS)  //事件间隔不小于1min
                            {
                                noTimesLimit = true;
                            }
                            try {
                                if (!ViewUtils.jsonObjectsEqual(event.payload, lastEvent.payload, null)) {
                                    unchanged = false;
                                }
                            } catch (Throwable t) {
                                sdkContext.appContext.logger.logThrowable(9, StringDecoder.decode(""), t);
                            }
                        }
                    } else {
                        noTimesLimit = true;
                        unchanged = false;
                    }
                    // The cache is updated even when the event is then skipped, so the minute
                    // counts from the latest event, not the last reported one. Example: the same
                    // payload at 0 s and 30 s skips the second; a third at 70 s is only 40 s after
                    // the cached 30 s one and is skipped too.
                    cache.put(key, event);
                }
                // The event is reported unless the user is unchanged, every key was cached, every
                // cached event is under a minute old and every payload compared equal.
                if (!unchanged || noTimesLimit || !unchanged) {
                    sdkContext.appContext.logger.log(9, StringDecoder.decode(""));
                    report(event);
                }
                break;
            // 用户未变且没有新的参数键时不重复上报
            case 102:
                event = (Event) msg.obj;
                sdkContext.appContext.logger.log(9, StringDecoder.decode(""), event);
                boolean nothingNew = false; //用户未变且参数键都出现过时为true
                if (lastUserId != null) {
                    // As in code 100, a new or null user id means the event is reported whatever
                    // its keys.
                    nothingNew = lastUserId.equals(sdkContext.appContext.getUserId());
                }
                lastUserId = sdkContext.appContext.getUserId();
                Iterator<String> payloadKeys = event.payload.keys();
                while (payloadKeys.hasNext()) {
                    String key = payloadKeys.next();  //遍历取出参数key
                    if (!seenKeys.contains(key)) {
                        nothingNew = false;
                    }
                    seenKeys.add(key);
                }
                // Example: keys {a, b} after an earlier {a} are reported because b is new; a later
                // {a} alone with the same user is dropped.
                if (!nothingNew)
                {
                    sdkContext.appContext.logger.log(9, StringDecoder.decode(""));
                    report(event);
                }
                break;

            // Codes 103, 104 and 105 do no filtering and report every event.
            case 103:
                event = (Event) msg.obj;
                sdkContext.appContext.logger.log(9, StringDecoder.decode(""), event);
                report(event);
                break;
            case 104:
                event = (Event) msg.obj;
                sdkContext.appContext.logger.log(9, StringDecoder.decode(""), event);
                report(event);
                break;
            case 105:
                event = (Event) msg.obj;
                sdkContext.appContext.logger.log(9, StringDecoder.decode(""), event);
                report(event);
                break;
            // 发送缓存的事件记录
            case 106:
                if (sdkContext == null) return true;
                sdkContext.appContext.logger.log(9, StringDecoder.decode(""), sdkContext.dataStore.getState());
                // A data store state of 0 leaves the stored records in place until a later 106
                // message.
                if (sdkContext.dataStore.getState() == 0) break;
                // 读取操作日志队列
                Map<String, List<EventRecord>> parts = sdkContext.getEventDatabase().loadEvents(sdkContext.appContext.appId);
                // Records come back grouped by a string key, and each group is sent as its own
                // request.
                if (parts.isEmpty()) break;
                for (Map.Entry<String, List<EventRecord>> entry : parts.entrySet()) {
                    // 已处理记录的ID
                    Set<String> ids = new HashSet<>();
                    // 日志列表
                    JSONArray data = new JSONArray();
                    // ids is declared outside the try, so the catch can still report as failed the
                    // ids collected before the error.
                    try {
                        JSONObject uploadData = new JSONObject();
                        // The upload header is built from the app header plus the group key (JSON
                        // null when that key is empty), with one header field then removed.
                        ViewUtils.mergeJsonInto(uploadData, sdkContext.appContext.getHeader());
                        uploadData.put(StringDecoder.decode(""), ViewUtils.isEmptyOrNull(entry.getKey()) ? JSONObject.NULL : entry.getKey());
                        uploadData.remove(StringDecoder.decode(""));
                        // 发布数据
                        JSONObject body = new JSONObject();

                        for (EventRecord rc : entry.getValue()) {
                            data.put(rc.toJson());
                            // 保存第一条非空的记录内容
                            if (ViewUtils.isNotEmpty(rc.payload) && !uploadData.has(StringDecoder.decode(""))) {
                                uploadData.put(StringDecoder.decode(""), rc.payload);
                            }
                            ids.add(rc.key);
                        }
                        // When shouldSend rejects the header, the group is skipped without marking
                        // its records or calling reportKeys.
                        if (!sdkContext.shouldSend(uploadData)) {
                            sdkContext.appContext.logger.logMessage(9, StringDecoder.decode(""));
                            continue;
                        }
                        // 构造数据
                        body.put(StringDecoder.decode(""), data);
                        body.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        body.put(StringDecoder.decode(""), uploadData);
                        body.put(StringDecoder.decode(""), ApiClient.version);
                        // Seconds, not milliseconds: 12,345,678 ms becomes 12,345.
                        body.put(StringDecoder.decode(""), System.currentTimeMillis() / 1000);
                        // 更新为发送态
                        sdkContext.getEventDatabase().markSending(entry.getValue());

                        // Records are marked as sending before the post. A non-200 reply marks
                        // them failed and reports the ids as failed; an exception goes to the
                        // catch, which reports the ids as failed without calling markFailed.
                        int statusCode = sdkContext.appContext.apiClient.post(new String[]{sdkContext.getUrls().getUrl()}, body, sdkContext.dataSource);
                        if (statusCode != HttpURLConnection.HTTP_OK) {
                            sdkContext.getEventDatabase().markFailed(entry.getValue());
                            reportKeys(ids, false);
                            continue;
                        }
                        reportKeys(ids, true);
                    } catch (Throwable t) {
                        sdkContext.appContext.logger.logThrowable(9, StringDecoder.decode(""), t);
                        reportKeys(ids, false);
                    }
                }
                break;
        }
        // Returning true marks every message, including unknown codes, as handled.
        return true;
    }


    public final void report(Event event) {
        if (sdkContext == null) return;
        // The record's name is a fixed prefix followed by the event name; the payload is stored as
        // its JSON text.
        EventRecord record = new EventRecord(MessageBuilder.of(StringDecoder.decode("")).append(event.name).toString(), event.payload.toString());
        ArrayList<BaseRecord> list = new ArrayList<>();
        //判断未设置设备ID
        if (TextUtils.isEmpty(sdkContext.getDeviceId())) {
            // 追加数据
            sdkContext.sessionTracker.handleEvent(sdkContext.appContext, record, list);
        } else {
            // With a device id, only the common fields are filled. Without one,
            // sessionTracker.handleEvent also gets the list, and this record is appended after
            // anything it added.
            sdkContext.sessionTracker.fillCommonFields(sdkContext.appContext, record);
        }
        sdkContext.record(record);
        list.add(record);
        // The whole list goes on the database queue as one batch.
        sdkContext.getEventDatabase().queue.add(list);
        Message message = handler.obtainMessage(106);
        // Each report posts its own 106 message, so several reports within half a second lead to
        // several upload passes.
        handler.sendMessageDelayed(message, 500);
    }

    //事件放handler队列
    public final void send(int command, Event event) {
        // While offline, events are dropped here, not held for later.
        if (!sdkContext.appContext.offline) {
            Message message = handler.obtainMessage(command, event);
            handler.sendMessage(message);
        }
    }


    public final void reportKeys(final Set<String> ids, final boolean success) {
        // A null or empty id set dispatches nothing, so a group skipped by shouldSend sends no
        // outcome.
        if (ids == null || ids.isEmpty()) {
            return;
        }
        final String appKey = sdkContext.appContext.appId;
        // The payload is built by the provider when it is asked for, using the app id and success
        // flag captured now.
        Dispatcher.dispatch(StringDecoder.decode(""), new Dispatcher.DataProvider() {
            @Override
            public Object provide() {
                JSONObject map = new JSONObject();
                JSONArray array = new JSONArray();
                try {
                    for (String id : ids) array.put(id);
                    map.put(StringDecoder.decode(""), appKey);
                    map.put(StringDecoder.decode(""), array);
                    map.put(StringDecoder.decode(""), StringDecoder.decode(success ? "" : ""));
                } catch (JSONException ex) {
                    // 出错时返回已填充的部分
                }
                return map;
            }
        });
    }

    public void queueAppEvent(final JSONObject payload) {
        // Each queue method stamps the event now and differs only in its name and command code:
        // 105 here, which is reported unfiltered.
        Event ev = new Event(System.currentTimeMillis(), StringDecoder.decode(""), payload);
        send(105, ev);
    }

    public void queueKeyEvent(final JSONObject payload) {
        Event ev = new Event(System.currentTimeMillis(), StringDecoder.decode(""), payload);
        // Code 102 reports only on a user change or a previously unseen key.
        send(102, ev);
    }

    public void queueClickEvent(final JSONObject payload) {
        Event ev = new Event(System.currentTimeMillis(), StringDecoder.decode(""), payload);
        // Code 103 is always reported.
        send(103, ev);
    }


    public void queueViewEvent(final JSONObject payload) {
        Event ev = new Event(System.currentTimeMillis(), StringDecoder.decode(""), payload);
        // Code 104 is always reported.
        send(104, ev);
    }

    public void queueImpression(final JSONObject payload) {
        Event ev = new Event(System.currentTimeMillis(), StringDecoder.decode(""), payload);
        // Code 100 applies the per-key cache, the one-minute check and the payload-equality check.
        send(100, ev);
    }
}
