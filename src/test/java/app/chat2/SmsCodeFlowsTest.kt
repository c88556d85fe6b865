package app.chat2

import android.app.Application
import android.os.Looper
import app.api.SessionManager
import app.api.TestAccounts
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.RegisterPhoneCheck
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The SMS-code jobs of AuthViewModel (code login, password reset) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
class SmsCodeFlowsTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun settle(vm: AuthViewModel) {
        val end = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } while (vm.loading.value && System.currentTimeMillis() < end)
    }

    private fun wrong(code: String) = if (code == "000000") "111111" else "000000"

    private fun newAccount(phone: String, password: String) {
        TestAccounts.register(server, phone, password)
        SessionManager.clearSession()
        server.skipSmsWait(phone)
    }

    @Test
    fun smsLoginTakesTheSentCodeAndNotAnother() {
        newAccount("13800000201", "secret-pass")
        val vm = AuthViewModel(app)
        var sent = false
        runBlocking { vm.sendCodeWithCallbackSuspend("13800000201", TestAccounts.sliderTicket(server)) { ok, _ -> sent = ok } }
        assertTrue(vm.errorMessage.value, sent)
        val code = server.lastSmsCode("13800000201")

        vm.loginWithSms("13800000201", wrong(code), null)
        settle(vm)
        assertFalse(vm.isLoggedIn)
        assertNotNull(vm.errorMessage.value)

        vm.loginWithSms("13800000201", code, null)
        settle(vm)
        assertTrue(vm.errorMessage.value, vm.isLoggedIn)
    }

    @Test
    fun aCodeIsDeadAfterFiveWrongTries() {
        newAccount("13800000202", "secret-pass")
        val vm = AuthViewModel(app)
        runBlocking { vm.sendCodeWithCallbackSuspend("13800000202", TestAccounts.sliderTicket(server)) { _, _ -> } }
        val code = server.lastSmsCode("13800000202")
        repeat(5) { vm.loginWithSms("13800000202", wrong(code), null); settle(vm) }
        vm.loginWithSms("13800000202", code, null)
        settle(vm)
        assertFalse(vm.isLoggedIn)
    }

    @Test
    fun theRegisterCheckTellsAWrongCodeFromANewPhoneAndAKnownOne() {
        val vm = AuthViewModel(app)
        val results = ArrayList<RegisterPhoneCheck>()
        newAccount("13800000204", "secret-pass")
        runBlocking {
            for (phone in listOf("13800000205", "13800000204")) {
                val sent = SessionManager.getAuthApi().sendRegisterCode(mapOf("phone" to phone, "captchaTicket" to TestAccounts.sliderTicket(server)))
                assertTrue(sent.message, sent.success)
                val code = server.lastSmsCode(phone)
                PhoneCheckRequest(vm, phone, wrong(code)) { results.add(it) }.check()
                PhoneCheckRequest(vm, phone, code) { results.add(it) }.check()
            }
        }
        assertEquals(RegisterPhoneCheck.InvalidCode, results[0])
        assertEquals(RegisterPhoneCheck.NewUser, results[1])
        assertEquals(RegisterPhoneCheck.InvalidCode, results[2])
        assertTrue(results[3].toString(), results[3] is RegisterPhoneCheck.Exists)
    }

    @Test
    fun aResetPasswordTakesTheSentCodeAndTheNewPasswordLogsIn() {
        newAccount("13800000203", "old-pass")
        val vm = AuthViewModel(app)
        var sent = false
        var reset = 0
        runBlocking {
            vm.sendCodeSuspend("13800000203", TestAccounts.sliderTicket(server), { sent = true }, { })
            val code = server.lastSmsCode("13800000203")
            vm.resetPasswordSuspend("13800000203", wrong(code), "new-pass") { reset++ }
            assertEquals(0, reset)
            assertNotNull(vm.errorMessage.value)
            vm.resetPasswordSuspend("13800000203", " $code ", "new-pass") { reset++ }
        }
        assertTrue(sent)
        assertEquals(vm.errorMessage.value, 1, reset)

        vm.loginWithPassword("13800000203", "old-pass")
        settle(vm)
        assertFalse(vm.isLoggedIn)
        vm.loginWithPassword("13800000203", "new-pass")
        settle(vm)
        assertTrue(vm.errorMessage.value, vm.isLoggedIn)
    }
}
