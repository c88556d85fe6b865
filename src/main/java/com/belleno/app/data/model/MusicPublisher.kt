/*
 * The publisher of a music post or comment: id, nickname and avatar.
 */
package com.belleno.app.data.model

data class MusicPublisher(
    val id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null
)
