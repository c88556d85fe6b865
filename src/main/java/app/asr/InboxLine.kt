/*
 * One inbox message, holding its text, its time in milliseconds and the sender name.
 */
package app.asr

data class InboxLine(
    val text: String,
    val timeMs: Long,
    val senderName: String,
)
