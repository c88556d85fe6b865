/*
 * One wallet ledger entry: type, amount, balance after it when known, status, remark and
 * counterparty.
 */
package com.belleno.app.data.model

data class WalletTransaction(
    val id: Int,
    val type: String? = null,
    val amount: Double = 0.0,
    val balanceAfter: Double? = null,
    val status: String? = null,
    val remark: String? = null,
    val counterparty: String? = null,
    val createdAt: String? = null
)
