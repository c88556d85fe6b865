package app.cache

/**
 * The music share lists by filter key ("all", "link", "cover", "mine"): written after each load
 * (MusicListLoadCoroutine), read to show a list at once while it reloads (ChatListLoader).
 */
object ChatListCache {
    val entries = java.util.concurrent.ConcurrentHashMap<String, List<*>>()
}
