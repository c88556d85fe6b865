/*
 * Builds a coroutine block that runs PhoneLookupBlock for the query through retryOnAuthError.
 */
package app.ui3

import app.ui.retryOnAuthError
import kotlinx.coroutines.CoroutineScope

fun phoneLookup(query: String): suspend CoroutineScope.() -> Any? = {
    retryOnAuthError(PhoneLookupBlock(query, null))
}
