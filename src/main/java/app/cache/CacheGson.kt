package app.cache

/** The Star Path board's name of the list caches' Gson (GsonHolder). */
internal typealias CacheGson = GsonHolder
