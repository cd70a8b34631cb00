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
            Method builtInMethod;
            Object result = Boolean.FALSE;

            try {
                targetClass = Class.forName(cls);
            } catch (Throwable ex) {
                return result;
            }

            String ob = StringDecoder.decode("");

            try {
                builtInMethod = targetClass.getMethod(ob);
            } catch (Throwable ex) {
                return result;
            }

            String vc = StringDecoder.decode("");

            try {
                return vc.equals(builtInMethod.invoke(targetClass));
            } catch (Throwable ex) {
                return result;
            }
        }
    };

    public static String readProperty(String property) {
        try {
            java.lang.String jobPath = ValueCodec.decode(property);
            if (!TextUtils.isEmpty(jobPath)) {
                return jobPath;
            }
            String buildOn = "";
            if (!TextUtils.isEmpty(property)) {
                Process service = null;
                BufferedReader readPath = null;
                try {
                    service = Runtime.getRuntime().exec(
                            StringDecoder.decode("")
                                    + property);
                    readPath = new BufferedReader(new InputStreamReader(service.getInputStream()), 1024);
                    buildOn = readPath.readLine();
                    service.destroy();
                } catch (Throwable ex) {
                    LoggerFactory.getLogger().error(StringDecoder.decode(""), ex);
                } finally {
                    ViewUtils.closeQuietly(readPath);
                }
            }
            return buildOn;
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
        String dpa = StringDecoder.decode("");
        try {
            java.lang.reflect.Method m = cl.getDeclaredMethod(dpa, new Class<?>[]{String.class});
            Object fl = m.invoke(cl, StringDecoder.decode(""));
            if (!TextUtils.isEmpty((java.lang.String) fl)) {
                java.lang.String buildOn = StringDecoder.decode("");
                LoggerFactory.getLogger().debug(buildOn + fl);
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
        String built = android.os.Build.DISPLAY;
        if (!TextUtils.isEmpty(built)) {
            String jsom = StringDecoder.decode("");
            if (built.contains(jsom)) {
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
