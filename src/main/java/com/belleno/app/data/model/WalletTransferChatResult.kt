/*
 * A chat transfer's id, amount, remark and status.
 */
package com.belleno.app.data.model

data class WalletTransferChatResult(
    val transferId: Int = 0,
    val amount: Double = 0.0,
    val remark: String? = null,
    val status: String? = null
)
