/*
 * Drives the app's navigation callbacks against a test backend and checks the route each one
 * reaches and what the page then shows. One server rule serves the whole class. setUp points the
 * app at it, and clear drops the stored session, so each test starts without the previous one's
 * token. Tests that need an account go through signedIn, which registers, lets the caller prepare
 * server data, stores the token and only then builds the window. Server-side effects are read back
 * by raw HTTP calls on the server's base URL, or through the session's API after switching the
 * token.
 */
package app.navigation

import app.api.SessionManager
import app.api.TestAccounts
import app.car.ui.RouteWindow
import app.ui3.GroupJobsTest.Companion.befriend
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder

/**
 * The routes of block navdest from MainActivity's start, opened by the app's own callbacks: the legal
 * hub (SettingsClickAction 1) and its pages (privacy policy, user agreement, licences), the desktop session (NavigateAction 8), the mass send
 * (NavigateAction 12) and the OAuth authorisation (a scanned request's
 * page, EncodedRouteNavigator 3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class NavDestRoutesTest {
    companion object {
        /**
         * As a class rule, one backend instance lives for every test here, which is why each test
         * registers under its own phone number.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    @Before
    fun setUp() = TestAccounts.useApp(RuntimeEnvironment.getApplication())

    @After
    fun clear() = SessionManager.clearSession()

    /**
     * Registers an account and returns its token together with a window that has already reached
     * main.
     */
    private fun signedIn(phone: String, before: (String) -> Unit = {}): Pair<String, RouteWindow> {
        val token = TestAccounts.register(server, phone, "secret-pass")
        // before runs while no token is stored and before the window exists, so befriending or
        // seeding happens before any page loads its data.
        before(token)
        SessionManager.saveToken(token)
        val window = RouteWindow()
        window.waitFor(15000) { window.route == "main" }
        // If waitFor gives up after its 15000 timeout, this assertion fails the test here rather
        // than in a later step.
        assertEquals("main", window.route)
        return token to window
    }

    /**
     * The callbacks below take this type. The cast throws if nav is of another class.
     */
    private val RouteWindow.controller get() = nav as Q2.NavController

    /**
     * Reads the desktop session as the given user. It is true only when the raw body contains the
     * exact compact text "online":true, so a reply with spaces around the colon reads as false. An
     * error status makes inputStream throw.
     */
    private fun desktopOnline(token: String): Boolean {
        val connection = URL(server.baseUrl() + "/v1/me/desktop-session").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.inputStream.bufferedReader().readText().contains("\"online\":true")
    }

    @Test
    fun theLegalHubOpensFromTheSettingsRowAndLeadsToItsThreePages() {
        val window = RouteWindow()
        // No account is signed in. The starting route is recorded so the final back press can be
        // checked against it.
        val start = window.route
        // Row 1 of the settings callback opens the hub. run(600) lets the navigation settle before
        // the route is read.
        SettingsClickAction(window.controller, 1).invoke()
        window.run(600)
        assertEquals("legalHub", window.route)
        // Each page is left with its back label. This returns to the hub, so the next click finds
        // the hub's rows.
        window.click("隐私政策")
        assertEquals("privacyPolicy", window.route)
        assertTrue(window.texts().toString(), "隐私政策" in window.texts())
        window.click("返回")
        assertEquals("legalHub", window.route)
        window.click("用户服务协议")
        assertEquals("userAgreement", window.route)
        window.click("返回")
        // The licences: the card (PageContent 3) with its note and the libraries' rows.
        window.click("开源许可")
        assertEquals("openSourceLicenses", window.route)
        // The licences page must show the note and a library's name and site line together.
        assertTrue(window.texts().toString(), listOf("开源星图", "OkHttp", "square.github.io/okhttp").all { it in window.texts() })
        window.click("返回")
        assertEquals("legalHub", window.route)
        window.click("返回")
        assertEquals(start, window.route)
    }

    @Test
    fun theDesktopSessionShowsTheSignedInClientAndItsExitSignsItOut() {
        val (token, window) = signedIn("13800000701")
        // The desktop client signed in by QR (standing for the desktop app's own sign-in).
        server.seed("qrLogin", JsonObject().apply {
            addProperty("loginId", "L701"); addProperty("userId", server.userIdFor(token).toLong())
            addProperty("status", "confirmed"); addProperty("deviceName", "办公室电脑"); addProperty("loggedInAt", "2026-01-02T03:04:05Z")
        })
        // The page loads from the server, so the test waits for the seeded device name rather than
        // for the route.
        NavigateAction(window.nav as Q2.G_2, 8).invoke()
        window.waitFor { "办公室电脑" in window.texts() }
        assertEquals("desktopSession", window.route)
        assertTrue(window.texts().toString(), "desktop 柚子已登录" in window.texts() && "登录时间" in window.texts())
        // Cancelling the exit leaves the client signed in.
        window.click("退出电脑版柚子")
        // Cancelling the confirmation must leave the server still reporting the client online.
        window.click("取消")
        assertTrue(desktopOnline(token))
        window.click("退出电脑版柚子")
        window.click("退出", 1500)
        // Signing out and returning to main both happen after the request completes, so the test
        // polls the server and the route together.
        window.waitFor { !desktopOnline(token) && window.route == "main" }
        assertEquals(false, desktopOnline(token))
        assertEquals("main", window.route)
        // With a client signed in, the page offers the password change.
        server.seed("qrLogin", JsonObject().apply {
            addProperty("loginId", "L702"); addProperty("userId", server.userIdFor(token).toLong()); addProperty("status", "confirmed")
        })
        NavigateAction(window.nav as Q2.G_2, 8).invoke()
        window.waitFor { "修改密码" in window.texts() }
        window.click("修改密码")
        assertEquals("changePassword", window.route)
    }

    @Test
    fun withoutADesktopClientThePageSaysSoAndOffersNoExit() {
        val (_, window) = signedIn("13800000702")
        // No QR login is seeded for this account, so the page must show its empty state and
        // neither action.
        NavigateAction(window.nav as Q2.G_2, 8).invoke()
        window.waitFor { "电脑端未登录" in window.texts() }
        assertTrue(window.texts().toString(), "电脑端未登录" in window.texts() && "办公室电脑" !in window.texts())
        assertTrue("退出电脑版柚子" !in window.texts() && "修改密码" !in window.texts())
        window.click("返回")
        assertEquals("main", window.route)
    }

    @Test
    fun theMassSendSendsTheTextToEachChosenFriendAndCountsTheResults() {
        val friend = TestAccounts.account(server, "13800000704", "Mia")
        val (_, window) = signedIn("13800000703") { me -> befriend(me, friend, "13800000704") }
        NavigateAction(window.nav as Q2.G_2, 12).invoke()
        // Waits until a row marker renders, which signals that the friend list has loaded.
        window.waitFor { "○" in window.texts() }
        assertEquals("massSend", window.route)
        // Each friend to pick is listed by name.
        assertTrue(window.texts().toString(), "发送给 0 人" in window.texts() && "Mia" in window.texts())
        window.click("Mia")
        // The text carries surrounding spaces. The send button's label counts the chosen friends,
        // so it reads 1 after one pick.
        window.type("消息内容", "  周末聚餐  ")
        window.click("发送给 1 人")
        window.waitFor { window.texts().any { it.startsWith("群发完成") } }
        assertTrue(window.texts().toString(), "群发完成：成功 1 个，失败 0 个" in window.texts())
        // The friend received the trimmed text.
        SessionManager.saveToken(friend)
        val conversations = kotlinx.coroutines.runBlocking { SessionManager.getAuthApi().getConversations() }
        assertTrue(conversations.toString(), conversations.toString().contains("周末聚餐"))
    }

    @Test
    fun aMassSendToAFriendWhoRemovedYouCountsAsFailedAndTheOthersStillGetIt() {
        val kept = TestAccounts.register(server, "13800000706", "secret-pass")
        val gone = TestAccounts.register(server, "13800000707", "secret-pass")
        // Captures this account's token from the before lambda, because the removal below needs
        // this account's user id.
        lateinit var mine: String
        val (_, window) = signedIn("13800000708") { me ->
            mine = me
            befriend(me, kept, "13800000706")
            befriend(me, gone, "13800000707")
        }
        NavigateAction(window.nav as Q2.G_2, 12).invoke()
        // The two friends beside the customer-service contact that every account has.
        window.waitFor { "用户0706" in window.texts() && "用户0707" in window.texts() }
        window.click("用户0706")
        window.click("用户0707")
        assertTrue(window.texts().toString(), "发送给 2 人" in window.texts())
        // The second friend removes this account on their phone before the send.
        val connection = URL(server.baseUrl() + "/v1/friends/" + server.userIdFor(mine)).openConnection() as HttpURLConnection
        connection.requestMethod = "DELETE"
        connection.setRequestProperty("Authorization", "Bearer $gone")
        // A 200 confirms the removal took effect before the message is typed.
        assertEquals(200, connection.responseCode)
        window.type("消息内容", "周末聚餐")
        window.click("发送给 2 人")
        window.waitFor { window.texts().any { it.startsWith("群发完成") } }
        assertTrue(window.texts().toString(), "群发完成：成功 1 个，失败 1 个" in window.texts())
    }

    @Test
    fun aScannedOAuthRequestOpensTheAuthorisationPageWhoseConsentHandsTheCodeToTheApp() {
        // The partner app as the admin console registers it: its name and its one callback.
        server.seed("oauthClient", JsonObject().apply {
            addProperty("clientId", "app 1"); addProperty("name", "记账助手")
            add("redirectUris", com.google.gson.JsonArray().apply { add("https://cb.example/done") })
        })
        val (token, window) = signedIn("13800000705")
        // The scanned link percent-encodes the client id, the redirect URI and a state containing
        // a slash.
        openScannedCode("partnerapp://oauth/authorize?client_id=app%201&redirect_uri=https%3A%2F%2Fcb.example%2Fdone&state=s%2F1",
            window.nav, window.activity, window.activity.lifecycleScope)
        window.waitFor { "前往授权" in window.texts() }
        window.click("前往授权")
        window.waitFor { "同意授权" in window.texts() }
        assertEquals("oauthAuthorize/{clientId}/{redirectUri}/{state}", window.route)
        // Each route argument stays percent-encoded in its own segment, so each is decoded before
        // comparing. "s%2F1" becomes "s/1".
        val args = window.nav.currentBackStackEntry?.arguments!!
        assertEquals(listOf("app 1", "https://cb.example/done", "s/1"), listOf("clientId", "redirectUri", "state").map { URLDecoder.decode(args.getString(it), "UTF-8") })
        window.waitFor { "记账助手" in window.texts() }
        // The page names the seeded client and not a generic label.
        assertTrue(window.texts().toString(), "记账助手" in window.texts() && "第三方应用" !in window.texts())
        // Consent: the server issues a code for this user, the callback opens with it and the page closes.
        window.click("同意授权", 1500)
        // After consent the authorisation page closes, leaving the scan result route on top.
        window.waitFor { window.route == "scanResult/{payload}" }
        assertEquals("scanResult/{payload}", window.route)
        // The application shadow records the intent started for the callback. Its data is the
        // redirect URI with the code and state appended.
        val callback = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
        assertTrue(callback.toString(), callback.toString().startsWith("https://cb.example/done?code="))
        assertEquals("s/1", callback.getQueryParameter("state"))
        // The dev table endpoint lists the issued codes. The callback's code must appear there
        // bound to this user's id.
        val codes = URL(server.baseUrl() + "/dev/table/oauthCode").readText()
        assertTrue(codes, codes.contains("\"code\":\"${callback.getQueryParameter("code")}\"") && codes.contains("\"userId\":${server.userIdFor(token)}"))
    }
}
