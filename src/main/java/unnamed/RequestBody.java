package unnamed;

import org.json.JSONObject;

/** The JSON body of a request that {@link ApiRequester} posts. */
public interface RequestBody {
    JSONObject content();
}
