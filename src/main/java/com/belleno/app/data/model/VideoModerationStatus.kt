/*
 * Moderation state of a video; status defaults to "pending" with reason, category, stage and time
 * null.
 */
package com.belleno.app.data.model

data class VideoModerationStatus(
    val status: String = "pending",
    val reason: String? = null,
    val category: String? = null,
    val stage: String? = null,
    val updatedAt: String? = null
)
