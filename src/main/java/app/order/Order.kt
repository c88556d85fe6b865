/*
 * Order data serialized through OrderSerializer, where the last three fields have defaults and may
 * be absent.
 */
package app.order

import kotlinx.serialization.Serializable

@Serializable(with = OrderSerializer::class)
data class Order(
    val id: Int,
    val orderNo: String,
    val status: String,
    val totalAmount: Int = 0,
    val merchantName: String = "商家",
    val createdAt: String = ""
)
