/*
 * Replaces the content of the in-memory message with the given id; an unknown id leaves the list
 * unchanged.
 */
package app.chat2

fun editMessageContent(messageId: Int, content: String, repository: ChatViewModel) {
    val index = repository.messages.indexOfFirst { it.id == messageId }.takeIf { it >= 0 } ?: return
    repository.messages[index] = repository.messages[index].copy(content = content)
}
