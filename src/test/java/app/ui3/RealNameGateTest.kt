/*
 * Drives the wallet's real-name gate and its verification entry with callbacks that append each
 * chosen route to one list, then compares that list with the expected routes in call order.
 */
package app.ui3

import app.ui2.StringCallbackAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** The real-name gate in front of the wallet's actions. */
class RealNameGateTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from an empty list.
     */
    private val routes = mutableListOf<Any>()

    @Test
    fun walletActionsOtherThanThePaymentCodeGoToVerificationUntilTheUserIsVerified() {
        val unverified = ActionDispatcher2(1, false) { routes += it }
        unverified("walletTransfer")
        unverified("paymentQR")
        ActionDispatcher2(1, true) { routes += it }("walletTransfer")
        assertEquals(listOf("realNameVerify", "paymentQR", "walletTransfer"), routes)
    }

    @Test
    fun theVerificationEntryOpensTheFormOrTheStatusPageByTheReviewState() {
        StringCallbackAction("unverified", { routes += it }, 15)()
        StringCallbackAction("verified", { routes += it }, 15)()
        StringCallbackAction("pending", { routes += it }, 19)()
        StringCallbackAction("rejected", { routes += it }, 19)()
        // Verified and pending states land on the status page, while unverified and rejected ones
        // go back to the form.
        assertEquals(listOf("realNameVerify", "realNameStatus", "realNameStatus", "realNameVerify"), routes)
    }
}
