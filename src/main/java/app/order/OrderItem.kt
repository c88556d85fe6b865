/*
 * A product id and quantity pair, serialized by OrderItemSerializer with both fields required.
 */
package app.order

import kotlinx.serialization.Serializable

@Serializable(with = OrderItemSerializer::class)
class OrderItem(
    val productId: Int,
    val quantity: Int
)
