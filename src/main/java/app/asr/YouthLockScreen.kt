package app.asr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.AppColors
import app.ui3.MediaPinCallback
import app.ui3.PaymentInitCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The youth-mode lock (no file holds it; written from its pieces): while YouthModeManager.lockedState
 * is set (22:00-06:00, or 40 minutes used today), a full-screen dialog that can't be dismissed covers
 * the app; the mode's PIN lifts it through app.ui3.MediaPinCallback's PIN kind, which returns the error
 * text of a wrong one. The lock is read again when the UI starts. Shown by com.belleno.app.AppNavigation over the whole UI.
 */
@Composable
fun YouthLockScreen() {
    val context = LocalContext.current
    // Read once at start, so a lock left from an earlier state of the process is not kept
    // (PaymentInitCoroutine, an effect body that refreshes YouthModeManager).
    LaunchedEffect(Unit, block = PaymentInitCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
    if (!YouthModeManager.lockedState.value) return
    val pin = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<Any?>(null) }
    Dialog(onDismissRequest = {}, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize(), color = AppColors.BACKGROUND_COLOR) {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("青少年模式", fontSize = 20.sp, color = AppColors.onSurfaceColor)
                Text("宵禁时段 22:00 – 次日 06:00，每日可用 40 分钟", fontSize = 14.sp, color = AppColors.borderColor)
                OutlinedTextField(
                    value = pin.value,
                    onValueChange = { pin.value = it.take(4) },
                    label = { Text("输入密码") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth(),
                )
                Button(onClick = {
                    @Suppress("UNCHECKED_CAST")
                    error.value = MediaPinCallback(2, YouthModeManager.lockedState as MutableState<Any?>, context).invoke(pin.value)
                    pin.value = ""
                }) { Text("确定") }
                (error.value as String?)?.let { Text(it, color = Color(0xFFE53935), fontSize = 13.sp) }
            }
        }
    }
}
