@file:JvmName("TeenModeScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.asr.YouthModeManager
import app.ui.theme.AppColors
import app.ui3.MinorModeCard
import app.ui3.MultiActionHandler

/**
 * The youth-mode notice shown once after the launch splash. MainScreenContent hands OnboardingAction 0 first
 * (it sends FriendStatusCache.refreshSignal, which YouthModeTask turns into the youthMode route) and 1 second
 * (it only closes); both record the notice as shown. The card, app.ui.compose.YouthModeContent
 * (kinds other than 0), gives its first button "我知道了" the closing action and "立即开启" the one that opens
 * youth mode. Its kind 0 (the takeout page's top bar, on DetailScreenLambda, out) keeps it out of the build,
 * so a material3 dialog with the same title, text and buttons shows it.
 */
@Composable
fun showConfirmDialog(onEnable: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("青少年模式") },
        text = {
            Text("为给青少年提供清朗的网络空间，本 App 提供「青少年模式」。在该模式下，平台将自动屏蔽所有支付类功能，并对使用时长与时段进行管理。\n\n请监护人主动选择是否开启该模式，开启后可在「我的 → 青少年模式」中关闭。")
        },
        confirmButton = { TextButton(onClick = onEnable) { Text("立即开启") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("我知道了") } },
    )
}

/**
 * The youth-mode page (route `youthMode`: the me tab's entry, YouthModeTask; RouteComposable case 5 calls it
 * with its back action). No file holds it: written from that call and the pieces that it joins. The card is
 * app.ui3.MinorModeCard (state, today's use against the 40 minutes, the curfew); its switch asks for the PIN:
 * turning on takes a new 4-digit PIN through app.ui3.MultiActionHandler's PIN kind, turning off the stored
 * PIN, as app.ui3.SettingsActionHandler's youth-PIN step does (YouthModeManager.verifyPin, then disable).
 */
@Composable
fun TeenModeScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val wanted = remember { mutableStateOf<Any?>(false) }
    val pinStep = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val result = remember { mutableStateOf<Any?>(null) }
    val pin = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        YouthModeManager.enabledState.value = YouthModeManager.getPrefs(context).getBoolean("enabled", false)
        YouthModeManager.refresh(context)
    }
    Column(Modifier.fillMaxSize().background(AppColors.BACKGROUND_COLOR)) {
        Row(
            Modifier.fillMaxWidth().background(AppColors.cardColor).height(52.dp).padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("青少年模式", fontSize = 17.sp, color = AppColors.onSurfaceColor)
        }
        MinorModeCard(
            YouthModeManager.enabledState.value, YouthModeManager.usageTracker.e(), AppColors.primaryColor,
            wanted, pinStep, error,
        )
        if (pinStep.value == true) {
            val enabling = wanted.value == true
            OutlinedTextField(
                value = pin.value,
                onValueChange = { pin.value = it.take(4) },
                label = { Text(if (enabling) "设置 4 位密码" else "输入密码以关闭") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { pinStep.value = false; pin.value = "" }) { Text("取消") }
                Spacer(Modifier.width(8.dp))
                Button(onClick = {
                    error.value = if (enabling) {
                        @Suppress("UNCHECKED_CAST")
                        MultiActionHandler(context, pinStep as MutableState<Boolean>, result, 2).invoke(pin.value)
                    } else if (YouthModeManager.verifyPin(context, pin.value)) {
                        YouthModeManager.disable(context)
                        pinStep.value = false
                        result.value = "已退出青少年模式"
                        null
                    } else {
                        "密码错误，请重试"
                    }
                    pin.value = ""
                }) { Text("确定") }
            }
            (error.value as String?)?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = Color(0xFFE53935), fontSize = 13.sp) }
        }
        (result.value as String?)?.let { Text(it, Modifier.padding(16.dp), color = Color.Gray, fontSize = 13.sp) }
    }
}

/** A row of the youth-mode card (MinorModeCard; ActionDispatcher kind 10): the title, then the value and its suffix. */
@Composable
fun showLabelRow(title: String, value: String, action: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = AppColors.borderColor, fontSize = 13.sp)
        Text(value, color = AppColors.onSurfaceColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        if (action.isNotEmpty()) Text(" $action", color = AppColors.borderColor, fontSize = 13.sp)
    }
}
