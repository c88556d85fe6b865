/*
 * Finds a chat file in the app's chat_files cache directory or downloads it there, and hands local
 * files to other apps through a FileProvider chooser. resolveCachedFile names the file from a
 * cache key plus a sanitized display name and returns an existing non-empty file at once.
 * Otherwise it runs a FileDownloadTask on the IO dispatcher.
 */
package chat.media

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.util.regex.Pattern

object ChatFileCache {

    
    /** 本地文件按原始后缀交给系统上的可打开它的 App，没有则提示。 */
    @JvmStatic
    fun openFile(context: Context, file: File) {
        val ext = file.extension.lowercase()
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mime)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(
                Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "手机上没有能打开这个文件的应用", Toast.LENGTH_SHORT).show()
        }
    }

    /** 取聊天文件的本地缓存；没有则解析下载地址并下载到缓存目录，失败返回 null。 */
    suspend fun resolveCachedFile(
        context: Context,
        fileId: String?,
        url: String?,
        name: String,
        onProgress: (Int) -> Unit
    ): File? {
        // 没有文件 id 时，用去掉 #/? 并统一主机写法后的地址的哈希作为缓存键
        val key = if (fileId != null && !fileId.isBlank()) {
            fileId
        } else {
            val raw = url ?: ""
            val withoutFragment = raw.substringBefore('#')
            Integer.toHexString(
                ("media:" + withoutFragment.substringBefore('?')
                    .replace("https://files.example:80", "https://files.example")
                    .replace("http://files.example:80", "https://files.example")).hashCode()
            )
        }
        val dir = File(context.cacheDir, "chat_files")
        dir.mkdirs()
        val reserved = Pattern.compile("[\\\\/:*?\"<>|\\r\\n]")
        // Reserved path characters become underscores, so "a/b:c.pdf" becomes "a_b_c.pdf". A blank
        // result falls back to a default name, and only the name part is cut to 120 characters.
        val safeName = reserved.matcher(name).replaceAll("_").trim()
        val keyPart = reserved.matcher(key).replaceAll("_")
        val fileName = keyPart + "-" + (if (safeName.isBlank()) "文件" else safeName).take(120)
        val target = File(dir, fileName)
        // A zero-length file is not reused and leads to a fresh download.
        if (target.exists() && target.length() > 0L) {
            return target
        }
        // The fileId lookup is tried first. The raw url is used only if it starts with http, and
        // with neither the call returns null.
        val downloadUrl = NavStateFactory.resolveUrl(fileId)
            ?: (if (url != null && url.startsWith("http")) url else null)
            ?: return null
        return withContext(Dispatchers.IO, FileDownloadTask(target, downloadUrl, onProgress))
    }
}
