package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Composable blocks without captured values that the transfer detail (TransferScreen) hands to its
 * back button, decline button and dialogs, written from its calls. Their words are the
 * project's own for these acts: 退回 (fetchTransferDetailTask's reject), and the real-name notice
 * that TransferCoroutine raises (需要实名认证 / 请完成实名认证, as the sources write them
 * elsewhere). No file gives the decline dialog's text, so that slot stays empty.
 */
object ScreenLambdas {
    @JvmField val backIcon: (Composer, Int) -> Unit = block { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", tint = Color.White) }
    /** A button's content, which gets the button's RowScope. */
    @JvmField val declineButtonLabel: (Any?, Composer, Int) -> Unit =
        block { Text("退回") }.let { content -> { _, composer, changed -> content(composer, changed) } }
    @JvmField val declineDialogTitle: (Composer, Int) -> Unit = block { Text("退回") }
    @JvmField val declineDialogText: ((Composer, Int) -> Unit)? = null
    @JvmField val noticeDialogTitle: (Composer, Int) -> Unit = block { Text("需要实名认证") }
    @JvmField val noticeDialogText: (Composer, Int) -> Unit = block { Text("请完成实名认证") }

    @Suppress("UNCHECKED_CAST")
    private fun block(content: @Composable () -> Unit) = content as (Composer, Int) -> Unit
}
