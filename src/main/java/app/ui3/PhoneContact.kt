/*
 * Immutable record of one phone contact with its app-user and friend status.
 */
package app.ui3

data class PhoneContact(
    val id: Int,
    val name: String,
    val phone: String,
    val avatar: String?,
    val isAppUser: Boolean,
    val appUserId: Int?,
    val isFriend: Boolean
)
