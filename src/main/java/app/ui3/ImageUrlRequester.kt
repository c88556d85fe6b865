/*
 * Runs loadUrl on the IO dispatcher only for a non-blank url, and swallows every Throwable so
 * callers never see a failure.
 */
package app.ui3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * URL 非空时在 IO 线程发起请求，忽略返回值与异常
 */
internal class ImageUrlRequester(
    private val url: String?
) {
    suspend fun request() {
        if (url.isNullOrBlank()) return
        try {
            withContext(Dispatchers.IO) { loadUrl(url) }
        } catch (_: Throwable) {}
    }
}
