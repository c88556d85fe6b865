/*
 * Exercises three account tasks under Robolectric against the test backend: unblocking a user, a
 * manual cloud backup, and adding to the cart or buying. The class rule starts one server for the
 * whole class. setUp points SessionManager and the bridge interceptor at the Robolectric
 * application before each test, and signUp registers a fresh user and leaves the session signed in
 * as them. Each test hands Compose state holders to a task, then checks those states, the latest
 * toast or the server's answer.
 */
package app.ui3

import app.api.TestAccounts
import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.SigningInterceptor
import com.belleno.app.data.model.BlockListEntry
import com.belleno.app.data.model.RegisterRequest
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.ShopSku
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Blacklist, cloud backup and cart tasks of the app against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountTasksTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // SessionManager's context, prefs and signing interceptor are static, so they are set
        // again before every test.
        SessionManager.appContext = app
        SessionManager.prefs = app.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(app, "1.0")
        ApiBridgeInterceptor.appContext = app
    }

    /** Registers through the slider captcha and SMS code, signs in, and returns the user's id. */
    private fun signUp(phone: String): Int = runBlocking {
        val api = SessionManager.getAuthApi()
        val puzzle = api.getSliderCaptcha().data!!
        val offset = server.captchaOffset(puzzle.captchaId)
        // Integer division builds the drag trail: an offset of 90 gives the points (30, 0), (45,
        // 1) and (90, 2).
        val trail = listOf(listOf(offset / 3, 0), listOf(offset / 2, 1), listOf(offset, 2))
        // The ticket returned here is what sendRegisterCode requires.
        val ticket = api.verifySliderCaptcha(mapOf("captchaId" to puzzle.captchaId, "offsetX" to offset, "trail" to trail)).data!!
        api.sendRegisterCode(mapOf("phone" to phone, "captchaTicket" to ticket.captchaTicket))
        // The SMS code comes from the server itself, since no message is actually delivered.
        val auth = api.register(RegisterRequest(phone, "secret-pass", "User $phone", phone, server.lastSmsCode(phone))).data!!
        // The tokens are saved first so that getProfile, whose id is the result of runBlocking,
        // runs signed in.
        SessionManager.saveToken(auth.token)
        SessionManager.saveRefreshToken(auth.refreshToken)
        api.getProfile().data!!.id
    }

    @Test
    fun unblockingDropsTheUserFromTheBlacklistHereAndOnTheServer() = runBlocking {
        val other = signUp("13800000201")
        // The second sign-up leaves the session as 13800000202, so that user blocks the first.
        signUp("13800000202")
        val api = SessionManager.getAuthApi()
        api.blockFriend(other)
        val entries = api.getBlocklist().data!!
        assertEquals(listOf(other), entries.map { it.id })

        // The state starts as the server's list, which lets the assertion show that the task
        // removed the entry from it.
        val blockList = mutableStateOf<List<BlockListEntry>>(entries)
        val message = mutableStateOf("")
        unblockUser(entries[0], app, blockList, message)
        assertEquals(emptyList<BlockListEntry>(), blockList.value)
        assertEquals("已解除屏蔽", message.value)
        assertEquals(emptyList<BlockListEntry>(), api.getBlocklist().data!!)
    }

    // The /v1 bridge (k3.ApiBridgeInterceptor) routes neither /api/sync/* nor /api/shop/cart upstream: it answers
    // them itself with an empty success, so these two tasks are checked on the app's side.
    @Test
    fun aManualBackupEndsTheSpinnerAndRefreshesTheList() = runBlocking {
        signUp("13800000203")
        val tick = mutableStateOf(0)
        val backingUp = mutableStateOf(true)
        runCloudBackupTask("full", tick, backingUp)
        assertFalse(backingUp.value)
        assertEquals(1, tick.value)
    }

    @Test
    fun addingToTheCartClearsTheSelectionAndBuyingGoesOnToCheckout() = runBlocking {
        signUp("13800000204")
        val seeded = server.seed("product", com.google.gson.JsonParser.parseString("""{"name":"Tea cup","price":12.5,"stock":9}""").asJsonObject)
        val product = mutableStateOf<ShopProduct?>(ShopProduct(id = seeded.get("id").asInt, name = "Tea cup"))
        // A non-null selection lets the test see the task clear it.
        val selection = mutableStateOf<Any?>("picked")
        val loading = mutableStateOf(true)
        // This counts calls to the checkout callback.
        var checkout = 0

        // invoke receives the runBlocking scope, so the routine runs inside it.
        AddToCartRoutine(2, ShopSku(key = "red"), "cart", { checkout++ }, app, product, selection, loading).invoke(this)
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast())
        assertNull(selection.value)
        assertFalse(loading.value)
        // Only "buy" goes on to checkout, so the counter reaches 1 here.
        AddToCartRoutine(1, null, "buy", { checkout++ }, app, product, selection, loading).invoke(this)
        assertEquals(1, checkout)

        // Without a product the request is not sent; the failure is shown and loading still ends.
        product.value = null
        // The states are reset so the assertions can tell what the failed path changes.
        selection.value = "picked"
        loading.value = true
        AddToCartRoutine(1, null, "buy", { checkout++ }, app, product, selection, loading).invoke(this)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("操作失败"))
        assertEquals("picked", selection.value)
        assertFalse(loading.value)
        // Still 1, because the failed buy never calls checkout.
        assertEquals(1, checkout)
    }
}
