/*
 * The default methods forward each short-named method of v2 to a readable counterpart. An
 * implementation therefore writes only the readable ones and can still be passed wherever a v2 is
 * expected.
 */
package unnamed;

import com.bytedance.bdtracker.v2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** A monitor metric (launch stages, errors) under readable names, handed on to the outside metric interface. */
public interface EventPayload extends v2 {
    int getType();

    String getCategory();

    List<String> getKeys();

    List<Number> getNumbers();

    String getName();

    JSONObject toJson();

    Object getValue();

    void fillJson(JSONObject json) throws JSONException;

    @Override
    default int c() {
        return getType();
    }

    @Override
    default String b() {
        return getCategory();
    }

    @Override
    default List<String> a() {
        return getKeys();
    }

    @Override
    default List<? extends Number> f() {
        return getNumbers();
    }

    @Override
    default String e() {
        return getName();
    }

    @Override
    default JSONObject d() {
        return toJson();
    }

    @Override
    default Object g() {
        return getValue();
    }

    /**
     * This a overload takes the JSON to fill and forwards to fillJson. It is separate from the
     * no-argument a, which returns the keys.
     */
    @Override
    default void a(JSONObject json) throws JSONException {
        fillJson(json);
    }
}
