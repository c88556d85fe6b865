/*
 * Exercises the address and coupon actions against a local backend server started once per class,
 * whose base URL is published through a system property that the clients read. Each test signs up
 * its own phone number through signIn, which points SessionManager and ApiBridgeInterceptor at the
 * Robolectric application before registering. save and load then drive SaveAddressAction and
 * LoadAddressesAction with Compose mutable state holders, and read the outcome back from those
 * holders. Toasts shown by the actions are read through ShadowToast. Coupons are seeded straight
 * into the server before they are loaded.
 */
package app.address

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.SigningInterceptor
import app.api.TestAccounts
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopCoupon
import com.belleno.app.data.model.ShopUserCoupon
import com.google.gson.JsonParser
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** Shop jobs of app.address against the backend replacement: delivery addresses, coupons. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = TestAccounts.startServer()
            // The property is set only after the server is running, and stopServer clears it
            // again, so later test classes do not inherit a URL for a stopped server.
            System.setProperty("belleno.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("belleno.server")
        }
    }

    /**
     * Sets up the session objects before registering the phone with a fixed password. Each test
     * passes a distinct number, so accounts on the class-wide server do not collide.
     */
    private fun signIn(phone: String): Context {
        val context: Context = RuntimeEnvironment.getApplication()
        SessionManager.appContext = context
        SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(context, "1.0")
        ApiBridgeInterceptor.appContext = context
        TestAccounts.register(server, phone, "secret-pass")
        return context
    }

    /**
     * Runs SaveAddressAction once, with every field in its own mutable state and province, city
     * and district fixed, and reports whether its success callback fired. A null address adds a
     * new entry and a non-null one edits it, as the toasts checked by the tests show.
     */
    private fun save(context: Context, address: ShopAddress?, name: String, phone: String, detail: String, isDefault: Boolean): Boolean {
        var saved = false
        val saving = mutableStateOf(false)
        runBlocking {
            SaveAddressAction(address, mutableStateOf(name), mutableStateOf(phone), mutableStateOf("浙江省"),
                mutableStateOf("杭州市"), mutableStateOf("西湖区"), mutableStateOf(detail), mutableStateOf(isDefault),
                saving, context) { saved = true }()
        }
        // The saving flag must be back to false once the action returns, whether it saved or was
        // refused.
        assertFalse(saving.value)
        return saved
    }

    /**
     * Loads into fresh state holders. A non-null error or a loading flag left set fails the
     * calling test, so callers only ever get a list from a clean load.
     */
    private fun load(): List<ShopAddress> {
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val items = mutableStateOf<List<ShopAddress>>(emptyList())
        runBlocking { LoadAddressesAction(loading, error, items)() }
        assertNull(error.value)
        assertFalse(loading.value)
        return items.value
    }

    @Test
    fun addEditAndDefaultAddresses() {
        val context = signIn("13800000731")
        // A null address is an add, so the toast checked next is the add message rather than the
        // saved-changes message seen after the edit below.
        assertTrue(save(context, null, "张三", "13800000731", "文三路 1 号", false))
        assertEquals("已添加", ShadowToast.getTextOfLatestToast())
        assertTrue(save(context, null, "李四", "13900000732", "文二路 2 号", true))

        val both = load()
        // The server returns the two addresses in the order they were added.
        assertEquals(listOf("张三", "李四"), both.map { it.name })
        // The later address asked to be the default, so the first one no longer is.
        assertEquals(listOf(false, true), both.map { it.isDefault })

        // Passing both[0] edits that record in place: only the detail changes, and the reload
        // finds it again by the same id.
        assertTrue(save(context, both[0], "张三", "13800000731", "文三路 9 号", false))
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        assertEquals("文三路 9 号", load().first { it.id == both[0].id }.detail)
    }

    @Test
    fun aRejectedAddressShowsTheServerMessageAndStaysOpen() {
        val context = signIn("13800000733")
        // The five-digit phone is refused by the server, so the callback never fires and the toast
        // carries the server's refusal text.
        assertFalse(save(context, null, "王五", "12345", "文一路 3 号", false))
        assertEquals("请填写完整的收货人、手机号和详细地址", ShadowToast.getTextOfLatestToast())
        // A refused save stores nothing.
        assertTrue(load().isEmpty())
    }

    @Test
    fun claimACouponAndSeeItAmongMyCoupons() = runBlocking {
        signIn("13800000734")
        // A fixed-amount coupon limited to one claim per user, so the fresh account starts with a
        // received count of zero.
        server.seed("coupon", JsonParser.parseString("""{"name":"满100减10","type":"fixed","amount":10,"threshold":100,"scope":"all","perUserLimit":1}""").asJsonObject)
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val source = mutableStateOf("available")
        val available = mutableStateOf<List<ShopCoupon>>(emptyList())
        val mine = mutableStateOf<List<ShopUserCoupon>>(emptyList())
        val action = LoadCouponsAction(loading, error, source, available, mine)

        // With source set to available, loadCoupons fills the available list. After source
        // switches to unused, the same action fills mine instead.
        action.loadCoupons()
        val coupon = available.value.single { it.name == "满100减10" }
        assertEquals(0, coupon.myReceivedCount)
        // The claim goes straight through the API rather than through the action, so only the
        // second load shows it among the user's coupons.
        assertTrue(SessionManager.getAuthApi().claimShopCoupon(coupon.id).success)

        source.value = "unused"
        action.loadCoupons()
        assertNull(error.value)
        // Exactly one user coupon, pointing back to the claimed coupon's id.
        assertEquals(listOf(coupon.id), mine.value.map { it.couponId })
        assertFalse(loading.value)
    }
}
