/*
 * Exercises the wallet screens under Robolectric, either composing a screen directly with show or
 * opening its route in a RouteWindow, against one backend server held by a class rule. Tests that
 * need server state first create a wallet account on that backend, and tests that only render set
 * WalletHolder.wallet instead. setUp clears WalletHolder's wallet and details before every test,
 * so a cached wallet cannot carry over from an earlier one. Navigation that a screen or
 * ActionCallback hands on is collected in routes, so a test can check which route a tap chose.
 */
package app.ui

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.mutableStateOf
import app.click
import app.nodes
import app.show
import app.texts
import app.type
import app.waitFor
import app.api.SessionManager
import app.api.TestAccounts
import app.api.WalletAccounts
import app.car.ui.RouteWindow
import app.cache.WalletHolder
import app.ui2.ActionCallback
import app.ui3.cardExchangeScreen
import app.ui3.showPayPasswordSetupScreen
import app.ui3.showRealNameFormScreen
import com.belleno.app.data.model.User
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletTransaction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
        /**
         * A JUnit class rule wraps every test of the class, and server reads the rule's server
         * afresh on each use.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test.
     */
    private val routes = mutableListOf<String>()

    @Before
    fun setUp() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        // Both cached values are cleared so WalletScreen never shows a wallet cached by a previous
        // test.
        WalletHolder.wallet = null
        WalletHolder.details = null
    }

    @Test
    fun theWalletShowsTheBalanceOnlyOnceTheAccountIsVerified() {
        // While the account is unverified, the balance is masked as "**.**" and the formatted
        // 12.50 must not appear anywhere.
        WalletHolder.wallet = WalletAccount(balance = 12.5, isVerified = false)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        assertTrue(texts().toString(), "我的零钱" in texts())
        assertTrue("**.**" in texts())
        assertFalse("12.50" in texts())

        // Composing the screen again with a verified wallet shows 12.5 with two decimals, as
        // "12.50".
        WalletHolder.wallet = WalletAccount(balance = 12.5, isVerified = true)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        assertTrue(texts().toString(), "12.50" in texts())
    }

    @Test
    fun theWalletShowsTheServersBalanceAndTransactions() {
        // The starting 30 and the redeemed 20 each show up as a recharge-card entry, which is why
        // the label is counted twice and the balance reads 50.00.
        WalletAccounts.create(server, "小明", balance = 30.0)
        WalletAccounts.redeem(server, 20.0)
        val window = RouteWindow()
        window.open("wallet")
        // The balance comes from the server, so the test polls rather than asserting on the first
        // frame.
        window.waitFor { "50.00" in window.texts() }
        assertTrue(window.texts().toString(), "50.00" in window.texts() && window.texts().count { it == "充值卡充值" } == 2)
        assertTrue(window.texts().toString(), "+¥30.00" in window.texts() && "+¥20.00" in window.texts())
    }

    @Test
    fun aDebitAndAnIncomeShowOneSignInTheListAndTheStats() {
        val me = WalletAccounts.create(server, "小明", balance = 30.0)
        val friend = WalletAccounts.create(server, "小红", balance = 10.0)
        val api = SessionManager.getAuthApi()
        runBlocking {
            // The transfer runs before me.signIn(), so it is paid by the session active before
            // that call and credits 8.8 to the first account.
            assertTrue(api.transferWallet(SessionManager.generateNonce(), SessionManager.currentTimestamp(),
                mapOf("to_user_id" to me.user.id, "amount" to 8.8, "pay_password" to "123456")).success)
            me.signIn()
            assertTrue(api.withdrawWallet(SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("amount" to 20.0,
                "pay_password" to "123456", "bank_name" to "招商银行", "card_number" to "6225880112345678", "card_holder" to "张三")).success)
        }
        val window = RouteWindow()
        window.open("wallet")
        // Waiting for the withdrawal entry means the list was loaded after both calls.
        window.waitFor { "-¥20.00" in window.texts() }
        assertTrue(window.texts().toString(), "-¥20.00" in window.texts() && "+¥8.80" in window.texts())
        window.open("financeStats")
        window.waitFor { "支出 ¥20.00" in window.texts() }
        // Income is the starting 30 plus the 8.8 transfer, 38.80; the only expense is the 20
        // withdrawal.
        assertTrue(window.texts().toString(), "收入 ¥38.80" in window.texts() && "+38.80 / -20.00" in window.texts())
    }

    @Test
    fun thePayPasswordIsSetWhenBothEntriesMatch() {
        // No pay password is created, so the setup screen has something to set.
        WalletAccounts.create(server, "小明", payPassword = null)
        var done = false
        show { showPayPasswordSetupScreen(onBack = {}, onDone = { done = true }) }
        // The two values go into the entry field and the confirmation field in order; because they
        // differ, the screen only reports the mismatch.
        type("123456", "654321")
        click("确认设置")
        assertTrue("两次输入的密码不一致" in texts())

        type("123456", "123456")
        click("确认设置")
        waitFor("支付密码已设置")
        click("完成")
        assertTrue(done)
        // Reading the account back from the server shows that the password was saved there, not
        // merely reported on screen.
        assertTrue(runBlocking { SessionManager.getAuthApi().getWalletAccount().data!!.hasPayPassword })
    }

    @Test
    fun theRealNameFormChecksTheIdAndCannotPassTheFaceCheck() {
        var submitted = false
        show { showRealNameFormScreen(onBack = {}, onSubmit = { submitted = true }) }
        // A 17-character number is refused; the 18-character one with a trailing X below is
        // accepted.
        type("张三", "11010519491231002")
        click("下一步")
        assertTrue("请输入正确的证件号码" in texts())

        // The camera permission is granted first, so the next step is not stopped by a missing
        // permission.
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
        // The same callback is called three times: with no wallet loaded and with hasPayPassword =
        // false it leads to setPayPassword, and only with hasPayPassword = true does it lead to
        // changePayPassword.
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
        // No user is saved at this point, so the code screen shows the signed-out text.
        assertTrue("未登录" in texts())

        SessionManager.saveUser(User(id = 42, nickname = "小明"))
        show { paymentCodeScreen(onBack = {}) }
        assertTrue("我的收款码" in texts())
        assertTrue("小明" in texts())
    }

    @Test
    fun theCheckoutsPayDialogConfirmsOnlyASixCharacterPassword() {
        var paid: String? = null
        show { paymentDialog(12.5, onDismiss = {}, onPay = { paid = it }) }
        assertTrue(texts().toString(), "请输入 6 位支付密码" in texts())
        type("12345")
        // With five characters, no node that has a click action carries the confirm label.
        assertFalse(nodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && "确认支付" in texts(it) })
        type("123456")
        click("确认支付")
        // onPay receives the password exactly as typed.
        assertEquals("123456", paid)
    }

    @Test
    fun aRechargeCardIsRedeemed() {
        WalletAccounts.create(server, "小明")
        // The expected balance of 50.0 is the seeded card's amount alone, on an account created
        // without a balance.
        server.seed("rechargeCard", com.google.gson.JsonObject().apply { addProperty("code", "CARD-2024-0001"); addProperty("amount", 50) })
        show { cardExchangeScreen(onBack = {}) }
        type("CARD-2024-0001")
        click("立即兑换")
        waitFor("兑换成功")
        assertTrue(texts().toString(), "兑换成功" in texts())
        assertEquals(50.0, WalletAccounts.balance(), 0.001)
    }

    @Test
    fun aWithdrawalGoesOnlyWithTheSixDigitPayPassword() {
        WalletAccounts.create(server, "小明", balance = 20.0)
        val window = RouteWindow()
        window.open("walletWithdraw")
        listOf("提现金额" to "12", "开户银行" to "招商银行", "银行卡号" to "6225880112345678", "持卡人" to "张三")
            .forEach { (field, value) -> window.type(field, value) }
        // The first tap only opens the payment sheet; the typed digits go into that sheet.
        window.click("提现")
        // The payment sheet sends nothing before the sixth digit.
        "12345".forEach { window.click(it.toString(), 100) }
        assertTrue(window.texts().toString(), "确认提现" in window.texts())
        window.click("6")
        window.waitFor { "¥12.00 提现申请已提交，预计1-3个工作日到账" in window.texts() }
        assertTrue(window.texts().toString(), "¥12.00 提现申请已提交，预计1-3个工作日到账" in window.texts())
        assertFalse("确认提现" in window.texts())
        // Withdrawing 12 from 20 leaves 8.
        assertEquals(8.0, WalletAccounts.balance(), 0.001)
    }

    @Test
    fun faceIdPaymentNeedsBiometricHardwareThenThePayPassword() {
        WalletAccounts.create(server, "小明")
        WalletHolder.wallet = WalletAccount(isVerified = true, hasPayPassword = true)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        // The switch is found by its toggle state and its click action is invoked directly, since
        // it has no label to click by.
        fun toggle() {
            nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsActions.OnClick].action!!()
            app.run(300)
        }
        // The shadow of BiometricManager decides whether the device reports biometric support.
        val biometrics = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        // Without support, the tap only shows a toast, and the switch's off hint stays on screen.
        biometrics.setCanAuthenticate(false)
        toggle()
        assertEquals("设备不支持生物识别", ShadowToast.getTextOfLatestToast())
        assertTrue(texts().toString(), "开启后支付时可使用生物识别代替密码" in texts())

        // With support, the tap opens a confirm sheet that needs the six-digit pay password before
        // the feature turns on.
        biometrics.setCanAuthenticate(true)
        toggle()
        assertTrue(texts().toString(), "开启面容 ID 支付" in texts())
        "123456".forEach { click(it.toString()) }
        // The server checks the pay password (123456).
        waitFor("已开启，支付时自动弹出生物识别")
        assertFalse("开启面容 ID 支付" in texts())

        // A third tap turns the feature off again and brings the off hint back.
        toggle()
        assertTrue(texts().toString(), "开启后支付时可使用生物识别代替密码" in texts())
    }

    @Test
    fun aPhoneTopUpIsQuotedForTheNumberAndPaidFromTheBalance() {
        WalletAccounts.create(server, "小明", balance = 20.0)
        val window = RouteWindow()
        window.open("phoneRecharge")
        // Before a number is typed, neither the quote's loading text nor the amount due is shown.
        assertFalse(window.texts().any { it.startsWith("正在查询") || it == "实付" })
        window.type("请输入手机号", "13800138000")
        // The server's quote: the carrier by the number, ¥10 of credit for ¥9.95.
        window.waitFor { "中国移动" in window.texts() }
        assertTrue(window.texts().toString(), "中国移动" in window.texts() && "实付" in window.texts())
        window.click("确认充值 ¥9.95")
        "123456".forEach { window.click(it.toString(), 100) }
        window.waitFor { "零钱余额 ¥10.05" in window.texts() }
        assertTrue(window.texts().toString(), "零钱余额 ¥10.05" in window.texts())
        // Paying 9.95 from a balance of 20 leaves 10.05, both on screen and on the server.
        assertEquals(10.05, WalletAccounts.balance(), 0.001)
    }
}
