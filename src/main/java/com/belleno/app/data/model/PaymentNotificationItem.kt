/*
 * Holds one payment notification as an immutable value; every property has a default, so an
 * instance can be built with no arguments.
 */
package com.belleno.app.data.model

data class PaymentNotificationItem(
    val id: String = "",
    val type: String = "",
    val amount: Double = 0.0,
    val counterpartId: Int = 0,
    val counterpartName: String? = null,
    val remark: String? = null,
    val timestamp: Long = 0L,
    val isRead: Boolean = false,
)
