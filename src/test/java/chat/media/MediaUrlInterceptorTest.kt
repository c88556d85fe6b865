/*
 * Checks MediaUrlInterceptor without a network by placing a second interceptor after it that
 * records the request reaching it and answers 200 with an empty body. The assertions read the URL
 * and Host header of that recorded request, and the key that toMediaCacheKey builds.
 */
package chat.media

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** The media host's port-80 addresses: fetched over https on 443, cached under one key. */
class MediaUrlInterceptorTest {
    /**
     * OkHttp runs application interceptors in the order they were added, so the recorder sees the
     * request only after MediaUrlInterceptor has changed it.
     */
    private fun sent(url: String): Request {
        var seen: Request? = null
        val client = OkHttpClient.Builder().addInterceptor(MediaUrlInterceptor).addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        // seen!! throws if the call never reached the recorder.
        return seen!!
    }

    @Test
    fun plainPortRequestsGoOverHttpsAndOtherHostsPassUnchanged() {
        val rewritten = sent("https://media-host.example:80/img/a.jpg?sig=1")
        assertEquals("https://media-host.example/img/a.jpg?sig=1", rewritten.url.toString())
        assertEquals("media-host.example:80", rewritten.header("Host"))

        // For another host the scheme stays http and no Host header is added. The explicit :80
        // disappears only because OkHttp's HttpUrl leaves out a port that is the scheme's default.
        val other = sent("http://files.example:80/a.jpg")
        assertEquals("http://files.example/a.jpg", other.url.toString())
        assertEquals(null, other.header("Host"))

        // The key drops the query, the fragment and :80, and uses https even for an http input. So
        // differently signed addresses of one image give the same key.
        assertEquals("media:https://media-host.example/img/a.jpg",
            MediaUrlInterceptor.toMediaCacheKey("http://media-host.example:80/img/a.jpg?X-Amz-Signature=s#frag"))
    }

    @Test
    fun aPlainHttpPort80AddressAlsoGoesOverHttps() {
        val rewritten = sent("http://media-host.example:80/img/a.jpg?sig=1")
        assertEquals("https://media-host.example/img/a.jpg?sig=1", rewritten.url.toString())
        assertEquals("media-host.example:80", rewritten.header("Host"))
    }
}
