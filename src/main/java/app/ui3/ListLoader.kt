/*
 * Fetches the shop cart through the auth API, stores its items when the response succeeds, and
 * always clears the loading flag afterwards.
 */
package app.ui3

import app.api.SessionManager

class ListLoader(
    private val items: S0.c0_2<List<*>>,
    private val loading: S0.c0_2<Boolean>
) {
    suspend fun load() {
        try {
            SessionManager.getAuthApi().getShopCart().let { resp ->
                if (resp.success) {
                    items.value = resp.data ?: emptyList<Any>()
                }
            }
        } catch (e: Exception) {
        }
        loading.value = false
    }
}
