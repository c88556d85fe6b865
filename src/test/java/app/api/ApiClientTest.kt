/*
 * Drives SessionManager's API services against a backend server held by a class rule. The tests
 * cover sign-up, profile reads, token refresh, version checks, uploads, user lookups, legacy
 * routes and the logout path. setUp hands the Robolectric application to TestAccounts.useApp
 * before every test, and register signs a fresh phone number into the shared server. Tests that
 * change process-wide state, such as the device model, the server property or the logout handler,
 * set it back at their end so later tests see the usual setup.
 */
package app.api

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.asr.ProgressCallback
import com.belleno.app.data.model.LoginRequest
import com.google.gson.JsonObject
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The app's own API client (SessionManager's Retrofit service: ClientFactory's OkHttp chain with
 * ApiInterceptor, SigningInterceptor and the /v1 bridge) against the backend replacement, which
 * the host setting points it at.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        /**
         * A getter, so each access goes to the rule's current server.
         */
        private val server get() = backend.server
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Every test starts from the application context. Phone numbers differ per test so
        // accounts on the shared server do not clash.
        TestAccounts.useApp(context)
    }

    private fun register(phone: String, password: String) {
        TestAccounts.register(server, phone, password)
    }

    @Test
    fun registersAndReadsProfileThroughTheBridge() = runBlocking {
        register("13800000001", "secret-pass")
        val profile = SessionManager.getAuthApi().getProfile()
        assertTrue(profile.success)
        // The id must be present and non-zero, so a default-initialised profile would not pass.
        assertNotNull(profile.data!!.id)
        assertTrue(profile.data!!.id != 0)
    }

    // The User-Agent names the phone's model, which may hold Chinese characters (小米 13).
    @Test
    fun aPhoneModelWithChineseCharactersStillReachesTheBackend() = runBlocking {
        // Saved so the finally block can restore the model for later tests even when an assertion
        // fails.
        val model = android.os.Build.MODEL
        ShadowBuild.setModel("小米 13")
        try {
            register("13800000011", "secret-pass")
            val profile = SessionManager.getAuthApi().getProfile()
            // Passing the message makes a failure show the server's explanation.
            assertTrue(profile.message, profile.success)
        } finally {
            ShadowBuild.setModel(model)
        }
    }

    @Test
    fun sendingACodeWithoutTheSliderTicketIsRefusedLocally() = runBlocking {
        // An empty captcha ticket must come back as a failure. The test requires only that some
        // message accompanies it.
        val sent = SessionManager.getAuthApi().sendRegisterCode(mapOf("phone" to "13800000002", "captchaTicket" to ""))
        assertFalse(sent.success)
        assertNotNull(sent.message)
    }

    @Test
    fun aWrongPasswordIsReportedWithTheServersMessage() = runBlocking {
        register("13800000003", "right-pass")
        // The bridge hands the refusal on as the app's failed answer, with the server's message.
        val answer = SessionManager.getAuthApi().login(LoginRequest("13800000003", "wrong-pass"))
        assertFalse(answer.success)
        assertFalse(answer.message.isNullOrBlank())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        register("13800000004", "secret-pass")
        // The server does not know this access token, so the first attempt is refused. The client
        // must refresh and repeat the call: the profile succeeds and a different token ends up
        // stored.
        SessionManager.saveToken("expired-token")
        val profile = SessionManager.getAuthApi().getProfile()
        assertTrue(profile.success)
        assertTrue(SessionManager.getToken() != "expired-token")
    }

    @Test
    fun pingReachesTheBackendAndFailsWhenItIsDown() = runBlocking {
        assertTrue(SessionManager.getAuthApi().ping().isSuccessful)
        // Nothing normally listens on loopback port 1, so the call throws an IOException, which
        // the empty catch accepts. A successful call reaches fail, whose AssertionError is not
        // caught.
        System.setProperty("belleno.server", "http://127.0.0.1:1")
        try {
            SessionManager.getAuthApi().ping()
            fail("an unreachable backend must fail")
        } catch (e: IOException) {
        } finally {
            // Puts the live URL back even if an unexpected exception escapes.
            System.setProperty("belleno.server", server.baseUrl())
        }
    }

    @Test
    fun anUpdateIsOfferedAndForcedOnlyWhenTheReleaseSaysSo() = runBlocking {
        val api = SessionManager.getAuthApi()
        // With no release seeded, version 1.0 with code 1 is told there is no update.
        assertFalse(api.getAppVersion("android", "1.0", 1).data!!.hasUpdate)
        val release = JsonObject()
        release.addProperty("version", "2.0")
        release.addProperty("versionCode", 20)
        release.addProperty("force", true)
        // Seeding a release with version code 20 and force set makes the same query report an
        // update, forced, under the seeded version name.
        server.seed("release", release)
        val info = api.getAppVersion("android", "1.0", 1).data!!
        assertTrue(info.hasUpdate)
        assertTrue(info.force)
        assertEquals("2.0", info.latestVersion)
    }

    @Test
    fun uploadsGoThroughTheAttachmentsFlowWithProgress() = runBlocking {
        register("13800000005", "secret-pass")
        val progress = ArrayList<Float>()
        // 2048 bytes of a repeating counter. The progress callback's final report must be 1.0,
        // meaning the whole body was sent.
        val bytes = ByteArray(2048) { it.toByte() }
        val part = MultipartBody.Part.createFormData("file", "photo.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        val result = SessionManager.getUserApi().uploadFile(part, ProgressCallback { progress.add(it) })
        assertTrue(result.message, result.success)
        val url = result.data!!["url"] as String
        // The result is an attachment reference with an image prefix rather than an ordinary web
        // URL.
        assertTrue(url, url.startsWith("youzi-attachment:image:"))
        assertEquals(1.0f, progress.last())
        // An empty file is refused. The progress callback may be null.
        val empty = MultipartBody.Part.createFormData("file", "empty.jpg", ByteArray(0).toRequestBody("image/jpeg".toMediaType()))
        val refused = SessionManager.getUserApi().uploadFile(empty, null)
        assertFalse(refused.success)
    }

    @Test
    fun aScannedYouziIdFindsItsOwnerAndAnUnknownOneNobody() = runBlocking {
        register("13800000009", "secret-pass")
        // The first user's profile supplies the id searched for below, after a second account has
        // been registered.
        val owner = SessionManager.getAuthApi().getProfile().data!!
        register("13800000010", "secret-pass")
        val found = app.asr.YouziLinkParser.searchPerson(owner.bellenoId!!)
        assertEquals(owner.id, (found as app.asr.Found).person.id)
        // An id the server does not know yields LookupMissing rather than a Found result.
        assertEquals(app.asr.LookupMissing, app.asr.YouziLinkParser.searchPerson("yzid_00000000000001"))
    }

    @Test
    fun oneTapCarrierLoginIsRefusedByTheStandIn() {
        val request = Request.Builder().url("https://api.example/api/users/login/one-key")
            .post("{\"spToken\":\"x\"}".toRequestBody("application/json".toMediaType())).build()
        // Sent on the raw OkHttp client, so the request passes through the interceptor chain
        // without the Retrofit service. The body is then read as plain JSON.
        val body = (SessionManager.apiClient.value as OkHttpClient).newCall(request).execute().use { it.body!!.string() }
        // The refusal comes as the app's failed answer, with the stand-in's message.
        val answer = org.json.JSONObject(body)
        // success defaults to true when absent, so a missing field also fails the assertion.
        assertFalse(body, answer.optBoolean("success", true))
        assertFalse(body, answer.optString("message").isBlank())
    }

    @Test
    fun aLegacyCallWithoutABridgeRouteReachesTheServerUnchanged() = runBlocking {
        register("13800000006", "secret-pass")
        val order = JsonObject()
        order.addProperty("orderNo", "OP1")
        order.addProperty("amount", 9.5)
        order.addProperty("status", "pending")
        // Seeds order OP1 so the unchanged legacy path has something to return.
        server.seed("openPayOrder", order)
        // /api/open/pay/* has no /v1 route in ApiBridgeInterceptor, so the bridge sends it on as it is.
        val response = SessionManager.getAuthApi().getOpenPayOrder("OP1")
        assertTrue(response.message, response.success)
        assertEquals("OP1", response.data!!.orderNo)
    }

    @Test
    fun theDesktopSessionIsReadWithTheTokenAndNotWithout() = runBlocking {
        register("13800000007", "secret-pass")
        // The fetcher runs within this test's coroutine scope.
        val fetcher = DesktopSessionFetcher(this)
        // No desktop client signed in: no session.
        assertEquals(null, fetcher.fetch())
        // The seeded login record is tied to the signed-in user through the server's mapping from
        // the current token to a user id.
        server.seed("qrLogin", com.google.gson.JsonObject().apply {
            addProperty("loginId", "L7"); addProperty("userId", server.userIdFor(SessionManager.getToken()!!).toLong()); addProperty("status", "confirmed")
        })
        assertNotNull(fetcher.fetch())
        // After the session is cleared there is no token to send, and the fetch returns null
        // again.
        SessionManager.clearSession()
        assertEquals(null, fetcher.fetch())
    }

    @Test
    fun aRefusedRefreshEndsTheSessionAndRunsTheLogoutHandlerOnce() = runBlocking {
        register("13800000008", "secret-pass")
        // Both tokens are unknown to the server. The access token forces a refresh, and the
        // refused refresh must surface as SessionExpiredException on each of the two calls.
        SessionManager.saveToken("expired-token")
        SessionManager.saveRefreshToken("revoked-refresh-token")
        var loggedOut = 0
        // The lambda stored in SessionManager.authRetrofit counts its calls. After two failing
        // calls it must have run exactly once, so a second expiry does not repeat the logout.
        SessionManager.authRetrofit = { loggedOut++ }
        repeat(2) {
            try {
                SessionManager.getAuthApi().getProfile()
                fail("a refused refresh must end the session")
            } catch (e: SessionExpiredException) {
            }
        }
        // Idles the main looper so work posted there runs before the token and the count are
        // checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, SessionManager.getToken())
        assertEquals(1, loggedOut)
        // Clears the counting lambda so later tests do not carry it.
        SessionManager.authRetrofit = null
    }
}
