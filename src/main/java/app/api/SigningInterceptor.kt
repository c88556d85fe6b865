/*
 * Signs each outgoing OkHttp request and adds client identification headers. intercept first calls
 * readBody, which buffers a text body and flattens it with toQueryString into sorted key=value
 * pairs. That string, the app key, a millisecond timestamp and a random nonce form the HMAC-SHA256
 * input. The device id is read from the belleno_security preferences, or created there once, so
 * later requests reuse it.
 */
package app.api

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.security.MessageDigest

/**
 * Signing interceptor: HMAC-SHA256 request signing plus client headers.
 *
 * Text: {appKey}\n{timestamp}\n{nonce}\n + query string of the JSON body (params sorted by key)
 */
class SigningInterceptor(
    val context: Context,
    val appVersion: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Query string of the body for signing, and the request with the buffered body
        val (queryStr, bodyRequest) = readBody(request)

        // The timestamp and nonce are new on every call; the nonce is the first 16 hex chars of a
        // random UUID.
        val timestamp = System.currentTimeMillis().toString()
        val nonce = java.util.UUID.randomUUID().toString()
            .replace("-", "").take(16)

        // X-Device-Id: persistent per install, hashed from ANDROID_ID
        val prefs = context.getSharedPreferences("belleno_security", android.content.Context.MODE_PRIVATE)
        var deviceId = prefs.getString("device_id", null)
        if (deviceId.isNullOrBlank()) {
            val androidId = android.provider.Settings.Secure.getString(
                context.contentResolver, android.provider.Settings.Secure.ANDROID_ID
            )
            // A non-blank ANDROID_ID other than the one excluded value is hashed with SHA-256 and
            // cut to 32 hex chars. Otherwise a dashless random UUID, also 32 chars, is used.
            deviceId = if (!androidId.isNullOrBlank() && androidId != "9774d56d682e549c") {
                val hash = MessageDigest.getInstance("SHA-256").digest(androidId.toByteArray())
                hash.joinToString("") { "%02x".format(it) }.take(32)
            } else {
                java.util.UUID.randomUUID().toString().replace("-", "")
            }
            prefs.edit().putString("device_id", deviceId).apply()
        }

        // HMAC-SHA256 text = {appKey}\n{timestamp}\n{nonce}\n + queryStr
        val signText = "$APP_KEY\n$timestamp\n$nonce\n$queryStr"
        val signMac = javax.crypto.Mac.getInstance("HmacSHA256").apply {
            init(javax.crypto.spec.SecretKeySpec(SECRET.toByteArray(), "HmacSHA256"))
        }
        // The 32-byte MAC becomes 64 lowercase hex chars. For a body {"b":2,"a":"x"}, the text
        // ends in a=x&b=2; a request without a body signs with an empty tail.
        val hmacSig = signMac.doFinal(signText.toByteArray()).joinToString("") { "%02x".format(it) }

        // Payment nonce: 16 hex chars
        val payNonce = java.util.UUID.randomUUID().toString()
            .replace("-", "").take(16)
        // This is read separately from the signing timestamp, so the two values can differ.
        val payTimestamp = System.currentTimeMillis().toString()

        // Built from bodyRequest, so a buffered body goes out as its re-created copy; header()
        // replaces any earlier value of the same name.
        val newRequest = bodyRequest.newBuilder()
            .header("X-App-Key", APP_KEY)
            .header("X-Timestamp", timestamp)
            .header("X-Nonce", nonce)
            .header("X-Signature", hmacSig)
            .header("X-Device-Id", deviceId)
            .header("X-Platform", "android")
            .header("X-App-Version", appVersion)
            .header("X-Pay-Nonce", payNonce)
            .header("X-Pay-Timestamp", payTimestamp)
            .header("User-Agent", "ExampleApp/$appVersion (Android ${Build.VERSION.RELEASE}; ${headerSafeModel()})")
            .build()

        return chain.proceed(newRequest)
    }

    private fun readBody(request: Request): Pair<String, Request> {
        // Binary and multipart bodies are not read or signed
        val contentType = request.body?.contentType()?.toString()?.lowercase()
        // The type is lowercased first, so matching ignores case. These requests get an empty
        // query string, so their signature covers only key, timestamp and nonce.
        if (contentType != null && (
                contentType.contains("multipart/") ||
                contentType.startsWith("image/") ||
                contentType.startsWith("video/") ||
                contentType.startsWith("audio/") ||
                contentType == "application/octet-stream")) {
            return Pair("", request)
        }
        // A body that has no content type is still read.
        val body = request.body ?: return Pair("", request)
        return try {
            val buffer = okio.Buffer()
            // writeTo consumes the body, so the bytes are wrapped in a new body and the request
            // still has content to send.
            body.writeTo(buffer)
            val bytes = buffer.readByteArray()
            val str = toQueryString(String(bytes))

            // Create new request with the same buffered body
            val newBody = bytes.toRequestBody(body.contentType() ?: "application/json; charset=utf-8".toMediaType())
            val newRequest = request.newBuilder().method(request.method, newBody).build()
            Pair(str, newRequest)
        } catch (_: Exception) {
            // If reading fails, the original request goes on and is signed with an empty query
            // string.
            Pair("", request)
        }
    }

    companion object {
        private const val APP_KEY = "YOUR_APP_KEY"
        private const val SECRET = "YOUR_HMAC_SECRET"

        /**
         * Convert JSON body string to URL query parameters format
         * Input:  {"username":"naive","memberStatus":1,"nationality":"USA"}
         * Output: memberStatus=1&nationality=USA&username=naive
         * Params sorted alphabetically by key; only non-null primitives are kept.
         */
        fun toQueryString(json: String): String {
            // Blank input, text that fails to parse and JSON that is not an object all give an
            // empty string.
            if (json.isBlank()) return ""
            return try {
                val element = com.google.gson.JsonParser.parseString(json)
                if (!element.isJsonObject) return ""
                // Nested objects, arrays and nulls are dropped. Keys sort by String order, so
                // uppercase comes before lowercase. Values are not URL-encoded, so an & or =
                // inside a value enters the signed text as is.
                element.asJsonObject.entrySet()
                    .filter { !it.value.isJsonNull && it.value.isJsonPrimitive }
                    .sortedBy { it.key }
                    .joinToString("&") { "${it.key}=${it.value.asString}" }
            } catch (_: Exception) { "" }
        }
    }
}
