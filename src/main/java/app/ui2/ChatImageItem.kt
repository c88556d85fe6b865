/*
 * Holds a chat image's message id and URL, with thumbnail corners defaulting to 8 dp.
 */
package app.ui2

data class ChatImageItem(val messageId: Int, val url: String, val thumbCornerDp: Float = 8f)
