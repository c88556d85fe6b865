/*
 * A shared music post: title, artist, description, two cover links, source link, play, like,
 * comment and collect counts, the like and collect flags, and its publisher.
 */
package com.belleno.app.data.model

data class MusicPost(
    val id: Int,
    val type: String? = null,
    val title: String? = null,
    val artist: String? = null,
    val description: String? = null,
    val coverUrl: String? = null,
    val coverUrlAlt: String? = null,
    val sourceUrl: String? = null,
    val playCount: Int = 0,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val collectCount: Int = 0,
    val isLiked: Boolean = false,
    val isCollected: Boolean = false,
    val publisher: MusicPublisher? = null,
    val createdAt: String? = null
)
