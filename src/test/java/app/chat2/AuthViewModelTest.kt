/*
 * Drives AuthViewModel's password login and logout under Robolectric against a test server that
 * the whole class shares. A wrong password must leave the user logged out with an error, and the
 * right one must save a token and a user whose id matches the view model's. A logout with clearAll
 * must then drop the token. Each account is registered and the session is then cleared, so the
 * view model starts signed out.
 */
package app.chat2

import android.app.Application
import android.os.Looper
import app.api.SessionManager
import app.api.TestAccounts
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
import org.robolectric.Shadows.shadowOf

/** Logging in and out through AuthViewModel against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun register(phone: String, password: String) {
        TestAccounts.useApp(app)
        TestAccounts.register(server, phone, password)
        // Registering leaves a session behind, and clearing it is what makes the first isLoggedIn
        // check false.
        SessionManager.clearSession()
    }

    /** Lets the view model's coroutine finish: its network calls resume on the main looper. */
    private fun settle(vm: AuthViewModel) {
        // Polls for at most 10 s: the looper is idled and the thread sleeps 10 ms until loading
        // turns false. The do-while idles at least once even when loading is already false.
        val end = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } while (vm.loading.value && System.currentTimeMillis() < end)
    }

    @Test
    fun passwordLoginSavesTheSessionAndLogoutDropsIt() {
        register("13800000061", "right-pass")
        val vm = AuthViewModel(app)
        assertFalse(vm.isLoggedIn)

        vm.loginWithPassword("13800000061", "wrong-pass")
        settle(vm)
        assertFalse(vm.isLoggedIn)
        assertNotNull(vm.errorMessage.value)

        vm.loginWithPassword("13800000061", "right-pass")
        settle(vm)
        assertTrue(vm.errorMessage.value, vm.isLoggedIn)
        assertNull(vm.errorMessage.value)
        assertNotNull(SessionManager.getToken())
        assertEquals(SessionManager.getCurrentUser()!!.id, vm.currentUser.value!!.id)

        vm.logout(clearAll = true)
        assertFalse(vm.isLoggedIn)
        assertNull(SessionManager.getToken())
    }
}
