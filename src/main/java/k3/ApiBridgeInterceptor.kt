package k3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.Base64
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.xiaomi.push.service.O0_2
import app.api.ContactLookup
import app.crypto.PrivateChatException
import app.crypto.PrivateChatManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import app.asr.ProgressCallback
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The class keeps no fields of its own; every value that must outlive one call sits in the
 * companion object or in ContactLookup, so separate instances share the same caches.
 */
class ApiBridgeInterceptor : Interceptor {
    /**
     * Returns one of three things: the untouched upstream response, a 200 built locally by
     * buildTextResponse, or the upstream response with its body replaced. Routing and conversion
     * run on the calling thread, and the upload and scan-status paths also make blocking network
     * calls before returning.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val incoming = chain.request()
        val path = incoming.url.encodedPath
        // Paths outside /api/ go on exactly as built, without the host rewrite that unrouted /api
        // paths get below.
        if (!path.startsWith("/api/")) return chain.proceed(incoming)

        // 上传走头像/附件接口，结果在本地拼成旧接口的格式。
        if (path == "/api/upload" && incoming.method == "POST") {
            // A missing header becomes an empty string, and postJson then sends the side calls
            // without any Authorization header.
            val auth = incoming.header("Authorization") ?: ""
            // The progress callback rides on the request as a tag; without one, every onProgress
            // call below is skipped. It receives 0.05 here, 0.92 after the byte upload and 1.0
            // once the server has confirmed, or 1.0 directly when a sticker is served from a
            // cache.
            val progress = incoming.tag(ProgressCallback::class.java)
            val body = incoming.body
            val text = if (body is MultipartBody) {
                // Only the first part whose Content-Disposition header contains name="file" is
                // used; any other parts of the form are ignored.
                val part = body.parts.firstOrNull {
                    it.headers?.get("Content-Disposition")?.contains("name=\"file\"") == true
                } ?: return buildTextResponse(chain, O0_2.t("\u6ca1\u6709\u627e\u5230\u8981\u4e0a\u4f20\u7684\u6587\u4ef6"))
                // The whole file is copied into memory before anything is sent, so memory use
                // grows with file size. An empty part is refused locally with a fixed message.
                val buffer = Buffer(); part.body.writeTo(buffer); val fileBytes = buffer.readByteArray()
                if (fileBytes.isEmpty()) return buildTextResponse(chain, O0_2.t("\u4e0d\u80fd\u53d1\u9001\u7a7a\u6587\u4ef6"))
                val disp = part.headers?.get("Content-Disposition") ?: ""
                // The file name comes from filename="..." in the same header. It falls back to
                // "file" when absent, which means neither the avatar_ nor the sticker- prefix can
                // apply.
                val fileName = Regex("filename=\"([^\"]+)\"").find(disp)?.groupValues?.getOrNull(1) ?: "file"
                // Parameters after ';' are dropped, so "image/png; charset=binary" becomes
                // "image/png". The nonstandard image/jpg is rewritten to image/jpeg, and a part
                // without a type is sent as application/octet-stream.
                val rawCt = part.body.contentType()?.toString()?.substringBefore(";") ?: "application/octet-stream"
                val fileType = if (rawCt == "image/jpg") "image/jpeg" else rawCt
                progress?.onProgress(0.05f)
                uploadFileResult(fileBytes, fileName, fileType, auth, progress)
            } else {
                O0_2.t("\u6587\u4ef6\u683c\u5f0f\u65e0\u6cd5\u8bfb\u53d6")
            }
            // Every outcome of the upload, success text or refusal, is returned as HTTP 200, so
            // the caller has to tell them apart by the body.
            return buildTextResponse(chain, text)
        }

        // A null route means the path has no /v1 counterpart: it goes upstream unchanged, to the
        // server that the setting names (as the /v1 calls do), whichever host the client was built with.
        val route = routeRequest(incoming)
            ?: return chain.proceed(incoming.newBuilder().url(app.api.ServerHost.url(incoming.url.toString())).build())
        // A route that already carries its own text is answered here, with no upstream call at
        // all.
        route.localBody?.let { return buildTextResponse(chain, it) }
        // route.request is the rewritten /v1 request from forward, still carrying the original
        // headers.
        val upstream = chain.proceed(route.request)
        val responseBody = upstream.body
        // The body can be read only once, so it is kept as a string here and every later branch
        // rebuilds a body from this copy. A missing body reads as "".
        val upstreamBody = responseBody?.string() ?: ""
        val kind = route.kind
        // Any 2xx reply, whatever its exact code, becomes 200 OK with the upstream headers kept
        // and the converted JSON as its body. If conversion throws, its message, or a fixed
        // fallback when it has none, is passed through O0_2.t instead.
        if (upstream.code in 200..299) {
            val output = try {
                handleResponse(upstreamBody, kind, incoming)
            } catch (e: Exception) {
                O0_2.t(e.message ?: "\u63a5\u53e3\u6570\u636e\u65e0\u6cd5\u89e3\u6790")
            }
            // Runs after every 2xx conversion, including one that fell back to error text, so
            // entries the converters cached before a failure are saved as well.
            ContactLookup.save()
            return upstream.newBuilder()
                .code(200)
                .message("OK")
                .body(output.toResponseBody(JSON_MEDIA_TYPE))
                .build()
        }
        // Non-2xx answers keep their status code and headers, re-wrapped because the original body
        // was consumed above, except for the two slider kinds, the logins and the ID page's password
        // check, whose callers read a refusal from the envelope (ApiInterceptor throws on an error status).
        if (kind != ResultKind.SLIDER && kind != ResultKind.SLIDER_TICKET && kind != ResultKind.LOGIN && kind != ResultKind.TICKET) {
            // The original content type is kept on the rebuilt body, so the caller sees the
            // upstream error unchanged.
            return upstream.newBuilder().body(upstreamBody.toResponseBody(responseBody?.contentType())).build()
        }
        // Such a failure is turned into a 200 whose text comes from the server's "message"
        // field. A non-JSON or blank message falls back to the fixed text on the next line.
        val message = runCatching { JSONObject(upstreamBody).optString("message", "") }.getOrNull() ?: ""
        val shown = if (message.isBlank()) "\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" else message
        // The upstream response is not returned on this path, so it is closed here before the
        // synthetic reply is built.
        upstream.close()
        return buildTextResponse(chain, O0_2.t(shown))
    }

    /**
     * Produces response text for intercept in one of three ways: avatars go through the avatar
     * init, upload and complete calls; stickers may be answered from two SharedPreferences caches
     * keyed by content hash; everything else becomes a new attachment. Each failing step stops the
     * flow at once with its own fixed message.
     */
    private fun uploadFileResult(bytes: ByteArray, fileName: String, mime: String, auth: String, progress: ProgressCallback?): String {
        if (fileName.startsWith("avatar_")) {
            // 2097152 is 2 × 1024 × 1024, so a file of exactly 2097152 bytes is still accepted,
            // while one byte more is refused before any network call.
            if (bytes.size > 2097152) return O0_2.t("\u5934\u50cf\u4e0d\u80fd\u8d85\u8fc7 2MB")
            val initBody = JSONObject()
            initBody.put("media_type", mime)
            // byte_size is sent as a decimal string, not as a JSON number, here and in every other
            // upload body.
            initBody.put("byte_size", bytes.size.toString())
            // init must return both upload_url and avatar_key. The bytes are then PUT to that URL,
            // and the same key, size and type are repeated in complete. A null from postJson,
            // meaning a non-2xx reply or a body not starting with '{', ends the flow with that
            // step's message.
            val initRaw = postJson("/v1/auth/me/avatar/init", auth, initBody)
                ?: return O0_2.t("\u5934\u50cf\u767b\u8bb0\u5931\u8d25")
            val uploadUrl = initRaw.optString("upload_url", "")
            val avatarKey = initRaw.optString("avatar_key", "")
            if (uploadUrl.isBlank() || avatarKey.isBlank()) {
                return O0_2.t("\u6ca1\u6709\u62ff\u5230\u5934\u50cf\u4e0a\u4f20\u5730\u5740")
            }
            if (!putBytes(bytes, uploadUrl, mime)) return O0_2.t("\u5934\u50cf\u4e0a\u4f20\u5931\u8d25")
            progress?.onProgress(0.92f)
            val completeBody = JSONObject()
            completeBody.put("avatar_key", avatarKey)
            completeBody.put("byte_size", bytes.size.toString())
            completeBody.put("media_type", mime)
            val completeRaw = postJson("/v1/auth/me/avatar/complete", auth, completeBody)
                ?: return O0_2.t("\u5934\u50cf\u786e\u8ba4\u5931\u8d25")
            progress?.onProgress(1.0f)
            // The new link is read from user.avatar_url in the complete reply and is blank when
            // absent; it is returned under both url and avatar.
            val avatarUrl = completeRaw.optJSONObject("user")?.optString("avatar_url", "") ?: ""
            val result = JSONObject()
            result.put("url", avatarUrl)
            result.put("avatar", avatarUrl)
            return O0_2.w(result)
        }

        // Lowercase hex SHA-256 of the bytes, 64 characters long, because %02x prints each signed
        // byte as two digits (−1 becomes "ff"). It keys both sticker caches and is also sent in
        // the attachment init body.
        val sha256 = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        val isSticker = fileName.startsWith("sticker-")
        // Every name starting with "sticker-spare-" also starts with "sticker-", so a spare upload
        // always counts as a sticker too.
        val isSpare = fileName.startsWith("sticker-spare-")
        // 同一张表情按 SHA-256 复用已上传过的附件。
        if (isSticker && !isSpare) {
            val spares = appContext?.getSharedPreferences("youzi_sticker_spares", 0)
            val spareId = spares?.getString(sha256, null)
            if (spares != null && spareId != null) {
                spares.edit().remove(sha256).apply()
                progress?.onProgress(1.0f)
                val result = JSONObject()
                result.put("url", "youzi-attachment:image:$spareId")
                result.put("attachmentId", spareId)
                return O0_2.w(result)
            }
        }
        // Any sticker, spare or not, whose hash was uploaded before asks the server to reuse the
        // stored id. A non-blank id in the reply is returned at once, and for a spare upload it is
        // also parked in the spare pool; the uploads entry keeps the first id.
        if (isSticker) {
            val uploads = appContext?.getSharedPreferences("youzi_sticker_uploads", 0)
            val knownId = uploads?.getString(sha256, null)
            if (uploads != null && knownId != null) {
                val reused = postJson("/v1/attachments/$knownId/reuse", auth, JSONObject())
                val reusedId = reused?.optJSONObject("attachment")?.optString("id", "") ?: ""
                if (!reusedId.isBlank()) {
                    progress?.onProgress(1.0f)
                    if (isSpare) {
                        appContext?.getSharedPreferences("youzi_sticker_spares", 0)?.edit()?.putString(sha256, reusedId)?.apply()
                    }
                    val result = JSONObject()
                    result.put("url", "youzi-attachment:image:$reusedId")
                    result.put("attachmentId", reusedId)
                    return O0_2.w(result)
                }
                // A reuse that fails or returns no id removes the stale hash and falls through to
                // a full upload, which records the new id again.
                uploads.edit().remove(sha256).apply()
            }
        }

        // A fresh attachment takes three calls: init with name, type, size and hash; a PUT of the
        // bytes to the returned upload_url; and complete on the attachment id from the init reply.
        // The id is checked only after the PUT, so a reply without one still uploads the bytes
        // before the flow stops.
        val initBody = JSONObject()
        initBody.put("file_name", fileName)
        initBody.put("media_type", mime)
        initBody.put("byte_size", bytes.size.toString())
        initBody.put("sha256", sha256)
        // 加密参数使用随机值。
        initBody.put("encryption_key_id", "android-" + UUID.randomUUID())
        // The nonce is 12 random bytes and the tag 16, sent as 24 and 32 hex characters; both come
        // from SecureRandom on each call.
        val nonce = ByteArray(12)
        SecureRandom().nextBytes(nonce)
        initBody.put("encryption_nonce", nonce.joinToString("") { "%02x".format(it) })
        val authTag = ByteArray(16)
        SecureRandom().nextBytes(authTag)
        initBody.put("encryption_auth_tag", authTag.joinToString("") { "%02x".format(it) })
        val initRaw = postJson("/v1/attachments/init", auth, initBody)
            ?: return O0_2.t("\u9644\u4ef6\u767b\u8bb0\u5931\u8d25")
        val putUrl = initRaw.optString("upload_url", "")
        if (putUrl.isBlank()) return O0_2.t("\u6ca1\u6709\u62ff\u5230\u4e0a\u4f20\u5730\u5740")
        if (!putBytes(bytes, putUrl, mime)) return O0_2.t("\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25")
        progress?.onProgress(0.92f)
        val att = initRaw.optJSONObject("attachment")?.optString("id", "") ?: ""
        if (att.isBlank()) return O0_2.t("\u9644\u4ef6\u7f16\u53f7\u7f3a\u5931")
        if (postJson("/v1/attachments/$att/complete", auth, JSONObject()) == null) {
            return O0_2.t("\u9644\u4ef6\u786e\u8ba4\u5931\u8d25")
        }
        // Hashes are recorded only after complete succeeds, so a failed upload leaves no cache
        // entry. A spare upload lands in both caches with the same id.
        if (isSticker) {
            appContext?.getSharedPreferences("youzi_sticker_uploads", 0)?.edit()?.putString(sha256, att)?.apply()
            if (isSpare) {
                appContext?.getSharedPreferences("youzi_sticker_spares", 0)?.edit()?.putString(sha256, att)?.apply()
            }
        }
        progress?.onProgress(1.0f)
        // The kind comes from the MIME prefix alone: "video/mp4" gives video and "application/pdf"
        // gives file. The sticker cache paths above always report image instead. The result URL
        // joins the attachment prefix, this kind and the id.
        val mediaKind = when {
            mime.startsWith("video") -> "video"
            mime.startsWith("audio") -> "audio"
            mime.startsWith("image") -> "image"
            else -> "file"
        }
        val result = JSONObject()
        result.put("url", "youzi-attachment:$mediaKind:$att")
        result.put("attachmentId", att)
        return O0_2.w(result)
    }

