package app.http

import java.io.ByteArrayOutputStream

/**
 * Protobuf wire-format writer of the realtime frames (R8 had merged it into DispatchTask as its
 * kind 18).
 */
class ProtoWriter {
    @JvmField
    val target = ByteArrayOutputStream()

    // Writes a base-128 varint.
    fun writeVarint(value: Long) {
        var v = value
        while (true) {
            // If no bits are set above the low 7, this is the last byte; otherwise the low 7 bits
            // go out with the high bit as a continuation flag. For example, 300 is written as 0xAC
            // 0x02.
            if ((v and 0x7FL.inv()) == 0L) {
                (target as java.io.ByteArrayOutputStream).write(v.toInt())
                return
            } else {
                val b = ((v.toInt() and 0x7F) or 0x80)
                (target as java.io.ByteArrayOutputStream).write(b)
                // ushr shifts in zeros, so the loop also ends for negative values, after 10 bytes.
                v = v ushr 7
            }
        }
    }

    fun writeBytesField(number: Int, byteArray: ByteArray) {
        // The tag is field number << 3 with wire type 2 (length-delimited), then the length, then
        // the bytes; field 1 gives tag 0x0A.
        writeVarint(((number shl 3) or 2).toLong())
        writeVarint(byteArray.size.toLong())
        (target as ByteArrayOutputStream).write(byteArray)
    }

    fun writeStringField(number1: Int, string: String) {
        val byteArray = string.toByteArray(Charsets.UTF_8)
        this.writeBytesField(number1, byteArray)
    }

    fun toByteArray2(): ByteArray = (target as ByteArrayOutputStream).toByteArray()

    fun writeTaggedVarint(number: Int, value: Long) {
        // Wire type 0, so the tag is just number << 3; field 2 gives 0x10.
        writeVarint((number shl 3).toLong())
        writeVarint(value)
    }
}
