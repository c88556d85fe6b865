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
 * The account routes whose bodies are the first commit's NavContentLambda, from MainActivity's start:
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
        val token = TestAccounts.register(server, phone, "secret-pass")
        activity = startMain()
        waitUntil { runCatching { route() }.getOrNull() == "main" }
        assertEquals("main", route())
        navController().navigate(route)
        run(500)
        return token
    }

    /** The status of the server's own profile call with this token (200 while the session lives). */
    private fun profileStatus(token: String): Int {
        val connection = URL(server.baseUrl() + "/v1/auth/me").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.responseCode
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
    fun logoutAfterTheCancellationRequestOpensTheLogin() {
        signedInAt("13800000802", "deactivateAccount")
        click("申请注销账号")
        click("注销")
        click("退出登录")
        waitUntil { route() == "auth" }
        assertEquals("auth", route())
        assertNull(SessionManager.getToken())
        assertTrue(texts().toString(), "注册账号" in texts())
    }

    @Test
    fun theLoginsDoneActionOpensMainAndLeavesNoLoginBehind() {
        TestAccounts.register(server, "13800000803", "secret-pass")
        SessionManager.clearSession()
        activity = startMain()
        waitUntil { "注册账号" in texts() }
        assertEquals("auth", route())
        type("13800000803", "secret-pass")
        // the agreement's check circle: the last clickable that is neither a text nor a text field
        nodes().last {
            texts(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsActions.SetText) == null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        click("登录")
        waitUntil { route() == "main" }
        assertEquals("main", route())
        assertNotNull(SessionManager.getToken())
        assertNull(navController().previousBackStackEntry)
    }
}
