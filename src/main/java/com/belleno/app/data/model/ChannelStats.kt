/*
 * Four channel counters (following, fans, likes, videos), each 0 when missing.
 */
package com.belleno.app.data.model

data class ChannelStats(
    val following: Int = 0,
    val fans: Int = 0,
    val likes: Int = 0,
    val videos: Int = 0
)
