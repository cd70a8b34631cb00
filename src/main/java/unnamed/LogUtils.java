package unnamed;

import android.util.Log;

/**
 * 日志记录器对象，该类提供了一系列静态方法用于记录不同级别的日志信息。
 * 每个方法都接受一个标签和一条消息，日志消息会带有指定的标签前缀。
 */
public class LogUtils {

    /** 日志标签前缀，所有日志标签都会以此开头 */
    private static final String TAG = StringDecoder.decode("");

    /**
     * 构建日志消息的完整标签。
     * 
     * @param tag 用户提供的标签，表示消息的类别或来源。
     * @return 完整的日志标签，包含全局标签 TAG 和用户提供的 tag。
     */
    private static String getTag(String tag) {
        return TAG + tag;
    }

    /**
     * 记录详细（Verbose）日志信息。
     * 
     * @param tag 日志消息的标签。
     * @param msg 要记录的详细消息内容。
     */
    public static void verbose(String tag, String msg) {
        Log.v(getTag(tag), msg);
    }

    /**
     * 调试（Debug）日志，不输出任何内容。
     * 
     * @param tag 日志消息的标签。
     * @param msg 调试消息内容。
     */
    public static void debug(String tag, String msg) {

    }

    /**
     * 记录信息（Info）日志信息。
     * 
     * @param tag 日志消息的标签。
     * @param msg 要记录的信息内容。
     */
    public static void info(String tag, String msg) {
        Log.i(getTag(tag), msg);
    }

    /**
     * 记录警告（Warn）日志信息。
     * 
     * @param tag 日志消息的标签。
     * @param msg 要记录的警告消息内容。
     */
    public static void warn(String tag, String msg) {
        Log.w(getTag(tag), msg);
    }

    /**
     * 记录错误（Error）日志信息。
     * 
     * @param tag 日志消息的标签。
     * @param msg 要记录的错误消息内容。
     */
    public static void error(String tag, String msg) {
        Log.e(getTag(tag), msg);
    }

    /**
     * 记录错误（Error）日志信息，同时记录异常的堆栈跟踪。
     * 
     * @param tag 日志消息的标签。
     * @param msg 要记录的错误消息内容。
     * @param t 异常对象，其堆栈跟踪信息会被记录。
     */
    public static void error(String tag, String msg, Throwable t) {
        Log.e(getTag(tag), msg, t);
    }

    /**
     * 记录调试（Debug）日志信息。
     *
     * @param tag 日志消息的标签。
     * @param msg 要记录的消息内容。
     */
    public static void log(String tag, String msg) {
        Log.d(getTag(tag), msg);
    }

}
