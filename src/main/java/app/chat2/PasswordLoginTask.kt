/*
 * Logs in with a username and password and reports only through the AuthViewModel's loading, error
 * and login-challenge state, with no callback. The reply becomes a device-verification challenge,
 * a saved login or an error message, and each failure kind gets its own user-facing text.
 */
package app.chat2

import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.LoginRequest
import com.belleno.app.data.model.LoginResponseData
import app.api.SessionManager
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

class PasswordLoginTask(
    private val viewModel: AuthViewModel,
    private val username: String,
    private val password: String
) {

    suspend fun run() {
        viewModel.setLoading(true)
        viewModel.setErrorMessage(null)
        
        try {
            try {
                val loginRequest = LoginRequest(username, password)
                val response = SessionManager.getAuthApi().login(loginRequest)
                handleLoginResponse(response)
            } catch (e: ConnectException) {
                viewModel.setErrorMessage(
                    "无法连接服务器\n" +
                    "请检查：\n" +
                    "1. 手机和电脑在同一WiFi\n" +
                    "2. 后端已启动\n" +
                    "3. 防火墙已关闭"
                )
            } catch (e: SocketTimeoutException) {
                viewModel.setErrorMessage("连接超时，请检查网络")
            } catch (e: HttpException) {
                handleApiException(e)
            } catch (e: IOException) {
                handleIoException(e)
            } catch (e: Exception) {
                viewModel.setErrorMessage(viewModel.networkErrorMessage(e))
            }
        } catch (e: Throwable) {
            viewModel.setLoading(false)
            throw e
        }
        viewModel.loading.value = false
    }

    private fun handleLoginResponse(response: ApiResponse<LoginResponseData>) {
        if (response.code == "NEW_DEVICE_VERIFY_REQUIRED" && response.data != null) {
            viewModel.loginChallenge.value = viewModel.toLoginChallenge(response.data)
        } else if (response.success && response.data?.token != null && response.data.user != null) {
            viewModel.saveLogin(response.data.token, response.data.user, response.data.refreshToken)
        } else {
            viewModel.setErrorMessage(response.message ?: "登录失败")
        }
    }

    private fun handleApiException(e: HttpException) {
        val message = viewModel.extractErrorMessage(e)
        when (e.code()) {
            // For 400 and 401, a blank or missing server message falls back to the
            // wrong-credentials text. Other codes keep even a blank server message, and only a
            // null one gets the HTTP-code text; for example, a 503 with no message shows 503.
            400, 401 -> viewModel.setErrorMessage(message?.takeIf { it.isNotBlank() } ?: "账号或密码错误，请重试")
            else -> viewModel.setErrorMessage(message ?: "登录失败（HTTP ${e.code()}）")
        }
    }

    private fun handleIoException(e: IOException) {
        val error = e.message?.trim().orEmpty()
        // Branches are tried in order: authorization wording maps to wrong credentials, while
        // rate-limit, ban and account phrases are shown as sent. A remaining "HTTP 500" also maps
        // to wrong credentials, whereas "HTTP 401" was already matched by the first branch.
        val errorMessage = when {
            error.equals("Unauthorized", ignoreCase = true) ||
                error.contains("401") ||
                error.contains("未授权") -> "账号或密码错误，请重试"
            error.contains("过于频繁") || error.contains("稍后再试") || error.contains("已被暂时封禁") || error.contains("访问异常") -> error
            error.contains("已被临时限制") || error.contains("已被临时封禁") -> error
            error == "用户不存在" || error == "密码错误" -> error
            error.contains("用户名") || error.contains("密码") -> error
            error.startsWith("HTTP ") -> "账号或密码错误，请重试"
            else -> viewModel.networkErrorMessage(e)
        }
        viewModel.setErrorMessage(errorMessage)
    }
}
