/*
 * Normalises requests for the media host in two layers. As an OkHttp interceptor it moves port-80
 * requests to https on port 443. As a Coil interceptor it gives image requests cache keys without
 * the query or fragment. Both layers rely on toMediaCacheKey, so one image fetched through
 * differently signed URLs maps to a single disk entry and to one memory entry per target size.
 */
package chat.media

import android.net.Uri
import coil.intercept.Interceptor
import coil.request.ImageResult

/**
 * 标准化媒体图片 URL 的缓存 key，并改写带 :80 端口的请求。
 */
object MediaUrlInterceptor : okhttp3.Interceptor, Interceptor {

    /**
     * 网络层：对带 :80 端口的请求改用 https + 443 端口，并设置 Host 头。
     */
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val url = request.url

        // Only the media host is rewritten, and every other host passes through unchanged.
        if (url.host == "media-host.example") {
            val urlString = url.toString()
            // OkHttp prints a non-default port, so an https URL on port 80 shows ":80" in the
            // string. An http URL on port 80 is caught by the scheme and port check.
            if (urlString.startsWith("https://media-host.example:80") || (url.scheme == "http" && url.port == 80)) {
                val newUrl = url.newBuilder()
                    .scheme("https")
                    .port(443)
                    .build()

                val newRequest = request.newBuilder()
                    .url(newUrl)
                    .header("Host", "media-host.example:80")
                    .build()

                val response = chain.proceed(newRequest)

                return response
            }
        }

        return chain.proceed(request)
    }

    /**
     * 应用层：为媒体 URL 设置去掉查询参数的 memory/disk cache key，内存 key 附带尺寸后缀。
     */
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val data = request.data

        // Only String and Uri data are handled, and any other data type skips the key rewrite.
        val originalUrl = when (data) {
            is String -> data
            is Uri -> data.toString()
            else -> null
        }

        if (originalUrl == null || !originalUrl.contains("media-host.example")) {
            return chain.proceed(request)
        }

        val normalizedKey = toMediaCacheKey(originalUrl)
        val newRequest = request.newBuilder()

        val originalMemoryKey = request.memoryCacheKey?.key
        // An existing memory key is kept unless it carries a query or a signature marker.
        // Otherwise the normalized key gets the resolved size after '@', so the same image at two
        // sizes takes two memory entries.
        val memoryKey = if (originalMemoryKey != null && originalMemoryKey.contains('?').not() && originalMemoryKey.contains("X-Amz-").not()) {
            originalMemoryKey
        } else {
            "$normalizedKey@${chain.size}"
        }

        if (originalMemoryKey != memoryKey) {
            newRequest.memoryCacheKey(memoryKey)
        }

        val originalDiskKey = request.diskCacheKey
        // The disk key has no size suffix, so every size of one image shares a single downloaded
        // file.
        if (originalDiskKey == null || originalDiskKey.contains('?') || originalDiskKey.contains("X-Amz-")) {
            newRequest.diskCacheKey(normalizedKey)
        }
        // Lets a bitmap already cached under the same memory key serve as the placeholder while
        // the request loads.
        if (request.placeholderMemoryCacheKey == null) {
            newRequest.placeholderMemoryCacheKey(memoryKey)
        }

        return chain.proceed(newRequest.build())
    }

    /**
     * 从媒体图片 URL 中提取缓存 key
     *
     * 例如：https://media-host.example/photos/abc.jpg?X-Amz-Signature=xxx -> media:https://media-host.example/photos/abc.jpg
     * - 按顺序：先剥 #fragment，再剥 ?query
     * - 把带 :80 端口的地址统一为 https 地址
     */
    @JvmStatic
    fun toMediaCacheKey(url: String): String {
        return "media:" + url.substringBefore('#')
            .substringBefore('?')
            .replace("https://media-host.example:80", "https://media-host.example")
            .replace("http://media-host.example:80", "https://media-host.example")
    }

    @JvmStatic
    fun toAvatarCacheKey(url: String): String = "avatar:${toMediaCacheKey(url)}@192"
}
