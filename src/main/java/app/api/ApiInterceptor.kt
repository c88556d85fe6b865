/*
 * Adjusts outgoing requests and interprets failed responses for the API client, with one
 * interceptor class whose integer `kind` picks a single behaviour per instance. Kind 0 sets the
 * User-Agent and kind 1 disables caching. Kind 2 attaches the session's bearer token to non-public
 * paths and a JSON Content-Type to non-multipart requests. Kind 3 turns any unsuccessful response
 * with a body into an exception, refreshing the session once on 401 and clearing it for disabled
 * accounts on 403. Every other kind wraps bodies of requests tagged with `AsrTag`. The kinds share
 * state only through `SessionManager`: token, public-path check, `reconnecting` and
 * `loggedOutFlag`.
 */
package app.api

import android.os.Build
import app.asr.AsrTag
import app.crypto.EncryptionTask
import okhttp3.Interceptor as Interceptor2
import okhttp3.Response
import app.net.TaggedRequestBody
import app.sound.SoundRunnable
import java.io.IOException

// ── Interceptors ─────────────────────────────────────────────────────────────

private val nonHeaderChars = Regex("[^\\x20-\\x7E]")

/** The phone's model for a User-Agent: a header takes printable ASCII only, so any other character becomes "?". */
internal fun headerSafeModel(): String = Build.MODEL.replace(nonHeaderChars, "?")

/**
 * `kind` values 0 to 3 each select a fixed behaviour; any other value, negative included, selects
 * the tagged-body wrapper.
 */
