package app.ui3

import app.api.SessionManager

/**
 * onDone gets no result, so callers cannot tell a cancelled order from a failed request.
 */
suspend fun cancelOrderCoroutine(onDone: () -> Unit, orderNo: String) {
    try {
        SessionManager.getAuthApi().cancelHotelOrder(mapOf("orderNo" to orderNo))
    } catch (e: Exception) {
        // Errors are ignored; the callback runs either way.
    }
    onDone()
}
