package app.ui3

/**
 * bellenoId and ipCity may be null. Every other field is always present.
 */
data class SearchUser(
    val id: Int,
    val name: String,
    val avatar: String,
    val bellenoId: String?,
    val ipCity: String?,
    val isOnline: Boolean,
    val isFriend: Boolean
)
