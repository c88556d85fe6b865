/*
 * Robolectric tests drive the wallet's Compose pages in two ways: `show` composes a page directly,
 * and `RouteWindow` opens it by route name. Both check the on-screen texts and the server state
 * that the pages leave behind. A class-wide server rule backs every test, and each test creates
 * its own accounts on it. Some tests fill `WalletHolder` by hand so that only the client-side
 * checks run with no server account. Others create real accounts and read balances through
 * `WalletAccounts.balance()` of whoever is signed in. Before each test `WalletHolder` is cleared,
 * and after each test all windows are closed.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.TestAccounts
import app.api.WalletAccounts
import app.api.SessionManager
import app.car.ui.RouteWindow
import app.cache.WalletHolder
import app.click
import app.closeWindows
import app.common.WalletTxSelection
import app.nodes
import app.show
import app.texts
import app.type
import app.ui.WalletScreen
import app.waitFor
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletTransaction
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
import org.robolectric.annotation.GraphicsMode

/**
 * The wallet's pages that the NavHost's routes show (app.account.ui.AppNavGraph, block "pay"), each
 * composed as its route composes it or opened through its route from MainActivity, against the
 * server's wallet (stubs/server WalletApi), whose accounts get their real name and pay password set
 * through the server's own paths (app.api.WalletAccounts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WalletPagesTest {
    companion object {
        /**
         * The rule is a class rule, so one server lives across every test in the class; accounts
         * and seeded rows from earlier tests stay on it.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    /**
     * Read on each access rather than stored, so a call after a `signIn()` goes out as the account
     * that is signed in at that moment.
     */
    private val api get() = SessionManager.getAuthApi()

    /**
     * Collects every route passed to `onNavigate`; JUnit makes a new instance per test, so each
     * test starts with an empty list and asserts the exact order.
     */
    private val routes = mutableListOf<String>()

    @Before
    fun setUp() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        // Clearing the cached wallet stops one test's hand-made `WalletAccount` from leaking into
        // the next; `aTransferWaitsUntilTheWalletIsLoaded` depends on it staying null.
        WalletHolder.wallet = null
        WalletHolder.details = null
    }

    @After
    fun tearDown() = closeWindows()

    /**
     * True when some node's text list holds exactly `text` and the node lacks the `Disabled`
     * property; a node whose text only contains `text` does not match.
     */
    private fun enabled(text: String) = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    @Test
    fun theWalletsQuickActionsPassTheRealNameGateOnlyOnceVerified() {
        // Unverified: 转账 must divert to `realNameVerify`, while 收款码 goes straight to `paymentQR`,
        // so only the transfer is gated.
        WalletHolder.wallet = WalletAccount(isVerified = false)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        click("转账")
        click("收款码")
        closeWindows()
        // Once verified, the same two-step pattern reaches the pages themselves; the expected list
        // is the four routes in click order.
        WalletHolder.wallet = WalletAccount(isVerified = true)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        click("转账")
        click("充值")
        assertEquals(listOf("realNameVerify", "paymentQR", "walletTransfer", "walletRecharge"), routes)
    }

    @Test
    fun theMonthlyStatisticsSumTheMonthsTransactions() {
        WalletAccounts.create(server, "小明", balance = 30.0)
        // The 30 from creation plus the 20 redeemed give 50 of income; the page shows it as a
        // single category at 100.0%.
        WalletAccounts.redeem(server, 20.0)
        val window = RouteWindow()
        window.open("financeStats")
        window.waitFor { "收入 ¥50.00" in window.texts() }
        assertTrue(window.texts().toString(), "收入 ¥50.00" in window.texts() && "¥50.00 · 100.0%" in window.texts())
        window.click("上个月")
        // The previous month has no transactions, so income drops to ¥0.00 and the category list
        // shows its empty text.
        window.waitFor { "收入 ¥0.00" in window.texts() }
        assertTrue(window.texts().toString(), "暂无分类数据" in window.texts())
    }

    @Test
    fun anOfflineRechargeIsSubmitted() {
        WalletAccounts.create(server, "小明")
        server.seed("config", com.google.gson.JsonObject().apply { addProperty("wallet_offline_branch_address", "人民路 1 号") })
        show { WalletRechargePage(onBack = {}) }
        // The branch address comes from the remote config (loadWalletAddress).
        waitFor("营业厅地址：人民路 1 号")
        // With no amount typed, the submit button carries `Disabled`.
        assertFalse(enabled("提交充值申请"))
        type("100")
        click("提交充值申请")
        waitFor("充值申请已提交，请前往附近营业厅完成充值")
        assertTrue(texts().toString(), "充值申请已提交，请前往附近营业厅完成充值" in texts())
        // Staff credit it once the money is in: the server keeps the request as pending.
        val rows = java.net.URL(server.baseUrl() + "/dev/table/offlineRecharge").readText()
        // The raw dev table is matched as text: the row must hold amount 100 and a pending state.
        assertTrue(rows, "\"amount\":100" in rows && "pending" in rows)
        // A pending request credits nothing, so the balance stays 0.
        assertEquals(0.0, WalletAccounts.balance(), 0.001)
    }

    // From MainActivity's route: the pay password is typed on the payment sheet
    // (PaymentSheetContent, which the biometric prompt needs the app's activity for).
    @Test
    fun aTransferGoesWithThePayPasswordOnceTheChecksPass() {
        // The recipient is created unverified and without a pay password; the sender only needs to
        // be able to pay.
        val friend = WalletAccounts.create(server, "小红", verified = false, payPassword = null)
        WalletAccounts.create(server, "小明", balance = 50.0)
        val window = RouteWindow()
        window.open("walletTransfer")
        window.type("收款人ID", friend.user.id.toString())
        window.waitFor { "收款人：小红" in window.texts() }
        window.type("转账金额", "12.5")
        window.click("确认转账 ¥12.50")
        // Five digits send nothing; the sixth pays.
        "12345".forEach { window.click(it.toString(), 100) }
        // After five digits the sheet is still open with its amount, so nothing was sent yet.
        assertTrue(window.texts().toString(), "确认转账" in window.texts() && "12.50" in window.texts())
        window.click("6")
        window.waitFor { "转账成功" in window.texts() }
        assertTrue(window.texts().toString(), "转账成功" in window.texts())
        assertFalse("确认转账" in window.texts())
        // 50 − 12.5 = 37.5 for the sender; after the friend signs in, their balance reads 12.5.
        assertEquals(37.5, WalletAccounts.balance(), 0.001)
        friend.signIn()
        assertEquals(12.5, WalletAccounts.balance(), 0.001)
    }

    @Test
    fun theTransferAmountMustBePositiveAndAtMostTwentyThousand() {
        // A verified wallet that has a pay password skips the real-name and password gates, so
        // only the amount checks are exercised, with no server account.
        WalletHolder.wallet = WalletAccount(isVerified = true, hasPayPassword = true)
        val window = RouteWindow()
        window.open("walletTransfer")
        window.type("收款人ID", "42")
        window.type("转账金额", "0")
        // With the amount 0 the button label carries no amount, and the tap shows the
        // invalid-amount message.
        window.click("确认转账")
        assertTrue(window.texts().toString(), "请输入有效金额" in window.texts())
        window.type("转账金额", "20000.01")
        window.click("确认转账 ¥20000.01")
        assertTrue(window.texts().toString(), "单次转账不超过 ¥20,000" in window.texts())
        // Exactly 20000 is allowed: the confirmation sheet opens and the limit message is gone.
        window.type("转账金额", "20000")
        window.click("确认转账 ¥20000.00")
        assertTrue(window.texts().toString(), "确认转账" in window.texts())
        assertFalse("单次转账不超过 ¥20,000" in window.texts())
    }

    @Test
    fun aTransferAsksForTheRealNameThenThePayPasswordBeforePaying() {
        // Each gate closes the flow before the sheet opens; the dialog's button supplies the
        // route, first `realNameVerify`, then `setPayPassword` once verified.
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
        // `WalletHolder.wallet` is still null from `setUp`, so the transfer is refused with the
        // loading message.
        show { WalletTransferPage(onBack = {}, onNavigate = { routes += it }) }
        type("42", "10")
        click("确认转账 ¥10.00")
        assertTrue(texts().toString(), "钱包信息加载中，请稍候" in texts())
        assertFalse("确认转账" in texts())
    }

    @Test
    fun aTransactionRowOpensItsDetail() {
        // When the selected transaction's id matches, its detail is shown from that cached object.
        WalletTxSelection.transaction = WalletTransaction(7, "transfer_in", 5.0, remark = "午饭", counterparty = "小红")
        show { WalletTxDetailPage(7, onBack = {}) }
        assertTrue(texts().toString(), "+¥5.00" in texts() && "午饭" in texts() && "小红" in texts())
        closeWindows()
        // Another id is looked up on the list's first page (WalletTransactionLoader).
        WalletAccounts.create(server, "小明", balance = 50.0)
        // The new account's first page holds one transaction, the 50 credited at creation, which
        // the detail labels 充值卡充值.
        val id = runBlocking { api.getWalletTransactions(1).data!!.list!!.single().id }
        show { WalletTxDetailPage(id, onBack = {}) }
        waitFor("充值卡充值")
        assertTrue(texts().toString(), "+¥50.00" in texts() && "¥50.00" in texts())
        closeWindows()
        // An id absent from the first page ends in the not-found text.
        show { WalletTxDetailPage(id + 1000, onBack = {}) }
        waitFor("交易记录不存在")
        assertTrue(texts().toString(), "交易记录不存在" in texts())
    }

    @Test
    fun thePayPasswordChangeChecksTheCurrentOneAndTheNewEntries() {
        WalletAccounts.create(server, "小明")
        var done = false
        show { ChangePayPasswordPage(onBack = {}, onDone = { done = true }) }
        // A wrong current password: the server refuses it and the page stays at its first step.
        type("111111")
        click("下一步")
        // The server counts failures; the page stays on the current-password step.
        waitFor("支付密码错误，还可以尝试4次")
        assertTrue(texts().toString(), "请输入当前支付密码" in texts())
        type("123456")
        click("下一步")
        waitFor("请输入新的 6 位支付密码")
        type("123456")
        click("下一步")
        // A new password equal to the current one is refused on the client.
        assertTrue(texts().toString(), "新密码不能与原密码相同" in texts())
        type("654321")
        click("下一步")
        type("111111")
        click("下一步")
        // A mismatched confirmation sends the flow back to entering the new password, so both
        // entries are typed again.
        assertTrue("两次密码不一致" in texts())
        assertTrue("请输入新的 6 位支付密码" in texts())
        type("654321")
        click("下一步")
        type("654321")
        click("下一步")
        waitFor("支付密码已修改")
        click("完成")
        assertTrue(done)
        // The server now accepts 654321, which proves the change reached it.
        assertTrue(runBlocking { api.verifyPayPassword(SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to "654321")).success })
    }

    /** 小明 (signed in, verified, pay password 123456, [balance]) and his friend 小红. */
    private fun friends(balance: Double = 0.0): Pair<app.api.WalletUser, app.api.WalletUser> {
        // The friend is created first and the signed-in user is saved last, so later calls go out
        // as the paying account.
        val friend = WalletAccounts.create(server, "小红", verified = false, payPassword = null)
        val me = WalletAccounts.create(server, "小明", balance = balance)
        WalletAccounts.befriend(friend, me)
        SessionManager.saveUser(me.user)
        return me to friend
    }

    @Test
    fun aTransferInAChatGoesToTheFriendAsAPendingTransfer() {
        val (_, friend) = friends(balance = 20.0)
        val window = RouteWindow()
        // The route carries the friend's id, an encoded name and an encoded avatar, laid out as
        // chat navigation builds it.
        window.open("transferInChat/${friend.user.id}/%E5%B0%8F%E7%BA%A2/bm9uZQ==")
        assertTrue(window.texts().toString(), "收款人：小红" in window.texts())
        window.type("转账金额", "8")
        window.type("添加转账说明", "午饭")
        window.click("转账")
        "123456".forEach { window.click(it.toString(), 100) }
        window.waitFor { "转账成功" in window.texts() }
        assertTrue(window.texts().toString(), "转账成功" in window.texts() && "¥8.00" in window.texts() && "午饭" in window.texts())
        // 20 − 8 = 12 for the sender; the friend's balance stays 0 because the transfer is
        // pending.
        assertEquals(12.0, WalletAccounts.balance(), 0.001)
        // The friend holds it as pending until accepted.
        friend.signIn()
        assertEquals(0.0, WalletAccounts.balance(), 0.001)
    }

    @Test
    fun aRedPacketsDetailShowsWhoGrabbedHowMuch() {
        val (me, friend) = friends(balance = 20.0)
        val id = runBlocking {
            // A normal packet of 3.0 split into 2 shares, sent privately to the friend with the
            // pay password.
            api.sendRedPacket(SessionManager.generateNonce(), SessionManager.currentTimestamp(), com.belleno.app.data.model.RedPacketSendRequest(
                "normal", 3.0, 2, "新年快乐", "private", friend.user.id.toString(), "123456")).data!!.redPacketId
        }
        friend.signIn()
        // One of the two equal shares: 3.0 / 2 = 1.5.
        assertEquals(1.5, runBlocking { api.grabRedPacket(SessionManager.generateNonce(), SessionManager.currentTimestamp(), id).data!!.amount }, 0.001)
        me.signIn()
        show { RedPacketDetailPage(id, onBack = {}) }
        waitFor("小明的红包")
        // The sender's detail shows one of two shares taken, the total of 3.00, and who took 1.50.
        assertTrue(texts().toString(), "新年快乐" in texts() && "已领取 1/2 个，共 ¥3.00" in texts() && "小红" in texts() && "¥1.50" in texts())
        closeWindows()
        show { RedPacketDetailPage(id + 1000, onBack = {}) }
        waitFor("红包不存在或已过期")
        assertTrue(texts().toString(), "红包不存在或已过期" in texts())
    }

    @Test
    fun theFriendAcceptsATransferFromItsDetail() {
        val (me, friend) = friends(balance = 20.0)
        val id = runBlocking {
            api.transferChat(SessionManager.generateNonce(), SessionManager.currentTimestamp(),
                mapOf("toUserId" to friend.user.id, "amount" to 8.0, "payPassword" to "123456")).data!!.transferId
        }
        friend.signIn()
        // The friend's wallet must be verified to receive: the server's verification, as the real-name page's would be.
        assertTrue(runBlocking { api.verifyRealName(com.belleno.app.data.model.RealNameVerifyRequest("李四", "11010519491231002X", "face", "f", "b", "h")).success })
        // The chat's transfer message opens transferDetail/{id}, TransferDetailScreen.
        val window = RouteWindow()
        window.open("transferDetail/$id")
        // Either the full or the masked sender name is accepted.
        window.waitFor { "小明转给你" in window.texts() || "*明转给你" in window.texts() }
        assertTrue(window.texts().toString(), "待收款" in window.texts())
        window.click("收款", 200)
        assertTrue(window.texts().toString(), "已收款" in window.texts())
        // The server records the transfer as completed; the friend then holds 8 and the sender 20
        // − 8 = 12.
        assertEquals("completed", runBlocking { api.getTransferDetail(id).data!!.status })
        assertEquals(8.0, WalletAccounts.balance(), 0.001)
        me.signIn()
        assertEquals(12.0, WalletAccounts.balance(), 0.001)
    }

    @Test
    fun anOpenPayOrderIsPaidFromTheBalance() {
        WalletAccounts.create(server, "小明", balance = 20.0)
        server.seed("openPayOrder", com.google.gson.JsonParser.parseString(
            """{"orderNo":"OP-1","amount":9.9,"subject":"会员月卡","appName":"柚子音乐","status":"pending"}""").asJsonObject)
        val window = RouteWindow()
        window.open("openPay/OP-1")
        window.waitFor { "会员月卡" in window.texts() }
        assertTrue(window.texts().toString(), "柚子音乐" in window.texts() && "¥9.90" in window.texts())
        window.click("确认付款")
        "123456".forEach { window.click(it.toString(), 100) }
        window.waitFor { "支付成功" in window.texts() }
        assertTrue(window.texts().toString(), "支付成功" in window.texts())
        // 20 − 9.9 = 10.1, and the order's status becomes paid.
        assertEquals(10.1, WalletAccounts.balance(), 0.001)
        assertEquals("paid", runBlocking { api.getOpenPayOrder("OP-1").data!!.status })
    }

    // Route realNameStatus: RealNameStatusFetcher's load ends the spinner and shows the server's review state.
    @Test
    fun theRealNameStatusPageShowsTheServersReviewState() {
        WalletAccounts.create(server, "小明")
        show { showRealNameVerifyScreen(onBack = {}, onRescan = {}) }
        // The spinner counts as showing while any node carries `ProgressBarRangeInfo`.
        val spinning = { nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } }
        waitFor { !spinning() }
        assertFalse(spinning())
        assertTrue(texts().toString(), "实名认证" in texts() && "认证已通过" in texts())
    }
}
