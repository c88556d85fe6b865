package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ui.CaptchaDialog
import app.account.ui.rememberRequestGate
import app.chat2.AuthViewModel
import app.ui.theme.AppColors
import app.ui3.AuthActions
import app.ui3.AuthScreens
import app.ui3.LoginScreens
import app.ui3.ResetStep
import app.ui3.CooldownTicker

/**
 * The login screen's 忘记密码？ page, in the steps of the reset card (the out
 * AuthCardContent.kt; its drawing, AccountScreenLambda kind 1, is out too), each step's button
 * running AuthActions kind 1: the phone, whose code goes out after the slider
 * captcha; the code; the new password twice (6 to 20 characters); then 重置成功 and back to the login.
 */
@Composable
fun ResetPasswordScreen(viewModel: AuthViewModel, onBack: () -> Unit) {
    // The card's states, as the reset action (AuthActions kind 1) reads and sets them.
    val step = remember { mutableStateOf<Any?>(ResetStep.PHONE) }
    val phone = remember { mutableStateOf<Any?>("") }
    val code = remember { mutableStateOf<Any?>("") }
    val newPassword = remember { mutableStateOf<Any?>("") }
    val confirmPassword = remember { mutableStateOf<Any?>("") }
    val error = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val countdown = remember { mutableIntStateOf(0) }
    val gate = rememberRequestGate()
    // Each step's button runs AuthActions kind 1: the phone's code goes out through the request gate
    // (its captcha's ticket), the code moves on, the new password resets (6 to 20 characters).
    val action = AuthActions(
        countdown as S0.b0_2, error, step, loading, phone, newPassword, confirmPassword, code, gate, viewModel
    )
    val ordinal = (step.value as ResetStep).ordinal

    // The one-second tick of the code's resend countdown.
    LaunchedEffect(countdown.intValue) { CooldownTicker(countdown) }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        LoginScreens.LinkText(text = "返回登录", onClick = onBack)
        Text(if (ordinal == 3) "重置成功" else "找回密码", color = AppColors.textColor, fontSize = 22.sp)
        when (ordinal) {
            0 -> LoginScreens.LabeledTextField("手机号", phone.value as String, { phone.value = it }, "请输入手机号", KeyboardType.Phone)
            1 -> LoginScreens.VerifyCodeField(
                value = code.value as String,
                onValueChange = { code.value = it },
                countdown = countdown.intValue,
                enabled = true,
                // A resend runs the phone step's action again.
                onSendCode = { step.value = ResetStep.PHONE; action() }
            )
            2 -> {
                LoginScreens.LabeledTextField(
                    "新密码", newPassword.value as String, { newPassword.value = it }, "请设置 6-20 位新密码", KeyboardType.Password,
                    visualTransformation = PasswordVisualTransformation()
                )
                LoginScreens.LabeledTextField(
                    "确认密码", confirmPassword.value as String, { confirmPassword.value = it }, "请再次输入新密码", KeyboardType.Password,
                    visualTransformation = PasswordVisualTransformation()
                )
            }
            else -> Text("密码已重置，请使用新密码登录", color = AppColors.secondaryColor, fontSize = 14.sp)
        }
        ((error.value as String?) ?: viewModel.errorMessage.value)?.let { LoginScreens.StatusLabel(text = it) }
        // The card's button label and check for each step.
        val label = listOf("发送验证码", "下一步", "确认重置", "立即登录")[ordinal]
        val phoneText = phone.value as String
        val enabled = when (ordinal) {
            0 -> if (phoneText.startsWith("+")) phoneText.length in 8..16 else phoneText.length == 11
            1 -> (code.value as String).length >= 4
            2 -> (newPassword.value as String).length >= 6
            else -> true
        }
        AuthScreens.primaryButton(label, enabled, viewModel.loading.value || loading.value as Boolean) { if (ordinal == 3) onBack() else action() }
    }

    CaptchaDialog(gate)
}
