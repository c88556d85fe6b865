/*
 * Holds a user's profile values plus a matching set of video-prefixed strings; counts default to
 * 0, isFollowing to false, and every string to null.
 */
package com.belleno.app.data.model

data class VideoUserInfo(
    val id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val signature: String? = null,
    val followingCount: Int = 0,
    val followerCount: Int = 0,
    val isFollowing: Boolean = false,
    val videoCount: Int = 0,
    val videoNickname: String? = null,
    val videoAvatar: String? = null,
    val videoSignature: String? = null,
    val videoCoverUrl: String? = null,
    val videoCoverType: String? = null
)
