/*
 * Author profile data; every field defaults to null except isFollowed, which defaults to false.
 */
package com.belleno.app.data.model

data class VideoAuthor(
    val id: Int? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val signature: String? = null,
    val isFollowed: Boolean = false
)
