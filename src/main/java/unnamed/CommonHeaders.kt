package unnamed

/** Adds the headers every API request of the instance carries: its app id and the SDK version. */
fun HashMap<String, String>.appendCommonHeaders(ctx: AppContext): HashMap<String, String> {
    ctx.appId?.let { put("X-App-Id", it) }
    put("X-SDK-Version", ApiClient.version)
    return this
}
