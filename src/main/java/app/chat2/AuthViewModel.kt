package app.chat2

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavController
import app.asr.CallState
import app.navigation.incomingCallListener
import kotlinx.coroutines.Job
import app.navigation.LogoutAction
import androidx.lifecycle.viewModelScope
import app.cache.SessionCache
import app.api.ConnectionManager
import app.api.ApiClient
import app.api.SessionManager
import app.call.IceServerRefresher
import com.belleno.app.data.model.LoginRequest
import app.push2.PushManager
import com.belleno.app.data.model.AuthData
import com.belleno.app.data.model.LoginChallenge
import com.belleno.app.data.model.SliderCaptchaPuzzle
import com.belleno.app.data.model.LoginResponseData
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belleno.app.data.model.RegisterPhoneCheck
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 认证状态管理 ViewModel
 * 登录成功后保存会话、重新建立连接并重新初始化推送
 */
class AuthViewModel(application: Application) : AndroidViewModel(application) {

    val tag = "AuthViewModel"
    /**
     * Starts logged in only when both a token and a cached user exist; a token alone is not
     * enough.
     */
    val loggedIn = mutableStateOf(SessionManager.getToken() != null && SessionManager.getCurrentUser() != null)
    val loading = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val captchaRequired = mutableStateOf(false)
    val currentUser = mutableStateOf(SessionManager.getCurrentUser())
    val pendingChallenge = mutableStateOf<LoginChallenge?>(null)
    val loginChallenge = mutableStateOf<LoginChallenge?>(null)
    var loggingOut = false

    val isLoggedIn: Boolean get() = loggedIn.value
    val isLoading: Boolean get() = loading.value

    internal fun buildLoginParams(
        phone: String,
        captchaId: String,
        captchaCode: String,
    ): LinkedHashMap<String, String> {
        val params = linkedMapOf("phone" to phone)
        // A code of 8 or more characters is sent alone as captchaTicket and captchaId is ignored.
        // A shorter code is sent only if both id and code are non-blank, otherwise no captcha
        // field is sent.
        if (captchaCode.length >= 8) {
            params["captchaTicket"] = captchaCode
        } else if (!captchaId.isBlank() && !captchaCode.isBlank()) {
            params["captchaId"] = captchaId
            params["captchaCode"] = captchaCode
        }
        return params
    }
    internal fun toLoginChallenge(data: LoginResponseData): LoginChallenge? {
        // Without a challengeToken there is no challenge. A missing loginMethod becomes "" and
        // missing allowedMethods an empty list.
        val token = data.challengeToken ?: return null
        return LoginChallenge(
            challengeToken = token,
            loginMethod = data.loginMethod ?: "",
            allowedMethods = data.allowedMethods ?: emptyList(),
            phoneMasked = data.phoneMasked,
            deviceInfo = data.deviceInfo,
            expiresIn = data.expiresIn
        )
    }

    internal fun networkErrorMessage(e: Exception): String {
        val raw = e.message.orEmpty()
        return when {
            // Checked first so that having no network at all gets its own hint rather than the
            // generic cannot-reach-server message. Matching is on message text because the
            // exception type varies.
            raw.contains("Network is unreachable", ignoreCase = true) ->
                "手机没有网络，请连接 Wi-Fi 或打开移动数据后再登录"
            e is UnknownHostException ||
                e is SocketTimeoutException ||
                e is ConnectException ||
                raw.contains("Unable to resolve host", ignoreCase = true) ||
                raw.contains("No address associated", ignoreCase = true) ||
                raw.contains("failed to connect", ignoreCase = true) ||
                raw.contains("timeout", ignoreCase = true) ->
                "暂时连不上服务器，请检查网络后再试"
            else -> "网络错误，请检查网络后重试"
        }
    }

    /**
     * Captcha demand is detected only by this text in the message; a null message counts as no
     * captcha.
     */
    internal fun isCaptchaMessage(msg: String?): Boolean =
        msg?.contains("图形验证") == true

