package app.ui

import android.content.Context
import app.api.ContactLookup
import app.api.SessionManager
import app.api.TestAccounts
import app.chat2.AuthViewModel
import app.chat2.sendCodeWithCallbackSuspend
import app.click
import app.closeWindows
import app.show
import app.texts
import app.ui3.LoginScreens
import app.waitFor
import com.belleno.app.BellenoApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A password login from a device that the account has not used: the login screen shows the
 * new-device check (LoginChallengeScreen), the device already signed in approves its code, and the
 * new device is signed in with the tokens that the check hands out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi")
class NewDeviceLoginTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @After
    fun tearDown() = closeWindows()

    @Test
    fun aNewDeviceIsSignedInOnceTheFirstDeviceApproves() {
        val app = RuntimeEnvironment.getApplication()
        val firstDevice = TestAccounts.register(backend.server, "13800009401", "pass-9401")
        val userId = runBlocking { SessionManager.getAuthApi().getProfile().data!!.id }
        // This app now stands for another device: a new device id, no session.
        app.getSharedPreferences("youzi_bridge", Context.MODE_PRIVATE).edit().remove("device_id").commit()
        SessionManager.clearSession()

        val vm = AuthViewModel(app)
        show { LoginScreens.LoginScreen(vm) {} }
        vm.loginWithPassword("13800009401", "pass-9401")
        assertTrue(texts().toString(), waitFor("安全验证"))
        val challenge = vm.pendingChallenge.value
        assertNotNull(challenge)

        // The first device scans the code (its payload carries the approval token) and allows the login.
        val payload = ContactLookup.qrPayloads[challenge!!.challengeToken]!!
        SessionManager.saveToken(firstDevice)
        runBlocking { assertTrue(SessionManager.getAuthApi().approveScanLogin(payload.substringAfter("token=")).success) }
        SessionManager.clearSession()

        assertTrue(texts().toString(), waitFor(15000) { vm.isLoggedIn })
        assertEquals(userId, vm.currentUser.value!!.id)
        assertTrue(SessionManager.getToken() != firstDevice)
    }

    /** A code login from a new device gets the same check (CodeLoginTask's loginChallenge); 取消 drops it. */
    @Test
    fun aCodeLoginFromANewDeviceShowsTheCheckAndCancelLeavesIt() {
        val app = RuntimeEnvironment.getApplication()
        TestAccounts.register(backend.server, "13800009402", "pass-9402")
        app.getSharedPreferences("youzi_bridge", Context.MODE_PRIVATE).edit().remove("device_id").commit()
        SessionManager.clearSession()
        backend.server.skipSmsWait("13800009402")
        val vm = AuthViewModel(app)
        runBlocking { vm.sendCodeWithCallbackSuspend("13800009402", TestAccounts.sliderTicket(backend.server)) { _, _ -> } }
        show { LoginScreens.LoginScreen(vm) {} }
        vm.loginWithCode("13800009402", backend.server.lastSmsCode("13800009402"))
        assertTrue(texts().toString(), waitFor("安全验证"))
        assertNotNull(vm.loginChallenge.value)

        click("取消")
        assertTrue(texts().toString(), waitFor { "安全验证" !in texts() })
        assertNull(vm.loginChallenge.value)
        assertFalse(vm.isLoggedIn)
    }
}
