/*
 * Runs a two-step save on the IO dispatcher. BitmapCropper builds a value from the bitmap,
 * offsets, strength and three filter states. SaveCoverJob stores that value using the context.
 * After that, the saving flag is cleared and the resulting Uri goes to onDone.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.snapshot.ValueState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapSaveTask(
    private val onDone: (Uri) -> Unit,
    private val bitmap: Bitmap,
    private val offsetX: Float,
    private val offsetY: Float,
    private val strength: Float,
    private val filterFirst: ValueState,
    private val filterSecond: ValueState,
    private val filterThird: ValueState,
    private val context: Context,
    private val savingState: MutableState<Boolean>
) {
    suspend fun run() {
        val io = Dispatchers.IO
        val uri = withContext(io) {
            BitmapCropper(
                bitmap,
                offsetX,
                offsetY,
                strength,
                filterFirst,
                filterSecond,
                filterThird
            )
        }
        val result = withContext(io) { SaveCoverJob(context, uri) }
        // This line runs only if both steps finish. If either one throws, run exits early and
        // savingState stays true.
        savingState.value = false
        onDone(result)
    }
}