    // 把旧的 /api 路由映射到 /v1 接口；返回 null 时原样转发。
    fun routeRequest(req: Request): ApiResult? {
        // Reads the whole request body as JSON for every method except GET and DELETE. A missing,
        // blank or unparsable body, including a top-level JSON array, becomes an empty object, so
        // every optString below falls back to its default instead of throwing.
        val path = req.url.encodedPath
        val url = req.url
        // Each query name maps to its first value; a name given without a value maps to "".
        val query = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
        val method = req.method
        val body: JSONObject = if (method != "GET" && method != "DELETE") {
            val requestBody = req.body
            if (requestBody == null) {
                JSONObject()
            } else {
                try {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    val raw = buffer.readUtf8()
                    if (raw.isBlank()) JSONObject() else JSONObject(raw)
                } catch (e: Exception) {
                    JSONObject()
                }
            }
        } else {
            JSONObject()
        }
        // Called for every routed request, even those that never send device fields, so the very
        // first request may be the one that creates and stores the device id.
        val device = deviceInfo()

        // Branches are tried in order and the first match wins. Those without a method test, such
        // as the send-code, register check, password reset, logout and friend-request list paths,
        // accept any method. A null result makes intercept pass the request on unchanged.
        return when {
            path == "/api/ping" && method == "GET" ->
                forward(req, "GET", "/health/live", null, ResultKind.PING)
            // The legacy GET is sent as a POST, with an empty JSON object as its body.
            path == "/api/captcha/slider" && method == "GET" ->
                forward(req, "POST", "/v1/auth/captcha/slide", JSONObject(), ResultKind.SLIDER)
            path == "/api/captcha/slider/verify" && method == "POST" -> {
                // Only the x of each trail point is kept, comma-joined. Points may be [x, y]
                // arrays, {"x": ...} objects or plain numbers; anything else, or an array whose
                // first value cannot be read as an int, counts as 0. Example:
                // [[12,3],{"x":15},20,"a"] gives "12,15,20,0", and a trail that is not an array
                // gives "".
                val trail = body.opt("trail")
                val points = StringBuilder()
                if (trail is JSONArray) {
                    for (i in 0 until trail.length()) {
                        val point = trail.opt(i)
                        val x = when (point) {
                            is JSONArray -> try { point.getInt(0) } catch (e: Exception) { 0 }
                            is JSONObject -> point.optInt("x")
                            is Number -> point.toInt()
                            else -> 0
                        }
                        if (points.isNotEmpty()) points.append(',')
                        points.append(x)
                    }
                }
                val payload = JSONObject()
                payload.put("challenge_id", body.optString("captchaId", ""))
                payload.put("offset", O0_2.u(body, "offsetX").toString())
                payload.put("trail", points.toString())
                forward(req, "POST", "/v1/auth/captcha/slide/check", payload, ResultKind.SLIDER_TICKET)
            }
            path == "/api/users/login" && method == "POST" -> {
                // O0_2.s rewrites an identifier only when it is all digits and at least 11 long.
                // "abc123" and the 10-digit "1234567890" pass through as typed, and an empty name,
                // though vacuously all digits, fails the length test.
                var identifier = body.optString("username", "")
                val password = body.optString("password", "")
                // 纯数字且够 11 位时按手机号处理。
                if (identifier.all { it.isDigit() } && identifier.length >= 11) {
                    identifier = O0_2.s(identifier)
                }
                val payload = JSONObject()
                payload.put("identifier", identifier)
                payload.put("password", password)
                payload.put("device_id", device.id)
                payload.put("device_name", device.name)
                payload.put("platform", "android")
                forward(req, "POST", "/v1/auth/login/password", payload, ResultKind.LOGIN)
            }
            path == "/api/users/login/by-code" && method == "POST" -> {
                val payload = JSONObject()
                // The challenge id is looked up by phone in ContactLookup; this class records such
                // ids in the SMS_SENT branch of handleResponse, after a send-code call for that
                // phone.
                payload.put("challenge_id", ContactLookup.smsChallengeIdFor(body.optString("phone", "")))
                payload.put("code", body.optString("code", ""))
                payload.put("device_id", device.id)
                payload.put("device_name", device.name)
                payload.put("platform", "android")
                forward(req, "POST", "/v1/auth/login/sms", payload, ResultKind.LOGIN)
            }
            path == "/api/users/login/one-key" && method == "POST" -> {
                val payload = JSONObject()
                payload.put("carrier_token", body.optString("spToken", ""))
                payload.put("device_id", device.id)
                payload.put("device_name", device.name)
                payload.put("platform", "android")
                forward(req, "POST", "/v1/auth/login/carrier", payload, ResultKind.LOGIN)
            }
            path == "/api/users/login/send-code" || path == "/api/users/register/send-code"
                || path == "/api/users/forgot-password/send-code" -> {
                // The ticket comes from captchaTicket, or from captchaCode when that is blank. A
                // ticket shorter than 8 characters is refused locally, so the server is never
                // asked for a code; for example "abc" gets the fixed local message.
                var ticket = body.optString("captchaTicket", "")
                if (ticket.isBlank()) ticket = body.optString("captchaCode", "")
                if (ticket.length < 8) {
                    ApiResult(
                        O0_2.t("\u83b7\u53d6\u9a8c\u8bc1\u7801\u524d\u9700\u8981\u5148\u5b8c\u6210\u6ed1\u5757\u9a8c\u8bc1"),
                        ResultKind.LOCAL,
                        req,
                    )
                } else {
                    // The raw phone is stored before the request leaves, because the SMS_SENT
                    // branch reads it when the reply comes back and uses it to key the returned
                    // challenge id.
                    ContactLookup.lastSmsPhone = body.optString("phone", "")
                    val payload = JSONObject()
                    payload.put("phone", O0_2.s(body.optString("phone", "")))
                    payload.put("captcha_ticket", ticket)
                    forward(req, "POST", "/v1/auth/sms/request", payload, ResultKind.SMS_SENT)
                }
            }
            // There is no method test here. The phone, the stored challenge id and the code, taken
            // from verifyCode or else from code, are sent to the inspect call.
            path == "/api/users/register/check" -> {
                val payload = JSONObject()
                payload.put("phone", O0_2.s(body.optString("phone", "")))
                payload.put("challenge_id", ContactLookup.smsChallengeIdFor(body.optString("phone", "")))
                payload.put("code", body.optString("verifyCode", body.optString("code", "")))
                forward(req, "POST", "/v1/auth/register/inspect", payload, ResultKind.REGISTER_CHECK)
            }
            path == "/api/users/register" && method == "POST" -> {
                val payload = JSONObject()
                // The phone falls back to username when the body has none, and the same fallback
                // picks the stored challenge id.
                payload.put("phone", O0_2.s(body.optString("phone", body.optString("username", ""))))
                payload.put("password", body.optString("password", ""))
                payload.put(
                    "challenge_id",
                    ContactLookup.smsChallengeIdFor(body.optString("phone", body.optString("username", ""))),
                )
                payload.put("code", body.optString("verifyCode", ""))
                payload.put("display_name", body.optString("nickname", ""))
                payload.put("device_id", device.id)
                payload.put("device_name", device.name)
                payload.put("platform", "android")
                forward(req, "POST", "/v1/auth/register", payload, ResultKind.TOKENS)
            }
            path == "/api/users/forgot-password/reset" -> {
                val payload = JSONObject()
                payload.put("phone", O0_2.s(body.optString("phone", "")))
                // Each field takes the legacy name first and the alternative second: newPassword,
                // then password; verifyCode, then code.
                payload.put("new_password", body.optString("newPassword", body.optString("password", "")))
                payload.put("challenge_id", ContactLookup.smsChallengeIdFor(body.optString("phone", "")))
                payload.put("code", body.optString("verifyCode", body.optString("code", "")))
                forward(req, "POST", "/v1/auth/password/reset", payload, ResultKind.EMPTY)
            }
            path == "/api/users/logout" ->
                forward(req, "POST", "/v1/auth/logout", JSONObject(), ResultKind.EMPTY)
            path == "/api/users/profile" && method == "GET" ->
                forward(req, "GET", "/v1/auth/me", null, ResultKind.PROFILE)
            // Only keys present in the body are copied, so omitted fields are left out of the
            // PATCH. A body with none of them still sends a PATCH with an empty object.
            path == "/api/users/profile" && method == "PUT" -> {
                val payload = JSONObject()
                if (body.has("nickname")) payload.put("display_name", body.optString("nickname", ""))
                if (body.has("signature")) payload.put("signature", body.optString("signature", ""))
                if (body.has("gender")) payload.put("gender", body.optString("gender", ""))
                if (body.has("momentsCover")) payload.put("moments_cover", body.optString("momentsCover", ""))
                if (body.has("momentsCoverType")) payload.put("moments_cover_type", body.optString("momentsCoverType", ""))
                forward(req, "PATCH", "/v1/auth/me", payload, ResultKind.PROFILE)
            }
            path == "/api/users/belleno-id" && method == "GET" ->
                forward(req, "GET", "/v1/auth/me/youzi-id", null, ResultKind.YOUZI_ID)
            // The bellenoId query value is URL-encoded into youzi_id; a missing one is sent as an
            // empty value.
            path == "/api/users/belleno-id/check" ->
                forward(
                    req,
                    "GET",
                    "/v1/auth/me/youzi-id/check?youzi_id=" + URLEncoder.encode(query["bellenoId"] ?: "", "UTF-8"),
                    null,
                    ResultKind.YOUZI_ID_CHECK,
                )
            path == "/api/users/belleno-id/verify-password" -> {
                val payload = JSONObject()
                payload.put("password", body.optString("password", ""))
                forward(req, "POST", "/v1/auth/me/youzi-id/verify-password", payload, ResultKind.TICKET)
            }
            // The legacy PUT becomes a POST carrying the new id and the ticket taken from the body
            // as is.
            path == "/api/users/belleno-id" && method == "PUT" -> {
                val payload = JSONObject()
                payload.put("youzi_id", body.optString("bellenoId", ""))
                payload.put("ticket", body.optString("ticket", ""))
                forward(req, "POST", "/v1/auth/me/youzi-id", payload, ResultKind.YOUZI_ID)
            }
            // The keyword is URL-encoded into q, and the page size is fixed at 20 whatever the
            // caller asks for.
            path == "/api/users/search" ->
                forward(
                    req,
                    "GET",
                    "/v1/users/search?q=" + URLEncoder.encode(query["keyword"] ?: "", "UTF-8") + "&limit=20",
                    null,
                    ResultKind.SEARCH,
                )
            // Regex.matches needs the whole path to fit, and [^/]+ stops the token segment at the
            // next slash; scanChallenge reads the token from that same segment.
            Regex("/api/users/login/challenge/scan/[^/]+/scanned").matches(path) && method == "POST" ->
                scanChallenge(req, path, "inspect")
            Regex("/api/users/login/challenge/scan/[^/]+/approve").matches(path) && method == "POST" ->
                scanChallenge(req, path, "approve")
            Regex("/api/users/login/challenge/scan/[^/]+/reject").matches(path) && method == "POST" ->
                scanChallenge(req, path, "reject")
            // Answered locally from the QR payload that the LOGIN branch stored for this token,
            // and pollToken is set to the token. An unknown token or a blank payload gives a fixed
            // local message.
            path == "/api/users/login/challenge/scan/new" -> {
                val token = body.optString("challengeToken", "")
                pollToken = token
                val qrPayload = ContactLookup.qrPayloads[token]
                val text = if (qrPayload != null && !qrPayload.isBlank()) {
                    val result = JSONObject()
                    result.put("scanId", token)
                    result.put("qrPayload", qrPayload)
                    // The payload is drawn into a 512 × 512 bitmap one pixel at a time, 262144
                    // setPixel calls, black where the matrix bit is set. It is then sent as a
                    // base64 PNG data URL.
                    val matrix = QRCodeWriter().encode(qrPayload, BarcodeFormat.QR_CODE, 512, 512)
                    val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
                    for (x in 0 until 512) {
                        for (y in 0 until 512) {
                            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                        }
                    }
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    // The bitmap is recycled right after compress, once its bytes are in the
                    // stream.
                    bitmap.recycle()
                    result.put("qrImage", "data:image/png;base64," + Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP))
                    result.put("status", "pending")
                    O0_2.w(result)
                } else {
                    O0_2.t("\u4e8c\u7ef4\u7801\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")
                }
                ApiResult(text, ResultKind.LOCAL, req)
            }
            // Polls the login challenge with the last path segment as poll_token, on a new client
            // outside the chain and without the caller's Authorization header. A 2xx with status
            // authenticated stores the auth payload in scanTokens under the token and reports
            // confirmed; any other 2xx reports pending.
            path.startsWith("/api/users/login/challenge/scan/status/") -> {
                val token = path.substringAfterLast('/')
                val client = newHttpClient(false)
                val pollBody = JSONObject()
                pollBody.put("poll_token", token)
                val pollRequest = Request.Builder()
                    .url(app.api.ServerHost.url("https://api.example/v1/auth/login/challenge/poll"))
                    .post(pollBody.toString().toRequestBody(JSON_MEDIA_TYPE))
                    .build()
                val response = client.newCall(pollRequest).execute()
                val raw = response.body?.string() ?: ""
                // On failure, a 404 or an error field of "challenge_not_found" reports rejected.
                // Any other failure, including one with a non-JSON body, gives a fixed text.
                // Example: 410 with {"error":"expired"} gives the fixed text, not rejected.
                val status = if (!response.isSuccessful) {
                    val error = if (response.code != 404) {
                        runCatching { JSONObject(raw).optString("error", "") }.getOrNull()
                    } else {
                        "challenge_not_found"
                    }
                    if (error != "challenge_not_found") {
                        O0_2.t("\u7b49\u5f85\u539f\u8bbe\u5907\u786e\u8ba4")
                    } else {
                        val result = JSONObject()
                        result.put("status", "rejected")
                        O0_2.w(result)
                    }
                } else {
                    val parsed = JSONObject(raw)
                    if (parsed.optString("status", "") == "authenticated") {
                        ContactLookup.scanTokens[token] = buildAuthPayload(parsed.optJSONObject("tokens") ?: JSONObject())
                        val result = JSONObject()
                        result.put("status", "confirmed")
                        O0_2.w(result)
                    } else {
                        val result = JSONObject()
                        result.put("status", "pending")
                        O0_2.w(result)
                    }
                }
                ApiResult(status, ResultKind.LOCAL, req)
            }
            // Returns the tokens that a status poll stored for challengeToken, or a fixed message
            // if there are none. The entry stays in scanTokens after use.
            path == "/api/users/login/challenge/scan/finalize" -> {
                val tokens = ContactLookup.scanTokens[body.optString("challengeToken", "")]
                val text = if (tokens == null) {
                    O0_2.t("\u539f\u8bbe\u5907\u8fd8\u6ca1\u6709\u786e\u8ba4")
                } else {
                    req.header("Authorization")
                    O0_2.w(tokens)
                }
                ApiResult(text, ResultKind.LOCAL, req)
            }
            // pollToken must be set before the reply arrives, because the CHALLENGE_SMS branch
            // files the returned challenge id under it.
            path == "/api/users/login/challenge/sms/send" -> {
                pollToken = body.optString("challengeToken", "")
                val payload = JSONObject()
                payload.put("poll_token", body.optString("challengeToken", ""))
                payload.put("captcha_ticket", body.optString("captchaTicket", ""))
                forward(req, "POST", "/v1/auth/login/challenge/sms/request", payload, ResultKind.CHALLENGE_SMS)
            }
            // The SMS challenge id is read back from loginSmsChallenges under the same token; if
            // none was stored, an empty id is sent. A success is converted like any other login.
            path == "/api/users/login/challenge/sms/verify" -> {
                val payload = JSONObject()
                payload.put("poll_token", body.optString("challengeToken", ""))
                payload.put("sms_challenge_id", ContactLookup.loginSmsChallenges[body.optString("challengeToken", "")] ?: "")
                payload.put("code", body.optString("code", ""))
                forward(req, "POST", "/v1/auth/login/challenge/sms/verify", payload, ResultKind.LOGIN)
            }
            // Served only from cached profile data, with no server call. A number too large for an
            // Int, such as 99999999999, becomes id 0.
            Regex("/api/users/\\d+").matches(path) && method == "GET" ->
                ApiResult(O0_2.w(cachedUser(path.substringAfterLast('/').toIntOrNull() ?: 0)), ResultKind.LOCAL, req)
            path == "/api/friends" && method == "GET" ->
                forward(req, "GET", "/v1/friends?limit=100", null, ResultKind.FRIENDS)
            path == "/api/friends/requests" ->
                forward(req, "GET", "/v1/friend-requests/received?limit=100", null, ResultKind.FRIEND_REQUESTS)
            // A friend id unknown to ContactLookup is sent as an empty target_user_id.
            path == "/api/friends/request" && method == "POST" -> {
                val payload = JSONObject()
                payload.put("target_user_id", ContactLookup.remoteId(O0_2.u(body, "friendId")) ?: "")
                payload.put("message", body.optString("message", ""))
                forward(req, "POST", "/v1/friend-requests", payload, ResultKind.EMPTY)
            }
            path == "/api/friends/handle" -> {
                val requestId = ContactLookup.remoteId(O0_2.u(body, "requestId")) ?: ""
                // Any action other than exactly "reject", including a missing one, accepts the
                // request.
                val action = if (body.optString("action", "") == "reject") "reject" else "accept"
                forward(req, "POST", "/v1/friend-requests/$requestId/$action", JSONObject(), ResultKind.EMPTY)
            }
            path == "/api/friends/blocklist" ->
                forward(req, "GET", "/v1/friends/blocked?limit=100", null, ResultKind.BLOCKLIST)
            // Blocking is a settings PUT with blocked set to true, while unblocking deletes from
            // the blocked list. resolveMessageId maps the number in the path through
            // ContactLookup.remoteIds.
            Regex("/api/friends/\\d+/block").matches(path) && method == "PUT" -> {
                val payload = JSONObject()
                payload.put("blocked", true)
                forward(req, "PUT", "/v1/friends/" + resolveMessageId(path) + "/settings", payload, ResultKind.EMPTY)
            }
            Regex("/api/friends/\\d+/block").matches(path) && method == "DELETE" ->
                forward(req, "DELETE", "/v1/friends/blocked/" + resolveMessageId(path), null, ResultKind.EMPTY)
            // Friendship is checked locally against one fetched page of up to 100 friends, so a
            // friend beyond that page reads as not a friend. forward only builds the request, so
            // the target stored after it is still in place before the FRIEND_CHECK conversion
            // reads it.
            Regex("/api/friends/check/\\d+").matches(path) -> {
                val result = forward(req, "GET", "/v1/friends?limit=100", null, ResultKind.FRIEND_CHECK)
                ContactLookup.friendCheckTarget = path.substringAfterLast('/').toIntOrNull() ?: 0
                result
            }
            Regex("/api/friends/\\d+/permissions").matches(path) && method == "GET" ->
                forward(req, "GET", "/v1/friends/" + resolveMessageId(path) + "/settings", null, ResultKind.FRIEND_PERMISSIONS)
            Regex("/api/friends/\\d+").matches(path) && method == "GET" ->
                forward(req, "GET", "/v1/friends/" + resolveMessageId(path) + "/settings", null, ResultKind.FRIEND_DETAIL)
            Regex("/api/friends/\\d+").matches(path) && method == "DELETE" ->
                forward(req, "DELETE", "/v1/friends/" + resolveMessageId(path), null, ResultKind.EMPTY)
            path == "/api/messages/conversations" ->
                forward(req, "GET", "/v1/conversations?limit=100", null, ResultKind.CONVERSATIONS)
            // Needs a numeric targetId with a known conversation; otherwise null sends the legacy
            // request on unchanged.
            path == "/api/messages" && method == "GET" -> {
                val targetId = query["targetId"]?.toIntOrNull()
                val conversationId = if (targetId != null) ContactLookup.conversationIdOf(targetId) else null
                if (targetId != null && conversationId != null) {
                    // The limit defaults to 40 and is clamped to 1..100, so 500 becomes 100 and 0
                    // becomes 1. currentChatTarget is set so that the MESSAGES conversion knows
                    // the chat type and the receiver.
                    val limit = (query["limit"]?.toIntOrNull() ?: 40).coerceIn(1, 100)
                    ContactLookup.currentChatTarget = targetId
                    forward(req, "GET", "/v1/conversations/$conversationId/messages?limit=$limit", null, ResultKind.MESSAGES)
                } else {
                    null
                }
            }
            path == "/api/messages" && method == "POST" -> routeSendMessage(req, body)
            path == "/api/moments" && method == "GET" ->
                forward(req, "GET", momentsPath(query, false, "friends"), null, ResultKind.MOMENTS)
            path == "/api/moments/my" && method == "GET" ->
                forward(req, "GET", momentsPath(query, true, "friends"), null, ResultKind.MOMENTS)
            path == "/api/moments/world" && method == "GET" ->
                forward(req, "GET", momentsPath(query, false, "world"), null, ResultKind.MOMENTS)
            path == "/api/moments/unread-info" && method == "GET" ->
                forward(req, "GET", "/v1/planet/unread", null, ResultKind.MOMENTS_UNREAD)
            path == "/api/moments/mark-read" && method == "POST" ->
                forward(req, "POST", "/v1/planet/mark-read", JSONObject(), ResultKind.EMPTY)
            // The post carries a single media_url: a non-blank video wins, else the first image is
            // used and later images are dropped. category, visibility and scope accept only the
            // listed values and otherwise fall back to life, friends and friends. Example:
            // {"images":["a","b"],"visibility":"secret"} sends media_url "a" with visibility
            // friends.
            path == "/api/moments" && method == "POST" -> {
                val images = body.optJSONArray("images")
                val video = body.optString("video", "")
                val mediaUrl = if (!video.isBlank()) {
                    body.optString("video", "")
                } else if (images != null && images.length() > 0) {
                    images.opt(0)?.toString() ?: ""
                } else {
                    ""
                }
                val category = if (body.optString("momentType", "") == "work") "work" else "life"
                val visibility = when (body.optString("visibility", "")) {
                    "public", "friends", "private" -> body.optString("visibility", "")
                    else -> "friends"
                }
                val scope = if (body.optString("scope", "") == "world") "world" else "friends"
                val payload = JSONObject()
                payload.put("content", body.optString("content", ""))
                payload.put("media_url", mediaUrl)
                payload.put("scope", scope)
                payload.put("category", category)
                payload.put("visibility", visibility)
                forward(req, "POST", "/v1/planet/posts", payload, ResultKind.MOMENT)
            }
            Regex("/api/moments/\\d+/like").matches(path) && method == "POST" ->
                forward(req, "POST", "/v1/planet/posts/" + resolveMessageId(path) + "/like", JSONObject(), ResultKind.MOMENT)
            Regex("/api/moments/\\d+/comment").matches(path) && method == "POST" -> {
                val target = "/v1/planet/posts/" + resolveMessageId(path) + "/comments"
                val payload = JSONObject()
                // The content value is copied with its own JSON type, not converted to a string.
                payload.put("content", body.get("content"))
                forward(req, "POST", target, payload, ResultKind.EMPTY)
            }
            Regex("/api/moments/\\d+").matches(path) && method == "GET" ->
                forward(req, "GET", "/v1/planet/posts/" + resolveMessageId(path), null, ResultKind.MOMENT)
            Regex("/api/moments/\\d+").matches(path) && method == "DELETE" ->
                forward(req, "DELETE", "/v1/planet/posts/" + resolveMessageId(path), null, ResultKind.EMPTY)
            // Revoking needs both the remote message id and its conversation, which toLocalMessage
            // records when the message is listed. If either is unknown, or the id does not fit an
            // Int, the request goes on unchanged.
            Regex("/api/messages/\\d+/revoke").matches(path) && method == "DELETE" -> {
                val localId = path.removePrefix("/api/messages/").removeSuffix("/revoke").toIntOrNull() ?: return null
                val messageId = ContactLookup.remoteIds[localId]
                val conversationId = if (messageId != null) ContactLookup.messageConversations[localId] else null
                if (messageId != null && conversationId != null) {
                    forward(req, "DELETE", "/v1/conversations/$conversationId/messages/$messageId", null, ResultKind.EMPTY)
                } else {
                    null
                }
            }
            path == "/api/calls/ice-servers" ->
                forward(req, "GET", "/v1/calls/ice-servers", null, ResultKind.ICE_SERVERS)
            path == "/api/groups" && method == "GET" ->
                forward(req, "GET", "/v1/groups?limit=100", null, ResultKind.GROUPS)
            // Every other /api/groups path is handled by routeGroupRequest, which answers unknown
            // ones locally instead of passing them on.
            path.startsWith("/api/groups") -> routeGroupRequest(req, path, body)
            path == "/api/app/version" -> {
                // A blank or missing platform is sent as android.
                val platform = query["platform"] ?: ""
                forward(
                    req,
                    "GET",
                    "/v1/app/version?platform=" + URLEncoder.encode(if (platform.isBlank()) "android" else platform, "UTF-8"),
                    null,
                    ResultKind.APP_VERSION,
                )
            }
            else -> null
        }
    }

    // 把 /v1 接口的响应转换成旧接口的数据格式。
    fun handleResponse(text: String, kind: ResultKind, req: Request): String {
        // Only text starting with '{' is parsed; anything else, including an empty body or a JSON
        // array, becomes an empty object, so every field takes its default. Text that starts with
        // '{' but is not valid JSON throws, and intercept turns that into error text.
        val parsed = if (text.startsWith("{")) JSONObject(text) else JSONObject()
        return when (kind) {
            ResultKind.PING -> {
                val result = JSONObject()
                result.put("ok", true)
                O0_2.w(result)
            }
            // width, height and piece use 300, 180 and 52 when absent or not readable as ints;
            // numeric strings such as "300" are accepted. expiresIn is always 120, whatever the
            // server sends.
            ResultKind.SLIDER -> {
                var width = 300
                try { width = parsed.getInt("width") } catch (e: Exception) {}
                var height = 180
                try { height = parsed.getInt("height") } catch (e: Exception) {}
                var piece = 52
                try { piece = parsed.getInt("piece") } catch (e: Exception) {}
                val result = JSONObject()
                result.put("captchaId", parsed.optString("challenge_id", ""))
                // The background uses the board's width × height, while the puzzle uses piece ×
                // piece for both sides.
                result.put("backgroundImage", O0_2.y(width, height, parsed.optString("board_rgba", "")))
                result.put("puzzleImage", O0_2.y(piece, piece, parsed.optString("chip_rgba", "")))
                result.put("width", width)
                result.put("height", height)
                result.put("pieceSize", piece)
                result.put("pieceY", parsed.optInt("piece_y"))
                result.put("maxOffset", parsed.optInt("max_offset"))
                result.put("expiresIn", 120)
                O0_2.w(result)
            }
            ResultKind.SLIDER_TICKET -> {
                val result = JSONObject()
                result.put("captchaTicket", parsed.optString("ticket", ""))
                result.put("expiresIn", 120)
                O0_2.w(result)
            }
            ResultKind.LOGIN -> {
                // A pending_verification reply becomes a legacy failure envelope built directly,
                // not through O0_2.w. The poll token goes into pollToken and, when non-blank, its
                // QR payload goes into qrPayloads for the scan/new route. Method names are
                // renamed, original_device_scan to scan and sms to sms_code, and others are
                // dropped: ["sms","passkey"] gives ["sms_code"].
                if (parsed.optString("status", "") == "pending_verification") {
                    val challenge = parsed.optJSONObject("challenge") ?: JSONObject()
                    val token = challenge.optString("poll_token", "")
                    pollToken = token
                    val qrPayload = challenge.optString("qr_payload", "")
                    if (!token.isBlank()) ContactLookup.qrPayloads[token] = qrPayload
                    val allowed = JSONArray()
                    val methods = challenge.optJSONArray("methods") ?: JSONArray()
                    for (i in 0 until methods.length()) {
                        val methodName = methods.opt(i)?.toString() ?: ""
                        if (methodName == "original_device_scan") {
                            allowed.put("scan")
                        } else if (methodName == "sms") {
                            allowed.put("sms_code")
                        }
                    }
                    val data = JSONObject()
                    data.put("challengeToken", token)
                    data.put("loginMethod", "password")
                    data.put("allowedMethods", allowed)
                    data.put("expiresIn", challenge.optInt("expires_in"))
                    val result = JSONObject()
                    result.put("success", false)
                    result.put("code", "NEW_DEVICE_VERIFY_REQUIRED")
                    result.put("message", "\u8fd9\u53f0\u8bbe\u5907\u9700\u8981\u9a8c\u8bc1")
                    result.put("data", data)
                    result.toString()
                } else {
                    // Tokens are taken from a nested tokens object when one is present, else from
                    // the top level of the reply.
                    O0_2.w(buildAuthPayload(parsed.optJSONObject("tokens") ?: parsed))
                }
            }
            ResultKind.TOKENS -> O0_2.w(buildAuthPayload(parsed))
            // The challenge id is filed under the phone stored by the send-code route; a blank id
            // leaves the map unchanged.
            ResultKind.SMS_SENT -> {
                val phone = ContactLookup.lastSmsPhone
                val challengeId = parsed.optString("challenge_id", "")
                if (!challengeId.isBlank()) ContactLookup.smsChallenges[ContactLookup.phoneKey(phone)] = challengeId
                val result = JSONObject()
                result.put("expiresIn", parsed.optInt("expires_in"))
                O0_2.w(result)
            }
            ResultKind.CHALLENGE_SMS -> {
                // The id is filed under pollToken as it stands when the reply is converted; a
                // blank token or a blank id stores nothing.
                val token = pollToken
                val challengeId = parsed.optString("challenge_id", "")
                if (!token.isBlank() && !challengeId.isBlank()) ContactLookup.loginSmsChallenges[token] = challengeId
                val result = JSONObject()
                result.put("expiresIn", parsed.optInt("expires_in"))
                O0_2.w(result)
            }
            // account is JSON null unless the phone is occupied.
            ResultKind.REGISTER_CHECK -> {
                val occupied = parsed.optBoolean("occupied")
                val account = JSONObject()
                account.put("nickname", parsed.optString("display_name", ""))
                account.put("bellenoId", parsed.optString("youzi_id", ""))
                val result = JSONObject()
                result.put("registered", occupied)
                result.put("account", if (!occupied) JSONObject.NULL else account)
                O0_2.w(result)
            }
            ResultKind.PROFILE -> O0_2.w(normalizeUser(parsed.optJSONObject("user") ?: parsed))
            ResultKind.YOUZI_ID -> {
                val result = JSONObject()
                result.put("bellenoId", parsed.optString("youzi_id", ""))
                result.put("canChange", parsed.optBoolean("can_change"))
                result.put("conditions", parsed.optJSONArray("conditions") ?: JSONArray())
                result.put("lastChangedAt", parsed.optString("last_changed_at", ""))
                result.put("nextChangeAt", parsed.optString("next_change_at", ""))
                // cooldownDays, minLength and maxLength default to 365, 6 and 20 when absent or
                // not readable as ints.
                var cooldownDays = 365
                try { cooldownDays = parsed.getInt("cooldown_days") } catch (e: Exception) {}
                result.put("cooldownDays", cooldownDays)
                var minLength = 6
                try { minLength = parsed.getInt("min_length") } catch (e: Exception) {}
                result.put("minLength", minLength)
                var maxLength = 20
                try { maxLength = parsed.getInt("max_length") } catch (e: Exception) {}
                result.put("maxLength", maxLength)
                result.put("hint", parsed.optString("hint", ""))
                O0_2.w(result)
            }
            ResultKind.YOUZI_ID_CHECK -> {
                val result = JSONObject()
                result.put("bellenoId", parsed.optString("youzi_id", ""))
                result.put("available", parsed.optBoolean("available"))
                result.put("reason", parsed.optString("reason", ""))
                result.put("message", parsed.optString("message", ""))
                O0_2.w(result)
            }
            ResultKind.TICKET -> {
                val result = JSONObject()
                result.put("ticket", parsed.optString("ticket", ""))
                result.put("expiresIn", parsed.optInt("expires_in"))
                O0_2.w(result)
            }
            ResultKind.SEARCH -> {
                val result = JSONObject()
                val items = parsed.optJSONArray("items")
                val users = JSONArray()
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val item = items.optJSONObject(i) ?: continue
                        users.put(normalizeUser(item))
                    }
                }
                result.put("users", users)
                O0_2.w(result)
            }
            // Items without a user object are skipped. A non-blank conversation_id is bound to the
            // friend's local id with the group flag false.
            ResultKind.FRIENDS -> {
                val items = parsed.optJSONArray("items")
                val friends = JSONArray()
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val item = items.optJSONObject(i) ?: continue
                        val user = item.optJSONObject("user") ?: continue
                        val friend = normalizeUser(user)
                        val conversationId = item.optString("conversation_id", "")
                        if (!conversationId.isBlank()) {
                            ContactLookup.bindConversation(conversationId, friend.getInt("id"), false)
                        }
                        friend.put("remark", item.optString("remark", ""))
                        friends.put(friend)
                    }
                }
                O0_2.w(friends)
            }
            // Only received requests are listed; sent is always empty. The requester fills
            // fromUserId, fromUser and user, and the addressee supplies only toUserId.
            ResultKind.FRIEND_REQUESTS -> {
                val result = JSONObject()
                val items = parsed.optJSONArray("items")
                val received = JSONArray()
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val request = items.optJSONObject(i) ?: continue
                        val requester = normalizeUser(request.optJSONObject("requester") ?: JSONObject())
                        val addressee = normalizeUser(request.optJSONObject("addressee") ?: JSONObject())
                        val entry = JSONObject()
                        entry.put("id", ContactLookup.localId(request.optString("id", "")))
                        entry.put("fromUserId", requester.optInt("id"))
                        entry.put("toUserId", addressee.optInt("id"))
                        entry.put("message", request.optString("message", ""))
                        entry.put("status", request.optString("status", "pending"))
                        entry.put("fromUser", requester)
                        entry.put("user", requester)
                        entry.put("createdAt", request.optString("created_at", ""))
                        received.put(entry)
                    }
                }
                result.put("received", received)
                result.put("sent", JSONArray())
                O0_2.w(result)
            }
            // Compares ContactLookup.localId of each listed user id with the target stored by the
            // route and stops at the first match; a reply with no items gives false.
            ResultKind.FRIEND_CHECK -> {
                val result = JSONObject()
                val items = parsed.optJSONArray("items")
                val target = ContactLookup.friendCheckTarget
                var isFriend = false
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val user = items.optJSONObject(i)?.optJSONObject("user") ?: continue
                        if (ContactLookup.localId(user.optString("id", "")) == target) {
                            isFriend = true
                            break
                        }
                    }
                }
                result.put("isFriend", isFriend)
                O0_2.w(result)
            }
            ResultKind.FRIEND_DETAIL -> {
                // req is the incoming legacy request, so the first digit run of its path, 123 in
                // /api/friends/123, is the friend's local id. The user comes from the cache, only
                // remark is taken from the reply, and isBlockedByOther is always false.
                val localId = Regex("(\\d+)").find(req.url.encodedPath)?.groupValues?.get(1)?.toIntOrNull() ?: 0
                val result = cachedUser(localId)
                result.put("remark", parsed.optString("remark", ""))
                result.put("isBlockedByOther", false)
                O0_2.w(result)
            }
            // The three can* flags are always true. The blocked and hide flags default to false
            // when absent or not readable as booleans, so a missing settings field shows as
            // unblocked and visible.
            ResultKind.FRIEND_PERMISSIONS -> {
                val result = JSONObject()
                result.put("canChat", true)
                result.put("canVoiceCall", true)
                result.put("canVideoCall", true)
                var blocked = false
                try { blocked = parsed.getBoolean("blocked") } catch (e: Exception) {}
                result.put("isBlocked", blocked)
                var hideMine = false
                try { hideMine = parsed.getBoolean("hide_my_posts") } catch (e: Exception) {}
                result.put("hideMyMoments", hideMine)
                var hideTheirs = false
                try { hideTheirs = parsed.getBoolean("hide_friend_posts") } catch (e: Exception) {}
                result.put("hideHisMoments", hideTheirs)
                O0_2.w(result)
            }
            ResultKind.GROUP_DETAIL -> O0_2.w(buildGroupInfo(parsed))
            // Members with a blank user_id are skipped. The profile is cached before the default
            // nickname is filled in, so the cache keeps the server's name, even a blank one, while
            // the legacy entry shows the fixed default. role defaults to member.
            ResultKind.GROUP_MEMBERS -> {
                val out = JSONArray()
                val members = parsed.optJSONArray("members")
                if (members != null) {
                    for (i in 0 until members.length()) {
                        val member = members.optJSONObject(i) ?: continue
                        val userId = member.optString("user_id", "")
                        if (!userId.isBlank()) {
                            var nickname = member.optString("display_name", "")
                            val avatar = member.optString("avatar_url", "")
                            ContactLookup.cacheProfile(userId, nickname, avatar, member.optString("youzi_id", ""))
                            val entry = JSONObject()
                            entry.put("id", ContactLookup.localId(userId))
                            if (nickname.isBlank()) nickname = "\u7fa4\u6210\u5458"
                            entry.put("nickname", nickname)
                            entry.put("avatar", avatar)
                            entry.put("role", member.optString("role", "member"))
                            out.put(entry)
                        }
                    }
                }
                O0_2.w(out)
            }
            // code and token carry the same value, and a blank url is replaced by a fixed link
            // built from the token.
            ResultKind.GROUP_INVITE -> {
                val token = parsed.optString("token", "")
                val result = JSONObject()
                result.put("code", token)
                result.put("token", token)
                val inviteUrl = parsed.optString("url", "")
                result.put("inviteUrl", if (inviteUrl.isBlank()) "https://invite.example/g/$token" else inviteUrl)
                result.put("expiresAt", parsed.optString("expires_at", ""))
                result.put("groupId", ContactLookup.localId(parsed.optString("group_id", "")))
                O0_2.w(result)
            }
            ResultKind.GROUP_JOINED -> {
                val group = buildGroupInfo(parsed)
                val result = JSONObject()
                result.put("groupId", group.optInt("id"))
                result.put("groupName", group.optString("name", ""))
                O0_2.w(result)
            }
            // Entries that are not objects are skipped; missing urls become an empty array, and
            // ttl defaults to 300.
            ResultKind.ICE_SERVERS -> {
                val servers = JSONArray()
                val items = parsed.optJSONArray("ice_servers") ?: JSONArray()
                for (i in 0 until items.length()) {
                    val item = items.optJSONObject(i) ?: continue
                    val server = JSONObject()
                    server.put("urls", item.optJSONArray("urls") ?: JSONArray())
                    server.put("username", item.optString("username", ""))
                    server.put("credential", item.optString("credential", ""))
                    servers.put(server)
                }
                val result = JSONObject()
                result.put("iceServers", servers)
                var ttl = 300
                try { ttl = parsed.getInt("ttl") } catch (e: Exception) {}
                result.put("ttl", ttl)
                O0_2.w(result)
            }
            // Each blocked user is normalized, which also caches the profile, and then cut down to
            // id, nickname, avatar and bellenoId.
            ResultKind.BLOCKLIST -> {
                val items = parsed.optJSONArray("items")
                val out = JSONArray()
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val item = items.optJSONObject(i) ?: continue
                        val user = normalizeUser(item)
                        val entry = JSONObject()
                        entry.put("id", user.optInt("id"))
                        entry.put("nickname", user.optString("nickname", ""))
                        entry.put("avatar", user.optString("avatar", ""))
                        entry.put("bellenoId", user.optString("bellenoId", ""))
                        out.put(entry)
                    }
                }
                O0_2.w(out)
            }
            ResultKind.CONVERSATIONS -> {
                // PrivateChatManager.refresh runs once, before the items are read and ahead of the
                // observe and isEncrypted calls below.
                PrivateChatManager.refresh()
                val items = parsed.optJSONArray("items")
                val out = JSONArray()
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val item = items.optJSONObject(i) ?: continue
                        val conversationId = item.optString("id", "")
                        val localId = ContactLookup.localId(conversationId)
                        val isGroup = item.optString("kind", "") == "group"
                        val target = JSONObject()
                        // A private conversation with a peer is bound to the peer's local id.
                        // Anything else, a group or a conversation without a peer object, is bound
                        // under its own local id with the group flag true and takes its name,
                        // avatar and count from the group fields.
                        if (!isGroup && item.optJSONObject("peer") != null) {
                            val peer = normalizeUser(item.getJSONObject("peer"))
                            ContactLookup.bindConversation(conversationId, peer.getInt("id"), false)
                            target.put("id", peer.getInt("id"))
                            target.put("nickname", peer.optString("nickname", ""))
                            target.put("avatar", peer.optString("avatar", ""))
                        } else {
                            ContactLookup.bindConversation(conversationId, localId, true)
                            target.put("id", localId)
                            target.put("name", item.optString("group_name", ""))
                            target.put("nickname", item.optString("group_name", ""))
                            // A JSON null avatar has to be tested with isNull, because optString
                            // would return the text "null" for it.
                            target.put("avatar", if (item.isNull("group_avatar_url")) "" else item.optString("group_avatar_url", ""))
                            target.put("memberCount", item.optInt("member_count"))
                        }
                        val lastMessage = item.optJSONObject("last_message")
                        val conversation = JSONObject()
                        conversation.put("id", localId)
                        conversation.put("chatType", if (isGroup) "group" else "private")
                        conversation.put("target", target)
                        conversation.put("unreadCount", item.optInt("unread_count"))
                        conversation.put("isPinned", item.optBoolean("is_pinned"))
                        conversation.put("isMuted", item.optBoolean("is_muted"))
                        // The preview type starts as text; audio becomes voice, other non-empty
                        // content types are kept, and O0_2.G has the final say. An encrypted
                        // preview keeps the text type. The preview text is then chosen in this
                        // order: the O0_2.x check that toLocalMessage stores as isRevoked, then
                        // encryption, then a fixed label per media type, and otherwise the raw
                        // content.
                        if (lastMessage != null) {
                            var preview = lastMessage.optString("content", "")
                            PrivateChatManager.observe(conversationId, lastMessage.optString("content_type", ""), preview)
                            val encrypted = PrivateChatManager.isEncrypted(preview)
                            var type = "text"
                            if (!encrypted) {
                                val contentType = lastMessage.optString("content_type", "")
                                if (contentType == "audio") {
                                    type = "voice"
                                } else if (contentType != "") {
                                    type = contentType
                                }
                                type = O0_2.G(type, preview)
                            }
                            preview = if (O0_2.x(lastMessage)) {
                                "\u6d88\u606f\u5df2\u64a4\u56de"
                            } else if (encrypted) {
                                "[\u79c1\u5bc6\u6d88\u606f]"
                            } else {
                                when (type) {
                                    "sticker" -> O0_2.O(preview)?.let { "[\u8868\u60c5] $it" } ?: "[\u8868\u60c5]"
                                    "file" -> "[\u6587\u4ef6]"
                                    "image" -> "[\u56fe\u7247]"
                                    "video" -> "[\u89c6\u9891]"
                                    "voice" -> "[\u8bed\u97f3]"
                                    "location" -> "[\u4f4d\u7f6e]"
                                    else -> preview
                                }
                            }
                            conversation.put("lastMessage", preview)
                            conversation.put("lastMessageTime", lastMessage.optString("created_at", ""))
                            conversation.put("lastMessageType", type)
                        }
                        out.put(conversation)
                    }
                }
                O0_2.w(out)
            }
            ResultKind.MESSAGES -> {
                val targetId = ContactLookup.currentChatTarget
                // Chat type and receiver come from currentChatTarget, which the /api/messages
                // route set for this request; a target listed in ContactLookup.groupIds is a
                // group.
                val chatType = if (ContactLookup.groupIds.contains(targetId)) "group" else "private"
                val items = parsed.optJSONArray("items")
                val auth = req.header("Authorization") ?: ""
                val out = JSONArray()
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val message = items.optJSONObject(i) ?: continue
                        out.put(toLocalMessage(message, chatType, targetId, auth))
                    }
                }
                val conversationId = ContactLookup.conversationIdOf(targetId)
                val sameItems = parsed.optJSONArray("items")
                // The read position is the highest server_sequence among the returned items, with
                // missing or unreadable values counting as 0: sequences 5, none and 9 give 9.
                // Nothing is reported when that maximum is 0, when the chat is unknown or when the
                // request had no Authorization header.
                if (conversationId != null && !conversationId.isBlank() && sameItems != null && sameItems.length() != 0) {
                    var maxSequence = 0L
                    for (i in 0 until sameItems.length()) {
                        var sequence = 0L
                        val message = sameItems.optJSONObject(i)
                        if (message != null) {
                            try { sequence = message.getLong("server_sequence") } catch (e: Exception) {}
                        }
                        maxSequence = maxOf(maxSequence, sequence)
                    }
                    if (maxSequence > 0L) {
                        val readAuth = req.header("Authorization")
                        // The report runs on a new thread so the reply is not held up, and
                        // runCatching drops any failure, so a lost read report is never retried.
                        if (readAuth != null) {
                            // 在后台把已读位置报给服务端。
                            Thread {
                                runCatching {
                                    val readBody = JSONObject()
                                    readBody.put("last_read_sequence", maxSequence)
                                    postJson("/v1/conversations/$conversationId/read", readAuth, readBody)
                                }
                            }.start()
                        }
                    }
                }
                O0_2.w(out)
            }
            ResultKind.MESSAGE -> {
                val targetId = ContactLookup.currentChatTarget
                val chatType = if (ContactLookup.groupIds.contains(targetId)) "group" else "private"
                // The sent message may be nested under message or may be the whole reply.
                val message = parsed.optJSONObject("message") ?: parsed
                O0_2.w(toLocalMessage(message, chatType, targetId, req.header("Authorization") ?: ""))
            }
            ResultKind.GROUPS -> {
                val items = parsed.optJSONArray("items")
                val out = JSONArray()
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val group = items.optJSONObject(i) ?: continue
                        val localId = ContactLookup.localId(group.optString("id", ""))
                        ContactLookup.bindConversation(group.optString("id", ""), localId, true)
                        val entry = JSONObject()
                        entry.put("id", localId)
                        entry.put("name", group.optString("name", ""))
                        entry.put("avatar", group.optString("avatar_url", ""))
                        entry.put("ownerId", ContactLookup.localId(group.optString("owner_id", "")))
                        entry.put("memberCount", group.optInt("member_count"))
                        entry.put("description", group.optString("description", ""))
                        // The group description fills both announcement and description.
                        entry.put("announcement", group.optString("description", ""))
                        entry.put("myRole", group.optString("actor_role", ""))
                        out.put(entry)
                    }
                }
                O0_2.w(out)
            }
            ResultKind.MOMENTS -> {
                val auth = req.header("Authorization") ?: ""
                val items = parsed.optJSONArray("items") ?: JSONArray()
                val moments = JSONArray()
                for (i in 0 until items.length()) {
                    val item = items.optJSONObject(i) ?: continue
                    moments.put(toLocalMoment(item, auth))
                }
                val total = parsed.optInt("total")
                // page echoes the legacy query and defaults to 1; limit is clamped the same way
                // momentsPath clamps it. totalPages is total / limit rounded up and is at least 1:
                // total 45 with limit 20 gives (45 + 19) / 20 = 3, and total 0 gives 1.
                val page = req.url.queryParameter("page")?.toIntOrNull() ?: 1
                var limit = 20
                req.url.queryParameter("limit")?.toIntOrNull()?.let { limit = it.coerceIn(1, 100) }
                val totalPages = ((total + limit - 1) / limit).coerceAtLeast(1)
                val result = JSONObject()
                result.put("moments", moments)
                result.put("total", total)
                result.put("page", page)
                result.put("totalPages", totalPages)
                O0_2.w(result)
            }
            ResultKind.MOMENT -> {
                val post = parsed.optJSONObject("post") ?: parsed
                O0_2.w(toLocalMoment(post, req.header("Authorization") ?: ""))
            }
            ResultKind.MOMENTS_UNREAD -> {
                val result = JSONObject()
                result.put("unreadCount", parsed.optInt("unread_count"))
                result.put("latestFriends", JSONArray())
                O0_2.w(result)
            }
            ResultKind.EMPTY, ResultKind.ACK -> O0_2.w(JSONObject())
            ResultKind.LOGIN_SCAN -> {
                val result = JSONObject()
                result.put("deviceName", parsed.optString("device_name", ""))
                result.put("platform", parsed.optString("platform", ""))
                O0_2.w(result)
            }
            ResultKind.LOCAL -> O0_2.w(null)
            ResultKind.APP_VERSION -> {
                val latest = parsed.optString("latest_version", "")
                val result = JSONObject()
                // hasUpdate only tests whether latest_version is non-blank; no comparison with the
                // installed version happens here.
                result.put("hasUpdate", !latest.isBlank())
                result.put("force", parsed.optBoolean("mandatory"))
                result.put("latestVersion", latest)
                result.put("latestVersionCode", parsed.optInt("latest_version_code"))
                result.put("minVersion", parsed.optString("min_version", ""))
                result.put("downloadUrl", parsed.optString("download_url", ""))
                result.put("releaseNotes", parsed.optString("release_notes", ""))
                result.put("title", parsed.optString("title", ""))
                O0_2.w(result)
            }
        }
    }

    fun toLocalMessage(message: JSONObject, chatType: String, targetId: Int, auth: String): JSONObject {
        // The message's conversation is recorded under its local id whenever both are known; the
        // revoke route later reads this entry.
        val localId = ContactLookup.localId(message.optString("id", ""))
        val conversationId = message.optString("conversation_id", "")
        if (!conversationId.isBlank() && localId != 0) {
            ContactLookup.messageConversations[localId] = conversationId
        }
        val rawContent = message.optString("content", "")
        PrivateChatManager.observe(conversationId, message.optString("content_type", ""), rawContent)
        // observe sees the raw content first, and the content is then decrypted with the
        // conversation and the client message id before any type or duration is derived.
        val content = PrivateChatManager.decrypt(rawContent, conversationId, message.optString("client_message_id", ""))
        var type = "text"
        // content_type defaults to text here; audio becomes voice and any other non-empty type is
        // kept before O0_2.G decides messageType.
        val contentType = message.optString("content_type", "text")
        if (contentType == "audio") {
            type = "voice"
        } else if (contentType != "") {
            type = contentType
        }
        val messageType = O0_2.G(type, content)
        // Voice length is given in seconds: "voice:12" gives 12, and "voice:x" gives 0. A JSON
        // body with duration_ms is rounded up to whole seconds, so 1500 gives 2 and 1 gives 1; a
        // zero, missing or unreadable duration gives 0.
        val duration = if (content.startsWith("voice:")) {
            content.removePrefix("voice:").toIntOrNull() ?: 0
        } else {
            val trimmed = content.trim()
            if (trimmed.startsWith("{")) {
                try {
                    val info = JSONObject(trimmed)
                    var durationMs = 0
                    try { durationMs = info.getInt("duration_ms") } catch (e: Exception) {}
                    if (durationMs > 0) ((durationMs + 999) / 1000).coerceAtLeast(1) else 0
                } catch (e: Exception) {
                    0
                }
            } else {
                0
            }
        }
        val displayContent = O0_2.F(messageType, content)
        val senderRemoteId = message.optString("sender_id", "")
        val senderId = ContactLookup.localId(senderRemoteId)
        val profile = ContactLookup.profileOf(senderRemoteId)
        val result = JSONObject()
        result.put("id", localId)
        result.put("senderId", senderId)
        result.put("chatType", chatType)
        result.put("messageType", messageType)
        result.put("content", displayContent)
        result.put("isRevoked", O0_2.x(message))
        result.put("createdAt", message.optString("created_at", ""))
        val sender = JSONObject()
        sender.put("id", senderId)
        // The sender's name prefers sender_display_name and then the cached profile, while the
        // avatar always comes from the cache.
        var nickname = message.optString("sender_display_name", "")
        if (nickname.isBlank()) nickname = profile?.first ?: ""
        sender.put("nickname", nickname)
        sender.put("avatar", profile?.second ?: "")
        result.put("sender", sender)
        val attachments = message.optJSONArray("attachment_ids")
        // Only the first attachment id is used, and it is turned into a download link; without an
        // attachment, content starting with http is taken as the link. The link is set only for
        // media types. A failed lookup leaves mediaUrl out, while attachmentId is still set.
        val attachmentId = if (attachments != null && attachments.length() > 0) attachments.opt(0)?.toString() ?: "" else ""
        val mediaUrl = if (!attachmentId.isBlank()) {
            resolveDownloadUrl(attachmentId, auth)
        } else if (displayContent.startsWith("http")) {
            displayContent
        } else {
            ""
        }
        if (!mediaUrl.isBlank() && (messageType == "image" || messageType == "voice" || messageType == "video"
                || messageType == "file" || messageType == "sticker")) {
            result.put("mediaUrl", mediaUrl)
        }
        if (!attachmentId.isBlank()) result.put("attachmentId", attachmentId)
        if (messageType == "voice" && duration > 0) result.put("mediaDuration", duration)
        if (messageType == "video") {
            val videoDuration = O0_2.C(content)
            if (videoDuration > 0) result.put("mediaDuration", videoDuration)
        }
        if (messageType == "sticker" && !O0_2.K(content)) result.put("content", "[sticker]")
        result.put(if (chatType == "group") "groupId" else "receiverId", targetId)
        // A JSON null or blank reply_to_message_id adds no extra object. Otherwise its local id
        // goes into extra.replyToId, the same key routeSendMessage reads when sending.
        if (!message.isNull("reply_to_message_id")) {
            val replyTo = message.optString("reply_to_message_id", "")
            if (!replyTo.isBlank()) {
                val extra = JSONObject()
                extra.put("replyToId", ContactLookup.localId(replyTo))
                result.put("extra", extra)
            }
        }
        return result
    }

    fun toLocalMoment(post: JSONObject, auth: String): JSONObject {
        // The author is normalized, and so cached, even when absent, in which case an empty object
        // is used.
        val author = normalizeUser(post.optJSONObject("author") ?: JSONObject())
        val mediaUrl = post.optString("media_url", "")
        // With the attachment prefix, the rest splits into kind and id: "video:abc" gives kind
        // video and id abc, while a bare "abc" gives a blank kind and id abc. Any other media_url
        // is used as given, with no id.
        val attachmentRef = mediaUrl.removePrefix("youzi-attachment:")
        val mediaKind = if (mediaUrl.startsWith("youzi-attachment:")) attachmentRef.substringBefore(':', "") else ""
        val attachmentId = if (mediaUrl.startsWith("youzi-attachment:")) attachmentRef.substringAfter(':', attachmentRef) else ""
        val resolvedUrl = if (!attachmentId.isBlank()) resolveDownloadUrl(attachmentId, auth) else mediaUrl
        // A post counts as video when its kind is video, its resolved link contains "video", or
        // the stored URL ends in .mp4 or .mov. A non-video http link becomes the single image;
        // anything else leaves images empty.
        val isVideo = mediaKind == "video" || resolvedUrl.contains("video")
            || mediaUrl.endsWith(".mp4") || mediaUrl.endsWith(".mov")
        val images = JSONArray()
        if (resolvedUrl.startsWith("http") && !isVideo) images.put(resolvedUrl)
        val comments = post.optJSONArray("comments") ?: JSONArray()
        val localComments = JSONArray()
        val momentId = ContactLookup.localId(post.optString("id", ""))
        for (i in 0 until comments.length()) {
            val comment = comments.optJSONObject(i) ?: continue
            val user = normalizeUser(comment.optJSONObject("author") ?: JSONObject())
            val entry = JSONObject()
            entry.put("id", ContactLookup.localId(comment.optString("id", "")))
            entry.put("momentId", momentId)
            entry.put("userId", user.optInt("id"))
            entry.put("content", comment.optString("content", ""))
            entry.put("user", user)
            entry.put("createdAt", comment.optString("created_at", ""))
            localComments.put(entry)
        }
        val result = JSONObject()
        result.put("id", momentId)
        result.put("userId", author.optInt("id"))
        result.put("content", post.optString("content", ""))
        result.put("images", images)
        result.put("video", if (isVideo) resolvedUrl else "")
        result.put("momentType", post.optString("category", "life"))
        result.put("likeCount", post.optInt("like_count"))
        result.put("commentCount", post.optInt("comment_count"))
        result.put("isLiked", post.optBoolean("is_liked"))
        result.put("author", author)
        result.put("createdAt", post.optString("created_at", ""))
        result.put("scope", post.optString("scope", "friends"))
        // A JSON null audit_status stays JSON null instead of becoming text.
        result.put("auditStatus", if (post.isNull("audit_status")) JSONObject.NULL else post.optString("audit_status", ""))
        result.put("comments", localComments)
        return result
    }

    fun postJson(path: String, auth: String, body: JSONObject): JSONObject? {
        // Builds the full URL through ServerHost.url from the /v1 path; the Authorization header
        // is added only when auth is non-blank.
        val builder = Request.Builder().url(app.api.ServerHost.url("https://api.example$path")).post(body.toString().toRequestBody(jsonMediaType))
        if (!auth.isBlank()) builder.header("Authorization", auth)
        // The call is synchronous, on a new short-timeout client and outside the interceptor
        // chain. Transport errors are not caught here and reach the caller.
        val response = newHttpClient(false).newCall(builder.build()).execute()
        val raw = response.body?.string() ?: ""
        response.close()
        // null covers both a non-2xx status and a 2xx body that does not start with '{'; a body
        // starting with '{' that is not valid JSON throws instead.
        if (response.code in 200..299 && raw.startsWith("{")) return JSONObject(raw)
        return null
    }

    fun resolveDownloadUrl(id: String, auth: String): String {
        // A blank id or missing auth returns "" without any call.
        if (id.isBlank() || auth.isBlank()) return ""
        val now = System.currentTimeMillis()
        // A link cached less than 180000 ms ago is reused. The lock covers only the map read and
        // write; the download call runs outside it.
        synchronized(downloadUrlCache) {
            downloadUrlCache[id]?.let { if (now - it.first < 180_000L) return it.second }
        }
        return try {
            val client = newHttpClient(false)
            val request = Request.Builder().url(app.api.ServerHost.url("https://api.example/v1/attachments/$id/download"))
                .header("Authorization", auth).method("GET", null).build()
            val result = client.newCall(request).execute()
            val raw = result.body?.string() ?: ""
            result.close()
            if (!result.isSuccessful) {
                ""
            } else {
                val url = JSONObject(raw).optString("download_url", "")
                if (!url.isBlank()) {
                    // Only non-blank links are cached, stamped with the time taken before the
                    // request. Failures and exceptions return "" and cache nothing.
                    synchronized(downloadUrlCache) { downloadUrlCache[id] = now to url }
                }
                url
            }
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        /**
         * Must be set before the SharedPreferences features can work. While it is null, the
         * sticker caches are skipped and deviceInfo cannot store its id, so each call makes a new
         * one.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * JSON with a UTF-8 charset, used for every converted and forwarded body.
         */
        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        /**
         * The same MediaType instance under a second name; postJson uses this one.
         */
        @JvmField
        val jsonMediaType = JSON_MEDIA_TYPE

        // 正在进行的登录验证的 poll token。
        @JvmField
        var pollToken: String = ""

        // 附件下载地址缓存 3 分钟。
        @JvmField
        val downloadUrlCache = LinkedHashMap<String, Pair<Long, String>>()

        @JvmField
        val videoExtensions = listOf(".mp4", ".mov", ".m4v", ".3gp")

        /**
         * Maps access_token and refresh_token to token and refreshToken. A missing user is
         * normalized from an empty object, so its text fields come out blank.
         */
        fun buildAuthPayload(tokens: JSONObject): JSONObject {
            val result = JSONObject()
            result.put("token", tokens.optString("access_token", ""))
            result.put("refreshToken", tokens.optString("refresh_token", ""))
            val user = tokens.optJSONObject("user")
            result.put("user", normalizeUser(user ?: JSONObject()))
            return result
        }

        /**
         * Built only from cached profile data. An unknown id gives blank fields around the given
         * id, and username repeats bellenoId.
         */
        fun cachedUser(localId: Int): JSONObject {
            val remoteId = ContactLookup.remoteId(localId)
            val profile = ContactLookup.profileOf(remoteId ?: "")
            val user = JSONObject()
            user.put("id", localId)
            user.put("nickname", profile?.first ?: "")
            user.put("avatar", profile?.second ?: "")
            user.put("bellenoId", profile?.third ?: "")
            user.put("username", profile?.third ?: "")
            return user
        }

        /**
         * The device id is created once, stored under device_id in its own preferences file and
         * reused afterwards; a stored blank value is replaced.
         */
        fun deviceInfo(): DeviceInfo {
            val prefs = appContext?.getSharedPreferences("youzi_bridge", 0)
            var deviceId = prefs?.getString("device_id", null)
            if (deviceId == null || deviceId.isBlank()) {
                deviceId = UUID.randomUUID().toString()
                prefs?.edit()?.putString("device_id", deviceId)?.apply()
            }
            // Blank parts are skipped: manufacturer "M" and model "X1" give "M X1", and if both
            // are blank the name is Android.
            val name = listOf(Build.MANUFACTURER, Build.MODEL).filter { !it.isBlank() }.joinToString(" ")
            return DeviceInfo(deviceId, if (name.isBlank()) "Android" else name)
        }

        /**
         * Accepts a reply with a nested group object or a bare group, and binds the group in
         * ContactLookup with the group flag true. memberCount prefers member_count and falls back
         * to the members array, so three members and no count give 3. isMember and status are
         * fixed values.
         */
        fun buildGroupInfo(source: JSONObject): JSONObject {
            val group = source.optJSONObject("group") ?: source
            val remoteId = group.optString("id", "")
            val localId = ContactLookup.localId(remoteId)
            ContactLookup.bindConversation(remoteId, localId, true)
            val members = source.optJSONArray("members")
            val result = JSONObject()
            result.put("id", localId)
            result.put("name", group.optString("name", ""))
            result.put("avatar", group.optString("avatar_url", ""))
            result.put("ownerId", ContactLookup.localId(group.optString("owner_id", "")))
            var memberCount = members?.length() ?: 0
            try { memberCount = group.getInt("member_count") } catch (e: Exception) {}
            result.put("memberCount", memberCount)
            result.put("announcement", group.optString("description", ""))
            result.put("description", group.optString("description", ""))
            result.put("myRole", group.optString("actor_role", "member"))
            result.put("isMember", true)
            result.put("status", "active")
            result.put("createdAt", group.optString("created_at", ""))
            return result
        }

        fun routeGroupRequest(req: Request, path: String, body: JSONObject): ApiResult? {
            // 路径中的第一个数字是群，第二个是成员。
            val ids = Regex("(\\d+)").findAll(path).mapNotNull { it.groupValues[1].toIntOrNull() }.toList()
            // Digit runs in the path are read in order, the first as the group and the second as
            // the member: /api/groups/12/members/34 gives 12 and 34. Each is mapped to a remote
            // id, and unknown ones become "".
            val groupId = ids.getOrNull(0)?.let { ContactLookup.remoteId(it) } ?: ""
            val memberId = ids.getOrNull(1)?.let { ContactLookup.remoteId(it) } ?: ""
            val method = req.method
            // Creation and invite joins come before the group id check because their paths carry
            // no group number. Every later branch needs a known group and otherwise answers
            // locally.
            return if (path == "/api/groups" && method == "POST") {
                val memberIds = resolveIdList(body.optJSONArray("memberIds"))
                val payload = JSONObject()
                val name = body.optString("name", "").trim()
                // Member ids that cannot be resolved are dropped before the comma-joined list is
                // sent, and a blank name gets a fixed default.
                payload.put("name", if (name.isBlank()) "\u7fa4\u804a" else name)
                payload.put("member_ids", memberIds.joinToString(","))
                val avatar = body.optString("avatar", "").takeIf { !it.isBlank() }
                if (avatar != null) payload.put("avatar_url", avatar)
                forward(req, "POST", "/v1/groups", payload, ResultKind.GROUP_DETAIL)
            } else if (path.startsWith("/api/groups/join-by-invite/")) {
                // The token is the segment after join-by-invite/, cut at '/' or '?', and
                // lowercased, so uppercase hex passes. It must be exactly 32 hex characters;
                // anything else is answered locally.
                val token = path.substringAfter("/api/groups/join-by-invite/")
                    .substringBefore("/")
                    .substringBefore("?")
                    .lowercase(Locale.ROOT)
                if (!Regex("[0-9a-f]{32}").matches(token)) {
                    ApiResult(O0_2.t("\u4e8c\u7ef4\u7801\u65e0\u6548\u6216\u5df2\u5931\u6548"), ResultKind.LOCAL, req)
                } else {
                    forward(req, "POST", "/v1/group-invites/$token/join", JSONObject(), ResultKind.GROUP_JOINED)
                }
            } else if (groupId.isBlank()) {
                ApiResult(
                    O0_2.t("\u627e\u4e0d\u5230\u8fd9\u4e2a\u7fa4\uff0c\u8bf7\u5148\u5237\u65b0\u7fa4\u5217\u8868"),
                    ResultKind.LOCAL,
                    req,
                )
            } else if (Regex("/api/groups/\\d+/members").matches(path) && method == "GET") {
                forward(req, "GET", "/v1/groups/$groupId", null, ResultKind.GROUP_MEMBERS)
            } else if (Regex("/api/groups/\\d+").matches(path) && method == "GET") {
                forward(req, "GET", "/v1/groups/$groupId", null, ResultKind.GROUP_DETAIL)
            } else if (Regex("/api/groups/\\d+").matches(path) && method == "PUT") {
                val payload = JSONObject()
                if (body.has("name")) payload.put("name", body.optString("name", "").trim())
                // announcement wins over notice when both are present. With no editable field at
                // all, the request is refused locally and no PATCH is sent.
                if (body.has("announcement")) {
                    payload.put("description", body.optString("announcement", ""))
                } else if (body.has("notice")) {
                    payload.put("description", body.optString("notice", ""))
                }
                if (body.has("avatar")) payload.put("avatar_url", body.optString("avatar", ""))
                if (payload.length() == 0) {
                    ApiResult(O0_2.t("\u8be5\u529f\u80fd\u6682\u672a\u5f00\u653e"), ResultKind.LOCAL, req)
                } else {
                    forward(req, "PATCH", "/v1/groups/$groupId", payload, ResultKind.GROUP_DETAIL)
                }
            } else if (Regex("/api/groups/\\d+").matches(path) && method == "DELETE") {
                forward(req, "DELETE", "/v1/groups/$groupId", null, ResultKind.EMPTY)
            } else if (Regex("/api/groups/\\d+/invite").matches(path) && method == "POST") {
                val userIds = body.optJSONArray("userIds")
                // userIds is used when present, else memberIds. If no id resolves, the request is
                // refused locally.
                val memberIds = resolveIdList(userIds ?: body.optJSONArray("memberIds"))
                if (memberIds.isEmpty()) {
                    ApiResult(O0_2.t("\u8bf7\u9009\u62e9\u8981\u9080\u8bf7\u7684\u6210\u5458"), ResultKind.LOCAL, req)
                } else {
                    val payload = JSONObject()
                    payload.put("member_ids", memberIds.joinToString(","))
                    forward(req, "POST", "/v1/groups/$groupId/members", payload, ResultKind.EMPTY)
                }
            } else if (Regex("/api/groups/\\d+/leave").matches(path) && method == "POST") {
                forward(req, "POST", "/v1/groups/$groupId/leave", JSONObject(), ResultKind.EMPTY)
            } else if (Regex("/api/groups/\\d+/members/\\d+/transfer").matches(path) && method == "PUT") {
                // The legacy PUT becomes a POST to transfer-owner carrying the member's remote id.
                if (memberId.isBlank()) {
                    ApiResult(O0_2.t("\u627e\u4e0d\u5230\u8fd9\u4f4d\u6210\u5458"), ResultKind.LOCAL, req)
                } else {
                    val payload = JSONObject()
                    payload.put("new_owner_id", memberId)
                    forward(req, "POST", "/v1/groups/$groupId/transfer-owner", payload, ResultKind.EMPTY)
                }
            } else if (Regex("/api/groups/\\d+/members/\\d+").matches(path) && method == "DELETE") {
                if (memberId.isBlank()) {
                    ApiResult(O0_2.t("\u627e\u4e0d\u5230\u8fd9\u4f4d\u6210\u5458"), ResultKind.LOCAL, req)
                } else {
                    forward(req, "DELETE", "/v1/groups/$groupId/members/$memberId", null, ResultKind.EMPTY)
                }
            } else if (Regex("/api/groups/\\d+/invite-code").matches(path) && method == "GET") {
                forward(req, "GET", "/v1/groups/$groupId/invite-link", null, ResultKind.GROUP_INVITE)
            } else if (Regex("/api/groups/\\d+/invite-code/refresh").matches(path) && method == "POST") {
                forward(req, "POST", "/v1/groups/$groupId/invite-link/reset", JSONObject(), ResultKind.GROUP_INVITE)
            } else if (Regex("/api/groups/\\d+/pinned-messages").matches(path) && method == "GET") {
                // Pinned messages return null, so intercept passes the legacy request on
                // unchanged.
                null
            } else {
                // Any other group path or method gets a fixed local refusal.
                ApiResult(O0_2.t("\u8be5\u529f\u80fd\u6682\u672a\u5f00\u653e"), ResultKind.LOCAL, req)
            }
        }

        /**
         * A synthetic 200 tied to the chain's request, with no upstream headers; both local
         * answers and converted error text use it.
         */
        fun buildTextResponse(chain: Interceptor.Chain, text: String): Response =
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message("OK")
                .code(200)
                .body(text.toResponseBody(JSON_MEDIA_TYPE))
                .build()

        /**
         * Reads both /v1 field names (display_name, avatar_url, youzi_id) and legacy ones
         * (nickname, avatar, bellenoId), preferring the /v1 value when it is non-blank, so it can
         * normalize either shape. The profile is cached under the remote id as a side effect.
         */
        fun normalizeUser(user: JSONObject): JSONObject {
            val remoteId = user.optString("id", "")
            val localId = ContactLookup.localId(remoteId)
            var nickname = user.optString("display_name", "")
            if (nickname.isBlank()) nickname = user.optString("nickname", "")
            var avatar = user.optString("avatar_url", "")
            if (avatar.isBlank()) avatar = user.optString("avatar", "")
            var youziId = user.optString("youzi_id", "")
            if (youziId.isBlank()) youziId = user.optString("bellenoId", "")
            ContactLookup.cacheProfile(remoteId, nickname, avatar, youziId)
            val result = JSONObject()
            result.put("id", localId)
            // username and bellenoId carry the same value, and the two moments cover fields appear
            // only when present in the input.
            result.put("username", youziId)
            result.put("nickname", nickname)
            result.put("avatar", avatar)
            result.put("phone", user.optString("phone", ""))
            result.put("signature", user.optString("signature", ""))
            result.put("gender", user.optString("gender", ""))
            result.put("bellenoId", youziId)
            if (user.has("moments_cover")) result.put("momentsCover", user.optString("moments_cover", ""))
            if (user.has("moments_cover_type")) result.put("momentsCoverType", user.optString("moments_cover_type", ""))
            return result
        }

        /**
         * Builds the /v1 send request. A target without a known conversation returns null, so the
         * legacy request goes on unchanged. Content for private chats may be encrypted first, and
         * any encryption failure answers locally without sending.
         */
        fun routeSendMessage(req: Request, body: JSONObject): ApiResult? {
            val targetId = O0_2.u(body, if (body.optString("chatType", "") == "group") "groupId" else "receiverId")
            val conversationId = ContactLookup.conversationIdOf(targetId) ?: return null
            // Legacy types map onto the server's: sticker to image, voice to audio and blank to
            // text. The listed types are kept, and any other, such as video, is sent as file.
            val contentType = when (val requested = body.optString("messageType", "text")) {
                "sticker" -> "image"
                "voice" -> "audio"
                "system", "", "file", "text", "audio", "image", "location" -> if (requested.isBlank()) "text" else requested
                else -> "file"
            }
            var content = body.optString("content", "")
            val mediaUrl = body.optString("mediaUrl", "")
            // With the attachment prefix, the text after the kind is the id; a prefix followed
            // only by an id, with no kind, falls back to that whole remainder. A media URL that is
            // not an attachment becomes the content when the content is blank.
            val attachmentId = if (mediaUrl.startsWith("youzi-attachment:")) {
                var id = mediaUrl.removePrefix("youzi-attachment:").substringAfter(':', "")
                if (id.isBlank()) id = mediaUrl.removePrefix("youzi-attachment:")
                id.takeIf { !it.isBlank() }
            } else {
                null
            }
            val originalType = body.optString("messageType", "text")
            if (content.isBlank() && !mediaUrl.isBlank() && attachmentId == null) content = mediaUrl
            // Blank content is replaced by a placeholder per type. A sticker gets [sticker] and
            // other images a small JSON stub. Audio gets "voice:" plus mediaDuration, so 7 gives
            // "voice:7", which toLocalMessage parses back. A video sent as file gets "video", and
            // types outside these branches get a single space.
            var outgoing = if (content.isBlank()) {
                when (contentType) {
                    "image" -> if (originalType == "sticker") "[sticker]" else "{\"name\":\"image.jpg\",\"size\":0}"
                    "audio" -> "voice:" + body.optInt("mediaDuration")
                    "file" -> if (originalType == "video") "video" else "\u6587\u4ef6"
                    else -> " "
                }
            } else {
                content
            }
            ContactLookup.currentChatTarget = targetId
            // A missing clientMessageId gets a new UUID, used both in the payload and as input to
            // encryption.
            var clientMessageId = body.optString("clientMessageId", "")
            if (clientMessageId.isBlank()) clientMessageId = UUID.randomUUID().toString()
            if (body.optString("chatType", "") != "group") {
                PrivateChatManager.ensureLoaded()
                // 每个会话最多每分钟查询一次私密状态。
                val checkedAt = PrivateChatManager.privacyCheckedAt[conversationId] ?: 0L
                // The check time is stored before the request, so a failed check also waits out
                // the interval. enabled true marks the chat private, false with a changed_at
                // clears it, and false without a changed_at leaves the state as it was.
                if (System.currentTimeMillis() - checkedAt > 60000L) {
                    PrivateChatManager.privacyCheckedAt[conversationId] = System.currentTimeMillis()
                    val privacy = PrivateChatManager.request("GET", "/v1/conversations/$conversationId/privacy", null)
                        ?.optJSONObject("privacy")
                    if (privacy != null) {
                        var enabled = false
                        try { enabled = privacy.getBoolean("enabled") } catch (e: Exception) {}
                        val changedAt = privacy.optString("changed_at", "").trim()
                        if (enabled) {
                            PrivateChatManager.setPrivate(conversationId, true)
                        } else if (changedAt.isNotEmpty()) {
                            PrivateChatManager.setPrivate(conversationId, false)
                        }
                    }
                }
                // Only conversations listed in privateConversations are encrypted; the peer's
                // remote id is "" when it is unknown.
                if (PrivateChatManager.privateConversations.contains(conversationId)) {
                    val peerId = ContactLookup.remoteId(targetId) ?: ""
                    // A PrivateChatException shows its own message and any other exception a fixed
                    // text; in both cases nothing is sent.
                    try {
                        outgoing = PrivateChatManager.encrypt(outgoing, conversationId, clientMessageId, peerId)
                    } catch (e: PrivateChatException) {
                        return ApiResult(
                            O0_2.t(e.message ?: "\u79c1\u5bc6\u6d88\u606f\u6ca1\u6709\u53d1\u51fa\u53bb"),
                            ResultKind.LOCAL,
                            req,
                        )
                    } catch (e: Exception) {
                        return ApiResult(
                            O0_2.t("\u79c1\u5bc6\u6d88\u606f\u52a0\u5bc6\u5931\u8d25\uff0c\u6ca1\u6709\u53d1\u51fa\u53bb"),
                            ResultKind.LOCAL,
                            req,
                        )
                    }
                }
            }
            val payload = JSONObject()
            payload.put("client_message_id", clientMessageId)
            payload.put("content_type", contentType)
            payload.put("content", outgoing)
            if (attachmentId != null) {
                val attachmentIds = JSONArray()
                attachmentIds.put(attachmentId)
                payload.put("attachment_ids", attachmentIds)
            }
            val extra = body.optJSONObject("extra")
            // Only an int replyToId inside extra counts; anything else becomes 0.
            // reply_to_message_id is added only when ContactLookup.remoteId gives a value.
            val replyToId = if (extra != null) {
                try { extra.getInt("replyToId") } catch (e: Exception) { 0 }
            } else {
                0
            }
            ContactLookup.remoteId(replyToId)?.let { payload.put("reply_to_message_id", it) }
            return forward(req, "POST", "/v1/conversations/$conversationId/messages", payload, ResultKind.MESSAGE)
        }

        /**
         * Converts legacy paging to offset paging: page 3 with limit 20 gives offset 40, and page
         * 0 or below gives 0. limit defaults to 20 and is clamped to 1..100; sort accepts hot,
         * nearby or new and defaults to new; category is added only for life or work. Example:
         * mine, page 2 and no other query give
         * scope=friends&sort=new&limit=20&offset=20&mine=true.
         */
        fun momentsPath(query: Map<String, String>, mine: Boolean, scope: String): String {
            val limit = (query["limit"]?.toIntOrNull() ?: 20).coerceIn(1, 100)
            val page = query["page"]?.toIntOrNull() ?: 1
            val offset = (page - 1).coerceAtLeast(0) * limit
            val momentType = query["momentType"] ?: ""
            val category = if (momentType == "life" || momentType == "work") "&category=$momentType" else ""
            val sort = query["sort"]?.takeIf { it == "hot" || it == "nearby" || it == "new" } ?: "new"
            val mineParam = if (mine) "&mine=true" else ""
            return "/v1/planet/posts?scope=$scope&sort=$sort&limit=$limit&offset=$offset$mineParam$category"
        }

        /**
         * PUTs the raw bytes to the upload URL on a long-timeout client, with the given
         * Content-Type and no Authorization header. Success means any 2xx status; transport errors
         * are not caught.
         */
        fun putBytes(bytes: ByteArray, url: String, contentType: String): Boolean {
            val client = newHttpClient(true)
            val request = Request.Builder()
                .url(url)
                .header("Content-Type", contentType)
                .put(bytes.toRequestBody(contentType.toMediaType(), 0, bytes.size))
                .build()
            val response = client.newCall(request).execute()
            response.close()
            return response.isSuccessful
        }

        /**
         * Only builds the request; nothing is sent until intercept proceeds with it. The original
         * request's headers, including Authorization, carry over. GET and DELETE send no body, and
         * any other method sends body, or an empty object when body is null.
         */
        fun forward(req: Request, method: String, path: String, body: JSONObject?, kind: ResultKind): ApiResult {
            val builder = req.newBuilder()
            builder.url(app.api.ServerHost.url("https://api.example$path"))
            when (method) {
                "GET" -> builder.method("GET", null)
                "DELETE" -> builder.method("DELETE", null)
                else -> builder.method(method, (body ?: JSONObject()).toString().toRequestBody(JSON_MEDIA_TYPE))
            }
            return ApiResult(null, kind, builder.build())
        }

        /**
         * The token is the URL-decoded segment after scan/, so %2F in it becomes '/'. inspect uses
         * LOGIN_SCAN so that the device name and platform come back, while approve and reject need
         * only an ACK. The device id goes with every call.
         */
        fun scanChallenge(req: Request, path: String, action: String): ApiResult {
            val approvalToken = URLDecoder.decode(
                path.removePrefix("/api/users/login/challenge/scan/").substringBefore("/"),
                "UTF-8",
            )
            val target = if (action == "inspect") {
                "/v1/auth/login/challenge/inspect"
            } else if (action == "approve") {
                "/v1/auth/login/challenge/approve"
            } else {
                "/v1/auth/login/challenge/reject"
            }
            val device = deviceInfo()
            val payload = JSONObject()
            payload.put("device_id", device.id)
            payload.put("approval_token", approvalToken)
            return forward(req, "POST", target, payload, if (action == "inspect") ResultKind.LOGIN_SCAN else ResultKind.ACK)
        }

        // 上传/下载文件时使用长超时。
        fun newHttpClient(long: Boolean): OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(if (long) 600 else 20, TimeUnit.SECONDS)
                .writeTimeout(if (long) 600 else 20, TimeUnit.SECONDS)
                .callTimeout(if (long) 900 else 30, TimeUnit.SECONDS)
                .build()

        /**
         * Accepts numbers and numeric strings as local ids; any other value becomes 0 before the
         * lookup. Ids that map to no remote id, or to a blank one, are dropped, so [5, "7"]
         * resolves the remote ids of 5 and 7 where they are known.
         */
        fun resolveIdList(arr: JSONArray?): List<String> {
            if (arr == null) return emptyList()
            val result = ArrayList<String>()
            for (i in 0 until arr.length()) {
                val value = arr.opt(i)
                val localId = when (value) {
                    is Number -> value.toInt()
                    is String -> value.toIntOrNull() ?: 0
                    else -> 0
                }
                val remoteId = ContactLookup.remoteId(localId)?.takeIf { !it.isBlank() }
                if (remoteId != null) result.add(remoteId)
            }
            return result
        }

        /**
         * Takes the first digit run of the value and maps it through ContactLookup.remoteIds; it
         * serves friend and moment ids as well as message ids. No digits, an overflowing number or
         * an unknown id all give "".
         */
        fun resolveMessageId(value: String): String =
            Regex("(\\d+)").find(value)?.groupValues?.get(1)?.toIntOrNull()
                ?.let { ContactLookup.remoteIds[it] } ?: ""
    }
}
