package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import app.asr.RomHelper

/**
 * Kind 0 writes the device-check results: copiedState gets the notification flag and linkState the
 * battery-exemption flag. Other kinds copy linkState to the clipboard.
 */
class CopyLinkAction(
    private val context: Context,
    private val copiedState: MutableState<Boolean>,
    private val linkState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val notificationsEnabled = KeepAliveUtils.areNotificationsEnabled(context)
                copiedState.value = notificationsEnabled
                linkState.value = KeepAliveUtils.isIgnoringBatteryOptimizations2(context)
                messageState.value = RomHelper.checkAppOpsAllowed(context)
            }

            else -> {
                copiedState.value = false
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // linkState must hold a String here, or the cast throws.
                clipboard.setPrimaryClip(ClipData.newPlainText("link", linkState.value as String))
                messageState.value = "\u94fe\u63a5\u5df2\u590d\u5236"
            }
        }
    }
}
