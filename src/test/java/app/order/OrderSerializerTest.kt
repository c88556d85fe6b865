/*
 * Checks the order serializers against hand-written JSON. Absent optional fields decode to the
 * constructor defaults and are left out when encoding. A full order survives a round trip, and
 * absent required fields throw.
 */
package app.order

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The takeout SDK's order JSON: required fields, defaults of the optional ones, round trip. */
class OrderSerializerTest {
    @Test
    fun optionalFieldsTakeTheConstructorDefaultsAndAreNotWrittenBack() {
        val order = Json.decodeFromString(OrderSerializer, """{"status":"paid","id":7,"order_no":"T-7"}""")
        assertEquals(Order(7, "T-7", "paid", 0, "商家", ""), order)
        // The input lists status first, yet the output follows id, order_no, status, so encoding
        // uses the serializer's own field order.
        assertEquals("""{"id":7,"order_no":"T-7","status":"paid"}""", Json.encodeToString(OrderSerializer, order))

        val full = Order(8, "T-8", "done", 2590, "面馆", "2026-01-02")
        assertEquals(full, Json.decodeFromString(OrderSerializer, Json.encodeToString(OrderSerializer, full)))
    }

    @Test
    fun aMissingOrderNumberOrQuantityIsRefused() {
        val e = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(OrderSerializer, """{"id":7,"status":"paid"}""")
        }
        // Only order_no is reported, because id and status are present.
        assertEquals(listOf("order_no"), e.missingFields)
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(OrderItemSerializer, """{"product_id":3}""")
        }
    }
}
