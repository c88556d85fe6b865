package app.account.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.api.SessionManager
import app.api.TestAccounts
import app.asr.YouthModeManager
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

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
        app.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_accepted", true).putInt("privacy_accepted_version", 3).commit()
        YouthModeManager.getPrefs(app).edit().putBoolean("intro_shown", true).commit()
    }

    @After
    fun clear() = SessionManager.clearSession()

    private fun run(ms: Long) {
        for (i in 0 until ms / 16) {
            Thread.sleep(16)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = ReflectionHelpers.callInstanceMethod<List<View>>(
            ReflectionHelpers.callStaticMethod<Any>(global, "getInstance"), "getWindowViews")
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        views.forEach { walk(it) }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(true, true) }
    }

    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    private fun texts() = nodes().mapNotNull { textOf(it) }

    private fun waitUntil(ms: Long = 12000, done: () -> Boolean) {
        var waited = 0L
        while (!done() && waited < ms) { run(160); waited += 160 }
    }

    private fun click(text: String) {
        waitUntil { texts().contains(text) }
        nodes().last { textOf(it) == text && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run(300)
    }

    /**
     * The NavHost's controller: NavHost hands it the activity's lifecycle, whose observer list then
     * holds the controller's lifecycle observer (a lambda over its NavControllerImpl).
     */
    private fun navController(): NavController {
        val observers = ReflectionHelpers.getField<Iterable<Map.Entry<Any, Any>>>(activity.lifecycle as LifecycleRegistry, "observerMap")
        val observer = observers.map { it.key }.first { it.javaClass.name.startsWith("androidx.navigation.internal.NavControllerImpl") }
        val impl = observer.javaClass.declaredFields.first { it.type.name == "androidx.navigation.internal.NavControllerImpl" }
            .apply { isAccessible = true }.get(observer)
        return ReflectionHelpers.getField(impl, "navController")
    }

    private fun route() = navController().currentDestination?.route

    /** Signed in, the start ends on main; then the route is opened as its row in the settings does. */
    private fun signedInAt(phone: String, route: String): String {
        val token = TestAccounts.register(server, phone, "secret-pass")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
        click("申请注销")
        click("注销")
        click("退出登录")
        waitUntil { route() == "auth" }
        assertEquals("auth", route())
        assertNull(SessionManager.getToken())
        assertTrue(texts().toString(), "注册账号" in texts().joinToString())
    }

    @Test
    fun theLoginsDoneActionOpensMainAndLeavesNoLoginBehind() {
        TestAccounts.register(server, "13800000803", "secret-pass")
        SessionManager.clearSession()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { "注册账号" in texts() }
        assertEquals("auth", route())
        val fields = { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("13800000803"))
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret-pass"))
        run(100)
        // the agreement's check circle: the last clickable that is neither a text nor a text field
        nodes().last {
            textOf(it) == null && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsActions.SetText) == null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        click("登录")
        waitUntil { route() == "main" }
        assertEquals("main", route())
        assertNotNull(SessionManager.getToken())
        assertNull(navController().previousBackStackEntry)
    }
}
