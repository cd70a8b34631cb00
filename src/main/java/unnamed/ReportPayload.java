/*
 * Holds the fields of a report and turns them into a JSON string for the JsEvent base class.
 * buildParams builds that JSON only when the inherited jsonBody is still null and stores the
 * result there. After the first build, changing a field has no effect on the body unless jsonBody
 * is reset to null. Each JSON key comes from StringDecoder.decode.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayload extends JsEvent {
    public ReportPayload(String title, String url, String name, String imageUrl, String summary, int priority, int type, int status, int flags, ArrayList<String> tags, ArrayList<String> images) {
        super(null,StringDecoder.decode(""),true,null);
        this.title=title;
        this.url=url;
        this.name=name;
        this.imageUrl=imageUrl;
        this.summary=summary;
        this.tags=tags;
        this.images=images;
        this.priority=priority;
        this.type=type;
        this.status=status;
        this.flags=flags;
    }

    public String title;

    public String url;

    public String name;

    public String imageUrl;

    public String summary;

    public ArrayList<String> tags;

    public ArrayList<String> images;

    public int priority;

    public int type;

    public int status;

    public int flags;

    @Override
    public void buildParams() throws JSONException {
        // Acts as a build-once guard, so repeated calls return without touching the cached body.
        if (jsonBody==null) {
            JSONObject json = new JSONObject();
            // With org.json, putting a null String removes the key, so a null name, title, url,
            // imageUrl or summary is left out of the body instead of being written as null.
            json.put(StringDecoder.decode(""), name);
            json.put(StringDecoder.decode(""), title);
            // A null or empty list leaves its key out instead of writing an empty array. For
            // example, two image strings become a two-element JSON array.
            if (images!=null && images.size()>0) {
                JSONArray arr = new JSONArray(images);
                json.put(StringDecoder.decode(""), arr);
            }
            if (tags!=null && tags.size()>0) {
                JSONArray arr = new JSONArray(tags);
                json.put(StringDecoder.decode(""), arr);
            }
            // The four int fields are always written, including zero values.
            json.put(StringDecoder.decode(""), priority);
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), status);
            json.put(StringDecoder.decode(""), flags);

            json.put(StringDecoder.decode(""), url);
            json.put(StringDecoder.decode(""), imageUrl);
            json.put(StringDecoder.decode(""), summary);
            jsonBody = json.toString();
        }
    }
}
