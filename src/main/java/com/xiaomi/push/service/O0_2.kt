package com.xiaomi.push.service

import android.graphics.Bitmap
import android.util.Base64
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * Shared helpers of the API bridge and the realtime client (R8 merged them into this class): the
 * legacy answer bodies, request field readers and the message content rules.
 */
object O0_2 {
    private val videoExtensions = listOf(".mp4", ".mov", ".m4v", ".3gp")
    private val imageExtensions = listOf(".png", ".jpg", ".jpeg", ".gif", ".webp")

    /** A failed legacy answer carrying [message]. */
    @JvmStatic
    fun t(message: String): String =
        JSONObject().put("success", false).put("message", message).toString()

    /** A successful legacy answer carrying [data] (a JSONObject, a JSONArray or null). */
    @JvmStatic
    fun w(data: Any?): String =
        JSONObject().put("success", true).put("data", data ?: JSONObject.NULL).toString()

    /** An int field given as a number or a numeric string; anything else gives 0. */
    @JvmStatic
    fun u(body: JSONObject, key: String): Int = when (val value = body.opt(key)) {
        is Number -> value.toInt()
        is String -> value.trim().toIntOrNull() ?: 0
        else -> 0
    }

    /** A phone number without spaces, dashes or brackets; a leading "+" stays. */
    @JvmStatic
    fun s(phone: String): String {
        val trimmed = phone.trim()
        val digits = trimmed.filter { it.isDigit() }
        return if (trimmed.startsWith("+")) "+$digits" else digits
    }

    /** Whether a /v1 message was revoked. */
    @JvmStatic
    fun x(message: JSONObject): Boolean =
        message.optBoolean("is_revoked") || message.optBoolean("revoked") ||
            (message.has("revoked_at") && !message.isNull("revoked_at"))

    /** A PNG data URL of a width x height picture given as base64 RGBA bytes; "" when they don't fit. */
    @JvmStatic
    fun y(width: Int, height: Int, rgbaBase64: String): String {
        if (width <= 0 || height <= 0 || rgbaBase64.isBlank()) return ""
        return try {
            val rgba = Base64.decode(rgbaBase64, Base64.DEFAULT)
            if (rgba.size < width * height * 4) return ""
            val pixels = IntArray(width * height) { i ->
                val o = i * 4
                ((rgba[o + 3].toInt() and 255) shl 24) or ((rgba[o].toInt() and 255) shl 16) or
                    ((rgba[o + 1].toInt() and 255) shl 8) or (rgba[o + 2].toInt() and 255)
            }
            val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
    }

    private fun meta(content: String): JSONObject? {
        val trimmed = content.trim()
        if (!trimmed.startsWith("{")) return null
        return try { JSONObject(trimmed) } catch (e: Exception) { null }
    }

    /** The message type shown for a /v1 content type: stickers, video files, red packets and transfers get their own. */
    @JvmStatic
    fun G(type: String, content: String): String = when {
        type == "image" && (content.trim() == "[sticker]" || K(content)) -> "sticker"
        L(type, content) -> "video"
        type == "file" && meta(content)?.has("redPacketId") == true -> "red_packet"
        type == "file" && meta(content)?.has("transferId") == true -> "wallet_transfer"
        else -> type
    }

    /** The text kept as content: voice content ("voice:12" or a JSON description) shows none. */
    @JvmStatic
    fun F(messageType: String, content: String): String =
        if (messageType == "voice" && (content.trim().startsWith("voice:") || meta(content) != null)) "" else content

    /** Whether the content is a sticker description (JSON naming an image file). */
    @JvmStatic
    fun K(content: String): Boolean {
        val name = meta(content)?.optString("name", "")?.lowercase() ?: return false
        return imageExtensions.any { name.endsWith(it) }
    }

    /** The title of a sticker description, or null. */
    @JvmStatic
    fun O(content: String): String? = meta(content)?.optString("title", "")?.takeIf { it.isNotBlank() }

    /** A video's duration in whole seconds from {"duration_ms":..}, rounded up; 0 when absent. */
    @JvmStatic
    fun C(content: String): Int {
        val ms = meta(content)?.optInt("duration_ms") ?: 0
        return if (ms > 0) ((ms + 999) / 1000).coerceAtLeast(1) else 0
    }

    /** Whether a file message is a video: its described name has a video extension. */
    @JvmStatic
    fun L(typeName: String, content: String): Boolean =
        typeName == "file" && M(meta(content)?.optString("name", "") ?: "")

    /** Whether a file name has a video extension. */
    @JvmStatic
    fun M(name: String): Boolean {
        val lower = name.trim().lowercase()
        return videoExtensions.any { lower.endsWith(it) }
    }

    /** The file name of a file message: the described name, else the last path part of a link. */
    @JvmStatic
    fun A(content: String): String {
        meta(content)?.optString("name", "")?.takeIf { it.isNotBlank() }?.let { return it }
        return content.trim().substringBefore('?').substringAfterLast('/')
    }

    /** A presentation time in microseconds. */
    @JvmStatic
    fun P(): Long = System.nanoTime() / 1000
}
