package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ui.CaptchaDialog
import app.account.ui.rememberRequestGate
import app.chat2.AuthViewModel
import app.chat2.resetPasswordSuspend
import app.chat2.sendCodeSuspend
import app.ui.theme.AppColors
import app.ui3.LoginScreens
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The login screen's 忘记密码？ page, in the steps of the first commit's reset card (the out
 * AuthCardContent.kt and AuthActions.kt kind 1): the phone, whose code goes out after the slider
 * captcha (sendCodeSuspend); the code; the new password twice (resetPasswordSuspend, 6 to 20
 * characters); then 重置成功 and back to the login.
 */
@Composable
fun ResetPasswordScreen(viewModel: AuthViewModel, onBack: () -> Unit) {
    // 0 phone, 1 code, 2 new password, 3 done: the reset card's step ordinals.
    var step by remember { mutableIntStateOf(0) }
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    var countdown by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    val gate = rememberRequestGate()
    // The code goes out with the ticket of the gate's solved captcha (AuthActions kind 1's step 0);
    // a sent code moves on to the code step.
    val sendCode = {
        gate.request(null) { ticket ->
            scope.launch {
                viewModel.sendCodeSuspend(phone, ticket as String, {
                    step = 1
                    countdown = 60
                }) { }
            }
        }
    }

    LaunchedEffect(countdown) {
        if (countdown > 0) {
            delay(1000)
            countdown -= 1
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        LoginScreens.LinkText(text = "返回登录", onClick = onBack)
        Text(if (step == 3) "重置成功" else "找回密码", color = AppColors.textColor, fontSize = 22.sp)
        when (step) {
            0 -> LoginScreens.LabeledTextField("手机号", phone, { phone = it }, "请输入手机号", KeyboardType.Phone)
            1 -> LoginScreens.VerifyCodeField(
                value = code,
                onValueChange = { code = it },
                countdown = countdown,
                enabled = true,
                onSendCode = sendCode
            )
            2 -> {
                LoginScreens.LabeledTextField(
                    "新密码", newPassword, { newPassword = it }, "请设置 6-20 位新密码", KeyboardType.Password,
                    visualTransformation = PasswordVisualTransformation()
                )
                LoginScreens.LabeledTextField(
                    "确认密码", confirmPassword, { confirmPassword = it }, "请再次输入新密码", KeyboardType.Password,
                    visualTransformation = PasswordVisualTransformation()
                )
            }
            else -> Text("密码已重置，请使用新密码登录", color = AppColors.secondaryColor, fontSize = 14.sp)
        }
        viewModel.errorMessage.value?.let { LoginScreens.StatusLabel(text = it) }
        // The card's button label and check for each step; the new password's are AuthActions kind 1's.
        val label = listOf("发送验证码", "下一步", "确认重置", "立即登录")[step]
        val enabled = !viewModel.loading.value && when (step) {
            0 -> if (phone.startsWith("+")) phone.length in 8..16 else phone.length == 11
            1 -> code.length >= 4
            2 -> newPassword.length >= 6
            else -> true
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .clip(RoundedCornerShape(13.dp))
                .background(if (enabled) AppColors.primaryColor else AppColors.dividerColor)
                .clickable(enabled = enabled) {
                    viewModel.setErrorMessage(null)
                    when (step) {
                        0 -> sendCode()
                        1 -> step = 2
                        2 -> if (newPassword != confirmPassword) {
                            viewModel.setErrorMessage("两次密码不一致")
                        } else if (newPassword.length <= 20) {
                            scope.launch { viewModel.resetPasswordSuspend(phone, code, newPassword) { step = 3 } }
                        }
                        else -> onBack()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(label, color = Color.White, fontSize = 16.sp)
        }
    }

    CaptchaDialog(gate)
}
