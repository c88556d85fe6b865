package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color
import com.belleno.app.data.model.TransferDetail

/**
 * kind picks the behaviour. 0 maps a transfer status to a label. 1 styles the window's system
 * bars. Any other value does nothing.
 */
internal class TransferStatusAction(
    val kind: Int,
    val source: Any,
    val isReceiver: Boolean
) : () -> Any {
    /**
     * Always uses kind 1; darkTheme is stored in isReceiver.
     */
    constructor(view: android.view.View, darkTheme: Boolean) : this(1, view, darkTheme)

    override fun invoke(): Any = when (kind) {
        0 -> {
            // Unchecked cast: for kind 0, source must be a MutableState<TransferDetail?>.
            val status = (source as MutableState<TransferDetail?>).value?.status
            // Only "pending" depends on isReceiver. A null or unknown status gets the default
            // label.
            when (status) {
                "pending" -> if (isReceiver) "待收款" else "等待对方收款"
                "completed" -> "已收款"
                "failed" -> "已退回"
                "expired" -> "已过期退回"
                else -> "转账中"
            }
        }
        1 -> {
            val view = source as android.view.View
            // The cast throws unless the view's context is an Activity.
            val w = (view.context as android.app.Activity).window
            w.statusBarColor = Color.Transparent.toArgb()
            w.navigationBarColor = Color.Transparent.toArgb()
            // R8 had inlined WindowCompat.getInsetsController (its package-private Impl classes); the
            // public call picks the same implementation for the SDK level.
            val controller = androidx.core.view.WindowCompat.getInsetsController(w, view)
            // Light system bar icons only when the dark flag is off
            controller.isAppearanceLightStatusBars = !isReceiver
            controller.isAppearanceLightNavigationBars = !isReceiver
            Unit
        }
        else -> {
            // Kinds above 1 were library code that R8 merged into this class (a frame-clock resume:
            // `if (flag) deriveStateLocked()?.resume(Unit)`, on a private member of the library); no
            // project code builds them.
            Unit
        }
    }
}
