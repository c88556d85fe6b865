package app.account.ui

import androidx.compose.runtime.mutableStateOf
import app.api.TestAccounts
import app.closeWindows
import app.show
import app.texts
import androidx.compose.runtime.Composable
import app.ui3.RefundContent
import com.belleno.app.data.model.ShopOrderRefund
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.api.SessionManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * A refund's detail page (the shopping route's refund_detail) and its cancel and appeal, on a refund of a shipped
 * order that waits for the merchant; each action's reload (AppConstants.beginSubmit) takes the refund's new status.
 * The appeal is sent by its form's 提交 button (RefundContent), which the page shows for a rejected refund.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefundActionsTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Main)
    private val loading = mutableStateOf(true)

    @Before
    fun setUp() = TestAccounts.useApp(RuntimeEnvironment.getApplication())

    /** A new account's paid order, shipped by its merchant, for which a refund is asked: the refund as the server holds it. */
    private fun pendingRefund(): ShopOrderRefund = runBlocking {
        val token = TestAccounts.register(backend.server, "1381500" + TestAccounts.phoneSuffix(), "pass-refund")
        val api = SessionManager.getAuthApi()
        api.setPayPassword("n" + System.nanoTime(), "0", mapOf("payPassword" to "112233"))
        backend.server.seed("balance", JsonParser.parseString("""{"userId":${backend.server.userIdFor(token)},"amount":100}""").asJsonObject)
        val product = backend.server.seed("product", JsonParser.parseString("""{"name":"台灯","price":60,"stock":3}""").asJsonObject)
        api.addToCart(mapOf("productId" to product["id"].asInt, "quantity" to 1))
        val address = api.createShopAddress(mapOf("name" to "张三", "phone" to "13800000731", "detail" to "文三路 1 号")).data!!.id
        val order = api.checkoutEnterpriseCart("n" + System.nanoTime(), "0", mapOf("addressId" to address, "paymentMethod" to "wallet",
            "payPassword" to "112233")).data!!.orderIds.single()
        backend.server.shipShopOrder(order.toLong())
        api.applyShopRefund(mapOf("orderId" to order, "type" to "refund_only", "reason" to "少发了")).data!!
    }

    @After
    fun tearDown() = closeWindows()

    @Test
    fun theDetailLoadsItsRefundAndACancelToastsAndReloadsIt() {
        val id = pendingRefund().id
        show { RefundDetailPage(id) {} }
        assertTrue("${texts()}", app.waitFor("撤销申请"))
        app.click("撤销申请")
        assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "已撤销" && "撤销申请" !in texts() })
        assertEquals("cancelled", runBlocking { SessionManager.getAuthApi().getShopRefund(id).data!!.status })
    }

    @Test
    fun aCancelTheServerRefusesToastsItsFailure() {
        val id = pendingRefund().id
        show { RefundDetailPage(id) {} }
        assertTrue("${texts()}", app.waitFor("撤销申请"))
        // Cancelled meanwhile (on another device): the page still offers it, the server now refuses it.
        assertTrue(runBlocking { SessionManager.getAuthApi().cancelShopRefund(id).success })
        app.click("撤销申请")
        assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "撤销失败" })
        assertTrue("${texts()}", "撤销申请" in texts())
    }

    @Test
    fun theAppealFormsSubmitToastsClosesTheFormAndReloadsTheRefund() {
        val refund = mutableStateOf<ShopOrderRefund?>(pendingRefund())
        val text = mutableStateOf("商家未发货")
        val formOpen = mutableStateOf(true)
        val submit = RefundContent(refund.value!!.id, text, formOpen, refund, loading, scope, context, refund.value!!)
        @Suppress("UNCHECKED_CAST")
        show { (submit as @Composable () -> Unit)() }
        app.click("提交")
        assertTrue(app.waitFor { !formOpen.value && refund.value?.status == "arbitrating" && !loading.value })
        assertEquals("已提交仲裁", ShadowToast.getTextOfLatestToast())
    }
}
