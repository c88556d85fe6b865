package app.cache

/** PrivateFriendDelete's name of the per-user cache whose entry a deleted friend loses: [FriendCache]. */
internal typealias ConversationCache = FriendCache
