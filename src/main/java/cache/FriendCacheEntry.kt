package cache

/** ChatViewModel's name of the profile cache's entry, [app.cache.FriendEntry]. */
internal typealias FriendCacheEntry = app.cache.FriendEntry
