/*
 * Suspend lambda that runs ImageDecodeJob on Dispatchers.IO and casts its return to Result<File>.
 * After it returns, busy is cleared whether the job succeeded or failed. On success, onSaved gets
 * a file Uri. On failure, error gets the exception message, or a fixed fallback text when that
 * message is null.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val options: S0.l0_2,
    private val size: Long,
    private val busy: MutableState<Boolean>,
    private val onSaved: (Uri) -> Unit,
    private val error: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO) { ImageDecodeJob(context, uri, options, size, null).invokeSuspend(Unit) as Result<java.io.File> }
        busy.value = false
        result
            .onSuccess { file -> onSaved(Uri.fromFile(file)) }
            .onFailure { e -> error.value = e.message ?: "裁剪失败" }
    }
}