class ApiInterceptor(private val kind: Int) : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain): Response {
        return when (kind) {
            0 -> {
                // Header interceptor — UA
                val originalRequest = chain.request()
                val uaBuilder = originalRequest.newBuilder()
                // For example, release "14" and model "Pixel 8" give "SampleApp-Android/1.0
                // (Android 14; Pixel 8)", and a model "Mi·9" is sent as "Mi?9".
                val ua = "SampleApp-Android/1.0 (Android ${Build.VERSION.RELEASE}; ${headerSafeModel()})"
                // `header` replaces any User-Agent already on the request instead of adding a
                // second one.
                uaBuilder.header("User-Agent", ua)
                chain.proceed(uaBuilder.build())
            }
            1 -> {
                // Cache-Control interceptor
                val originalRequest = chain.request()
                val CacheBuilder = originalRequest.newBuilder()
                // `header` overwrites any Cache-Control the caller set.
                CacheBuilder.header("Cache-Control", "no-cache, no-store")
                chain.proceed(CacheBuilder.build())
            }
            2 -> {
                // Auth interceptor
                val originalRequest = chain.request()
                val authBuilder = originalRequest.newBuilder()
                val path = originalRequest.url.encodedPath
                // Paths that `SessionManager` reports as public never get a token, even when one
                // is stored.
                val isPublic = SessionManager.isPublicPath(path)
                if (!isPublic) {
                    // With no stored token the request goes out without Authorization; a resulting
                    // 401 is then handled by the kind 3 interceptor without a refresh attempt.
                    SessionManager.token?.let {
                        authBuilder.addHeader("Authorization", "Bearer $it")
                    }
                }
                val reqBody = originalRequest.body
                val contentType = reqBody?.contentType()

                // multipart 请求保留原有 Content-Type
                if (contentType == null || !contentType.type.equals("multipart")) {
                    authBuilder.addHeader("Content-Type", "application/json")
                }
                chain.proceed(authBuilder.build())
            }
            3 -> {
                // 错误响应处理
                val response = chain.proceed(chain.request())
                // Only non-2xx responses are inspected; successful ones fall through to the final
                // `response` untouched.
                if (!response.isSuccessful) {
                        val responseBody = response.body
                        // An unsuccessful response with no body object is returned as is, without
                        // an exception.
                        if (responseBody != null) {
                            val statusCode = response.code
                            // `string()` consumes the body, so from here every path either throws
                            // or returns a newly proceeded response, never this one.
                            val bodyStr = responseBody.string()

                            // 服务器返回结构化错误信息，优先使用响应体里的详细信息
                            val apiError = try { SessionManager.modelGson.fromJson(bodyStr, ApiError::class.java) } catch (_: Exception) { null }
                            // 服务器返回 "Bad Request" 时替换为中文提示
                            var msg = apiError?.error ?: response.message
                            if (msg.equals("Bad Request", ignoreCase = true) || msg.equals("bad request", ignoreCase = true)) {
                                msg = "请求参数有误，请重试"
                            }
                            // Closing releases the connection before the 401 retry issues a new
                            // call on the same chain.
                            response.close()
                            when (statusCode) {
                                401 -> {
                                    val originalReq = chain.request()
                                    // On public paths a 401 neither refreshes nor logs out and
                                    // goes straight to the exception below.
                                    val isPublic = SessionManager.isPublicPath(originalReq.url.encodedPath)
                                    if (!isPublic) {
                                        // Only requests that actually carried a token try a
                                        // refresh; the rest clear the session unless a reconnect
                                        // is in progress.
                                        val hasAuthHeader = originalReq.headers["Authorization"] != null
                                        if (hasAuthHeader) {
                                            // The refresh runs on this call's thread and its three
                                            // results lead to retry, logout or a transient error.
                                            val result = SessionManager.refreshSession()
                                            when (result) {
                                                SessionManager.RefreshResult.SUCCESS -> {
                                                    // `header` replaces the stale token; the retried
                                                    // response is returned directly, so a second 401
                                                    // reaches the caller without another refresh.
                                                    val retryReq = originalReq.newBuilder()
                                                        .header("Authorization", "Bearer ${SessionManager.token}")
                                                        .build()
                                                    return chain.proceed(retryReq)
                                                }
                                                SessionManager.RefreshResult.INVALID -> {
                                                    // After clearing, execution falls through to the
                                                    // `SessionExpiredException` at the end of the 401
                                                    // branch.
                                                    SessionManager.clearSession()
                                                    if (!SessionManager.reconnecting) {
                                                        // `compareAndSet` lets only the first caller that
                                                        // finds the flag false post `SoundRunnable(1)`;
                                                        // later 401s post nothing until the flag is set back
                                                        // to false.
                                                        if (SessionManager.loggedOutFlag.compareAndSet(false, true)) {
                                                            SessionManager.mainHandler.post(SoundRunnable(1))
                                                        }
                                                    }
                                                }
                                                // The session and token are kept, and an
                                                // `IOException` is thrown instead of
                                                // `SessionExpiredException`.
                                                SessionManager.RefreshResult.TRANSIENT -> {
                                                    // 网络不稳定，不清会话，让用户稍后重试
                                                    throw IOException( "网络不稳定，请稍后重试")
                                                }
                                            }
                                        } else if (!SessionManager.reconnecting) {
                                            // 请求未携带 Authorization：清会话并通知登出
                                            SessionManager.clearSession()
                                            if (!SessionManager.reconnecting) {
                                                if (SessionManager.loggedOutFlag.compareAndSet(false, true)) {
                                                    SessionManager.mainHandler.post(SoundRunnable(1))
                                                }
                                            }
                                        }
                                    }
                                    // Every 401 that was not retried ends here, carrying the
                                    // server's error text or the status message.
                                    throw SessionExpiredException(msg ?: "Unauthorized")
                                }
                                403 -> {
                                    // A missing or unparsable error body gives a null `apiError`,
                                    // so the account is not treated as disabled.
                                    val isDisabled = apiError?.code == "ACCOUNT_DISABLED" || apiError?.code == "ACCOUNT_DEACTIVATED"
                                    if (isDisabled) {
                                        val reason = msg
                                            ?: "账号已被封禁，如有疑问请联系客服"
                                        SessionManager.clearSession()
                                        // Unlike the 401 logout, this post has no `loggedOutFlag`
                                        // guard, so each disabled-account response posts its own
                                        // `EncryptionTask`.
                                        SessionManager.mainHandler.post(
                                            EncryptionTask(reason, 1)
                                        )
                                        throw SessionExpiredException(reason)
                                    }
                                    // Other 403 responses keep the session and surface as a plain
                                    // `IOException`.
                                    throw IOException(msg ?: "没有权限")
                                }
                                else -> {
                                    // For example, a 500 with body {"error":"boom"} throws "boom",
                                    // while an unparsable body falls back to the status message
                                    // such as "Internal Server Error".
                                    throw IOException(msg ?: ("HTTP $statusCode"))
                                }
                            }
                        }
                }
                response
            }
            else -> {
                // Tagged request body interceptor
                val originalRequest = chain.request()
                // `tag(AsrTag::class.java)` returns only a tag stored under that class key,
                // otherwise null.
                val tag = originalRequest.tag(AsrTag::class.java)
                if (tag != null) {
                    val originalBody = originalRequest.body
                    if (originalBody != null) {
                        val wrappedBody = TaggedRequestBody(originalBody, tag.value)
                        val TaggedBuilder = originalRequest.newBuilder()
                        // `method` keeps the original HTTP method and swaps in the wrapped body;
                        // headers and URL are copied by `newBuilder`.
                        TaggedBuilder.method(originalRequest.method, wrappedBody)
                        chain.proceed(TaggedBuilder.build())
                    } else {
                        // A tagged request without a body is sent unchanged.
                        chain.proceed(originalRequest)
                    }
                } else {
                    chain.proceed(originalRequest)
                }
            }
        }
    }

}
