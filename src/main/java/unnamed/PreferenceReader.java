package unnamed;

import android.content.Context;

import java.util.zip.ZipFile;

/** Reads the click-id JSON written into the app's APK (its zip comment). */
public final class PreferenceReader {

    private PreferenceReader() {
    }

    /** The APK's zip comment, or "" when there is none or the APK cannot be read; never null. */
    public static String readPreference(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? "" : comment;
        } catch (Throwable e) {
            return "";
        }
    }
}
