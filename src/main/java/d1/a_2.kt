package d1

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.api.SessionManager
import app.ui.openWithExternalApp
import app.ui3.PreviewFileDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Click callbacks over six captured values that R8 merged into one class; kind picks the body. Kind 5
 * (MessageBubble's file card): downloads the file (PreviewFileDownloader, into the cache's file_preview)
 * while the card shows its percent, then opens it with an app that takes its type. Without a URL: nothing.
 */
class a_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        5 -> {
            val url = first as String?
            val context = second as Context
            val percent = fifth as MutableState<Any?>
            val fileName = sixth as String
            if (url != null) {
                percent.value = 0
                (fourth as CoroutineScope).launch {
                    val fraction = mutableStateOf<Any?>(0f)
                    val shown = launch { snapshotFlow { fraction.value }.collect { percent.value = ((it as Float) * 100).toInt() } }
                    try {
                        val file = withContext(Dispatchers.IO, PreviewFileDownloader(context, fileName, SessionManager.resolveUrl(url), fraction, null)
                            as suspend CoroutineScope.() -> File)
                        openWithExternalApp(fileName, context, mutableStateOf(null), file)
                    } catch (e: Exception) {
                    } finally {
                        shown.cancel()
                        percent.value = null
                    }
                }
            }
            Unit
        }
        else -> throw IllegalStateException("d1.a_2 kind $kind")
    }
}
