package chat.media

/**
 * Cache keys of loaded images: a URL without its query (signed URLs change it on every fetch), so
 * the same picture keeps one entry; avatars get their own key space.
 */
object ImageCacheKeys {
    fun toMediaCacheKey(url: String): String = url.substringBefore('?')
    fun toAvatarCacheKey(url: String): String = "avatar:" + toMediaCacheKey(url)
}
