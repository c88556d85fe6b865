/*
 * Works as a single Function1 callback whose behaviour is fixed by mode at construction. Mode 0
 * reads scanned barcodes, mode 1 imports an audio uri as the ringtone, and any other value stores
 * a four-digit PIN and turns youth mode on. Each successful branch sets loadingState to false and
 * then writes a result into resultState. Failures show a toast or return an error string and leave
 * both states untouched.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.asr.CallAlertManager
import app.asr.NotificationHelper
import app.asr.YouthModeManager
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.File
import java.io.FileOutputStream

/**
 * Shared callback: mode 0 takes scanned barcodes, mode 1 an imported ringtone uri,
 * any other mode a new youth-mode PIN (returns an error message, or null on success).
 */
class MultiActionHandler(
    val context: Context,
    val loadingState: MutableState<Boolean>,
    val resultState: MutableState<Any?>,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val barcodes = input as List<Barcode>
                // Takes the first barcode whose raw value is non-blank, so blank entries ahead of
                // a readable one are skipped. An empty list yields null and leads to the toast.
                val barcode = barcodes.firstOrNull { !it.rawValue.isNullOrBlank() }
                val url = barcode?.rawValue
                if (url != null) {
                    loadingState.value = false
                    resultState.value = url
                } else {
                    Toast.makeText(context, "未在图中识别到二维码", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            1 -> {
                // A null uri returns Unit at once, with no toast and no state change.
                val uri = input as Uri? ?: return Unit
                CallAlertManager.ensureInitialized()

                // Get display name
                val displayName = try {
                    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        val nameIndex = cursor.getColumnIndex("_display_name")
                        if (nameIndex >= 0 && cursor.moveToFirst()) {
                            // Strips only the last extension, so "song.mp3" gives "song" and
                            // "a.b.mp3" gives "a.b". A missing column, an empty cursor, a null
                            // name or a query exception falls back to the default name.
                            cursor.getString(nameIndex)?.substringBeforeLast('.')
                        } else null
                    }
                } catch (_: Exception) { null } ?: "自定义音乐"

                // Copy to internal storage
                val localUri = try {
                    val dir = File(context.filesDir, "ringtone")
                    dir.mkdirs()
                    // Existing files are deleted first, so the directory holds only the new import
                    // whatever extension the previous file had.
                    dir.listFiles()?.forEach { runCatching { it.delete() } }
                    // The extension follows the source MIME type, so audio/mpeg maps to mp3. An
                    // unknown type or one with no mapping falls back to m4a.
                    val ext = context.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "m4a"
                    val file = File(dir, "custom_ringtone.$ext")
                    // If the stream cannot be opened, the use block is skipped and localUri is
                    // null. An IO error during the copy is caught the same way, and both cases
                    // lead to the failure toast.
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output, 8192) }
                        // getUriForFile needs a provider declared with the authority packageName
                        // plus ".fileprovider"; without one it throws, and that is caught above.
                        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                    }
                } catch (_: Exception) { null }

                if (localUri != null) {
                    // The name and uri are persisted before the channels are refreshed and before
                    // the result is published.
                    CallAlertManager.saveRingtoneName(context, displayName)
                    CallAlertManager.saveRingtoneUri(context, localUri)
                    NotificationHelper.refreshChannels(context)
                    loadingState.value = false
                    resultState.value = displayName
                    // A failure in applyRingtone is ignored, and the import still counts as
                    // successful because resultState is already set.
                    runCatching {
                        CallAlertManager.applyRingtone(context, localUri)
                    }
                } else {
                    Toast.makeText(context, "导入失败，请换一个音频文件", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            else -> {
                val pin = input as String
                // Only exactly four digit characters pass. "1234" is accepted, while "123" or
                // "12a4" returns the error message and nothing is stored.
                if (pin.length != 4 || !pin.all { it.isDigit() }) return "请输入 4 位数字"
                // Only the value from hashPin is stored under pin_hash, not the PIN itself.
                YouthModeManager.getPrefs(context).edit().putString("pin_hash", YouthModeManager.hashPin(pin)).apply()
                val prefs = YouthModeManager.getPrefs(context)
                prefs.edit().putBoolean("enabled", true).apply()
                YouthModeManager.enabledState.value = true
                YouthModeManager.resetDailyUsage(prefs)
                // usage_ms is read after resetDailyUsage has run, defaulting to 0 when absent, and
                // lockedState is derived last from the same prefs.
                YouthModeManager.usageTracker.record(prefs.getLong("usage_ms", 0))
                YouthModeManager.lockedState.value = YouthModeManager.isLocked(prefs)
                loadingState.value = false
                resultState.value = "青少年模式已开启"
                // Null tells the caller that the PIN was accepted; the rejection path returns a
                // String instead.
                return null
            }
        }
    }
}
