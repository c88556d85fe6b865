package app.api

/**
 * The one server setting. The code names its hosts (api.example, chat.example, ...); when the
 * system property `belleno.server` (scheme://host:port) is set, it replaces each of them, so runs
 * and tests point the app at a local server.
 */
object ServerHost {
    @JvmStatic
    val override: String?
        get() = System.getProperty("belleno.server")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** [url] with its scheme and host replaced by the setting, or unchanged when it is unset. */
    @JvmStatic
    fun url(url: String): String {
        val server = override ?: return url
        val match = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*").find(url) ?: return url
        return server + url.substring(match.range.last + 1)
    }

    /**
     * The realtime socket's endpoints: the system property `realtime.endpoints`
     * ("host:port,host:port") when set, else [defaults].
     */
    @JvmStatic
    fun socketEndpoints(defaults: Array<Pair<String, Int>>): Array<Pair<String, Int>> {
        val value = System.getProperty("realtime.endpoints")?.trim()
        if (value.isNullOrEmpty()) return defaults
        return value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .map { it.substringBeforeLast(':') to it.substringAfterLast(':').toInt() }.toTypedArray()
    }
}
