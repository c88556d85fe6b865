/*
 * One comment on a music post, with its author and time.
 */
package com.belleno.app.data.model

data class MusicComment(
    val id: Int,
    val content: String? = null,
    val user: MusicPublisher? = null,
    val createdAt: String? = null
)
