/*
 * Contact id, name, avatar and chat type carried together as one immutable value.
 */
package app.asr

data class PendingChatParams(
    val contactId: Int,
    val contactName: String,
    val contactAvatar: String,
    val chatType: String,
)
