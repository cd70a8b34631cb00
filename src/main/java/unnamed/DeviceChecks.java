package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class DeviceChecks {

    public static final CharSequence PRIMARY_MARKER = StringDecoder.decode("");
    public static final CharSequence SECONDARY_MARKER = StringDecoder.decode("");


    // Compares the value returned by a reflectively looked-up static method with an expected string
    public static final ValueProvider<Boolean> REFLECTION_CHECK = new ValueProvider<Boolean>() {
        @Override
        public Object call(Object[] args) {

            String cls = StringDecoder.decode("");

            Class<?> targetClass;
            Method method;
            Object result = Boolean.FALSE;

            try {
                targetClass = Class.forName(cls);
            } catch (Throwable ex) {
                return result;
            }

            String methodName = StringDecoder.decode("");

            try {
                method = targetClass.getMethod(methodName);
            } catch (Throwable ex) {
                return result;
            }

            String expected = StringDecoder.decode("");

            try {
                return expected.equals(method.invoke(targetClass));
            } catch (Throwable ex) {
                return result;
            }
        }
    };

    public static String readProperty(String property) {
        try {
            String value = ValueCodec.decode(property);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            String output = "";
            if (!TextUtils.isEmpty(property)) {
                Process process = null;
                BufferedReader reader = null;
                try {
                    process = Runtime.getRuntime().exec(
                            StringDecoder.decode("")
                                    + property);
                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                    output = reader.readLine();
                    process.destroy();
                } catch (Throwable ex) {
                    LoggerFactory.getLogger().error(StringDecoder.decode(""), ex);
                } finally {
                    ViewUtils.closeQuietly(reader);
                }
            }
            return output;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    public static boolean checkReflectiveProperty() {
        Class<?> cl;
        String cls = StringDecoder.decode("");
        try {
            cl = Class.forName(cls);
        } catch (Exception ex) {
            LoggerFactory.getLogger().error(MessageBuilder.create(StringDecoder.decode(""))
                    .append(ex.getMessage()).toString(), ex);
            return false;
        }
        String methodName = StringDecoder.decode("");
        try {
            Method m = cl.getDeclaredMethod(methodName, new Class<?>[]{String.class});
            Object value = m.invoke(cl, StringDecoder.decode(""));
            if (!TextUtils.isEmpty((String) value)) {
                String message = StringDecoder.decode("");
                LoggerFactory.getLogger().debug(message + value);
                return true;
            }
            return false;
        } catch (Exception ex) {
            LoggerFactory.getLogger().error(MessageBuilder.create(StringDecoder.decode(""))
                    .append(ex.getMessage()).toString(), ex);
            return false;
        }
    }

    public static boolean isDebugBuild() {
        String display = android.os.Build.DISPLAY;
        if (!TextUtils.isEmpty(display)) {
            String marker = StringDecoder.decode("");
            if (display.contains(marker)) {
                return true;
            }
        }
        if (StringDecoder.decode("").equals(android.os.Build.USER)) {
            return true;
        }
        return false;
    }

    public static boolean classExists() {
        boolean result;
        String cl = StringDecoder.decode("");
        try {
            result = Class.forName(cl).getName().length() > 0;
        } catch (Throwable ex) {
            result = false;
        }
        return result;
    }

    // checks the device brand or manufacturer prefix
    public static boolean hasBrandPrefix() {
        String brand = android.os.Build.BRAND;
        if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(StringDecoder.decode(""))) {
            return true;
        }
        String manufacturer = android.os.Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static boolean hasManufacturerKeyword() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase().contains(StringDecoder.decode(""))
                    || manufacturer.toLowerCase().contains(StringDecoder.decode(""));
        }
        return false;
    }

    public static boolean hasBrandPrefixAlt() {
        String brand = android.os.Build.BRAND;
        if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(StringDecoder.decode(""))) {
            return true;
        }
        String manufacturer = android.os.Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
