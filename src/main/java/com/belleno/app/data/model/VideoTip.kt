/*
 * Holds one tip record; only id is non-null and defaults to 0, so every other missing field stays
 * null.
 */
package com.belleno.app.data.model

data class VideoTip(
    val id: Int = 0,
    val videoId: Int? = null,
    val fromUserId: Int? = null,
    val toUserId: Int? = null,
    val diamondAmount: Int? = null,
    val singBeanReward: Int? = null,
    val message: String? = null,
    val fromUser: User? = null,
    val createdAt: String? = null
)
