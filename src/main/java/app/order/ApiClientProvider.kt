package app.order

import app.api.BellenoApi
import app.api.SessionManager

/**
 * Written from its callers (no file holds it): the takeout pages' way to the API client. ItemsLoader asks
 * getApiService(), PlaceOrderCoroutine api() and FetchRetryCoroutine get(); nothing tells the three apart,
 * so each gives the app's signed-in Retrofit service, where their calls getItems, createOrder and call are.
 */
object ApiClientProvider {
    fun getApiService(): BellenoApi = SessionManager.getAuthApi()

    fun api(): BellenoApi = SessionManager.getAuthApi()

    fun get(): BellenoApi = SessionManager.getAuthApi()
}
