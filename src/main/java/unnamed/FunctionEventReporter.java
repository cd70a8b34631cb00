/*
 * Builds small JSON payloads for interface events and hands each one to SdkManager.report under
 * one of the event-name constants, always with 1 as the third argument. Each method fills a fresh
 * JSONObject with its parameters in a fixed order and turns booleans into text through
 * ViewUtils.toBoolString. A JSONException during building is caught and logged, so no method
 * throws it and no partly built object is reported. The methods share no mutable state and can be
 * called in any order.
 */
package unnamed;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class FunctionEventReporter {

    /**
     * Event names are decoded once, when the class is initialised; each of the twelve constants is
     * used by exactly one report method.
     */
    public static final String typeTextRedDotEvent = StringCodec.decode("");
    public static final String typeTextFlagC = StringCodec.decode("");
    public static final String functionContentEvent = StringCodec.decode("");
    public static final String typeTextFlagEvent = StringCodec.decode("");
    public static final String functionPositionEvent = StringCodec.decode("");
    public static final String positionEvent = StringCodec.decode("");
    public static final String typeText = StringCodec.decode("");
    public static final String functionContentRedDotEvent = StringCodec.decode("");
    public static final String functionItemEvent = StringCodec.decode("");
    public static final String textFlagAEvent = StringCodec.decode("");
    public static final String functionEntryEvent = StringCodec.decode("");
    public static final String functionAreaEvent = StringCodec.decode("");

    /**
     * Sends a single integer field; an int value cannot make put fail, so the catch is reached
     * only if put rejects the key.
     */
    public static void reportPosition(int mPosition) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), mPosition);
            SdkManager.report(positionEvent, mJSONObject, 1);
        } catch (JSONException e) {
            // Logs with a one-element tag list and an empty argument array, then swallows the
            // exception so a failed payload never reaches the caller.
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Sends the type text plus a flag that goes out as the string from ViewUtils.toBoolString, not
     * as a JSON boolean.
     */
    public static void reportTextFlagA(String typeTexts, boolean typeTextFlagCe) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeTexts);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(typeTextFlagCe));
            SdkManager.report(textFlagAEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Builds the same two fields as reportTextFlagA; only the event name, typeTextFlagEvent,
     * differs.
     */
    public static void reportTypeTextFlag(String typeTexts, boolean typeTextFlagCe) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeTexts);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(typeTextFlagCe));
            SdkManager.report(typeTextFlagEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Five fields in the order type text, certified status, area, rank, red-dot flag; the rank
     * stays a JSON number while the flag becomes text. reportFunctionPosition and
     * reportFunctionEntry start with the same five fields.
     */
    public static void reportFunctionItem(String typeText, String certifiedStatus, String FunctionArea, int FunctionRank, boolean redDot) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            mJSONObject.put(StringCodec.decode(""), certifiedStatus);
            mJSONObject.put(StringCodec.decode(""), FunctionArea);
            mJSONObject.put(StringCodec.decode(""), FunctionRank);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(redDot));
            SdkManager.report(functionItemEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Adds BIPositionID as a sixth field to the reportFunctionItem payload; a null string value is
     * accepted by put and leaves that key out.
     */
    public static void reportFunctionPosition(String typeText, String certifiedStatus, String FunctionArea, int FunctionRank,boolean redDot, String BIPositionID) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            mJSONObject.put(StringCodec.decode(""), certifiedStatus);
            mJSONObject.put(StringCodec.decode(""), FunctionArea);
            mJSONObject.put(StringCodec.decode(""), FunctionRank);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(redDot));
            mJSONObject.put(StringCodec.decode(""), BIPositionID);
            SdkManager.report(functionPositionEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Although it shares its name with the typeText constant, this method reports under
     * typeTextFlagC; reportTypeText is the method that uses the typeText constant.
     */
    public static void typeText(String typeText, boolean redDot) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(redDot));
            SdkManager.report(typeTextFlagC, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Nine fields: the reportFunctionPosition set, then content, read status as text and read
     * count as a number.
     */
    public static void reportFunctionContentWithRedDot(String typeText, String certifiedStatus, String FunctionArea, int FunctionRank, boolean redDot, String BIPositionID, String FunctionContent, boolean readStatus, int readNum) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            mJSONObject.put(StringCodec.decode(""), certifiedStatus);
            mJSONObject.put(StringCodec.decode(""), FunctionArea);
            mJSONObject.put(StringCodec.decode(""), FunctionRank);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(redDot));
            mJSONObject.put(StringCodec.decode(""), BIPositionID);
            mJSONObject.put(StringCodec.decode(""), FunctionContent);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(readStatus));
            mJSONObject.put(StringCodec.decode(""), readNum);
            SdkManager.report(functionContentRedDotEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    public static void reportFunctionEntry(String typeText, String certifiedStatus, String FunctionArea, int FunctionRank, boolean redDot) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            mJSONObject.put(StringCodec.decode(""), certifiedStatus);
            mJSONObject.put(StringCodec.decode(""), FunctionArea);
            mJSONObject.put(StringCodec.decode(""), FunctionRank);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(redDot));
            SdkManager.report(functionEntryEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Sends only the first three fields of the item payload, with no rank or red-dot flag.
     */
    public static void reportFunctionArea(String typeText, String certifiedStatus, String FunctionArea) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            mJSONObject.put(StringCodec.decode(""), certifiedStatus);
            mJSONObject.put(StringCodec.decode(""), FunctionArea);
            SdkManager.report(functionAreaEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Takes the same inputs as reportFunctionContentWithRedDot without redDot, but puts content
     * before BIPositionID, where that method puts it after.
     */
    public static void reportFunctionContent(String typeText, String certifiedStatus, String FunctionArea, int FunctionRank, String FunctionContent, String BIPositionID, boolean readStatus, int readNum) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            mJSONObject.put(StringCodec.decode(""), certifiedStatus);
            mJSONObject.put(StringCodec.decode(""), FunctionArea);
            mJSONObject.put(StringCodec.decode(""), FunctionRank);
            mJSONObject.put(StringCodec.decode(""), FunctionContent);
            mJSONObject.put(StringCodec.decode(""), BIPositionID);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(readStatus));
            mJSONObject.put(StringCodec.decode(""), readNum);
            SdkManager.report(functionContentEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    /**
     * Same two-field shape as typeText(String, boolean), reported under typeTextRedDotEvent.
     */
    public static void reportTypeTextRedDot(String typeText, boolean redDot) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            mJSONObject.put(StringCodec.decode(""), ViewUtils.toBoolString(redDot));
            SdkManager.report(typeTextRedDotEvent, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }

    public static void reportTypeText(String typeText) {
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put(StringCodec.decode(""), typeText);
            // Qualified with the class name because the parameter typeText hides the static field
            // of the same name.
            SdkManager.report(FunctionEventReporter.typeText, mJSONObject, 1);
        } catch (JSONException e) {
            LoggerFactory.getLogger().error(Collections.singletonList(StringCodec.decode("")),
                    StringCodec.decode(""), e, new Object[0]);
        }
    }
}
