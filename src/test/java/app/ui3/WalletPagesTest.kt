package app.ui3

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.TestAccounts
import app.api.SessionManager
import app.car.ui.RouteWindow
import app.cache.WalletHolder
import app.data.DataCache
import app.click
import app.closeWindows
import app.common.WalletTxSelection
import app.navController
import app.nodes
import app.show
import app.startMain
import app.texts
import app.type
import app.ui.WalletScreen
import app.waitFor
import com.belleno.app.data.model.TransferDetail
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletTransaction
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
import org.robolectric.annotation.GraphicsMode

/**
 * The wallet's pages that the NavHost's routes show (app.account.ui.AppNavGraph, block "pay"), each
 * composed as its route composes it. The wallet's /api calls get the bridge's empty success
 * (k3.ApiBridgeInterceptor): the tests check the app's own checks and what the pages do with that.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WalletPagesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val routes = mutableListOf<String>()

    @Before
    fun setUp() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        WalletHolder.wallet = null
        WalletHolder.details = null
    }

    @After
    fun tearDown() = closeWindows()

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
        closeWindows()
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
        // The remote config (loadWalletAddress) that the bridge answers empty gives no branch address.
        assertFalse(texts().toString(), texts().any { it.startsWith("营业厅地址") })
        assertFalse(enabled("提交充值申请"))
        type("100")
        click("提交充值申请")
        waitFor("充值申请已提交，请前往附近营业厅完成充值")
        assertTrue(texts().toString(), "充值申请已提交，请前往附近营业厅完成充值" in texts())
    }

    // From MainActivity's route: the pay password is typed on the payment sheet (the first commit's
    // PaymentSheetContent, which the biometric prompt needs the app's activity for).
    @Test
    fun aTransferGoesWithThePayPasswordOnceTheChecksPass() {
        WalletHolder.wallet = WalletAccount(balance = 50.0, isVerified = true, hasPayPassword = true)
        val window = RouteWindow()
        window.open("walletTransfer")
        window.type("收款人ID", "42")
        window.type("转账金额", "12.5")
        window.click("确认转账 ¥12.50")
        // Five digits send nothing; the sixth pays.
        "12345".forEach { window.click(it.toString(), 100) }
        assertTrue(window.texts().toString(), "确认转账" in window.texts() && "12.50" in window.texts())
        window.click("6")
        window.waitFor { "转账成功" in window.texts() }
        assertTrue(window.texts().toString(), "转账成功" in window.texts())
        assertFalse("确认转账" in window.texts())
    }

    @Test
    fun theTransferAmountMustBePositiveAndAtMostTwentyThousand() {
        WalletHolder.wallet = WalletAccount(isVerified = true, hasPayPassword = true)
        val window = RouteWindow()
        window.open("walletTransfer")
        window.type("收款人ID", "42")
        window.type("转账金额", "0")
        window.click("确认转账")
        assertTrue(window.texts().toString(), "请输入有效金额" in window.texts())
        window.type("转账金额", "20000.01")
        window.click("确认转账 ¥20000.01")
        assertTrue(window.texts().toString(), "单次转账不超过 ¥20,000" in window.texts())
        window.type("转账金额", "20000")
        window.click("确认转账 ¥20000.00")
        assertTrue(window.texts().toString(), "确认转账" in window.texts())
        assertFalse("单次转账不超过 ¥20,000" in window.texts())
    }

    @Test
    fun aTransferAsksForTheRealNameThenThePayPasswordBeforePaying() {
        WalletHolder.wallet = WalletAccount(isVerified = false, hasPayPassword = false)
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "10")
        click("确认转账 ¥10.00")
        assertFalse("确认转账" in texts())
        click("去认证")
        closeWindows()
        WalletHolder.wallet = WalletAccount(isVerified = true, hasPayPassword = false)
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "10")
        click("确认转账 ¥10.00")
        assertFalse("确认转账" in texts())
        click("去设置")
        assertEquals(listOf("realNameVerify", "setPayPassword"), routes)
    }

    @Test
    fun aTransferWaitsUntilTheWalletIsLoaded() {
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "10")
        click("确认转账 ¥10.00")
        assertTrue(texts().toString(), "钱包信息加载中，请稍候" in texts())
        assertFalse("确认转账" in texts())
    }

    @Test
    fun aTransactionRowOpensItsDetail() {
        WalletTxSelection.transaction = WalletTransaction(7, "transfer_in", 5.0, remark = "午饭", counterparty = "小红")
        show { WalletTxDetailPage(7, onBack = {}) }
        assertTrue(texts().toString(), "+¥5.00" in texts() && "午饭" in texts() && "小红" in texts())
        closeWindows()
        // Another id is looked up on the list's first page (WalletTransactionLoader), which the bridge answers empty.
        show { WalletTxDetailPage(8, onBack = {}) }
        waitFor("交易记录不存在")
        assertTrue(texts().toString(), "交易记录不存在" in texts())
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
        val window = RouteWindow()
        window.open("transferInChat/42/%E5%B0%8F%E7%BA%A2/bm9uZQ==")
        assertTrue(window.texts().toString(), "收款人：小红" in window.texts())
        window.type("转账金额", "8")
        window.click("转账")
        "123456".forEach { window.click(it.toString(), 100) }
        window.waitFor { "转账失败" in window.texts() }
        assertTrue(window.texts().toString(), "转账失败" in window.texts())
        assertFalse("转账成功" in window.texts())
    }

    @Test
    fun aRedPacketWithoutDataFromTheServerShowsAsGone() {
        show { RedPacketDetailPage(5, onBack = {}) }
        waitFor("红包不存在或已过期")
        assertTrue(texts().toString(), "红包不存在或已过期" in texts())
    }

    @Test
    fun aCachedTransferWithoutDataFromTheServerIsNoLongerOffered() {
        DataCache.transferDetails[9] = TransferDetail(9, 8.0, status = "pending", receiverId = SessionManager.getCurrentUser()?.id ?: 0)
        // The chat's transfer message opens transferDetail/{id}, the first commit's TransferDetailScreen.
        val nav = navController(startMain())
        waitFor(15000) { nav.currentDestination?.route.let { it == "auth" || it == "main" } }
        nav.navigate("transferDetail/9")
        waitFor("无法加载转账详情")
        assertTrue(texts().toString(), "转账详情" in texts() && "无法加载转账详情" in texts())
        assertFalse("收款" in texts())
    }

    @Test
    fun anOpenPayOrderWithoutDataFromTheServerIsNotOffered() {
        show { OpenPayPage("OP-1", onBack = {}) }
        waitFor("订单不存在")
        assertTrue(texts().toString(), "订单不存在" in texts())
        assertEquals(1, texts().count { it == "确认付款" })
    }

    // Route realNameStatus: RealNameStatusFetcher's load ends the spinner; the bridge's empty answer gives no status card.
    @Test
    fun theRealNameStatusPageStopsLoadingOnceTheServerAnswers() {
        show { showRealNameVerifyScreen(onBack = {}, onRescan = {}) }
        val spinning = { nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } }
        waitFor { !spinning() }
        assertFalse(spinning())
        assertTrue(texts().toString(), "实名认证" in texts() && "未认证" !in texts())
    }
}
