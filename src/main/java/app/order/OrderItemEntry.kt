package app.order

/** Written from its caller (ActionLambda 1: an item's id and quantity handed on): no file holds it. */
class OrderItemEntry(@JvmField val id: Int, @JvmField val quantity: Int)
