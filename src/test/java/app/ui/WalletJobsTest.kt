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
import app.car.ui.RouteWindow
import app.cache.WalletHolder
import app.ui2.ActionCallback
import app.ui3.cardExchangeScreen
import app.ui3.showPayPasswordSetupScreen
import app.ui3.showRealNameFormScreen
import com.belleno.app.data.model.User
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletTransaction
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
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val routes = mutableListOf<String>()

    @Before
    fun setUp() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        WalletHolder.wallet = null
        WalletHolder.details = null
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
    fun moreTransactionsAreOfferedUnderTheRowsAndTheBridgesEmptyPageKeepsThem() {
        WalletHolder.wallet = WalletAccount(balance = 1.0, isVerified = true)
        WalletHolder.details = listOf(WalletTransaction(3, "transfer_in", 5.0, remark = "午饭"))
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        click("加载更多")
        // loadMoreWallet asks for page 2, which the bridge answers with no data: the row stays, more are still offered.
        assertTrue(texts().toString(), waitFor { "加载更多" in texts() } && "午饭" in texts())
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
    fun theCheckoutsPayDialogConfirmsOnlyASixCharacterPassword() {
        var paid: String? = null
        show { paymentDialog(12.5, onDismiss = {}, onPay = { paid = it }) }
        assertTrue(texts().toString(), "请输入 6 位支付密码" in texts())
        type("12345")
        assertFalse(nodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && "确认支付" in texts(it) })
        type("123456")
        click("确认支付")
        assertEquals("123456", paid)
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
        val window = RouteWindow()
        window.open("walletWithdraw")
        listOf("提现金额" to "12", "开户银行" to "招商银行", "银行卡号" to "6225880112345678", "持卡人" to "张三")
            .forEach { (field, value) -> window.type(field, value) }
        window.click("提现")
        // The payment sheet sends nothing before the sixth digit.
        "12345".forEach { window.click(it.toString(), 100) }
        assertTrue(window.texts().toString(), "确认提现" in window.texts())
        window.click("6")
        window.waitFor { "¥12.00 提现申请已提交，预计1-3个工作日到账" in window.texts() }
        assertTrue(window.texts().toString(), "¥12.00 提现申请已提交，预计1-3个工作日到账" in window.texts())
        assertFalse("确认提现" in window.texts())
    }

    @Test
    fun faceIdPaymentNeedsBiometricHardwareThenThePayPassword() {
        WalletHolder.wallet = WalletAccount(isVerified = true, hasPayPassword = true)
        show { WalletScreen(onBack = {}, onNavigate = { routes += it }) }
        fun toggle() {
            nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsActions.OnClick].action!!()
            app.run(300)
        }
        val biometrics = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        biometrics.setCanAuthenticate(false)
        toggle()
        assertEquals("设备不支持生物识别", ShadowToast.getTextOfLatestToast())
        assertTrue(texts().toString(), "开启后支付时可使用生物识别代替密码" in texts())

        biometrics.setCanAuthenticate(true)
        toggle()
        assertTrue(texts().toString(), "开启面容 ID 支付" in texts())
        "123456".forEach { click(it.toString()) }
        // The bridge answers the pay-password check with its empty success.
        waitFor("已开启，支付时自动弹出生物识别")
        assertFalse("开启面容 ID 支付" in texts())

        toggle()
        assertTrue(texts().toString(), "开启后支付时可使用生物识别代替密码" in texts())
    }

    @Test
    fun aPhoneTopUpIsOfferedOnlyWithAQuoteForAnElevenDigitNumber() {
        show { phoneRechargeScreen(onBack = {}) }
        type("1380013800")
        assertFalse(texts().any { it.startsWith("正在查询") })
        type("13800138000")
        // The bridge answers the quote with no data: no price, so the top-up is not offered.
        assertTrue(waitFor { !texts().any { it.startsWith("正在查询") } })
        assertFalse(texts().toString(), texts().any { it == "实付" })
        assertFalse(nodes().any { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("确认充值") } &&
                n.config.getOrNull(SemanticsProperties.Disabled) == null
        })
    }
}
