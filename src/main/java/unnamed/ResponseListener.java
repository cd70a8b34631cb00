package unnamed;

import org.json.JSONObject;

/** Told the header an upload is about to carry. */
public interface ResponseListener {
    void onHeader(JSONObject header);
}
