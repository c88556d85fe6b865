package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import app.group.ui.GroupPage
import com.belleno.app.data.model.TransferDetail

/**
 * kind picks the behaviour. 0 maps a transfer status to a label. 1 styles the window's system
 * bars. Any other value resumes the page's pending continuation.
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
            w.statusBarColor = n1.t_2.j.toArgb()
            w.navigationBarColor = n1.t_2.j.toArgb()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                app.ui.view.C_2(view).b = view
            }
            // Checks run from the highest SDK level down, so the first match wins.
            val controller = when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                    app.ui.view.E0_2(w)
                }
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> {
                    app.ui.view.D0_2(w)
                }
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O -> {
                    app.ui.view.B0_2(w)
                }
                else -> {
                    app.ui.view.A0_2(w)
                }
            }
            // Light system bar icons only when the dark flag is off
            controller.c(!isReceiver)
            controller.b(!isReceiver)
            Unit
        }
        else -> {
            // Does nothing unless isReceiver is true.
            if (isReceiver) {
                (source as GroupPage).pendingContinuation()?.let { (it as b6.C_2).p(Unit) }
            }
            Unit
        }
    }
}
