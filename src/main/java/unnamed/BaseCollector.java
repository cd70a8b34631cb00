package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A header collector: puts its fields into the request header JSON. */
public abstract class BaseCollector {

    /** Whether the collector may run off the main thread, and whether its failure may be ignored. */
    public final boolean async;
    public final boolean optional;

    protected BaseCollector(boolean async, boolean optional) {
        this.async = async;
        this.optional = optional;
    }

    /** Fills {@code params}; false when the fields could not be collected. */
    public abstract boolean collect(JSONObject params) throws JSONException;

    public abstract String getName();
}
