package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.SigningInterceptor
import app.api.TestAccounts
import com.belleno.app.data.model.FriendPermissions
import com.belleno.app.data.model.RealNameVerifyRequest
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

/** Jobs between two friends through app/ui3 (hide my moments, send money in a chat) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FriendJobsTest {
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

    /** Two friends: returns A's token, B's token and B's id; A is signed in. */
    private suspend fun friends(phoneA: String, phoneB: String): Triple<String, String, Int> {
        val tokenA = TestAccounts.register(server, phoneA, "pass-a")
        val tokenB = TestAccounts.register(server, phoneB, "pass-b")
        val api = SessionManager.getAuthApi()
        SessionManager.saveToken(tokenA)
        @Suppress("UNCHECKED_CAST")
        val found = (api.searchUsers(phoneB).data!!["users"] as List<Map<String, Any>>).single()
        val userB = (found["id"] as Number).toInt()
        assertTrue(api.sendFriendRequest(mapOf("friendId" to userB, "message" to "hi")).success)
        SessionManager.saveToken(tokenB)
        val request = api.getFriendRequests().data!!.received.single()
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        SessionManager.saveToken(tokenA)
        return Triple(tokenA, tokenB, userB)
    }

    @Test
    fun hidingMyMomentsFromAFriendTakesThemOutOfTheFriendsFeed() = runBlocking {
        val (tokenA, tokenB, userB) = friends("13800006001", "13800006002")
        val api = SessionManager.getAuthApi()
        val moment = api.createMoment(mapOf("content" to "Only for some", "visibility" to "friends")).data!!
        SessionManager.saveToken(tokenB)
        assertTrue(api.getMoment(moment.id).success)
        SessionManager.saveToken(tokenA)
        var saved = 0
        SyncPermissionsCoroutine(userB, { saved++ }, mutableStateOf(FriendPermissions(hideMyMoments = true)))
        assertEquals(1, saved)
        assertTrue(api.getFriendPermissions(userB).data!!.hideMyMoments)
        SessionManager.saveToken(tokenB)
        assertFalse(runCatching { api.getMoment(moment.id).success }.getOrDefault(false))
    }

    @Test
    fun moneySentInAChatIsTakenFromTheSenderAndWaitsForTheFriend() = runBlocking {
        val (_, tokenB, userB) = friends("13800006003", "13800006004")
        val api = SessionManager.getAuthApi()
        val card = JsonObject()
        card.addProperty("code", "CARD-6003")
        card.addProperty("amount", 50.0)
        server.seed("rechargeCard", card)
        api.redeemCard(mapOf("code" to "CARD-6003"))
        api.setPayPassword(SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to "123456"))
        api.verifyRealName(RealNameVerifyRequest("李四海", "110101199001011234", "face", "front", "back", "holding"))

        val sending = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        val dialog = mutableStateOf(true)
        val transferId = mutableStateOf(0)
        val amount = mutableStateOf(0.0)
        val remark = mutableStateOf("")
        val result = mutableStateOf(false)
        sendWalletTransferCoroutine(userB, "123456", sending, error, mutableStateOf("12.5"), mutableStateOf("lunch"),
            "B", dialog, transferId, amount, remark, result)
        assertNull(error.value)
        assertTrue(result.value)
        assertFalse(dialog.value)
        assertFalse(sending.value)
        assertEquals(12.5, amount.value, 0.001)
        assertEquals("lunch", remark.value)
        assertEquals(37.5, api.getWalletAccount().data!!.balance, 0.001)

        // A wrong pay password keeps the dialog and shows why.
        val dialogAgain = mutableStateOf(true)
        sendWalletTransferCoroutine(userB, "000000", sending, error, mutableStateOf("1"), mutableStateOf(""),
            "B", dialogAgain, transferId, amount, remark, mutableStateOf(false))
        assertTrue(error.value!!.contains("支付密码错误"))
        assertTrue(dialogAgain.value)

        SessionManager.saveToken(tokenB)
        assertEquals("pending", api.getTransferDetail(transferId.value).data!!.status)
        assertEquals(0.0, api.getWalletAccount().data!!.balance, 0.001)
    }
}
