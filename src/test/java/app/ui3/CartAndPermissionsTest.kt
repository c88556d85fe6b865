package app.ui3

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.api.TestAccounts
import app.closeWindows
import app.nodes
import app.run
import app.show
import app.ui.TextFunctions
import app.waitFor
import com.belleno.app.data.model.ShopCartItem
import com.belleno.app.data.model.ShopOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The shop cart's quantity change and removal and the friend permission page's switches (the page); the order list's reload after a confirmed receipt and a wallet payment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class CartAndPermissionsTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Before
    fun setUp() = TestAccounts.useApp(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = closeWindows()

    // The cart page's "−" and "+" (CartItemAction 0 and 1): "−" never takes an item below one, so at one it
    // launches nothing; "+" (IncrementCartQuantity) reloads the cart through launchSelect once the update
    // is answered: the list becomes the server's cart (the item now twice) and the loading flag drops.
    /** A product of the server put in the cart through the app's API. */
    private fun cartItem(): ShopCartItem = runBlocking {
        val p = backend.server.seed("product", com.google.gson.JsonParser.parseString("""{"name":"陶瓷杯","price":20,"stock":9}""").asJsonObject)
        app.api.SessionManager.getAuthApi().addToCart(mapOf("productId" to p["id"].asInt, "quantity" to 1)).data!!
    }

    /** An unpaid order of one cart item, placed through the app's API. */
    private fun unpaidOrder(): ShopOrder = runBlocking {
        val api = app.api.SessionManager.getAuthApi()
        cartItem()
        val address = api.createShopAddress(mapOf("name" to "张三", "phone" to "13800000731", "detail" to "文三路 1 号")).data!!.id
        api.getShopOrder(api.checkoutEnterpriseCart("n" + System.nanoTime(), "0", mapOf("addressId" to address)).data!!.orderIds.single()).data!!
    }

    @Test
    fun aQuantityChangeReloadsTheCart() {
        TestAccounts.register(backend.server, "13800009131", "pass-9131")
        val item = cartItem()
        val cart = mutableStateOf<List<*>>(listOf(item))
        val loading = mutableStateOf(true)
        runBlocking { CartItemAction(this, item, cart, loading, 0).invoke() }
        assertEquals(listOf(item), cart.value)
        assertTrue(loading.value)
        runBlocking { CartItemAction(this, item, cart, loading, 1).invoke() }
        assertEquals(listOf(2), cart.value.map { (it as ShopCartItem).quantity })
        assertFalse(loading.value)
    }

    // The cart's remove (CartItemRemover, launched by CartItemAction's mode 2 as by the cart page's 删除) deletes
    // the item, then reloads the cart through launchSelect: the list becomes the server's cart (now empty)
    // and the loading flag drops.
    @Test
    fun aRemovedItemReloadsTheCart() {
        TestAccounts.register(backend.server, "13800009135", "pass-9135")
        val item = cartItem()
        val cart = mutableStateOf<List<*>>(listOf(item))
        val loading = mutableStateOf(true)
        runBlocking { CartItemAction(this, item, cart, loading, 2).invoke() }
        assertEquals(emptyList<Any>(), cart.value)
        assertFalse(loading.value)
    }

    // The friend permission page (TextFunctions.FriendPermissionsContent): the blacklist row's
    // switch (FriendPageLambda 16, FriendPermissionToggle kind 10) flips the blacklist flag alone (its six rows share one state).
    @Test
    fun theBlacklistSwitchFlipsOnlyItsOwnFlag() {
        TestAccounts.register(backend.server, "13800009132", "pass-9132")
        show { TextFunctions.FriendPermissionsContent(1, 0, {}, currentComposer, "Gus") }
        fun switches() = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertTrue(waitFor { switches().size == 6 })
        val before = switches().map { it.config[SemanticsProperties.ToggleableState] }
        assertEquals(ToggleableState.Off, before[5])
        switches()[5].config[SemanticsActions.OnClick].action!!()
        run(300)
        assertEquals(before.take(5) + ToggleableState.On, switches().map { it.config[SemanticsProperties.ToggleableState] })
    }

    // An order's receipt confirmed from the order list (ConfirmReceiptTask) reloads the selected tab
    // through selectAndLoad: the list becomes the server's (no order left to receive) and the loading flag drops.
    @Test
    fun aReceiptConfirmedFromTheOrderListReloadsTheSelectedTab() {
        TestAccounts.register(backend.server, "13800009133", "pass-9133")
        runBlocking { app.api.SessionManager.getAuthApi().setPayPassword("n" + System.nanoTime(), "0", mapOf("payPassword" to "123456")) }
        backend.server.seed("balance", com.google.gson.JsonParser.parseString("""{"userId":${backend.server.userIdFor(app.api.SessionManager.getToken()!!)},"amount":50}""").asJsonObject)
        val order = unpaidOrder()
        runBlocking { app.api.SessionManager.getAuthApi().payShopOrder(order.id, "n" + System.nanoTime(), "0", mapOf("payPassword" to "123456")) }
        backend.server.shipShopOrder(order.id.toLong())
        val orders = mutableStateOf<Any?>(listOf(order))
        val loading = mutableStateOf<Any?>(false)
        runBlocking { ConfirmReceiptTask(order, RuntimeEnvironment.getApplication(), this, orders, listOf("待收货" to "shipped"), mutableIntStateOf(0) as S0.b0_2, loading).run() }
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), orders.value)
        assertEquals(false, loading.value)
    }

    // An unpaid order paid from the order list's 钱包支付 (WalletPaymentTask), which sends no pay password:
    // the server still checks the balance, the refusal is toasted and the tab is not reloaded.
    @Test
    fun anOrderPaidFromTheWalletIsRefusedWhenTheBalanceIsShort() {
        TestAccounts.register(backend.server, "13800009134", "pass-9134")
        runBlocking { app.api.SessionManager.getAuthApi().setPayPassword("n" + System.nanoTime(), "0", mapOf("payPassword" to "123456")) }
        val order = unpaidOrder()
        val orders = mutableStateOf<Any?>(listOf(order))
        val loading = mutableStateOf(false)
        runBlocking { WalletPaymentTask(order, RuntimeEnvironment.getApplication(), this, loading, orders, mutableIntStateOf(0), listOf("待付款" to "pending_payment")) }
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(order), orders.value)
        assertEquals("pending_payment", runBlocking { app.api.SessionManager.getAuthApi().getShopOrder(order.id).data!!.status })
    }
}
