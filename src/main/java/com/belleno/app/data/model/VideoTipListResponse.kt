/*
 * Wraps a list of VideoTip with a total, and both default to null.
 */
package com.belleno.app.data.model

data class VideoTipListResponse(
    val tips: List<VideoTip>? = null,
    val total: Int? = null
)
