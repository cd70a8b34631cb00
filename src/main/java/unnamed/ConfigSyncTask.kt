/*
 * Synchronises remote configuration through JSON requests and can report the resulting state back.
 * syncConfig resets a daily counter when the last recorded time is not today, sends the config
 * request and then stamps the current time. Its success callback caches the response and three
 * fields, and calls postConfigState when canReport is true. postConfigState sends a second request
 * whose reply can only raise the daily counter. Both methods choose their host by the FeatureFlags
 * mode, and every handler runs in a callback after the sending method has returned.
 */
package unnamed

import android.content.Context
import com.android.volley.VolleyError
import com.blankj.utilcode.util.TimeUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 远程配置同步 — 获取配置并缓存，可选地随后上报配置状态
 *
 * 流程：
 * 1. syncConfig(canReport) → 请求配置接口 → 缓存到本地 → canReport=true 则上报
 * 2. postConfigState(insertStatus, screenLock, deskWidget) → 请求上报接口
 *
 */
class ConfigSyncTask(private val context: Context) : BaseReporter(context) {

    /**
     * The handlers live in the companion, so the config handler takes the task instance explicitly
     * in order to reach postConfigState.
     */
    companion object {

        /**
         * 处理配置获取响应 — 缓存配置字段到本地
         */
        private fun handleConfigResponse(
            prefs: PreferenceStore,
            canReport: Boolean,
            task: ConfigSyncTask,
            response: JSONObject?
        ) {
            LogUtils.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + response
            )

            // The raw response is cached only when it is present, but the three fields below are
            // always written. A null response therefore resets them to -1, false and false.
            if (response != null) {
                prefs.putString(StringDecoder.decode(""), response.toString())
            }

            val insertStatus = response?.optInt(StringDecoder.decode(""), -1) ?: -1
            val screenLock = response?.optBoolean(StringDecoder.decode(""), false) ?: false
            val deskWidget = response?.optBoolean(StringDecoder.decode(""), false) ?: false

            prefs.putInt(StringDecoder.decode(""), insertStatus)
            prefs.putBoolean(StringDecoder.decode(""), screenLock)
            prefs.putBoolean(StringDecoder.decode(""), deskWidget)

            // The values just stored are passed on directly instead of being read back from prefs.
            if (canReport) {
                task.postConfigState(insertStatus, screenLock, deskWidget)
            }
        }

        private fun onConfigError(error: VolleyError) {
            LogUtils.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + error.localizedMessage
            )
        }

        /**
         * 处理上报接口响应 — 更新本地记录值并输出日志
         */
        private fun handleReportResponse(
            prefs: PreferenceStore,
            insertStatus: Int,
            screenLock: Boolean,
            deskWidget: Boolean,
            response: JSONArray?
        ) {
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + response)
            if (response == null || response.length() == 0) return

            // Only the first array element is read, and it is expected to be a JSON object.
            val item = response[0] as JSONObject
            val returnCode = item.optInt(StringDecoder.decode(""), -1)
            val storedCode = prefs.getInt(PrefKeys.dailyKey())
            // Between resets the daily value only grows. Stored 3 and returned 5 gives 5, while a
            // missing code (-1) against stored 3 keeps 3.
            val maxCode = Math.max(returnCode, storedCode)
            if (storedCode != maxCode) {
                prefs.putInt(PrefKeys.dailyKey(), maxCode)
            }

            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + storedCode)
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + returnCode)
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + maxCode)
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + insertStatus)
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + screenLock)
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + deskWidget)
        }

        private fun onReportError(error: VolleyError) {
            val message = StringDecoder.decode("") + error.localizedMessage
            LogUtils.log(StringDecoder.decode(""), message)
        }
    }

    /**
     * 同步远程配置 — 获取配置 + 可选的配置状态上报
     * @param canReport 是否在获取配置后上报配置状态
     */
    fun syncConfig(canReport: Boolean) {
        val prefs = PreferenceStore(context, StringDecoder.decode(""))

        // 上次记录时间不是今天时重置
        val lastReportTime = prefs.getLong(StringDecoder.decode(""))
        // A zero or negative time counts as never recorded. This check reads the previous stamp
        // before the end of this method overwrites it with the current time.
        if (lastReportTime <= 0 || !TimeUtils.isToday(lastReportTime)) {
            prefs.putInt(PrefKeys.dailyKey(), 0)
        }

        val body = JSONObject()

        val featureFlags = ServiceLocator.get(FeatureFlags::class.java)
        // A missing FeatureFlags service falls back to the non-alternate host, the same as any
        // mode other than 0.
        val useAlt = featureFlags != null && featureFlags.mode() == 0

        val baseUrl = Signer.buildUrl(
            StringDecoder.decode(if (useAlt) "" else ""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        JsonRequestBuilder.builder(AppHolder.application())
            .url(baseUrl)
            .body(body)
            .onSuccess { response ->
                handleConfigResponse(prefs, canReport, this@ConfigSyncTask, response)
            }
            .onError { error -> onConfigError(error) }
            .requestMethod(1)
            .build()
            .send()

        // This runs right after send() returns, not in a callback, so the time is recorded even
        // when the request later fails.
        prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    override fun extra(): String? = null

    /**
     * 上报配置状态
     * @param insertStatus 获取配置时得到的状态值
     * @param screenLock 获取配置时得到的开关
     * @param deskWidget 获取配置时得到的开关
     */
    fun postConfigState(insertStatus: Int, screenLock: Boolean, deskWidget: Boolean) {
        val prefs = PreferenceStore(context, StringDecoder.decode(""))

        val body = JSONObject()
        // The body holds only this single-element array under one key. The reported values are not
        // put in the body and are used only by the response handler, which logs them.
        val statusArray = JSONArray(arrayOf(StringDecoder.decode("")))
        body.put(StringDecoder.decode(""), statusArray)

        val featureFlags = ServiceLocator.get(FeatureFlags::class.java)
        val useAlt = featureFlags != null && featureFlags.mode() == 0

        val baseUrl = Signer.buildUrl(
            StringDecoder.decode(if (useAlt) "" else ""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        val application = AppHolder.application()
        JsonPostRequest.Builder(application, DeviceInfo.from(application))
            .url(baseUrl)
            .body(body)
            .onSuccess { response ->
                handleReportResponse(prefs, insertStatus, screenLock, deskWidget, response)
            }
            .onError { error -> onReportError(error) }
            .requestMethod(1)
            .build()
            .send()
    }
}
