/*
 * Carries the result of one network request as a tracking event. Callers fill in the status,
 * success flag, URL path, duration and error fields, and the overrides return values derived from
 * them.
 */
package unnamed

import com.bytedance.bdtracker.v2
import org.json.JSONObject

/**
 * 埋点事件 — 网络请求
 */
class NetworkEvent : v2 {
    var statusCode: Int? = null
    /** 成功标记 */
    var successFlag: Int = 0
    /** URL 路径 */
    var urlPath: String? = null
    /** 请求耗时 */
    var duration: Long = 0

    var errorMessage: String? = null

    override fun c(): Int = 23

    override fun a(): List<String> =
        if (statusCode != null) {
            listOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        } else {
            ViewUtils.getKnownClassNames()
        }

    override fun e(): String = StringDecoder.decode("")

    override fun g(): Any = duration

    override fun f(): List<Int> = listOf(0, 500, 1000, 1500, 2000, 2500, 5000)

    override fun b(): String {
        // A null path yields an empty string. Otherwise the path is cut before the first
        // occurrence of the marker, or returned whole when the marker is absent.
        val p = urlPath ?: return ""
        return if (p.contains(StringDecoder.decode(""))) {
            p.substring(0, p.indexOf(StringDecoder.decode("")))
        } else {
            p
        }
    }

    override fun a(json: JSONObject) {
        // The error fields, including the fixed code 2003, are added only when errorMessage is
        // set. successFlag is written in every case.
        if (errorMessage != null) {
            json.put(StringDecoder.decode(""), 2003)
            json.put(StringDecoder.decode(""), errorMessage)
            json.put(StringDecoder.decode(""), statusCode)
        }
        json.put(StringDecoder.decode(""), successFlag)
    }

    override fun d(): JSONObject {
        return v2.huren.huren(this)
    }
}
