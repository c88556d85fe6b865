/*
 * Fills the avatars holder for one group. It shows the disk cache first and fetches group members
 * from the network only when the cached entry is missing or older than ten minutes.
 */
package app.ui2

import S0.c0_2
import app.api.SessionManager

class GroupAvatarLoader(
    private val groupId: Int,
    private val avatars: c0_2<List<String>>
) {
    suspend fun load() {
        val cached = GroupAvatarCache.getAvatars(groupId).orEmpty()
        if (cached.isNotEmpty() && avatars.value != cached) avatars.value = cached
        val hasFreshDisk = if (cached.isNotEmpty()) {
            GroupAvatarCache.loadOnce()
            synchronized(GroupAvatarCache.lock) {
                val e = GroupAvatarCache.cache[groupId]
                e != null && (System.currentTimeMillis() - e.fetchedAt) <= 10 * 60_000L
            }
        } else false
        if (hasFreshDisk) return
        val res = runCatching { SessionManager.getAuthApi().getGroupMembers(groupId) }.getOrNull() ?: return
        runCatching {
            if (res.success && res.data != null) {
                // Keeps at most nine non-empty member avatar URLs. The stored entry also records
                // the full member count and the fetch time, which the freshness check above reads.
                val avatars = res.data.mapNotNull { it.avatar?.takeIf { a -> a.isNotEmpty() } }.take(9)
                GroupAvatarCache.loadOnce()
                synchronized(GroupAvatarCache.lock) {
                    GroupAvatarCache.cache[groupId] = GroupAvatarDiskEntry(avatars, res.data.size, System.currentTimeMillis())
                    GroupAvatarCache.saveCache()
                }
                this.avatars.value = avatars
            }
        }
    }
}
