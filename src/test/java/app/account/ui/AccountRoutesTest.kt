package app.account.ui

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.api.SessionManager
import app.click as press
import app.nodes
import app.run
import app.texts
import app.type
import app.waitFor
import app.navController
import app.startMain
import app.api.TestAccounts
import com.belleno.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * The account routes whose bodies are NavContentLambda, from MainActivity's start:
 * the login (auth) and the logout from the security centre (privacySecurity) and from the account
 * cancellation (deactivateAccount), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AccountRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        TestAccounts.useApp(app)
    }

    @After
    fun clear() = SessionManager.clearSession()

    private fun waitUntil(done: () -> Boolean) = waitFor(done = done)

    private fun click(text: String) {
        waitUntil { text in texts() }
        press(text)
    }

    private fun navController() = navController(activity)

    private fun route() = navController().currentDestination?.route

    /** Signed in, the start ends on main; then the route is opened as its row in the settings does. */
    private fun signedInAt(phone: String, route: String): String {
        // The back throttle's last time is static and each test's clock starts again: clear it.
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("app.account.ui.AppNavGraph__NavigationHelpersKt"), "lastBackAt", 0L)
        val token = TestAccounts.register(server, phone, "secret-pass")
        activity = startMain()
        waitUntil { runCatching { route() }.getOrNull() == "main" }
        assertEquals("main", route())
        navController().navigate(route)
        run(500)
        return token
    }

    /** The agreement's check circle: the last clickable that is neither a text nor a text field. */
    private fun agree() {
        nodes().last {
            texts(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsActions.SetText) == null
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The status of the server's own profile call with this token (200 while the session lives). */
    private fun profileStatus(token: String): Int {
        val connection = URL(server.baseUrl() + "/v1/auth/me").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.responseCode
    }

    /** Status and body of a JSON call to the server, as another client of the account would make it. */
    private fun call(method: String, path: String, body: String?, token: String? = null): Pair<Int, String> {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to (stream?.bufferedReader()?.readText() ?: "")
    }

    /** A password login on the server from this phone's device id (a device the account knows) under another name. */
    private fun login(phone: String, password: String, deviceName: String = "robolectric"): Pair<Int, String> {
        val device = app.getSharedPreferences("youzi_bridge", Context.MODE_PRIVATE).getString("device_id", "")
        return call("POST", "/v1/auth/login/password",
            """{"identifier":"$phone","password":"$password","device_id":"$device","device_name":"$deviceName"}""")
    }

    private fun tokenOf(login: Pair<Int, String>) = org.json.JSONObject(login.second).getJSONObject("tokens").getString("access_token")

    @Test
    fun aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        signedInAt("13800000804", "loginSecurity")
        click("登录密码")
        waitUntil { route() == "changePassword" }
        type("wrong-pass", "fresh-pass-804")
        click("确定")
        waitUntil { "原密码错误" in texts() }
        assertTrue(texts().toString(), "原密码错误" in texts())
        assertEquals(200, login("13800000804", "secret-pass").first)
        type("secret-pass", "fresh-pass-804")
        click("确定")
        waitUntil { route() == "loginSecurity" }
        assertEquals("loginSecurity", route())
        assertEquals(401, login("13800000804", "secret-pass").first)
        assertEquals(200, login("13800000804", "fresh-pass-804").first)
    }

    @Test
    fun anEmptyPhoneFormIsRefusedAndTheNewNumbersCodeMovesTheAccount() {
        signedInAt("13800000805", "loginSecurity")
        click("手机号")
        waitUntil { route() == "changePhone" }
        click("确定")
        waitUntil { "请输入新手机号" in texts() }
        assertTrue(texts().toString(), "请输入新手机号" in texts())
        type("13800000815", "secret-pass")
        click("获取验证码")
        waitUntil { server.lastSmsCode("13800000815") != null }
        type(2, server.lastSmsCode("13800000815"))
        click("确定")
        waitUntil { route() == "loginSecurity" }
        assertEquals(texts().toString(), "loginSecurity", route())
        assertEquals(200, login("13800000815", "secret-pass").first)
        assertEquals(401, login("13800000805", "secret-pass").first)
    }

    @Test
    fun theDevicesPageListsTheOtherSessionsAndSignsThemOut() {
        val mine = signedInAt("13800000806", "loginSecurity")
        val pixel = tokenOf(login("13800000806", "secret-pass", "Pixel 7"))
        val ipad = tokenOf(login("13800000806", "secret-pass", "iPad Air"))
        click("登录设备")
        waitUntil { texts().any { it.startsWith("iPad Air") } }
        assertTrue(texts().toString(), texts().any { it.startsWith("Pixel 7") } && texts().any { it.contains("（本机）") })
        // the last row's 移除: iPad Air
        click("移除")
        waitUntil { "已移除该设备" in texts() }
        assertTrue(texts().toString(), texts().none { it.startsWith("iPad Air") })
        assertEquals(401, profileStatus(ipad))
        assertEquals(200, profileStatus(pixel))
        click("下线其他设备")
        waitUntil { "已下线其他设备" in texts() }
        assertTrue(texts().toString(), texts().none { it.startsWith("Pixel 7") })
        assertEquals(401, profileStatus(pixel))
        assertEquals(200, profileStatus(mine))
    }

    @Test
    fun logoutFromTheSecurityCentreEndsTheSessionOnTheServerAndOpensTheLogin() {
        val token = signedInAt("13800000801", "privacySecurity")
        assertEquals(200, profileStatus(token))
        click("退出登录")
        // confirmed first: nothing is cleared until the dialog's button
        assertNotNull(SessionManager.getToken())
        click("退出")
        waitUntil { route() == "auth" && "注册账号" in texts() }
        assertEquals("auth", route())
        assertNull(SessionManager.getToken())
        assertEquals(401, profileStatus(token))
        // the login is the only screen left: back does not return to the settings or main
        assertNull(navController().previousBackStackEntry)
    }

    @Test
    fun logoutAfterTheCancellationRequestOpensTheLoginAndTheAccountEndsAfterTheCoolOff() {
        val token = signedInAt("13800000802", "deactivateAccount")
        click("申请注销账号")
        click("注销")
        waitUntil { "退出登录" in texts() }
        val status = org.json.JSONObject(call("GET", "/api/users/account/deactivation-status", null, token).second).getJSONObject("data")
        assertEquals("pending", status.getString("status"))
        val due = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .parse(status.getString("expiresAt"))!!
        val shown = java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm", java.util.Locale.CHINESE).format(due)
        assertTrue(texts().toString(), "注销申请已提交，账号将于 $shown 注销。期间重新登录可撤销。" in texts())
        click("退出登录")
        waitUntil { route() == "auth" }
        assertEquals("auth", route())
        assertNull(SessionManager.getToken())
        assertTrue(texts().toString(), "注册账号" in texts())
        // This logout (clearAll) leaves the conversation list's poll running without a token: its 401 opens the
        // login again with 登录已过期 (the session-ended notice); the typing waits for it.
        waitFor(3000) { "登录已过期，请重新登录" in texts() }
        // the cool-off over, the account is gone: its password no longer signs in
        server.endCoolOff("13800000802")
        type("13800000802", "secret-pass")
        agree()
        click("登录")
        waitUntil { "该账号已注销" in texts() }
        assertTrue(texts().toString(), "该账号已注销" in texts())
        assertNull(SessionManager.getToken())
    }

    @Test
    fun theLoginsDoneActionOpensMainAndLeavesNoLoginBehind() {
        TestAccounts.register(server, "13800000803", "secret-pass")
        SessionManager.clearSession()
        activity = startMain()
        waitUntil { "注册账号" in texts() }
        assertEquals("auth", route())
        type("13800000803", "secret-pass")
        agree()
        click("登录")
        waitUntil { route() == "main" }
        assertEquals("main", route())
        assertNotNull(SessionManager.getToken())
        assertNull(navController().previousBackStackEntry)
    }
}
