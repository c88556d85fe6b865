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
import androidx.compose.runtime.rememberCoroutineScope
import app.account.ui.CaptchaDialog
import app.account.ui.rememberRequestGate
import app.ui.theme.AppColors
import app.ui3.AuthScreens
import app.ui3.ResendCountdownCoroutine
import app.ui3.SendVerificationCodeAction
import app.ui3.LoginChallengePoller
import app.ui3.LoginChallengeActions
import kotlinx.coroutines.launch
import app.ui3.QrCodeLoader
import app.ui3.LoginScreens
import com.belleno.app.data.model.AuthData
import com.belleno.app.data.model.LoginChallenge
import com.belleno.app.data.model.LoginChallengeScanInfo

/**
 * The new-device check after a login: a QR code that a device already logged in to the account
 * scans and approves. The status is polled every one and a half seconds; once confirmed the challenge's
 * tokens are fetched (LoginChallengeRequest2) and handed to onSubmit. A challenge that allows
 * "sms_code" can also be passed with a code sent to the account's phone: the code goes out after the
 * slider (SendVerificationCodeAction: CaptchaLoginRequest with the gate's ticket) and is checked by
 * verifyLoginChallenge (through LoginChallengeActions kind 1), whose tokens go to onSubmit.
 */
@Composable
fun LoginChallengeScreen(
    challenge: LoginChallenge,
    onSubmit: (AuthData) -> Unit,
    onCancel: () -> Unit,
) {
    val scanInfoState = remember { mutableStateOf<LoginChallengeScanInfo?>(null) }
    val scanInfo by scanInfoState
    val statusState = remember { mutableStateOf<String?>("pending") }
    val status by statusState
    var error by remember { mutableStateOf<String?>(null) }
    val smsCode = remember { mutableStateOf<String?>(null) }
    val countdown = remember { mutableStateOf(0) }
    val codeSent = remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    val gate = rememberRequestGate()
    val scope = rememberCoroutineScope()
    // The one-second tick of a resend countdown.
    LaunchedEffect(countdown.value) { ResendCountdownCoroutine(countdown) }

    // the code through QrCodeLoader, then its status through LoginChallengePoller
    // (confirmed: the challenge's tokens, LoginChallengeRequest2, handed to onSubmit)
    LaunchedEffect(challenge.challengeToken) {
        QrCodeLoader(challenge, scanInfoState, {}, { error = it }, statusState)()
        LoginChallengePoller({ onSubmit(it as AuthData) }, { error = it }, scanInfoState, statusState, challenge).poll(this)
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
        if ("sms_code" in challenge.allowedMethods) {
            Text("将向账号绑定的手机号 ${challenge.phoneMasked ?: ""} 发送 6 位验证码", color = AppColors.secondaryColor, fontSize = 13.sp)
            LoginScreens.VerifyCodeField(
                value = smsCode.value ?: "",
                onValueChange = { smsCode.value = it },
                countdown = countdown.value,
                enabled = !busy,
                onSendCode = {
                    gate.request(null) { ticket ->
                        busy = true
                        scope.launch { SendVerificationCodeAction({ error = it }, { busy = it }, challenge, ticket as String, codeSent, countdown) }
                    }
                }
            )
            AuthScreens.primaryButton("确认登录", !smsCode.value.isNullOrBlank(), busy) {
                // LoginChallengeActions kind 1 launches verifyLoginChallenge in the scope.
                LoginChallengeActions(scope, { error = it as String?; Unit }, { busy = it as Boolean; Unit }, { onSubmit(it as AuthData) }, challenge, smsCode, 1).invoke()
            }
        }
        error?.let { LoginScreens.StatusLabel(text = it) }
    }
    CaptchaDialog(gate)
}
