package app.snapshot

data class JoinedKey(
    val left: Int,
    val right: Any?,
) {
    // Enum values hash by their ordinal instead of their identity.
    override fun hashCode(): Int {
        val value = right
        // Example: left 2 and an enum of ordinal 1 hash to 1 + 62 = 63; a null right counts as 0.
        return (if (value is Enum<*>) value.ordinal else value?.hashCode() ?: 0) + left.hashCode() * 31
    }
}
