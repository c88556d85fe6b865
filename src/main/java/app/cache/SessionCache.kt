package app.cache

/** Session data held in memory, which a full logout drops under [lock] (written from AuthViewModel). */
object SessionCache {
    val lock = Any()
    @Volatile var cachedData: Any? = null
    @Volatile var cachedMeta: Any? = null
}
