package cache

/** ChatViewModel's name of the profile cache's entry, the first commit's [app.cache.FriendEntry]. */
internal typealias FriendCacheEntry = app.cache.FriendEntry
