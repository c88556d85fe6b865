package com.belleno.app.data.model

data class FollowData(
    val isFollowing: Boolean = false,
    val followerCount: Int = 0
)
