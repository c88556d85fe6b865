/*
 * Carries the follow state after a toggle; it defaults to null, not false.
 */
package com.belleno.app.data.model

data class FollowToggleResult(
    val isFollowing: Boolean? = null
)
