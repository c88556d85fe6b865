/*
 * Value holding an id, a name and an avatar string for one friend.
 */
package app.ui3

data class InvitableFriend(
    val id: Int,
    val name: String,
    val avatar: String
)
