package app.ui3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.click
import app.roots
import app.nodes
import app.run
import app.texts
import app.type
import app.waitFor
import app.api.SessionManager
import app.api.TestAccounts
import app.asr.YouthModeManager
import app.chat2.AuthViewModel
import app.ui2.appViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login jobs on the login screen that the auth route shows after the splash, from MainActivity,
 * against the backend replacement: typed into the fields and pressed as a person would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LoginScreenTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        System.setProperty("belleno.server", server.baseUrl())
        TestAccounts.useApp(app)
        app.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_accepted", true).putInt("privacy_accepted_version", 3).commit()
        YouthModeManager.getPrefs(app).edit().putBoolean("intro_shown", true).commit()
    }

    @After
    fun logOut() {
        SessionManager.clearSession()
    }

    private fun newAccount(phone: String, password: String) {
        TestAccounts.register(server, phone, password)
        SessionManager.clearSession()
        server.skipSmsWait(phone)
    }

    /** Starts the app and waits for the login screen after the splash. */
    private fun startAtLogin() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("注册账号")
        assertTrue(texts().toString(), "注册账号" in texts())
    }

    /** The agreement's check circle: the last clickable that is neither a text nor a text field. */
    private fun agree() {
        nodes().last {
            texts(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsActions.SetText) == null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        run(100)
    }

    /**
     * Presses login and waits for the session, then checks that the auth route asked for "main":
     * the login screen is gone, or, until the main route is joined, NavController refused the
     * unknown route (on the main thread, outside the test's call).
     */
    private fun loginAndWait() {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var refused: Throwable? = null
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> refused = e }
        try {
            click("登录")
            var waited = 0L
            while (SessionManager.getToken() == null && waited < 10000) { run(160); waited += 160 }
            run(500)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        val toMain = refused?.message?.contains("route main") == true || "注册账号" !in texts()
        assertTrue(refused?.toString() ?: texts().toString(), toMain)
    }

    /** The request gate's captcha (app.account.ui.CaptchaDialog): waits for its puzzle, then drags the slider to the gap. */
    private fun dragTheSliderToTheGap() {
        assertTrue(texts().toString(), waitFor { "按住滑块拖动" in texts() && nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("验证图") == true } })
        // The slider dragged by hand to the gap (read off the server, as a person's eye would place it).
        val gap = server.captchaOffset(appViewModel.captchaId)
        val root = roots().first { r -> r.semanticsOwner.getAllSemanticsNodes(true, true).any { "按住滑块拖动" in texts(it) } }
        val track = root.semanticsOwner.getAllSemanticsNodes(true, true).first { "按住滑块拖动" in texts(it) }
        // The thumb's 256 dp of track (300 less the 44 dp thumb) stand for the puzzle's 248 units.
        val density = activity.resources.displayMetrics.density * 256f / 248f
        val x0 = track.positionInRoot.x + 100f
        val y = track.positionInRoot.y + track.size.height / 2f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            (root as View).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            run(50)
        }
        // Left past the touch slop first (the piece stays at 0), then right by the gap.
        touch(MotionEvent.ACTION_DOWN, x0)
        touch(MotionEvent.ACTION_MOVE, x0 - 60f)
        for (i in 1..4) touch(MotionEvent.ACTION_MOVE, x0 - 60f + gap * density * i / 4)
        touch(MotionEvent.ACTION_UP, x0 - 60f + gap * density)
    }

    @Test
    fun passwordLoginOnTheLoginScreenSavesTheSession() {
        newAccount("13800000301", "secret-pass")
        startAtLogin()
        type(0, "13800000301")
        type(1, "wrong-pass")
        agree()
        // The refusal is the server's message on the screen, not a network error.
        click("登录")
        assertTrue(texts().toString(), waitFor("账号或密码错误"))
        assertNull(SessionManager.getToken())
        type(1, "secret-pass")
        loginAndWait()
        assertNotNull(SessionManager.getToken())
        assertEquals("13800000301", SessionManager.getCurrentUser()?.phone)
    }

    @Test
    fun smsLoginAsksForTheSliderCaptchaThenLogsInWithTheSentCode() {
        newAccount("13800000302", "secret-pass")
        startAtLogin()
        val vm = ViewModelProvider(activity)[AuthViewModel::class.java]
        val registerCode = server.lastSmsCode("13800000302")
        click("验证码登录")
        type(0, "13800000302")
        // No code goes out before the slider is solved.
        click("获取验证码")
        waitFor("安全验证")
        assertEquals(registerCode, server.lastSmsCode("13800000302"))
        // The slider solved (its ticket read off the server, as a person's eye would place it) is
        // handed on as the dialog does after a passed check.
        vm.submitCaptcha(TestAccounts.sliderTicket(server))
        var waited = 0L
        while (server.lastSmsCode("13800000302") == registerCode && waited < 5000) { run(160); waited += 160 }
        val code = server.lastSmsCode("13800000302")
        assertTrue(vm.errorMessage.value ?: "", code != registerCode)
        type(1, code)
        agree()
        loginAndWait()
        assertNotNull(vm.errorMessage.value ?: "", SessionManager.getToken())
    }

    @Test
    fun registeringWithTheSentCodeAndAnAvatarSignsTheNewAccountIn() {
        startAtLogin()
        click("注册账号")
        waitFor("返回登录")
        type(0, "13800000303")
        val vm = ViewModelProvider(activity)[AuthViewModel::class.java]
        // No code yet: the phone check (PhoneCodeVerifier) refuses before anything is sent.
        click("注册", 1000)
        assertEquals("请输入正确的手机号和验证码", vm.errorMessage.value)
        // The code goes out as the page's request gate sends it after a solved slider (the gate's
        // slider itself: forgotPasswordSendsTheCodeAfterTheSliderThenTheNewPasswordLogsIn).
        runBlocking { SessionManager.getAuthApi().sendRegisterCode(mapOf("phone" to "+8613800000303", "captchaTicket" to TestAccounts.sliderTicket(server))) }
        type(1, server.lastSmsCode("13800000303"))
        // A new phone passes the check; with no avatar yet the registration is refused.
        click("注册")
        assertTrue(vm.errorMessage.value ?: "", waitFor { vm.errorMessage.value == "请先设置头像" })
        click("选择头像")
        val picked = File(app.cacheDir, "face.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor("头像已选择")
        type(2, "secret-pass")
        type(3, "New One")
        click("注册")
        waitFor { SessionManager.getCurrentUser()?.avatar?.isNotBlank() == true }
        assertNotNull(SessionManager.getToken())
        assertEquals("13800000303", SessionManager.getCurrentUser()?.phone)
        assertTrue(SessionManager.getCurrentUser()?.avatar.orEmpty().isNotBlank())
        // The nickname typed on the page is the account's name on the server.
        assertEquals("New One", runBlocking { SessionManager.getAuthApi().getProfile().data?.nickname })
        waitFor { "注册账号" !in texts() }
        assertTrue(texts().toString(), "注册账号" !in texts())
    }

    @Test
    fun forgotPasswordSendsTheCodeAfterTheSliderThenTheNewPasswordLogsIn() {
        newAccount("13800000304", "old-pass")
        startAtLogin()
        val vm = ViewModelProvider(activity)[AuthViewModel::class.java]
        val registerCode = server.lastSmsCode("13800000304")
        click("忘记密码？")
        waitFor("找回密码")
        type(0, "13800000304")
        click("发送验证码")
        dragTheSliderToTheGap()
        assertTrue(vm.errorMessage.value ?: "", waitFor { server.lastSmsCode("13800000304") != registerCode && "下一步" in texts() })
        // The resend countdown ticks down (CooldownTicker).
        fun left() = texts().firstNotNullOfOrNull { Regex("(\\d+)s").matchEntire(it)?.groupValues?.get(1)?.toInt() }
        val start = left()
        assertTrue(texts().toString(), start != null && waitFor { (left() ?: start) < start })
        type(0, server.lastSmsCode("13800000304"))
        click("下一步")
        type(0, "new-pass-1")
        type(1, "new-pass-2")
        // The reset action (AuthActions kind 1) refuses differing passwords with its message.
        click("确认重置")
        assertTrue(texts().toString(), "两次密码不一致" in texts())
        type(1, "new-pass-1")
        click("确认重置")
        assertTrue(vm.errorMessage.value ?: "", waitFor("重置成功"))
        click("立即登录")
        waitFor("注册账号")
        type(0, "13800000304")
        type(1, "new-pass-1")
        agree()
        loginAndWait()
        assertEquals("13800000304", SessionManager.getCurrentUser()?.phone)
    }

    /**
     * A password login from a device the account has not used gets the new-device check; its SMS
     * method sends a code to the account's phone after the slider, and the code signs this device in.
     */
    @Test
    fun aNewDevicePassesTheCheckWithTheCodeSentToTheAccountsPhone() {
        newAccount("13800000305", "secret-pass")
        app.getSharedPreferences("youzi_bridge", Context.MODE_PRIVATE).edit().remove("device_id").commit()
        startAtLogin()
        val registerCode = server.lastSmsCode("13800000305")
        type(0, "13800000305")
        type(1, "secret-pass")
        agree()
        click("登录")
        assertTrue(texts().toString(), waitFor("安全验证"))
        click("获取验证码")
        dragTheSliderToTheGap()
        assertTrue(texts().toString(), waitFor { server.lastSmsCode("13800000305") != registerCode })
        val sent = server.lastSmsCode("13800000305")
        type(0, if (sent == "000000") "111111" else "000000")
        click("确认登录")
        assertTrue(texts().toString(), waitFor("验证码错误"))
        assertNull(SessionManager.getToken())
        type(0, sent)
        click("确认登录")
        assertTrue(texts().toString(), waitFor { SessionManager.getToken() != null })
        assertEquals("13800000305", SessionManager.getCurrentUser()?.phone)
        assertTrue(texts().toString(), waitFor { "安全验证" !in texts() })
    }
}
