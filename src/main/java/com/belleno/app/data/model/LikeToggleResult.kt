/*
 * Holds whether an item ends up liked; isLiked defaults to null.
 */
package com.belleno.app.data.model

data class LikeToggleResult(
    val isLiked: Boolean? = null
)
