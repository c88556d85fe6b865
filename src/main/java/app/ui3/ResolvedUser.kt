package app.ui3

/**
 * Only avatar, bellenoId and maskedRealName may be null; the other fields are required.
 */
data class ResolvedUser(
    val id: Int,
    val nickname: String,
    val avatar: String?,
    val bellenoId: String?,
    val isVerified: Boolean,
    val maskedRealName: String?
)
