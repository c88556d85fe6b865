@file:JvmName("TeenModeScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose.YouthModeContent

/**
 * The youth-mode notice shown once after the launch splash: "我知道了" and "立即开启" (drawn by
 * YouthModeContent); both close it.
 */
@Composable
fun showConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val content: (Any?, Any?) -> Any? = YouthModeContent(onConfirm, onDismiss, 0)
    content(currentComposer, 0)
}
