package app.push3

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL

/** Network helpers of the push client. */
object PlatformUtils {
    /** GETs [url] and returns its body; a failed request or a non-2xx status throws IOException. */
    @JvmStatic
    fun fetch(context: Context, url: URL): String {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            val code = connection.responseCode
            if (code !in 200..299) throw java.io.IOException("HTTP $code from $url")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
