// Stand-in for the outside analytics SDK's obfuscated payload base (com.bytedance.bdtracker.p):
// a bean that writes its fields to JSON (a()) and reads them back (a(JSONObject)).
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class p {
    public abstract JSONObject a() throws JSONException;

    public abstract void a(JSONObject json);
}
