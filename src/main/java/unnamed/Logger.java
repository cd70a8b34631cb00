/*
 * Formats log text and passes it to android.util.Log through one private print method, which every
 * public overload reaches either directly or through another overload. format writes the tag list,
 * the message and any extra arguments in that order. print adds a stack trace when a Throwable is
 * given and picks the Log tag from the category. The overloads differ only in priority and in
 * which of category, tags and Throwable they take; the ones that leave a value out use category
 * -1, no tags and no Throwable.
 */
package unnamed;

import android.util.Log;
import java.util.Arrays;
import java.util.List;

/**
 * The logger the pipeline shares ({@link LoggerFactory#getLogger()}): every call hands on to android.util.Log.
 * An int first argument is the caller's log category; tag lists go in front of the message.
 */
public class Logger {

    static final String TAG = StringDecoder.decode("");

    private static String format(List<String> tags, String msg, Object... args) {
        StringBuilder sb = new StringBuilder();
        // The tag list is printed with List.toString, so tags a and b with message m give "[a, b]
        // m".
        if (tags != null && !tags.isEmpty()) sb.append(tags).append(' ');
        sb.append(msg);
        // deepToString also expands nested arrays, so the args 3 and new int[]{1, 2} append " [3,
        // [1, 2]]".
        if (args != null && args.length > 0) sb.append(' ').append(Arrays.deepToString(args));
        return sb.toString();
    }

    private static void print(int priority, int category, List<String> tags, String msg, Throwable t, Object... args) {
        String text = format(tags, msg, args);
        if (t != null) text += '\n' + Log.getStackTraceString(t);
        // A negative category gives the bare TAG, and category 4 gives TAG followed by "4", so
        // each category logs under its own tag.
        Log.println(priority, category < 0 ? TAG : TAG + category, text);
    }

    public void log(int category, String msg, Object... args) { print(Log.DEBUG, category, null, msg, null, args); }
    public void log(int category, List<String> tags, String msg, Object... args) { print(Log.DEBUG, category, tags, msg, null, args); }
    public void log(int category, List<String> tags, String msg, Throwable t, Object... args) { print(Log.DEBUG, category, tags, msg, t, args); }
    /**
     * Calls written without varargs still hand print an empty array, and format skips it because
     * its length is 0.
     */
    public void logThrowable(int category, String msg, Throwable t) { print(Log.ERROR, category, null, msg, t); }
    public void logMessage(int category, String msg) { print(Log.INFO, category, null, msg, null); }

    public void debug(String msg, Object... args) { print(Log.DEBUG, -1, null, msg, null, args); }
    public void debug(int category, String msg, Object... args) { print(Log.DEBUG, category, null, msg, null, args); }
    public void debug(List<String> tags, String msg, Object... args) { print(Log.DEBUG, -1, tags, msg, null, args); }
    public void info(int category, String msg, Object... args) { print(Log.INFO, category, null, msg, null, args); }
    public void info(List<String> tags, String msg, Object... args) { print(Log.INFO, -1, tags, msg, null, args); }
    public void warn(int category, String msg, Object... args) { print(Log.WARN, category, null, msg, null, args); }
    public void warn(List<String> tags, String msg, Object... args) { print(Log.WARN, -1, tags, msg, null, args); }
    public void warn(String msg, Throwable t, Object... args) { print(Log.WARN, -1, null, msg, t, args); }
    public void error(String msg, Throwable t, Object... args) { print(Log.ERROR, -1, null, msg, t, args); }
    public void error(String msg, Object... args) { print(Log.ERROR, -1, null, msg, null, args); }
    public void error(int category, String msg, Throwable t, Object... args) { print(Log.ERROR, category, null, msg, t, args); }
    public void error(List<String> tags, String msg, Throwable t, Object... args) { print(Log.ERROR, -1, tags, msg, t, args); }
    /**
     * Both of these forward to error(List, String, Throwable, Object...), so they log at ERROR
     * with category -1.
     */
    public void errorWithTags(List<String> tags, String msg, Throwable t, Object... args) { error(tags, msg, t, args); }
    public void logError(List<String> tags, String msg, Throwable t, Object... args) { error(tags, msg, t, args); }

    public void logInfo(int category, String msg) { info(category, msg); }
    public void logInfo(int category, List<String> tags, String msg, Object... args) { print(Log.INFO, category, tags, msg, null, args); }
    public void logWarning(int category, String msg) { warn(category, msg); }
    public void logWarning(int category, List<String> tags, String msg, Object... args) { print(Log.WARN, category, tags, msg, null, args); }
    public void logError(int category, String msg, Throwable t) { error(category, msg, t); }
    public void logError(int category, List<String> tags, String msg, Throwable t, Object... args) { print(Log.ERROR, category, tags, msg, t, args); }
    public void logException(String msg, Throwable t) { error(msg, t); }
    public void logException(int category, String msg, Throwable t, Object... args) { error(category, msg, t, args); }
}
