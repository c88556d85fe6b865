package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * The groups' details and members held in memory by group id: the group detail loader merges each
 * fetch into it, and the group chat page starts from it before its own fetch returns.
 */
internal object GroupCache {
    @JvmField
    val groupMap: MutableMap<Int, GroupEntry> = ConcurrentHashMap()

    fun get(groupId: Int): GroupEntry? = groupMap[groupId]
}
