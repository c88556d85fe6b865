package app.components

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.ui.theme.AppColors
import app.ui3.LoginChallengeRequest2
import app.ui3.LoginScreens
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.AuthData
import com.belleno.app.data.model.LoginChallenge
import com.belleno.app.data.model.LoginChallengeScanInfo
import kotlinx.coroutines.delay

/**
 * The new-device check after a login: a QR code that a device already logged in to the account
 * scans and approves. The status is polled every two seconds; once confirmed the challenge's
 * tokens are fetched (LoginChallengeRequest2) and handed to onSubmit.
 */
@Composable
fun LoginChallengeScreen(
    challenge: LoginChallenge,
    onSubmit: (AuthData) -> Unit,
    onCancel: () -> Unit,
) {
    var scanInfo by remember { mutableStateOf<LoginChallengeScanInfo?>(null) }
    var status by remember { mutableStateOf("pending") }
    var error by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(challenge.challengeToken) {
        val info = runCatching {
            SessionManager.getAuthApi().startScanLogin(mapOf("challengeToken" to challenge.challengeToken))
        }.getOrNull()
        if (info?.success != true || info.data == null) {
            error = info?.message ?: "扫码初始化失败"
            return@LaunchedEffect
        }
        scanInfo = info.data
        while (status != "confirmed" && status != "rejected" && status != "expired") {
            delay(2000)
            val polled = runCatching { SessionManager.getAuthApi().getScanLoginStatus(info.data.scanId) }.getOrNull()
            status = polled?.data?.status ?: status
        }
        if (status == "confirmed") {
            @Suppress("UNCHECKED_CAST")
            val tokens = runCatching { LoginChallengeRequest2(challenge).run() as ApiResponse<AuthData> }.getOrNull()
            val data = tokens?.data
            if (tokens?.success == true && data != null) onSubmit(data) else error = tokens?.message ?: "授权失败"
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoginScreens.LinkText(text = "取消", onClick = onCancel)
        Text("安全验证", color = AppColors.textColor, fontSize = 22.sp)
        Text("检测到您正在新设备上登录，请用已登录该账号的设备扫描下方二维码", color = AppColors.secondaryColor, fontSize = 13.sp)
        val bitmap = remember(scanInfo?.qrImage) {
            scanInfo?.qrImage?.let { uri ->
                runCatching {
                    val bytes = Base64.decode(uri.substringAfter(','), Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }.getOrNull()
            }
        }
        Box(modifier = Modifier.size(240.dp), contentAlignment = Alignment.Center) {
            if (bitmap != null) Image(bitmap.asImageBitmap(), contentDescription = "登录二维码", modifier = Modifier.size(220.dp))
        }
        Text(
            when (status) {
                "scanned" -> "原设备已扫描，等待确认..."
                "confirmed" -> "授权成功，正在登录..."
                "rejected" -> "已被原设备拒绝"
                "expired" -> "二维码已过期"
                else -> "等待原设备扫码..."
            },
            color = AppColors.secondaryColor,
            fontSize = 13.sp
        )
        error?.let { LoginScreens.StatusLabel(text = it) }
    }
}
