/*
 * Builds monitor events for launch steps, network requests, timings and errors, and hands each one
 * to a TrackerDispatcher. Each method casts its MessageListener to TrackerDispatcher, so any other
 * listener type throws ClassCastException. A null listener means nothing is sent, although
 * reportLaunch and recordDuration build their event first. reportNetwork and recordDuration
 * measure with SystemClock.elapsedRealtime, so their start times must come from that same clock.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.bdtracker.v2
import java.net.HttpURLConnection
import java.net.URL

/**
 * 埋点上报工具 — 启动/网络/时长/错误
 */
object MonitorEventReporter {

    /**
     * 启动时序事件
     * @param mgr 分发器
     * @param time 启动开始时间戳
     * @param action 动作名
     * @param isSuccess 写入事件的成功标记
     */
    @JvmStatic
    fun reportLaunch(mgr: MessageListener?, time: Long, action: String?, isSuccess: Int) {
        val event = LaunchEvent(time, action ?: "", 1L)
        // The isSuccess value is written to the event's sequence field.
        event.sequence = isSuccess
        if (mgr != null) {
            (mgr as TrackerDispatcher).trackEvent(event)
        }
    }

    /**
     * 网络请求事件
     *
     * - 路径以指定前缀开头的请求不上报
     * - status == 200 视为成功
     * - 其他状态码上报 statusCode + 失败原因
     */
    @JvmStatic
    fun reportNetwork(mgr: MessageListener?, url: URL?, time: Long, status: Int, msg: String) {
        val reportEndpoint = StringDecoder.decode("")
        if (mgr == null) return

        // 路径为空或不以 reportEndpoint 开头时才上报
        if (url == null || TextUtils.isEmpty(url.path) || !url.path.startsWith(reportEndpoint)) {
            val currentTime = SystemClock.elapsedRealtime()
            val event = NetworkEvent()
            // A request started at elapsedRealtime 1000 and reported at 1350 gets a duration of
            // 350.
            event.duration = currentTime - time
            event.urlPath = if (url == null || TextUtils.isEmpty(url.path)) {
                ""
            } else if (url.path.contains(StringDecoder.decode(""))) {
                // 取最后一段路径
                val split = url.path.split(Regex(StringDecoder.decode(""))).dropLastWhile { it.isEmpty() }
                // dropLastWhile removes the trailing empty pieces that a trailing separator
                // leaves, so the last non-empty piece is kept; if no piece is left, the whole path
                // is used.
                if (split.isNotEmpty()) split[split.size - 1] else url.path
            } else {
                url.path
            }

            // 状态码
            if (status == HttpURLConnection.HTTP_OK) {
                event.successFlag = 1
            } else {
                event.successFlag = 0
                // The status and message are stored only on failure, so a 200 leaves those fields
                // at their defaults.
                event.statusCode = status
                event.errorMessage = msg
            }

            (mgr as TrackerDispatcher).trackEvent(event)
        }
    }

    /**
     * 时长事件
     *
     * @param action 动作标识，只处理两种取值，其余忽略
     * @param taskKey 自定义任务标识
     * @param startTime 开始时间戳
     */
    @JvmStatic
    fun recordDuration(mgr: MessageListener?, action: String, taskKey: String?, startTime: Long) {
        val currentTime = SystemClock.elapsedRealtime()
        val event: v2
        when (action) {
            // Both branches measure the same span, now minus startTime; TimingEvent gets only the
            // span, and ActionEvent also gets taskKey.
            StringDecoder.decode("") -> event = TimingEvent(currentTime - startTime)
            StringDecoder.decode("") -> event = ActionEvent(taskKey, currentTime - startTime)
            else -> return
        }
        if (mgr != null) {
            (mgr as TrackerDispatcher).trackEvent(event)
        }
    }

    /**
     * 崩溃/错误上报
     *
     * 仅在堆栈顶层以两个指定前缀之一开头时上报
     */
    @JvmStatic
    fun reportCrash(mgr: MessageListener?, throwable: Throwable) {
        val firstPrefix = StringDecoder.decode("")
        val secondPrefix = StringDecoder.decode("")
        var stackTop = ""

        try {
            // If the stack trace is empty, indexing it throws, the catch swallows that, and
            // stackTop keeps its initial value for the prefix test below.
            stackTop = throwable.stackTrace!![0].toString()
        } catch (e: Exception) {
            // ignore
        }

        if (!stackTop.startsWith(firstPrefix) && !stackTop.startsWith(secondPrefix)) return

        if (mgr == null) return

        val errorEvent = ErrorInfo(throwable)
        (mgr as TrackerDispatcher).trackEvent(errorEvent)
    }

    /**
     * 异常上报（通用）
     */
    @JvmStatic
    fun reportError(mgr: MessageListener?, throwable: Throwable) {
        if (mgr == null) return
        val errorInfo = ErrorInfo(throwable)
        (mgr as TrackerDispatcher).trackEvent(errorInfo)
    }
}
