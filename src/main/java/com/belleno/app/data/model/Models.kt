/*
 * Extension properties that turn raw model fields into values ready for display: a blank or
 * missing bellenoId becomes null, image messages expose their URL list, and moments with world
 * scope expose a review state.
 */
package com.belleno.app.data.model

val User.displayBellenoId: String?
    get() {
        val id = bellenoId
        return if (id == null || id.isBlank()) null else id
    }

val Message.imageGroupUrls: List<String>?
    get() {
        if (messageType != "image" || content == "[sticker]") return null
        // Returns null unless at least two non-blank string URLs remain, so ["a", ""] gives null.
        return (extra as? Map<*, *>)
            ?.get("imageUrls")
            ?.let { it as? List<*> }
            ?.mapNotNull { it as? String }
            ?.filter { !it.isBlank() }
            ?.takeIf { it.size > 1 }
    }

val Moment.worldReviewState: WorldReviewState?
    get() {
        if (scope != "world") return null
        // Only "pending" and "rejected" map to a state; any other status gives null.
        return when (auditStatus) {
            "pending" -> WorldReviewState.PENDING
            "rejected" -> WorldReviewState.REJECTED
            else -> null
        }
    }

val Friend.displayBellenoId: String?
    get() {
        val id = bellenoId
        return if (id == null || id.isBlank()) null else id
    }

val BlockListEntry.displayBellenoId: String?
    get() = bellenoId?.takeUnless { it.isBlank() }
