/*
 * Turns event ids into DeviceInfo records and hands the resulting list to EventUploader.upload in
 * one call, returning its result. Records built without an EventConfig carry only the package name
 * and the event id. Records built from a config take the app id, channel, version, tags and extra
 * from it, with the package name as a second id and null in the sixth position.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * builds events from event ids and uploads them
 */
public class EventSubmitter {

    public static boolean sendWithConfig(Context context, String eventId, EventConfig eventConfig) {

        List<DeviceInfo> packageEvents = new ArrayList<DeviceInfo>();
        String defaultAppId = context.getPackageName();
        DeviceInfo packageEvent = null;
        // A null config falls back to the same two-argument record that send builds.
        if (eventConfig == null) {
            packageEvent = new DeviceInfo(defaultAppId, eventId);
        } else {
            packageEvent = new DeviceInfo(eventConfig.getAppId(), defaultAppId, eventConfig.getChannel(), eventConfig.getVersion(), eventId, null, eventConfig.getTags(), eventConfig.getExtra());
        }
        packageEvents.add(packageEvent);
        return EventUploader.upload(context, packageEvents);
    }

    public static boolean send(Context context, String eventId) {
        List<DeviceInfo> packageEvents = new ArrayList<DeviceInfo>();
        String defaultAppId = context.getPackageName();
        DeviceInfo packageEvent = new DeviceInfo(defaultAppId, eventId);
        packageEvents.add(packageEvent);
        return EventUploader.upload(context, packageEvents);
    }

    public static boolean sendBatch(Context context, Map<String, List<EventConfig>> events) {
        // A null map uploads nothing and returns false without calling the uploader.
        if (events == null) {
            return false;
        }
        String defaultAppId = context.getPackageName();
        List<DeviceInfo> packageEvents = new ArrayList<DeviceInfo>();

        for (String eventId : events.keySet()) {
            List<EventConfig> eventConfigs = events.get(eventId);
            DeviceInfo packageEvent;
            // Each config under an id yields one record, so an id mapped to three configs produces
            // three records; a null list yields one default record, while an empty list yields
            // none.
            if (eventConfigs != null) {
                for (EventConfig config : eventConfigs) {
                    packageEvent = new DeviceInfo(config.getAppId(), defaultAppId, config.getChannel(), config.getVersion(), eventId, null, config.getTags(), config.getExtra());
                    packageEvents.add(packageEvent);
                }
            } else {
                packageEvent = new DeviceInfo(defaultAppId, eventId);
                packageEvents.add(packageEvent);
            }

        }
        return EventUploader.upload(context, packageEvents);
    }

    public static boolean sendEvents(Context context, List<String> eventIds) {
        List<DeviceInfo> packageEvents = new ArrayList<DeviceInfo>();
        String defaultAppId = context.getPackageName();
        // A null or empty list still reaches upload, with an empty list of records.
        if (eventIds != null && eventIds.size() != 0) {
            for (String eventId : eventIds) {
                DeviceInfo packageEvent;
                packageEvent = new DeviceInfo(defaultAppId, eventId);
                packageEvents.add(packageEvent);
            }
        }
        return EventUploader.upload(context, packageEvents);
    }

}
