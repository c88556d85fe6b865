@file:JvmName("TeenModeScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The youth-mode notice shown once after the launch splash: "我知道了" (onConfirm) and "立即开启"
 * (onDismiss, which opens youth mode); both close it. The first commit draws it with
 * app.ui.compose.YouthModeContent, whose dialog container rests on PreviewCatalogB and
 * DetailScreenLambda, not in the build yet; until they are, a material3 dialog with the same
 * title, text and buttons shows it.
 */
@Composable
fun showConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onConfirm,
        title = { Text("青少年模式") },
        text = {
            Text("为给青少年提供清朗的网络空间，本 App 提供「青少年模式」。在该模式下，平台将自动屏蔽所有支付类功能，并对使用时长与时段进行管理。\n\n请监护人主动选择是否开启该模式，开启后可在「我的 → 青少年模式」中关闭。")
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("立即开启") } },
        dismissButton = { TextButton(onClick = onConfirm) { Text("我知道了") } },
    )
}
