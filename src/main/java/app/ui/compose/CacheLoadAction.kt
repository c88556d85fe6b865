/*
 * Runs one request as a suspend action: it sets the loading flag, clears any earlier error, and
 * stores the fetched page's items, or an empty list when the page is null. On an exception it
 * stores the exception message, or a fixed fallback text when the message is null.
 */
package app.ui.compose

import app.order.ApiClientProvider
import app.order.Page

import S0.c0_2

/**
 * Loads the first page of items, tracking loading and error state while it runs.
 */
class CacheLoadAction(
    private val loadingState: c0_2<Any?>,
    private val errorState: c0_2<Any?>,
    private val resultState: c0_2<Any?>
) : suspend (Y5.x_2) -> Unit {

    override suspend fun invoke(scope: Y5.x_2) {
        loadingState.value = true
        errorState.value = null
        try {
            val response = ApiClientProvider.get().fetch(1, 20)
            val page = response.data as Page?
            resultState.value = page?.items ?: emptyList<Any?>()
        } catch (e: Exception) {
            errorState.value = e.message ?: "\u52a0\u8f7d\u5931\u8d25"
        } finally {
            // Runs on success and failure alike, so loading never stays true once the request
            // ends.
            loadingState.value = false
        }
    }
}
