/*
 * Cashout answer: amount and balance, each 0.0 when absent, plus a message.
 */
package com.belleno.app.data.model

data class CashoutResult(
    val amount: Double = 0.0,
    val balance: Double = 0.0,
    val message: String? = null
)
