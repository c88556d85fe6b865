package app.account.ui

import androidx.compose.runtime.mutableStateOf
import app.api.TestAccounts
import app.closeWindows
import app.show
import app.texts
import androidx.compose.runtime.Composable
import app.ui3.RefundContent
import app.ui3.refundCancelTask
import com.belleno.app.data.model.ShopOrderRefund
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * A refund's detail page (the shopping route's refund_detail) and its cancel and appeal. The bridge answers
 * the shop paths (/api/shop/...) with an empty success: the actions succeed, and the reload (AppConstants.beginSubmit) finds no refund.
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
    private val refund = mutableStateOf<ShopOrderRefund?>(ShopOrderRefund(id = 5, orderId = 9, type = "refund_only", status = "rejected", reason = "少发了"))
    private val loading = mutableStateOf(true)

    @Before
    fun setUp() = TestAccounts.useApp(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = closeWindows()

    @Test
    fun theDetailLoadsItsRefundAndACancelToastsAndReloadsIt() {
        show { RefundDetailPage(5) {} }
        assertTrue("${texts()}", app.waitFor("退款不存在"))
        scope.launch { refundCancelTask(refund.value!!, context, scope, refund, 5, loading) }
        assertTrue(app.waitFor { refund.value == null && !loading.value })
        assertEquals("已撤销", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAppealFormsSubmitToastsClosesTheFormAndReloadsTheRefund() {
        val text = mutableStateOf("商家未发货")
        val formOpen = mutableStateOf(true)
        val submit = RefundContent(5, text, formOpen, refund, loading, scope, context, refund.value!!)
        @Suppress("UNCHECKED_CAST")
        show { (submit as @Composable () -> Unit)() }
        app.click("提交")
        assertTrue(app.waitFor { !formOpen.value && refund.value == null && !loading.value })
        assertEquals("已提交仲裁", ShadowToast.getTextOfLatestToast())
    }
}
