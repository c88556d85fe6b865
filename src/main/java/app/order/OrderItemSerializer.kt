/*
 * Serializes OrderItem by hand with kotlinx.serialization, using the keys product_id and quantity.
 * deserialize walks the element indices the decoder reports and records each field it sees in a
 * bitmask, then fails if either field is missing. serialize always writes both fields.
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
object OrderItemSerializer : GeneratedSerializer<OrderItem> {
    /**
     * The element order gives the indices 0 and 1 that deserialize and serialize use, so
     * reordering these lines breaks both methods.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.belleno.sdk.api.OrderItem") {
        element<Int>("product_id")
        element<Int>("quantity")
    }

    /**
     * Must list one serializer per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OrderItem {
        val dec = decoder.beginStructure(descriptor)
        // Bit 1 marks product_id and bit 2 marks quantity. If a key repeats, its later value
        // overwrites the earlier one and the bit stays set.
        var seen = 0
        // These zeros are never returned, because the mask check below throws unless both fields
        // were decoded.
        var productId = 0; var quantity = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> { productId = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { quantity = dec.decodeIntElement(descriptor, 1); seen = seen or 2 }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // 两个字段都必须出现
        if ((seen and 3) != 3) {
            // For example, input with only quantity leaves seen = 2, and 2 and 3 = 2, which is not
            // 3, so it throws with descriptor-based missing-field info.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return OrderItem(productId, quantity)
    }
    override fun serialize(encoder: Encoder, value: OrderItem) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.productId)
            encodeIntElement(descriptor, 1, value.quantity)
        }
    }
}
