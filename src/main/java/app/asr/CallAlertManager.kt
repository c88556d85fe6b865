/*
 * Drives the call alert: a looping ringtone with repeating vibration and audio focus, one-shot
 * previews, QR bitmaps with an optional center logo, the ringtone choice kept in shared
 * preferences, and location permission requests. Ringtone and preview each have their own
 * MediaPlayer field, and each play call stops its own earlier player first, so at most one of each
 * exists. playRingtone stores the audio manager, vibrator and focus request that stopRingtone
 * later releases. Location requests need permissionRequester set beforehand.
 */
package app.asr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.IOException
import java.lang.ref.WeakReference
import app.video.NotificationHelper
import k2.b_2

object CallAlertManager {

    private var ringtonePlayer: MediaPlayer? = null
    private var previewPlayer: MediaPlayer? = null
    private var audioManager: AudioManager? = null
    private var vibrator: Vibrator? = null
    private var focusRequest: AudioFocusRequest? = null
    /**
     * One shared instance, so the pre-O abandon in stopRingtone passes the same listener that the
     * request used.
     */
    @JvmField val focusChangeListener = PushSetTagsTask(1)

    /**
     * Pattern in milliseconds: wait 500, vibrate 500, wait 200, vibrate 500. The pre-O call
     * repeats it from index 0.
     */
    private val vibrationPattern = longArrayOf(500, 500, 200, 500)

