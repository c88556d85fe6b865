package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.SigningInterceptor
import app.api.TestAccounts
import com.belleno.app.data.model.ShopMerchantApplication
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** Applying to become a merchant through app/ui3 against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("belleno.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("belleno.server")
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SessionManager.appContext = context
        SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(context, "1.0")
        ApiBridgeInterceptor.appContext = context
    }

    @Test
    fun anApplicationIsSubmittedOnceAndThenShownAsPending() = runBlocking {
        TestAccounts.register(server, "13800005001", "secret-pass")
        val submitted = mutableStateOf(false)
        val dialog = mutableStateOf(false)
        val loading = mutableStateOf(true)
        val apply = ShopApplySubmit(context, mutableStateOf("Lake Tea House"), mutableStateOf("Zhang"),
            mutableStateOf("13800005001"), mutableStateOf("food"), mutableStateOf("Green tea"), this,
            submitted, dialog, loading)
        apply()
        assertEquals("已提交", ShadowToast.getTextOfLatestToast())
        assertFalse(loading.value)

        val application = mutableStateOf<ShopMerchantApplication?>(null)
        val loadingApplication = mutableStateOf(true)
        MerchantApplicationSubmit(application, loadingApplication)
        assertEquals("Lake Tea House", application.value!!.shopName)
        assertEquals("pending", application.value!!.status)
        assertFalse(loadingApplication.value)

        // A second application while one is pending is refused with the server's reason.
        loading.value = true
        apply()
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("已提交过入驻申请"))
        assertFalse(loading.value)
    }
}
