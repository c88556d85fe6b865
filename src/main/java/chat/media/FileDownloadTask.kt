/*
 * Downloads one URL to a target file as a suspend block that ChatFileCache runs on the IO
 * dispatcher. It streams through a .part file and reports percent progress on the main dispatcher.
 * An HTTP failure, exception or incomplete body yields null.
 */
package chat.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

internal class FileDownloadTask(
    private val target: File,
    private val url: String,
    private val onProgress: (Int) -> Unit
) : suspend (CoroutineScope) -> File? {
        override suspend fun invoke(scope: CoroutineScope): File? {
            // 先下到 .part 临时文件，完整下完和校验通过后再整体 rename 成目标文件：
            // 这样“目标文件存在”就等价于“下载成功”，任何中断/失败都只可能留下 .part，
            // 外层命中“存在即复用”时不会把半截文件当成成品打开。
            val part = File(target.path + ".part")
            try {
                val resp = NavStateFactory.client.newCall(
                    okhttp3.Request.Builder().url(url)
                        .method("GET", null).build()
                ).execute()
                resp.use {
                    if (!resp.isSuccessful) return null
                    val body = resp.body ?: return null
                    val total = body.contentLength()
                    var read: Long = 0L
                    // Starts at -2 so the first computed value is reported, including -1 for an
                    // unknown length.
                    var last = -2
                    body.source().inputStream().use { input ->
                        FileOutputStream(part).use { out ->
                            val buf = ByteArray(64 * 1024)
                            var n: Int
                            while (input.read(buf).also { n = it } >= 0) {
                                out.write(buf, 0, n)
                                read += n
                                // Example: a total of 200000 after one 65536-byte read gives 32.
                                // Progress is posted only when this value changes.
                                val p = if (total <= 0L) -1 else (read * 100 / total).toInt()
                                if (p != last) {
                                    last = p
                                    withContext(Dispatchers.Main) { onProgress(p) }
                                }
                            }
                        }
                    }
                    // With a known length the body must reach it. With an unknown length any
                    // non-empty body is accepted.
                    val ok = read != 0L && (total <= 0L || read >= total)
                    if (!ok) return null
                }
                if (part.renameTo(target)) return target
            } catch (e: Exception) {
                return null
            } finally {
                // 失败/未完成不残留 .part：下次重新下载，绝不在缓存里放半截文件。
                if (part.exists()) part.delete()
            }
            // Reached when the rename fails. The finally block has already removed the .part file.
            return null
        }
    }
