package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.SigningInterceptor
import app.api.TestAccounts
import app.cache.WalletHolder
import com.belleno.app.data.model.RealNameVerifyRequest
import com.belleno.app.data.model.WalletAccount
import com.belleno.app.data.model.WalletTransaction
import com.google.gson.JsonObject
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** Wallet jobs of app/ui3 (redeem a card, withdraw, find a transaction) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("belleno.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("belleno.server")
        }
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        SessionManager.appContext = context
        SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        SessionManager.signingInterceptor = SigningInterceptor(context, "1.0")
        ApiBridgeInterceptor.appContext = context
    }

    /** A verified account with pay password 123456 and 100 yuan from a recharge card redeemed through the app. */
    private fun fundedAccount(phone: String, cardCode: String) = runBlocking {
        TestAccounts.register(server, phone, "secret-pass")
        val card = JsonObject()
        card.addProperty("code", cardCode)
        card.addProperty("amount", 100.0)
        server.seed("rechargeCard", card)
        val loading = mutableStateOf(false)
        val success = mutableStateOf(false)
        val message = mutableStateOf<String?>(null)
        val done = mutableStateOf(false)
        redeemCodeRequest(loading, mutableStateOf(cardCode), success, message, done)
        assertTrue(message.value, success.value)
        assertTrue(done.value)
        assertFalse(loading.value)
        // A card is good once only: the second try reports the server's refusal.
        redeemCodeRequest(loading, mutableStateOf(cardCode), success, message, done)
        assertFalse(success.value)
        assertEquals("该卡密已被使用", message.value)
        val api = SessionManager.getAuthApi()
        api.setPayPassword(SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to "123456"))
        api.verifyRealName(RealNameVerifyRequest("张三丰", "110101199001011234", "face", "front", "back", "holding"))
    }

    private class WithdrawStates {
        val loading = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val bank = mutableStateOf("招商银行")
        val card = mutableStateOf("6214830000000001")
        val holder = mutableStateOf("张三丰")
        val dialog = mutableStateOf(true)
        val feedback = mutableStateOf("")
        val images = mutableStateOf("x")

        suspend fun submit(amount: Double, pin: String) =
            SubmitWithdrawal(amount, pin, loading, error, bank, card, holder, dialog, feedback, images)
    }

    @Test
    fun aRedeemedCardIsWithdrawnAndTheWithdrawalIsFoundAmongTheTransactions() = runBlocking {
        fundedAccount("13800001001", "CARD-1001")
        val states = WithdrawStates()
        states.submit(30.0, "123456")
        assertNull(states.error.value)
        assertFalse(states.dialog.value)
        assertEquals("¥30.00 提现申请已提交，预计1-3个工作日到账", states.feedback.value)
        assertFalse(states.loading.value)

        val wallet = mutableStateOf<WalletAccount?>(null)
        val transactions = mutableStateOf<List<Any>>(emptyList())
        val hasMore = mutableStateOf(true)
        walletLoadCoroutine(wallet, mutableStateOf(false), mutableIntStateOf(3), hasMore, transactions)
        assertEquals(70.0, wallet.value!!.balance, 0.001)
        assertEquals(70.0, WalletHolder.wallet!!.balance, 0.001)
        assertFalse(hasMore.value)
        val withdrawal = transactions.value.map { it as WalletTransaction }.single { it.type == "withdraw" }
        val found = mutableStateOf<WalletTransaction?>(null)
        val loading = mutableStateOf(true)
        val error = mutableStateOf("")
        WalletTransactionLoader(withdrawal.id, found, loading, error).load()
        assertEquals(withdrawal.id, found.value!!.id)
        assertFalse(loading.value)
        WalletTransactionLoader(-1, mutableStateOf(null), loading, error).load()
        assertEquals("交易记录不存在", error.value)
    }

    @Test
    fun aWrongPayPasswordOrAShortBalanceShowsTheServersMessageAndKeepsTheDialog() = runBlocking {
        fundedAccount("13800001002", "CARD-1002")
        val states = WithdrawStates()
        states.submit(30.0, "654321")
        assertEquals("支付密码错误，还可以尝试4次", states.error.value)
        assertTrue(states.dialog.value)
        assertEquals("", states.images.value)
        states.submit(500.0, "123456")
        assertEquals("余额不足", states.error.value)
        assertEquals(100.0, SessionManager.getAuthApi().getWalletAccount().data!!.balance, 0.001)
    }
}
