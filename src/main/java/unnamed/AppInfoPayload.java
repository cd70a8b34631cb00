/*
 * Holds fifteen nullable text values, a flag, an int and a long, and converts them to and from a
 * JSONObject through two overrides of a. The no-argument a builds a fresh object with one put per
 * field, each key produced by StringDecoder.decode. a(JSONObject) assigns every field from the
 * matching key of the given object.
 */
package unnamed;

import com.bytedance.bdtracker.p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoPayload extends p {
    @Nullable
    public String firstValue;
    @Nullable
    public String secondValue;
    @Nullable
    public String thirdValue;
    @Nullable
    public String fourthValue;
    @Nullable
    public String fifthValue;
    @Nullable
    public String sixthValue;
    @Nullable
    public  String seventhValue;
    @Nullable
    public String eighthValue;
    @Nullable
    public String ninthValue;
    @Nullable
    public String tenthValue;
    @Nullable
    public String eleventhValue;

    @Nullable
    public String twelfthValue;
    @Nullable
    public String thirteenthValue;
    /**
     * The three primitive fields below always appear in the output, since put of a boolean, int or
     * long never drops the key.
     */
    public boolean flagValue;
    public int intValue;
    public long longValue;
    @Nullable
    public String fourteenthValue;
    @Nullable
    public String fifteenthValue;

    @Override
    @NotNull
    public JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), firstValue);
        json.put(StringDecoder.decode(""),secondValue);
        json.put(StringDecoder.decode(""), thirdValue);
        json.put(StringDecoder.decode(""), fourthValue);
        json.put(StringDecoder.decode(""), fifthValue);
        json.put(StringDecoder.decode(""), sixthValue);
        json.put(StringDecoder.decode(""), seventhValue);
        json.put(StringDecoder.decode(""), eighthValue);
        json.put(StringDecoder.decode(""), ninthValue);
        json.put(StringDecoder.decode(""), tenthValue);
        json.put(StringDecoder.decode(""), eleventhValue);
        json.put(StringDecoder.decode(""), twelfthValue);
        json.put(StringDecoder.decode(""), thirteenthValue);
        json.put(StringDecoder.decode(""), flagValue);
        json.put(StringDecoder.decode(""), intValue);
        json.put(StringDecoder.decode(""), longValue);
        json.put(StringDecoder.decode(""), fourteenthValue);
        json.put(StringDecoder.decode(""), fifteenthValue);
        return json;
    }

    @Override
    public void a(@Nullable JSONObject json) {
        // A null argument leaves every field as it was. Otherwise all eighteen fields are
        // overwritten, including those whose keys are missing.
        if (json != null) {
            // optString with a null fallback yields null for a missing key, so a text value left
            // out on write reads back as null.
            firstValue = json.optString(StringDecoder.decode(""), null);
            secondValue = json.optString(StringDecoder.decode(""), null);
            thirdValue = json.optString(StringDecoder.decode(""), null);
            fourthValue = json.optString(StringDecoder.decode(""), null);
            fifthValue = json.optString(StringDecoder.decode(""), null);
            sixthValue = json.optString(StringDecoder.decode(""), null);
            seventhValue = json.optString(StringDecoder.decode(""), null);
            eighthValue = json.optString(StringDecoder.decode(""), null);
            ninthValue = json.optString(StringDecoder.decode(""), null);
            tenthValue = json.optString(StringDecoder.decode(""), null);

            eleventhValue = json.optString(StringDecoder.decode(""), null);
            twelfthValue = json.optString(StringDecoder.decode(""), null);
            // optBoolean, optInt and optLong fall back to false, 0 and 0 when the key is absent,
            // so they cannot tell a missing value from a stored false or zero.
            flagValue = json.optBoolean(StringDecoder.decode(""));
            intValue = json.optInt(StringDecoder.decode(""));
            longValue = json.optLong(StringDecoder.decode(""));
            thirteenthValue = json.optString(StringDecoder.decode(""), null);
            fourteenthValue = json.optString(StringDecoder.decode(""),null);
            fifteenthValue = json.optString(StringDecoder.decode(""),null);
        }
    }
}
