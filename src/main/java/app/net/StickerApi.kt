package app.net

import app.chat2.SessionRequest
import okhttp3.MultipartBody

/**
 * Uploads a spare copy of a custom sticker (StickerStore.uploadSpares) through the app's upload endpoint, by the
 * first commit's SessionRequest (the user API's uploadFile, no progress).
 */
object StickerApi {
    suspend fun uploadSpare(part: MultipartBody.Part) {
        SessionRequest(part, null).run()
    }
}
