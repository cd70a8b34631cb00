/*
 * Fetches a remote configuration array on a background thread and caches it in local preferences.
 * fetchConfigAsync hands the work to AsyncExecutor. fetchConfig builds a signed URL through Signer
 * with the type appended to the query, and opens an HttpURLConnection. On a 200 reply it reads the
 * body, runs it through Convert.decode, parses it as a JSON object and stores one array field as a
 * string. Failures are only logged, so callers get neither a result nor an error back.
 */
package unnamed

import com.yao.guang.convert.Convert
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * 远程配置拉取 — 异步请求接口并将返回的数组缓存到本地
 */
object ConfigFetcher {

    /**
     * 异步拉取配置（不阻塞调用线程）
     *
     * @param type 拼接到请求参数中的配置类型
     * @param preferNew 决定请求参数的取值
     */
    fun fetchConfigAsync(type: String, preferNew: Boolean) {
        // Returns immediately, and the caller has no way to learn when or whether the fetch
        // finished.
        AsyncExecutor.execute { fetchConfig(type, preferNew) }
    }

    private fun fetchConfig(type: String, preferNew: Boolean) {
        val variant = StringDecoder.decode(if (preferNew) "" else "")

        var connection: HttpURLConnection? = null
        try {
            val base = Signer.baseUrl()
            val context = StringDecoder.decode("")
            val query = StringDecoder.decode("") + type + context + variant

            val url = Signer.buildUrl(base, StringDecoder.decode(""), query)

            connection = URL(url).openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = StringDecoder.decode("")
                setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""))
                connectTimeout = 5000   // 5 秒连接超时
                readTimeout = 10000     // 10 秒读取超时
                connect()
            }

            // Any status other than 200 ends the attempt here. The finally block still
            // disconnects, and the cached value stays as it was.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                LogUtils.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + url + StringDecoder.decode("") + connection.responseCode)
                return
            }

            val result = StringBuilder()
            // forEachLine strips line terminators, so a multi-line body is joined into one line
            // before it is decoded.
            BufferedReader(InputStreamReader(connection.inputStream)).use { reader ->
                reader.forEachLine { line -> result.append(line) }
            }

            val json = Convert.decode(result.toString())
            LogUtils.log(StringDecoder.decode(""),
                StringDecoder.decode("") + url + StringDecoder.decode("") + json)

            val data = JSONObject(json).optJSONArray(StringDecoder.decode(""))
            // A missing or empty array leaves the previous cache untouched instead of overwriting
            // it with nothing.
            if (data != null && data.length() > 0) {
                LogUtils.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + type + StringDecoder.decode("") + data)
                PreferenceStore(AppHolder.application(), StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), data.toString())
            }
        } catch (e: Exception) {
            LogUtils.log(StringDecoder.decode(""),
                StringDecoder.decode("") + e.localizedMessage)
        } finally {
            connection?.disconnect()
        }
    }
}
