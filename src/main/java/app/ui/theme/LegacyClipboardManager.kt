/*
 * Adapts the Android system clipboard to Compose's text-only ClipboardManager. Reads turn the
 * first item of the primary clip into an unstyled AnnotatedString, and writes replace the primary
 * clip with a plain-text one.
 */
package app.ui.theme

import android.content.ClipData
import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/** The older text-only clipboard of Compose, backed by the system clipboard. */
class LegacyClipboardManager(context: Context) : ClipboardManager {
    /**
     * Taken from the application context, so the manager does not hold an activity.
     */
    override val nativeClipboard: android.content.ClipboardManager =
        context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager

    override fun getText(): AnnotatedString? {
        val clip = nativeClipboard.primaryClip ?: return null
        // Returns null for an empty clip and for a first item with no text.
        if (clip.itemCount == 0) return null
        val text = clip.getItemAt(0).text ?: return null
        return AnnotatedString(text.toString())
    }

    override fun setText(annotatedString: AnnotatedString) {
        // Only the string is kept, and any span styles are dropped.
        nativeClipboard.setPrimaryClip(ClipData.newPlainText("plain text", annotatedString.text))
    }
}
