/*
 * Immutable record of one friend entry with its name, avatar and online flag.
 */
package app.ui3

data class SelectableFriend(
    val id: Int,
    val name: String,
    val avatar: String,
    val isOnline: Boolean
)