    fun playRingtone(context: Context, uri: Uri? = null) {
        // Releases any earlier player, focus and vibration first, so repeated calls never stack
        // players.
        stopRingtone()
        // The explicit uri comes first, then the saved or bundled choice from getRingtoneUri, then
        // the system default if that returned null.
        val actualUri = uri ?: getRingtoneUri(context) ?: run {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        }

        // Without an audio manager the call ends here, after the stop above, with no vibration,
        // focus or sound.
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        audioManager = manager

        val foundVibrator: Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            foundVibrator = vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            foundVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        foundVibrator?.let { vib ->
            if (vib.hasVibrator()) {
                // Kept only when the hardware reports a vibrator, so otherwise stopRingtone has
                // nothing to cancel.
                vibrator = vib
                runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibAttrs = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                        vib.vibrate(NotificationHelper.createRepeatingWaveform(vibrationPattern), vibAttrs)
                    } else {
                        @Suppress("DEPRECATION")
                        vib.vibrate(vibrationPattern, 0)
                    }
                }
            }
        }

        val focusListener = focusChangeListener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val req = NotificationHelper.setFocusChangeListener(
                NotificationHelper.createGainFocusRequestBuilder()
                    .setAudioAttributes(audioAttrs)
            ).build()
            // Kept so stopRingtone abandons exactly this request on O and later.
            focusRequest = req
            manager.requestAudioFocus(req)
        } else {
            @Suppress("DEPRECATION")
            manager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_RING,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }

        try {
            MediaPlayer().apply {
                // Assigned at once, so a failure below or a stopRingtone during asynchronous
                // preparation still finds and releases this player.
                ringtonePlayer = this
                setDataSource(context, actualUri)
                val audioAttrs = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                setAudioAttributes(audioAttrs)
                isLooping = true
                setOnPreparedListener(NotifyShowTask(0, this))
                setOnErrorListener(PlayerErrorListener(0))
                prepareAsync()
            }
        } catch (e: IOException) {
            // Only an IOException, such as setDataSource failing on the chosen URI, retries with
            // the system default, and takeIf stops the recursion when the failed URI already was
            // the default. The retry's own stopRingtone drops the focus and vibration started here
            // and then requests them again.
            runCatching { ringtonePlayer?.release() }
            ringtonePlayer = null
            try {
                // 改用系統預設鈴聲，預設鈴聲本身也失敗時不再重試
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    ?.takeIf { it != actualUri }
                    ?.let { playRingtone(context, it) }
            } catch (_: Exception) { }
        }
    }

    @JvmStatic
    fun stopRingtone() {
        runCatching {
            ringtonePlayer?.apply {
                if (isPlaying) stop()
                release()
            }
        }
        ringtonePlayer = null
        // A stored request is abandoned only on O and later. When none is stored, as on the pre-O
        // path, the deprecated call with focusChangeListener runs instead.
        audioManager?.let { mgr ->
            focusRequest?.let { req ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) mgr.abandonAudioFocusRequest(req)
            } ?: run {
                @Suppress("DEPRECATION")
                mgr.abandonAudioFocus(focusChangeListener)
            }
        }
        focusRequest = null

        runCatching { vibrator?.cancel() }
        vibrator = null
    }

    // -------------------------------------------------------------------------
    // QR Code
    // -------------------------------------------------------------------------

    /**
     * 生成二維碼 Bitmap
     */
    fun generateQrBitmap(
        content: String,
        sizePx: Int = 1024
    ): Bitmap {
        val writer = QRCodeWriter()
        // Uses a margin of one module and error correction level H. Level H recovers up to about
        // 30% damage, which lets generateQrWithLogo cover the center.
        val hints = mapOf(
            EncodeHintType.MARGIN to 1,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H
        )
        // Width and height are read back from the matrix because the encoder can return more than
        // sizePx when the code needs more pixels than requested.
        val matrix = writer.encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) 0xFF1F2937.toInt() else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * 生成 960x960 二維碼，中央疊上白色圓角底與圖示
     */
    fun generateQrWithLogo(context: Context, content: String): Bitmap {
        val qrBitmap = generateQrBitmap(content, 960)
        val result = Bitmap.createBitmap(960, 960, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(qrBitmap, 0f, 0f, null)
        val size = 960f
        // With size 960, logoSize is 163.2, padding 13.056, logoStart 398.4 and logoEnd 561.6. The
        // white plate then spans 385.344 to 574.656 with corner radius 0.22 * 163.2 + 13.056 =
        // 48.96, covering about 3.9% of the code.
        val logoSize = 0.17f * size
        val padding = 0.08f * logoSize
        val logoStart = (size - logoSize) / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        val logoEnd = logoSize + logoStart
        val background = RectF(logoStart - padding, logoStart - padding, logoEnd + padding, logoEnd + padding)
        val radius = 0.22f * logoSize + padding
        canvas.drawRoundRect(background, radius, radius, paint)
        // If decoding returns null, the white plate is left empty; otherwise the image is scaled
        // into the logo square by the destination RectF.
        val logo = BitmapFactory.decodeResource(context.resources, 2131230799)
        if (logo != null) {
            canvas.drawBitmap(logo, null, RectF(logoStart, logoStart, logoEnd, logoEnd), paint)
            logo.recycle()
        }
        return result
    }

    fun getCallRingtoneUri(context: Context): Uri? {
        val resId = context.resources.getIdentifier("call_ringtone", "raw", context.packageName)
        // getIdentifier returns 0 when no raw resource of that name exists, which gives the null
        // result.
        if (resId != 0) return Uri.parse("android.resource://${context.packageName}/$resId")
        return null
    }

    fun isDefaultRingtone(context: Context): Boolean {
        val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val savedUri = prefs.getString("call_ringtone_uri", null)
        if (savedUri.isNullOrBlank()) return true
        val defaultUri = getCallRingtoneUri(context)?.toString()
        if (savedUri == defaultUri) return true
        // Substring match on the saved URI. A match also clears the stored URI and name, so later
        // calls return true through the blank check.
        if (savedUri.contains("ring_windchime") || savedUri.contains("ring_classic") || savedUri.contains("ring_lively")) {
            // 舊提示音（ring_windchime / classic / lively）：清除已存的 URI 和名稱
            saveRingtoneUri(context, null)
            saveRingtoneName(context, null)
            return true
        }
        return false
    }

    fun getRingtoneUri(context: Context): Uri? {
        val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val savedUri = prefs.getString("call_ringtone_uri", null)
        // Any non-blank saved string is returned parsed. The fallbacks below run when nothing is
        // saved or when parsing throws.
        if (!savedUri.isNullOrBlank()) {
            runCatching { return Uri.parse(savedUri) }
        }
        // 未設定時用 call_ringtone 資源，沒有則用系統預設鈴聲
        val resId = context.resources.getIdentifier("call_ringtone", "raw", context.packageName)
        if (resId != 0) {
            return Uri.parse("android.resource://${context.packageName}/$resId")
        }
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    }

    fun saveRingtoneUri(context: Context, uri: Uri?) {
        val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // Storing null removes the key, so getRingtoneUri falls back to the bundled sound.
        prefs.edit().putString("call_ringtone_uri", uri?.toString()).apply()
    }

    fun saveRingtoneName(context: Context, name: String?) {
        val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        prefs.edit().putString("call_ringtone_name", name).apply()
    }

    fun playPreview(context: Context, uri: Uri) {
        // Stops only the earlier preview; a playing ringtone is left running.
        stopPreview()
        try {
            MediaPlayer().apply {
                previewPlayer = this
                setDataSource(context, uri)
                val audioAttrs = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                setAudioAttributes(audioAttrs)
                // Plays once and, unlike playRingtone, requests no audio focus and starts no
                // vibration.
                isLooping = false
                setOnPreparedListener(NotifyShowTask(1, this))
                setOnErrorListener(PlayerErrorListener(0))
                prepareAsync()
            }
        } catch (_: Exception) {
            runCatching { previewPlayer?.release() }
            previewPlayer = null
        }
    }

    @JvmStatic
    fun stopPreview() {
        runCatching {
            previewPlayer?.apply {
                if (isPlaying) stop()
                release()
            }
        }
        previewPlayer = null
    }

    // ==================== 位置權限 ====================

    var permissionRequester: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    /**
     * Set by requestLocationPermission and never cleared in this object; pendingPermissionRequest
     * likewise stays true after a request.
     */
    var locationCallback: ((Boolean) -> Unit)? = null
    /**
     * Weak, so this singleton does not keep a finished Activity alive, and resumeLocationRequest
     * does nothing once it is cleared.
     */
    var activityRef: WeakReference<Activity>? = null
    var pendingPermissionRequest = false

    fun hasLocationPermission(context: Context): Boolean {
        return b_2.a(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                b_2.a(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission(context: Context, callback: (Boolean) -> Unit) {
        if (hasLocationPermission(context)) {
            // Already granted: the callback runs at once and no request is made.
            callback(true)
            return
        }
        val requester = permissionRequester ?: run {
            // No requester is registered, so the callback gets false and no state changes.
            callback(false)
            return
        }
        locationCallback = callback
        pendingPermissionRequest = true
        requester.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    fun resumeLocationRequest() {
        val activity = activityRef?.get() ?: return
        // Re-requests with an empty callback, which replaces any callback stored by an earlier
        // requestLocationPermission.
        if (!hasLocationPermission(activity)) {
            // 尚未授權時重新請求
            requestLocationPermission(activityRef?.get()!!) { }
        }
    }

    // called by app.ui3.MultiActionHandler's ringtone import (written from it). The object is set up on
    // first use, so there is nothing more to do; an imported tone, already saved, is played once as the preview.
    fun ensureInitialized() {}

    fun applyRingtone(context: Context, uri: Uri) = playPreview(context, uri)
}
