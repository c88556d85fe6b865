package images

import app.api.SessionManager

/** Image paths made absolute against the API host, as SessionManager.resolveUrl does. */
object ImageUrls {
    fun resolve(url: String): String = SessionManager.resolveUrl(url)
}
