/*
 * Converts API JSON into `Moment` or `Car` objects by normalising fields the server may send in
 * inconsistent shapes before handing the object to `SessionManager.gson`. The `images` field may
 * arrive as a string containing a JSON array, which is parsed into a real array. For cars, a bare
 * image string becomes a one-element array and an array-valued `coverImage` is reduced to its
 * first element. The adjustments modify the incoming `JsonObject` in place.
 */
package app.api

import com.belleno.app.data.model.Car
import com.belleno.app.data.model.Moment
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * 实体反序列化器：0 为 Moment，1 为 Car，其余为解析失败时返回空 Moment 的 Moment。
 */
internal class EntityDeserializer(private val kind: Int) : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        fun unwrapStr(obj: JsonObject, field: String): String {
            val el = obj.get(field)
            // A JSON null or an object or array value yields "", which neither starts with "[" nor
            // counts as non-empty, so the field is left as it is.
            if (!el.isJsonPrimitive) return ""
            return el.asString.trim()
        }
        return when (kind) {
            0 -> {
                if (!json.isJsonObject) return SessionManager.gson.fromJson(json, Moment::class.java)
                val obj = json.asJsonObject
                if (obj.has("images")) {
                    val str = unwrapStr(obj, "images")
                    // For example, "[\"a.jpg\",\"b.jpg\"]" becomes the array ["a.jpg","b.jpg"];
                    // text that starts with "[" but is not a valid array stays a string.
                    if (str.startsWith("[")) {
                        try { obj.add("images", JsonParser.parseString(str).asJsonArray) } catch (_: Exception) {}
                    }
                }
                SessionManager.gson.fromJson(obj, Moment::class.java)
            }
            1 -> {
                if (!json.isJsonObject) return SessionManager.gson.fromJson(json, Car::class.java)
                val obj = json.asJsonObject
                if (obj.has("images")) {
                    val str = unwrapStr(obj, "images")
                    if (str.startsWith("[")) {
                        try { obj.add("images", JsonParser.parseString(str).asJsonArray) } catch (_: Exception) {}
                    } else if (str.length > 0) {
                        val arr = JsonArray()
                        arr.add(str)
                        obj.add("images", arr)
                    }
                }
                if (obj.has("coverImage")) {
                    val cover = obj.get("coverImage")
                    // For example, ["c.jpg","d.jpg"] becomes "c.jpg"; an empty array or a
                    // non-primitive first element leaves the field as an array.
                    if (cover.isJsonArray && cover.asJsonArray.size() > 0) {
                        val first = cover.asJsonArray[0]
                        if (first.isJsonPrimitive) obj.add("coverImage", first)
                    }
                }
                SessionManager.gson.fromJson(obj, Car::class.java)
            }
            else -> {
                // Same steps as kind 0, but any failure here, parsing errors included, is absorbed
                // instead of thrown.
                try {
                    if (!json.isJsonObject) return SessionManager.gson.fromJson(json, Moment::class.java)
                    val obj = json.asJsonObject
                    if (obj.has("images")) {
                        val str = unwrapStr(obj, "images")
                        if (str.startsWith("[")) {
                            try { obj.add("images", JsonParser.parseString(str).asJsonArray) } catch (_: Exception) {}
                        }
                    }
                    SessionManager.gson.fromJson(obj, Moment::class.java)
                } catch (_: Throwable) {
                    // The fallback has zero numbers, null references and `false`, so a caller
                    // cannot tell it from data only by type.
                    Moment(0, 0, null, null, null, null, 0, 0, false, null, null, null, null, null)
                }
            }
        }
    }
}
