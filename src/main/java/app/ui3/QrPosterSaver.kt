/*
 * Draws a 1500×1920 poster holding the user's avatar, the given QR bitmap, the nickname and an ID
 * line, then saves it as a PNG in the device's image collection. saveQrPoster is the entry point:
 * it calls renderAndSave, which does all drawing and saving and always returns a message string
 * instead of throwing. saveQrPoster then writes that message and clears the saving flag on the
 * main dispatcher. Items are stacked from fixed offsets: each one's top is computed from the
 * bottom of the one above.
 */
package app.ui3

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import com.belleno.app.data.model.User
import com.belleno.app.data.model.getDisplayBellenoId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ── 保存二维码到相册 ──
suspend fun saveQrPoster(
    context: Context,
    qrSource: ImageBitmap,
    user: User,
    savingState: MutableState<Boolean>,
    messageState: MutableState<String?>
) {
    // Success and failure both come back as text, so this call never throws an ordinary exception.
    val result = renderAndSave(context, qrSource.asAndroidBitmap(), user)

    // Only resets savingState and never sets it to true; the message replaces any previous one.
    withContext(Dispatchers.Main) {
        savingState.value = false
        messageState.value = result
    }
}

/**
 * Any exception during drawing or saving is caught at the bottom and turned into a failure message
 * with the exception text. The return inside the elvis on the insert exits this function early
 * with its own message.
 */
private fun renderAndSave(context: Context, qrBmp: Bitmap, user: User): String {
    return try {
        val W = 1500
        val H = 1920
        val bg = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bg)

        // 背景白色圆角
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        // A new ARGB_8888 bitmap starts transparent, so the four corners outside the 72px radius
        // stay transparent in the PNG.
        canvas.drawRoundRect(RectF(0f, 0f, W.toFloat(), H.toFloat()), 72f, 72f, bgPaint)

        // 顶部渐变光晕
        val glowPaint = Paint().apply {
            // Fades from a faint purple (alpha 26) to transparent over the top 45% of the height,
            // 864px. CLAMP keeps the end colour past that point.
            shader = LinearGradient(0f, 0f, 0f, H * 0.45f,
                intArrayOf(Color.argb(26, 168, 85, 247), Color.TRANSPARENT),
                null, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(RectF(0f, 0f, W.toFloat(), H * 0.45f), 72f, 72f, glowPaint)

        // 头像
        val avatarSize = 260
        // Centred horizontally: (1500 - 260) / 2 = 620.
        val avatarX = (W - avatarSize) / 2f
        val avatarY = 128f
        val avatarRect = RectF(avatarX, avatarY, avatarX + avatarSize, avatarY + avatarSize)
        // Any failure while fetching or decoding (bad URL, timeout, I/O) draws a grey placeholder
        // circle instead. If decoding returns null without throwing, neither avatar nor
        // placeholder is drawn.
        try {
            val avatarUrl = app.api.SessionManager.resolveUrl(user.avatar ?: "")
            val conn = java.net.URL(avatarUrl).openConnection() as java.net.HttpURLConnection
            // Each timeout is 4 seconds, so a slow host delays the whole save by a bounded amount.
            conn.connectTimeout = 4000
            conn.readTimeout = 4000
            val rawBmp = try {
                conn.connect()
                // use closes the stream, and the finally block disconnects even when decoding
                // throws.
                conn.inputStream.use { android.graphics.BitmapFactory.decodeStream(it) }
            } finally {
                conn.disconnect()
            }
            if (rawBmp != null) {
                val targetBmp = rawBmp.copy(Bitmap.Config.ARGB_8888, false)
                val clipPath = Path().apply { addOval(avatarRect, Path.Direction.CW) }
                canvas.save()
                // The oval clip turns the square image into a circle. save and restore scope the
                // clip so later drawing is not cut to it.
                canvas.clipPath(clipPath)
                // Scaled to exactly 260×260 with no regard for aspect ratio, so a non-square
                // avatar is stretched.
                val scaled = Bitmap.createScaledBitmap(targetBmp, avatarSize, avatarSize, true)
                canvas.drawBitmap(scaled, avatarX, avatarY, null)
                canvas.restore()
            }
        } catch (_: Exception) {
            val placePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.argb(255, 229, 231, 235)
            }
            canvas.drawOval(avatarRect, placePaint)
        }
        val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.argb(76, 168, 85, 247)
            strokeWidth = 6f
        }
        // The ring sits outside the try, so it is drawn over the avatar, the placeholder, or
        // nothing.
        canvas.drawOval(avatarRect, ringPaint)

        // 二维码卡片
        val qrSize = 960
        val cardPad = 40f
        // 960 + 2 × 40 = 1040.
        val cardSize = qrSize + (cardPad * 2)
        // (1500 - 1040) / 2 = 230.
        val cardX = (W - cardSize) / 2f
        // 128 + 260 + 64 = 452, which puts the card's bottom at 1492.
        val cardY = avatarY + avatarSize + 64f
        val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(255, 249, 249, 252)
        }
        canvas.drawRoundRect(
            RectF(cardX, cardY, cardX + cardSize, cardY + cardSize),
            48f, 48f, cardPaint
        )
        // The QR is scaled to 960px with filtering and drawn 40px inside the card, at (270, 492).
        val qrScaled = Bitmap.createScaledBitmap(
            qrBmp.copy(Bitmap.Config.ARGB_8888, false), qrSize, qrSize, true)
        canvas.drawBitmap(qrScaled, cardX + cardPad, cardY + cardPad, null)

        // 文字
        val textY = cardY + cardSize + 64f
        val namePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 76f
            typeface = Typeface.DEFAULT_BOLD
            color = Color.argb(255, 17, 24, 39)
        }
        // A blank nickname falls back to username. Only a null username falls back to the dash; a
        // blank one is used as it is.
        val nick = user.nickname?.takeIf { it.isNotBlank() } ?: user.username ?: "—"
        // 居中测量
        val nickW = namePaint.measureText(nick)
        // drawText takes a baseline, so adding textSize puts the baseline at 1556 + 76 = 1632. The
        // x value centres the measured width.
        canvas.drawText(nick, (W - nickW) / 2f, textY + namePaint.textSize, namePaint)

        val bellenoId = user.getDisplayBellenoId()
        val idPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 56f
            typeface = Typeface.DEFAULT
            color = Color.argb(255, 107, 114, 128)
        }
        val idText = "柚子号：${bellenoId ?: "—"}"
        val idW = idPaint.measureText(idText)
        // The baseline is 1556 + 104 + 56 = 1716, well within the 1920 height.
        canvas.drawText(idText, (W - idW) / 2f, textY + 104f + idPaint.textSize, idPaint)

        // 保存到相册
        val fileName = "belleno_qrcode_${System.currentTimeMillis()}.png"
        val cv = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // RELATIVE_PATH exists only from Android Q. On older versions the insert uses the
            // collection's default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        // A null insert ends the whole function with the retry message.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
            ?: return "保存失败，请重试"
        // PNG is lossless, so the quality value of 100 is ignored. If the stream is null, nothing
        // is written, yet the success message is still returned.
        context.contentResolver.openOutputStream(uri)?.use { os ->
            bg.compress(Bitmap.CompressFormat.PNG, 100, os)
        }

        "✅ 已保存到相册"
    } catch (e: Exception) {
        "保存失败：${e.message}"
    }
}
