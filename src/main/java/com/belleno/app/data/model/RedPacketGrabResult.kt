/*
 * A red packet grab's amount, isBest flag and remaining count.
 */
package com.belleno.app.data.model

data class RedPacketGrabResult(
    val amount: Double = 0.0,
    val isBest: Boolean = false,
    val remaining: Int = 0
)
