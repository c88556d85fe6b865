package app.api

/**
 * The name part of the app uses for SessionManager's API client: the same Retrofit service
 * (ClientFactory 9: OkHttp with the header, auth, error, signing and /v1 bridge interceptors).
 */
object ApiClient {
    val api: BellenoApi get() = SessionManager.getAuthApi()
    fun getAuthApi(): BellenoApi = SessionManager.getAuthApi()
    fun getInstance(): BellenoApi = SessionManager.getAuthApi()
    fun resolveImageUrl(url: String?): String = SessionManager.resolveUrl(url)
    fun fullImageUrl(url: String?): String = SessionManager.resolveUrl(url)
}
