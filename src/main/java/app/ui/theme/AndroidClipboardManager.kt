/*
 * Bridges the platform clipboard service to the Compose Clipboard interface; writes reach
 * setPrimaryClip, while getClipEntry always returns null.
 */
package app.ui.theme

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

class AndroidClipboardManager(context: Context) : Clipboard {
    override val nativeClipboard: ClipboardManager =
        context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override suspend fun getClipEntry(): ClipEntry? {
        return null
    }

    override suspend fun setClipEntry(clipEntry: ClipEntry?) {
        // A null entry still writes a clip: an empty plain-text one.
        nativeClipboard.setPrimaryClip(clipEntry?.clipData ?: ClipData.newPlainText("sample_text", ""))
    }
}
