/*
 * Bundles a list of avatar strings with a member count and a fetch timestamp as one immutable
 * value.
 */
package app.ui2

data class GroupAvatarDiskEntry(val avatars: List<String>, val memberCount: Int, val fetchedAt: Long)
