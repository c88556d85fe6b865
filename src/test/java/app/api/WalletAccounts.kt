package app.api

import com.belleno.app.data.model.RealNameVerifyRequest
import com.belleno.app.data.model.User
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import server.BackendServer

/** A test account with its wallet's state set through the server's own /api paths. */
class WalletUser(val token: String, val user: User) {
    /** Makes this account the app's signed-in one. */
    fun signIn(): WalletUser {
        SessionManager.saveToken(token)
        SessionManager.saveUser(user)
        return this
    }
}

object WalletAccounts {
    private var cards = 0

    /**
     * A new account, left signed in: with [verified], its real name taken by the server (POST
     * /api/wallet/verify, the path behind the app's face check); with [payPassword], that pay password
     * set; with [balance], that many yuan paid in with a recharge card.
     */
    fun create(server: BackendServer, nickname: String, verified: Boolean = true, payPassword: String? = "123456", balance: Double = 0.0): WalletUser =
        runBlocking {
            val token = TestAccounts.account(server, "1390000" + TestAccounts.phoneSuffix(), nickname)
            val api = SessionManager.getAuthApi()
            if (verified) assertTrue(api.verifyRealName(RealNameVerifyRequest("张三", "11010519491231002X", "face", "front", "back", "holding")).success)
            if (payPassword != null) assertTrue(api.setPayPassword(SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to payPassword)).success)
            if (balance > 0) redeem(server, balance)
            WalletUser(token, api.getProfile().data!!).signIn()
        }

    /** Pays [yuan] into the signed-in account with a new recharge card. */
    fun redeem(server: BackendServer, yuan: Double) = runBlocking {
        val code = "TOPUP-" + cards++ + "-" + System.nanoTime()
        server.seed("rechargeCard", JsonObject().apply { addProperty("code", code); addProperty("amount", yuan) })
        assertTrue(SessionManager.getAuthApi().redeemCard(mapOf("code" to code)).success)
    }

    /** [a] asks [b] to be friends and [b] accepts; [b] is left signed in. */
    fun befriend(a: WalletUser, b: WalletUser) = runBlocking {
        val api = SessionManager.getAuthApi()
        a.signIn()
        assertTrue(api.sendFriendRequest(mapOf("friendId" to b.user.id, "message" to "hi")).success)
        b.signIn()
        val request = api.getFriendRequests().data!!.received.single()
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
    }

    /** The signed-in account's balance as the server holds it. */
    fun balance(): Double = runBlocking { SessionManager.getAuthApi().getWalletAccount().data!!.balance }
}
