/*
 * Wraps one clipboard copy in a no-argument function object that can serve as a click callback.
 */
package app.ui3

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/**
 * Copies [text] to the clipboard.
 */
internal class EmitTextEvent(
    private val kind: Int,
    private val sink: ClipboardManager,
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        // setText takes an AnnotatedString, so the plain text is wrapped without styles.
        sink.setText(AnnotatedString(text))
    }
}
