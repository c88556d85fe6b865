package cache

/** ChatViewModel's name of the per-user profile cache, [app.cache.FriendCache]. */
internal typealias FriendCache = app.cache.FriendCache
