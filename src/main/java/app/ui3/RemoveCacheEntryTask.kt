/*
 * Runs StringQueryFetcher for key under retryOnAuthError and returns its result.
 */
package app.ui3

import app.ui.retryOnAuthError

class RemoveCacheEntryTask(
    private val key: String
) {
    suspend operator fun invoke(): Any? = retryOnAuthError { StringQueryFetcher(key) }
}
