/*
 * Payment order details; status defaults to pending, and the nullable alreadyDone can be true,
 * false or unset.
 */
package com.belleno.app.data.model

data class OpenPayOrderDetail(
    val orderNo: String = "",
    val amount: Double = 0.0,
    val subject: String = "",
    val description: String? = null,
    val appName: String = "",
    val expiredAt: String? = null,
    val status: String = "pending",
    val alreadyDone: Boolean? = null
)
