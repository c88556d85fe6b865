package app.order

/**
 * Written from PlaceOrderCoroutine's call (no file holds it): the takeout cart's order, the merchant, the
 * chosen delivery address (the id the address list's selection holds) and the remark.
 */
data class CreateOrderRequest(val merchantId: Int, val addressId: Int, val remark: String?)
