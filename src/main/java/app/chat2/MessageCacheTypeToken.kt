package app.chat2

/**
 * The type of a legacy cached message list ("msg_cache_*" in the cache preferences), read by migrateLegacyCache:
 * MessageListTypeToken, under the name that migrateLegacyCache calls.
 */
typealias MessageCacheTypeToken = MessageListTypeToken
