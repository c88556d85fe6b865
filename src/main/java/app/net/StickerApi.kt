package app.net

import app.api.SessionManager
import okhttp3.MultipartBody

/** Uploads a spare copy of a custom sticker (StickerStore.uploadSpares) through the app's upload endpoint. */
object StickerApi {
    suspend fun uploadSpare(part: MultipartBody.Part) {
        SessionManager.getAuthApi().uploadFile(part, null)
    }
}
