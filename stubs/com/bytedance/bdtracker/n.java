// Stand-in for the outside analytics SDK's obfuscated response bean of a report (com.bytedance.bdtracker.n),
// not available here: it keeps the JSON object the server answered.
package com.bytedance.bdtracker;

import org.json.JSONObject;

public class n extends p {
    public JSONObject json = new JSONObject();

    @Override
    public JSONObject a() {
        return json;
    }

    @Override
    public void a(JSONObject json) {
        if (json != null) {
            this.json = json;
        }
    }
}
