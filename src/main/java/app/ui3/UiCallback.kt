/*
 * Turns one context and an integer mode into a single-argument callback whose action and return
 * value depend on the mode, as described on the class.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.chat.WindowRestore
import com.belleno.app.R

/**
 * Mode 0 sets a content description, mode 1 marks the activity window as secure,
 * any other mode shows the given text as a toast.
 */
private class UiCallback(private val context: Context, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription =
                    context.getString(R.string.test_tag_sensor_input_card)
                return Unit
            }
            1 -> {
                // A context that is not an Activity gives a null window, so no flag is added.
                val activity = context as? Activity
                val window = activity?.window
                window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
                // This branch returns a WindowRestore built from the window, which may be null,
                // instead of Unit.
                return WindowRestore(18, window)
            }
            else -> {
                // The argument must be a String here, or the cast throws.
                Toast.makeText(context, p1 as String, Toast.LENGTH_SHORT).show()
                return Unit
            }
        }

    }
}
