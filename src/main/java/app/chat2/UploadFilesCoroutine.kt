/*
 * Uploads every file concurrently, passing each file's index so uploadImage can fill its own slot
 * in names and sizes, and returns once all have finished.
 */
package app.chat2

import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UploadFilesCoroutine(private val files: List<File>, private val names: Array<String?>, private val sizes: FloatArray, private val progressListener: kotlinx.coroutines.flow.MutableStateFlow<Float>?) {
    suspend operator fun invoke() = kotlinx.coroutines.coroutineScope {
        files.mapIndexed { i, f ->
            async { uploadImage(f, names, i, sizes, progressListener) }
        }.awaitAll()
    }
}
