package app.order

/** Written from FetchRetryCoroutine's call (no file holds it): one item put in the cart, with its count. */
data class ApiRequest(val productId: Int, val quantity: Int)
