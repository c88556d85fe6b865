package app.order

/** Written from its caller (ActionLambda 2, the cart's minus: a count per item id): no file holds it. */
class CartItem(@JvmField val id: Int)