    internal fun extractErrorMessage(error: HttpException): String? {
        return try {
            // A blank body, JSON without a non-blank "message", or any parse error gives null, so
            // callers fall back to e.message.
            val body = error.response()?.errorBody()?.string() ?: ""
            if (body.isBlank()) null
            else JSONObject(body).optString("message", "").ifBlank { null }
        } catch (_: Exception) {
            null
        }
    }

    /** 读取图片并上传，成功后用返回的地址更新用户资料；任何失败都返回 null */
    @JvmName("uploadAvatar") // LoaderContinuation, its frame, calls it from Java
    internal suspend fun uploadAvatar(uriString: String): User? {
        var tempFile: File? = null
        try {
            val context: Context = getApplication<Application>().applicationContext
            val uri = Uri.parse(uriString)
            // The content URI is copied into a real cache file because asRequestBody needs a File.
            // If the stream can't be opened, null is returned. The bridge (k3.ApiBridgeInterceptor)
            // sends a file named "avatar_..." to the avatar endpoints, as the profile page's does.
            val file = withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    val target = File(context.cacheDir, "avatar_${System.currentTimeMillis()}")
                    tempFile = target
                    target.outputStream().use { input.copyTo(it) }
                    target
                }
            } ?: return null
            // Falls back to image/jpeg when the resolver reports no type.
            val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val part = okhttp3.MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType()))
            val uploadResponse = withContext(Dispatchers.IO) { FetchProfile(part).run() }
            val data = uploadResponse.data as Map<*, *>?
            val url = data?.get("url")?.toString()
            // The profile is updated only after an upload that succeeded and returned a non-blank
            // url.
            if (!uploadResponse.success || url == null || url.isBlank()) {
                return null
            }
            val profileResponse = withContext(Dispatchers.IO) { UploadAvatar(url).run() }
            if (profileResponse.success && profileResponse.data != null) {
                return profileResponse.data as User
            }
            return null
        } catch (e: Exception) {
            return null
        } finally {
            tempFile?.delete()
        }
    }

    fun setErrorMessage(msg: String?) { errorMessage.value = msg }

    fun setLoading(v: Boolean) { loading.value = v }

    fun setCaptchaRequired(v: Boolean) { captchaRequired.value = v }

    fun setLoggedIn(v: Boolean) { loggedIn.value = v }

    fun saveLogin(token: String, user: User, refreshToken: String?) {
        // Clears the flags that logout sets, so the new session is not treated as logged out.
        SessionManager.reconnecting = false
        SessionManager.loggedOutFlag.set(false)
        SessionManager.saveToken(token)
        if (refreshToken != null) SessionManager.saveRefreshToken(refreshToken)
        SessionManager.saveUser(user)
        currentUser.value = user
        loggedIn.value = true
        loginChallenge.value = null
        // Token and user are already saved when the connection starts.
        ConnectionManager.connect()
        viewModelScope.launch {
            try {
                // A failed ICE refresh is only logged and does not undo the login.
                IceServerRefresher().refresh()
            } catch (e: Exception) {
                Log.w(tag, "预热 ICE 配置失败: ${e.message}")
            }
        }
        // 重新初始化推送，并补报已拿到的注册 ID
        val ctx = getApplication<Application>()
        PushManager.register(ctx)
        // Only registration IDs already held are reported again; null ones are skipped.
        PushManager.vivoRegId?.let { PushManager.onVivoRegistered(it) }
        PushManager.xiaomiRegId?.let { PushManager.onXiaomiRegistered(it) }
    }

    /**
     * Registered on construction. A server force_logout runs the immediate full logout. The
     * returned handle is invoked in onCleared.
     */
    val forceLogoutListener = ConnectionManager.addListener("force_logout") {
        logout(clearAll = true)
    }

    override fun onCleared() {
        forceLogoutListener?.invoke()
    }
    /** 账号密码登录 */
    fun loginWithPassword(
        username: String,
        password: String,
    ) {
        // Blank input returns silently without clearing the old error or showing loading.
        if (username.isBlank() || password.isBlank()) {
            return
        }
        viewModelScope.launch {
            loading.value = true
            errorMessage.value = null
            captchaRequired.value = false
            try {
                val params = linkedMapOf<String, Any?>("phone" to username, "password" to password)
                val resp = ApiClient.api.login(LoginRequest(username, password))
                val data = resp.data
                val token = data?.token
                val user = data?.user
                if (resp.success && data != null && token != null && user != null) {
                    saveLogin(token, user, data.refreshToken)
                } else if ((resp.success || resp.code == "NEW_DEVICE_VERIFY_REQUIRED") && data?.challengeToken != null) {
                    pendingChallenge.value = toLoginChallenge(data)
                } else {
                    errorMessage.value = resp.message
                    if (isCaptchaMessage(resp.message)) captchaRequired.value = true
                }
            } catch (e: HttpException) {
                val msg = extractErrorMessage(e) ?: e.message
                errorMessage.value = msg
                if (isCaptchaMessage(msg)) captchaRequired.value = true
            } catch (e: Exception) {
                errorMessage.value = networkErrorMessage(e)
            }
            finally { loading.value = false }
        }
    }

    /** 短信验证码登录 */
    fun loginWithSms(
        phone: String,
        code: String,
        onResult: ((Boolean) -> Unit)?,
    ) {
        // Blank input reports failure without any request.
        if (phone.isBlank() || code.isBlank()) {
            onResult?.invoke(false)
            return
        }
        viewModelScope.launch {
            loading.value = true
            errorMessage.value = null
            captchaRequired.value = false
            try {
                val params = linkedMapOf<String, Any?>("phone" to phone, "code" to code)
                val resp = ApiClient.api.loginByCode(mapOf("phone" to phone, "code" to code))
                val data = resp.data
                val token = data?.token
                val user = data?.user
                if (resp.success && data != null && token != null && user != null) {
                    saveLogin(token, user, data.refreshToken)
                    onResult?.invoke(true)
                } else if ((resp.success || resp.code == "NEW_DEVICE_VERIFY_REQUIRED") && data?.challengeToken != null) {
                    pendingChallenge.value = toLoginChallenge(data)
                    // true here means no error, not that a session exists; the caller must check
                    // pendingChallenge.
                    onResult?.invoke(true)
                } else {
                    errorMessage.value = resp.message
                    onResult?.invoke(false)
                }
            } catch (e: HttpException) {
                val msg = extractErrorMessage(e) ?: e.message
                errorMessage.value = msg
                // 按消息关键词识别图形验证码要求（需要显示验证码控件）
                if (isCaptchaMessage(msg)) captchaRequired.value = true
                onResult?.invoke(false)
            } catch (e: Exception) {
                // Network is unreachable / 连接失败等（手机没网时给出可操作提示）
                val msg = networkErrorMessage(e)
                errorMessage.value = msg
                onResult?.invoke(false)
            }
            finally { loading.value = false }
        }
    }

    /** 登出：标记登出状态、通知服务端下线、断开连接并清理会话；clearAll 时立即同步清理 */
    fun logout(onComplete: () -> Unit = {}, clearAll: Boolean = false) {
        // Only a user-initiated logout sets these flags. clearAll leaves them and pendingChallenge
        // as they are.
        if (!clearAll) {
            SessionManager.reconnecting = true
            SessionManager.loggedOutFlag.set(true)
            pendingChallenge.value = null
        }
        if (SessionManager.getToken() != null) {
            // Runs in its own IO scope so it is not cancelled with the ViewModel. Errors are
            // ignored and it is sent only while a token exists.
            CoroutineScope(Dispatchers.IO).launch {
                try { ApiClient.api.logout() } catch (_: Exception) {}
            }
        }
        // Runs synchronously so state is gone before onComplete. It also drops SessionCache data
        // under its lock.
        if (clearAll) {
            SessionManager.clearSession()
            ConnectionManager.stopConnection()
            synchronized(SessionCache.lock) {
                SessionCache.cachedData = null
                SessionCache.cachedMeta = null
            }
            currentUser.value = null
            loggedIn.value = false
            onComplete()
        } else {
            viewModelScope.launch {
                // loggingOut is true only while the session is being cleared; loggedIn turns false
                // after it is reset.
                loggingOut = true
                SessionManager.clearSession()
                ConnectionManager.stopConnection()
                currentUser.value = null
                loggingOut = false
                loggedIn.value = false
                pendingChallenge.value = null
                loginChallenge.value = null
                onComplete()
            }
        }
    }

    // ---- the members that the login screen (app.ui3.LoginScreens) calls ----

    /** The slider puzzle shown while a captcha is required; null while none is loaded. */
    val captchaImage = mutableStateOf<SliderCaptchaPuzzle?>(null)
    private val captchaLoadingState = mutableStateOf(false)
    val captchaLoading: Boolean get() = captchaLoadingState.value
    /** The number whose code waits for the captcha; the code is asked for again once it is solved. */
    private var codePhoneAwaitingCaptcha: String? = null
    private val captchaTrail = ArrayList<app.account.ui.TimedFloat>()
    private var captchaDragStartedAt = 0L

    fun clearError() { errorMessage.value = null }

    /**
     * Asks for a login code. No code goes out without a slider ticket (the API bridge refuses the
     * request itself), so without one the captcha is raised first; a ticket the server refuses
     * raises it again.
     */
    fun sendCode(phone: String, captchaTicket: String = "") {
        codePhoneAwaitingCaptcha = phone
        if (captchaTicket.isBlank()) {
            captchaRequired.value = true
            return
        }
        viewModelScope.launch {
            sendCodeWithCallbackSuspend(phone, captchaTicket) { sent, failedOnCaptcha ->
                if (sent) codePhoneAwaitingCaptcha = null
                if (failedOnCaptcha) captchaRequired.value = true
            }
        }
    }

    fun loginWithCode(phone: String, code: String, onResult: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch { CodeLoginTask(this@AuthViewModel, phone, code, onResult).run() }
    }

    /** Loads a new puzzle and starts its drag trail afresh. */
    fun refreshCaptcha() {
        captchaTrail.clear()
        viewModelScope.launch {
            captchaLoadingState.value = true
            try {
                val response = app.ui2.appViewModel.loadPuzzle() // the gate's CaptchaSession makes the requests
                captchaImage.value = response.data
                if (!response.success) errorMessage.value = response.message ?: "验证码加载失败"
            } catch (e: Exception) {
                errorMessage.value = networkErrorMessage(e)
            } finally {
                captchaLoadingState.value = false
            }
        }
    }

    fun onCaptchaDragStart() {
        captchaTrail.clear()
        captchaDragStartedAt = System.currentTimeMillis()
    }

    /** Each step of the slider's drag ends at offsetX (puzzle units); the steps make the trail. */
    fun onCaptchaDragEnd(offsetX: Int) {
        captchaTrail.add(app.account.ui.TimedFloat(offsetX.toFloat(), (System.currentTimeMillis() - captchaDragStartedAt).toFloat()))
    }

    /** Checks the dropped offset with its trail; onResult gets the ticket, or null (a new puzzle follows). */
    fun verifyCaptcha(offsetX: Int, onResult: (String?) -> Unit) {
        if (captchaImage.value == null) return onResult(null)
        val trail = ArrayList(captchaTrail)
        viewModelScope.launch {
            val ticket = try {
                val check = app.ui2.appViewModel.submitCaptcha(offsetX, trail)
                if (check.code == 0) app.ui2.appViewModel.ticket else null
            } catch (e: Exception) {
                null
            }
            onResult(ticket)
            if (ticket == null) refreshCaptcha()
        }
    }

    /** A solved captcha: the dialog closes and the waiting code is asked for with the ticket. */
    fun submitCaptcha(ticket: String) {
        captchaRequired.value = false
        captchaImage.value = null
        codePhoneAwaitingCaptcha?.let { sendCode(it, ticket) }
    }

    fun cancelCaptcha() {
        captchaRequired.value = false
        captchaImage.value = null
    }

    /** The tokens that the new-device challenge gave: the login is saved as after a password. */
    fun submitChallenge(data: AuthData) {
        pendingChallenge.value = null
        loginChallenge.value = null
        saveLogin(data.token, data.user, data.refreshToken)
    }

    /** The code login's challenge (CodeLoginTask's loginChallenge) is cancelled by SessionAction 1. */
    fun cancelChallenge() {
        val challenge = pendingChallenge.value
        if (challenge == null) {
            app.navigation.SessionAction(this, 1).invoke()
            return
        }
        pendingChallenge.value = null
        loginChallenge.value = null
        viewModelScope.launch { ChallengeTokenRequest(challenge.challengeToken).cancel() }
    }

    // ---- the logout job (app.navigation.LogoutAction) ----

    /**
     * Ends the session. sessionEnded: the server has already ended it (LogoutAction 0, the app's
     * session-ended handler, which opens the login itself): only the local state is cleared, at
     * once, and errorMessage (the notice that LogoutAction leaves for the login screen) stays.
     * Otherwise the user logs out: the device's push tokens and the session are removed on the
     * server (DeviceReporter, ResetCacheCoroutine), then ResetAction clears the local state on the
     * main thread and runs onComplete (the way to the login).
     */
    fun clearLogin(sessionEnded: Boolean = false, onComplete: () -> Unit = {}) {
        pendingChallenge.value = null
        loginChallenge.value = null
        if (sessionEnded) {
            SessionManager.clearSession()
            ConnectionManager.stopConnection()
            currentUser.value = null
            loggedIn.value = false
            onComplete()
            return
        }
        SessionManager.reconnecting = true
        SessionManager.loggedOutFlag.set(true)
        viewModelScope.launch {
            loggingOut = true
            app.push2.reportDevice()
            ResetCacheCoroutine(this@AuthViewModel, onComplete).run()
            loggingOut = false
        }
    }

    companion object {
        /**
         * The call form of app.navigation.LogoutAction (R8's default-argument bridge without its
         * last argument): bit 1 of mask leaves sessionEnded at false, bit 2 onComplete at nothing.
         */
        @JvmStatic
        fun `clearLogin$default`(viewModel: AuthViewModel, sessionEnded: Boolean, onComplete: (() -> Unit)?, mask: Int) {
            viewModel.clearLogin(if (mask and 1 != 0) false else sessionEnded, if (mask and 2 != 0 || onComplete == null) ({}) else onComplete)
        }
    }

    // ---- the start-up's session-ended handler ----

    /**
     * Installs the app's session-ended handler, as app.navigation.InitStateTask does (it is out of
     * the build): LogoutAction 0 with this navigator, this view model and the activity's chat and
     * conversation-cache view models. When a refresh is refused, ApiInterceptor posts
     * SoundRunnable(1), which runs it: the data is cleared, the notice is left for the login screen
     * and the login opens.
     */
    fun installSessionEndedHandler(navigator: Q2.G_2, owner: ViewModelStoreOwner, chat: ChatViewModel?, cache: ConversationCacheViewModel?) {
        val provider = ViewModelProvider(owner)
        SessionManager.authRetrofit = LogoutAction(0, navigator, this,
            chat ?: provider[ChatViewModel::class.java], cache ?: provider[ConversationCacheViewModel::class.java])
    }

    private var incomingCallWatch: Job? = null

    /**
     * An incoming call answered or refused from its notification or its screen (CallState's
     * requests, which MainActivity and IncomingCallActionHandler set) runs the navigation's answer
     * or refusal (app.navigation.incomingCallListener), which opens the call's route; one watch
     * per navigator. [calls] gives the activity's call view model when a request comes (made then,
     * it takes the launch's pending call over).
     */
    fun watchIncomingCalls(navigator: NavController, calls: () -> CallViewModel) {
        incomingCallWatch?.cancel()
        incomingCallWatch = viewModelScope.launch {
            snapshotFlow { CallState.acceptRequest.value to CallState.rejectRequest.value }.collect { (accept, reject) ->
                if (accept || reject) incomingCallListener(accept, calls(), navigator, reject)
            }
        }
    }

    // chat: the registration's phone and code check under the name of app/ui3/PhoneCodeVerifier (its other variant)
    fun verifyPhoneCode(phone: String, code: String, onResult: (RegisterPhoneCheck) -> Unit) {
        viewModelScope.launch { PhoneCheckRequest(this@AuthViewModel, phone, code, onResult).check() }
    }
}
