/*
 * The pinned messages of a chat, an empty list when there are none.
 */
package com.belleno.app.data.model

data class PinnedMessagesData(
    val pinnedMessages: List<PinnedMessage> = emptyList()
)
