/*
 * Fetches tokens.txt and then model.int8.onnx through SenseVoiceRecognizer.download, each into a
 * .part file that is renamed afterwards. It then writes a .complete marker and sets the shared
 * state to Ready. The directory and file names must match what isModelReady and initRecognizer
 * read.
 */
package app.asr

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

// Downloads the model files into private storage. On failure the leftover
// .part files are deleted and the error is published and returned.
internal suspend fun Context.modelDownloadJob(): Result<Unit> {
    val downloadDir = File(filesDir, "asr/sense-voice-int8")
    downloadDir.mkdirs()
    return try {
        // The progress callbacks are ignored here, so only the final result or exception matters.
        SenseVoiceRecognizer.download("tokens.txt", File(downloadDir, "tokens.txt.part")) { _, _ -> }
        File(downloadDir, "tokens.txt.part").renameTo(File(downloadDir, "tokens.txt"))
        val modelPart = File(downloadDir, "model.int8.onnx.part")
        SenseVoiceRecognizer.download("model.int8.onnx", modelPart) { _, _ -> }
        modelPart.renameTo(File(downloadDir, "model.int8.onnx"))
        // The marker is written last, so isModelReady finds it only after both files have been
        // renamed into place.
        val complete = File(downloadDir, ".complete")
        val stamp = System.currentTimeMillis().toString()
        val utf8 = Charsets.UTF_8
        FileOutputStream(complete).use { output -> output.write(stamp.toByteArray(utf8)) }
        SenseVoiceRecognizer._state.value = Ready
        Result.success(Unit)
    } catch (exception: Exception) {
        exception.printStackTrace()
        // Only the .part leftovers are removed. A file that was already renamed stays, but without
        // the marker the model still counts as not ready.
        downloadDir.listFiles()?.let { files ->
            val partFiles = ArrayList<File>()
            for (file in files) {
                if (file.name.endsWith(".part")) partFiles.add(file)
            }
            val iterator = partFiles.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                next.delete()
            }
        }
        // A fixed fallback text is used when the exception has no message.
        SenseVoiceRecognizer._state.value = DownloadFailure(
            exception.message ?: "\u4e0b\u8f7d\u5931\u8d25",
        )
        Result.failure(exception)
    }
}
