/*
 * Wraps the list of subscribers; a missing list stays null rather than empty.
 */
package com.belleno.app.data.model

data class VideoSubscriberListResponse(
    val subscribers: List<VideoSubscription>? = null
)
