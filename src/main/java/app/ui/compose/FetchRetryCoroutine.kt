/*
 * Sends one request, built from an item's id and a count, through the shared API client, as a
 * suspend lambda that does not use the scope it receives.
 */
package app.ui.compose

import app.order.ApiClientProvider
import app.order.ApiRequest
import app.order.CounterItem
import kotlinx.coroutines.CoroutineScope

class FetchRetryCoroutine(
    @JvmField val item: CounterItem,
    @JvmField val count: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = ApiClientProvider.get()
            val body = ApiRequest(item.id, count)
            api.call(body)
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
