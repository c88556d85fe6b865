/*
 * Registers lenient Gson adapters for String, Int, Long, Double, Boolean and List, so a value of
 * an unexpected JSON type becomes a converted value or a default instead of a parse error. create
 * picks an adapter by raw type and returns null for any other type, which lets Gson fall back to
 * its other factories. Numbers go through readLenientLong or readNumberText, which both work from
 * the number's literal text. Writing is unchanged, and a null is written as JSON null, even though
 * reading null gives "", 0, false or an empty list.
 */
package com.belleno.app.data.api

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

/**
 * On a NUMBER token, nextString returns the literal text. Whole text parses directly; other text
 * goes through Double and is truncated toward zero. For example, "12.9" becomes 12, "1e3" becomes
 * 1000, and anything unparseable becomes 0.
 */
private fun readLenientLong(reader: JsonReader): Long {
    val text = reader.nextString()
    return text.toLongOrNull() ?: text.toDoubleOrNull()?.toLong() ?: 0L
}

/**
 * A JSON number as text: a whole number becomes its decimal text, for example 123 or 123.0 → "123";
 * any other number keeps its JSON text, for example 1.5 → "1.5".
 */
internal fun readNumberText(reader: JsonReader): String {
    val text = reader.nextString()
    // Text such as "1e3" is not a Long, but its Double 1000.0 has no fraction, so the result is
    // "1000".
    return (text.toLongOrNull() ?: text.toDoubleOrNull()?.takeIf { it % 1.0 == 0.0 }?.toLong())?.toString() ?: text
}

class SharedTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType

        return when {
            rawType == String::class.java -> StringAdapter() as TypeAdapter<T>
            // Boxed and primitive classes are both matched, so fields typed Int and Int? both get
            // the lenient adapter.
            rawType == Int::class.javaObjectType || rawType == Int::class.javaPrimitiveType ->
                IntAdapter() as TypeAdapter<T>
            rawType == Long::class.javaObjectType || rawType == Long::class.javaPrimitiveType ->
                LongAdapter() as TypeAdapter<T>
            rawType == Double::class.javaObjectType || rawType == Double::class.javaPrimitiveType ->
                DoubleAdapter() as TypeAdapter<T>
            rawType == Boolean::class.javaObjectType || rawType == Boolean::class.javaPrimitiveType ->
                BooleanAdapter() as TypeAdapter<T>
            // Only a declared type that is exactly java.util.List with a type argument is handled.
            // The element adapter comes from gson.getAdapter, so elements of the types matched
            // here are also read leniently.
            rawType == List::class.java -> {
                val elementType = (type.type as? ParameterizedType)
                    ?.actualTypeArguments?.getOrNull(0)
                if (elementType != null) {
                    @Suppress("UNCHECKED_CAST")
                    val elementAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any?>
                    ListAdapter(elementAdapter) as TypeAdapter<T>
                } else null
            }
            else -> null
        }
    }

    /**
     * 下行（write）：标准行为，直接写入字符串
     * 上行（read）：如果后端返回数字，自动转为字符串；null 读为 ""
     */
    private class StringAdapter : TypeAdapter<String>() {
        override fun write(out: JsonWriter, value: String?) {
            if (value == null) out.nullValue() else out.value(value)
        }

        override fun read(reader: JsonReader): String {
            return when (reader.peek()) {
                JsonToken.NULL -> { reader.nextNull(); "" }
                JsonToken.NUMBER -> readNumberText(reader)
                JsonToken.BOOLEAN -> reader.nextBoolean().toString()
                else -> reader.nextString()
            }
        }
    }

    /**
     * 下行（write）：标准行为，直接写入 Int
     * 上行（read）：如果后端返回字符串，自动转为 Int（无法解析时为 0）
     */
    private class IntAdapter : TypeAdapter<Int>() {
        override fun write(out: JsonWriter, value: Int?) {
            if (value == null) out.nullValue() else out.value(value)
        }

        override fun read(reader: JsonReader): Int {
            return when (reader.peek()) {
                JsonToken.NULL -> { reader.nextNull(); 0 }
                // A string is parsed strictly while a number is truncated: "12.5" as a string
                // gives 0, but 12.5 as a number gives 12.
                JsonToken.STRING -> reader.nextString().toIntOrNull() ?: 0
                JsonToken.NUMBER -> readLenientLong(reader).toInt()
                else -> { reader.skipValue(); 0 }
            }
        }
    }

    /** 同 IntAdapter 模式，Long 类型安全适配。 */
    private class LongAdapter : TypeAdapter<Long>() {
        override fun write(out: JsonWriter, value: Long?) {
            if (value == null) out.nullValue() else out.value(value)
        }

        override fun read(reader: JsonReader): Long {
            return when (reader.peek()) {
                JsonToken.NULL -> { reader.nextNull(); 0L }
                JsonToken.STRING -> reader.nextString().toLongOrNull() ?: 0L
                JsonToken.NUMBER -> readLenientLong(reader)
                else -> { reader.skipValue(); 0L }
            }
        }
    }

    /** 同 IntAdapter 模式，Double 类型安全适配。 */
    private class DoubleAdapter : TypeAdapter<Double>() {
        override fun write(out: JsonWriter, value: Double?) {
            if (value == null) out.nullValue() else out.value(value)
        }

        override fun read(reader: JsonReader): Double {
            return when (reader.peek()) {
                JsonToken.NULL -> { reader.nextNull(); 0.0 }
                // An unparseable string such as "abc" gives 0.0 rather than an error.
                JsonToken.STRING -> reader.nextString().toDoubleOrNull() ?: 0.0
                JsonToken.NUMBER -> reader.nextDouble()
                else -> { reader.skipValue(); 0.0 }
            }
        }
    }

    /**
     * 下行（write）：标准行为
     * 上行（read）：如果后端返回数字（用 0/1 替代 true/false），自动转为 Boolean
     *   - NULL → false
     *   - NUMBER → 0 为 false，其他为 true
     *   - STRING → "true"/"1"/"yes"（不区分大小写）为 true
     */
    private class BooleanAdapter : TypeAdapter<Boolean>() {
        override fun write(out: JsonWriter, value: Boolean?) {
            if (value == null) out.nullValue() else out.value(value)
        }

        override fun read(reader: JsonReader): Boolean {
            return when (reader.peek()) {
                JsonToken.NULL -> { reader.nextNull(); false }
                // Examples: "YES" gives true, "2" gives false, and the number 0.5 gives true.
                JsonToken.STRING -> reader.nextString().lowercase() in listOf("true", "1", "yes")
                JsonToken.NUMBER -> reader.nextDouble() != 0.0
                JsonToken.BOOLEAN -> reader.nextBoolean()
                else -> { reader.skipValue(); false }
            }
        }
    }

    /**
     * 容错：null、字符串或其他非数组值读为空 list；
     * 单个元素解析失败时跳过该元素。
     */
    private class ListAdapter<T>(private val elementAdapter: TypeAdapter<T>) : TypeAdapter<List<T>>() {
        override fun write(out: JsonWriter, value: List<T>?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.beginArray()
                for (item in value) {
                    elementAdapter.write(out, item)
                }
                out.endArray()
            }
        }

        override fun read(reader: JsonReader): List<T> {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    emptyList()
                }
                JsonToken.BEGIN_ARRAY -> {
                    val items = mutableListOf<T>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each element is read whole into a JsonElement tree before conversion, so
                        // a failure in fromJsonTree drops only that element and the reader stays
                        // positioned on the next one. Example with List<Int>: [1, {}, 3] becomes
                        // [1, 0, 3], because IntAdapter skips the object and returns 0.
                        val element = JsonParser.parseReader(reader)
                        try {
                            items.add(elementAdapter.fromJsonTree(element))
                        } catch (_: Exception) {
                        }
                    }
                    reader.endArray()
                    items
                }
                JsonToken.STRING -> {
                    // The string is consumed so the reader moves past it, even though its content
                    // is discarded.
                    reader.nextString()
                    emptyList()
                }
                else -> {
                    reader.skipValue()
                    emptyList()
                }
            }
        }
    }
}
