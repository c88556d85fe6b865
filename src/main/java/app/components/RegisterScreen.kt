package app.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.AuthViewModel
import app.chat2.sendCodeOptionalCallbackSuspend
import app.ui.theme.AppColors
import app.account.ui.CaptchaDialog
import app.account.ui.rememberRequestGate
import app.ui3.AuthScreens
import app.ui3.LoginScreens
import app.ui3.PhoneCodeVerifier
import app.ui3.RegisterHandler
import com.belleno.app.data.model.RegisterPhoneCheck
import app.ui3.CountdownRoutine
import kotlinx.coroutines.launch

/**
 * Registering from the login screen: phone (mainland dial code), SMS code (after the slider
 * captcha), password, nickname and an avatar, which the registration uploads and requires. The
 * phone and code are checked (PhoneCodeVerifier), then a new phone's account is made through RegisterHandler; a success logs in, which takes the login screen away.
 */
@Composable
fun RegisterScreen(viewModel: AuthViewModel, onBack: () -> Unit) {
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var nickname by remember { mutableStateOf("") }
    var avatar by remember { mutableStateOf<Uri?>(null) }
    val countdownState = remember { mutableIntStateOf(0) }
    var countdown by countdownState
    val gate = rememberRequestGate()
    val scope = rememberCoroutineScope()
    val fullPhone = LoginScreens.CountryCodes[0].dialCode + phone
    val pickAvatar = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { avatar = it }

    // The one-second tick of the code's resend countdown.
    LaunchedEffect(countdown) { CountdownRoutine(countdownState).run() }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        LoginScreens.LinkText(text = "返回登录", onClick = onBack)
        Text("注册账号", color = AppColors.textColor, fontSize = 22.sp)
        LoginScreens.LabeledTextField("手机号", phone, { phone = it }, "请输入手机号", KeyboardType.Phone)
        LoginScreens.VerifyCodeField(
            value = code,
            onValueChange = { code = it },
            countdown = countdown,
            enabled = phone.isNotBlank(),
            // The code goes out with the ticket of the gate's solved captcha (the register card sends it so).
            onSendCode = {
                gate.request(null) { ticket ->
                    scope.launch {
                        viewModel.sendCodeOptionalCallbackSuspend(fullPhone, "", ticket as String) { sent, _ -> if (sent) countdown = 60 }
                    }
                }
            }
        )
        LoginScreens.LabeledTextField(
            "密码", password, { password = it }, "请设置密码", KeyboardType.Password,
            visualTransformation = PasswordVisualTransformation()
        )
        LoginScreens.LabeledTextField("昵称", nickname, { nickname = it }, "请输入昵称", KeyboardType.Text)
        LoginScreens.LinkText(text = if (avatar == null) "选择头像" else "头像已选择", onClick = { pickAvatar.launch("image/*") })
        viewModel.errorMessage.value?.let { LoginScreens.StatusLabel(text = it) }
        AuthScreens.primaryButton("注册", true, viewModel.loading.value) {
            // The phone and code are checked first (PhoneCodeVerifier); only a new phone registers.
            viewModel.setErrorMessage(null)
            PhoneCodeVerifier(viewModel, 0).invoke(fullPhone, code) { check ->
                when (check) {
                    RegisterPhoneCheck.NewUser ->
                        RegisterHandler(viewModel).invoke(fullPhone, password, nickname, code, avatar?.toString()) { }
                    is RegisterPhoneCheck.Exists -> viewModel.setErrorMessage("该手机号已注册，请直接登录")
                    RegisterPhoneCheck.InvalidCode ->
                        if (viewModel.errorMessage.value == null) viewModel.setErrorMessage("请输入正确的手机号和验证码")
                }
            }
        }
    }

    CaptchaDialog(gate)
}
