package app.crypto

/** The realtime client's side of private chats; the state is PrivateChatManager's. */
object E2eeManager {
    /** A message seen on the socket: sealed content marks its conversation private. */
    fun prepareContent(conversationId: String, type: String, content: String) =
        PrivateChatManager.observe(conversationId, type, content)

    /** The text to show: the caption, or the opened envelope when the message carries one. */
    fun resolveContent(caption: String, conversationId: String, envelope: String): String =
        if (envelope.isBlank()) caption else PrivateChatManager.decrypt(envelope, conversationId, "")
}
