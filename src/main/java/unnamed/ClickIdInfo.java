package unnamed;

import com.bytedance.ads.convert.IClickIdReceiver;

/**
 * The click ids of one source. {@link #wzClickId} is the source's name: it is stored beside the ids and
 * read back as the source.
 */
public class ClickIdInfo {
    public final String clickId;
    private final String bdClickId;
    public final String msClickId;
    public final String wzClickId;
    public final IClickIdReceiver.ClickIdFrom from;

    public ClickIdInfo(String clickId, String bdClickId, String msClickId, IClickIdReceiver.ClickIdFrom from) {
        this.clickId = clickId;
        this.bdClickId = bdClickId;
        this.msClickId = msClickId;
        this.from = from;
        this.wzClickId = from == null ? null : from.name();
    }

    public String bdClickId() {
        return bdClickId;
    }

    /** The source named by {@code value}, or null when it names none. */
    public static IClickIdReceiver.ClickIdFrom fromString(String value) {
        if (value == null) {
            return null;
        }
        try {
            return IClickIdReceiver.ClickIdFrom.valueOf(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
