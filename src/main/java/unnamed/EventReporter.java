/*
 * Turns typed event arguments into a JSONObject and hands it, with an event-name constant, to
 * SdkManager.reportEvent. Each report method builds a new JSONObject and puts its positional
 * arguments in order under decoded keys. It then merges the caller's extras through putMapEntries,
 * and only after that reports the event. Because extras are merged last, an extra whose key
 * matches a fixed key replaces that field. A JSONException at any step skips the report and goes
 * to the logger from LoggerFactory instead of reaching the caller; reportValue skips JSON and
 * forwards directly.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /** Backoff of the level-2 jobs: the waits after the 1st, 2nd, ... failed attempt. */
    public static final long[] DELAYS_LEVEL2 = {60 * 1000L, 2 * 60 * 1000L, 5 * 60 * 1000L, 10 * 60 * 1000L};
    /**
     * Event names, each computed by decode once during class initialisation in declaration order;
     * each report method below passes its matching name to SdkManager.reportEvent.
     */
    public static final String fourStringsAndIntEvent = StringDecoder.decode("");
    public static final String mixedEvent = StringDecoder.decode("");
    public static final String threeStringsEvent = StringDecoder.decode("");
    public static final String stringAndSixIntsEvent = StringDecoder.decode("");
    public static final String stringsAndIntsEvent = StringDecoder.decode("");
    public static final String intStringEvent = StringDecoder.decode("");
    public static final String stringIntStringsEvent = StringDecoder.decode("");
    public static final String stringsAndIntEvent = StringDecoder.decode("");
    public static final String ninthEvent = StringDecoder.decode("");
    public static final String tenthEvent = StringDecoder.decode("");
    public static final String eleventhEvent = StringDecoder.decode("");
    public static final String twelfthEvent = StringDecoder.decode("");
    public static final String thirteenthEvent = StringDecoder.decode("");
    public static final String fourteenthEvent = StringDecoder.decode("");
    public static final String fifteenthEvent = StringDecoder.decode("");


    public static void reportFourStringsAndIntEvent(String first,String second,String third,String fourth,int fifth, HashMap< String, Object> extras) {
        try {
            // A new object per call keeps events independent. Fields are written in parameter
            // order, four strings then the int. A null string argument ends up absent, because
            // Android's JSONObject.put removes the mapping when the value is null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
            jsonObject.put(StringDecoder.decode(""), third);
            jsonObject.put(StringDecoder.decode(""), fourth);
            jsonObject.put(StringDecoder.decode(""), fifth);
            // Extras are merged after the fixed fields. For example, an extras entry under the
            // same key as first replaces first's value, and an entry under that key with a null
            // value removes the field.
            putMapEntries(extras,jsonObject);
            // Reached only if every put succeeded; a JSONException jumps to the catch and no event
            // is sent.
            SdkManager.reportEvent(fourStringsAndIntEvent,jsonObject);
        } catch (JSONException e) {
            // Only JSONException is caught: the failure goes to the logger with the exception
            // attached, and the method returns normally. Other runtime exceptions, including any
            // thrown by SdkManager.reportEvent, still propagate to the caller.
            LoggerFactory.getLogger().logError(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""),e, new Object[]{});
        }
    }

    public static void reportStringsAndIntEvent(String first,String second,String third,int fourth, HashMap< String, Object> extras) {
        try {
            // Same build, merge and report sequence with three strings and one int; the int is
            // stored as a JSON number.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
            jsonObject.put(StringDecoder.decode(""), third);
            jsonObject.put(StringDecoder.decode(""), fourth);
            putMapEntries(extras,jsonObject);
            SdkManager.reportEvent(stringsAndIntEvent,jsonObject);
        } catch (JSONException e) {
            LoggerFactory.getLogger().logError(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""),e, new Object[]{});
        }
    }

    public static void reportStringIntStringsEvent(String first, String second, int third, String fourth, String fifth, HashMap<String, Object> extras) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
            // third is the only number among the fixed fields, and it is written in its parameter
            // position between the strings.
            jsonObject.put(StringDecoder.decode(""), third);
            jsonObject.put(StringDecoder.decode(""), fourth);
            jsonObject.put(StringDecoder.decode(""), fifth);
            putMapEntries(extras,jsonObject);
            SdkManager.reportEvent(stringIntStringsEvent,jsonObject);
        } catch (JSONException e) {
            LoggerFactory.getLogger().logError(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""),e, new Object[]{});
        }
    }

    public static void reportValue(String key,Object value) {
        // No JSON object, no extras and no catch: key and value go straight to
        // SdkManager.reportValue, so any exception it throws reaches the caller.
        SdkManager.reportValue(key,value);
    }

    // Copies every entry with a non-empty key into the JSON object.
    public static void putMapEntries(HashMap<String,Object> extras,JSONObject jsonObject) throws JSONException {
        // A null or empty map adds nothing and returns without iterating.
        if (extras != null && !extras.isEmpty()) {
            Iterator<Map.Entry<String, Object>> iterator = extras.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry< String, Object> entry = iterator.next();
                // TextUtils.isEmpty is true for both a null key and "", so those entries are
                // dropped. Example: {"a"=1, ""=2, null=3} adds only "a".
                if (!TextUtils.isEmpty(entry.getKey())) {
                    // HashMap iteration order is unspecified, but the keys are unique, so the
                    // order does not change the result. A Number value that is NaN or infinite
                    // makes Android's JSONObject.put throw JSONException, which the calling report
                    // method catches.
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public static void reportThreeStringsEvent(String first, String second, String third, HashMap<String, Object> extras) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Three string fields, followed by the extras that can override or remove them.
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
            jsonObject.put(StringDecoder.decode(""), third);
            putMapEntries(extras,jsonObject);
            SdkManager.reportEvent(threeStringsEvent,jsonObject);
        } catch (JSONException e) {
            LoggerFactory.getLogger().logError(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""),e, new Object[]{});
        }
    }

    public static void reportIntStringEvent(int first, int second, String third, String fourth, HashMap<String, Object> extras) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The two ints come first. Android's JSONObject accepts any int or long value, so
            // these puts are not rejected because of their values.
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
            jsonObject.put(StringDecoder.decode(""), third);
            jsonObject.put(StringDecoder.decode(""), fourth);
            putMapEntries(extras,jsonObject);
            SdkManager.reportEvent(intStringEvent,jsonObject);
        } catch (JSONException e) {
            LoggerFactory.getLogger().logError(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""),e, new Object[]{});
        }
    }

    public static void reportStringAndSixIntsEvent(String first, int second, int third, int fourth, int fifth, int sixth, int seventh, HashMap<String, Object> extras) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Seven fixed fields: the string, then the six ints from second to seventh in order.
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
            jsonObject.put(StringDecoder.decode(""), third);
            jsonObject.put(StringDecoder.decode(""), fourth);
            jsonObject.put(StringDecoder.decode(""), fifth);
            jsonObject.put(StringDecoder.decode(""), sixth);
            jsonObject.put(StringDecoder.decode(""), seventh);
            putMapEntries(extras,jsonObject);
            SdkManager.reportEvent(stringAndSixIntsEvent,jsonObject);
        } catch (JSONException e) {
            LoggerFactory.getLogger().logError(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""),e, new Object[]{});
        }
    }

    public static void reportStringsAndIntsEvent(String first, String second, String third, int fourth, int fifth, int sixth, HashMap<String, Object> extras) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Three strings, then three ints, then the extras.
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
            jsonObject.put(StringDecoder.decode(""), third);
            jsonObject.put(StringDecoder.decode(""), fourth);
            jsonObject.put(StringDecoder.decode(""), fifth);
            jsonObject.put(StringDecoder.decode(""), sixth);
            putMapEntries(extras,jsonObject);
            SdkManager.reportEvent(stringsAndIntsEvent,jsonObject);
        } catch (JSONException e) {
            LoggerFactory.getLogger().logError(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""),e, new Object[]{});
        }
    }

    public static void reportMixedEvent(String first, String second, String third, String fourth, int fifth, String sixth, long seventh, long eighth, HashMap<String, Object> extras) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), first);
            jsonObject.put(StringDecoder.decode(""), second);
            jsonObject.put(StringDecoder.decode(""), third);
            jsonObject.put(StringDecoder.decode(""), fourth);
            jsonObject.put(StringDecoder.decode(""), fifth);
            jsonObject.put(StringDecoder.decode(""), sixth);
            // seventh and eighth are longs, stored as JSON numbers without narrowing to int.
            jsonObject.put(StringDecoder.decode(""), seventh);
            jsonObject.put(StringDecoder.decode(""), eighth);
            putMapEntries(extras,jsonObject);
            SdkManager.reportEvent(mixedEvent,jsonObject);
        } catch (JSONException e) {
            // As in the other report methods, reaching this catch means the event was not sent.
            LoggerFactory.getLogger().logError(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""),e, new Object[]{});
        }
    }
}
