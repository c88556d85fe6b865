package app.ui.view

import android.content.Context
import android.net.Uri
import app.push3.PlatformCallbacks
import app.push3.PlatformUtils
import app.push3.QueryParam
import okhttp3.Protocol
import okio.Buffer
import java.net.MalformedURLException
import java.net.URL

object HttpUtils : PlatformConfig, PlatformCallbacks {

    /**
     * 3 * 60 * 1000 = 180000 ms, shared by the ping interval and the read timeout.
     */
    private const val TYPICAL_PHONE_TIMEOUT = 3 * 60 * 1000 // 3 min
    
    /**
     * Fetches the content of a URL, with the given query parameters appended.
     *
     * @param context The context handed on to the fetch.
     * @param urlString The base URL to fetch from.
     * @param queryParams Query parameters to append to the URL. Can be null.
     * @return The fetched content as a String.
     */
    @JvmStatic
    @Throws(MalformedURLException::class)
    fun fetchWithParams(
        context: Context,
        urlString: String,
        queryParams: ArrayList<QueryParam>?
    ): String {
        // Null params skip Uri parsing; either way URL throws MalformedURLException on a bad
        // string.
        val url = if (queryParams == null) {
            URL(urlString)
        } else {
            val uriBuilder = Uri.parse(urlString).buildUpon()
            for (qp in queryParams)
                uriBuilder.appendQueryParameter(qp.name, qp.value)
            val finalUri = uriBuilder.build()
            val finalUrlString = finalUri.toString()
            URL(finalUrlString)
        }
        return PlatformUtils.fetch(context, url)
    }

    /**
     * HTTP/1.0 is dropped; the others keep their order and use Protocol's string form, e.g.
     * "http/1.1".
     */
    @JvmStatic
    fun protocolNames(protocols: List<Protocol>): ArrayList<String> =
        protocols
            .filter { it != Protocol.HTTP_1_0 }
            .map(Protocol::toString)
            .toCollection(ArrayList())

    /** Encodes the protocol names, leaving out HTTP/1.0, each prefixed by its length. */
    @JvmStatic
    fun encodeProtocols(protocols: List<Protocol>): ByteArray = Buffer().apply {
        for (s: String in protocolNames(protocols)) {
            // One length byte precedes each name, so a name must stay under 256 characters, e.g.
            // "h2" writes 0x02 'h' '2'.
            writeByte(s.length)
            writeUtf8(s)
        }
    }.let { it.readByteArray(it.size) }

    /**
     * True only when java.vm.name is exactly "Dalvik"; a missing property gives false.
     */
    @JvmStatic
    val isDalvik: Boolean
        get() = "Dalvik" == System.getProperty("java.vm.name")

    override fun connectionPingIntervalMillis(): Long = TYPICAL_PHONE_TIMEOUT.toLong()

    override fun readTimeoutMillis(): Long = TYPICAL_PHONE_TIMEOUT.toLong()

    // No-op
    override fun onValuesChanged(first: Int, second: Int, third: Int, fourth: Int) {}

    // No-op
    override fun onStateChanged(first: Int, second: Int, third: Int, flag: Boolean) {}
}
