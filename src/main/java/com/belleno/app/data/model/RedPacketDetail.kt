/*
 * Details of one red packet, including its sender and its list of grabs.
 */
package com.belleno.app.data.model

/**
 * Only id lacks a default, so direct construction must pass it.
 */
data class RedPacketDetail(
    val id: Int,
    val type: String? = null,
    val totalAmount: Double = 0.0,
    val count: Int = 0,
    val message: String? = null,
    val status: String? = null,
    val sender: RedPacketSender? = null,
    val myGrabAmount: Double? = null,
    val grabs: List<RedPacketGrab>? = null,
    val createdAt: String? = null
)
