/*
 * Immutable search hit holding message content, time, sent flag and sender details.
 */
package app.ui3

data class SearchResult(val id: Int, val content: String, val time: String, val isSent: Boolean, val senderName: String, val senderAvatar: String)
