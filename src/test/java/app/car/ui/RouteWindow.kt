package app.car.ui

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.api.TestAccounts
import app.navController
import app.framesByClock
import app.restartComposeDispatcher
import app.startMain
import com.belleno.app.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import server.BackendServer
import java.util.concurrent.TimeUnit

/**
 * MainActivity from its start, past the consent and the splash, with the NavHost's controller found
 * through the activity's lifecycle observers (the NavHost keeps it in its composition), so that a
 * test opens a route as the app's own callbacks do; and the window's texts, clicks and text fields.
 */
class RouteWindow {
    val activity: MainActivity
    val nav: NavController

    init {
        // The back throttle's last time is static and each test's clock starts again: clear it.
        ReflectionHelpers.setStaticField(Class.forName("app.account.ui.AppNavGraph__NavigationHelpersKt"), "lastBackAt", 0L)
        activity = startMain()
        nav = navController(activity)
        waitFor(15000) { nav.currentDestination?.route.let { it == "auth" || it == "main" } }
    }

    fun open(route: String, ms: Long = 800) {
        nav.navigate(route)
        run(ms)
    }

    val route: String? get() = nav.currentDestination?.route

    /**
     * Runs the main looper for [ms]. Compose lays out changed content when the window draws, and
     * the start's splash (SplashHandler: the platform splash, whose exit the host never runs) keeps
     * cancelling the draws, so each step lays the Compose windows out as the test framework does.
     * Each step posts again the Compose dispatcher's callbacks that an earlier test's end dropped
     * (app.ComposeWindow, at its top).
     */
    fun run(ms: Long) {
        framesByClock()
        for (i in 0 until ms / 16) {
            Thread.sleep(16)
            restartComposeDispatcher()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            roots().forEach { ReflectionHelpers.callInstanceMethod<Any?>(it, "measureAndLayoutForTest") }
        }
    }

    private fun roots(): List<ViewRootForTest> = ReflectionHelpers.callInstanceMethod<List<View>>(
        ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "getWindowViews"
    ).flatMap { root ->
        val out = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        out
    }

    fun waitFor(ms: Long = 5000, done: () -> Boolean) {
        var waited = 0L
        while (!done() && waited < ms) { run(160); waited += 160 }
    }

    fun nodes() = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true, true) }

    fun texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun labels(node: androidx.compose.ui.semantics.SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Clicks the last clickable node that shows the text (or has it as its description), waiting for it to show. */
    fun click(text: String, ms: Long = 600) {
        val match = { node: androidx.compose.ui.semantics.SemanticsNode -> text in labels(node) && node.config.getOrNull(SemanticsActions.OnClick) != null }
        waitFor { nodes().any(match) }
        nodes().last(match).config[SemanticsActions.OnClick].action!!()
        run(ms)
    }

    /** Types into the text field that shows the placeholder (or label) [hint]. */
    fun type(hint: String, value: String) {
        val all = nodes()
        val at = all.first { hint in labels(it) }.boundsInWindow.center
        all.last { it.config.getOrNull(SemanticsActions.SetText) != null && it.boundsInWindow.contains(at) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        run(200)
    }
}

/** Signs a new account up on [server], starts the app and taps [entry] on the discover tab (朋友圈). */
fun openFromDiscover(server: BackendServer, entry: String): RouteWindow {
    TestAccounts.useApp(RuntimeEnvironment.getApplication())
    TestAccounts.register(server, "1382000" + TestAccounts.phoneSuffix(), "pass-discover")
    val window = RouteWindow()
    window.click("朋友圈")
    window.waitFor { entry in window.texts() }
    window.click(entry)
    return window
}
