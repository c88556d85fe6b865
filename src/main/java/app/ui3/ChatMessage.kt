/*
 * Holds one chat message as a role and content pair, stamped with the wall-clock time in
 * milliseconds when the object is built.
 */
package app.ui3

class ChatMessage(val role: String, val content: String) {
    val timestamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false
        if (role != other.role) return false
        if (content != other.content) return false
        // Two messages with equal role and content built a millisecond apart are still unequal
        // here, and hashCode mixes in the same three fields.
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int = (role.hashCode() * 31 + content.hashCode()) * 31 + timestamp.hashCode()

    override fun toString(): String = "ChatMessage(role=$role, content=$content, timestamp=$timestamp)"
}
