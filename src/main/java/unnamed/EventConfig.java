/*
 * Immutable holder for one event's settings. The constructor stores the five strings as given,
 * without checks, so any of them may be null.
 */
package unnamed;

/** The settings of one package event: app id, channel, version, tags and extra. */
public class EventConfig {
    private final String appId;
    private final String channel;
    private final String version;
    private final String tags;
    private final String extra;

    /**
     * Five same-typed strings in the order appId, channel, version, tags, extra. Swapped arguments
     * still compile.
     */
    public EventConfig(String appId, String channel, String version, String tags, String extra) {
        this.appId = appId;
        this.channel = channel;
        this.version = version;
        this.tags = tags;
        this.extra = extra;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public String getTags() {
        return tags;
    }

    public String getExtra() {
        return extra;
    }
}
