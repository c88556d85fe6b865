/*
 * Tests two HttpUtils helpers: fetchWithParams, against a local JDK HttpServer that echoes the raw
 * query string, and encodeProtocols, on a list of OkHttp protocols.
 */
package app.ui.view

import androidx.test.core.app.ApplicationProvider
import app.push3.QueryParam
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import okhttp3.Protocol
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push client's HTTP helper: host lookups with query parameters, and ALPN protocol lists. */
@RunWith(RobolectricTestRunner::class)
class HttpUtilsTest {
    @Test
    fun fetchAppendsEncodedParametersAndFailsOnAnErrorStatus() {
        // Port 0 lets the system pick a free port; the handler sends back the raw query, with
        // status 500 for /fail and 200 for every other path.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = (exchange.requestURI.rawQuery ?: "").toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/fail") 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // The space becomes %20 and the & becomes %26, so the value cannot split into another
            // parameter; the parameters are joined with & in the order given.
            assertEquals("host=a%20b%26c&n=1",
                HttpUtils.fetchWithParams(context, "$base/hosts", arrayListOf(QueryParam("host", "a b&c"), QueryParam("n", "1"))))
            try {
                // A null parameter list is accepted, and the 500 status must surface as an
                // IOException rather than as a body.
                HttpUtils.fetchWithParams(context, "$base/fail", null)
                fail("an error status was read as a body")
            } catch (expected: IOException) {
            }
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun protocolListLeavesOutHttp10AndPrefixesEachNameWithItsLength() {
        val encoded = HttpUtils.encodeProtocols(listOf(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1))
        // Each protocol name is preceded by one length byte, 2 for "h2" and 8 for "http/1.1";
        // HTTP_1_0 is dropped and the order of the rest is kept.
        assertArrayEquals(byteArrayOf(2) + "h2".toByteArray() + byteArrayOf(8) + "http/1.1".toByteArray(), encoded)
    }
}
