/*
 * Turns Media3 Transformer export callbacks into a Boolean for the coroutine suspended in
 * prepareVideoFile: true on completion and false on error. The isActive checks skip a continuation
 * that is already resumed or cancelled by the timeout, since a second resume throws.
 */
package chat.media

import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TranscodeListener(
    private val continuation: CancellableContinuation<Boolean>,
) : Transformer.Listener {
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException,
    ) {
        if (continuation.isActive) continuation.resume(false)
    }
}
