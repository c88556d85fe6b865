/*
 * Runs sign-up for AuthViewModel: it registers the account, stores the returned tokens and user in
 * SessionManager, uploads the avatar, then marks the user logged in and starts the connection, ICE
 * refresh and push registration. The viewModel's loading flag and error message report progress,
 * and onResult receives true only when every step completes.
 */
package app.chat2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.SessionManager
import app.call.IceServerRefresher
import com.belleno.app.data.ApiException
import com.belleno.app.data.model.RegisterRequest
import java.io.IOException
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

internal class RegisterCoroutine(
    private val viewModel: AuthViewModel,
    private val username: String?,
    private val password: String,
    private val phone: String,
    private val email: String,
    private val nickname: String,
    private val onResult: (Boolean) -> Unit
) {

    suspend fun run() {
        this.viewModel.loading.value = true
        this.viewModel.setErrorMessage(null)
        var success = false
        try {
            // 强制要求注册时上传头像
            if (username == null || username.isBlank()) {
                this.viewModel.setErrorMessage("请先设置头像")
                return
            }
            // After a register call succeeds, loggingOut stays true until the avatar upload works,
            // so a rerun with the same viewModel skips registering and only retries the upload.
            if (!this.viewModel.loggingOut) {
                val api = SessionManager.getAuthApi()
                val response = api.register(RegisterRequest(password, phone, email, password, nickname))
                val resp = response
                if (resp.success && resp.data != null) {
                    // 保存 token 和用户信息
                    SessionManager.reconnecting = false
                    SessionManager.loggedOutFlag.set(false)
                    SessionManager.saveToken(resp.data.token)
                    // 保存 refresh token
                    resp.data.refreshToken?.let { SessionManager.saveRefreshToken(it) }
                    SessionManager.saveUser(resp.data.user)
                    this.viewModel.currentUser.value = resp.data.user
                    this.viewModel.loggingOut = true
                } else {
                    this.viewModel.setErrorMessage(resp.message ?: "注册失败")
                    return
                }
            }
            // 上传头像并取得更新后的用户信息
            val finalUser = this.viewModel.uploadAvatar(username)
            // A null upload result ends the run with loggingOut still true, and the token and user
            // saved above stay in place.
            if (finalUser == null) {
                this.viewModel.setErrorMessage("头像上传失败，请重新选择头像后重试")
                return
            }
            this.viewModel.loggingOut = false
            // 更新用户信息
            SessionManager.saveUser(finalUser)
            this.viewModel.currentUser.value = finalUser
            this.viewModel.setLoggedIn(true)
            app.api.ConnectionManager.startConnection()
            // 异步刷新 ICE 服务器（不阻塞登录流程）
            this.viewModel.viewModelScope.launch {
                IceServerRefresher().refresh()
            }
            val context = this.viewModel.getApplication<Application>()
            app.push2.PushManager.register(context)
            app.push2.PushManager.vivoRegId?.let { vivoId ->
                app.push2.PushManager.onVivoRegistered(vivoId)
            }
            app.push2.PushManager.xiaomiRegId?.let { xiaomiId ->
                app.push2.PushManager.onXiaomiRegistered(xiaomiId)
            }
            success = true
        } catch (err: ApiException) {
            val msg = this.viewModel.extractErrorMessage(err)
            this.viewModel.setErrorMessage(msg ?: "注册失败（${err.code()}）")
        } catch (err: IOException) {
            var msg = err.message?.trim() ?: ""
            // Messages containing any of the five listed phrases are shown unchanged; any other
            // message gets the network-error prefix only when it is blank or starts with Unable to
            // or Failed to. Example: Failed to connect becomes the prefix plus Failed to connect,
            // and a blank message becomes the prefix plus the retry hint.
            if (!msg.contains("已被注册", false)
                && !msg.contains("已存在", false)
                && !msg.contains("必填", false)
                && !msg.contains("手机号", false)
                && !msg.contains("用户名", false)
                && (msg.isBlank() || msg.startsWith("Unable to", false) || msg.startsWith("Failed to", false))
            ) {
                msg = "网络错误: ${if (!msg.isBlank()) msg else "请检查网络后重试"}"
            }
            this.viewModel.setErrorMessage(msg)
        } catch (err: Exception) {
            this.viewModel.setErrorMessage("网络错误: ${err.message ?: "请检查网络后重试"}")
        } finally {
            // This runs on every path, early returns included, so loading clears and onResult gets
            // false unless the try reached its last step.
            this.viewModel.loading.value = false
            onResult(success)
        }
    }
}
