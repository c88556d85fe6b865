package app.ui

import android.Manifest
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.TestAccounts
import app.cache.WalletHolder
import app.ui2.ActionCallback
import app.ui3.ChangePayPasswordPage
import app.ui3.MonthlyStatsScreen
import app.ui3.OpenPayPage
import app.ui3.RedPacketDetailPage
import app.ui3.TransferInChatPage
import app.ui3.WalletRechargePage
import app.ui3.WalletTransferPage
import app.ui3.WalletTxDetailPage
import app.ui3.WithdrawPage
import app.common.WalletTxSelection
import com.belleno.app.data.model.WalletTransaction
import app.ui3.cardExchangeScreen
import app.ui3.showPayPasswordSetupScreen
import app.ui3.showRealNameFormScreen
import com.belleno.app.data.model.User
import com.belleno.app.data.model.WalletAccount
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import server.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The wallet routes' screens (app.account.ui.AppNavGraph, block "wallet"), each composed as its route composes it.
 * Native graphics give this class a sandbox of its own: Compose's state of these screens stays out of
 * MainActivityTest's sandbox, whose compositions otherwise stop recomposing after them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WalletJobsTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = TestAccounts.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val routes = mutableListOf<String>()

    @Before
    fun setUp() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        WalletHolder.wallet = null
        WalletHolder.details = null
    }

    private var shown: org.robolectric.android.controller.ActivityController<ComponentActivity>? = null

    /** Shows the content in a new activity; the one shown before is destroyed, so one window stays. */
    private fun show(content: @Composable () -> Unit) {
        shown?.pause()?.stop()?.destroy()
        shown = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { it.get().setContent(content = content) }
        run(400)
    }

    @org.junit.After
    fun tearDown() {
        shown?.pause()?.stop()?.destroy()
        run(100)
    }

    private fun run(ms: Long) {
        for (i in 0 until ms / 16) {
            Thread.sleep(16)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    /** The semantics nodes of each Compose window, the activity's first, then its dialogs. */
    private fun windows(): List<List<SemanticsNode>> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = ReflectionHelpers.callInstanceMethod<List<View>>(
            ReflectionHelpers.callStaticMethod<Any>(global, "getInstance"), "getWindowViews")
        val out = ArrayList<List<SemanticsNode>>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += view.semanticsOwner.getAllSemanticsNodes(true, true)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        views.filter { it.isAttachedToWindow }.forEach { walk(it) }
        return out
    }

    private fun nodes(): List<SemanticsNode> = windows().flatten()

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(text: String) {
        var waited = 0
        while (text !in texts() && waited < 5000) { run(160); waited += 160 }
    }

    private fun click(text: String) {
        val node = nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!()
        run(400)
    }

    /** Types into the text fields of the top window that has any, in their order. */
    private fun type(vararg values: String) {
        val fields = windows().map { w -> w.filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .last { it.isNotEmpty() }
        values.forEachIndexed { i, v -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(v)) }
        run(300)
    }

    @Test
    fun theWalletShowsTheBalanceOnlyOnceTheAccountIsVerified() {
        WalletHolder.wallet = WalletAccount(balance = 12.5, isVerified = false)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        assertTrue(texts().toString(), "我的零钱" in texts())
        assertTrue("**.**" in texts())
        assertFalse("12.50" in texts())

        WalletHolder.wallet = WalletAccount(balance = 12.5, isVerified = true)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        assertTrue(texts().toString(), "12.50" in texts())
    }

    @Test
    fun thePayPasswordIsSetWhenBothEntriesMatch() {
        var done = false
        show { showPayPasswordSetupScreen(onBack = {}, onDone = { done = true }) }
        type("123456", "654321")
        click("确认设置")
        assertTrue("两次输入的密码不一致" in texts())

        type("123456", "123456")
        click("确认设置")
        waitFor("支付密码已设置")
        click("完成")
        assertTrue(done)
    }

    @Test
    fun theRealNameFormChecksTheIdAndCannotPassTheFaceCheck() {
        var submitted = false
        show { showRealNameFormScreen(onBack = {}, onSubmit = { submitted = true }) }
        type("张三", "11010519491231002")
        click("下一步")
        assertTrue("请输入正确的证件号码" in texts())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        type("张三", "11010519491231002X")
        click("下一步")
        assertFalse("请输入正确的证件号码" in texts())
        // The liveness check can't be passed here: the pay-password step never opens.
        assertFalse("设置支付密码" in texts())
        assertFalse(submitted)
    }

    @Test
    fun thePayPasswordEntryLeadsToSetupUntilAPasswordExists() {
        val state = mutableStateOf<Any?>(null)
        ActionCallback({ routes += it as String }, state, 9)()
        state.value = WalletAccount(hasPayPassword = false)
        ActionCallback({ routes += it as String }, state, 9)()
        state.value = WalletAccount(hasPayPassword = true)
        ActionCallback({ routes += it as String }, state, 9)()
        assertEquals(listOf("setPayPassword", "setPayPassword", "changePayPassword"), routes)
    }

    @Test
    fun thePaymentCodeCarriesTheSignedInUser() {
        show { paymentCodeScreen(onBack = {}) }
        assertTrue("未登录" in texts())

        SessionManager.saveUser(User(id = 42, nickname = "小明"))
        show { paymentCodeScreen(onBack = {}) }
        assertTrue("我的收款码" in texts())
        assertTrue("小明" in texts())
    }

    @Test
    fun aRechargeCardIsRedeemed() {
        show { cardExchangeScreen(onBack = {}) }
        type("CARD-2024-0001")
        click("立即兑换")
        waitFor("兑换成功")
        assertTrue("兑换成功" in texts())
    }

    @Test
    fun aWithdrawalGoesOnlyWithTheSixDigitPayPassword() {
        show { WithdrawPage(onBack = {}) }
        type("12", "招商银行", "6225880112345678", "张三")
        click("提现")
        assertTrue("确认提现" in texts())
        type("12345")
        assertFalse(nodes().any { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "确认支付" } &&
                n.config.getOrNull(SemanticsProperties.Disabled) == null
        })
        type("123456")
        click("确认支付")
        waitFor("¥12.00 提现申请已提交，预计1-3个工作日到账")
        assertFalse("确认提现" in texts())
    }

    private fun enabled(text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    @Test
    fun theWalletsQuickActionsPassTheRealNameGateOnlyOnceVerified() {
        WalletHolder.wallet = WalletAccount(isVerified = false)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        click("转账")
        click("收款码")
        WalletHolder.wallet = WalletAccount(isVerified = true)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        click("转账")
        click("充值")
        assertEquals(listOf("realNameVerify", "paymentQR", "walletTransfer", "walletRecharge"), routes)
    }

    @Test
    fun theMonthlyStatisticsShowTheEmptyStateForAMonthWithoutData() {
        show { MonthlyStatsScreen(onBack = {}) }
        waitFor("暂无统计数据")
        assertTrue(texts().toString(), "暂无统计数据" in texts())
    }

    @Test
    fun anOfflineRechargeIsSubmitted() {
        show { WalletRechargePage(onBack = {}) }
        assertFalse(enabled("提交充值申请"))
        type("100")
        click("提交充值申请")
        waitFor("充值申请已提交，请前往附近营业厅完成充值")
        assertTrue(texts().toString(), "充值申请已提交，请前往附近营业厅完成充值" in texts())
    }

    @Test
    fun aTransferGoesWithThePayPasswordOnceTheChecksPass() {
        WalletHolder.wallet = WalletAccount(balance = 50.0, isVerified = true, hasPayPassword = true)
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "12.5")
        click("转账")
        assertTrue(texts().toString(), "确认转账" in texts())
        type("123456")
        click("确认支付")
        waitFor("转账成功")
        assertFalse("确认转账" in texts())
    }

    @Test
    fun theTransferAmountMustBePositiveAndAtMostTwentyThousand() {
        WalletHolder.wallet = WalletAccount(isVerified = true, hasPayPassword = true)
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "0")
        click("转账")
        assertTrue(texts().toString(), "请输入有效金额" in texts())
        type("42", "20000.01")
        click("转账")
        assertTrue(texts().toString(), "单次转账不超过 ¥20,000" in texts())
        type("42", "20000")
        click("转账")
        assertTrue(texts().toString(), "确认转账" in texts())
        assertFalse("单次转账不超过 ¥20,000" in texts())
    }

    @Test
    fun aTransferAsksForTheRealNameThenThePayPasswordBeforePaying() {
        WalletHolder.wallet = WalletAccount(isVerified = false, hasPayPassword = false)
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "10")
        click("转账")
        assertFalse("确认转账" in texts())
        click("去认证")
        WalletHolder.wallet = WalletAccount(isVerified = true, hasPayPassword = false)
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "10")
        click("转账")
        assertFalse("确认转账" in texts())
        click("去设置")
        assertEquals(listOf("realNameVerify", "setPayPassword"), routes)
    }

    @Test
    fun aTransferWaitsUntilTheWalletIsLoaded() {
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "10")
        click("转账")
        assertTrue(texts().toString(), "钱包信息加载中，请稍候" in texts())
        assertFalse("确认转账" in texts())
    }

    @Test
    fun aTransactionRowOpensItsDetail() {
        WalletTxSelection.transaction = WalletTransaction(7, "transfer_in", 5.0, remark = "午饭", counterparty = "小红")
        show { WalletTxDetailPage(7, onBack = {}) }
        assertTrue(texts().toString(), "+¥5.00" in texts() && "午饭" in texts() && "小红" in texts())
        show { WalletTxDetailPage(8, onBack = {}) }
        assertTrue("未找到该交易" in texts())
    }

    @Test
    fun thePayPasswordChangeChecksTheCurrentOneAndTheNewEntries() {
        var done = false
        show { ChangePayPasswordPage(onBack = {}, onDone = { done = true }) }
        type("123456")
        click("下一步")
        waitFor("请输入新的 6 位支付密码")
        type("123456")
        click("下一步")
        assertTrue(texts().toString(), "新密码不能与原密码相同" in texts())
        type("654321")
        click("下一步")
        type("111111")
        click("下一步")
        assertTrue("两次密码不一致" in texts())
        assertTrue("请输入新的 6 位支付密码" in texts())
        type("654321")
        click("下一步")
        type("654321")
        click("下一步")
        waitFor("支付密码已修改")
        click("完成")
        assertTrue(done)
    }

    @Test
    fun aTransferInAChatWithoutAResultFromTheServerShowsTheFailure() {
        WalletHolder.wallet = WalletAccount(isVerified = true, hasPayPassword = true)
        show { TransferInChatPage(42, "小红", onBack = {}, onNavigate = { routes += it }) }
        assertTrue(texts().toString(), "收款人：小红" in texts())
        type("8")
        click("转账")
        type("123456")
        click("确认支付")
        waitFor("转账失败")
        assertTrue(texts().toString(), "转账失败" in texts())
        assertFalse("转账成功" in texts())
    }

    @Test
    fun aRedPacketWithoutDataFromTheServerShowsAsGone() {
        show { RedPacketDetailPage(5, onBack = {}) }
        waitFor("红包不存在或已过期")
        assertTrue(texts().toString(), "红包不存在或已过期" in texts())
    }

    @Test
    fun anOpenPayOrderWithoutDataFromTheServerIsNotOffered() {
        show { OpenPayPage("OP-1", onBack = {}) }
        waitFor("订单不存在")
        assertTrue(texts().toString(), "订单不存在" in texts())
        assertEquals(1, texts().count { it == "确认付款" })
    }
}
