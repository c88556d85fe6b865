/*
 * Fetches the item list from the API service and stores it in itemsState, using an empty list when
 * the response has no data. It then sets selectedIndexState to the id of the first item flagged
 * isDefault, or else to the id of the first item, or to null when the list is empty.
 */
package app.ui.compose

import app.order.ApiClientProvider
import app.order.OrderItemRequest
import kotlinx.coroutines.CoroutineScope

class ItemsLoader(
    val itemsState: S0.c0_2<Any?>,
    val selectedIndexState: S0.c0_2<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = ApiClientProvider.getApiService().getItems()
            val data = response.data as List<*>?
            itemsState.value = data ?: emptyList<Any?>()

            // Select the default item, or the first one when none is marked as default
            val defaultItem = (itemsState.value as List<*>)
                .firstOrNull { (it as OrderItemRequest).isDefault } as OrderItemRequest?
            selectedIndexState.value = if (defaultItem != null) {
                // The stored value is the item's id, not its position in the list.
                defaultItem.id
            } else {
                ((itemsState.value as List<*>).firstOrNull() as OrderItemRequest?)?.id
            }
        } catch (e: Exception) {
            // Loading failures are ignored
        }
    }
}
