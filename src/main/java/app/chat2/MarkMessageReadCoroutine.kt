/*
 * Flags the in-memory message with the given id as read and sets readAt from timeSource.s. An
 * unknown id is ignored.
 */
package app.chat2

import H6.c_2

fun markMessageRead(repository: ChatViewModel, timeSource: c_2, messageId: Int) {
    val index = repository.messages.indexOfFirst { it.id == messageId }.takeIf { it >= 0 } ?: return
    repository.messages[index] = repository.messages[index].copy(isRead = true, readAt = timeSource.s("readAt", null))
}
