package app.ui3

import app.ui.retryOnAuthError
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the block without running it; each run marks the login scan scanned again
 * (TokenFetchCoroutine, the scan calls' third beside FetchDataTask's and RemoveCacheEntryTask's).
 */
fun phoneLookup(query: String): suspend CoroutineScope.() -> Any? = {
    retryOnAuthError { TokenFetchCoroutine(query) }
}
