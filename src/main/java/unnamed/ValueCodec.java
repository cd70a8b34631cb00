package unnamed;

import java.lang.reflect.Method;

/** Reads a system property in-process (android.os.SystemProperties), without starting a process. */
public final class ValueCodec {

    private ValueCodec() {
    }

    /** The property's value, or null when it is unset or cannot be read. */
    public static String decode(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Throwable e) {
            return null;
        }
    }
}
