/*
 * A wallet transfer: amount, remark, status, both parties' ids and names, and send and receive
 * times.
 */
package com.belleno.app.data.model

data class TransferDetail(
    val id: Int = 0,
    val amount: Double = 0.0,
    val remark: String? = null,
    val status: String? = null,
    val senderId: Int = 0,
    val senderName: String? = null,
    val receiverId: Int = 0,
    val receiverName: String? = null,
    val createdAt: String? = null,
    val receivedAt: String? = null
)
