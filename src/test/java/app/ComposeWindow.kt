package app

import android.content.Context
import android.view.Choreographer
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.asr.YouthModeManager
import com.belleno.app.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor

/*
 * The screen tests' Compose windows under Robolectric: show content, move the main looper's clock,
 * read the semantics nodes of every window (the activity's and its dialogs' and popups'), press and
 * type into them.
 *
 * Between two tests of a class Robolectric empties the main looper's queue and the choreographer's
 * callback queues, while Compose's main-thread dispatcher (AndroidUiDispatcher.Main, one per sandbox)
 * still holds "a trampoline is posted" and "a frame callback is posted" for the messages it had
 * queued then. It never posts again: the recomposer's coroutines and frames and the global snapshot
 * manager's apply notifications stop, and a later test's compositions never recompose (lazy-list
 * rows that come with a state change never show). [run] posts those two callbacks again.
 */

private val shown = ArrayList<ActivityController<ComponentActivity>>()

/** [content] in a new activity, set in onCreate as an activity sets its content. */
fun show(content: @Composable () -> Unit): ActivityController<ComponentActivity> {
    val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    controller.get().setContent(content = content)
    controller.start().resume().visible()
    shown += controller
    run(300)
    return controller
}

/** Destroys the activities that [show] opened (for a test's @After). */
fun closeWindows() {
    shown.forEach { it.pause().stop().destroy() }
    shown.clear()
    run(100)
}

/** Moves the main looper's clock by [ms], sleeping as long so that IO coroutines run too. */
fun run(ms: Long) {
    framesByClock()
    for (i in 0 until ms / 16) {
        Thread.sleep(16)
        restartComposeDispatcher()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }
}

/**
 * Draws a frame only when the clock reaches the next frame's time (every 16 ms). Robolectric's default runs a
 * requested frame at once and moves the clock 15 ms on: a window that asks for a frame in each frame (Compose's
 * Popup polls its place on screen so while it is shown: DropdownMenu, ModalBottomSheet) then keeps the looper's
 * idle running for ever.
 */
fun framesByClock() {
    if (ShadowChoreographer.isPaused()) return
    ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    ShadowChoreographer.setPaused(true)
}

/** Posts again the trampoline and frame callbacks that AndroidUiDispatcher.Main counts as posted (see the top). */
fun restartComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = ReflectionHelpers.getField<Any>(dispatcher, "dispatchCallback")
    synchronized(ReflectionHelpers.getField<Any>(dispatcher, "lock")) {
        if (ReflectionHelpers.getField(dispatcher, "scheduledTrampolineDispatch")) {
            val handler = ReflectionHelpers.getField<android.os.Handler>(dispatcher, "handler")
            if (!handler.hasCallbacks(callback as Runnable)) handler.post(callback)
        }
        if (ReflectionHelpers.getField(dispatcher, "scheduledFrameDispatch")) {
            val choreographer = dispatcher.choreographer
            choreographer.removeFrameCallback(callback as Choreographer.FrameCallback)
            choreographer.postFrameCallback(callback)
        }
    }
}

/** The Compose roots of every attached window, the activity's first, then its dialogs and popups. */
fun roots(): List<ViewRootForTest> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = ReflectionHelpers.callInstanceMethod<List<View>>(
        ReflectionHelpers.callStaticMethod<Any>(global, "getInstance"), "getWindowViews")
    val out = ArrayList<ViewRootForTest>()
    fun walk(view: View) {
        if (view is ViewRootForTest) out += view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    views.filter { it.isAttachedToWindow }.forEach { walk(it) }
    return out
}

/** The merged semantics nodes of each window, laid out first. */
fun windows(): List<List<SemanticsNode>> = roots().map {
    it.measureAndLayoutForTest()
    it.semanticsOwner.getAllSemanticsNodes(true, true)
}

fun nodes(): List<SemanticsNode> = windows().flatten()

fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

fun texts(): List<String> = nodes().flatMap { texts(it) }

/** The clickable node that shows [text], the topmost where several do. */
fun node(text: String): SemanticsNode =
    nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }

fun tagged(tag: String): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

fun click(text: String, ms: Long = 300) {
    node(text).config[SemanticsActions.OnClick].action!!()
    run(ms)
}

/** Types [value] into the [index]-th text field of the topmost window that has any. */
fun type(index: Int, value: String) {
    val fields = windows().map { w -> w.filter { it.config.getOrNull(SemanticsActions.SetText) != null } }.last { it.isNotEmpty() }
    fields[index].config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    run(100)
}

/** Types into the text fields of the topmost window that has any, in their order. */
fun type(vararg values: String) = values.forEachIndexed { i, v -> type(i, v) }

/** Runs the clock until [done] or [ms] have passed; true if [done]. */
fun waitFor(ms: Long = 12000, done: () -> Boolean): Boolean {
    var waited = 0L
    while (!done()) {
        if (waited >= ms) return false
        run(160)
        waited += 160
    }
    return true
}

fun waitFor(text: String, ms: Long = 12000): Boolean = waitFor(ms) { text in texts() }

/** MainActivity from its start, with the privacy consent given and the youth-mode notice seen. */
fun startMain(): MainActivity {
    val app: Context = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE).edit()
        .putBoolean("privacy_accepted", true).putInt("privacy_accepted_version", 3).commit()
    YouthModeManager.getPrefs(app).edit().putBoolean("intro_shown", true).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * The NavHost's controller: NavHost hands it the activity's lifecycle, whose observer list then
 * holds the controller's lifecycle observer (a lambda over its NavControllerImpl).
 */
fun navController(activity: ComponentActivity): NavController {
    val observers = ReflectionHelpers.getField<Iterable<Map.Entry<Any, Any>>>(activity.lifecycle as LifecycleRegistry, "observerMap")
    for (entry in observers) for (field in entry.key.javaClass.declaredFields) {
        field.isAccessible = true
        val value = field.get(entry.key) ?: continue
        if (value.javaClass.name == "androidx.navigation.internal.NavControllerImpl") {
            return ReflectionHelpers.getField(value, "navController")
        }
    }
    error("no NavController observes the activity")
}

/** A file of [size] bytes named [name], handed back to the picker that pressing [buttons] in [window] starts. */
fun pick(window: ActivityController<ComponentActivity>, name: String, size: Int, vararg buttons: String) {
    val uri = android.net.Uri.parse("content://media.test/$name")
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        .registerInputStream(uri, java.io.ByteArrayInputStream(ByteArray(size) { it.toByte() }))
    buttons.forEach { click(it) }
    val activity = org.robolectric.Shadows.shadowOf(window.get())
    activity.receiveResult(activity.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
}
