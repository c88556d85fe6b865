package app.api

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.cache.ObjectCache
import app.session.UserUpdateRunnable
import app.store.LocalStore
import app.task.ClientFactory
import app.auth.AuthCallback
import app.ui2.GroupAvatarCache
import com.belleno.app.data.api.SharedTypeAdapterFactory
import com.belleno.app.data.model.Car
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.User
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object SessionManager {
    private const val PREF_TOKEN = "token"
    private const val PREF_TOKEN_AT = "token_at"
    private const val PREF_USER = "user"
    private const val PREF_REFRESH = "refresh_token"

    // "Your account was logged in on another phone; if this was not you, change your password soon"
    private const val SESSION_REPLACED_MESSAGE =
        "\u4f60\u7684\u8d26\u53f7\u5df2\u5728\u53e6\u4e00\u53f0\u624b\u673a\u4e0a\u767b\u5f55\uff0c\u5982\u975e\u672c\u4eba\u64cd\u4f5c\u8bf7\u5c3d\u5feb\u4fee\u6539\u5bc6\u7801"

    var localStore: LocalStore? = null

    @Volatile
    var forcedLogout = false

    var authCallback: AuthCallback? = null

    lateinit var prefs: SharedPreferences

    var appContext: android.content.Context? = null

    // Message from the server when this session was replaced by a login elsewhere
    @Volatile
    var sessionReplacedMessage: String? = null

    @Volatile
    var refreshInProgress = false

    var signingInterceptor: SigningInterceptor? = null

    val expiredNotified = AtomicBoolean(false)
    val listeners = CopyOnWriteArrayList<Any>()
    val mainHandler = Handler(Looper.getMainLooper())

    // One factory instance shared by all Gson instances
    private val sharedTypeAdapterFactory = SharedTypeAdapterFactory()

    val gson: Gson = GsonBuilder().setLenient().registerTypeAdapterFactory(sharedTypeAdapterFactory).create()
    val momentGson: Gson = GsonBuilder().setLenient()
        .registerTypeAdapterFactory(sharedTypeAdapterFactory)
        .registerTypeAdapter(Moment::class.java, EntityDeserializer(0))
        .create()
    // Also used to persist the User in SharedPreferences
    val modelGson: Gson = GsonBuilder().setLenient()
        .registerTypeAdapterFactory(sharedTypeAdapterFactory)
        .registerTypeAdapter(Car::class.java, EntityDeserializer(1))
        .registerTypeAdapter(Moment::class.java, EntityDeserializer(2))
        .create()

    // Paths that are called without an access token
    val publicPaths = listOf(
        "/users/login", "/users/register", "/users/forgot-password", "/auth/refresh", "/captcha"
    )

    val authInterceptor = ApiInterceptor(2)

    val refreshLock = Any()

    @Volatile
    var refreshState: RefreshResult = RefreshResult.TRANSIENT

    val refreshClient: Lazy<Any?> = lazy(ClientFactory(11))

    val headerInterceptor = ApiInterceptor(3)

    val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (Log.isLoggable("BellenoDebug", Log.DEBUG)) {
            HttpLoggingInterceptor.Level.BASIC
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }

    val apiClient: Lazy<Any?> = lazy(ClientFactory(12))

    val uploadInterceptor = ApiInterceptor(4)

    val uploadClient: Lazy<Any?> = lazy(ClientFactory(13))

    val converterFactory: GsonConverterFactory = GsonConverterFactory.create(modelGson)

    val authApiLazy: Lazy<Any?> = lazy(ClientFactory(9))
    val userApiLazy: Lazy<Any?> = lazy(ClientFactory(10))

    /**
     * Refreshes the access token. Only one refresh runs at a time; concurrent callers
     * wait for it and get its result.
     */
    fun refreshSession(): RefreshResult {
        // The in-progress check and setting the flag share one lock, so only one caller at a time
        // leaves this block to run a refresh; the others wait here.
        synchronized(refreshLock) {
            if (refreshInProgress) {
                // Each wait lasts at most 5 s before the flag is checked again, and waiters then
                // return whatever state the running refresh stored.
                while (refreshInProgress) {
                    try {
                        (refreshLock as Object).wait(5000L)
                    } catch (e: InterruptedException) {
                        // An interrupted waiter reports TRANSIENT instead of the shared result.
                        return RefreshResult.TRANSIENT
                    }
                }
                return refreshState
            }
            refreshInProgress = true
        }
        try {
            val refreshToken = prefs.getString(PREF_REFRESH, null)
            // With no stored refresh token there is nothing to exchange, so the result is INVALID
            // without any network call.
            if (refreshToken == null) {
                refreshState = RefreshResult.INVALID
                return RefreshResult.INVALID
            }
            // Up to 3 attempts while the failure is transient, with growing delay
            var result = RefreshResult.TRANSIENT
            for (attempt in 0 until 3) {
                if (attempt > 0) {
                    try {
                        // Attempt 1 waits 500 ms and attempt 2 waits 1000 ms; an interrupt only
                        // cuts the wait short.
                        Thread.sleep(attempt * 500L)
                    } catch (_: InterruptedException) {
                    }
                }
                result = performRefresh(refreshToken)
                if (result != RefreshResult.TRANSIENT) break
            }
            // Stored before the finally block wakes the waiters, so they read this result.
            refreshState = result
            return result
        } catch (e: Exception) {
            refreshState = RefreshResult.TRANSIENT
            return RefreshResult.TRANSIENT
        } finally {
            // Runs on every exit, including the early INVALID return, so waiters always see the
            // flag cleared and are notified.
            synchronized(refreshLock) {
                refreshInProgress = false
                (refreshLock as Object).notifyAll()
            }
        }
    }

    fun clearSession() {
        prefs.edit().remove(PREF_TOKEN).remove(PREF_USER).remove(PREF_REFRESH).apply()
        val context = appContext
        if (context != null) {
            try {
                context.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE).edit().clear().apply()
            } catch (_: Exception) {
            }
        }
        // Each cache is cleared in its own try, so a failure in one does not stop the others from
        // being cleared.
        try {
            synchronized(ObjectCache.lock) {
                ObjectCache.entries.clear()
                ObjectCache.prefs()?.edit()?.clear()?.apply()
            }
        } catch (_: Exception) {
        }
        try {
            synchronized(GroupAvatarCache.lock) {
                GroupAvatarCache.cache.clear()
                GroupAvatarCache.loaded = true
                GroupAvatarCache.getPrefs()?.edit()?.remove("map")?.apply()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Exchanges the refresh token for a new token pair.
     * 400/401/403 mean the refresh token is no longer valid; anything else is transient.
     */
    fun performRefresh(refreshToken: String): RefreshResult {
        try {
            val json = JSONObject().put("refresh_token", refreshToken).toString()
            val body = json.toRequestBody("application/json".toMediaType())
            val request = Request.Builder()
                .url(ServerHost.url("https://api.example/v1/auth/refresh"))
                .post(body)
                .build()
            // The use block closes the response on every path, including the early returns inside
            // it.
            return (refreshClient.value as OkHttpClient).newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val responseBody = response.body ?: return RefreshResult.TRANSIENT
                    val obj = JSONObject(responseBody.string())
                    val accessToken = obj.optString("access_token", "")
                    val newRefreshToken = obj.optString("refresh_token", "")
                    // Both tokens must be non-blank; a success response missing either one counts
                    // as transient, so refreshSession tries again.
                    if (!accessToken.isBlank() && !newRefreshToken.isBlank()) {
                        saveToken(accessToken)
                        saveRefreshToken(newRefreshToken)
                        return RefreshResult.SUCCESS
                    }
                    return RefreshResult.TRANSIENT
                }
                // Only a 401 body is searched for the replaced-session marker; a non-blank server
                // message is kept, otherwise the built-in message is used.
                if (response.code == 401) {
                    val errorBody = runCatching { response.body?.string() ?: "" }.getOrDefault("")
                    if (errorBody.contains("session_replaced")) {
                        val message = runCatching { JSONObject(errorBody).optString("message", "") }.getOrNull()
                        sessionReplacedMessage = message?.takeIf { !it.isBlank() } ?: SESSION_REPLACED_MESSAGE
                    }
                }
                val code = response.code
                // Any other failure code, such as 500 or 429, is TRANSIENT and is retried by
                // refreshSession.
                if (code == 400 || code == 401 || code == 403) RefreshResult.INVALID else RefreshResult.TRANSIENT
            }
        } catch (e: Exception) {
            // Network errors and unparsable response JSON also count as transient.
            return RefreshResult.TRANSIENT
        }
    }

    @get:JvmName("authApiValue")
    val authApi: BellenoApi get() = (authApiLazy.value as Retrofit).create(BellenoApi::class.java)

    fun getUser(): User? {
        // A stored user that fails to parse reads as no user instead of throwing.
        val json = prefs.getString(PREF_USER, null) ?: return null
        return try {
            modelGson.fromJson(json, User::class.java)
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    fun getToken(): String? = prefs.getString(PREF_TOKEN, null)

    @get:JvmName("userApiValue")
    val userApi: BellenoApi get() = (userApiLazy.value as Retrofit).create(BellenoApi::class.java)

    // Scan-login actions always need a token, even though they sit under a login path
    fun isPublicPath(path: String): Boolean {
        if (path.contains("/login/challenge/scan/") &&
            (path.endsWith("/scanned") || path.endsWith("/approve") || path.endsWith("/reject"))) {
            return false
        }
        // Matches by suffix or as a path prefix: "/users/login" and "/users/login/sms" match,
        // "/users/loginx" does not.
        return publicPaths.any { path.endsWith(it) || path.contains("$it/") }
    }

    /**
     * A UUID without dashes is 32 hex chars; the first 16 are kept.
     */
    fun generateNonce(): String = UUID.randomUUID().toString().replace("-", "").take(16)

    fun timestamp(): String = System.currentTimeMillis().toString()

    fun saveUser(user: User) {
        prefs.edit().putString(PREF_USER, modelGson.toJson(user)).apply()
        // The prefs write is queued first, then the update runnable is posted to the main thread.
        mainHandler.post(UserUpdateRunnable(2, user))
    }

    fun saveRefreshToken(token: String?) {
        if (token != null) {
            prefs.edit().putString(PREF_REFRESH, token).apply()
        } else {
            prefs.edit().remove(PREF_REFRESH).apply()
        }
    }

    fun saveToken(token: String) {
        prefs.edit().putString(PREF_TOKEN, token).putLong(PREF_TOKEN_AT, System.currentTimeMillis()).apply()
        // While forcedLogout is set, expiredNotified is left as it is; otherwise a new token lets
        // the expiry notice fire again.
        if (!forcedLogout) {
            expiredNotified.set(false)
        }
    }

    /** An avatar URL as the group page shows it (app/ui/GroupChatScreen.kt): resolved against the API host. */
    fun refreshSession(url: String?): String = resolveUrl(url)

    /**
     * Resolve a potentially relative URL to an absolute URL using the API host.
     */
    @JvmStatic
    fun resolveUrl(url: String?): String {
        if (url.isNullOrBlank()) return ""
        // Absolute http(s) URLs and file/content URIs are returned unchanged; this check runs on
        // the untrimmed value.
        if (url.startsWith("http://") || url.startsWith("https://") ||
            url.startsWith("file:") || url.startsWith("content:")) return url
        // Normalize: trim whitespace and fix uploads/imag → uploads/images
        var path = url.trim()
        // For example "uploads/imag123.jpg" becomes "uploads/images/123.jpg"; paths that already
        // contain "uploads/images" are untouched.
        if (path.contains("uploads/imag") && !path.contains("uploads/images")) {
            path = path.replace("uploads/imag", "uploads/images/")
        }
        val host = ServerHost.url("https://api.example/").trimEnd('/')
        val cleanPath = if (path.startsWith("/")) path else "/$path"
        return "$host$cleanPath"
    }

    /** The result of a token refresh: a new pair, a refused refresh token, or a failure worth retrying. */
    enum class RefreshResult { SUCCESS, INVALID, TRANSIENT }

    // The names the rest of the app uses for the values above.
    @get:JvmName("tokenValue")
    val token: String? get() = getToken()
    fun authToken(): String? = getToken()
    fun refreshToken(): RefreshResult = refreshSession()
    var reconnecting: Boolean
        get() = forcedLogout
        set(value) { forcedLogout = value }
    val loggedOutFlag: AtomicBoolean get() = expiredNotified
    @get:JvmName("currentUserValue")
    val currentUser: User? get() = getUser()
    fun currentUser(): User? = getUser()
    @JvmStatic
    fun getCurrentUser(): User? = getUser()
    @JvmStatic
    fun getAuthApi(): BellenoApi = authApi
    @JvmStatic
    fun getUserApi(): BellenoApi = userApi
    /** The API under the name most screens use: the upload client's, which has all of the main client and the upload progress. */
    @get:JvmName("apiValue")
    val api: BellenoApi get() = userApi
    fun api(): BellenoApi = userApi
    @JvmStatic
    fun getApi(): BellenoApi = userApi
    fun apiService(): BellenoApi = userApi
    fun currentTimestamp(): String = timestamp()
    fun addUserListener(listener: (User?) -> Unit) { listeners.add(listener) }
    fun removeUserListener(listener: (User?) -> Unit) { listeners.remove(listener) }
    /** What runs when the session has ended; the app's navigation sets it (LogoutAction). */
    @JvmField
    var authRetrofit: (() -> Any?)? = null
    var sessionMessage: String?
        get() = sessionReplacedMessage
        set(value) { sessionReplacedMessage = value }

    /**
     * The favourites page that starts at offset (FavoritePages): the newest offset + 20 of the type
     * (all with null) are fetched and the ones after offset kept; more may follow while that many came.
     */
    suspend fun getFavorites(offset: Int, type: String?): Result<FavoritePage> = runCatching {
        val response = getAuthApi().getFavoriteMessages(offset + 20, null, type ?: "")
        if (!response.success) throw IllegalStateException(response.message ?: "加载失败")
        val all = response.data.orEmpty()
        FavoritePage(all.drop(offset), all.size >= offset + 20)
    }

    /** A shop's products for FavoritePages' CheckoutScreen: price in cents, sold out without stock. */
    suspend fun getProducts(shopId: Int): Result<List<app.order.ProductItem>> = runCatching {
        val response = getAuthApi().getMerchantProducts(shopId, 1, "")
        if (!response.success) throw IllegalStateException(response.message ?: "加载失败")
        response.data?.allProducts.orEmpty().map {
            app.order.ProductItem(it.id.toString(), it.name, it.images.firstOrNull()?.let(::resolveUrl), it.description,
                Math.round(it.price * 100).toInt(), it.stock > 0)
        }
    }
}

/** One page of getFavorites. */
data class FavoritePage(val items: List<com.belleno.app.data.model.FavoriteItem>, val hasMore: Boolean)
