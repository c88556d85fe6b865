/*
 * Turns a Retrofit response body into the target type, using either `SessionManager.momentGson` or
 * a supplied converter depending on `useGson`.
 */
package app.api

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter as ResponseConverter
import java.lang.reflect.Type

// ── Response converters ──────────────────────────────────────────────────────

internal class JsonResponseConverter(
    private val useGson: Boolean,
    private val retrofitType: Type,
    private val nullNativeConverter: ResponseConverter<ResponseBody, *>?
) : ResponseConverter<ResponseBody, Any> {
    override fun convert(responseBody: ResponseBody): Any? {
        // The whole body is read once as text; the non-Gson path wraps that text in a new body
        // with the original content type, since this one is consumed.
        val body = responseBody.string()
        return try {
            if (useGson) SessionManager.momentGson.fromJson<Any>(body, retrofitType) as Any
            else nullNativeConverter!!.convert(body.toResponseBody(responseBody.contentType())) as Any
        } catch (e: Exception) {
            e.message
            body.take(600)
            // The exception is rethrown unchanged, so conversion errors still reach the Retrofit
            // caller.
            throw e
        }
    }
}
