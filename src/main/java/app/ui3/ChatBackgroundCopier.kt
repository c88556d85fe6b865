/*
 * Copies an image picked by URI into app-private storage as the single background for one chat,
 * and returns a "custom:"-prefixed absolute path, or null on any failure. It runs as a suspending
 * block on a coroutine scope. The whole body sits in runCatching, so errors from the resolver, the
 * file system or the copy all become null rather than propagating.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlinx.coroutines.CoroutineScope

class ChatBackgroundCopier(
    private val context: Context,
    private val chatId: Int,
    private val imageUri: Uri
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? = runCatching {
        // The extension comes from the content's MIME type, and an unknown or missing type falls
        // back to jpg.
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(imageUri))
            ?: "jpg"

        val backgroundsDirectory = File(context.filesDir, "chat_backgrounds").apply {
            mkdirs()
        }

        // Only one background is kept per chat
        val previousFiles = backgroundsDirectory.listFiles()
            ?.filter { file -> file.name.startsWith("chat_bg_${chatId}_") }

        val destinationFile = File(
            backgroundsDirectory,
            "chat_bg_${chatId}_${System.currentTimeMillis()}.$extension"
        )

        // A provider that yields no stream gives null, and the existing backgrounds are left as
        // they are.
        val inputStream = context.contentResolver.openInputStream(imageUri) ?: return@runCatching null
        inputStream.use { stream ->
            try {
                FileOutputStream(destinationFile).use { outputStream ->
                    stream.copyTo(outputStream)
                }
            } catch (e: Throwable) {
                // A partial copy is removed before rethrowing, so a half-written file is never
                // left in place of the old background.
                destinationFile.delete()
                throw e
            }
        }
        // Older backgrounds for this chat are deleted only after the new file is fully written;
        // the timestamp in the name keeps the new file apart from them.
        previousFiles?.forEach { file -> if (file != destinationFile) file.delete() }
        "custom:${destinationFile.absolutePath}"
    }.getOrNull()
}
