package app.api

import com.belleno.app.data.model.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import server.BackendServer
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** Shared by the API tests: accounts made through the app's own client, and trust in the realtime certificate. */
object TestAccounts {
    private var port = 0
    private var suffix = 1000

    /** A 4-digit phone suffix no earlier call gave: random ones repeat now and then, and the class's server refuses a phone twice. */
    fun phoneSuffix(): Int = synchronized(this) { suffix++ }

    /**
     * Starts the backend replacement and points the app at it. SessionManager's Retrofit client keeps
     * the base URL of its first use (the paths that the /v1 bridge sends on unchanged go there), so
     * every test class's server takes the port of the first one.
     */
    fun startServer(): BackendServer {
        val server = BackendServer.start(port)
        port = java.net.URI(server.baseUrl()).port
        System.setProperty("belleno.server", server.baseUrl())
        return server
    }

    /**
     * The backend replacement for one test class: started before its tests, stopped after them. With
     * [realtime], the realtime server runs beside it (its certificate trusted) and the app is pointed at it.
     */
    class ServerRule(private val realtime: Boolean = false) : ExternalResource() {
        lateinit var server: BackendServer
        override fun before() {
            if (realtime) trustRealtimeCertificate()
            server = startServer()
            if (realtime) {
                val sockets = server.startRealtime(0, 0)
                System.setProperty("realtime.endpoints", "127.0.0.1:${sockets.tlsPort},127.0.0.1:${sockets.fallbackPort}")
            }
        }
        override fun after() {
            server.stop()
            System.clearProperty("belleno.server")
            System.clearProperty("realtime.endpoints")
        }
    }

    /** Hands the app's context to the API client as the app's start does: session prefs, signing, the /v1 bridge. */
    fun useApp(context: android.content.Context) {
        SessionManager.appContext = context
        SessionManager.prefs = context.getSharedPreferences("belleno_session", android.content.Context.MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(context, "1.0")
        k3.ApiBridgeInterceptor.appContext = context
    }

    /** Slider captcha, SMS code and registration through the app's API (no nickname: the server names the account 用户 and the phone's last four); the issued tokens are saved. */
    fun register(server: BackendServer, phone: String, password: String): String = runBlocking {
        val api = SessionManager.getAuthApi()
        val sent = api.sendRegisterCode(mapOf("phone" to phone, "captchaTicket" to sliderTicket(server)))
        assertTrue(sent.message, sent.success)
        val auth = api.register(RegisterRequest(phone, password, "", phone, server.lastSmsCode(phone)))
        assertTrue(auth.message, auth.success)
        SessionManager.saveToken(auth.data!!.token)
        SessionManager.saveRefreshToken(auth.data!!.refreshToken)
        auth.data!!.token
    }

    /** [register], then the account's nickname set through the app's API. */
    fun account(server: BackendServer, phone: String, nickname: String): String {
        val token = register(server, phone, "pass-$phone")
        runBlocking { assertTrue(SessionManager.getAuthApi().updateUserProfile(mapOf("nickname" to nickname)).success) }
        return token
    }

    /** The ticket of a solved slider captcha (the solution read from the server, as a person's eye would). */
    fun sliderTicket(server: BackendServer): String = runBlocking {
        val api = SessionManager.getAuthApi()
        val puzzle = api.getSliderCaptcha().data!!
        val offset = server.captchaOffset(puzzle.captchaId)
        val trail = listOf(listOf(offset / 3, 0), listOf(offset / 2, 1), listOf(offset, 2))
        val ticket = api.verifySliderCaptcha(mapOf("captchaId" to puzzle.captchaId, "offsetX" to offset, "trail" to trail))
        assertTrue(ticket.message, ticket.success)
        ticket.data!!.captchaTicket
    }

    /** The realtime replacement's certificate, trusted through the test trust store (not through app code). */
    fun trustRealtimeCertificate() {
        val trust = KeyStore.getInstance("PKCS12")
        TestAccounts::class.java.getResourceAsStream("/realtime-truststore.p12")!!.use { trust.load(it, "changeit".toCharArray()) }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(trust)
        val context = SSLContext.getInstance("TLS")
        context.init(null, factory.trustManagers, null)
        SSLContext.setDefault(context)
    }
}
