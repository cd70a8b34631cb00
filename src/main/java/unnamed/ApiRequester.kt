package unnamed

import android.net.Uri

import com.bytedance.bdtracker.m
import com.bytedance.bdtracker.n

import java.util.HashMap

import org.json.JSONObject

/**
 * Sends HTTP requests through appContext's httpClient. Query parameters are appended before the
 * URL is encrypted, and headers come from defaultHeaders.
 */
class ApiRequester(var appContext: AppContext) {

    fun postRequest(
        baseUrl: String,
        body: RequestBody,
        queryParams: AdReportPayload
    ): m<n> {
        // Any exception thrown while building the URL, sending or parsing is caught and passed to
        // m.c.huojian instead of being thrown.
        return runCatching {
            val reqUrl = appendQueryParams(baseUrl, queryParams.a())
            val response = appContext.httpClient.send(
                1, appContext.apiClient.encryptor.encryptUrl(reqUrl), body.content(), defaultHeaders(), 0, true, 60_000
            )
            m.c.huren(String(response, Charsets.UTF_8), n::class.java)
        }.getOrElse {
            m.c.huojian(it)
        }
    }

    /**
     * Unlike postRequest, any thrown failure gives null rather than a wrapped error.
     */
    fun getRequest(baseUrl: String, queryParams: AdReportPayload): m<AppInfoPayload>? {
        return runCatching {
            val url = appendQueryParams(baseUrl, queryParams.a())
            val response = appContext.httpClient.send(
                0, appContext.apiClient.encryptor.encryptUrl(url), null, defaultHeaders(), 0, true, 60_000
            )
            // This return exits getRequest from inside the runCatching lambda, so the parsed
            // result bypasses getOrElse.
            return m.c.huren(String(response, Charsets.UTF_8), AppInfoPayload::class.java)
        }.getOrElse { null }
    }

    fun defaultHeaders(): HashMap<String, String> {
        // Headers from headerHolder are copied first, and appendCommonHeaders is applied
        // afterwards. If the holder or its map is null or empty, only the common headers are
        // added.
        return HashMap<String, String>(2).also { map ->
            appContext.headerHolder?.headers?.apply {
                if (isNotEmpty()) {
                    map.putAll(this)
                }
            }
        }.appendCommonHeaders(appContext)
    }

    // Appends every non-empty value of params to baseUrl as a query parameter.
    fun appendQueryParams(baseUrl: String, params: JSONObject): String {
        val buildUpon = Uri.parse(baseUrl).buildUpon()
        val keysIterator = params.keys()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()
            // Keys whose value is an empty string are skipped. For example, {"a":"1","b":""}
            // appends only a=1.
            if (!params.optString(key).isNullOrEmpty()) {
                buildUpon.appendQueryParameter(key, params.optString(key))
            }
        }
        return buildUpon.build().toString()
    }
}
