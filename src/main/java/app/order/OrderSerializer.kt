/*
 * Serializes Order by hand with kotlinx.serialization. id, order_no and status are required;
 * total_amount, merchant_name and created_at are optional. deserialize records each decoded
 * element in a bitmask, checks only the three required bits, and fills absent optional fields with
 * the same defaults Order declares. serialize writes optional fields only when they differ from
 * those defaults or when the format asks for defaults to be encoded, so omitted values decode back
 * to the same Order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.order

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object OrderSerializer : GeneratedSerializer<Order> {
    /**
     * The element indices 0..5 here must match the when branches in deserialize and the encode
     * calls in serialize. isOptional marks the three keys that may be missing from input.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.belleno.sdk.api.Order") {
        element<Int>("id")
        element<String>("order_no")
        element<String>("status")
        element<Int>("total_amount", isOptional = true)
        element<String>("merchant_name", isOptional = true)
        element<String>("created_at", isOptional = true)
    }

    /**
     * One serializer per descriptor element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Order {
        val dec = decoder.beginStructure(descriptor)
        var seen = 0
        // The strings start as null so that a missing field can be told apart from a decoded
        // value. totalAmount starts at 0, which already equals its default.
        var id = 0; var orderNo: String? = null; var status: String? = null
        var totalAmount = 0; var merchantName: String? = null; var createdAt: String? = null
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                // Bits 1, 2 and 4 track the required fields, and 8, 0x10 and 0x20 track the
                // optional ones. A repeated key keeps its last value.
                0 -> { id = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { orderNo = dec.decodeStringElement(descriptor, 1); seen = seen or 2 }
                2 -> { status = dec.decodeStringElement(descriptor, 2); seen = seen or 4 }
                3 -> { totalAmount = dec.decodeIntElement(descriptor, 3); seen = seen or 8 }
                4 -> { merchantName = dec.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                5 -> { createdAt = dec.decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // id、order_no、status 三个字段必须出现
        if ((seen and 7) != 7) {
            // For example, input with id and status but no order_no gives seen = 5, and 5 and 7 =
            // 5, which is not 7, so it throws. The optional bits are masked out and never cause a
            // failure.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The !! operators cannot throw here, because bits 2 and 4 are set only together with
        // assigning orderNo and status. An absent merchant_name or created_at falls back to the
        // Order defaults.
        return Order(id, orderNo!!, status!!, totalAmount, merchantName ?: "商家", createdAt ?: "")
    }
    override fun serialize(encoder: Encoder, value: Order) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.orderNo)
            encodeStringElement(descriptor, 2, value.status)
            // With default-encoding off, totalAmount 0 is omitted, and decoding then restores 0
            // because the field is left untouched.
            if (shouldEncodeElementDefault(descriptor, 3) || value.totalAmount != 0) {
                encodeIntElement(descriptor, 3, value.totalAmount)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.merchantName != "商家") {
                encodeStringElement(descriptor, 4, value.merchantName)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.createdAt != "") {
                encodeStringElement(descriptor, 5, value.createdAt)
            }
        }
    }
}
